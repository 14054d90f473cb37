/*
 * Runs an exit-confirmation dialog that carries one advert taken from a QuiteAdvertResponse. The
 * constructor sizes the window and copies the popup fields. initView then binds the views and
 * dispatches on mAdvert's provider code and ad type to one request method. That method loads
 * asynchronously through AdLibRegistry and either fills the image, title and logo views or places
 * an express view in ad_rl_layout. It reports pulls, exposures and clicks through AdReportApi.
 * Most load failures fall back to requestRenderAdvert, which loads renderAdvert the same way.
 * Per-provider click counters in MyApplication, compared with CommonUtils.getMaxClickAdNum(),
 * decide when adMaskView covers the ad.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.dorrilor.zgtt.entity.ExitDialogDismissEvent;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.QuiteAdvertResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.RoundRectLayout;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Implements View.OnClickListener so the quit, cancel and reward-video views share one onClick
 * that switches on the view id. The advert image, the ad button and the mask get their own
 * anonymous listeners instead.
 */
public class QuitAnimatAdvertDialog extends Dialog implements View.OnClickListener{

    /**
     * Root frame of the layout. The TTNativeAd paths pass it as the container to
     * registerViewForInteraction, with adImage or the ad button as the clickable view.
     */
    private FrameLayout roundAngleFrameLayout;

    /**
     * Primary advert from the popup. It stays null when the response has no popup, so initView
     * starts no load and the ad button ignores every tap.
     */
    private AdvertEntity mAdvert;
    /**
     * Fallback advert loaded by requestRenderAdvert. Every caller checks it for null first,
     * because requestRenderAdvert reads its provider code without a check.
     */
    private AdvertEntity renderAdvert;
    /**
     * A value of 1 shows the reward-video button labelled with buttonText. Any other value,
     * including the default 0 when there is no popup, hides that button.
     */
    private int stimulateAdvShow;
    /**
     * Passed unchanged to RewardVideoUtils.requestRewardVideoWithAction when the reward-video
     * button is tapped.
     */
    private int position;
    private String buttonText;
    private TextView adTitle;
    private Context mContext;
    private ImageView adIcon;
    private TextView sureQuit;
    private TextView cancelQuit;

    private ImageView adImage;
    private ImageView gdtLogo;
    private ImageView otherLogo;
    private ImageView baiduLogo;
    /**
     * The three SDK entities below are assigned only by the primary load callbacks and are read by
     * the ad button handler. They stay null until a primary load succeeds, and the fallback loads
     * in requestRenderAdvert never set them.
     */
    private BrandAdItem bdEntity;
    private GdtVideoAd gdtEntity;
    private TtNativeAd ttEntity;
    /**
     * Receives message 22 from the quit button and from the back key. It may be null, so every
     * send is guarded.
     */
    private Handler mHandler;
    /**
     * Holds the express and feed views. Each express path empties it before adding its own view,
     * so a second load replaces rather than stacks.
     */
    private RoundRectLayout ad_rl_layout;
    //退出的广告
    private TextView exit_dialog_ad_but;
    /**
     * Overlay that takes the taps meant for the ad while it is visible. It is shown once the
     * current provider's click counter exceeds CommonUtils.getMaxClickAdNum().
     */
    private View adMaskView;
    private RelativeLayout quite_dialog_reward_video_but;
    private RelativeLayout advert_title_layout;
    private TextView quite_dialog_reward_video_text;
    /**
     * Chooses which counter the mask handler raises. initView sets it to bd_sdk, gdt_express,
     * kuaishou or tt_express and leaves it empty for the other branches. The mask handler matches
     * only bd_sdk, gdt_express and tt_express.
     */
    private String adTypeFlag = "";

    /**
     * The order matters: setContentView must run before the window is tuned and before initView
     * looks up views. The popup fields must also be copied before initView, which reads
     * stimulateAdvShow, buttonText and mAdvert.
     */
    public QuitAnimatAdvertDialog(@NonNull Context context, Handler handler, QuiteAdvertResponse quiteAdvertResponse) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_quit_animat_advert);
        // Touches outside the dialog do not close it, but it stays cancelable; the back key itself
        // is intercepted in onKeyDown.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width, is centred, and dims whatever lies behind it to
        // 60 percent.
        params.width = DeviceUtils.getScreenWidth(getContext());
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.6f;
        window.setAttributes(params);

        // Posts ExitDialogDismissEvent on every dismissal, whatever caused it: the cancel button,
        // the back key or a dismiss() call from outside.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().post(new ExitDialogDismissEvent());
            }
        });
        mContext = context;
        mHandler = handler;
        // With no popup, every copied field keeps its Java default: both adverts null,
        // stimulateAdvShow and position 0, and buttonText null.
        if (null != quiteAdvertResponse.getAdvertPopup()) {
            mAdvert = quiteAdvertResponse.getAdvertPopup().getAdvert();
            renderAdvert = quiteAdvertResponse.getAdvertPopup().getRenderAdvert();
            stimulateAdvShow = quiteAdvertResponse.getAdvertPopup().getStimulateAdvShow();
            position = quiteAdvertResponse.getAdvertPopup().getPosition();
            buttonText = quiteAdvertResponse.getAdvertPopup().getButtonText();

        }
        initView();
    }

    /**
     * Binds the views, wires the mask and the buttons, and starts the primary advert load chosen
     * by provider code. It then wires the ad button. The load callbacks arrive later, so a tap
     * before they do finds gdtEntity, ttEntity and bdEntity still null.
     */
    private void initView() {
        // findViewById relies on the content view that the constructor set before calling this
        // method.
        roundAngleFrameLayout = findViewById(R.id.root_);
        adTitle = findViewById(R.id.exit_dialog_ad_title);
        adIcon = findViewById(R.id.ad_icon);
        sureQuit = findViewById(R.id.sure_quit);
        cancelQuit = findViewById(R.id.cancel_quit);
        adImage = findViewById(R.id.ad_img);
        gdtLogo = (ImageView) findViewById(R.id.exit_dialog_gdt_logo);
        otherLogo = (ImageView) findViewById(R.id.exit_dialog_other_logo);
        baiduLogo = (ImageView) findViewById(R.id.exit_dialog_bd_logo);
        ad_rl_layout = (RoundRectLayout) findViewById(R.id.ad_rl_layout);
        exit_dialog_ad_but = (TextView) findViewById(R.id.exit_dialog_ad_but);
        advert_title_layout = (RelativeLayout) findViewById(R.id.advert_title_layout);
        quite_dialog_reward_video_text = (TextView) findViewById(R.id.quite_dialog_reward_video_text);
        quite_dialog_reward_video_but = (RelativeLayout) findViewById(R.id.quite_dialog_reward_video_but);
        adMaskView = findViewById(R.id.exit_dialog_ad_mask);
        // The mask covers the ad once the click limit is reached: count the click and show a notice instead
        adMaskView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                try {
                    // A tap on the mask still counts as a click for the current provider, so the
                    // counter keeps rising past the limit. A kuaishou or empty flag raises no
                    // counter and only shows the notice.
                    if (adTypeFlag != null && !"".equals(adTypeFlag)){
                        if ("bd_sdk".equals(adTypeFlag)){
                            MyApplication.setAdClickCountBD_ZXR(MyApplication.getAdClickCountBD_ZXR() + 1);
                        }else if ("gdt_express".equals(adTypeFlag)){
                            MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB()+1);
                        }else if ("tt_express".equals(adTypeFlag)){
                            MyApplication.setAdClickCountTT_MB(MyApplication.getAdClickCountTT_MB() + 1);
                        }
                    }
                    // The notice is an AlertDialog from the support library built on mContext. Any
                    // exception while building or showing it is caught and printed, which leaves
                    // the tap with no further effect.
                    AlertDialog.Builder adClickDialog = new AlertDialog.Builder(mContext);
                    adClickDialog.setTitle("提示");
                    adClickDialog.setMessage(mContext.getString(R.string.ad_click_count_toast));
                    adClickDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adClickDialog.show();
                }catch ( Exception e){
                    e.printStackTrace();
                }
            }
        });
        // With stimulateAdvShow 1 and buttonText null, the button is shown and setText receives
        // null.
        if (stimulateAdvShow == 1) {
            quite_dialog_reward_video_but.setVisibility(View.VISIBLE);
            quite_dialog_reward_video_text.setText(buttonText);
        } else {
            quite_dialog_reward_video_but.setVisibility(View.GONE);
        }
        // All three share onClick(View), which tells them apart by view id.
        sureQuit.setOnClickListener(this);
        cancelQuit.setOnClickListener(this);
        quite_dialog_reward_video_but.setOnClickListener(this);
        // mAdvert is null when the response has no advert popup (or the popup no advert): then no
        // ad is loaded and adTypeFlag stays empty.
        Logger.errorWithTag("info", "initView: 55555on===================" + (null == mAdvert ? null : mAdvert.getProvider_code()));
        if (null == mAdvert) {
            // no advert: nothing to load
        } else if (mAdvert.getProvider_code().equals("gdt")) {
            // For provider gdt, ad type sdk loads the native SDK ad and any other ad type goes
            // through the API request.
            if (mAdvert.getAd_type().equals("sdk")) {
                requestGDTSDKAdvert();
            } else {
                requestGDTAPIAdvert();
            }
        } else if (mAdvert.getProvider_code().equals("baidu")) {
            // For provider baidu only the sdk type loads. Other baidu types leave the dialog
            // without an ad and leave adTypeFlag empty.
            if (mAdvert.getAd_type().equals("sdk")) {
                adTypeFlag = "bd_sdk";
                // The comparison is strict. With a limit of 5, a counter of 5 keeps the mask
                // hidden and a counter of 6 shows it. The ad is requested either way, so when the
                // limit is passed it still renders, but under the mask.
                if (com.dorrilor.zgtt.base.MyApplication.getAdClickCountBD_ZXR() > CommonUtils.getMaxClickAdNum()) {
                    Logger.infoWithTag("TAG", "百度sdk达到上限");
                    adMaskView.setVisibility(View.VISIBLE);
                } else {
                    Logger.infoWithTag("TAG", "百度sdk没有达到上限");
                    adMaskView.setVisibility(View.GONE);
                }
                requestBDSDKAdvert();
            }
        } else if (mAdvert.getProvider_code().equals("gdt_express")) {
            // The title row is hidden for the template and feed providers, which render inside
            // ad_rl_layout rather than through adImage and adTitle.
            advert_title_layout.setVisibility(View.GONE);
            adTypeFlag = "gdt_express";
            if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
                Logger.infoWithTag("TAG", "广点通模板达到上限");
                adMaskView.setVisibility(View.VISIBLE);
            } else {
                Logger.infoWithTag("TAG", "广点通模板没有达到上限");
                adMaskView.setVisibility(View.GONE);
            }
            // The mask state is decided before the request starts; the express callbacks can raise
            // the counter and show the mask later.
            requestGDTExpressAdvert();
        } else if (mAdvert.getProvider_code().equals("kuaishou")){

            advert_title_layout.setVisibility(View.GONE);
            adTypeFlag = "kuaishou";
            // The kuaishou branch compares the gdt_express counter (getAdClickCountGDT_MB) with
            // the limit. Its adTypeFlag value is not one that the mask handler counts.
            if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
                adMaskView.setVisibility(View.VISIBLE);
            } else {

                adMaskView.setVisibility(View.GONE);
            }
            requestKSExpressAdvert();


        }else if( mAdvert.getProvider_code().equals("tt_express")) {
            advert_title_layout.setVisibility(View.GONE);
            adTypeFlag = "tt_express";
            // Same strict check against the tt_express counter. Example: with a limit of 3, a
            // counter of 4 masks the ad before it even loads.
            if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                Logger.infoWithTag("TAG", "头条模板达到上限");
                adMaskView.setVisibility(View.VISIBLE);
            } else {
                Logger.infoWithTag("TAG", "头条模板没有达到上限");
                adMaskView.setVisibility(View.GONE);
            }
            requestTTExpressAdvert();
        }

        exit_dialog_ad_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts only for an entity that has finished loading. Without an advert,
                // or before a success callback sets gdtEntity, ttEntity or bdEntity, a tap does
                // nothing.
                if (null == mAdvert) {
                    return;
                }
                // For gdt the tapped button itself is bound as the click view, and the click is
                // reported at once with the stored entity's fields.
                if (mAdvert.getProvider_code().equals("gdt") && null != gdtEntity) {
                    gdtEntity.bindClickView(v);
                    AdReportApi.reportAdClick("quit_ad", "gdt_sdk", gdtEntity.getChannel(),
                            mAdvert.getAd_appid(), gdtEntity.getAdId(), gdtEntity.getTitle(),
                            gdtEntity.getDescription(), gdtEntity.getSource(), gdtEntity.getAdType() + "", "广点通", "SDK", gdtEntity.getImageUrl(), "");
                }
                // For toutiao a tap only registers the root frame and the button with the SDK. The
                // click and exposure reports are sent later from the listener when the SDK calls
                // back, not by this tap.
                if (mAdvert.getProvider_code().equals("toutiao") && null != ttEntity) {

                    ttEntity.registerViewForInteraction(roundAngleFrameLayout, exit_dialog_ad_but, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {

                        }
                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            AdReportApi.reportAdClick("quit_ad", "tt_sdk", ttEntity.getChannel(),
                                    mAdvert.getAd_appid(), ttEntity.getAdId(), ttEntity.getTitle(),
                                    ttEntity.getDescription(), ttEntity.getSource(), ttEntity.getAdType() + "", "头条", "SDK", ttEntity.getImageUrl(), "");
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            AdReportApi.reportAdExposure("quit_ad", "tt_sdk", ttEntity.getChannel(), mAdvert.getAd_appid(),
                                    ttEntity.getAdId(), ttEntity.getTitle(), ttEntity.getDescription(), ttEntity.getSource(),
                                    ttEntity.getAdType() + "", "头条", "SDK", ttEntity.getImageUrl(), "");
                        }
                    });
                }
                // Each tap is counted before the check. With a limit of 5 and a stored count of 5,
                // the tap raises it to 6 and shows the notice instead of forwarding the click. At
                // 4 it becomes 5, the click goes to handleClick and is reported.
                if (mAdvert.getProvider_code().equals("baidu") && null != bdEntity) {
                    int adClickCount = com.dorrilor.zgtt.base.MyApplication.getAdClickCountBD_ZXR();
                    adClickCount++;
                    com.dorrilor.zgtt.base.MyApplication.setAdClickCountBD_ZXR(adClickCount);
                    if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                        try {
                            AlertDialog.Builder adClickDialog = new AlertDialog.Builder(mContext);
                            adClickDialog.setTitle("提示");
                            adClickDialog.setMessage(mContext.getString(R.string.ad_click_count_toast));
                            adClickDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            adClickDialog.show();
                        }catch ( Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        bdEntity.handleClick(v);
                        AdReportApi.reportAdClick("quit_ad", "bd_sdk", bdEntity.getChannel(),
                                mAdvert.getAd_appid(), bdEntity.getAdId(), bdEntity.getTitle(),
                                bdEntity.getDescription(), bdEntity.getSource(), bdEntity.getAdType() + "", "百度", "SDK", bdEntity.getImageUrl(), bdEntity.getBrandName());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.sure_quit:
                if (null != mHandler) {
                    // The quit button does not dismiss the dialog here. It only sends message 22
                    // and does nothing when no handler was supplied.
                    mHandler.sendEmptyMessage(22);
                }
                break;
            case R.id.cancel_quit:
                // This dismissal triggers the dismiss listener, so cancelling also posts
                // ExitDialogDismissEvent.
                dismiss();
                break;
            case R.id.timer_close_but:
                dismiss();
                break;
            case R.id.quite_dialog_reward_video_but:
                // Starts the reward-video flow with the popup's position; the dialog stays open.
                RewardVideoUtils.requestRewardVideoWithAction(mContext, position, 0);
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is always consumed. While the dialog is showing, it sends the quit button's
        // message 22 and also dismisses. When not showing, it does nothing but still returns true.
        // Every other key goes to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(22);
                }
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void requestZKAdvert() {
    }

    public void requestBDAPIAdvert() {
    }

    public void requestGDTAPIAdvert() {

        // Requests the gdt API ad with the primary advert's bundle id, app id and position id.
        // Success draws it into adImage; failure hands over to renderAdvert when one exists.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, mAdvert.getAd_bundleld(), mAdvert.getAd_appid(), mAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem adData) {
                // INVISIBLE rather than GONE keeps the title's space in the layout while the gdt
                // logo is shown and the other two logos are hidden.
                adTitle.setVisibility(View.INVISIBLE);
                gdtLogo.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);
                baiduLogo.setVisibility(View.GONE);
                // Visibility is switched before the null check, so a null result still hides the
                // title and shows the logo, with no image.
                if (null != adData) {
                    Glide.with(MyApplication.getSingleton()).load(adData.getImageUrl()).into(adImage);
                    // The SDK show report comes first, then the app's own exposure report; both
                    // run once for each successful load.
                    adData.reportShow(adData);
                    AdReportApi.reportAdExposure("quit_ad", "gdt_api", adData.getChannel(), mAdvert.getAd_appid(),
                            adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                            adData.getAdType() + "", "广点通", "API", adData.getImageUrl(), "");
                    // Replaces any click listener set earlier on adImage, so only the most recent
                    // load handles taps. Each tap sends the SDK click report and the app click
                    // report.
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onClick(View v) {
                            if (null != adData) {
                                adData.reportClick(adData, v);
                                AdReportApi.reportAdClick("quit_ad", "gdt_api", adData.getChannel(), mAdvert.getAd_appid(),
                                        adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                                        adData.getAdType() + "", "广点通", "API", adData.getImageUrl(), "");
                            }
                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                // This is the only retry. requestRenderAdvert's own failure callbacks do not call
                // it again, so the fallback is one level deep.
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }
        });
    }

    public void requestGDTSDKAdvert() {


        // Loads the native gdt SDK ad. The entity is kept in gdtEntity so the ad button can bind
        // clicks to it as well.
        AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, mAdvert.getAd_appid(), mAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd entity) {
                // gdtEntity is assigned before the null check, so a null result leaves it null and
                // the ad button ignores taps.
                gdtEntity = entity;
                adTitle.setVisibility(View.INVISIBLE);
                gdtLogo.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);
                baiduLogo.setVisibility(View.GONE);
                if (null != entity) {
                    Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                    Glide.with(MyApplication.getSingleton()).load(entity.getIconUrl()).into(adIcon);
                    // Exposure is bound to adImage for the SDK's own tracking, while the app
                    // reports exposure immediately after.
                    entity.bindExposureView(adImage);
                    AdReportApi.reportAdExposure("quit_ad", "gdt_sdk", entity.getChannel(), mAdvert.getAd_appid(),
                            entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                            entity.getAdType() + "", "广点通", "SDK", entity.getImageUrl(), "");
                    // The image listener binds the tapped view as the click view and reports the
                    // click. Taps on the image and on the ad button each report separately.
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onClick(View v) {
                            if (null != entity) {
                                entity.bindClickView(v);
                                AdReportApi.reportAdClick("quit_ad", "gdt_sdk", entity.getChannel(), mAdvert.getAd_appid(),
                                        entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                        entity.getAdType() + "", "广点通", "SDK", entity.getImageUrl(), "");
                            }
                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                // On failure this logs and falls back when renderAdvert exists.
                Logger.errorWithTag("QuitAnimatAdvertDialog gdt onADReqFailed", "onADReqSuccess: 失败");
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }

            // The remaining SDK callbacks are empty; clicks and exposure are reported from this
            // class's own listeners instead.
            @Override
            public void onADClicked(GdtVideoAd entity) {
            }

            @Override
            public void onADError(GdtVideoAd entity, String errMsg) {
            }

            @Override
            public void onADExposure(GdtVideoAd entity) {
            }

            @Override
            public void onADStatusChanged(GdtVideoAd entity) {
            }

            @Override
            public void onADVideoLoaded(GdtVideoAd entity) {
            }
        });
    }

    public void requestTTAPIAdvert() {
        // Loads an image ad through getFeedApi with the fixed arguments 690 and 388. Success shows
        // the description as the title and reuses gdtLogo with the ico_tt_flag drawable.
        AdLibRegistry.getFeedApi().loadAd(mContext, mAdvert.getAd_appid(), mAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
            @Override
            public void onADReqSuccess(ImageAd entity) {
                adTitle.setVisibility(View.VISIBLE);
                gdtLogo.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);
                baiduLogo.setVisibility(View.GONE);
                gdtLogo.setImageResource(R.drawable.ico_tt_flag);
                if (null != entity) {
                    adTitle.setText(entity.getDescription());
                    Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                    Glide.with(MyApplication.getSingleton()).load(entity.getIconUrl()).into(adIcon);
                    // onAdShow is called on the entity at once, together with the app's exposure
                    // report.
                    entity.onAdShow();

                    AdReportApi.reportAdExposure("quit_ad", "tt_api", entity.getChannel(), mAdvert.getAd_appid(),
                            entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                            entity.getAdType() + "", "头条", "API", entity.getImageUrl(), "");
                    // Click reporting is handed to registerInteraction on adImage. The report runs
                    // inside ImageAd.ClickListener, using the entity that the callback passes in.
                    entity.registerInteraction(entity, adImage, new ImageAd.ClickListener() {
                        @Override
                        public void onAdClick(ImageAd entity) {
                            AdReportApi.reportAdClick("quit_ad", "tt_api", entity.getChannel(), mAdvert.getAd_appid(),
                                    entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                    entity.getAdType() + "", "头条", "API", entity.getImageUrl(), "");
                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = "+errMsg);
                // Falls back to renderAdvert when one exists; the error text is only logged.
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }
        });
    }

    public void requestTTSDKAdvert() {
        Logger.errorWithTag("info", "55555on+ requestTTSDKAdvert: ==================");
        // Loads a native toutiao SDK ad with the primary position id and picture mode, and keeps
        // the entity in ttEntity for the ad button.
        AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, mAdvert.getAd_posid(), mAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
            @Override
            public void onADReqSuccess(TtNativeAd entity) {
                Logger.errorWithTag("info", "55555on+ onADReqSuccess: ==================");
                ttEntity = entity;
                adTitle.setVisibility(View.VISIBLE);
                gdtLogo.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);
                baiduLogo.setVisibility(View.GONE);
                // The toutiao mark is shown by swapping the drawable of the gdt logo view rather
                // than through otherLogo.
                gdtLogo.setImageResource(R.drawable.ico_tt_flag);
                if (null != entity) {
                    adTitle.setText(entity.getDescription());
                    Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                    // Exposure and click reports come from the SDK listener rather than from this
                    // method. onAdShow reports exposure, onAdCreativeClick reports the click, and
                    // onAdClicked reports nothing.
                    entity.registerViewForInteraction(roundAngleFrameLayout, adImage, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            AdReportApi.reportAdClick("quit_ad", "tt_sdk", entity.getChannel(), mAdvert.getAd_appid(),
                                    entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                    entity.getAdType() + "", "头条", "SDK", entity.getImageUrl(), "");
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            AdReportApi.reportAdExposure("quit_ad", "tt_sdk", entity.getChannel(), mAdvert.getAd_appid(),
                                    entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                    entity.getAdType() + "", "头条", "SDK", entity.getImageUrl(), "");
                        }

                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {

                        }
                    });
                }
            }
            @Override
            public void onADReqFailed(String errMsg) {
                // Failure logs the message and falls back when renderAdvert exists.
                Logger.errorWithTag("info", "55555on+ onADReqFaile: ==================" + errMsg);
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }
        });
    }

    public void requestBDSDKAdvert() {
        // Pull reports bracket the load. One goes out before loading with no event set, then the
        // callback sends another with adpull_req_success or adpull_req_failed.
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdvert.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("bd_sdk");
        advPullReport.setAdname("百度sdk");
        advPullReport.setAds_name("百度");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);
        // Passes the page title, content category, content label and user sex read from
        // MyApplication along with the app and position ids.
        AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, mAdvert.getAd_appid(),mAdvert.getAd_posid(),MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(),new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
            @Override
            public void onADReqSuccess(BrandAdItem adData) {

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);

                // bdEntity is set even when adData is null; the ad button checks it for null
                // before use.
                bdEntity = adData;
                adTitle.setVisibility(View.VISIBLE);
                gdtLogo.setVisibility(View.GONE);
                otherLogo.setVisibility(View.GONE);
                baiduLogo.setVisibility(View.VISIBLE);
                if (null != adData) {
                    adTitle.setText(adData.getDescription());
                    // The impression is recorded on adImage before Glide starts loading the
                    // picture. Glide loads asynchronously, so the view may still be empty at that
                    // moment.
                    adData.recordImpression(adImage);

                    AdReportApi.reportAdExposure("quit_ad", "bd_sdk", adData.getChannel(), mAdvert.getAd_appid(),
                            adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                            adData.getAdType() + "", "百度", "SDK", adData.getImageUrl(), adData.getBrandName());
                    Glide.with(MyApplication.getSingleton()).load(adData.getImageUrl()).into(adImage);
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onClick(View v) {
                            // This counter is shared with the ad button and the mask, so taps on
                            // any of them add up. Example: with a limit of 2, the first two taps
                            // go through and the third shows the notice.
                            int adClickCount = MyApplication.getAdClickCountBD_ZXR();
                            adClickCount++;
                            com.dorrilor.zgtt.base.MyApplication.setAdClickCountBD_ZXR(adClickCount);
                            if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                                try {
                                    AlertDialog.Builder adClickDialog = new AlertDialog.Builder(mContext);
                                    adClickDialog.setTitle("提示");
                                    adClickDialog.setMessage(mContext.getString(R.string.ad_click_count_toast));
                                    adClickDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    adClickDialog.show();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                // Only taps within the limit reach the SDK and the click report.
                                adData.handleClick(v);

                                AdReportApi.reportAdClick("quit_ad", "bd_sdk", adData.getChannel(), mAdvert.getAd_appid(),
                                        adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                                        adData.getAdType() + "", "百度", "SDK", adData.getImageUrl(), adData.getBrandName());
                            }

                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
                // After reporting adpull_req_failed, the error is logged and renderAdvert is
                // loaded when present.
                Logger.debugWithTag("退出广告", "onADReqFailed() returned: " + errMsg);
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }
        });
    }

    private void requestTTExpressAdvert() {
        // The pre-load pull report has no event set; success, failure, render and error events
        // follow from the callbacks.
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdvert.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("tt_sdk");
        advPullReport.setAdname("头条模板");
        advPullReport.setAds_name("头条");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);
        // Requests a template ad list with the fixed arguments 300, 170 and 1, and places only the
        // first ad of the result.
        AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, 300, 170, 1, mAdvert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
            @Override
            public void onADReqSuccess(List<ExpressAdWrapper> ads) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条模板");
                advPullReport.setAds_name("头条");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
                // A null or empty list is treated as a miss and, as the else branch shows, falls
                // back to renderAdvert when it exists.
                if (null != ads && ads.size() > 0) {
                    Logger.errorWithTag("info", "55555onADReqSuccess: ===================1=====" + mAdvert.getAd_posid());
                    // The layout is cleared unconditionally, so the new template view is its only
                    // child.
                    ad_rl_layout.removeAllViews();
                    TTNativeExpressAd embedAd = ads.get(0).getExpressAd();
                    ad_rl_layout.addView(embedAd.getExpressAdView());
                    // Rendering starts once the view is attached. The render outcome is only sent
                    // as a pull event (adpull_render_success or adpull_render_fail) and does not
                    // change the layout.
                    embedAd.render();
                    embedAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // Only clicks that the SDK reports raise this counter. The mask is
                            // shown once the counter passes the limit and is never hidden again
                            // here.
                            int adClickCount =  MyApplication.getAdClickCountTT_MB();
                            adClickCount++;
                            MyApplication.setAdClickCountTT_MB(adClickCount);
                            if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                                adMaskView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String arg1, int code) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                            advPullReport.setPullNum(1);
                            advPullReport.setImporttype("quit");
                            advPullReport.setAd_type_name("tt_sdk");
                            advPullReport.setAdname("头条模板");
                            advPullReport.setAds_name("头条");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_render_fail");
                            advPullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }

                        @Override
                        public void onRenderSuccess(View arg0, float arg1, float arg2) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                            advPullReport.setPullNum(1);
                            advPullReport.setImporttype("quit");
                            advPullReport.setAd_type_name("tt_sdk");
                            advPullReport.setAdname("头条模板");
                            advPullReport.setAds_name("头条");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_render_success");
                            advPullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdDismiss() {
                        }
                    });
                    // Repeats initView's check after the view is placed, so a counter already over
                    // the limit keeps the new ad masked.
                    if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                        adMaskView.setVisibility(View.VISIBLE);
                    } else {
                        adMaskView.setVisibility(View.GONE);
                    }
                } else if (null != renderAdvert) {
                    // When renderAdvert is set, this runs only when no express ad was placed.
                    Logger.errorWithTag("info", "55555onADReqSuccess: ===================1");
                    requestRenderAdvert();
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条模板");
                advPullReport.setAds_name("头条");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
                Logger.errorWithTag("info", "55555onADReqFailed: ==================" + errMsg);
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }

            @Override
            public void onADError(List<ExpressAdWrapper> ads, String errMsg) {

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条模板");
                advPullReport.setAds_name("头条");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_ad_error");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
            }

            @Override
            public void onADStatusChanged(List<ExpressAdWrapper> ads) {
            }
        });
    }

    /**
     * 请求快手广告
     */
    public void requestKSExpressAdvert(){
        // The pre-load report has no event. Unlike the other paths, the success report carries the
        // kuaishou click counter in clickcount instead of 0.
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdvert.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("kuaishou");
        advPullReport.setAdname("快手信息流");
        advPullReport.setAds_name("快手");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);
        // Width matches the parent and height wraps content.
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Asks for one feed ad with the primary app id and position id.
        AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext,adSize, mAdvert.getAd_appid(),mAdvert.getAd_posid(),1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {


            @Override
            public void onADReqSuccess(List<KsFeedAdHolder> value) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Only the first feed ad is placed. An empty list leaves the layout as it was and,
                // unlike the template paths, does not fall back.
                if (value.size() > 0) {

                    KsFeedAd ksFeedAd = value.get(0).getFeedAd();
                    if (ad_rl_layout.getChildCount() > 0 && ad_rl_layout.getChildAt(0) == ksFeedAd) {
                        return;
                    }
                    if (ad_rl_layout.getChildCount() > 0) {
                        ad_rl_layout.removeAllViews();
                    }
                    // An Android view can have only one parent, so the feed view is detached from
                    // any previous parent first; adding it while still attached would throw
                    // IllegalStateException.
                    if (ksFeedAd.getFeedView(mContext).getParent() != null) {
                        ((ViewGroup) ksFeedAd.getFeedView(mContext).getParent()).removeView(ksFeedAd.getFeedView(mContext));
                    }
                    ad_rl_layout.addView(ksFeedAd.getFeedView(mContext));


                }
            }

            @Override
            public void onADReqFailed(String msg) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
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

    public void requestGDTExpressAdvert() {
        // The pre-load pull report goes out before the gdt template list request for one ad at
        // match-parent width and wrap-content height.
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdvert.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("gdt_sdk");
        advPullReport.setAdname("广点通模板");
        advPullReport.setAds_name("广点通");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, mAdvert.getAd_appid(), mAdvert.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
            @Override
            public void onADReqSuccess(List<GdtExpressAd> entityList) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("gdt_sdk");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
                // A non-empty list places its first express view; an empty list falls back to
                // renderAdvert when one exists.
                if (entityList.size() > 0) {

                    NativeExpressADView nativeExpressADView = entityList.get(0).getExpressView();
                    // Returns early when the same view is already the first child, which avoids a
                    // second attach and render.
                    if (ad_rl_layout.getChildCount() > 0 && ad_rl_layout.getChildAt(0) == nativeExpressADView) {
                        return;
                    }
                    if (ad_rl_layout.getChildCount() > 0) {
                        ad_rl_layout.removeAllViews();
                    }
                    // A view with an existing parent cannot be added again, so it is detached
                    // first.
                    if (nativeExpressADView.getParent() != null) {
                        ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                    }
                    ad_rl_layout.addView(nativeExpressADView);
                    // render is called only after the view is in ad_rl_layout.
                    nativeExpressADView.render();
                } else if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }

            @Override
            public void onADReqFailed(String msg) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("gdt_sdk");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Failure sends adpull_req_failed, then tries renderAdvert when present.
                if (null != renderAdvert) {
                    requestRenderAdvert();
                }
            }

            @Override
            public void onADError(List<GdtExpressAd> entityList, String error) {

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("gdt_sdk");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_ad_error");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
            }

            @Override
            public void onADClick(List<GdtExpressAd> entityList) {
                // Unlike the toutiao template listener, this one also hides the mask while under
                // the limit. Example: with a limit of 3, a counter of 3 becomes 4 and shows the
                // mask; from 2 it becomes 3 and the mask stays hidden.
                int adClickCount =MyApplication.getAdClickCountGDT_MB();
                adClickCount++;
                MyApplication.setAdClickCountGDT_MB(adClickCount);
                if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                    adMaskView.setVisibility(View.VISIBLE);
                } else {
                    adMaskView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADShow(List<GdtExpressAd> entityList) {
            }

            @Override
            public void onADStatusChanged(List<GdtExpressAd> entityList) {
            }
        });
    }

    /**
     * Loads the fallback advert (renderAdvert) by its provider and ad type.
     */
    public void requestRenderAdvert() {
        // The provider checks are separate ifs, but one provider code can equal at most one of
        // these strings, so at most one load starts; an unmatched code loads nothing. Callers
        // check renderAdvert for null before calling.
        if (renderAdvert.getProvider_code().equals("gdt")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                // None of the fallback callbacks call requestRenderAdvert again. None of them set
                // gdtEntity, ttEntity or bdEntity, so the ad button stays inert for fallback ads.
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd entity) {
                        // Fallback gdt SDK success draws into the same views as
                        // requestGDTSDKAdvert and reports with renderAdvert's app id.
                        adTitle.setVisibility(View.INVISIBLE);
                        gdtLogo.setVisibility(View.VISIBLE);
                        otherLogo.setVisibility(View.GONE);
                        baiduLogo.setVisibility(View.GONE);
                        if (null != entity) {
                            Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                            Glide.with(MyApplication.getSingleton()).load(entity.getIconUrl()).into(adIcon);
                            entity.bindExposureView(adImage);
                            AdReportApi.reportAdExposure("quit_ad", "gdt_sdk", entity.getChannel(), renderAdvert.getAd_appid(),
                                    entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                    entity.getAdType() + "", "广点通", "SDK", entity.getImageUrl(), "");
                            adImage.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onClick(View v) {
                                    if (null != entity) {
                                        entity.bindClickView(v);
                                        AdReportApi.reportAdClick("quit_ad", "gdt_sdk", entity.getChannel(), renderAdvert.getAd_appid(),
                                                entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                                entity.getAdType() + "", "广点通", "SDK", entity.getImageUrl(), "");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        // A failed fallback only logs; the dialog keeps whatever was shown before.
                        Logger.debugWithTag("--------", "errMsg:" + errMsg);
                    }

                    @Override
                    public void onADClicked(GdtVideoAd entity) {
                    }

                    @Override
                    public void onADError(GdtVideoAd entity, String errMsg) {
                    }

                    @Override
                    public void onADExposure(GdtVideoAd entity) {
                    }

                    @Override
                    public void onADStatusChanged(GdtVideoAd entity) {
                    }

                    @Override
                    public void onADVideoLoaded(GdtVideoAd entity) {
                    }
                });
            } else {
                // For non-sdk gdt types the fallback uses the API request, mirroring
                // requestGDTAPIAdvert with renderAdvert's ids.
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, renderAdvert.getAd_bundleld(), renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem adData) {
                        adTitle.setVisibility(View.INVISIBLE);
                        gdtLogo.setVisibility(View.VISIBLE);
                        otherLogo.setVisibility(View.GONE);
                        baiduLogo.setVisibility(View.GONE);
                        if (null != adData) {
                            Glide.with(MyApplication.getSingleton()).load(adData.getImageUrl()).into(adImage);
                            adData.reportShow(adData);
                            AdReportApi.reportAdExposure("quit_ad", "gdt_api", adData.getChannel(), renderAdvert.getAd_appid(),
                                    adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                                    adData.getAdType() + "", "广点通", "API", adData.getImageUrl(), "");
                            adImage.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onClick(View v) {
                                    if (null != adData) {
                                        adData.reportClick(adData, v);
                                        AdReportApi.reportAdClick("quit_ad", "gdt_api", adData.getChannel(), renderAdvert.getAd_appid(),
                                                adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                                                adData.getAdType() + "", "广点通", "API", adData.getImageUrl(), "");
                                    }
                                }
                            });
                        }
                    }

                    // Failure of the fallback API request is ignored.
                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
            }
        }
        if (renderAdvert.getProvider_code().equals("toutiao")) {
            // For toutiao, ad type sdk loads a native SDK ad and any other type loads an image ad
            // through getFeedApi.
            if (renderAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd entity) {
                        adTitle.setVisibility(View.VISIBLE);
                        gdtLogo.setVisibility(View.VISIBLE);
                        otherLogo.setVisibility(View.GONE);
                        baiduLogo.setVisibility(View.GONE);
                        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
                        if (null != entity) {
                            adTitle.setText(entity.getDescription());
                            Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                            // As in requestTTSDKAdvert, exposure and click reports are sent from
                            // this SDK listener, not when the view is registered.
                            entity.registerViewForInteraction(roundAngleFrameLayout, adImage, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                    AdReportApi.reportAdClick("quit_ad", "tt_sdk", entity.getChannel(), renderAdvert.getAd_appid(),
                                            entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                            entity.getAdType() + "", "头条", "SDK", entity.getImageUrl(), "");
                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                    AdReportApi.reportAdExposure("quit_ad", "tt_sdk", entity.getChannel(), renderAdvert.getAd_appid(),
                                            entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                            entity.getAdType() + "", "头条", "SDK", entity.getImageUrl(), "");
                                }

                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {

                                }
                            });
                        }
                    }

                    // Failure of the fallback toutiao SDK load is ignored.
                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });

            } else {
                // The fallback image ad uses the same fixed arguments 690 and 388 as
                // requestTTAPIAdvert.
                AdLibRegistry.getFeedApi().loadAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd entity) {
                        adTitle.setVisibility(View.VISIBLE);
                        gdtLogo.setVisibility(View.VISIBLE);
                        otherLogo.setVisibility(View.GONE);
                        baiduLogo.setVisibility(View.GONE);
                        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
                        if (null != entity) {
                            adTitle.setText(entity.getDescription());
                            Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                            Glide.with(MyApplication.getSingleton()).load(entity.getIconUrl()).into(adIcon);
                            // onAdShow and the app exposure report run once per successful load.
                            entity.onAdShow();

                            AdReportApi.reportAdExposure("quit_ad", "tt_api", entity.getChannel(), renderAdvert.getAd_appid(),
                                    entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                    entity.getAdType() + "", "头条", "API", entity.getImageUrl(), "");
                            entity.registerInteraction(entity, adImage, new ImageAd.ClickListener() {
                                @Override
                                public void onAdClick(ImageAd entity) {
                                    AdReportApi.reportAdClick("quit_ad", "tt_api", entity.getChannel(), renderAdvert.getAd_appid(),
                                            entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                            entity.getAdType() + "", "头条", "API", entity.getImageUrl(), "");
                                }
                            });
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = "+errMsg);
                    }
                });
                AdLibRegistry.getFeedApi().loadAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd entity) {
                        adTitle.setVisibility(View.VISIBLE);
                        gdtLogo.setVisibility(View.VISIBLE);
                        otherLogo.setVisibility(View.GONE);
                        baiduLogo.setVisibility(View.GONE);
                        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
                        if (null != entity) {
                            adTitle.setText(entity.getDescription());
                            Glide.with(MyApplication.getSingleton()).load(entity.getImageUrl()).into(adImage);
                            Glide.with(MyApplication.getSingleton()).load(entity.getIconUrl()).into(adIcon);
                            entity.onAdShow();

                            AdReportApi.reportAdExposure("quit_ad", "tt_api", entity.getChannel(), renderAdvert.getAd_appid(),
                                    entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                    entity.getAdType() + "", "头条", "API", entity.getImageUrl(), "");
                            entity.registerInteraction(entity, adImage, new ImageAd.ClickListener() {
                                @Override
                                public void onAdClick(ImageAd entity) {
                                    AdReportApi.reportAdClick("quit_ad", "tt_api", entity.getChannel(), renderAdvert.getAd_appid(),
                                            entity.getAdId(), entity.getTitle(), entity.getDescription(), entity.getSource(),
                                            entity.getAdType() + "", "头条", "API", entity.getImageUrl(), "");
                                }
                            });
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = "+errMsg);
                    }
                });
            }
        }
        if (renderAdvert.getProvider_code().equals("baidu")) {
            // The baidu fallback runs only for ad type sdk; other baidu types load nothing.
            if (renderAdvert.getAd_type().equals("sdk")) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Same load arguments as requestBDSDKAdvert, but with renderAdvert's app id and
                // position id.
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, renderAdvert.getAd_appid(),renderAdvert.getAd_posid(),MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(),new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(BrandAdItem adData) {
                        AdvPullReport advPullReport = new AdvPullReport();
                        advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                        advPullReport.setPullNum(1);
                        advPullReport.setImporttype("quit");
                        advPullReport.setAd_type_name("bd_sdk");
                        advPullReport.setAdname("百度sdk");
                        advPullReport.setAds_name("百度");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_success");
                        advPullReport.setClickcount(0);
                        AdReportApi.uploadAdvPullReport(advPullReport);
                        adTitle.setVisibility(View.VISIBLE);
                        gdtLogo.setVisibility(View.GONE);
                        otherLogo.setVisibility(View.GONE);
                        baiduLogo.setVisibility(View.VISIBLE);
                        // A null result still switches the title and logos before this check,
                        // leaving an empty image.
                        if (null != adData) {
                            adTitle.setText(adData.getDescription());
                            adData.recordImpression(adImage);
                            AdReportApi.reportAdExposure("quit_ad", "bd_sdk", adData.getChannel(), renderAdvert.getAd_appid(),
                                    adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                                    adData.getAdType() + "", "百度", "SDK", adData.getImageUrl(), adData.getBrandName());
                            Glide.with(MyApplication.getSingleton()).load(adData.getImageUrl()).into(adImage);
                            // The fallback image listener forwards every tap to handleClick and
                            // reports it, without reading or raising the baidu click counter.
                            adImage.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onClick(View v) {
                                    adData.handleClick(v);
                                    AdReportApi.reportAdClick("quit_ad", "bd_sdk", adData.getChannel(), renderAdvert.getAd_appid(),
                                            adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
                                            adData.getAdType() + "", "百度", "SDK", adData.getImageUrl(), adData.getBrandName());
                                }
                            });
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        // Failure reports adpull_req_failed and logs; no further fallback.
                        AdvPullReport advPullReport = new AdvPullReport();
                        advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                        advPullReport.setPullNum(1);
                        advPullReport.setImporttype("quit");
                        advPullReport.setAd_type_name("bd_sdk");
                        advPullReport.setAdname("百度sdk");
                        advPullReport.setAds_name("百度");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_failed");
                        advPullReport.setClickcount(0);
                        AdReportApi.uploadAdvPullReport(advPullReport);
                        Logger.debugWithTag("退出广告", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        }
        // The gdt template fallback follows requestGDTExpressAdvert with renderAdvert's ids.
        if (renderAdvert.getProvider_code().equals("gdt_express")) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setAdvpositionid(mAdvert.getAd_posid());
            advPullReport.setPullNum(1);
            advPullReport.setImporttype("quit");
            advPullReport.setAd_type_name("gdt_sdk");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                @Override
                public void onADReqSuccess(List<GdtExpressAd> entityList) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("gdt_sdk");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // An empty list leaves ad_rl_layout unchanged.
                    if (entityList.size() > 0) {
                        NativeExpressADView nativeExpressADView = entityList.get(0).getExpressView();
                        // Returns early when the view is already attached here, so it is not
                        // re-added or rendered twice.
                        if (ad_rl_layout.getChildCount() > 0 && ad_rl_layout.getChildAt(0) == nativeExpressADView) {
                            return;
                        }
                        if (ad_rl_layout.getChildCount() > 0) {
                            ad_rl_layout.removeAllViews();
                        }
                        // The view is detached from any earlier parent before it is added.
                        if (nativeExpressADView.getParent() != null) {
                            ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                        }
                        ad_rl_layout.addView(nativeExpressADView);
                        nativeExpressADView.render();
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("gdt_sdk");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADError(List<GdtExpressAd> entityList, String errMsg) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("gdt_sdk");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_ad_error");
                    advPullReport.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                // The fallback click callback is empty, so clicks on this ad do not raise the
                // gdt_express counter or move the mask.
                @Override
                public void onADClick(List<GdtExpressAd> entityList) {
                }

                @Override
                public void onADShow(List<GdtExpressAd> entityList) {
                }

                @Override
                public void onADStatusChanged(List<GdtExpressAd> entityList) {
                }
            });

        }
        // The kuaishou fallback mirrors requestKSExpressAdvert, using renderAdvert's ids.
        if(renderAdvert.getProvider_code().equals("kuaishou")){

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setAdvpositionid(mAdvert.getAd_posid());
            advPullReport.setPullNum(1);
            advPullReport.setImporttype("quit");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext,adSize, renderAdvert.getAd_appid(),renderAdvert.getAd_posid(),1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {


                @Override
                public void onADReqSuccess(List<KsFeedAdHolder> value) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    // The success report carries the kuaishou click counter, as in the primary
                    // path.
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // Only the first feed ad is placed; an empty list changes nothing.
                    if (value.size() > 0) {
                        KsFeedAd ksFeedAd = value.get(0).getFeedAd();
                        if (ad_rl_layout.getChildCount() > 0 && ad_rl_layout.getChildAt(0) == ksFeedAd) {
                            return;
                        }
                        if (ad_rl_layout.getChildCount() > 0) {
                            ad_rl_layout.removeAllViews();
                        }
                        // The feed view is detached from any previous parent before it is added.
                        if (ksFeedAd.getFeedView(mContext).getParent() != null) {
                            ((ViewGroup) ksFeedAd.getFeedView(mContext).getParent()).removeView(ksFeedAd.getFeedView(mContext));
                        }
                        ad_rl_layout.addView(ksFeedAd.getFeedView(mContext));


                    }
                }

                @Override
                public void onADReqFailed(String msg) {

                    // Failure only reports adpull_req_failed.
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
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
        // The toutiao template fallback requests with the same fixed arguments as
        // requestTTExpressAdvert and renderAdvert's position id.
        if (renderAdvert.getProvider_code().equals("tt_express")) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setAdvpositionid(mAdvert.getAd_posid());
            advPullReport.setPullNum(1);
            advPullReport.setImporttype("quit");
            advPullReport.setAd_type_name("tt_sdk");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);

            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, 300, 170, 1, renderAdvert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> ads) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("tt_sdk");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // The first template ad replaces the layout's contents and is rendered. No
                    // interaction listener is set here, so its clicks and render results are not
                    // counted or reported.
                    if (null != ads && ads.size() > 0) {
                        ad_rl_layout.removeAllViews();
                        TTNativeExpressAd embedAd = ads.get(0).getExpressAd();
                        ad_rl_layout.addView(embedAd.getExpressAdView());
                        embedAd.render();
                    }
                }

                @Override
                public void onADReqFailed(String errMsg) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("tt_sdk");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADError(List<ExpressAdWrapper> ads, String errMsg) {

                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdvert.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("tt_sdk");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_ad_error");
                    advPullReport.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADStatusChanged(List<ExpressAdWrapper> ads) {
                }
            });

        }
    }

}
