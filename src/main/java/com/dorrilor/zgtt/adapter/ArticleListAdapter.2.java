package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.bytedance.bdtracker.ako;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.aub;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.bytedance.bdtracker.aun;
import com.dorrilor.zgtt.activity.KSSmallVideoActivity;
import com.dorrilor.zgtt.entity.KSEnterBean;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.utils.Logger;
import com.kwad.sdk.api.KsEntryElement;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row is one entry in mDataset, and getItemViewType maps that entry to an int view type
 * code, so each code produced there needs a matching layout when holders are created.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Object> mDataset;
    private Context mContext;
    private boolean enabled;

    private String mChannelName;

    //用于接收列表view产生的回调方法
    private FeedActionListener listener;
    
    /**
     * A holder with no bound fields; it only wraps the view it is given.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Callbacks the host receives for user actions on rows; position arguments are adapter
     * positions in mDataset.
     */
    public interface FeedActionListener {
        void onItemClick(View view, int position);
        void onUrlOpen(String url);
        void onTagClick(String tag, int position);
        void onChannelClick(String location, int position);

        void onItemReport(int position, int negativeAction, String id, String title, int groupSource);

        void onItemButtonClick(View view, int type);

        void onAdShow(String position, String act);

        void onAdClick(String href_link, String type, String articleId, int act);

        void onAdClose(String articleId, String type);

        void onArticleClick(View article, int position, NewArticleEntity entity);
    }

    @Override
    public int getItemCount() {
        // Ad objects and placeholder objects each take one row, so they are counted the same as
        // articles.
        return mDataset.size();
    }
    
    //根据不同的情况生成不同样式的布局
    @Override
    public int getItemViewType(int position) {
        // NewArticleEntity rows are chosen first by item_type and then by image_model. Both must
        // be non-null for article and video rows, since equals is called on them directly.
        if (mDataset.get(position) instanceof NewArticleEntity) {
            NewArticleEntity itemBean = ((NewArticleEntity) mDataset.get(position));
            if (itemBean.getItem_type().equals("article")) {
                // Worked example: an article with image_model "2" gives 12, and a baidu item with
                // content_type "news" and image_model "2" also gives 12, so both use the same
                // layout.
                if (itemBean.getImage_model().equals("1")) {
                    return 11;
                } else if (itemBean.getImage_model().equals("2")) {
                    return 12;
                } else if (itemBean.getImage_model().equals("3")) {
                    return 13;
                } else if (itemBean.getImage_model().equals("0")) {
                    return 16;
                } else
                    return 14;
            } else if (itemBean.getItem_type().equals("video")) {
                if (itemBean.getImage_model().equals("1")) {
                    return 21;
                } else if (itemBean.getImage_model().equals("2")) {
                    return 22;
                } else if (itemBean.getImage_model().equals("3")) {
                    return 23;
                } else if (itemBean.getImage_model().equals("5")) {
                    return 2;
                } else
                    return 2;
            } else if (itemBean.getItem_type().equals("video_minishare")) {
                return 150;
            } else if (itemBean.getItem_type().equals("baidu")) {
                // A baidu item whose content_type is null or not news, image or video matches no
                // branch and falls through to the final 88.
                if (itemBean.getContent_type() != null && itemBean.getContent_type().equals("news")) {
                    if (itemBean.getImage_model().equals("1")) {
                        return 11;
                    } else if (itemBean.getImage_model().equals("2")) {
                        return 12;
                    } else if (itemBean.getImage_model().equals("3")) {
                        return 13;
                    } else if (itemBean.getImage_model().equals("0")) {
                        return 16;
                    } else
                        return 14;
                } else if (itemBean.getContent_type() != null && itemBean.getContent_type().equals("image")) {
                    return 13;
                } else if (itemBean.getContent_type() != null && itemBean.getContent_type().equals("video")) {
                    if (itemBean.getImage_model().equals("1")) {
                        return 21;
                    } else if (itemBean.getImage_model().equals("2")) {
                        return 22;
                    } else if (itemBean.getImage_model().equals("3")) {
                        return 23;
                    } else
                        return 2;
                }
            } else if (itemBean.getItem_type().equals("advert_hd")) {
                return 15;
            } else if (itemBean.getItem_type().equals("up_read")) {
                return 99;
            } else if (itemBean.getItem_type().equals("weal_stimulate")) {
                return 112;
            } else if (itemBean.getItem_type().equals("weal_gaojia")) {
                return 111;
            } else if (itemBean.getItem_type().equals("top_activity")) {
                return 221;
            }else if(itemBean.getItem_type().equals("top_notice")){
                return 222;
            } else {
                // Unknown item types share code 88 with ZhanWei rows and any unmatched object.
                return 88;
            }
        } else {
            if (mDataset.get(position) instanceof KSEnterBean) {
                return 223;
            } else if (mDataset.get(position) instanceof atv) {
                atv currentItem = (atv) mDataset.get(position);

                // mChannelName must be non-null whenever one of these objects is in the list.
                // Channel "99" moves each family to its own code range, for example 51 becomes 251
                // and 101 becomes 2101, so that channel can inflate different layouts for the same
                // object type.
                if(mChannelName.equals("99")){
                    // An EY() value outside the listed cases matches no branch and falls through
                    // to 88.
                    if (currentItem.EY()== 1){
                        return 251;
                    }else if (currentItem.EY()== 2){
                        return 252;
                    }else if (currentItem.EY()== 3){
                        return 253;
                    }
                }else {
                    if (currentItem.EY()== 1){
                        return 51;
                    }else if (currentItem.EY()== 2){
                        return 52;
                    }else if (currentItem.EY()== 3){
                        return 53;
                    }
                }
            } else if (mDataset.get(position) instanceof atw) {
                atw currentItem = (atw) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY()== 1){
                        return 254;
                    }else if (currentItem.EY()== 2){
                        return 255;
                    }else if (currentItem.EY()== 3){
                        return 256;
                    }else if (currentItem.EY()== 4){
                        // This family and the atz family also accept EY() == 4, giving 267/67 and
                        // 268/68.
                        return 267;
                    }
                }else {
                    if (currentItem.EY()== 1){
                        return 54;
                    }else if (currentItem.EY()== 2){
                        return 55;
                    }else if (currentItem.EY()== 3){
                        return 56;
                    }else if (currentItem.EY()== 4){
                        return 67;
                    }
                }
            }else if (mDataset.get(position) instanceof aua){
                aua currentItem = (aua) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 154;
                    } else if (currentItem.EY() == 2) {
                        return 155;
                    } else if (currentItem.EY() == 3) {
                        return 156;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 151;
                    } else if (currentItem.EY() == 2) {
                        return 152;
                    } else if (currentItem.EY() == 3) {
                        return 153;
                    }
                }
            }else if (mDataset.get(position) instanceof aty){
                aty currentItem = (aty) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 261;
                    } else if (currentItem.EY() == 2) {
                        return 262;
                    } else if (currentItem.EY() == 3) {
                        return 263;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 61;
                    } else if (currentItem.EY() == 2) {
                        return 62;
                    } else if (currentItem.EY() == 3) {
                        return 63;
                    }
                }

            }else if (mDataset.get(position) instanceof atz){
                atz currentItem = (atz) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 264;
                    } else if (currentItem.EY() == 2) {
                        return 265;
                    } else if (currentItem.EY() == 3) {
                        return 266;
                    }else if (currentItem.EY() == 4) {
                        return 268;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 64;
                    } else if (currentItem.EY() == 2) {
                        return 65;
                    } else if (currentItem.EY() == 3) {
                        return 66;
                    }else if (currentItem.EY() == 4) {
                        return 68;
                    }
                }
            }else if (mDataset.get(position) instanceof att) {
                att currentItem = (att) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY()== 1){
                        return 281;
                    }else if (currentItem.EY()== 2){
                        return 282;
                    }else if (currentItem.EY()== 3){
                        return 283;
                    }
                }else {
                    if (currentItem.EY()== 1){
                        return 81;
                    }else if (currentItem.EY()== 2){
                        return 82;
                    }else if (currentItem.EY()== 3){
                        return 83;
                    }
                }
            }else if (mDataset.get(position) instanceof atx){
                atx currentItem = (atx) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 2101;
                    } else if (currentItem.EY() == 2) {
                        return 2102;
                    } else if (currentItem.EY() == 3) {
                        return 2103;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 101;
                    } else if (currentItem.EY() == 2) {
                        return 102;
                    } else if (currentItem.EY() == 3) {
                        return 103;
                    }
                }
            }
            else if (mDataset.get(position) instanceof aub) {
                return 4;
            }
            else if (mDataset.get(position) instanceof ZhanWei) {
                return 88;
            }else if (mDataset.get(position) instanceof auf){
                return 257;
            }else if (mDataset.get(position) instanceof auh){
                return 259;
            }else if (mDataset.get(position) instanceof auk) {
                return 69;
            }else if (mDataset.get(position) instanceof aun) {
                return 70;
            }
        }
        // Fallback for any object or sub-case not matched above.
        return 88;
    }
    
     @Override
    public long getItemId(int position) {
        // Logs the call and returns the base adapter's id unchanged.
        Logger.debugWithTag("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }

    /**
     * 条目的动作回调
     *
     * @param listener
     */
    public void setListener(FeedActionListener listener) {
        this.listener = listener;
    }

    /**
     * textView must be non-null; imageView may be null and is then ignored.
     */
    public void showTextHideImage(ImageView imageView, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    
    /**
     * 替换指定位置的数据
     */
    public void replaceItemAt(int position, Object cb) {
        Logger.errorWithTag("info", "智能推荐广告=================addADData" + position);
        // Positions at or past the end are ignored instead of growing the list.
        if (mDataset == null || mDataset.size() <= position)
            return;
        mDataset.set(position, cb);
        // Only the replaced row is rebound; the other rows are left as they are.
        notifyItemChanged(position);
    }

    /**
     * 在指定位置插入数据
     */
    public void insertItems(int position, List<Object> list) {
        if (mDataset == null)
            return;
        // position equal to size appends at the end; anything larger is ignored.
        if (position > mDataset.size())
            return;
        // No notify call is made here, so the caller must issue the matching insert notification
        // before RecyclerView lays out again.
        mDataset.addAll(position, list);
    }

    private void bindAdText(ZadFeedDataAdBean itemData, TextView titleView, TextView descView) {
        // TextUtils.isEmpty treats null and "" alike, so a missing title or description hides its
        // view. Showing again is explicit as well, because recycled views can still carry GONE
        // from an earlier bind.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(itemData.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemData.getDescription())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(itemData.getDescription());
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    // 不做处理
    private void updateTextView(TextView textView) {}



    private void addEntryView(ako container, final KSEnterBean entryBean) {


        KsEntryElement entryElemet = entryBean.getEntryElemet();
        // With no entry element the container is left untouched and keeps whatever it held before.
        if (entryElemet != null) {
            View entryView = entryElemet.getEntryView(mContext, new KsEntryElement.OnFeedClickListener() {
                @Override
                public void handleFeedClick(int pos, int clickType, View boxButton) {
                    Logger.errorWithTag("info", "onEntryLoad: ==========================handleFeedClick");
                    // A tap on the entry opens the small-video screen for this bean's id, passed
                    // as the "posId" extra.
                    Intent intent = new Intent(mContext, KSSmallVideoActivity.class);
                    intent.putExtra("posId", entryBean.getId());
                    mContext.startActivity(intent);
                }
            });


            // Full width, height wrapped to the entry's own content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            entryView.setLayoutParams(layoutParams);

            if (entryView != null) {
                // Holders are recycled, so the old entry view is cleared first to avoid stacking
                // several entries in one row.
                if (container.bbf.getChildCount() > 0) {
                    container.bbf.removeAllViews();
                }

                // A View can have only one parent, and addView throws IllegalStateException if it
                // is still attached elsewhere, so it is detached first.
                if (entryView.getParent() != null) {
                    ((ViewGroup)entryView.getParent()).removeView(entryView);
                }
                container.bbf.addView(entryView);
            }

        }
    }
}
