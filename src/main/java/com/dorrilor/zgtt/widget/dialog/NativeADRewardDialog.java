/*
 * Shows a centered, transparent, non-cancelable dialog that displays one ad and plays a sound,
 * then closes itself after about four seconds. onCreate reads the AdvertEntity from the
 * "rewardADBean" argument and picks a request method from its provider code and ad type. Each
 * success callback fills either the image view or the content frame that onCreateDialog binds, and
 * may keep the loaded item in a matching field. onClick repeats the same provider and type test,
 * so it reports the click for that same item. A CountDownTimer and a delayed handler post both
 * dismiss the dialog, and onDestroy cancels the timer, drops the ad items, calls
 * AdLibRegistry.destroyAll and releases the player.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 激励广告弹窗，播放音效，自动关闭
 */
public class NativeADRewardDialog extends DialogFragment implements View.OnClickListener {

    private final String TAG = "NativeRewardDialog";
    private Context mContext;
    private Activity mActivity;

    private int mShowType = 1;  // 1 使用PopupAnimation，其他使用OtherPopupAnimation
    private ImageView mRewardADImage;
    private FrameLayout mRewardADContent;
    private TextView mRewardADCloseTime;
    private TextView mRewardADClose;
    /**
     * Assigned in onCreateDialog, read by onActivityCreated to decide whether the base class
     * should show a dialog, and cleared in onDestroy.
     */
    private Dialog dialog = null;
    /**
     * Created in onCreateDialog from a raw resource and kept null when the sound preference is
     * off. It is paused in onPause, stopped in onStop and released in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;

    private AdvertEntity mAdBean = null;            //广告

    /**
     * Each field is set only by the success callback of the matching provider and type. The
     * express and "kuaishou" paths set none of them, so onClick has nothing to report for those
     * ads.
     */
    private GdtVideoAd mGDTData = null;
    private NativeAdItem mGDTApiData = null;
    private TtNativeAd mTTData = null;
    private ImageAd mTTApiData = null;
    private BrandAdItem mBDData = null;

    /**
     * 广告自动关闭倒计时
     */
    private CountDownTimer adCloseTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mRewardADClose != null) {
                // Dividing by 1000 truncates, so a tick with 3999 ms left shows "3 | 立即关闭". With a 4000 ms
                // span and 1000 ms interval the label counts down from about 3 or 4.
                mRewardADClose.setText(millisUntilFinished / 1000 + " | 立即关闭");
            }
        }

        // Fires about 4000 ms after start() in onCreateDialog. dismissAllowingStateLoss commits
        // even after the host's state has been saved, where a plain dismiss would throw.
        @Override
        public void onFinish() {
            if (mRewardADClose != null) {
                mRewardADClose.setText("立即关闭");
            }
            dismissAllowingStateLoss();
        }
    };

    /**
     * The framework re-creates fragments through a public no-argument constructor, so the ad data
     * reaches this class only through the arguments Bundle read in onCreate.
     */
    public NativeADRewardDialog() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.errorWithTag(TAG, "dialog == null ? :" + (getDialog() == null));
        Logger.errorWithTag(TAG, "getActivity == null ? :" + (getActivity() == null));
        // onCreateDialog assigns dialog before this point. If it is still null, or there is no
        // activity, setShowsDialog(false) is called before super, so the base class does not try
        // to attach and show a dialog that is not there.
        if (dialog == null || getActivity() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the host context is not an Activity. mActivity is
        // later passed to MediaPlayer.create in onCreateDialog.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            //传入的广告数据
            mAdBean = (AdvertEntity) bundle.getSerializable("rewardADBean");

            // "gdt" and "toutiao" choose the SDK or API loader by whether ad_type is "sdk".
            // "baidu" loads only for "sdk", and the three express and feed codes ignore ad_type.
            // An unmatched code loads nothing, so the empty layout shows until the auto-close. The
            // requests start here, before onCreateDialog binds the views, which is why most
            // callbacks null-check them.
            if (mAdBean != null && getContext() != null) {
                if (mAdBean.getProvider_code().equals("gdt")) {
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestGDTSDKData(getContext(), mAdBean);
                    } else {
                        requestGDTApiData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("toutiao")) {
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestTTSDKData(getContext(), mAdBean);
                    } else {
                        requestTTApiData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("baidu")) {
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestBDSDKData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("gdt_express")) {
                    requestGDTSDKExpressData(getContext(), mAdBean);
                } else if (mAdBean.getProvider_code().equals("kuaishou")) {
                    requestKSExpressAdvert(getContext(), mAdBean);
                } else if (mAdBean.getProvider_code().equals("tt_express")) {
                    requestTTSDKExpressData(mAdBean);
                }
            }
        }
    }


    /**
     * 请求百度sdk
     */
    private void requestBDSDKData(Context context, AdvertEntity bean) {
        // The app id and position id are turned into strings with + "", so a null value becomes
        // the text "null". The page and content fields come from MyApplication.
        AdLibRegistry.getBaiduSdk().loadFeedAd(context, bean.getAd_appid() + "", bean.getAd_posid() + "",
                MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
                MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(BrandAdItem bdItems) {
                        // If the image view is not bound, the result is dropped and mBDData stays
                        // null, so a later click in onClick reports nothing.
                        if (mRewardADImage != null && bdItems != null) {
                            mBDData = bdItems;
                            // Glide is bound to the application context, not to this fragment. The
                            // load is therefore not cancelled with the fragment's lifecycle. The
                            // default icon shows both while loading and on error.
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext())
                                    .load(bdItems.getImageUrl())
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .error(R.drawable.ico_image_load_default)
                                    .into(mRewardADImage);
                            // The impression is recorded as soon as the load is started, not when
                            // the image finishes drawing.
                            bdItems.recordImpression(mRewardADImage);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
    }

    /**
     * 请求穿山Express
     */
    private void requestTTSDKExpressData(final AdvertEntity mAdBean) {
        // Asks the loader for one ad with width 200 and height 0.
        int width = 200;
        int height = 0;
        AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, height, 1, mAdBean.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
            @Override
            public void onADReqSuccess(List<ExpressAdWrapper> expressAdWrappers) {
                // A null or empty list leaves the frame as it is.
                if (expressAdWrappers == null || expressAdWrappers.size() <= 0) {
                    return;
                }
                // The frame is cleared first so this express view is its only child. render() runs
                // after addView, once the view is attached to the frame.
                mRewardADContent.removeAllViews();
                // The request count is 1, so only the first wrapper is used.
                TTNativeExpressAd ad = expressAdWrappers.get(0).getExpressAd();
                View adView = ad.getExpressAdView();
                mRewardADContent.addView(adView);
                ad.render();
            }

            @Override
            public void onADReqFailed(String errMsg) {

            }

            @Override
            public void onADError(List<ExpressAdWrapper> ads, String errMsg) {

            }

            @Override
            public void onADStatusChanged(List<ExpressAdWrapper> ads) {

            }
        });
    }


    /**
     * 请求广点通Express
     */
    private void requestGDTSDKExpressData(Context context, AdvertEntity bean) {
        // Requests a full-width view whose height is set automatically.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH,
                ADSize.AUTO_HEIGHT);
        AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, bean.getAd_appid(), bean.getAd_posid(), 1,
                new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                    @Override
                    public void onADReqSuccess(List<GdtExpressAd> datas) {
                        // Only the first returned ad is shown.
                        if (datas.size() > 0) {
                            NativeExpressADView adView = datas.get(0).getExpressView();
                            // If that same view is already the frame's first child, nothing is
                            // redone, so a repeated success callback does not remove, re-add or
                            // re-render it.
                            if (mRewardADContent.getChildCount() > 0
                                    && mRewardADContent.getChildAt(0) == adView) {
                                return;
                            } else {
                                if (mRewardADContent.getChildCount() > 0) {
                                    mRewardADContent.removeAllViews();
                                }
                                // A View can have only one parent, and addView throws
                                // IllegalStateException for a view that still has one. Detaching
                                // it from any earlier parent first lets it move into this frame.
                                if (adView.getParent() != null) {
                                    ((ViewGroup) adView.getParent()).removeView(adView);
                                }
                                mRewardADContent.addView(adView);
                                // render() is called only after the view is in the frame.
                                adView.render();
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                    }

                    @Override
                    public void onADError(List<GdtExpressAd> ads, String errMsg) {

                    }

                    @Override
                    public void onADStatusChanged(List<GdtExpressAd> ads) {
                    }

                    @Override
                    public void onADShow(List<GdtExpressAd> ads) {

                    }

                    @Override
                    public void onADClick(List<GdtExpressAd> ads) {

                    }
                });
    }


    /**
     * 请求快手Express
     */
    public void requestKSExpressAdvert(Context context, final AdvertEntity advert) {

        // This report is uploaded before the request, with click count 0 and no event. The
        // callbacks upload a second report for the same position, with event "adpull_req_success"
        // or "adpull_req_failed".
        final AdvPullReport advPullReport = new AdvPullReport();            // 上报数据
        advPullReport.setAdvpositionid(advert.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("native_ad_reawrd");
        advPullReport.setAd_type_name("kuaishou");
        advPullReport.setAdname("快手信息流");
        advPullReport.setAds_name("快手");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);
        // The upload happens whatever the outcome of the request below, so every call here counts
        // one pull.
        AdReportApi.uploadAdvPullReport(advPullReport);


        ADSize adSize = new ADSize(ADSize.FULL_WIDTH,
                ADSize.AUTO_HEIGHT);
        // This path uses getAdSdkApi and the same full-width, auto-height size as the express
        // request.
        AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, advert.getAd_appid(),
                advert.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                    @Override
                    public void onADReqSuccess(List<KsFeedAdHolder> datas) {

                        // The success report differs from the failure one only in its event and in
                        // taking its click count from MyApplication.getADClickCountKS_MB().
                        AdvPullReport advPullReport = new AdvPullReport();            // 上报数据
                        advPullReport.setAdvpositionid(advert.getAd_posid());
                        advPullReport.setPullNum(1);
                        advPullReport.setAdvpositionid(advert.getAd_posid());
                        advPullReport.setImporttype("native_ad_reawrd");
                        advPullReport.setAd_type_name("kuaishou");
                        advPullReport.setAdname("快手信息流");
                        advPullReport.setAds_name("快手");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_success");
                        advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(advPullReport);


                        // Only the first feed ad is shown. getFeedView(mContext) is called for the
                        // parent check, the removal and the add, and these steps expect it to hand
                        // back the same view each time.
                        if (datas.size() > 0) {
                            KsFeedAd adView = datas.get(0).getFeedAd();
                            if (mRewardADContent.getChildCount() > 0 && mRewardADContent.getChildAt(0) == adView) {
                                return;
                            } else {
                                if (mRewardADContent.getChildCount() > 0) {
                                    mRewardADContent.removeAllViews();
                                }
                                // As in the express path, the view is detached from any earlier
                                // parent before it is added here.
                                if (adView.getFeedView(mContext).getParent() != null) {
                                    ((ViewGroup) adView.getFeedView(mContext).getParent()).
                                            removeView(adView.getFeedView(mContext));
                                }
                                mRewardADContent.addView(adView.getFeedView(mContext));
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        // On failure the report carries the event "adpull_req_failed" and click
                        // count 0, and nothing is added to the frame.
                        AdvPullReport advPullReport = new AdvPullReport();            // 上报数据
                        advPullReport.setAdvpositionid(advert.getAd_posid());
                        advPullReport.setPullNum(1);
                        advPullReport.setImporttype("native_ad_reawrd");
                        advPullReport.setAd_type_name("kuaishou");
                        advPullReport.setAdname("快手信息流");
                        advPullReport.setAds_name("快手");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_failed");
                        advPullReport.setClickcount(0);
                        AdReportApi.uploadAdvPullReport(advPullReport);
                    }
                });
    }


    /**
     * sdk请求广点通
     */
    private void requestGDTSDKData(Context context, AdvertEntity bean) {
        // On success the creative image is loaded into the image view, and that view is bound as
        // the exposure view. onClick later passes the clicked view to bindClickView on the same
        // stored item.
        AdLibRegistry.getGuangdianApi().loadNativeAd(context, bean.getAd_appid() + "", bean.getAd_posid() + "", new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd gdtItems) {
                if (mRewardADImage != null && gdtItems != null) {
                    mGDTData = gdtItems;
                    com.bumptech.glide.Glide.with(MyApplication.getAppContext())
                            .load(gdtItems.getImageUrl())
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mRewardADImage);
                    // The exposure view is bound right after the image load is started.
                    gdtItems.bindExposureView(mRewardADImage);
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                Logger.infoWithTag(TAG, "onADReqFailed: 广告请求失败");
            }

            @Override
            public void onADStatusChanged(GdtVideoAd ads) {
            }

            @Override
            public void onADClicked(GdtVideoAd ads) {

            }

            @Override
            public void onADError(GdtVideoAd ads, String error) {

            }

            @Override
            public void onADVideoLoaded(GdtVideoAd ad) {

            }

            @Override
            public void onADExposure(GdtVideoAd ads) {

            }
        });
    }

    /**
     * API 请求广点通
     */
    private void requestGDTApiData(Context context, AdvertEntity bean) {
        // Passes the bundle id, app id and position id, each turned into a string with + "".
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, bean.getAd_bundleld() + "", bean.getAd_appid() + "", bean.getAd_posid() + "", new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem gdtApiItems) {
                if (mRewardADImage != null && gdtApiItems != null) {
                    mGDTApiData = gdtApiItems;
                    com.bumptech.glide.Glide.with(MyApplication.getAppContext())
                            .load(gdtApiItems.getImageUrl())
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mRewardADImage);
                    // The show report is sent as soon as the image load is started, not when the
                    // image appears.
                    gdtApiItems.reportShow(gdtApiItems);
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                // On failure the image view keeps whatever it already shows, and mGDTApiData stays
                // null.
                Logger.infoWithTag(TAG, "onADReqFailed: 广点通api请求失败 " + errMsg);
            }
        });
    }

    /**
     * sdk 请求头条
     */
    private void requestTTSDKData(Context context, final AdvertEntity bean) {

        // Only the position id and ad_pic_mode go to this loader, and no app id is passed.
        AdLibRegistry.getToutiaoApi().loadFeedAd(context, bean.getAd_posid(), bean.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
            @Override
            public void onADReqSuccess(TtNativeAd ttItems) {
                // Both views are needed. The image view shows the creative, and the frame is
                // registered as both the container and the clickable view.
                if (mRewardADContent != null && mRewardADImage != null && ttItems != null) {
                    mTTData = ttItems;
                    com.bumptech.glide.Glide.with(MyApplication.getAppContext())
                            .load(ttItems.getImageUrl())
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mRewardADImage);
                    // The listener registered here is empty. onClick later registers another one
                    // whose creative-click callback sends the report.
                    ttItems.registerViewForInteraction(mRewardADContent, mRewardADContent, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {

                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {

                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                // On failure mTTData stays null, so clicks on the frame send no report.
                Logger.infoWithTag(TAG, "onADReqFailed: 请求头条sdk广告失败 " + errMsg);
            }
        });
    }

    /**
     * api 请求头条
     */
    private void requestTTApiData(Context context, AdvertEntity bean) {
        // Requests an image ad sized 690 by 388.
        AdLibRegistry.getFeedApi().loadAd(context, bean.getAd_appid() + "", bean.getAd_posid() + "",
                690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd ttApiItems) {
                        if (mRewardADImage != null && ttApiItems != null) {
                            mTTApiData = ttApiItems;
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext())
                                    .load(ttApiItems.getImageUrl())
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .error(R.drawable.ico_image_load_default)
                                    .into(mRewardADImage);
                            // onAdShow is called right after the image load is started.
                            ttApiItems.onAdShow();
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: 请求头条api失败 " + errMsg);
                    }
                });
    }


    /**
     * onPause时候暂停音效
     */
    @Override
    public void onPause() {
        super.onPause();
        // isPlaying keeps pause() off a player that is already paused or stopped. No method here
        // restarts it, so the sound does not resume after the fragment comes back.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * onStop时候停止音效
     */
    @Override
    public void onStop() {
        super.onStop();
        // A stopped MediaPlayer must be prepared again before it can start. The player itself is
        // released only in onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.infoWithTag(TAG, "viewCreate---------");
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.error("onCreateDialog_创建了");
        // The window has no title, so the layout alone fills the dialog_custom styled window.
        dialog = new Dialog(mContext, R.style.dialog_custom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.native_ad_dialog_reward_layout, null);
        dialog.setContentView(view);
        // Neither a touch outside nor the back key closes the dialog. Only the close label, the
        // timer or the handler post dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (1 == mShowType) {
                lp.windowAnimations = R.style.PopupAnimation; //添加动画
            } else {
                lp.windowAnimations = R.style.OtherPopupAnimation;
            }
            lp.gravity = Gravity.CENTER;
            // A dim amount of 0 leaves the screen behind the dialog fully visible.
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
            // The transparent background lets the layout's own shape show instead of the default
            // window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //透明背景
        }

        //uibind
        TextView mTitle = view.findViewById(R.id.native_ad_reward_title);
        // These fields are what the request callbacks write into. Until this runs, they are null.
        mRewardADContent = view.findViewById(R.id.native_ad_reward_content);
        mRewardADImage = view.findViewById(R.id.native_ad_reward_image);
        mRewardADCloseTime = view.findViewById(R.id.native_ad_reward_auto_close_time);
        mRewardADClose = view.findViewById(R.id.native_ad_reward_close);

        //事件监听
        mRewardADContent.setOnClickListener(this);
        // Both the ad frame and the close label go to onClick, which switches on the view id.
        mRewardADClose.setOnClickListener(this);

        //开始计时
        adCloseTimer.start();

        //创建音效
        if (mActivity != null) {
            // An exception from creating or starting the player is caught and logged, and the
            // dialog is still returned and shown.
            try {
                // A player kept from an earlier onCreateDialog on this same instance is reused,
                // not created again.
                if (mediaPlayer == null) {
                    Logger.infoWithTag(TAG, "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag(TAG, "onCreateDialog: 不需要重新创建音效");
                }
                // The preference is read with a default of true. When it is false, the player is
                // released and set to null, so the lifecycle methods that check for null skip it.
                if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true)) {
                    mediaPlayer.start();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorWithTag(TAG, "获取音效失败 == " + e.getMessage());
            }
        }

        // The timer is already running at this point, so the four-second countdown starts when the
        // dialog is created, not when it is shown.
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger.infoWithTag(TAG, "onStart: ");

        // Posts a second dismissal 4000 ms later. The handler holds the fragment only through a
        // WeakReference, so the pending post does not keep it alive. Each onStart queues another
        // post.
        MyWeakHandler weakHandler = new MyWeakHandler(this);
        weakHandler.postDelayedDismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.errorWithTag(TAG, "onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.errorWithTag(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy");
        try {
            // Cancelling keeps onFinish from calling dismissAllowingStateLoss after the fragment
            // is destroyed.
            if (adCloseTimer != null) {
                adCloseTimer.cancel();
            }
            // The loaded items are dropped here, so nothing in this fragment holds them after
            // destruction.
            if (mGDTData != null) {
                mGDTData = null;
            }
            if (mGDTApiData != null) {
                mGDTApiData = null;
            }
            if (mTTData != null) {
                mTTData = null;
            }
            if (mTTApiData != null) {
                mTTApiData = null;
            }
            if (mBDData != null) {
                mBDData = null;
            }

            // A static call with no argument naming this dialog's ad, made on every destroy
            // whatever provider was used.
            AdLibRegistry.destroyAll();

            // The player is stopped only if it is playing, then always released. Setting it to
            // null marks it as released.
            if (mediaPlayer != null) {
                Logger.infoWithTag(TAG, "mediaPlayer 不为空");
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                Logger.infoWithTag(TAG, "mediaPlayer 为空");
            }

            if (null != dialog) dialog = null;
            // Clearing the context and activity fields lets a fragment object that is still
            // referenced hold no reference to its former host.
            if (mContext != null) {
                mContext = null;
            }
            if (mActivity != null) {
                mActivity = null;
            }
        } catch (Exception e) {
            // Any exception during cleanup is only printed, so steps after the failing one are
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.native_ad_reward_content:
                // Repeats onCreate's provider and type test to find the field that was filled. If
                // the load failed or has not finished, that field is null and the click does
                // nothing. Express and "kuaishou" ads have no branch here.
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                // The report sends the placement "native_ad_reward", the loader
                                // tag, the item's details and its image URL. The last argument is
                                // empty, while only the baidu branch passes a brand name.
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk", mGDTData.getChannel(),
                                        mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(),
                                        mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                // After the report, the clicked view is handed to the stored item.
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api", mGDTApiData.getChannel(),
                                        mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // The click does not report anything directly. It registers a new
                                // listener on the frame, and the report is sent only when that
                                // listener's onAdCreativeClick fires.
                                mTTData.registerViewForInteraction(mRewardADContent, mRewardADContent, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk", mTTData.getChannel(),
                                                mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(),
                                                mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {

                                    }
                                });
                            }
                        } else {
                            if (mTTApiData != null) {
                                // Here too the report is sent from the ClickListener passed to
                                // registerInteraction along with the clicked view, not from this
                                // click itself.
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd ttApiItem) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api", mTTApiData.getChannel(),
                                                mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(),
                                                mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                        Logger.infoWithTag(TAG, "onAdClick: 头条api点击");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {
                        // Reports only when a context exists, the item has loaded and the type is
                        // "sdk". It then passes the clicked view to handleClick.
                        if (getContext() != null) {
                            if (mBDData != null) {
                                if (mAdBean.getAd_type().equals("sdk")) {
                                    AdReportApi.reportAdClick("native_ad_reward", "bd_sdk", mBDData.getChannel(),
                                            mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(),
                                            mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.native_ad_reward_close:
                // Closes at once. The pending timer and handler post then find the fragment gone:
                // onDestroy cancels the timer, and the post fails the isAdded check.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * A static nested class holds no implicit reference to the dialog, and the WeakReference lets
     * a destroyed dialog be collected while a post is still pending.
     */
    public static class MyWeakHandler extends Handler {
        private WeakReference<NativeADRewardDialog> mWeakDialog = null;

        public MyWeakHandler(NativeADRewardDialog dialog) {
            super();
            mWeakDialog = new WeakReference<>(dialog);
        }

        public void postDelayedDismiss() {
            // The 4000 ms delay matches the CountDownTimer's span, so both dismissals fire at
            // about the same time.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NativeADRewardDialog dialog = mWeakDialog.get();
                    // isAdded is false once the fragment has been removed, so a post that fires
                    // after an earlier dismissal does nothing.
                    if (null != dialog && dialog.isAdded()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }, 4000);
        }

    }
}
