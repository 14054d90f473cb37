/*
 * Fetches feed ads from ZMT and wraps each one in a ready-made FeedAdView, so the host receives
 * views rather than raw data. display() creates adList and builds the request input. loadAd() then
 * sends that input through AdApiClient, and the main-thread handler rebuilds adList with one
 * ZadFeedUiAdBean per ad. Each view carries a MyClickListener for its ad, and each bean carries a
 * MyUiObs that reports a show once per bean id. The request uses feedInput, which only display()
 * builds, so display() must run before loadAd().
 */
package com.ixvotix.sdk.Oad_provider.zmt;

import android.app.Activity;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.Oapi.bean.ZadFeedUiAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;
import com.ixvotix.sdk.Onet.bean.zmt.ZMTInput;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdApiClient;
import unnamed.ad.AdType;
import unnamed.FeedUiAdWorker;
import unnamed.FeedAdView;
import unnamed.ZMTNetRequestHelper;

public class ZMTFeedUiAdProvider
        extends FeedUiAdWorker {

    /**
     * Built in initFeedUi and sent by requestFeedUi.
     */
    private ZMTInput feedInput;
    private ZadAdRes adResponse;

    public ZMTFeedUiAdProvider(Activity activity, String sourceId, String codeName,
                               BaseZadAdObserver adObserver, IZadAdSign adLoader) {
        super(activity, sourceId, codeName, adObserver, adLoader);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        requestFeedUi();
    }

    @Override
    public void display() {
        initFeedUi();
    }

    @Override
    public List<BaseZadAdBean> getAdList() {
        return super.getAdList();
    }

    // === --- = 私有方法

    private void initFeedUi() {

        // Without a live activity, neither the list nor the input is created.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        adList = new ArrayList<>();

        // Built with the same helper and arguments that the data provider uses.
        feedInput = ZMTNetRequestHelper.buildZmtInput(activityRef.get(), sourceId, 0);
    }

    private void requestFeedUi() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        // Only the activity is checked here; feedInput comes from display().
        AdApiClient.getApi()
                .fetchAds(feedInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) {
                                   // The Consumer is raw, so the item is cast to ZadAdRes.
                                   handleResponse((ZadAdRes) o);
                               }

                               public void handleResponse(ZadAdRes zadAdRes) {
                                   // 解析 zad 广告
                                   if (zadAdRes == null || zadAdRes.getAds() == null || zadAdRes.getAds().isEmpty()) {
                                       // Unlike the data provider, this message carries no source
                                       // name.
                                       handleRequestFailure("feed_data is empty");
                                       return;
                                   }

                                   // A new list replaces the one from display(), so only this
                                   // response's ads are offered.
                                   adList = new ArrayList<>();
                                   adResponse = zadAdRes;

                                   ZadFeedDataAdBean tmpData;
                                   FeedAdView tmpAdView;
                                   for (ZadAdRes.AdsBean ads : zadAdRes.getAds()) {
                                       tmpData = toFeedDataBean(ads);
                                       // The bean is built first and then the view; a null view
                                       // drops that ad.
                                       tmpAdView = buildFeedUiView(tmpData, ads);
                                       if (tmpAdView != null) {
                                           adList.add(new ZadFeedUiAdBean(tmpAdView, new MyUiObs(ads)));
                                       }
                                   }
                                   // The provider reports ready only when at least one view was
                                   // built, and the count is the number of views, not of ads.
                                   if (adList.isEmpty()) {
                                       String info = "parse tt feeddata ad error, empty";
                                       handleRequestFailure(info);
                                   } else {
                                       onCommonAdReady(adList.size());
                                   }
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object throwable) {
                                handleRequestFailure(throwable.toString());
                            }
                        });
    }

    private ZadFeedDataAdBean toFeedDataBean(ZadAdRes.AdsBean zadAd) {
        ZadAdRes.AdsBean.MaterialMetasBean material = zadAd.getMaterialMetas().get(0);

        String content = material.getTitle();
        String title = material.getDesc();
        String iconUrl = material.getIconSrcs() == null || material.getIconSrcs().isEmpty() ? ""
                : material.getIconSrcs().get(0);
        String tmpImgUrl;
        List<String> imgUrls = new ArrayList<>();
        int inType = ZMTNetRequestHelper.mapInteractionType(material);
        // Style 1 is used for a null list or up to two images, and 4 otherwise; e.g. 3 images give
        // 4.
        int style = material.getImageSrcs() == null || material.getImageSrcs().size() <= 2
                ? 1
                : 4;
        if (material.getImageSrcs() != null) {
            for (int i = 0; i < material.getImageSrcs().size(); i++) {
                tmpImgUrl = material.getImageSrcs().get(i);
                imgUrls.add(tmpImgUrl);
            }
        }

        // No listener is attached to the bean. Exposure and clicks come through MyUiObs and
        // MyClickListener instead.
        ZadFeedDataAdBean stub = new ZadFeedDataAdBean(
                "",
                content, title,
                iconUrl,
                imgUrls,
                inType, style,
                null,
                null
        );
        return stub;
    }

    private FeedAdView buildFeedUiView(ZadFeedDataAdBean bean, ZadAdRes.AdsBean ad) {
        // A null bean yields no view, and the caller then skips the ad.
        if (bean == null) {
            return null;
        }

        // The view receives the inherited clickListener, and a click handler for its own ad.
        FeedAdView feedAdView = new FeedAdView(activityRef.get(), bean, clickListener);
        // Set after construction, so this ad's own click handler is attached to the view itself.
        feedAdView.setOnClickListener(new MyClickListener(ad));
        return feedAdView;
    }

    // === 私有方法 --- = 结束


    // === --- = get set 函数

    @Override
    public AdType getAdSource() {
        return AdType.ZMT;
    }

    // === get set 函数 --- = 结束

    // === --- = 回调 =====
    class MyClickListener implements View.OnClickListener {
        private final ZadAdRes.AdsBean ad;

        MyClickListener(ZadAdRes.AdsBean ad) {
            this.ad = ad;
        }

        @Override
        public void onClick(View v) {
            // The base-class click notification comes first, then the ZMT report and the landing
            // page.
            onAdClicked();
            // Each view reports and opens the ad it was built for.
            ZMTNetRequestHelper.reportClick(ad, logTag);

            int interactionType = ad
                    .getMaterialMetas().get(0)
                    .getInteractionType();
            String openUrl = ad
                    .getMaterialMetas().get(0)
                    .getLandingUrl();
            ZMTNetRequestHelper.openLandingPage(activityRef.get(), interactionType, openUrl);
        }
    }

    class MyUiObs implements ZadFeedUiAdBean.FeedUiUserCb {
        private final ZadAdRes.AdsBean ad;

        MyUiObs(ZadAdRes.AdsBean ad) {
            this.ad = ad;
        }

        @Override
        public void onViewShow(ZadFeedUiAdBean thizAd) {
            // Deduplicated by bean id: a bean shown again returns here, so the show and impression
            // are reported only on its first show.
            if (requestTimes.contains(thizAd.getId())) {
                return;
            }

            requestTimes.add(thizAd.getId());
            // handleShow is called with no extra text, unlike the data provider's
            // handleShowWithExtra.
            handleShow();
            ZMTNetRequestHelper.reportImpression(ad, logTag);
        }
    }
    // === 回调 = 结束



}
