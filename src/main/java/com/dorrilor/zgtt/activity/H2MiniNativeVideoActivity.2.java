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
 * Video detail screen that shows a video article with related items, a comment list and ads from
 * several providers, all mixed into one adapter list.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private AdvertEntity sceneNineAdvert;
    private AdvertEntity sceneEightAdvert;
    private TextView commentCount;
    private String articleId;
    private ImageView collectIcon;
    /**
     * Sent with the detail request through setCtx_data.
     */
    private String ctx_data;
    private String extraTag;
    private String mVideoRequestId;
    private String mVideoSceneType;
    /**
     * Passed through to loadComments after each successful detail load.
     */
    private int adLoadCount;
    private boolean collected;
    private List<Object> adapterItems;
    /**
     * Collects the video and video_minishare rows from each load; the code here only ever appends
     * to it.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateBeans;

    /**
     * Posts the login name, article id, request id, scene type and ctx_data as one JSON "jsondata"
     * form field. On an "ok" reply it shows any interstitial, rebuilds the list and then loads
     * comments.
     */
    private void requestVideoDetail() {
        Logger.errorWithTag("V2NativeVideoActivity", "requestVideoDetailInfo: \u8bf7\u6c42\u8bc4\u8bba\u5217\u8868 -- >>>>\u89c6\u9891\u8be6\u60c5 \u5f00\u59cb\u8bf7\u6c42<<<<<");
        String user = CommonUtils.getLoginName();
        NativeVideoDetailRequestEntity nativeVideoDetailRequestEntity = new NativeVideoDetailRequestEntity(user, this.articleId, mVideoRequestId, mVideoSceneType);
        nativeVideoDetailRequestEntity.setCtx_data(ctx_data);
        String param = new Gson().toJson(nativeVideoDetailRequestEntity);
        RequestParams requesetparams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        requesetparams.addBodyParameter("jsondata", param);
        HttpUtils.getInstance().request(requesetparams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                NativeVideoDetailResponseEntity nativeVideoDetailResponseEntity = new Gson().fromJson(result, NativeVideoDetailResponseEntity.class);
                // A null parse result or a non-"ok" reply is only logged; nothing on screen
                // changes.
                if (nativeVideoDetailResponseEntity != null) {
                    if (nativeVideoDetailResponseEntity.getRet().equals("ok")) {
                        // The interstitial is handed off before the list is built, so it does not
                        // wait on the ad grouping in loadHotSeeData.
                        if (nativeVideoDetailResponseEntity.getInterstitialAdv() != null) {
                            showInterstitialAd(nativeVideoDetailResponseEntity.getInterstitialAdv());
                        }
                        // extraTag, the list and the render adverts are refreshed only when both
                        // artinfo and relate are present. Otherwise the earlier values are kept.
                        if (nativeVideoDetailResponseEntity.getArtinfo() != null && nativeVideoDetailResponseEntity.getRelate() != null) {
                            // Concatenation turns the key into a String, and a null key becomes
                            // the text "null".
                            extraTag = nativeVideoDetailResponseEntity.getArtinfo().getSecuritykey() + "";
                            loadHotSeeData(nativeVideoDetailResponseEntity.getRelate(), nativeVideoDetailResponseEntity.getArtinfo(), nativeVideoDetailResponseEntity);
                            // render_advert1 feeds sceneNineAdvert and render_advert2 feeds
                            // sceneEightAdvert. A missing one leaves the previous value untouched.
                            if (nativeVideoDetailResponseEntity.getRender_advert1() != null) {
                                sceneNineAdvert = nativeVideoDetailResponseEntity.getRender_advert1();
                            }
                            if (nativeVideoDetailResponseEntity.getRender_advert2() != null) {
                                sceneEightAdvert = nativeVideoDetailResponseEntity.getRender_advert2();
                            }
                        }
                        Logger.errorWithTag("V2NativeVideoActivity", "run: \u8bf7\u6c42\u8bc4\u8bba\u5217\u8868 -- >>>>\u89c6\u9891\u8be6\u60c5 \u8bf7\u6c42\u6210\u529f<<<<<");
                        // Comments are loaded whenever ret is "ok", even if artinfo or relate was
                        // missing and the list was not rebuilt.
                        loadComments(articleId, adLoadCount);
                    } else {
                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: \u89e3\u6790\u89c6\u9891\u8be6\u60c5\u5931\u8d25 " + nativeVideoDetailResponseEntity.getRtn_msg());
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: \u89e3\u6790\u89c6\u9891\u8be6\u60c5\u5931\u8d25 " + "null");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Failure shows the error message as a toast; no retry is made here.
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
                DeviceUtils2.showToast("\u8bf7\u6c42\u89c6\u9891\u8be6\u60c5\u5931\u8d25 errmsg = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Rebuilds adapterItems from the detail response: the header, an optional carousel banner,
     * then one row per related item. It then starts ad loading for the advert rows.
     */
    private void loadHotSeeData(final List<NativeVideoDetailResponseEntity.RelateBean> mypkg, NativeVideoDetailResponseEntity.ArtinfoBean artinfo, NativeVideoDetailResponseEntity nativeVideoDetailResponseEntity) {
        Logger.infoWithTag("V2NativeVideoActivity", "loadHotSeeData: ---->");
        // With no adapter list nothing is done at all, not even the comment count or collect icon
        // updates.
        if (adapterItems != null) {
            int comments = artinfo.getComments();
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // the count is zero.
            if (comments != 0) {
                commentCount.setVisibility(View.VISIBLE);
                commentCount.setText(comments + "");
            } else {
                commentCount.setVisibility(View.INVISIBLE);
            }
            //查询是否收藏了这篇文章
            try {
                // Only a result of 1 counts as collected. Any other value, or an exception from
                // the database, shows the default icon.
                if (JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId) == 1) {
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

            // The list is rebuilt from scratch on each call. artinfo is always row 0, and when a
            // carousel is present the banner is row 1, which shifts every advert position by one.
            adapterItems.clear();
            adapterItems.add(0, artinfo);
            //轮播广告
            List<NativeVideoDetailResponseEntity.RelateBean> carousel_list = nativeVideoDetailResponseEntity.getCarousel_list();
            int carousel_time = nativeVideoDetailResponseEntity.getCarousel_time();
            // A banner row is added only for a non-empty carousel. Its adverts are dispatched
            // separately and carry no adapter position.
            if (carousel_list != null && carousel_list.size() > 0) {
                BannnerBean bannnerBean = new BannnerBean(carousel_time, carousel_list);
                adapterItems.add(bannnerBean);
                dispatchCarouselAdverts(carousel_list);
            }
            final List<AdvertEntity> allAdvertList = new ArrayList<>();
            final List<AdvertEntity> touTiaoAdvertList = new ArrayList<>();
            final List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            final List<AdvertEntity> ksAdvertList = new ArrayList<>();
            final List<AdvertEntity> bdAdvertList = new ArrayList<>();
            final List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            final List<AdvertEntity> gdtFeedAdvertList = new ArrayList<>();
            final List<AdvertEntity> toutiaoFeedAdvertList = new ArrayList<>();
            final List<AdvertEntity> zgAdvertList = new ArrayList<>();
            final List<AdvertEntity> zMedalAdvertList = new ArrayList<>();
            final List<AdvertEntity> zMedalAiAdvertList = new ArrayList<>();

            // Video and video_minishare items are handled the same way: appended to relateBeans,
            // given a random relative-time label and added as a row.
            for (int i = 0; i < mypkg.size(); i++) {
                if (mypkg.get(i).getItem_type().equals("video")) {
                    relateBeans.add(mypkg.get(i));
                    long currentTimeMillis = System.currentTimeMillis();
                    //随机生成6秒到30分钟的展示时间
                    int ranNum = 6000 * (new Random().nextInt(300) + 1);
                    // The two timestamps cancel, so duration always equals ranNum. For example, a
                    // ranNum of 90,000 gives a 90-second duration whatever the clock reads.
                    long duration = currentTimeMillis - (currentTimeMillis - ranNum);
                    mypkg.get(i).setShorttime(CommonUtils.formatRelativeTime(duration));
                    adapterItems.add(mypkg.get(i));
                } else if (mypkg.get(i).getItem_type().equals("video_minishare")) {//视频分享
                    relateBeans.add(mypkg.get(i));
                    long currentTimeMillis = System.currentTimeMillis();
                    //随机生成6秒到30分钟的展示时间
                    int ranNum = 6000 * (new Random().nextInt(300) + 1);
                    long duration = currentTimeMillis - (currentTimeMillis - ranNum);
                    mypkg.get(i).setShorttime(CommonUtils.formatRelativeTime(duration));
                    adapterItems.add(mypkg.get(i));
                } else if (mypkg.get(i).getItem_type().equals("advert")) {
                    try {
                        // Every advert slot gets a placeholder first so later rows keep their
                        // indices while ads load. If building the AdvertEntity below throws, the
                        // placeholder stays and no ad is queued for it.
                        adapterItems.add(new ZhanWei("gdt"));
                        AdvertEntity advert = new AdvertEntity();
                        advert.setProvider_code(mypkg.get(i).getProvider_code());
                        advert.setAd_type(mypkg.get(i).getAd_type());
                        advert.setProvider_name(mypkg.get(i).getProvider_name());
                        advert.setAd_bundleld(mypkg.get(i).getAd_bundleld());
                        advert.setAd_appid(mypkg.get(i).getAd_appid());
                        advert.setAd_posid(mypkg.get(i).getAd_posid());
                        advert.setAd_pic_mode(mypkg.get(i).getAd_pic_mode());
                        // The placeholder for this slot was added just above, so size() - 1 is its
                        // adapter index. Moving this line after any other adapter insertion would
                        // point the ad at the wrong row.
                        advert.setPosition(adapterItems.size() - 1);
                        advert.setSceneid("" + mypkg.get(i).getSceneid());
                        allAdvertList.add(advert);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mypkg.get(i).getItem_type().equals("active")) {
                    HotSeeListRedPackageEntity hotSeeListRedPackageEntity = new HotSeeListRedPackageEntity();
                    hotSeeListRedPackageEntity.setTitle(mypkg.get(i).getTitle());
                    hotSeeListRedPackageEntity.setContent_type(mypkg.get(i).getContent_type());
                    hotSeeListRedPackageEntity.setPic(mypkg.get(i).getPic());
                    hotSeeListRedPackageEntity.setTimes(mypkg.get(i).getTimes());
                    adapterItems.add(hotSeeListRedPackageEntity);
                } else {
                    // Unknown item types still take a placeholder row, which keeps the positions
                    // of later adverts in step with the adapter.
                    adapterItems.add(new ZhanWei("gdt"));
                }
            }

            // Routes by provider code. For toutiao and gdt, sdk ads are batched by position id and
            // other types load one at a time. kuaishou, baidu and baidu_ai keep only sdk ads.
            // in_zy loads only non-sdk ads, directly. The express, zm and zhongguan ads are
            // batched whatever their ad_type.
            if (allAdvertList.size() > 0) {
                for (AdvertEntity advertEntity : allAdvertList) {
                    if (advertEntity.getProvider_code().equals("toutiao")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            touTiaoAdvertList.add(advertEntity);
                        } else {
                            loadBannerAdForPosition(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("gdt")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(advertEntity);
                        } else {
                            loadDownloadAdForPosition(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("kuaishou")) {
                        //快手广告
                        if (advertEntity.getAd_type().equals("sdk")) {
                            ksAdvertList.add(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("baidu")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            bdAdvertList.add(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("baidu_ai")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("zy")) {
                        advertEntity.getAd_type().equals("sdk");
                    } else if (advertEntity.getProvider_code().equals("in_zy")) {
                        if (!advertEntity.getAd_type().equals("sdk")) {
                            loadAdWithUsername(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("gdt_express")) {
                        gdtFeedAdvertList.add(advertEntity);
                    } else if (advertEntity.getProvider_code().equals("tt_express")) {
                        toutiaoFeedAdvertList.add(advertEntity);
                        Logger.infoWithTag("TAG", "\u5934\u6761\u6a21\u677f ==\u300b" + advertEntity.getAd_posid());
                    } else if (advertEntity.getProvider_code().equals("zm_sdk")) {
                        zMedalAdvertList.add(advertEntity);
                    } else if (advertEntity.getProvider_code().equals("zm_ui")) {
                        zMedalAiAdvertList.add(advertEntity);
                    } else if (advertEntity.getProvider_code().equals("zhongguan")) {
                        zgAdvertList.add(advertEntity);
                    }
                }
            }

            //------------------------------------广告请求逻辑-------------------------------

            //（1）头条sdk广告
            if (touTiaoAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Grouping by ad_posid lets one request per position id fetch all of its slots.
                // Order within a group follows adapter order. HashMap allows a null key, so ads
                // without a position id share one group, and groups are visited in no fixed order.
                for (AdvertEntity advertEntity : touTiaoAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadToutiaoListAds(listMap);
            }

            //（2）再去判断加载广点通是否有可用广告,有的话去请求-------------广点通sdk广告
            if (gdtAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping by position id as for toutiao, so the gdt loader gets every slot
                // of a position at once.
                for (AdvertEntity advertEntity : gdtAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadGdtListAds(listMap);
            }

            //（3）再去判断加载百度是否有可用广告,有的话去请求-------------百度sdk广告
            if (bdAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                for (AdvertEntity advertEntity : bdAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadBaiduListAds(listMap);
            }

            //（4）再去判断加载百度智能推荐是否有可用广告,有的话去请求
            if (bdAiAdvertList.size() > 0) {
                Logger.errorWithTag("info", "\u667a\u80fd\u63a8\u8350\u5e7f\u544a=================bdAiAdvertList=" + bdAiAdvertList.size());

                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Grouped the same way; each batch carries the adapter positions set when its
                // placeholders were added.
                for (AdvertEntity advertEntity : bdAiAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadBaiduAiListAds(listMap);
            }

            //（7）再去判断加载gdt模板广告
            if (gdtFeedAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                for (AdvertEntity advertEntity : gdtFeedAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadGdtExpressListAds(listMap);
            }

            //（8）再去判断加载快手是否有可用广告,有的话去请求-------------快手sdk广告
            if (ksAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                for (AdvertEntity advertEntity : ksAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadKuaishouListAds(listMap);
            }
            //（9）再去判断加载头条模板广告
            if (toutiaoFeedAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                for (AdvertEntity advertEntity : toutiaoFeedAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadToutiaoExpressListAds(listMap);
            }
            //（10）再加载中关广告
            if (zgAdvertList.size() > 0) {
                Logger.errorWithTag("V2NativeVideoActivity", "\u5e7f\u544a\u6d4b\u8bd5: \u5217\u8868\u9700\u8981=============\u4e2d\u5173\u4e92\u52a8\u5e7f\u544a\u6570\u91cf=" + zgAdvertList.size());
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same per-position grouping; the list size logged above counts slots, not
                // distinct position ids.
                for (AdvertEntity advertEntity : zgAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                loadZhongguanListAds(listMap);
            }
        }
    }

    /**
     * Carousel version of the ad dispatch. It uses the same routing idea but the carousel loaders,
     * and sets no positions, since carousel ads do not occupy adapter rows.
     */
    private void dispatchCarouselAdverts(List<NativeVideoDetailResponseEntity.RelateBean> carouselList) {
        final List<AdvertEntity> allAdvertList = new ArrayList<>();
        final List<AdvertEntity> touTiaoAdvertList = new ArrayList<>();
        final List<AdvertEntity> gdtAdvertList = new ArrayList<>();
        final List<AdvertEntity> ksAdvertList = new ArrayList<>();
        final List<AdvertEntity> bdAdvertList = new ArrayList<>();
        final List<AdvertEntity> zgAdvertList = new ArrayList<>();
        //模板广告
        final List<AdvertEntity> gdtFeedAdvertList = new ArrayList<>();
        final List<AdvertEntity> toutiaoFeedAdvertList = new ArrayList<>();
        for (int i = 0; i < carouselList.size(); i++) {
            // Each entry is wrapped on its own, so one malformed carousel item is skipped without
            // stopping the rest.
            try {
                NativeVideoDetailResponseEntity.RelateBean carouselEntity = carouselList.get(i);
                if (carouselEntity.getItem_type().equals("advert")) {
                    Logger.errorWithTag("spsp", "\u8f6e\u64ad\u5e7f\u544a\u7c7b\u578b" + carouselEntity.getProvider_code());
                    AdvertEntity advert = new AdvertEntity();
                    advert.setProvider_code(carouselEntity.getProvider_code());
                    advert.setAd_type(carouselEntity.getAd_type());
                    advert.setProvider_name(carouselEntity.getProvider_name());
                    advert.setAd_bundleld(carouselEntity.getAd_bundleld());
                    advert.setAd_appid(carouselEntity.getAd_appid());
                    advert.setAd_posid(carouselEntity.getAd_posid());
                    advert.setAd_pic_mode(carouselEntity.getAd_pic_mode());
                    advert.setSceneid("" + carouselEntity.getSceneid());
                    allAdvertList.add(advert);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only kuaishou, toutiao, gdt, baidu, in_zy, gdt_express, tt_express and zhongguan lead to
        // a load here. Codes such as baidu_ai, zm_sdk and zm_ui start no carousel load.
        if (allAdvertList.size() > 0) {
            for (AdvertEntity advertEntity : allAdvertList) {
                if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        ksAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("toutiao")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        touTiaoAdvertList.add(advertEntity);
                    } else {
                        // Non-sdk toutiao and gdt carousel ads load one at a time through
                        // loadBannerAd and loadDownloadAd, not the per-position variants used for
                        // list rows.
                        loadBannerAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        gdtAdvertList.add(advertEntity);
                    } else {
                        loadDownloadAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        bdAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (!advertEntity.getAd_type().equals("sdk")) {
                        loadAdWithUsername(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt_express")) {
                    gdtFeedAdvertList.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("tt_express")) {
                    toutiaoFeedAdvertList.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zhongguan")) {
                    zgAdvertList.add(advertEntity);
                }
            }
        }

        //------------------------------------广告请求逻辑-------------------------------

        //（1）头条sdk广告
        if (touTiaoAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            // Batching by ad_posid works as in the list path: one loader call per position id,
            // with slots kept in carousel order.
            for (AdvertEntity advertEntity : touTiaoAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadToutiaoCarouselAds(listMap);
        }
        //（2）再去判断加载广点通是否有可用广告,有的话去请求-------------广点通sdk广告
        if (gdtAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : gdtAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadGdtCarouselAds(listMap);
        }
        //（3）再去判断加载百度是否有可用广告,有的话去请求-------------百度sdk广告
        if (bdAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : bdAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadBaiduCarouselAds(listMap);
        }
        //（4）再加载新的模版广告
        if (gdtFeedAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : gdtFeedAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadGdtExpressCarouselAds(listMap);
        }
        //（5）再去判断加载快手是否有可用广告,有的话去请求-------------快手sdk广告
        if (ksAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : ksAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadKuaishouCarouselAds(listMap);
        }
        //（6）再加载头条模版广告
        if (toutiaoFeedAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : toutiaoFeedAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadToutiaoExpressCarouselAds(listMap);
        }
        //（7）再加载中关广告
        if (zgAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : zgAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            loadZhongguanCarouselAds(listMap);
        }
    }

}
