/*
 * Fetches a list of native feed ads from the ZMT API and turns each one into a data bean that the
 * host renders itself. display() creates the empty adList, and loadAd() sends the request through
 * AdApiClient on an io thread, handling the reply on the main thread. Each ad becomes a
 * ZadFeedDataAdBean that carries a MyDataBeanObserver for that ad. When the host binds a view, a
 * MyClickListener for the same ad is set on it, and exposure reports are deduplicated by feed id.
 * The response handler appends to adList, so display() must run before the response arrives.
 */
package com.ixvotix.sdk.Oad_provider.zmt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;
import com.ixvotix.sdk.Onet.bean.zmt.ZMTInput;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdApiClient;
import unnamed.ad.AdType;
import unnamed.FeedDataAdWorker;
import unnamed.ZMTNetRequestHelper;

public class ZMTFeedDataAdProvider
        extends FeedDataAdWorker {

    /**
     * Holds the last non-empty response; the per-ad listeners keep their own ad and do not read
     * this field.
     */
    private ZadAdRes adResponse;

    public ZMTFeedDataAdProvider(Activity activity, String sourceId, String codeName,
                                 BaseZadAdObserver adObserver, IZadAdSign adLoader) {
        super(activity, sourceId, codeName, adObserver, adLoader);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        requestFeedData();
    }

    @Override
    public void display() {

        // Only prepares the empty list; beans are appended when the response arrives.
        initAdList();
    }


    // === --- = 私有方法

    private void initAdList() {
        // Without a live activity, the list is left as it was.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        // This has to happen before the response is handled, because handleResponse adds to this
        // list without creating it.
        adList = new ArrayList<>();
        return;
    }

    private void requestFeedData() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        // The input is built from the activity and sourceId, and the request goes straight through
        // AdApiClient rather than a helper callback.
        ZMTInput feedInput = ZMTNetRequestHelper.buildZmtInput(activityRef.get(), sourceId, 0);

        AdApiClient.getApi()
                .fetchAds(feedInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) {
                                   // The Consumer is raw, so the item arrives as Object and is
                                   // cast to ZadAdRes.
                                   handleResponse((ZadAdRes) o);
                               }

                               public void handleResponse(ZadAdRes zadAdRes) {
                                   // 解析 zad 广告
                                   if (zadAdRes == null || zadAdRes.getAds() == null || zadAdRes.getAds().isEmpty()) {
                                       handleRequestFailure(
                                               "source:" + getAdSource().getName()
                                                       + ", feed_data is empty");
                                       return;
                                   }
                                   adResponse = zadAdRes;

                                   // 解析到ad
                                   ZadFeedDataAdBean tmpBean;
                                   // Every ad in the response is converted, and adList keeps the
                                   // response order.
                                   for (ZadAdRes.AdsBean ads : zadAdRes.getAds()) {
                                       tmpBean = toFeedDataBean(ads);
                                       if (tmpBean != null) {
                                           adList.add(tmpBean);
                                       }
                                   }
                                   // 广告加载完成
                                   onCommonAdReady(zadAdRes.getAds().size());

                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object throwable) {
                                // The error's toString() is passed on as the failure text.
                                handleRequestFailure(throwable.toString());
                            }
                        });
    }


    /**
     * Only the first material of the ad is read; the icon is its first icon URL, or "" when there
     * is none.
     */
    private ZadFeedDataAdBean toFeedDataBean(ZadAdRes.AdsBean zadAd) {
        ZadAdRes.AdsBean.MaterialMetasBean material = zadAd.getMaterialMetas().get(0);

        // content takes the material's title and title takes its description, matching the
        // constructor's argument order below.
        String content = material.getTitle();
        String title = material.getDesc();
        String iconUrl = material.getIconSrcs() == null || material.getIconSrcs().isEmpty() ? ""
                : material.getIconSrcs().get(0);
        String tmpImgUrl;
        List<String> imgUrls = new ArrayList<>();
        int inType = ZMTNetRequestHelper.mapInteractionType(material);
        // Style 1 is used for a null list or up to two images, and 4 otherwise; e.g. 3 image URLs
        // give 4, and 2 give 1.
        int style = material.getImageSrcs() == null || material.getImageSrcs().size() <= 2
                ? 1
                : 4;
        // All image URLs are copied in order; a null list leaves imgUrls empty.
        if (material.getImageSrcs() != null) {
            for (int i = 0; i < material.getImageSrcs().size(); i++) {
                tmpImgUrl = material.getImageSrcs().get(i);
                imgUrls.add(tmpImgUrl);
            }
        }

        MyDataBeanObserver myFeedViewListener = new MyDataBeanObserver(zadAd);
        // The bean keeps the observer, through which the host reports binding and exposure for
        // this ad.
        ZadFeedDataAdBean stub = new ZadFeedDataAdBean(
                "",
                content, title,
                iconUrl,
                imgUrls,
                inType, style,
                null,
                myFeedViewListener
        );
        return stub;
    }
    // === 私有方法 --- = 结束


    // === --- = get set 函数

    @Override
    public AdType getAdSource() {
        return AdType.ZMT;
    }

    // === get set 函数 --- = 结束


    // === --- = 回调

    class MyClickListener implements View.OnClickListener {
        private final ZadAdRes.AdsBean ad;

        MyClickListener(ZadAdRes.AdsBean ad) {
            this.ad = ad;
        }

        @Override
        public void onClick(View v) {
            // The base-class click notification comes first, then the ZMT click report and the
            // landing page.
            onAdClicked();
            // Each bound container reports and opens the ad it was built for.
            ZMTNetRequestHelper.reportClick(ad, logTag);

            // Both values come from the ad's first material.
            int interactionType = ad
                    .getMaterialMetas().get(0)
                    .getInteractionType();
            String openUrl = ad
                    .getMaterialMetas().get(0)
                    .getLandingUrl();
            ZMTNetRequestHelper.openLandingPage(activityRef.get(), interactionType, openUrl);
        }
    }




    class MyDataBeanObserver implements FeedDataAdWorker.FeedViewListener {
        private final ZadAdRes.AdsBean ad;

        MyDataBeanObserver(ZadAdRes.AdsBean ad) {
            this.ad = ad;
        }

        @Override
        public void onFeedBound(Long id, ViewGroup container) {
            // 渲染好
            container.setOnClickListener(new MyClickListener(ad));
        }

        @Override
        public void onFeedExposed(Long id, ViewGroup container) {
            // 展示出来
            if (requestTimes == null) {
                requestTimes = new ArrayList<>();
            }
            // A repeated exposure of the same id, e.g. 7 a second time, stops here, so only the
            // first one is reported.
            if (requestTimes.contains(id)) {
                return;
            }
            requestTimes.add(id);
            // The id is passed as extra text, e.g. id 42 becomes "42".
            handleShowWithExtra("" + id);
            ZMTNetRequestHelper.reportImpression(ad, logTag);
        }
    }

    // === 回调 --- = 结束
}
