package com.dorrilor.zgtt.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NativeVideoDetailRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.xutils.http.RequestParams;

/**
 * Video detail screen. It shows the article header, an optional banner, and a mixed list of
 * related videos, red-package rows and ad placeholders.
 */
public class V2NativeVideoActivity extends BaseActivity
        implements ame, IJkdCustomMediaController, SpringView.b {

    private TextView commentCountView;
    private ImageView bottomCommentCollect;
    private String articleId;
    private String channelId;
    private int lastCommentPid;
    private boolean isCollected;
    private List<Object> dataList;
    private String mVideoRequestId;
    private String mVideoSceneType;
    private String ctx_data;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList;
    private AdvertEntity fallbackAdScene9;
    private AdvertEntity fallbackAdScene8;
    private AdvertEntity replaceAdvert;

    /**
     * Requests the video detail. The request entity is sent as JSON in the "jsondata" body
     * parameter, together with ctx_data and the current request id and scene type.
     */
    private void requestVideoDetail() {
        Logger.errorWithTag("V2NativeVideoActivity", "requestVideoDetailInfo: 请求评论列表 -- >>>>视频详情 开始请求<<<<<");
        String loginName = CommonUtils.getLoginName();
        NativeVideoDetailRequestEntity requestEntity = new NativeVideoDetailRequestEntity(loginName,
                articleId,mVideoRequestId,mVideoSceneType);
        requestEntity.setCtx_data(ctx_data);
        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag("V2NativeVideoActivity", "视频详情onSuccess: ============="+result);

                NativeVideoDetailResponseEntity responseEntity = new Gson().fromJson(result, NativeVideoDetailResponseEntity.class);
                if (responseEntity != null){
                    // Comments are loaded only when ret is "ok". Any other ret logs rtn_msg and
                    // stops there.
                    if (responseEntity.getRet().equals("ok")) {

                        // The interstitial ad does not depend on article info, so it is loaded
                        // even when artinfo or relate is missing.
                        if (responseEntity.getInterstitialAdv() != null) {
                            loadInterstitialAd(responseEntity.getInterstitialAdv());
                        }
                        // Fallback and replacement ads are stored only when article info and the
                        // related list are both present. A null ad in the response keeps the
                        // previously stored value.
                        if (responseEntity.getArtinfo() != null && responseEntity.getRelate() != null) {
                            // Concatenation stores the key's string form in channelId.
                            channelId = "" + responseEntity.getArtinfo().getSecuritykey();
                            loadHotSeeData(responseEntity.getRelate(),responseEntity.getArtinfo(),responseEntity);
                            if (responseEntity.getRender_advert1() != null) {
                                fallbackAdScene9 = responseEntity.getRender_advert1();
                            }
                            if (responseEntity.getRender_advert2() != null) {
                                fallbackAdScene8 = responseEntity.getRender_advert2();
                            }
                            if (responseEntity.getReplaceAdvert() != null) {
                                replaceAdvert = responseEntity.getReplaceAdvert();
                            }
                        }

                        Logger.errorWithTag("V2NativeVideoActivity", "run: 请求评论列表 -- >>>>视频详情 请求成功<<<<<");
                        // Comments are requested only after the detail has been handled, from
                        // lastCommentPid, even when the related list was absent.
                        loadComments(articleId, lastCommentPid);
                    } else {
                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 " + responseEntity.getRtn_msg());
                    }
                }else {
                    Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 " + "null");
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + throwable.getMessage());
                DeviceUtils2.showToast("请求视频详情失败 errmsg = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Builds the header, banner and related-item rows of dataList, then starts ad loading for the
     * advert slots. The caller has already checked that relate and artinfoBean are non-null.
     */
    private void loadHotSeeData(List<NativeVideoDetailResponseEntity.RelateBean> relate, NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean, NativeVideoDetailResponseEntity responseEntity) {
        Logger.infoWithTag("V2NativeVideoActivity", "loadHotSeeData: ---->");
        // Nothing is shown or loaded if dataList has not been created yet.
        if (dataList != null){
            int comment_num = artinfoBean.getComments();
            // A count of zero hides the label with INVISIBLE rather than GONE, so the layout keeps
            // its space.
            if (comment_num != 0){
                commentCountView.setVisibility(View.VISIBLE);
                commentCountView.setText(comment_num+"");
            }else {
                commentCountView.setVisibility(View.INVISIBLE);
            }
            try {
                // Only a result of 1 marks the article as collected. Any other value, or an
                // exception from the lookup, shows the uncollected icon.
                int result = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId);
                if (result == 1) {
                    isCollected = true;
                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                } else {
                    isCollected = false;
                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                }
            } catch (Exception e) {
                e.printStackTrace();
                isCollected = false;
                bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
            }

            // The list is rebuilt from scratch on each detail response. The article info always
            // sits at index 0, ahead of the banner and related items.
            dataList.clear();
            dataList.add(0,artinfoBean);

            List<NativeVideoDetailResponseEntity.RelateBean> carouselList = responseEntity.getCarousel_list();
            int banner_type = responseEntity.getCarousel_time();
            // The banner is added only for a non-empty carousel, and it then sits at index 1. All
            // later positions shift by one when it is absent.
            if (carouselList != null && carouselList.size() > 0){
                dataList.add(new BannnerBean(banner_type,carouselList));
                dispatchRelateAdverts(carouselList);
            }

            List<AdvertEntity> advertList = new ArrayList<>();

            List<AdvertEntity> ttAdvertList = new ArrayList<>();
            List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            List<AdvertEntity> kuaishouAdvertList = new ArrayList<>();
            List<AdvertEntity> bdAdvertList = new ArrayList<>();

            List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            List<AdvertEntity> gdtExpressAdvertList = new ArrayList<>();
            List<AdvertEntity> ttExpressAdvertList = new ArrayList<>();
            List<AdvertEntity> zhongguanAdvertList = new ArrayList<>();
            List<AdvertEntity> zmUiAdvertList = new ArrayList<>();
            List<AdvertEntity> zmSdkAdvertList = new ArrayList<>();


            for (int i = 0; i < relate.size(); i++) {
                // Only video items enter relateList. This method adds to relateList without
                // clearing it.
                if (relate.get(i).getItem_type().equals("video")){
                    relateList.add(relate.get(i));
                    // random relative time label for the item
                    long nowADTime = System.currentTimeMillis();
                    Random random = new Random();
                    int nextI = random.nextInt(300);
                    nextI += 1;
                    // nextI lies in 1..300, so the span is nextI * 6000 ms, between 6 seconds and
                    // 30 minutes. For example, nextI = 10 gives 60000 ms, one minute. The current
                    // time cancels out, so only the random count sets the label.
                    long beforeADTime = nowADTime - (nextI * 6000);
                    long shortTime = nowADTime - beforeADTime;
                    relate.get(i).setShorttime(CommonUtils.formatRelativeTime(shortTime));
                    dataList.add(relate.get(i));
                }else if (relate.get(i).getItem_type().equals("advert")){
                    try {
                        // Each advert item reserves a ZhanWei slot in dataList now. The ad loaded
                        // later replaces that slot by the stored position.
                        dataList.add(new ZhanWei("gdt"));
                        AdvertEntity advertEntity = new AdvertEntity();
                        advertEntity.setProvider_code(relate.get(i).getProvider_code());
                        advertEntity.setAd_type(relate.get(i).getAd_type());
                        advertEntity.setProvider_name(relate.get(i).getProvider_name());
                        advertEntity.setAd_bundleld(relate.get(i).getAd_bundleld());
                        advertEntity.setAd_appid(relate.get(i).getAd_appid());
                        advertEntity.setAd_posid(relate.get(i).getAd_posid());
                        advertEntity.setAd_pic_mode(relate.get(i).getAd_pic_mode());
                        // The placeholder is added just above, so size() - 1 is that placeholder's
                        // index. For example, with the header at 0, a banner at 1 and one video at
                        // 2, this advert gets position 3. Keep the add before this line or every
                        // ad lands one slot early.
                        advertEntity.setPosition(dataList.size() - 1);
                        advertEntity.setSceneid(relate.get(i).getSceneid()+"");
                        advertList.add(advertEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (relate.get(i).getItem_type().equals("active")){
                    HotSeeListRedPackageEntity redPackageEntity = new HotSeeListRedPackageEntity();
                    redPackageEntity.setTitle(relate.get(i).getTitle());
                    redPackageEntity.setContent_type(relate.get(i).getContent_type());
                    redPackageEntity.setPic(relate.get(i).getPic());
                    redPackageEntity.setTimes(relate.get(i).getTimes());
                    dataList.add(redPackageEntity);
                }else {
                    // Unknown item types still take a placeholder slot, but no AdvertEntity is
                    // built for them, so nothing fills them.
                    dataList.add(new ZhanWei("gdt"));
                }
            }
            // Ads are routed by provider code and ad type. Non-sdk toutiao, gdt and in_zy ads load
            // one by one right away. Sdk ads are grouped and loaded per provider below. Non-sdk
            // kuaishou and baidu ads are not routed anywhere. The express, zhongguan and zm codes
            // are collected whatever their ad type.
            if (advertList.size() > 0) {
                for (AdvertEntity adBean : advertList) {
                    if (adBean.getProvider_code().equals("kuaishou")) {
                        // 快手
                        if (adBean.getAd_type().equals("sdk")) {
                            kuaishouAdvertList.add(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("toutiao")) {
                        // 头条
                        if (adBean.getAd_type().equals("sdk")) {
                            ttAdvertList.add(adBean);
                        } else {
                            loadSingleAdWithFallback(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("gdt")) {
                        // 广点通
                        if (adBean.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(adBean);
                        } else {
                            loadBundleAdWithFallback(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("baidu")) {
                        // 百度
                        if (adBean.getAd_type().equals("sdk")) {
                            bdAdvertList.add(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("zy")) {
                        adBean.getAd_type().equals("sdk");
                    } else if (adBean.getProvider_code().equals("in_zy")){
                        if (!adBean.getAd_type().equals("sdk")){
                            loadNativeAdWithFallback(adBean);
                        }

                    }else if (adBean.getProvider_code().equals("dk")) {
                        adBean.getAd_type().equals("sdk");
                    }else if (adBean.getProvider_code().equals("baidu_ai")) {
                        //百度AI智能推荐广告
                        if (adBean.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(adBean);
                        }
                    }else if (adBean.getProvider_code().equals("gdt_express")) {
                        //广点通模版渲染
                        gdtExpressAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("tt_express")) {
                        //头条模版渲染
                        ttExpressAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("zm_sdk")) {
                        //ZMSDK
                        zmSdkAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("zm_ui")) {
                        //ZMUI
                        zmUiAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("zhongguan")) {
                        //中关互动广告
                        zhongguanAdvertList.add(adBean);
                    }
                }
            }

            // 头条
            if (ttAdvertList.size() > 0) {
                // Groups ads by ad_posid so each position id is requested once for all its slots.
                // HashMap iteration gives no order between position ids. Within one id, list order
                // follows the related list.
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : ttAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                fillNativeAds(feedAdvertMap);

            }
            if (gdtAdvertList.size() > 0) {
                //广点通
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : gdtAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                fillFeedAds(feedAdvertMap);
            }

            if (bdAdvertList.size() > 0) {
                //百度
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : bdAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                fillBaiduAds(feedAdvertMap);
            }

            if (gdtExpressAdvertList.size() > 0) {
                Logger.errorWithTag("V2NativeVideoActivity", "loadHotSeeData: 广点通模版=================="+gdtExpressAdvertList.size() );
                //广点通模版
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : gdtExpressAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                loadGdtAds2(feedAdvertMap);

            }

            if (kuaishouAdvertList.size() > 0) {
                //快手
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : kuaishouAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                loadKuaishouAds2(feedAdvertMap);
            }



            if (ttExpressAdvertList.size() > 0) {
                //头条模版
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : ttExpressAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                fillToutiaoAds(feedAdvertMap);
            }

            if (bdAiAdvertList.size() > 0) {
                //百度ai广告
                Logger.errorWithTag("info","智能推荐广告=================bdAiAdvertList="+bdAiAdvertList.size());
                Map<String, List<AdvertEntity>> contentAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : bdAiAdvertList) {
                    List<AdvertEntity> tempList = contentAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        contentAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                loadBaiduAds2(contentAdvertMap);
            }
            // 中关互动广告
            if(zhongguanAdvertList.size() > 0){
                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============中关互动广告数量="+zhongguanAdvertList.size());
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : zhongguanAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                fillZhongguanAds(feedAdvertMap);
            }
        }
    }



}
