/*
 * Loads one splash ad from the ZMT network and hands a wrapped view of it to the host. loadAd runs
 * the base load and then requestSplash, which asks ZMTNetRequestHelper for an ad and answers
 * through netCallback. NetRequestCb.onAdLoaded builds a SplashView with splashObserver and any
 * view recorded by onClick, keeps the response, and loads the first image on the UI thread.
 * MyObserver then relays view events. onViewReady fills adList and signals readiness, onShown
 * reports the impression, and onClicked reports the click and opens the landing page. Both
 * callback objects are created by initCallbacks, which display runs, and are shared as fields.
 */
package com.ixvotix.sdk.Oad_provider.zmt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadSplashAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;
import com.ixvotix.sdk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ad.AdType;
import unnamed.SplashAd2;
import unnamed.SplashView;
import unnamed.ZMTNetRequestHelper;

/**
 * 开屏广告
 */
public class ZMTSplashAdProvider extends SplashAd2 {
    /**
     * Created anew in each onAdLoaded; onViewReady wraps its getView result for adList.
     */
    private SplashView splashView;
    /**
     * Stays null until initCallbacks runs from display; onAdLoaded passes whatever value it holds
     * to the new SplashView.
     */
    private ZMTSplashAdProvider.MyObserver splashObserver;
    /**
     * Set by initCallbacks; requestSplash passes its current value, so a request made before
     * display carries null.
     */
    private ZMTSplashAdProvider.NetRequestCb netCallback;
    /**
     * Kept from onAdLoaded; onClicked and onShown read the ad at index 0 from it.
     */
    private ZadAdRes adResponse;
    /**
     * Recorded by onClick and given to the SplashView built in onAdLoaded, so it only reaches
     * views built after onClick.
     */
    private View customView;

    public ZMTSplashAdProvider(Activity activity, String posId, String source, BaseZadAdObserver observer, IZadAdSign signer) {
        super(activity, posId, source, observer, signer);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // The base class load runs first, then the network request starts.
        this.requestSplash();
    }

    @Override
    public void display() {
        // Only creates the callback objects; no view is attached here.
        this.initCallbacks();
    }

    @Override
    public List<BaseZadAdBean> getAdList() {
        // Impressions are reported once, when the splash view is shown.
        return this.adList;
    }

    @Override
    public void onClick(View view) {
        // Stores the given view for the next SplashView rather than acting on a click.
        this.customView = view;
    }

    private void initCallbacks() {
        // Callbacks are created only while the activity is alive; otherwise the fields keep their
        // previous values.
        if (this.activityRef != null && this.activityRef.get() != null) {
            this.netCallback = new ZMTSplashAdProvider.NetRequestCb();
            this.splashObserver = new ZMTSplashAdProvider.MyObserver();
        }
    }

    @Override
    public AdType getAdSource() {
        return AdType.ZMT;
    }

    private void requestSplash() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            ZMTNetRequestHelper.requestAd(this.activityRef.get(), this.sourceId, 0, this.netCallback);
        }
    }

    // Wraps the ad view in a full-screen container that shows the ad label
    private View wrapInFullContainer(View custom) {
        // Inflated with a null parent, so the returned decor becomes the ad view that the host
        // places itself.
        View decor = LayoutInflater.from(this.activityRef.get()).inflate(R.layout.collect_view_full_package_empty, null);
        FrameLayout container = (FrameLayout)decor.findViewById(R.id.full_container);
        decor.findViewById(R.id.ad_lb).setVisibility(View.VISIBLE);
        // Placeholder children are cleared, so the container holds only the ad view, filling it.
        container.removeAllViews();
        container.addView(custom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return decor;
    }

    @Override
    public void onRetryTimeout() {
    }

    class MyObserver implements SplashView.SplashViewListener {
        MyObserver() {
        }

        @Override
        public void onLoadFailed() {
            // A failed image load is reported through the same failure path as a network error.
            ZMTSplashAdProvider.this.handleRequestFailure("load img error");
        }

        @Override
        public void onViewReady() {
            // A fresh list each time, so adList holds exactly one bean wrapping the full-screen
            // container.
            ZMTSplashAdProvider.this.adList = new ArrayList<>();
            ZMTSplashAdProvider.this.adList.add(new BaseZadAdBean(ZMTSplashAdProvider.this.wrapInFullContainer(ZMTSplashAdProvider.this.splashView.getView())));
            if (ZMTSplashAdProvider.this.adObserver != null) {
                ZMTSplashAdProvider.this.adObserver.onViewReady("source=" + ZMTSplashAdProvider.this.getAdSource());
            }

            ZMTSplashAdProvider.this.onCommonAdReady(1);
        }

        @Override
        public void onClicked() {
            // The click is reported first; interaction type and landing URL come from the first
            // material of the first ad.
            ZMTNetRequestHelper.reportClick(ZMTSplashAdProvider.this.adResponse.getAds().get(0), ZMTSplashAdProvider.this.logTag);
            int interactionType = ZMTSplashAdProvider.this.adResponse.getAds().get(0).getMaterialMetas().get(0).getInteractionType();
            String landingUrl = ZMTSplashAdProvider.this.adResponse.getAds().get(0).getMaterialMetas().get(0).getLandingUrl();
            ZMTNetRequestHelper.openLandingPage(ZMTSplashAdProvider.this.activityRef.get(), interactionType, landingUrl);
            ZMTSplashAdProvider.this.onAdClicked();
        }

        @Override
        public void onShown() {
            // The base class records the show before the impression is reported to the network.
            ZMTSplashAdProvider.this.handleShow();
            ZMTNetRequestHelper.reportImpression(ZMTSplashAdProvider.this.adResponse.getAds().get(0), ZMTSplashAdProvider.this.logTag);
        }

        @Override
        public void onCountdown(int currentSeconds) {
            if (ZMTSplashAdProvider.this.adObserver != null) {
                ZMTSplashAdProvider.this.adObserver.onCountdownChange(currentSeconds);
            }
        }

        @Override
        public void onDismissed() {
            ZMTSplashAdProvider.this.dismiss();
        }
    }

    class NetRequestCb implements ZMTNetRequestHelper.ZMTCallback {
        NetRequestCb() {
        }

        @Override
        public void onAdError(String errorDetail) {
            ZMTSplashAdProvider.this.handleRequestFailure(errorDetail);
        }

        @Override
        public void onAdLoaded(ZadAdRes response) {
            // The activity is looked up once; if it is gone, the response is dropped and
            // adResponse keeps its old value.
            final Activity activity = ZMTSplashAdProvider.this.activityRef.get();
            if (activity == null) {
                return;
            }
            ZMTSplashAdProvider.this.splashView = new SplashView(activity, ZMTSplashAdProvider.this.splashObserver);
            if (ZMTSplashAdProvider.this.splashView != null) {
                ZMTSplashAdProvider.this.splashView.setCustomView(ZMTSplashAdProvider.this.customView);
            }

            // Stored before the image load so that the observer callbacks can read it.
            ZMTSplashAdProvider.this.adResponse = response;
            // Needs at least one ad, material and image source; an empty list throws
            // IndexOutOfBoundsException here.
            final String imageSrc = ZMTSplashAdProvider.this.adResponse.getAds().get(0).getMaterialMetas().get(0).getImageSrcs().get(0);
            // runOnUiThread runs the load directly if already on the main thread, and otherwise
            // posts it there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ZMTSplashAdProvider.this.splashView.loadImage(new SplashView.ImageSource(imageSrc));
                }
            });
        }
    }
}
