/*
 * Loads a single-image banner from the ZMT ad network and passes the banner view's events back to
 * the worker base class. display() builds the BannerAdView, its listener and the network callback,
 * then wraps the view in an inflated container that becomes the only ad bean. loadAd() then sends
 * the request, and the callback pushes the first image into the view on the UI thread. The view's
 * listener turns readiness, shows and clicks into base-class notifications and ZMT reports.
 * netCallback and bannerView are created in display(), so display() must run before loadAd().
 */
package com.ixvotix.sdk.Oad_provider.zmt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;
import com.ixvotix.sdk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ad.AdType;
import unnamed.BannerAdView;
import unnamed.BannerAdWorker;
import unnamed.ZMTNetRequestHelper;

public class ZMTBannerAdProvider
        extends BannerAdWorker {

    /**
     * Created in display(); onAdLoaded posts the image to it, so it has to exist before a response
     * arrives.
     */
    private BannerAdView bannerView;
    /**
     * Set only after a response passes the checks in onAdLoaded; the click and impression reports
     * read its first ad.
     */
    private ZadAdRes adResponse;
    private NetRequestCb netCallback;

    public ZMTBannerAdProvider(Activity activity, String sourceId, String codeName,
                               BaseZadAdObserver adObserver, IZadAdSign adLoader) {
        super(activity, sourceId, codeName, adObserver, adLoader);
    }

    @Override
    public void loadAd() {
        // The base loadAd runs first, then the ZMT request is sent.
        super.loadAd();
        requestBannerAd();
    }

    @Override
    public void display() {
        // Only builds the view and the list; the image shown in the view comes from the request
        // that loadAd starts.
        initBannerView();
    }

    @Override
    public List<BaseZadAdBean> getAdList() {
        // The show and the impression are reported by the view listener when the banner shows.
        return super.getAdList();
    }


    // === --- = 私有方法

    private void initBannerView() {
        // requestAd receives this object, so display() has to come before loadAd() for the request
        // to have a callback.
        netCallback = new NetRequestCb();
        MyBannerViewListener mySplashViewListener = new MyBannerViewListener();
        bannerView = new BannerAdView(activityRef.get(), mySplashViewListener);

        // A fresh list holding one bean: the inflated container with the banner view inside.
        adList = new ArrayList<>();
        adList.add(new BaseZadAdBean(buildBannerContainer(bannerView)));
    }

    private void requestBannerAd() {
        // With no live activity, no request is sent and no failure is reported.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        // The result comes back through NetRequestCb, not as a return value.
        ZMTNetRequestHelper.requestAd(activityRef.get(), sourceId, 0, netCallback);
    }
    // === 私有方法 --- = 结束

    // === --- = get set 函数

    @Override
    public AdType getAdSource() {
        return AdType.ZMT;
    }

    // === get set 函数 --- = 结束

    // 回调

    /**
     * 网络请求回调
     */
    class NetRequestCb implements ZMTNetRequestHelper.ZMTCallback {

        @Override
        public void onAdError(String info) {
            // The info text is appended right after "net error" with no separator, e.g. "timeout"
            // gives "net errortimeout".
            handleRequestFailure("net error" + info);
        }

        @Override
        public void onAdLoaded(ZadAdRes zadAdRes) {
            // Only the first ad's first material and first image are read; a response missing any
            // of them is reported as a failure.
            if (zadAdRes == null || zadAdRes.getAds() == null || zadAdRes.getAds().isEmpty()
                    || zadAdRes.getAds().get(0).getMaterialMetas() == null
                    || zadAdRes.getAds().get(0).getMaterialMetas().isEmpty()
                    || zadAdRes.getAds().get(0).getMaterialMetas().get(0).getImageSrcs() == null
                    || zadAdRes.getAds().get(0).getMaterialMetas().get(0).getImageSrcs().isEmpty()) {
                handleRequestFailure("no ad data");
                return;
            }
            // Stored before the view is updated, so the click and show handlers later read this
            // same response.
            adResponse = zadAdRes;

            String imgUrl = zadAdRes.getAds().get(0).getMaterialMetas().get(0).getImageSrcs().get(0);
            // Width and height travel with the URL in ImageData, so the view gets the material's
            // declared size.
            int width = zadAdRes.getAds().get(0).getMaterialMetas().get(0).getMaterialWidth();
            int height = zadAdRes.getAds().get(0).getMaterialMetas().get(0).getMaterialHeight();
            final BannerAdView.ImageData imageData
                    = new BannerAdView.ImageData(imgUrl, width, height);
            // The image is set through runOnUiThread, so the view is touched only on the
            // activity's UI thread, whatever thread delivered the callback.
            activityRef.get().runOnUiThread(new Runnable() {
                public void run() {
                    bannerView.showImage(imageData);
                }
            });

        }

    }

    /**
     * Banner 广告回调
     */
    class MyBannerViewListener implements BannerAdView.Listener {

        @Override
        public void onAdReady() {
            // 广告加载成功
            onCommonAdReady(1);
        }

        @Override
        public void onAdClicked() {
            // 广告被点击
            ZMTBannerAdProvider.this.onAdClicked();
            // adResponse is assigned before showImage is posted, so by the time of a click it
            // holds the ad being displayed.
            ZMTNetRequestHelper.reportClick(adResponse.getAds().get(0), logTag);

            int interactionType = adResponse.getAds().get(0)
                    .getMaterialMetas().get(0)
                    .getInteractionType();
            String openUrl = adResponse.getAds().get(0)
                    .getMaterialMetas().get(0)
                    .getLandingUrl();
            // The interaction type and landing URL both come from the first material of the first
            // ad.
            ZMTNetRequestHelper.openLandingPage(activityRef.get(), interactionType, openUrl);
        }

        @Override
        public void onAdShow() {
            // 广告已展示
            // The banner shows again on every attach; like the show, its impression is reported
            // once.
            boolean firstShow = !shownSourceIds.contains(sourceId);
            // firstShow is read before handleShow(), so the check reflects the state from before
            // this show.
            handleShow();
            if (firstShow && adResponse != null) {
                ZMTNetRequestHelper.reportImpression(adResponse.getAds().get(0), logTag);
            }
        }
    }

    // === 回调 ---


    private View buildBannerContainer(View stub) {
        // Inflated with a null parent, so no parent's layout params are applied to the root.
        View adContainer = LayoutInflater.from(activityRef.get()).inflate(
                R.layout.collect_view_banner_package_empty
                , null);
        FrameLayout container = adContainer.findViewById(R.id.ad_container);

        View userRb = adContainer.findViewById(R.id.ad_rb);
        // The ad_rb view is made visible on every banner container.
        userRb.setVisibility(View.VISIBLE);

        // Clearing first leaves the banner view as the container's only child.
        container.removeAllViews();
        // The banner takes the full width and wraps its height.
        container.addView(stub, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return adContainer;
    }

}
