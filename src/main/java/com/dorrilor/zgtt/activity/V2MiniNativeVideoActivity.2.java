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
 * Detail screen for one short video. itemList holds mixed row types in display order: the article
 * info first, an optional banner, then related rows.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements
        ame,
        IJkdCustomMediaController,
        SpringView.b {
    private String videoId;
    private String ctx_data;
    private String mVideoRequestId;
    private String mVideoSceneType;

    private List<Object> itemList;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList;

    private boolean collected;
    private int lastCommentPid;

    private ImageView collectIcon;
    private TextView commentCountText;

    private String itemId;
    private AdvertEntity advertRender1;
    private AdvertEntity advertRender2;
    private AdvertEntity replaceAdvert;

    /**
     * 请求服务端，获取视频详情。
     */
    private void requestVideoDetail() {
        // The comment list is requested only after a detail response whose ret is "ok"; a failed
        // or non-ok response never loads comments.
        Logger.e("V2NativeVideoActivity", "requestVideoDetailInfo: 请求评论列表 -- >>>>视频详情 开始请求<<<<<");
        String mLoginName = CommonUtils.getLoginName();
        NativeVideoDetailRequestEntity requestEntity = new NativeVideoDetailRequestEntity(mLoginName, videoId, mVideoRequestId, mVideoSceneType);
        requestEntity.setCtx_data(ctx_data);
        String body = new Gson().toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        // The whole request entity goes to the server as one JSON string in the form field
        // "jsondata".
        params.addBodyParameter("jsondata",body);
        HttpUtils.getInstance().post(params,
                new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    NativeVideoDetailResponseEntity responseEntity = new Gson().fromJson(data, NativeVideoDetailResponseEntity.class);
                    if (responseEntity != null) {
                        // Any ret other than exactly "ok" only logs rtn_msg; nothing is bound.
                        if (responseEntity.getRet().equals("ok")) {
                            // Both artinfo and relate must be present to bind. If either is null,
                            // the list and the ad fields keep their previous values, but comments
                            // are still requested.
                            if(responseEntity.getArtinfo() != null && responseEntity.getRelate() != null) {
                                // String concatenation turns a null security key into the text
                                // "null", not a null itemId.
                                itemId = responseEntity.getArtinfo().getSecuritykey()+"";
                                bindDetail(responseEntity.getRelate(), responseEntity.getArtinfo(), responseEntity);
                                // Each ad field is overwritten only when the response carries it,
                                // so an omitted ad keeps the value from an earlier response.
                                if (responseEntity.getRender_advert1() != null) {
                                    advertRender1 = responseEntity.getRender_advert1();
                                }
                                if (responseEntity.getRender_advert2() != null) {
                                    advertRender2 = responseEntity.getRender_advert2();
                                }
                                if (responseEntity.getReplaceAdvert() != null) {
                                    replaceAdvert = responseEntity.getReplaceAdvert();
                                }
                            }
                            Logger.e("V2NativeVideoActivity", "run: 请求评论列表 -- >>>>视频详情 请求成功<<<<<");
                            // Uses whatever lastCommentPid holds at this moment.
                            requestCommentList(videoId, lastCommentPid);
                        } else {
                            Logger.i("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 " + responseEntity.getRtn_msg());
                        }
                    } else {
                        Logger.i("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 null");
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.i("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
                    DeviceUtils2.showToast("请求视频详情失败 errmsg = " + ex.getMessage());
                }

                @Override
                public void onFinished() {
                }
        });
    }

    /**
     * 绑定视频详情。
     */
    private void bindDetail(List<NativeVideoDetailResponseEntity.RelateBean> getRelate, NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean, NativeVideoDetailResponseEntity entity) {
        Logger.i("V2NativeVideoActivity", "loadHotSeeData: ---->");
        // With no list there is nothing to bind, so the comment count and collect icon are left
        // unchanged.
        if (itemList == null) return;
        int comments = artinfoBean.getComments();
        if (comments != 0) {
            commentCountText.setVisibility(View.VISIBLE);
            commentCountText.setText(comments + "");
        } else {
            // INVISIBLE rather than GONE, so the count keeps its space in the layout when there
            // are no comments.
            commentCountText.setVisibility(View.INVISIBLE);
        }
        try {
            // Only a result of 1 counts as collected. Any other value, or an exception from the
            // lookup, shows the icon as not collected.
            int i = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), videoId);
            if (i == 1) {
                collected = true;
                collectIcon.setImageResource(R.drawable.ico_shoucang);
            } else {
                collected = false;
                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            collected = false;
            collectIcon.setImageResource(R.drawable.ico_shoucang_default);
        }
        // The list is rebuilt from scratch with the article info at index 0; ad positions recorded
        // below are indexes into this rebuilt list.
        itemList.clear();
        itemList.add(0, artinfoBean);
        // 轮播信息
        List<NativeVideoDetailResponseEntity.RelateBean> carouselInfoList = entity.getCarousel_list();
        int carousel_time = entity.getCarousel_time();
        // The banner row and its ad dispatch are added only for a non-empty carousel list, so it
        // sits at index 1 when present.
        if (carouselInfoList != null && carouselInfoList.size() > 0) {
            itemList.add(new BannnerBean(carousel_time, carouselInfoList));
            dispatchRelateAdverts(carouselInfoList);
        }
        // One bucket per provider group; each non-empty bucket is loaded in one batch after the
        // loop.
        List<AdvertEntity> allAdsList = new ArrayList<>();
        List<AdvertEntity> toutiaoAdsList = new ArrayList<>();
        List<AdvertEntity> gdtAdsList = new ArrayList<>();
        List<AdvertEntity> kuaishouAdsList = new ArrayList<>();
        List<AdvertEntity> baiduAdsList = new ArrayList<>();
        List<AdvertEntity> baiduAiAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtExpressAdsList = new ArrayList<>();
        List<AdvertEntity> ttExpressAdsList = new ArrayList<>();
        List<AdvertEntity> zhongguanAdsList = new ArrayList<>();
        List<AdvertEntity> zmUiAdsList = new ArrayList<>();
        List<AdvertEntity> zmSdkAdsList = new ArrayList<>();

        // "video" and "video_minishare" rows are handled the same way: both go into relateList and
        // the display list.
        for (int i = 0; i < getRelate.size(); i++) {
            if (getRelate.get(i).getItem_type().equals("video")) {
                relateList.add(getRelate.get(i));
                long time = System.currentTimeMillis();
                // v is 1..300, so the value passed is v * 6000 ms, between 6 s and 30 min. For
                // example, v = 10 gives 60000 ms. The expression time - (time - xiugaitime) equals
                // xiugaitime.
                int v = new Random().nextInt(300) + 1;
                long xiugaitime = v * 60 * 100;
                String shortime = CommonUtils.formatRelativeTime(time - (time - xiugaitime));
                getRelate.get(i).setShorttime(shortime);
                itemList.add(getRelate.get(i));
            } else if (getRelate.get(i).getItem_type().equals("video_minishare")) {
                relateList.add(getRelate.get(i));
                long time = System.currentTimeMillis();
                int v = new Random().nextInt(300) + 1;
                long xiugaitime = v * 60 * 100;
                String shortime = CommonUtils.formatRelativeTime(time - (time - xiugaitime));
                getRelate.get(i).setShorttime(shortime);
                itemList.add(getRelate.get(i));
            } else if (getRelate.get(i).getItem_type().equals("advert")) {
                try {
                    // The placeholder is added before the position is taken, so size() - 1 is this
                    // placeholder's index. For example, article info, a banner and two videos put
                    // the placeholder at index 4. If building the entity throws, the placeholder
                    // stays but no ad is queued for it.
                    itemList.add(new ZhanWei("gdt"));
                    AdvertEntity adevr = new AdvertEntity();
                    adevr.setProvider_code(getRelate.get(i).getProvider_code());
                    adevr.setAd_type(getRelate.get(i).getAd_type());
                    adevr.setProvider_name(getRelate.get(i).getProvider_name());
                    adevr.setAd_bundleld(getRelate.get(i).getAd_bundleld());
                    adevr.setAd_appid(getRelate.get(i).getAd_appid());
                    adevr.setAd_posid(getRelate.get(i).getAd_posid());
                    adevr.setAd_pic_mode(getRelate.get(i).getAd_pic_mode());
                    adevr.setPosition(itemList.size() - 1);
                    adevr.setSceneid("" + getRelate.get(i).getSceneid());
                    allAdsList.add(adevr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getRelate.get(i).getItem_type().equals("active")) {
                // An "active" row becomes a red-package item carrying only title, content type,
                // picture and times.
                HotSeeListRedPackageEntity hotSeeListRedPackageEntity = new HotSeeListRedPackageEntity();
                hotSeeListRedPackageEntity.setTitle(getRelate.get(i).getTitle());
                hotSeeListRedPackageEntity.setContent_type(getRelate.get(i).getContent_type());
                hotSeeListRedPackageEntity.setPic(getRelate.get(i).getPic());
                hotSeeListRedPackageEntity.setTimes(getRelate.get(i).getTimes());
                itemList.add(hotSeeListRedPackageEntity);
            } else {
                // Any other item type still takes a row as a placeholder, but no ad is queued for
                // it.
                itemList.add(new ZhanWei("gdt"));
            }
        }

        // Routing by provider code. For most providers only "sdk" ads are batched. Some non-sdk
        // types are loaded at once, one ad at a time. The express, zm and zhongguan groups take
        // every ad type. Unknown provider codes are dropped.
        if (allAdsList.size() > 0) {
            for (AdvertEntity adData : allAdsList) {
                if (adData.getProvider_code().equals("kuaishou")) {
                    if (adData.getAd_type().equals("sdk")) {
                        kuaishouAdsList.add(adData);
                    }
                } else if (adData.getProvider_code().equals("toutiao")) {
                    if (adData.getAd_type().equals("sdk")) {
                        toutiaoAdsList.add(adData);
                    } else {
                        loadPicAdAt(adData);
                    }
                } else if (adData.getProvider_code().equals("gdt")) {
                    if (adData.getAd_type().equals("sdk")) {
                        gdtAdsList.add(adData);
                    } else {
                        loadBundleAdAt(adData);
                    }
                } else if (adData.getProvider_code().equals("baidu")) {
                    if (adData.getAd_type().equals("sdk")) {
                        baiduAdsList.add(adData);
                    }
                } else if (adData.getProvider_code().equals("zy")) {
                    adData.getAd_type().equals("sdk");
                } else if (adData.getProvider_code().equals("in_zy")) {
                    // For this provider only non-sdk ads are loaded; sdk ones are dropped.
                    if (!adData.getAd_type().equals("sdk")) {
                        loadUserAdAt(adData);
                    }
                } else if (adData.getProvider_code().equals("dk")) {
                    adData.getAd_type().equals("sdk");
                } else if (adData.getProvider_code().equals("baidu_ai")) {
                    if (adData.getAd_type().equals("sdk")) {
                        baiduAiAdvertList.add(adData);
                    }
                } else if (adData.getProvider_code().equals("gdt_express")) {
                    gdtExpressAdsList.add(adData);
                } else if (adData.getProvider_code().equals("tt_express")) {
                    ttExpressAdsList.add(adData);
                    Logger.i("TAG", "头条模板 ==》" + adData.getAd_posid());
                } else if (adData.getProvider_code().equals("zm_sdk")) {
                    zmSdkAdsList.add(adData);
                } else if (adData.getProvider_code().equals("zm_ui")) {
                    zmUiAdsList.add(adData);
                } else if (adData.getProvider_code().equals("zhongguan")) {
                    zhongguanAdsList.add(adData);
                }
            }
        }
        // Ads are grouped by ad_posid so each placement id is loaded once for all of its slots.
        // For example, three ads with posid A and one with posid B give {A: 3 entries, B: 1
        // entry}. Each entry keeps its own list position.
        if (toutiaoAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> toutiaoAd = new HashMap<>();
            for (AdvertEntity ad : toutiaoAdsList) {
                List<AdvertEntity> ads = toutiaoAd.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    toutiaoAd.put(ad.getAd_posid(), ads);
                }
            }
            // The batch loaders are called in a fixed order, one per non-empty group.
            loadNativeAds(toutiaoAd);
        }
        if (gdtAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtAd = new HashMap<>();
            for (AdvertEntity ad : gdtAdsList) {
                List<AdvertEntity> ads = gdtAd.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    gdtAd.put(ad.getAd_posid(), ads);
                }
            }
            loadSecondSdkAds(gdtAd);
        }
        if (baiduAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> baiduAd = new HashMap<>();
            for (AdvertEntity ad : baiduAdsList) {
                List<AdvertEntity> ads = baiduAd.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    baiduAd.put(ad.getAd_posid(), ads);
                }
            }
            loadBaiduAds3(baiduAd);
        }
        if (gdtExpressAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtExpressAds = new HashMap<>();
            for (AdvertEntity ad : gdtExpressAdsList) {
                List<AdvertEntity> ads = gdtExpressAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    gdtExpressAds.put(ad.getAd_posid(), ads);
                }
            }
            loadGdtAds2(gdtExpressAds);
        }
        if (kuaishouAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> kuaishouAds = new HashMap<>();
            for (AdvertEntity ad : kuaishouAdsList) {
                List<AdvertEntity> ads = kuaishouAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    kuaishouAds.put(ad.getAd_posid(), ads);
                }
            }
            loadKuaishouAds2(kuaishouAds);
        }
        if (ttExpressAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> ttExpressAds = new HashMap<>();
            for (AdvertEntity ad : ttExpressAdsList) {
                List<AdvertEntity> ads = ttExpressAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    ttExpressAds.put(ad.getAd_posid(), ads);
                }
            }
            loadTouTiaoExpressAds2(ttExpressAds);
        }
        if (baiduAiAdvertList.size() > 0) {
            Logger.e("info", "智能推荐广告=================bdAiAdvertList=" + baiduAiAdvertList.size());
            Map<String, List<AdvertEntity>> bdAiAds = new HashMap<>();
            for (AdvertEntity ad : baiduAiAdvertList) {
                List<AdvertEntity> ads = bdAiAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    bdAiAds.put(ad.getAd_posid(), ads);
                }
            }
            loadBaiduAds2(bdAiAds);
        }
        if (zhongguanAdsList.size() > 0) {
            Logger.e("V2NativeVideoActivity", "广告测试: 列表需要=============中关互动广告数量=" + zhongguanAdsList.size());
            Map<String, List<AdvertEntity>> zgAds = new HashMap<>();
            for (AdvertEntity ad : zhongguanAdsList) {
                List<AdvertEntity> ads = zgAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    zgAds.put(ad.getAd_posid(), ads);
                }
            }
            loadZhongguanAds2(zgAds);
        }
    }
}
