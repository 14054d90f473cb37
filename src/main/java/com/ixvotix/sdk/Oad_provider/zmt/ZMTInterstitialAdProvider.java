/*
 * Shows a full-screen ZMT image ad through an InterstitialAd and relays its events to the worker
 * base class. display() creates the InterstitialAd with its listener and the network callback.
 * loadAd() requests an ad, and the callback hands the first image to the InterstitialAd on the UI
 * thread. The listener reports readiness, shows, closes and clicks; a click also opens the landing
 * page and then dismisses the ad. The request uses netCallback, so display() has to run before
 * loadAd().
 */
package com.ixvotix.sdk.Oad_provider.zmt;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;

import java.util.List;

import unnamed.ad.AdType;
import unnamed.InterstitialAdWorker;
import unnamed.InterstitialAd;
import unnamed.ZMTNetRequestHelper;

public class ZMTInterstitialAdProvider
        extends InterstitialAdWorker {

    private InterstitialAd interstitialAd;
    private ZadAdRes adResponse;
    private NetRequestCb netCallback;

    public ZMTInterstitialAdProvider(Activity activity, String sourceId, String codeName,
                                     BaseZadAdObserver adObserver, IZadAdSign adLoader) {
        super(activity, sourceId, codeName, adObserver, adLoader);
    }

    @Override
    public void display() {
        initInterstitialAd();
    }

    @Override
    public void loadAd() {
        super.loadAd();
        requestInterstitialAd();
    }

    @Override
    public List<BaseZadAdBean> getAdList() {
        // Asking for the list releases the InterstitialAd; no bean list is returned for this ad
        // type.
        if (interstitialAd != null) {
            interstitialAd.release();
        }
        return null;
    }

    // === --- = 私有方法

    private void initInterstitialAd() {
        interstitialAd = new InterstitialAd(
                activityRef.get(),
                new MyObserver());
        // Created here and handed to the request made in requestInterstitialAd.
        netCallback = new NetRequestCb();
    }

    private void requestInterstitialAd() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        ZMTNetRequestHelper.requestAd(activityRef.get(), sourceId, 0, netCallback);
    }
    // === 私有方法 --- = 结束

    // === --- = get set 函数

    @Override
    public AdType getAdSource() {
        return AdType.ZMT;
    }

    // === get set 函数 --- = 结束


    // === --- = 回调

    /**
     * 网络请求回调
     */
    class NetRequestCb implements ZMTNetRequestHelper.ZMTCallback {

        @Override
        public void onAdError(String info) {
            // The info text is passed on unchanged.
            handleRequestFailure(info);
        }

        @Override
        public void onAdLoaded(ZadAdRes zadAdRes) {
            // Stored before the image is shown, because the show and click handlers read its first
            // ad.
            adResponse = zadAdRes;

            // Only the first image of the first material of the first ad is used, with no width or
            // height.
            String imgUrl = zadAdRes.getAds().get(0).getMaterialMetas().get(0).getImageSrcs().get(0);
            final InterstitialAd.ImageData imageData
                    = new InterstitialAd.ImageData(imgUrl);
            // The image is set through runOnUiThread, so the InterstitialAd is updated on the
            // activity's UI thread.
            activityRef.get().runOnUiThread(new Runnable() {
                public void run() {
                    interstitialAd.showImage(imageData);
                }
            });
        }

    }

    class MyObserver implements InterstitialAd.Listener {
        @Override
        public void onAdReady() {
            // 广告加载成功
            onCommonAdReady(0);
        }

        @Override
        public void onAdShow() {
            // 广告已展示
            handleShow();
            ZMTNetRequestHelper.reportImpression(adResponse.getAds().get(0), logTag);
        }

        @Override
        public void onAdClosed() {
            // 广告被关闭
            notifyInterstitialClosed();
        }

        @Override
        public void onAdClicked() {
            // 广告被点击
            ZMTInterstitialAdProvider.this.onAdClicked();
            ZMTNetRequestHelper.reportClick(adResponse.getAds().get(0), logTag);

            int interactionType = adResponse.getAds().get(0)
                    .getMaterialMetas().get(0)
                    .getInteractionType();
            String openUrl = adResponse.getAds().get(0)
                    .getMaterialMetas().get(0)
                    .getLandingUrl();
            ZMTNetRequestHelper.openLandingPage(activityRef.get(), interactionType, openUrl);

            // The ad is dismissed only after the landing page has been opened.
            interstitialAd.dismiss();
        }
    }

    // === 回调 --- = 结束

}
