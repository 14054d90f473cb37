/*
 * Shows a RecyclerView list where each FuliListResponse.FuLiBean becomes an ad row and every other
 * object becomes an empty placeholder row with type code 88. Binding an ad row picks a display
 * title from the bean's ad title and description, loads its image with Glide, and reports an
 * exposure. It also attaches a tap handler that opens the target in an ad web view and reports the
 * click. The list passed to the constructor is read directly by position.
 */
package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.ArticleAdViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.FuliListResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;

public class FuliAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ad row type; 88, used inline, is the placeholder type.
     */
    private final int TYPE_FULI = 1;

    private ArrayList<Object> mDataset;
    private Context mContext;
    private LayoutInflater inflater;


    public FuliAdapter(ArrayList<Object> dataset, Context context) {
        mDataset = dataset;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null, but getItemViewType only returns 1 or 88, and both cases create a
        // holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FULI:
                holder = new ArticleAdViewHolder(inflater.inflate(R.layout.item_artical_list_ad_zy_layout, parent, false));
                break;
            case 88:
                holder = new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Recycled holders are reset first, so a placeholder row never keeps an ad row's
            // animation or tap handler.
            holder.itemView.clearAnimation();
            holder.itemView.setOnClickListener(null);
            switch (getItemViewType(position)) {
                case TYPE_FULI:
                    String txt_ad_title ="";
                    final FuliListResponse.FuLiBean bean = (FuliListResponse.FuLiBean) mDataset.get(position);
                    if (bean != null) {
                        if(holder instanceof ArticleAdViewHolder){
                            //利用ad_title代替下载量描述,title-desc-分享语
                            if(!TextUtils.isEmpty(bean.getAd_title())){
                                // Title choice: an ad title longer than 5 characters wins;
                                // otherwise a description longer than 5; otherwise the short
                                // title; with no title the description; with neither, a fixed
                                // fallback text. For example, title "Game" (4) with description
                                // "Play free now" (13) shows the description.
                                if(bean.getAd_title().length()>5){
                                    txt_ad_title = bean.getAd_title();
                                }else if(!TextUtils.isEmpty(bean.getAd_desc())){
                                    if(bean.getAd_desc().length()>5){//描述代替次数
                                        txt_ad_title = bean.getAd_desc();
                                    }else{
                                        txt_ad_title = bean.getAd_title();
                                    }
                                }else{
                                    txt_ad_title = bean.getAd_title();
                                }
                            }else if(!TextUtils.isEmpty(bean.getAd_desc())){
                                txt_ad_title = bean.getAd_desc();
                            }else{
                                txt_ad_title = "大家都在看";
                            }
                            ((ArticleAdViewHolder) holder).titleText.setText(""+txt_ad_title);
                            ((ArticleAdViewHolder) holder).messageText.setText(bean.getMessage());

                            // The image loads through the application context, so the request is
                            // not bound to this list's screen; the default icon shows while
                            // loading and on failure.
                            Glide.with(MyApplication.getSingleton()).load(bean.getImage_url()).asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .error(R.drawable.ico_image_load_default)
                                    .into(((ArticleAdViewHolder) holder).imageView);
                            // Exposure is reported on every bind, so a row that scrolls out of
                            // view and back is reported again.
                            AdReportApi.reportAdExposure("fuli_list", "zk_api", "", "", bean.getAd_id(),
                                    bean.getAd_title(), bean.getAd_desc(), bean.getAd_scource(), ""+bean.getImage_model(), "直客", "API", bean.getImage_url(),"");

                            ((ArticleAdViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The context is cast to Activity, so an adapter built with a
                                    // non-Activity context throws ClassCastException on tap; that
                                    // tap handler runs outside the bind try block.
                                    ActivityNavigator.getInstance().openAdvertWebView((Activity) mContext, bean.getTarget_url(), bean.getAd_id(),
                                            bean.getProfit_msg(), 0);
                                    AdReportApi.reportAdClick("fuli_list", "zk_api", "", "", bean.getAd_id(), bean.getAd_title(), bean.getAd_desc(),
                                            bean.getAd_scource(), ""+bean.getImage_model(), "直客", "API", bean.getImage_url(), "");
                                }
                            });
                        }
                    }
                    break;
                case 88:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return mDataset.size();
    }


    //根据条目动态的生成不同的ViewHolder
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        // A null item also gets type 88, because instanceof is false for null.
        if (mDataset.get(position) instanceof FuliListResponse.FuLiBean ) {
            type = TYPE_FULI;
        } else {
            type = 88;
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        Logger.debugWithTag("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }


}
