/*
 * Shows one preview advert chosen by a backend response. initData asks the server which provider
 * and delivery type to use, stores the response, and passes a numeric case to showAdView.
 * showAdView inflates the layout for that case into the root container, rebinds the shared widget
 * fields, and starts the matching request method. Each request callback hands the loaded item to a
 * bind method that fills the title and image, wires click handling, and sends exposure and click
 * reports. The shared fields and the stored response must be set before any request or bind method
 * runs.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.basev2.V2BaseFragment;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.IdentityUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose layout holds one container; every advert view is added to that container at
 * runtime rather than declared in the layout.
 */
public class PreviewImgAdFragment extends V2BaseFragment{
    /**
     * Holds the last backend advert response, assigned in initData's success callback before
     * showAdView runs. Every request method and most callbacks dereference it, so none of them may
     * run before that assignment.
     */
    private AdvertResponse advertResponse = null;
    private FrameLayout adRootContainer;
    /**
     * Only the view inflated for the current case is live; an earlier inflated view stays
     * referenced here after it has been removed from the container.
     */
    private View gdtAdView,ttAdView,otherAdView;
    /**
     * The click and exposure target for the "gdt" SDK layout; it is only assigned in cases 11, 12
     * and 31.
     */
    private LinearLayout gdtRootLayout;
    /**
     * Root of the second layout, used by cases 21, 22 and 41 as the click and creative view for
     * the feed SDK.
     */
    private LinearLayout ttRootLayout;
    /**
     * These widget fields are shared by all layouts and rebound on each showAdView call. A bind
     * method writes to whatever the latest inflation assigned. mediaView, playButton and
     * downloadText are only assigned in cases 11, 12 and 31.
     */
    private TextView title;
    private MediaView mediaView;
    private ImageView thumbImage;
    private Button  playButton;
    private TextView downloadText;

    @Override
    public void initView() {
        // Looks up the container that showAdView fills; mRootView comes from the base fragment and
        // is expected to be inflated already.
        adRootContainer = mRootView.findViewById(R.id.ad_root);
    }

    /**
     * Maps a case number to a layout and a request. Cases 11, 12 and 31 use the video-capable
     * layout, and 21, 22 and 41 the simpler image layout. The widget fields are rebound first,
     * then the view is attached, then the request starts, so the bind methods called from the
     * callbacks find the current views.
     */
    private void showAdView(int providerCode){
        // Clears any earlier advert so only one child is ever shown; without this a second
        // response would stack a new layout over the old one.
        if (adRootContainer != null && adRootContainer.getChildCount() > 0){
            adRootContainer.removeAllViews();
        }
        switch (providerCode){
            case 11:
                 // Inflated with a null parent and then added explicitly, so the container applies
                 // its own default layout params to the new view.
                 gdtAdView = LayoutInflater.from(mContext).inflate(R.layout.layout_preview_ad_gdt,null);
                 gdtRootLayout = gdtAdView.findViewById(R.id.preview_gdt_root);
                 title = gdtAdView.findViewById(R.id.preview_title);
                 mediaView = gdtAdView.findViewById(R.id.item_video_list_native_gdt_media_view);
                 thumbImage = gdtAdView.findViewById(R.id.item_video_list_native_ad_big_image);
                 playButton = gdtAdView.findViewById(R.id.item_video_list_native_ad_btn_play);
                 downloadText = gdtAdView.findViewById(R.id.preview_download);

                 adRootContainer.addView(gdtAdView);
                 // Called only after addView, so the later bind writes into widgets that are
                 // already on screen.
                 requestGDTSDKAdvert();
                break;
            case 12:
                gdtAdView = LayoutInflater.from(mContext).inflate(R.layout.layout_preview_ad_gdt,null);
                gdtRootLayout = gdtAdView.findViewById(R.id.preview_gdt_root);
                title = gdtAdView.findViewById(R.id.preview_title);
                mediaView = gdtAdView.findViewById(R.id.item_video_list_native_gdt_media_view);
                thumbImage = gdtAdView.findViewById(R.id.item_video_list_native_ad_big_image);
                playButton = gdtAdView.findViewById(R.id.item_video_list_native_ad_btn_play);
                downloadText = gdtAdView.findViewById(R.id.preview_download);
                adRootContainer.addView(gdtAdView);
                // Same layout and bindings as case 11, but the ad is fetched through the API path,
                // whose binder shows only the static image.
                requestGDTAPIAdvert();
                break;
            case 21:
                ttAdView = LayoutInflater.from(mContext).inflate(R.layout.layout_preview_ad_toutiao_and_sougou,null);
                ttRootLayout = ttAdView.findViewById(R.id.preview_root);
                thumbImage = ttAdView.findViewById(R.id.item_ad_video_thumb);
                title = ttAdView.findViewById(R.id.item_ad_video_title);
                adRootContainer.addView(ttAdView);
                // Case 21 does not look up mediaView, playButton or downloadText; those fields
                // keep whatever an earlier case assigned.
                requestTTSDKAdvert();
                break;
            case 22:
                ttAdView = LayoutInflater.from(mContext).inflate(R.layout.layout_preview_ad_toutiao_and_sougou,null);
                ttRootLayout = ttAdView.findViewById(R.id.preview_root);
                thumbImage = ttAdView.findViewById(R.id.item_ad_video_thumb);
                title = ttAdView.findViewById(R.id.item_ad_video_title);
                adRootContainer.addView(ttAdView);
                // Uses the same layout as case 21 but loads through the feed API, whose binder
                // attaches its click handling to thumbImage rather than the root layout.
                requestTTAPIAdvert();
                break;
            case 31:
                gdtAdView = LayoutInflater.from(mContext).inflate(R.layout.layout_preview_ad_gdt,null);
                gdtRootLayout = gdtAdView.findViewById(R.id.preview_gdt_root);
                title = gdtAdView.findViewById(R.id.preview_title);
                mediaView = gdtAdView.findViewById(R.id.item_video_list_native_gdt_media_view);
                thumbImage = gdtAdView.findViewById(R.id.item_video_list_native_ad_big_image);
                playButton = gdtAdView.findViewById(R.id.item_video_list_native_ad_btn_play);
                downloadText = gdtAdView.findViewById(R.id.preview_download);
                // Case 31 reuses the "gdt" layout and replaces the provider badge image with a
                // different drawable before attaching it.
                ImageView flag = gdtAdView.findViewById(R.id.item_video_list_native_ad_big_gdt_flag);
                flag.setImageResource(R.drawable.icon_bd_logo);
                adRootContainer.addView(gdtAdView);
                requestBDSDKAdvert();
                break;
            // Inflates the image layout but starts no request, so the view keeps its layout
            // defaults. initData never passes 41.
            case 41:
                otherAdView = LayoutInflater.from(mContext).inflate(R.layout.layout_preview_ad_toutiao_and_sougou,null);
                ttRootLayout = otherAdView.findViewById(R.id.preview_root);
                thumbImage = otherAdView.findViewById(R.id.item_ad_video_thumb);
                title = otherAdView.findViewById(R.id.item_ad_video_title);
                adRootContainer.addView(otherAdView);
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {
        // Starts the backend query; all later work happens inside the success callback, and no
        // failure branch is handled here.
        ApiRequests.requestAdvert(new ApiCallbacks.AdvertCallback() {
            @Override
            public void onSuccess(AdvertResponse response) {
                advertResponse = response;
                // The three checks are independent ifs, but a provider string equals at most one
                // literal, so at most one showAdView call runs. For "gdt" or "toutiao", ad_type
                // "sdk" gives 11 or 21 and any other type gives 12 or 22. "baidu" shows only when
                // the type is "sdk", and any other provider shows nothing.
                if (response.getAdvert().getProvider_code().equals("gdt")) {
                    if (response.getAdvert().getAd_type().equals("sdk")) {
                        showAdView(11);
                    } else {
                        showAdView(12);
                    }
                }
                if (response.getAdvert().getProvider_code().equals("toutiao")) {
                    if (response.getAdvert().getAd_type().equals("sdk")) {
                        showAdView(21);
                    } else {
                        showAdView(22);
                    }
                }
                if (response.getAdvert().getProvider_code().equals("baidu")) {
                    if (response.getAdvert().getAd_type().equals("sdk")) {
                        showAdView(31);
                    }
                }
            }
        });
    }


    /**
     * 请求广点通API广告
     */
    public void requestGDTAPIAdvert(){
        // Requests a click-through native item using bundle id, app id and position id from the
        // stored response. A successful non-null item is tagged and bound; a failure is ignored,
        // so the inflated layout stays without content.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext,
                advertResponse.getAdvert().getAd_bundleld(),
                advertResponse.getAdvert().getAd_appid(),
                advertResponse.getAdvert().getAd_posid(),
                new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem adItem) {
                        if (adItem != null) {
                            // Copies the configured app id onto the item only when it is
                            // non-empty, so an empty config value does not overwrite what the item
                            // already carries. Reports read getAppId later.
                            if (!TextUtils.isEmpty(advertResponse.getAdvert().getAd_appid())){
                                adItem.setAppId(advertResponse.getAdvert().getAd_appid());
                            }
                            bindGdtApiAd(adItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {

                    }
                });
    }

    /**
     * 请求广点通SDK广告
     */
    public void requestGDTSDKAdvert(){
        // Loads one native SDK item for the configured app and position. On success the app id is
        // applied as in the API path, then the item is bound and its title is logged.
        AdLibRegistry.getGuangdianApi().loadNativeAd(mContext,
                advertResponse.getAdvert().getAd_appid(),
                advertResponse.getAdvert().getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd gdtItem) {
                        if (gdtItem != null) {
                            if (!TextUtils.isEmpty(advertResponse.getAdvert().getAd_appid())){
                                gdtItem.setAppId(advertResponse.getAdvert().getAd_appid());
                            }
                            bindGdtSdkAd(gdtItem);
                            Logger.errorWithTag(TAG, "onADReqSuccess: " + gdtItem.getTitle());
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.errorWithTag(TAG, "onADReqSuccess: 失败");
                    }
                });
    }

    /**
     * 请求头条Api广告
     */
    public void requestTTAPIAdvert(){
        // Loads a feed API image ad, passing the fixed values 690 and 388 through unchanged along
        // with the configured app and position ids. A null result is skipped, and failures are
        // only logged.
        AdLibRegistry.getFeedApi().loadAd(mContext,
                advertResponse.getAdvert().getAd_appid(),
                advertResponse.getAdvert().getAd_posid(),
                690,
                388,
                new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd imageAd) {
                        if (imageAd != null ) {
                            bindTtApiAd(imageAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errorMsg);
                    }
                });
    }

    /**
     * 请求头条SDK广告
     */
    public void requestTTSDKAdvert(){
        // The SDK feed load takes the position id and picture mode, not the app id. The app id is
        // attached to the returned item afterwards so the reports carry it.
        AdLibRegistry.getToutiaoApi().loadFeedAd(mContext,
                advertResponse.getAdvert().getAd_posid(),
                advertResponse.getAdvert().getAd_pic_mode(),
                new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd ttItem) {
                        if (ttItem != null) {
                            if (!TextUtils.isEmpty(advertResponse.getAdvert().getAd_appid())){
                                ttItem.setAppId(advertResponse.getAdvert().getAd_appid());
                            }
                            bindTtSdkAd(ttItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {

                    }
                });
    }

    /**
     * 请求百度SDK广告
     */
    public void requestBDSDKAdvert(){
        // Passes page title, content category, content label and user sex held by MyApplication
        // along with the ids. A non-null result is tagged with the app id and bound, and a failure
        // is only logged.
        AdLibRegistry.getBaiduSdk().loadFeedAd(mContext,
                advertResponse.getAdvert().getAd_appid(),
                advertResponse.getAdvert().getAd_posid(),
                MyApplication.getPAGE_TITLE(),
                MyApplication.getCONTENT_CATEGORY(),
                MyApplication.getCONTENT_LABEL(),
                MyApplication.getUSER_SEX(),
                new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(BrandAdItem bdItem) {
                        if (bdItem != null) {
                            if (!TextUtils.isEmpty(advertResponse.getAdvert().getAd_appid())){
                                bdItem.setAppId(advertResponse.getAdvert().getAd_appid());
                            }
                            bindBdSdkAd(bdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.debugWithTag("退出广告", "onADReqFailed() returned: " + errorMsg);

                    }
                });
    }

    /**
     * 广点通SDK广告绑定
     * @param data
     */
    private void bindGdtSdkAd(final GdtVideoAd data){
        // Binds an SDK item into the video-capable layout. Title and image go in first, then the
        // click listeners, download label, exposure view and exposure report, and finally the
        // visibility of video versus image is chosen.
        title.setText(data.getTitle());
        Logger.infoWithTag(TAG, "initGDTSDK: data.getImage_Url() = " + data.getImageUrl());
        Logger.infoWithTag(TAG, "initGDTSDK: thumb = " + (thumbImage == null));
        if (thumbImage != null) {
            // Uses the application context for Glide, so the load is not tied to this fragment's
            // lifecycle; a failed load shows the default drawable.
            Glide.with(MyApplication.getAppContext()).load(data.getImageUrl()).error(R.drawable.ico_image_load_default)
                    .into(thumbImage);
        }
        // Each tap first hands the tapped view to the SDK item with bindClickView, then sends the
        // click report. The same pair is wired on the root layout below, so a tap on either view
        // reports a click.
        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.bindClickView(v);
                AdReportApi.reportAdClick("preview_ad",
                        "gdt_sdk",
                        data.getChannel(),
                        data.getAppId(),
                        data.getAdId(),
                        data.getTitle(),
                        data.getDescription(),
                        data.getSource(),
                        data.getAdType() + "",
                        "广点通",
                        "SDK",
                        data.getImageUrl(),
                        "");
            }
        });
        // The root listener repeats the thumbnail handler. Because the thumbnail sits inside this
        // root and consumes its own clicks, a single tap is handled by only one of the two.
        gdtRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.bindClickView(v);
                AdReportApi.reportAdClick("preview_ad",
                        "gdt_sdk",
                        data.getChannel(),
                        data.getAppId(),
                        data.getAdId(),
                        data.getTitle(),
                        data.getDescription(),
                        data.getSource(),
                        data.getAdType() + "",
                        "广点通",
                        "SDK",
                        data.getImageUrl(),
                        "");
            }
        });

        // The download label depends on isAppAd and getAppStatus. It is set once here and not
        // refreshed when the status changes later.
        bindDownloadButton(data);
        // Registers the root layout with the SDK for its own exposure tracking; the report that
        // follows is sent immediately, whether or not the view is visible yet.
        data.bindExposureView(gdtRootLayout);
        AdReportApi.reportAdExposure("preview_ad",
                "gdt_sdk",
                data.getChannel(),
                data.getAppId(),
                data.getAdId(),
                data.getTitle(),
                data.getDescription(),
                data.getSource(),
                data.getAdType() + "",
                "广点通",
                "SDK",
                data.getImageUrl(),
                "");
        // Only pattern type 2 takes the video path. Everything else
        // falls through to the static image branch.
        if (data.getAdPatternType() == 2) {
            // 广告为视频样式
            if (data.isPlaying()) {
                // A video already playing only needs the media view shown and the image and play
                // button hidden; no new bind or play call is made.
                mediaView.setVisibility(View.VISIBLE);
                thumbImage.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
            } else {
                // 广告没有在播放
                if (IdentityUtils.getNetworkType(mContext).equals("WIFI")) {
                    mediaView.setVisibility(View.VISIBLE);
                    thumbImage.setVisibility(View.GONE);
                    data.bindMediaView(mediaView, true);
                    data.play();
                } else {
                    mediaView.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    thumbImage.setVisibility(View.VISIBLE);
                    // 显示大图模式
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // setAlpha exists only from Honeycomb, hence the version guard. It
                        // slightly dims the thumbnail behind the play button.
                        thumbImage.setAlpha(0.85f);
                    }
                    // A tap swaps the image for the media view, binds and starts the video, and
                    // turns sound on; the automatic path above does not call setVolumeOn.
                    playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mediaView.setVisibility(View.VISIBLE);
                            thumbImage.setVisibility(View.GONE);
                            playButton.setVisibility(View.GONE);
                            data.bindMediaView(mediaView, true);
                            data.play();
                            data.setVolumeOn(true);
                        }
                    });
                }
                // The listener is attached only when the video is not already playing, and it only
                // logs events; reporting is done by the click and exposure calls above.
                data.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADClicked() {
                        Logger.infoWithTag("广点通广告1", "onADButtonClicked");
                    }

                    @Override
                    public void onADError(AdError error) {
                        Logger.infoWithTag("广点通广告1", String.format("onVideoError, errorCode: %d, errorMsg: %s",
                                error.getErrorCode(), error.getErrorMsg()));
                    }

                    @Override
                    public void onADExposed() {
                        Logger.infoWithTag("广点通广告1", "onADExposed ");
                    }

                    @Override
                    public void onADStatusChanged() {
                        Logger.infoWithTag("广点通广告1", "onADStatusChanged ");
                    }
                });
            }
        } else {
            // 非视频广告类型的处理方式
            thumbImage.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * 广点通API广告绑定
     * @param adData
     */
    private void bindGdtApiAd(final NativeAdItem adData){
        // Binds an API item as a static image only. The exposure is sent to the item's own
        // reportShow and to the app's report, and clicks are reported the same two ways.
        title.setText(adData.getTitle());
        if (thumbImage != null) {
            Glide.with(MyApplication.getAppContext()).load(adData.getImageUrl()).error(R.drawable.ico_image_load_default)
                    .into(thumbImage);
        }
        thumbImage.setVisibility(View.VISIBLE);
        mediaView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        // The item is passed to its own reportShow as the argument; the shown code supplies the
        // same object twice.
        adData.reportShow(adData);
        AdReportApi.reportAdExposure("preview_ad",
                "gdt_api",
                adData.getChannel(),
                adData.getAppId(),
                adData.getAdId(),
                adData.getTitle(),
                adData.getDescription(),
                adData.getSource(),
                adData.getAdType() + "",
                "广点通",
                "API",
                adData.getImageUrl(),
                "");
        // Only the thumbnail is clickable here; taps elsewhere on the layout are not reported.
        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adData != null) {
                    adData.reportClick(adData, v);
                    AdReportApi.reportAdClick("preview_ad",
                            "gdt_api",
                            adData.getChannel(),
                            adData.getAppId(),
                            adData.getAdId(),
                            adData.getTitle(),
                            adData.getDescription(),
                            adData.getSource(),
                            adData.getAdType() + "",
                            "广点通",
                            "API",
                            adData.getImageUrl(),
                            "");
                }
            }
        });
    }

    /**
     * 头条SDK广告绑定
     * @param data
     */
    private void bindTtSdkAd(final TtNativeAd data){
        // Concatenating with "" turns a null title into the text "null" rather than failing inside
        // setText.
        title.setText("" + data.getTitle());
        if (thumbImage != null) {
            Glide.with(MyApplication.getAppContext()).load(data.getImageUrl()).error(R.drawable.ico_image_load_default)
                    .into(thumbImage);
        }
        // The root layout is passed as the container, the click view and the creative view. The
        // SDK then decides whether a tap counts as an ordinary click or a creative click.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(ttRootLayout);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(ttRootLayout);
        // All reporting for this type runs from SDK callbacks: both click kinds send the click
        // report, and onAdShow sends the exposure report, so exposure is counted when the SDK sees
        // the ad shown, not when it is bound.
        data.registerViewForInteraction(ttRootLayout, clickViews, creativeViews,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "video-onAdClicked: =" + ad.getInteractionType());
                        // 统一点击上报
                        AdReportApi.reportAdClick("preview_ad",
                                "tt_sdk",
                                data.getChannel(),
                                data.getAppId(),
                                data.getAdId(),
                                data.getTitle(),
                                data.getDescription(),
                                data.getSource(),
                                data.getAdType() + "",
                                "头条",
                                "SDK",
                                data.getImageUrl(),
                                "");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "video-onAdCreativeClick: ");
                        // 统一点击上报
                        AdReportApi.reportAdClick("preview_ad",
                                "tt_sdk",
                                data.getChannel(),
                                data.getAppId(),
                                data.getAdId(),
                                data.getTitle(),
                                data.getDescription(),
                                data.getSource(),
                                data.getAdType() + "",
                                "头条",
                                "SDK",
                                data.getImageUrl(),
                                "");
                        // Only a creative click on an ad whose interaction type is download shows
                        // the start-download toast; an ordinary click never does.
                        if (ad != null && ad.getInteractionType() == TTAdConstant
                                .INTERACTION_TYPE_DOWNLOAD) {
                            DeviceUtils2.showToast("开始下载");
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "video-onAdShow: ");
                        AdReportApi.reportAdExposure("preview_ad",
                                "tt_sdk",
                                data.getChannel(),
                                data.getAppId(),
                                data.getAdId(),
                                data.getTitle(),
                                data.getDescription(),
                                data.getSource(),
                                data.getAdType() + "",
                                "头条",
                                "SDK",
                                data.getImageUrl(),
                                "");
                    }
                });
    }

    /**
     * 头条API广告绑定
     * @param imageAd
     */
    private void bindTtApiAd(final ImageAd imageAd){
        // Binds a feed API ad. Exposure is reported at once through both the ad's onAdShow and the
        // app report, and the click handler is registered on the thumbnail.
        title.setText("" + imageAd.getTitle());
        if (thumbImage != null) {
            Glide.with(MyApplication.getAppContext()).load(imageAd.getImageUrl()).error(R.drawable.ico_image_load_default)
                    .into(thumbImage);
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(ttRootLayout);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(ttRootLayout);
        // Notifies the ad object of the show before the app-level exposure report, so both count
        // the same moment.
        imageAd.onAdShow();
        AdReportApi.reportAdExposure("preview_ad",
                "tt_api",
                imageAd.getChannel(),
                imageAd.getAppId(),
                imageAd.getAdId(),
                imageAd.getTitle(),
                imageAd.getDescription(),
                imageAd.getSource(),
                imageAd.getAdType() + "",
                "头条",
                "API",
                imageAd.getImageUrl(),
                "");
        // The click report reads fields from the ad handed to the callback rather than the
        // captured imageAd.
        imageAd.registerInteraction(imageAd, thumbImage, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd ad) {
                // 统一点击行为上报
                AdReportApi.reportAdClick("preview_ad",
                        "tt_api",
                        ad.getChannel(),
                        ad.getAppId(),
                        ad.getAdId(),
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getSource(),
                        ad.getAdType() + "",
                        "头条",
                        "API",
                        ad.getImageUrl(),
                        "");
            }
        });
    }

    /**
     * 百度SDK广告绑定
     * @param adData
     */
    public void bindBdSdkAd(final BrandAdItem adData){
        // Binds the "baidu" SDK item into the video-capable layout, showing only its image. Unlike
        // the other binders, it sends the brand name as the last report field.
        title.setText("" + adData.getTitle());
        Logger.infoWithTag(TAG, "initBAIDUSDK: adData.getImage_Url() = " + adData.getImageUrl());
        Logger.infoWithTag(TAG, "initBAIDUSDK: thumb = " + thumbImage);
        if (thumbImage != null) {
            thumbImage.setVisibility(View.VISIBLE);
            // asBitmap makes Glide decode the URL as a single still bitmap, so animated images
            // show only one frame.
            Glide.with(MyApplication.getAppContext()).load(adData.getImageUrl()).asBitmap()
                    .error(R.drawable.ico_image_load_default).into(thumbImage);
        }
        // The impression is recorded on the thumbnail view before the app-level exposure report is
        // sent.
        adData.recordImpression(thumbImage);
        AdReportApi.reportAdExposure("preview_ad",
                "bd_sdk",
                adData.getChannel(),
                adData.getAppId(),
                adData.getAdId(),
                adData.getTitle(),
                adData.getDescription(),
                adData.getSource(),
                adData.getAdType() + "",
                "百度",
                "SDK",
                adData.getImageUrl(),
                adData.getBrandName());
        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adData.handleClick(v) runs before the click report, in the same order as the gdt SDK click
                // handlers.
                adData.handleClick(v);
                // 统一行为点击上报
                AdReportApi.reportAdClick("preview_ad",
                        "bd_sdk",
                        adData.getChannel(),
                        adData.getAppId(),
                        adData.getAdId(),
                        adData.getTitle(),
                        adData.getDescription(),
                        adData.getSource(),
                        adData.getAdType() + "",
                        "百度",
                        "SDK",
                        adData.getImageUrl(),
                        adData.getBrandName());
            }
        });
    }

    /**
     * 广点通操作显示UI
     * @param gdtItem
     */
    private void bindDownloadButton(final GdtVideoAd gdtItem) {
        // When isAppAd() returns false, the label is always 浏览, whatever the status.
        if (!gdtItem.isAppAd()) {
            downloadText.setText("浏览");
        } else {
            // Maps the SDK app status to a label; unlisted values such as 3 fall back to "浏览". For
            // status 4 with a progress of 37, the text becomes "37%".
            int status = gdtItem.getAppStatus();
            switch (status) {
                case 0: // 立即下载
                    downloadText.setText("立即下载");
                    break;
                case 1: // 启动
                    downloadText.setText("启动");
                    break;
                case 2: // 更新
                    downloadText.setText("更新");
                    break;
                case 4: // 下载中，显示进度
                    downloadText.setText(gdtItem.getProgress() + "%");
                    break;
                case 8: // 安装
                    downloadText.setText("安装");
                    break;
                case 16: // 下载失败
                    downloadText.setText("下载失败，重新下载");
                    break;
                default:
                    downloadText.setText("浏览");
                    break;
            }
        }
    }

    /**
     * Plain factory with no arguments; all configuration comes later from the backend response in
     * initData.
     */
    public static PreviewImgAdFragment newInstance() {
        PreviewImgAdFragment previewImgAdFragment = new PreviewImgAdFragment();
        return previewImgAdFragment;
    }

    @Override
    public int resLayoutId() {
        // Supplies the layout that the base fragment inflates; it must contain the ad_root
        // container that initView looks up.
        return R.layout.fragment_previewimg_ad;
    }
}
