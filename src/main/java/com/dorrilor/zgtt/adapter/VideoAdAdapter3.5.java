package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are held as Object, so one list can mix ad wrapper types. Each bind method handles one
 * wrapper type and returns without changing the item when the ad or the item view is null.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> list;

    public interface AdActionListener {
        void onAdItemClick(int adType, int sdkType, String adId, String desc, int sdk_adclick_interval);
    }

    /**
     * 优量汇大图广告
     */
    private void bindGdtBigAd(View itemview, final atw gdtVideoAd) {
        if (gdtVideoAd == null || itemview == null) {
            return;
        }
        final LinearLayout bigLayout = itemview.findViewById(R.id.item_video_native_ad_big_layout);//最外层父容器
        TextView tv_title = itemview.findViewById(R.id.item_video_native_ad_big_title);//标题
        FrameLayout imageLayout = itemview.findViewById(R.id.item_video_native_ad_big_image_layout);//大图父容器
        ImageView img = itemview.findViewById(R.id.item_video_native_ad_big_image);//大图
        ImageView gdtIcon = itemview.findViewById(R.id.item_video_native_ad_big_gdt_logo);//优量汇icon
        ImageView otherIcon = itemview.findViewById(R.id.item_video_native_ad_big_other_logo);//其他sdkicon
        LinearLayout bottomLayout = itemview.findViewById(R.id.item_video_native_ad_big_bottom_layout);//底部布局
        TextView tv_desc = itemview.findViewById(R.id.item_video_native_ad_big_desc);//底部desc

        String title = gdtVideoAd.EW() + "";
        if (!TextUtils.isEmpty(gdtVideoAd.EV())) {
            // The first getter's value wins if it is longer than 5 characters. Otherwise the
            // second getter's value is used if it is longer than 5, else the first one. For
            // example, values of 3 and 8 characters give the 8-character one, while 3 and 4 give
            // the 3-character one. The fixed text is used only when both are empty.
            title = gdtVideoAd.EV().length() > 5 ? gdtVideoAd.EV() : (TextUtils.isEmpty(gdtVideoAd.EW()) ? gdtVideoAd.EV() : (gdtVideoAd.EW().length() > 5 ? gdtVideoAd.EW() : gdtVideoAd.EV()));
        } else {
            if (!TextUtils.isEmpty(gdtVideoAd.EW())) {
                title = gdtVideoAd.EW();
            } else {
                title = "大家都在看";
            }
        }
        String img_url = gdtVideoAd.EZ();
        // The value is split only when a comma appears after the first character. For example,
        // "a.jpg,b.jpg" becomes "a.jpg"; a value without a comma is used as it is.
        if (img_url.indexOf(",") > 0) {
            String[] strs = img_url.split(",");
            if (strs.length > 0) {
                img_url = strs[0];
            }
        }

        // equals() is called on EW()'s result, so it has to be non-null here. An empty value falls
        // back to the fixed label.
        String appName = !gdtVideoAd.EW().equals("") ? "" + gdtVideoAd.EW() : "广点通";
        tv_desc.setText(appName);//广点通、公司名称
        gdtIcon.setVisibility(View.VISIBLE);
        otherIcon.setVisibility(View.GONE);

        String gdtIcon_url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");//获取icon图标
        if (!TextUtils.isEmpty(gdtIcon_url)) {
            com.bumptech.glide.i.W(context).aF(gdtIcon_url).c(gdtIcon);
        }
        tv_title.setText(title);
        com.bumptech.glide.i.W(context).aF(img_url).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img);
        // The layout goes to P() before the show report. The same layout is later passed to O() on
        // click.
        gdtVideoAd.P(bigLayout);

        AdReportApi.reportAdShow("video_detail_mini", "gdt_sdk",gdtVideoAd.ET(),gdtVideoAd.getAppId(),gdtVideoAd.EU(),gdtVideoAd.EV(),
                gdtVideoAd.EW(),gdtVideoAd.EX(),gdtVideoAd.EY() + "","广点通","SDK",gdtVideoAd.EZ(),"");

        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportAdClick("video_detail_mini", "gdt_sdk",gdtVideoAd.ET(),gdtVideoAd.getAppId(),gdtVideoAd.EU(),gdtVideoAd.EV(),
                        gdtVideoAd.EW(),gdtVideoAd.EX(),gdtVideoAd.EY() + "","广点通","SDK",gdtVideoAd.EZ(),"");

                gdtVideoAd.O(bigLayout);
            }
        });
    }

    /**
     * 中关渲染广告
     */
    private void bindNativeExpressAd(View itemview, final aua analyticsAd) {
        if (analyticsAd == null || itemview == null) {
            return;
        }
        FrameLayout smallAdContainer = (FrameLayout) itemview.findViewById(R.id.express_ad_container);
        View smallAdLayout = null;
        // A layout already in the container from an earlier bind is reused so it is not inflated
        // again. A new one is inflated with no parent and attached only below, through the view
        // that bindView returns.
        if (smallAdContainer.getChildCount() > 0) {
            smallAdLayout = smallAdContainer.getChildAt(0);
        } else {
            smallAdLayout = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
        }
        LinearLayout parent = smallAdLayout.findViewById(R.id.item_artical_ad_small_parent);
        TextView tv_title = smallAdLayout.findViewById(R.id.item_artical_ad_small_title_tv);//标题
        TextView tv_source = smallAdLayout.findViewById(R.id.item_artical_ad_small_source);//来源
        TextView tv_name = smallAdLayout.findViewById(R.id.item_artical_ad_small_type);//广告名称
        ImageView img = smallAdLayout.findViewById(R.id.item_artical_ad_small_image);//图片
        ImageView icon_gdt = smallAdLayout.findViewById(R.id.item__ad_gdt_flag);//icon_gdt
        TextView tv_adname = smallAdLayout.findViewById(R.id.item_artical_ad_name);//广告公司名称
        ImageView ic_close = smallAdLayout.findViewById(R.id.item_artical_right_unlike);//关闭图标
        ImageView icon_ad = smallAdLayout.findViewById(R.id.item_artical_ad_small_flag);//广告flag
        TextView tv_hot = smallAdLayout.findViewById(R.id.tv_hot);//热点
        TextView tv_readcount = smallAdLayout.findViewById(R.id.tv_readCount);//阅读量
        TextView tv_time = smallAdLayout.findViewById(R.id.tv_time);//时间
        String title = "";
        if (!TextUtils.isEmpty(analyticsAd.EV())) {
            title = analyticsAd.EV().length() > 5 ? analyticsAd.EV() : (TextUtils.isEmpty(analyticsAd.EW()) ? analyticsAd.EV() : (analyticsAd.EW().length() > 5 ? analyticsAd.EW() : analyticsAd.EV()));
        } else {
            if (!TextUtils.isEmpty(analyticsAd.EW())) {
                title = analyticsAd.EW();
            } else {
                title = "大家都在看";
            }
        }
        String img_url = analyticsAd.EZ();

        tv_title.setText(title + "");
        if (analyticsAd.EX() == null || analyticsAd.EX().equals("")) {
            tv_source.setVisibility(View.GONE);
        } else {
            tv_source.setVisibility(View.VISIBLE);
            tv_source.setText(analyticsAd.EX() + "");//来源
        }
        if (TextUtils.isEmpty(analyticsAd.EW())) {
            tv_adname.setText("中关");
        } else {
            tv_adname.setText(analyticsAd.EW() + "");//广告公司名称
        }
        com.bumptech.glide.i.W(MyApplication.getSingleton()).aF(img_url).iB().aE(R.drawable.ico_image_load_default).c(img);//广告图
        icon_gdt.setVisibility(View.GONE);//广点通
        icon_ad.setVisibility(View.VISIBLE);//广告标记

        if (analyticsAd.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);//热点
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        // bindView receives zero-size layout params; the view it returns is then placed in the
        // express container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        //绑定点击事件
        List<View> clickViews = new ArrayList<View>();
        clickViews.add(parent);
        // Show and click reports for this type come from the SDK callbacks. The other binders
        // report the show while binding and the click from their own listener.
        View adView = analyticsAd.Fk().bindView(parent, null, params, clickViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                AdReportApi.reportAdShow("video_detail", "zg_sdk",analyticsAd.ET(),analyticsAd.getAppId(),analyticsAd.EU(),
                        analyticsAd.EV(), analyticsAd.EW(),analyticsAd.EX(),analyticsAd.EY() + "","中关","SDK",analyticsAd.EZ(),"");

            }

            @Override
            public void onADClicked() {

                AdReportApi.reportAdClick("video_detail", "zg_sdk",analyticsAd.ET(),analyticsAd.getAppId(),analyticsAd.EU(),
                        analyticsAd.EV(), analyticsAd.EW(),analyticsAd.EX(),analyticsAd.EY() + "","中关","SDK",analyticsAd.EZ(),"");
            }

            @Override
            public void onAdError(AdError error) {
            }
        });

        // A View can have only one parent, and addView throws IllegalStateException if it already
        // has one. The returned view is therefore detached from any earlier container first, for
        // example one left by a recycled holder.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // The container is emptied so that only the newly bound view is shown.
        if (smallAdContainer.getChildCount() > 0) {
            smallAdContainer.removeAllViews();
        }
        smallAdContainer.addView(adView);
    }


    /**
     * 百度小图广告
     */
    private void bindBaiduSmallAd(View itemview, final att brandAd) {
        if (brandAd == null || itemview == null) {
            return;
        }
        final LinearLayout smallLayout = itemview.findViewById(R.id.item_video_native_ad_small_layout);//最外层父容器
        TextView tv_title = itemview.findViewById(R.id.item_video_native_ad_small_title);//标题
        ImageView img = itemview.findViewById(R.id.item_video_native_ad_small_image);//图片
        ImageView gdtIcon = itemview.findViewById(R.id.item_video_native_ad_small_gdt_logo);//优量汇icon
        ImageView otherIcon = itemview.findViewById(R.id.item_video_native_ad_small_other_logo);//其他sdkicon
        TextView tv_desc = itemview.findViewById(R.id.item_video_native_ad_small_desc);//底部desc

        String title = "";
        if (!TextUtils.isEmpty(brandAd.EV())) {
            title = brandAd.EV().length() > 5 ? brandAd.EV() : (TextUtils.isEmpty(brandAd.EX()) ? brandAd.EV() : (brandAd.EX().length() > 5 ? brandAd.EX() : brandAd.EV()));
        } else {
            if (!TextUtils.isEmpty(brandAd.EX())) {
                title = brandAd.EX();
            } else {
                title = "大家都在看";
            }
        }


        String img_url = brandAd.EZ();
        // Same rule as in the big-image binder, but with ";" as the separator; only the first
        // entry is loaded.
        if (img_url.indexOf(";") > 0) {
            String[] strs = img_url.split(";");
            if (strs.length > 0) {
                img_url = strs[0];
            }
        }
        Logger.e("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + img_url);
        //设置广告公司名称
        String adName = "百度";
        // The name shown comes from the brand name if it is set, else from the stored city after
        // formatting, else the default "百度".
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            adName = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                adName = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        otherIcon.setVisibility((View.GONE));
        gdtIcon.setVisibility((View.VISIBLE));
        gdtIcon.setImageResource(R.drawable.icon_bd_logo);

        String gdtIcon_url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");//获取icon图标
        if (!TextUtils.isEmpty(gdtIcon_url)) {
            com.bumptech.glide.i.W(context).aF(gdtIcon_url).c(gdtIcon);
        }
        tv_desc.setText(adName);//广告公司名称
        tv_title.setText(title + "");
        com.bumptech.glide.i.W(context).aF(img_url).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img);
        brandAd.M(smallLayout);

        AdReportApi.reportAdShow("video_detail", "bd_sdk",brandAd.ET(),brandAd.getAppId(),brandAd.EU(),brandAd.EV(),
                brandAd.EW(),brandAd.EX(),brandAd.EY() + "","百度","SDK",brandAd.EZ(),brandAd.getBrandName());

        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adShowCount = 0;
                // ES() == 1 chooses which of two counters is raised. The counter goes up before
                // the limit check, so a blocked click is counted too. With a maximum of 3, the
                // fourth click makes the count 4 > 3, which shows the notice instead of reporting
                // and calling N(view). Every later click is blocked the same way.
                if (brandAd.ES() == 1) {
                    adShowCount = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(adShowCount);
                } else {
                    adShowCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(adShowCount);
                }

                if(adShowCount>CommonUtils.getMaxClickAdNum()){
                    // Building or showing the dialog can throw, for example with a context that
                    // cannot host a dialog. The error is only printed, and the click is neither
                    // reported nor forwarded.
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("提示");
                        dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    AdReportApi.reportAdClick("video_detail", "bd_sdk",brandAd.ET(),brandAd.getAppId(),brandAd.EU(),brandAd.EV(),
                            brandAd.EW(),brandAd.EX(),brandAd.EY() + "","百度","SDK",brandAd.EZ(),brandAd.getBrandName());

                    brandAd.N(view);
                }
            }
        });
    }

    /**
     * 今日头条 渲染广告
     */
    private void bindTouTiaoExpressAd(View view, final auk expressWrapper) {
        if(expressWrapper==null||view==null){
            return;
        }
        // Any exception while binding is printed and the item is left as it was.
        try{
            View expressAdView = expressWrapper.Fo().getExpressAdView();

            if(expressAdView!=null){
                FrameLayout smallAdContainer = view.findViewById(R.id.express_ad_container);
                final View maskView=view.findViewById(R.id.ad_mask_view);
                // The mask appears once the click counter is above the maximum. It sits over the
                // ad and takes the taps, so later clicks show the notice instead of reaching the
                // ad.
                if(MyApplication.getAdClickCountTT_MB()>CommonUtils.getMaxClickAdNum()){
                    maskView.setVisibility(View.VISIBLE);
                }else {
                    maskView.setVisibility(View.GONE);
                }

                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // This tap raises the counter from getAdClickCountGDT_MB(), while the
                            // mask above is shown from getAdClickCountTT_MB().
                            int adClickCount=MyApplication.getAdClickCountGDT_MB()+1;
                            MyApplication.setAdClickCountGDT_MB(adClickCount);

                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

                // Returning early when this same view is already the first child keeps render()
                // and the listener from running again on every rebind. The mask visibility is set
                // above this check, so it is still refreshed on that early return.
                if (smallAdContainer.getChildCount() > 0 && smallAdContainer.getChildAt(0) == expressAdView) {
                    return;
                } else {
                    // Same single-parent rule: the express view may still hang in another item's
                    // container.
                    if (expressAdView.getParent() != null) {
                        ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                    }

                    if (smallAdContainer.getChildCount() > 0) {
                        smallAdContainer.removeAllViews();
                    }

                    smallAdContainer.addView(expressAdView);
                    // render() runs after the view is in the container.
                    expressWrapper.Fo().render();
                    expressWrapper.Fo().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            try{
                                AdReportApi.reportAdClick("listview_a", "tt_expresss", expressWrapper.ET(), "", "", "", "", "",
                                        "", "头条", "模板", "", "");

                                int adClickCount=MyApplication.getAdClickCountTT_MB()+1;
                                MyApplication.setAdClickCountTT_MB(adClickCount);

                                // Position 1 is rebound only on the click that first passes the
                                // limit while the mask is still hidden, so the rebind can show the
                                // mask over the ad.
                                if(adClickCount>CommonUtils.getMaxClickAdNum()&&maskView.getVisibility() != View.VISIBLE){
                                    notifyItemChanged(1);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onAdDismiss() {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                        }
                    });
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 广点通渲染广告
     */
    private void bindGdtExpressAd(View view, final auf gdtExpressAd) {
        if(gdtExpressAd==null||view==null){
            return;
        }
        NativeExpressADView express=gdtExpressAd.Fl();
        FrameLayout smallAdContainer = view.findViewById(R.id.express_ad_container);
        final View maskView=view.findViewById(R.id.ad_mask_view);

        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int adClickCount=MyApplication.getAdClickCountGDT_MB()+1;
                    MyApplication.setAdClickCountGDT_MB(adClickCount);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("提示");
                    dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // Returning early keeps render() from repeating on rebind. In this binder the mask
        // visibility is set only after a new view is attached, so on an early return the mask
        // keeps whatever state it had before.
        if (smallAdContainer.getChildCount() > 0 && smallAdContainer.getChildAt(0) == express) {
            return;
        } else {
            if (express.getParent() != null) {
                ((ViewGroup) express.getParent()).removeView(express);
            }

            if (smallAdContainer.getChildCount() > 0) {
                smallAdContainer.removeAllViews();
            }

            smallAdContainer.addView(express);
            express.render();
            if(MyApplication.getAdClickCountGDT_MB()>CommonUtils.getMaxClickAdNum()){//mb优量汇
                maskView.setVisibility(View.VISIBLE);
            }else {
                maskView.setVisibility(View.GONE);
            }
        }
    }
}
