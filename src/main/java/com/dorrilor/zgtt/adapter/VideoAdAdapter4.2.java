package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.alf;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for the video detail list. The list holds plain Objects of mixed kinds, and
 * onBindViewHolder casts each one to the class its view type expects.
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AdClickListener{
        void onItemAction(int type,int commentId,String title,String linkUrl,int articleId);
    }

    private Context context;
    private List<Object> list;

    /**
     * View type ids must stay distinct, because duplicate case labels do not compile. 33, 34 and
     * 35 are used as bare literals in onBindViewHolder, so no constant may take those values.
     */
    private static final int ITEM_TYPE_COMMENT_HEADER = 4;
    private static final int ITEM_TYPE_COMMENT = 3;

    private static final int ITEM_HOT_RED_PACKET = 888;

    private static final int ITEM_VIDEO = 1;
    private static final int ITEM_RELATE = 2;
    private static final int ITEM_MARK = 6;
    private static final int ITEM_DETAIL_BANNER = 44;

    private static final int ITEM_HOT_TT_SDK_TEMPLATE_BIG = 11;
    private static final int ITEM_HOT_TT_SDK_TEMPLATE_SMALL = 12;
    private static final int ITEM_HOT_TT_SDK_TEMPLATE_GRID = 13;
    private static final int ITEM_HOT_TT_SDK_DEFAULT = 14;
    private static final int ITEM_HOT_TT_GDT = 15;
    private static final int ITEM_HOT_TT_GDT_BIG_IMG = 16;
    private static final int ITEM_HOT_TT_GDT_VIDEO = 17;
    private static final int ITEM_HOT_TT_API = 18;

    private static final int ITEM_HOT_TT_SDK_THREE_LAYOUT = 19;//三图片样式
    private static final int ITEM_HOT_TT_SDK_LARGE_LAYOUT = 20;
    private static final int ITEM_HOT_TT_SDK_SMALL_LAYOUT = 21;
    private static final int ITEM_HOT_TT_SDK_LARGE_PIC_LAYOUT = 22;
    private static final int ITEM_HOT_TT_SDK_THREE_PIC_LAYOUT = 23;
    private static final int ITEM_HOT_BAIDU_ZY_SMALL = 27;
    private static final int ITEM_HOT_BAIDU_ZY_LARGE = 28;
    private static final int ITEM_HOT_BAIDU = 29;

    private static final int ITEM_HOT_INZY_AD = 601;
    private static final int ITEM_HOT_INZY_THREE_IMAGE = 602;
    private static final int ITEM_HOT_INZY_ARTICLE = 603;

    private static final int ITEM_HOT_GDT_EXPRESS = 1135;
    private static final int ITEM_HOT_KS_FEED = 1136;


    private static final int ITEM_HOT_TT_SDK_THREE_LAYOUT_SMALL = 151;
    private static final int ITEM_HOT_TT_SDK_THREE_LAYOUT_NEW = 257;

    /**
     * Rotation state for the banner row, shared by every bind of that row on this adapter.
     */
    private int bannerIndex;
    private Timer timer;
    private TimerTask bannerTask;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A view type with no case binds nothing. Types 33 and 34 share bindVideoAd.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_VIDEO:
                // Each binder is wrapped on its own, so an exception only leaves that row unbound
                // and printed, instead of stopping the whole list.
                try {
                    bindVideoHeader(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_RELATE:
                try {
                    bindRelateItem(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_TYPE_COMMENT:
                try {
                    bindCommentItem(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_TYPE_COMMENT_HEADER:
                try {
                    bindCommentHeader(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_HOT_TT_SDK_TEMPLATE_BIG:
                try {
                    bindGdtSdkCard(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_TEMPLATE_SMALL:
                try {
                    bindGdtSdkVideoCompact(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_TEMPLATE_GRID:
                try {
                    bindGdtSdkVideo(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_DEFAULT:
                try {
                    bindGdtSdkDefault(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_GDT:
                try {
                    bindGdtAd2(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_GDT_BIG_IMG:
                try {
                    bindGdtApiCard(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_GDT_VIDEO:
                try {
                    bindGdtApiVideo(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_API:
                try {
                    bindToutiaoAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case ITEM_HOT_TT_SDK_THREE_LAYOUT:
                try {
                    Logger.i("ITEM_HOT_TT_SDK_THREE_LAYOUT","三图 bind");
                    bindGroupImageAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_LARGE_LAYOUT:
                try {
                    bindLargeImageAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_SMALL_LAYOUT:
                try {
                    bindToutiaoAdSmall(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_LARGE_PIC_LAYOUT:
                try {
                    bindToutiaoAdLarge(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_THREE_PIC_LAYOUT:
                try {
                    bindToutiaoAdGroup(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_BAIDU_ZY_SMALL:
                try {
                    bindBaiduAdSmall(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_BAIDU_ZY_LARGE:
                try {
                    bindBaiduAdLarge(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_BAIDU:
                try {
                    bindBaiduAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 33:
                try {
                    bindVideoAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 34:
                try {
                    bindVideoAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                try {
                    bindItemClick(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_MARK:
                try {
                    showItemMark(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_DETAIL_BANNER:
                try {
                    bindVideoBanner(holder,position);//多种广告轮播
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_THREE_LAYOUT_SMALL:
                try {
                    bindSdkSmallAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_THREE_LAYOUT_NEW:
                try {
                    bindFeedTemplateAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_INZY_AD:
                try {
                    bindInZyAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_INZY_THREE_IMAGE:
                try {
                    bindInZyThreeImage(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_HOT_INZY_ARTICLE:
                try {
                    bindInZyArticle(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_GDT_EXPRESS:
                try {
                    bindExpressAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_KS_FEED:
                try {
                    bindKsFeedAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_RED_PACKET:
                try {
                    bindRedPacketItem(holder,position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds one view per ad in the BannnerBean and rotates them inside the holder's bcz container
     * on a timer. holder must be an alf and the list entry a BannnerBean, or the casts throw and
     * the caller's catch skips the row.
     */
    private void bindVideoBanner(RecyclerView.ViewHolder holder, int position){

        final alf bannerHolder = (alf) holder;
        BannnerBean bannnerBean = (BannnerBean) list.get(position);
        int time = bannnerBean.getCarousel_time();
        final long delay;
        // carousel_time is in seconds: 5 gives 5000 ms, and zero or a negative value falls back to
        // 3000 ms.
        if (time>0){
            delay = time*1000;
        }else {
            delay = 3000;
        }
        final List<Object> adList = bannnerBean.getAdList();

        // A null or empty ad list builds nothing, and any rotation already running is left as it
        // is.
        if (adList!=null && adList.size()>0){
            final List<View> viewList = new ArrayList<>();

            // Each ad becomes one view, chosen by its class and its EY() value. Entries that match
            // no branch are skipped, so viewList can be shorter than adList.
            for (int i = 0;i<adList.size();i++){
                Object object = adList.get(i);
                if (object instanceof atw){
                    atw gdtVideoAd = (atw) object;
                    // For atw, EY() values 1 and 4 both use the big layout. For atv, atz, aty and
                    // att, only 1, 2 and 3 produce a view.
                    if(gdtVideoAd.EY()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindBigVideoAd(view,gdtVideoAd);
                        viewList.add(view);
                    } else if (gdtVideoAd.EY() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindGdtAd(view,gdtVideoAd);
                        viewList.add(view);
                    } else if (gdtVideoAd.EY() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallGdtSdk(view,gdtVideoAd);
                        viewList.add(view);
                    } else if (gdtVideoAd.EY()==4){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindBigVideoAd(view,gdtVideoAd);
                        viewList.add(view);
                    }

                }else if (object instanceof atv){
                    atv gdtApiAdItem = (atv) object;
                    if (gdtApiAdItem.EY()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindGdtBigAd(gdtApiAdItem,view);
                        viewList.add(view);
                    } else if (gdtApiAdItem.EY() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindThreeImageGdtApi(view,gdtApiAdItem);
                        viewList.add(view);
                    } else if (gdtApiAdItem.EY() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallGdtApi(view,gdtApiAdItem);
                        viewList.add(view);
                    }

                }
                else if (object instanceof atz){
                    atz toutiaoAdItem = (atz) object;
                    if (toutiaoAdItem.EY()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindBigImageAd(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.EY() == 3) {
                        Logger.e("视频详情banner头条模版","走了三图: 6666");
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindThreeImageAd(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.EY() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallBannerAd(view,toutiaoAdItem);
                        viewList.add(view);
                    }
                }
                else if (object instanceof aty){
                    aty toutiaoAdItem = (aty) object;
                    if (toutiaoAdItem.EY()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindApiAd(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.EY() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindThreeImageToutiao(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.EY() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallToutiao(view,toutiaoAdItem);
                        viewList.add(view);
                    }

                }
                else if (object instanceof att){
                    att videoAd = (att) object;
                    if (videoAd.EY()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        addBdBigLayout(view,videoAd);
                        viewList.add(view);
                    } else if (videoAd.EY() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        addBdThreeImageLayout(view,videoAd);
                        viewList.add(view);
                    } else if (videoAd.EY() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallVideoAd(view,videoAd);
                        viewList.add(view);
                    }
                }
                else if (object instanceof aua){
                    Logger.i("TAG","添加 中关 广告");
                    aua inzyAd = (aua) object;
                    View view = View.inflate(context,R.layout.item_gdt_sdk_express_layout,null);
                    bindArticleAd(view,inzyAd);
                    viewList.add(view);
                }
                else if (object instanceof auf){
                    auf toutiaoFeedAdHolder = (auf) object ;
                    View view = View.inflate(context,R.layout.item_gdt_sdk_express_layout,null);
                    bindGdtExpressAd(view,toutiaoFeedAdHolder);
                    viewList.add(view);
                } else if (object instanceof auk) {
                    Logger.e("视频详情banner头条模版","走了: 6666");
                    auk toutiaoExpressWrapper = (auk) object ;
                    View view = View.inflate(context,R.layout.item_gdt_sdk_express_layout,null);
                    bindTtExpressAd(view,toutiaoExpressWrapper);
                    viewList.add(view);
                } else if (object instanceof auh) {
                    auh ksFeedAdHolder = (auh) object ;
                    View view = View.inflate(context,R.layout.item_sk_sdk_express_layout,null);
                    bindFeedAd(view,ksFeedAdHolder);
                    viewList.add(view);
                }
            }
            Logger.e("视频详情banner","addBannerNew() returned: " + viewList.size());
            // When no view was built, the earlier timer is not touched.
            if (viewList.size()>0){
                // Only one rotation runs per adapter, so the previous task and timer are cancelled
                // before a new pair is made. A cancelled Timer cannot take new tasks, so a fresh
                // one is created each time.
                if (timer!=null&&bannerTask!=null){
                    bannerTask.cancel();
                    timer.cancel();
                }
                timer = new Timer();
                bannerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // bannerIndex is a field that survives rebinding, so it is wrapped here
                        // when a new, shorter view list is bound. With three views the order shown
                        // is 0, 1, 2, 0, 1, and so on.
                        if (bannerIndex>=viewList.size()){
                            bannerIndex = 0;
                        }
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The index is checked again on the UI thread because it can
                                // change between posting and running. When it is out of range,
                                // this tick only resets it to 0 and shows nothing.
                                if (viewList.size()>bannerIndex){
                                    Logger.e("V2VideoAdapter","run: 视频详情banner轮播= pos = "+bannerIndex+", size = "+viewList.size());
                                    // The same view objects are shown again on every cycle, so the
                                    // previous one is removed first. A view that still has a
                                    // parent cannot be added to another container.
                                    bannerHolder.bcz.removeAllViews();
                                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);

                                    // The views were inflated without a parent, so their root
                                    // layout attributes were dropped. Full width and content
                                    // height are set here before each add.
                                    viewList.get(bannerIndex).setLayoutParams(layoutParams);
                                    bannerHolder.bcz.addView(viewList.get(bannerIndex));
                                    bannerIndex++;
                                }else {
                                    bannerIndex = 0;
                                }
                            }
                        });
                    }
                };
                // An initial delay of 0 shows the first ad at once. Later ads follow every delay
                // milliseconds.
                timer.schedule(bannerTask,0,delay);
            }
        }
    }

    /**
     * 视频详情banner 小图模版
     */
    private void bindSmallBannerAd(View view, final atz ttNativeAd){
        // A null ad or view binds nothing.
        if (ttNativeAd!=null&&view!=null){

            LinearLayout small = view.findViewById(R.id.item_video_native_ad_small_layout);
            TextView title = view.findViewById(R.id.item_video_native_ad_small_title);
            ImageView image = view.findViewById(R.id.item_video_native_ad_small_image);

            ImageView imgFlag = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
            ImageView imgOther = view.findViewById(R.id.item_video_native_ad_small_other_logo);
            TextView txtAdType = view.findViewById(R.id.item_video_native_ad_small_desc);

            // The title is EV() if longer than five characters, else EW() if longer than five,
            // else EV(). If EV() is empty, EW() is used, and if both are empty a fixed text. For
            // example, EV "abc" with EW "abcdefg" gives "abcdefg", and EV "abc" with EW "xy" gives
            // "abc".
            String titleText;
            // prefer a text longer than five characters for the title
            if (!TextUtils.isEmpty(ttNativeAd.EV())){
                if (ttNativeAd.EV().length()>5){
                    titleText = ttNativeAd.EV();
                }else {
                    if (!TextUtils.isEmpty(ttNativeAd.EW())){
                        if (ttNativeAd.EW().length()>5){
                            titleText = ttNativeAd.EW();
                        }else {
                            titleText = ttNativeAd.EV();
                        }
                    }else {
                        titleText = ttNativeAd.EV();
                    }
                }
            }else {
                if (!TextUtils.isEmpty(ttNativeAd.EW())){
                    titleText = ttNativeAd.EW();
                }else {
                    titleText = "大家都在看";
                }
            }





            // EZ() may hold several comma-separated image URLs, and only the first is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg". The split happens only when a comma appears after the
            // first character. EZ() must not be null here.
            String img = ttNativeAd.EZ();
            if (img.indexOf(",")>0){
                String[] strings = img.split(",");
                if (strings.length>0) img = strings[0];
            }
            // The label uses the raw EV(), not the chosen title, and shows a fixed text when EV()
            // is empty. EV() must not be null here.
            String desc = ttNativeAd.EV().equals("") ? "头条" : ttNativeAd.EV();
            txtAdType.setText(desc);
            // The flag starts as the bundled drawable and is replaced by the icon URL saved under
            // "sp_ad_icon_gdticon" when one exists. Glide loads it asynchronously, so the drawable
            // shows until then.
            imgFlag.setVisibility(View.VISIBLE);
            imgFlag.setImageResource(R.drawable.ico_tt_flag);
            imgOther.setVisibility(View.GONE);

            String gdtIcon = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_gdticon","");
            if (!TextUtils.isEmpty(gdtIcon)) {
                Glide.with(context).load(gdtIcon).into(imgFlag);
            }

            title.setText(titleText);
            Glide.with(context).load(img).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(image);
            // The same layout is passed as both container and clickable view, so a tap anywhere in
            // it reaches the listener.
            ttNativeAd.registerViewForInteraction(small, small, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                    // The reports send the raw EV(), EW() and EZ() values and EY() as a string,
                    // not the title or image picked above.
                    AdReportApi.reportClick("video_detail", "tt_sdk",
                            ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(),
                            ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(),
                            ttNativeAd.EY() + "", "头条","SDK",ttNativeAd.EZ(),"");
                }
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                    // This sends the same report as onAdClicked, so either kind of tap counts as
                    // one click with the "video_detail" and "tt_sdk" tags.
                    AdReportApi.reportClick("video_detail", "tt_sdk",
                            ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(),
                            ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(),
                            ttNativeAd.EY() + "", "头条","SDK",ttNativeAd.EZ(),"");
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    // The show report carries the same fields as the click report, so both events
                    // can be matched on them.
                    AdReportApi.reportShow("video_detail", "tt_sdk",
                            ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(),
                            ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(),
                            ttNativeAd.EY() + "", "头条","SDK",ttNativeAd.EZ(),"");
                }
            });

        }

    }


}
