/*
 * A DialogFragment that shows a reward message, an amount plus a description taken from its
 * arguments, together with one ad fetched from a provider chosen at runtime. onCreate reads the
 * serialized AdvertEntity and starts the matching asynchronous request. onCreateDialog builds the
 * window, binds the views and may play a sound. Each native success callback then fills the big or
 * small ad layout, stores the ad object in a field and reports an exposure. onClick reads those
 * stored objects to report and forward clicks, and onDestroy clears them, calls
 * AdLibRegistry.destroyAll() and releases the MediaPlayer, while template ads ("gdt_express",
 * "kuaishou") are added straight into ad_layout.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 奖励弹窗，展示各渠道的原生广告
 */
public class V2NativeADRewardDialog extends DialogFragment implements android.view.View.OnClickListener {

    private static final String TAG = "NativeRewardDialogNew";
    private TextView dialog_share_title, share_profit_text, ad_small_title, ad_small_source, ad_big_title;
    private ImageView ad_img_small, ad_small_logo, ad_img_big, ad_big_logo;
    private RelativeLayout ad_layout, ad_small_layout;
    private LinearLayout ad_big_layout, close_dialog_layout, open_ad_layout;
    /**
     * mActivity and mContext hold the same object: both are assigned in onAttach and both are
     * nulled in onDestroy. mContext builds the Dialog and its inflater and is the context the two
     * template loaders pass on; mActivity gates and feeds MediaPlayer.create.
     */
    private Activity mActivity;
    private Context mContext;

    private int mShowType = 1;

    private Dialog dialog = null;
    private MediaPlayer mediaPlayer = null;
    private String awardDes;
    /**
     * Request description read from the "rewardADBean" argument. Its provider code and ad type
     * pick the loader in onCreate and the branch in onClick, and ad_pic_mode picks the layout: 1
     * gives the big layout, any other value the small one. It stays null when the fragment has no
     * arguments, and then nothing loads and ad clicks do nothing.
     */
    private AdvertEntity mAdBean = null;
    /**
     * Each of these five fields holds the ad from one loading path. Each stays null until that
     * path's success callback runs, and onClick checks for null before using it, so a click that
     * arrives before loading finishes is ignored.
     */
    private GdtVideoAd mGDTData = null;//广点通
    private NativeAdItem mGDTApiData = null;//广点通api
    private TtNativeAd mTTData = null;//头条
    private ImageAd mTTApiData = null;//头条api
    private BrandAdItem mBDData = null;//百度
    /**
     * Reward amount from the "profit" argument. onCreateDialog puts it in front of the reward unit
     * string from resources, so profit "50" shows as "50" followed by that unit text.
     */
    private String profit = "";

    public V2NativeADRewardDialog() {
    }

    /**
     * The base DialogFragment works with its dialog in onActivityCreated while showsDialog is
     * true. This override turns showsDialog off before calling super when this class's own dialog
     * field was never assigned or there is no activity, so super skips the dialog setup.
     * getDialog() is only logged here; the decision rests on the field that onCreateDialog sets.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.errorWithTag(TAG, "dialog == null ? :" + (getDialog() == null));
        Logger.errorWithTag(TAG, "getActivity == null ? :" + (getActivity() == null));
        // This must come before super.onActivityCreated, because the base class reads showsDialog
        // during that call.
        if (dialog == null || getActivity() == null)
            setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast makes it a precondition that the host context is an Activity; any other Context
        // type throws ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * Reads the arguments and starts the ad request as soon as the fragment is created, ahead of
     * onCreateDialog. The request methods' callbacks later write into the view fields that
     * onCreateDialog assigns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expected keys are "rewardADBean" (a Serializable AdvertEntity), "profit" and "awardDes"
        // (strings). With no bundle, profit keeps its empty default and no ad is requested.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mAdBean = (AdvertEntity) mBundle.getSerializable("rewardADBean");
            profit = mBundle.getString("profit");
            awardDes = mBundle.getString("awardDes");
            // The loaders need a context, so the request is skipped when getContext() returns null
            // or no entity was passed.
            if (mAdBean != null && getContext() != null) {
                // Dispatch runs on the provider code, then on the ad type. For example, provider
                // "toutiao" with type "api" goes to requestTTApiData, and "gdt" with any type
                // other than "sdk" goes to the api loader. equals is called on getProvider_code()
                // and getAd_type(), so both must be non-null for the branches that read them.
                if (mAdBean.getProvider_code().equals("gdt")) {//广点通
                    if (mAdBean.getAd_type().equals("sdk")) {//sdk接口广告
                        requestGDTSDKData(getContext(), mAdBean);
                    } else {//api接口广告
                        requestGDTApiData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("toutiao")) {//头条
                    if (mAdBean.getAd_type().equals("sdk")) {//sdk接口广告
                        requestTTSDKData(getContext(), mAdBean);
                    } else {//api接口广告
                        requestTTApiData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("baidu")) {//百度广告
                    // Provider "baidu" loads only for type "sdk"; any other type leaves the dialog
                    // without an ad.
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestBDSDKData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("gdt_express")) {//广点通模板sdk
                    requestGDTSDKExpressData(getContext(), mAdBean);
                } else if (mAdBean.getProvider_code().equals("kuaishou")) {//快手模板sdk
                    requestKSExpressAdvert(getContext(), mAdBean);
                }
            }
        }
    }

    /**
     * Builds the dialog by hand rather than returning a fragment view. It inflates the layout,
     * binds every view field the ad callbacks and onClick use, fills in the reward text and
     * optionally plays a sound. It runs after onCreate, so mAdBean, profit and awardDes are
     * already read.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.error("onCreateDialog_创建了");
        // FEATURE_NO_TITLE has to be requested before setContentView, which is why it comes first.
        // R.style.dialog_custom supplies the rest of the window style.
        dialog = new Dialog(mContext, R.style.dialog_custom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.v2_native_ad_dialog_reward_layout, null);
        dialog.setContentView(view);
        // Neither an outside touch nor the back key cancels the dialog. It closes through the
        // close_dialog_layout click, or through dismissAllowingStateLoss from MyWeakHandler.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // getWindow() can return null, so the layout parameters are only changed when a window
        // exists.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The window is centred, and dimAmount 0.5 sets how much the content behind it is
            // darkened.
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            // A fully transparent ColorDrawable replaces the style's window background, so only
            // the inflated layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ///////////广告//////////
        ad_layout = (RelativeLayout) view.findViewById(R.id.ad_layout);
        ad_small_layout = (RelativeLayout) view.findViewById(R.id.ad_small_layout);//广告
        ad_big_layout = (LinearLayout) view.findViewById(R.id.ad_big_layout);//广告
        dialog_share_title = (TextView) view.findViewById(R.id.dialog_share_title);
        share_profit_text = (TextView) view.findViewById(R.id.share_profit_text);
        ad_small_title = (TextView) view.findViewById(R.id.ad_small_title);//广告
        ad_small_source = (TextView) view.findViewById(R.id.ad_small_source);//广告
        ad_img_small = (ImageView) view.findViewById(R.id.ad_img_small);//广告
        ad_small_logo = (ImageView) view.findViewById(R.id.ad_small_logo);//广告
        ad_img_big = (ImageView) view.findViewById(R.id.ad_img_big);//广告
        ad_big_logo = (ImageView) view.findViewById(R.id.ad_big_logo);//广告
        ad_big_title = (TextView) view.findViewById(R.id.ad_big_title);//广告
        close_dialog_layout = (LinearLayout) view.findViewById(R.id.close_dialog_layout);
        open_ad_layout = (LinearLayout) view.findViewById(R.id.open_ad_layout);
        // The unit string is read through the application context rather than mContext.
        share_profit_text.setText(profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
        dialog_share_title.setText(awardDes);
        // ad_layout, close_dialog_layout and open_ad_layout all send clicks to this class's
        // onClick, which switches on the view id.
        ad_layout.setOnClickListener(this);
        close_dialog_layout.setOnClickListener(this);
        open_ad_layout.setOnClickListener(this);
        // The sound is created at most once per instance; an existing mediaPlayer is reused when
        // the dialog is rebuilt. The SharedPreferences flag "sp_jiangli_tixing_" (default true)
        // decides whether it plays. When the flag is off, any existing player is released and the
        // field reset to null, so a later onCreateDialog creates a fresh one.
        if (mActivity != null) {
            try {
                if (mediaPlayer == null) {
                    Logger.infoWithTag(TAG, "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag(TAG, "onCreateDialog: 不需要重新创建音效");
                }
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
        return dialog;
    }

    /**
     * 百度sdk广告请求
     */
    private void requestBDSDKData(Context context, AdvertEntity mAdBean) {
        // Numeric ids become Strings by concatenation with "". The page title, content category,
        // content label and user sex come from MyApplication getters. On failure the callback body
        // is empty, so the ad views keep their inflated state.
        AdLibRegistry.getBaiduSdk().loadFeedAd(context, mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "", MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
            @Override
            public void onADReqSuccess(BrandAdItem baiDuAd) {
                if (baiDuAd != null) {
                    mBDData = baiDuAd;
                    // The source label falls back in this order: brand name, then getSource(), then a tag
                    // built from the stored user city, then a fixed label.
                    if (mBDData.getBrandName() != null && !mBDData.getBrandName().equals("")) {
                        ad_small_source.setText("" + mBDData.getBrandName());
                    } else if (mBDData.getSource() != null && !mBDData.getSource().equals("")) {
                        ad_small_source.setText("" + mBDData.getSource());
                    } else {
                        // When "sp_user_city" holds a non-empty value, the label comes from
                        // CommonUtils.buildRandomTag applied to that city. An empty or missing
                        // city gives the fixed label.
                        if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                            ad_small_source.setText(CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "")));
                        } else {
                            ad_small_source.setText("百度");
                        }
                    }
                    // The visibility switch happens even when the image URL is null or empty. In
                    // that case no image, title, impression or exposure report is set, so the
                    // chosen layout shows whatever it was inflated with.
                    if (mAdBean.getAd_pic_mode() == 1) {//单图广告
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (baiDuAd.getImageUrl() != null && !"".equals(baiDuAd.getImageUrl())) {
                            // A ';'-separated URL list loads only its first entry, so
                            // "a.jpg;b.jpg" loads "a.jpg". Because the test is indexOf > 0, a
                            // separator at position 0 does not count, and ";a.jpg" is handed to
                            // Glide whole.
                            if (baiDuAd.getImageUrl().indexOf(";") > 0) {
                                String[] imgs = baiDuAd.getImageUrl().split(";");
                                // The big image loads with MyApplication.getSingleton() as the
                                // Glide context and asBitmap(), with a placeholder but no error
                                // drawable. The small-image branch uses the application context
                                // and also sets an error drawable.
                                Glide.with(MyApplication.getSingleton()).load(imgs[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                Glide.with(MyApplication.getSingleton()).load(baiDuAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.icon_bd_logo);
                            ad_big_title.setText(baiDuAd.getTitle());
                            // recordImpression receives the layout that is actually visible, and
                            // the app-side exposure report follows. This provider's report carries
                            // the brand name as its last field, where the other paths send an
                            // empty string.
                            baiDuAd.recordImpression(ad_big_layout);
                            AdReportApi.reportAdExposure("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                        }
                    } else {//小图广告
                        // Same steps as the big branch, applied to the small image, logo, title
                        // and layout.
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (baiDuAd.getImageUrl() != null && !"".equals(baiDuAd.getImageUrl())) {
                            if (baiDuAd.getImageUrl().indexOf(";") > 0) {
                                String[] imgs = baiDuAd.getImageUrl().split(";");
                                Glide.with(MyApplication.getAppContext()).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            } else {
                                Glide.with(MyApplication.getAppContext()).load(baiDuAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.icon_bd_logo);
                            ad_small_title.setText(baiDuAd.getTitle());
                            baiDuAd.recordImpression(ad_small_layout);
                            AdReportApi.reportAdExposure("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                        }
                    }
                }
            }

            @Override
            public void onADReqFailed(String errorMsg) {
            }
        });
    }

    /**
     * 广点通sdk广告请求
     */
    private void requestGDTSDKData(Context context, AdvertEntity mAdBean) {
        // Same flow as the "baidu" loader, except that ',' separates image URLs, bindExposureView
        // does the impression tracking, and the source label has no city fallback. Of the callback
        // methods, only success and request failure have bodies; the click, error, exposure,
        // status and video-load events do nothing.
        AdLibRegistry.getGuangdianApi().loadNativeAd(context, mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "", new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd gdtAd) {
                if (gdtAd != null) {
                    mGDTData = gdtAd;
                    // The source label is getSource() when it is non-empty, otherwise a fixed label.
                    if (mGDTData.getSource() != null && !mGDTData.getSource().equals("")) {
                        ad_small_source.setText("" + mGDTData.getSource());
                    } else {
                        ad_small_source.setText("广点通");
                    }
                    if (mAdBean.getAd_pic_mode() == 1) {//单图广告
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())) {
                            // A ','-separated URL list loads only its first entry, so
                            // "a.jpg,b.jpg" loads "a.jpg". A leading comma is not treated as a
                            // separator.
                            if (gdtAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = gdtAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getSingleton()).load(imgs[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                Glide.with(MyApplication.getSingleton()).load(gdtAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                            ad_big_title.setText(gdtAd.getTitle());
                            // bindExposureView is given the visible big layout. The app-side
                            // exposure report is sent in the same step, not from onADExposure.
                            gdtAd.bindExposureView(ad_big_layout);
                            AdReportApi.reportAdExposure("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                        }
                    } else {//小图广告
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())) {
                            if (gdtAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = gdtAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getAppContext()).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            } else {
                                Glide.with(MyApplication.getAppContext()).load(gdtAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                            ad_small_title.setText(gdtAd.getTitle());
                            gdtAd.bindExposureView(ad_small_layout);
                            AdReportApi.reportAdExposure("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                        }
                    }
                }
            }

            // Failure is only logged; neither layout is touched.
            @Override
            public void onADReqFailed(String errorMsg) {
                Logger.infoWithTag(TAG, "onADReqFailed: 广告请求失败");
            }

            @Override
            public void onADClicked(GdtVideoAd gdtAd) {
            }

            @Override
            public void onADError(GdtVideoAd gdtAd, String adError) {
            }

            @Override
            public void onADExposure(GdtVideoAd gdtAd) {
            }

            @Override
            public void onADStatusChanged(GdtVideoAd gdtAd) {
            }

            @Override
            public void onADVideoLoaded(GdtVideoAd gdtAd) {
            }
        });
    }

    /**
     * 广点通api广告请求
     */
    private void requestGDTApiData(Context context, AdvertEntity mAdBean) {
        // Loads for "gdt" with any type other than "sdk". requestClickAd receives the bundle id,
        // app id and position id, each turned into a String by concatenation.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, mAdBean.getAd_bundleld() + "", mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "", new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem gdtApiAd) {
                if (gdtApiAd != null) {
                    mGDTApiData = gdtApiAd;
                    if (mGDTApiData.getSource() != null && !mGDTApiData.getSource().equals("")) {
                        ad_small_source.setText("" + mGDTApiData.getSource());
                    } else {
                        ad_small_source.setText("广点通");
                    }
                    if (mAdBean.getAd_pic_mode() == 1) {//单图广告
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (gdtApiAd.getImageUrl() != null && !"".equals(gdtApiAd.getImageUrl())) {
                            if (gdtApiAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = gdtApiAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getSingleton()).load(imgs[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                Glide.with(MyApplication.getSingleton()).load(gdtApiAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                            ad_big_title.setText(gdtApiAd.getTitle());
                            // The show is reported through the ad object itself, with no view
                            // bound, which is why onClick forwards clicks for this path through
                            // reportClick with the clicked view.
                            gdtApiAd.reportShow(gdtApiAd);
                            AdReportApi.reportAdExposure("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                        }
                    } else {//小图广告
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (gdtApiAd.getImageUrl() != null && !"".equals(gdtApiAd.getImageUrl())) {
                            if (gdtApiAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = gdtApiAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getAppContext()).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            } else {
                                Glide.with(MyApplication.getAppContext()).load(gdtApiAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                            ad_small_title.setText(gdtApiAd.getTitle());
                            // Same show report as the big branch. The exposure report goes out
                            // only when an image URL was present.
                            gdtApiAd.reportShow(gdtApiAd);
                            AdReportApi.reportAdExposure("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                        }
                    }
                }
            }

            @Override
            public void onADReqFailed(String errorMsg) {
                Logger.infoWithTag(TAG, "onADReqFailed: 广点通api请求失败 " + errorMsg);
            }

        });
    }

    /**
     * 头条sdk广告加载
     */
    private void requestTTSDKData(Context context, AdvertEntity mAdBean) {
        // The position id and ad_pic_mode go to loadFeedAd without string conversion. On success
        // the layout picked by ad_pic_mode is filled and registered with the ad for interaction.
        AdLibRegistry.getToutiaoApi().loadFeedAd(context, mAdBean.getAd_posid(), mAdBean.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
            @Override
            public void onADReqSuccess(TtNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    mTTData = ttNativeAd;
                    if (mTTData.getSource() != null && !mTTData.getSource().equals("")) {
                        ad_small_source.setText("" + mTTData.getSource());
                    } else {
                        ad_small_source.setText("头条");
                    }
                    if (mAdBean.getAd_pic_mode() == 1) {//单图广告
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (ttNativeAd.getImageUrl() != null && !"".equals(ttNativeAd.getImageUrl())) {
                            if (ttNativeAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = ttNativeAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getSingleton()).load(imgs[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                Glide.with(MyApplication.getSingleton()).load(ttNativeAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                            ad_big_title.setText(ttNativeAd.getTitle());
                            // In this path the app-side exposure report goes out before the view
                            // is registered with registerViewForInteraction.
                            AdReportApi.reportAdExposure("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                            // The visible layout is passed both as the container and as the
                            // clickable view. All three listener callbacks are empty, so no
                            // app-side click report comes from this registration.
                            ttNativeAd.registerViewForInteraction(ad_big_layout, ad_big_layout, new TTNativeAd.AdInteractionListener() {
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
                    } else {//小图广告
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (ttNativeAd.getImageUrl() != null && !"".equals(ttNativeAd.getImageUrl())) {
                            if (ttNativeAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = ttNativeAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getAppContext()).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            } else {
                                Glide.with(MyApplication.getAppContext()).load(ttNativeAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                            ad_small_title.setText(ttNativeAd.getTitle());
                            AdReportApi.reportAdExposure("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                            ttNativeAd.registerViewForInteraction(ad_small_layout, ad_small_layout, new TTNativeAd.AdInteractionListener() {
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
                }
            }

            @Override
            public void onADReqFailed(String errorMsg) {
                Logger.infoWithTag(TAG, "onADReqFailed: 请求头条sdk广告失败 " + errorMsg);
            }
        });
    }

    /**
     * 头条api广告请求
     */
    private void requestTTApiData(Context context, AdvertEntity mAdBean) {
        // Ids are passed as Strings together with the fixed values 690 and 388. The success path
        // mirrors the other native loaders, using ',' as the URL separator.
        AdLibRegistry.getFeedApi().loadAd(context, mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "", 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
            @Override
            public void onADReqSuccess(ImageAd ttApiAd) {
                if (ttApiAd != null) {
                    mTTApiData = ttApiAd;
                    if (mTTApiData.getSource() != null && !mTTApiData.getSource().equals("")) {
                        ad_small_source.setText("" + mTTApiData.getSource());
                    } else {
                        ad_small_source.setText("头条");
                    }
                    if (mAdBean.getAd_pic_mode() == 1) {//单图广告
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (ttApiAd.getImageUrl() != null && !"".equals(ttApiAd.getImageUrl())) {
                            if (ttApiAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = ttApiAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getSingleton()).load(imgs[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                Glide.with(MyApplication.getSingleton()).load(ttApiAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                            ad_big_title.setText(ttApiAd.getTitle());
                            // onAdShow() is called on the ad object before the app-side exposure
                            // report.
                            ttApiAd.onAdShow();
                            AdReportApi.reportAdExposure("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                        }
                    } else {//小图广告
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (ttApiAd.getImageUrl() != null && !"".equals(ttApiAd.getImageUrl())) {
                            if (ttApiAd.getImageUrl().indexOf(",") > 0) {
                                String[] imgs = ttApiAd.getImageUrl().split(",");
                                Glide.with(MyApplication.getAppContext()).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            } else {
                                Glide.with(MyApplication.getAppContext()).load(ttApiAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                            ad_small_title.setText(ttApiAd.getTitle());
                            ttApiAd.onAdShow();
                            AdReportApi.reportAdExposure("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                        }
                    }
                }
            }

            @Override
            public void onADReqFailed(String errorMsg) {
                Logger.infoWithTag(TAG, "onADReqFailed: 请求头条api失败 " + errorMsg);
            }
        });
    }

    /**
     * Only a sound that is playing gets paused. No onResume override restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops a playing sound but keeps the player object; onDestroy releases it, and onCreateDialog
     * reuses it if the dialog is rebuilt in between.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Only logs. The visible content comes from onCreateDialog, not from a fragment view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.infoWithTag(TAG, "viewCreate---------");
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

    /**
     * Clears the five stored ad objects so onClick finds nothing, calls
     * AdLibRegistry.destroyAll(), stops and releases the sound, and drops the dialog, context and
     * activity references. Everything sits in one try block, so an exception from destroyAll or
     * the player is printed and the statements after it are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy");
        try {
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
            AdLibRegistry.destroyAll();
            // stop() runs only while playing, and release() runs in every case. Nulling the field
            // lets a later onCreateDialog create a new player.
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
            if (dialog != null) {
                dialog = null;
            }
            if (mContext != null) {
                mContext = null;
            }
            if (mActivity != null) {
                mActivity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatch is by view id. open_ad_layout and ad_layout run the same provider switch; they
     * differ only in the view the "toutiao" sdk branch registers by name, while every other branch
     * passes the clicked view v.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_dialog_layout:
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved, so the close button works even after the host has begun stopping.
                dismissAllowingStateLoss();
                break;
            case R.id.open_ad_layout:
                // Only "gdt", "toutiao" and "baidu" have branches. Clicks here do nothing for the
                // template providers "gdt_express" and "kuaishou", and nothing when mAdBean is
                // null.
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {//广点通
                        if (mAdBean.getAd_type().equals("sdk")) {//广点通sdk接口广告
                            if (mGDTData != null) {
                                // For the "gdt" paths the app-side click report is sent first, and
                                // then the click is handed to the ad object together with the
                                // clicked view.
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {//广点通api接口广告
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {//头条
                        if (mAdBean.getAd_type().equals("sdk")) {//头条sdk接口广告
                            if (mTTData != null) {
                                // The "toutiao" sdk path does not report at once. The click
                                // registers open_ad_layout with the ad, and the click report is
                                // sent from onAdCreativeClick when that listener fires.
                                mTTData.registerViewForInteraction(open_ad_layout, open_ad_layout, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, com.bytedance.sdk.openadsdk.TTNativeAd ad) {
                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, com.bytedance.sdk.openadsdk.TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                                    }

                                    @Override
                                    public void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd ad) {
                                    }
                                });
                            }
                        } else {//头条api接口广告
                            if (mTTApiData != null) {
                                // registerInteraction receives the ad, the clicked view and a
                                // listener. The click report and a log line happen inside
                                // onAdClick, not directly in this click handler.
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd Ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                        Logger.infoWithTag(TAG, "onAdClick: 头条api点击");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {//百度
                        // Requires a live context, a loaded ad and ad type "sdk", which matches
                        // the only case onCreate loads for this provider. Then it reports the
                        // click and passes the clicked view to handleClick.
                        if (getContext() != null && (mBDData != null && mAdBean.getAd_type().equals("sdk"))) {
                            AdReportApi.reportAdClick("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                            mBDData.handleClick(v);
                        }
                    }
                }
                break;
            // Same provider switch as open_ad_layout. Here the "toutiao" sdk branch registers
            // ad_layout itself.
            case R.id.ad_layout://广告
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {//广点通
                        if (mAdBean.getAd_type().equals("sdk")) {//广点通sdk接口广告
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {//广点通api接口广告
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {//头条
                        if (mAdBean.getAd_type().equals("sdk")) {//头条sdk接口广告
                            if (mTTData != null) {
                                mTTData.registerViewForInteraction(ad_layout, ad_layout, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, com.bytedance.sdk.openadsdk.TTNativeAd ad) {
                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, com.bytedance.sdk.openadsdk.TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                                    }

                                    @Override
                                    public void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd ad) {
                                    }
                                });
                            }
                        } else {//头条api接口广告
                            if (mTTApiData != null) {
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd Ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                        Logger.infoWithTag(TAG, "onAdClick: 头条api点击");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {//百度
                        if (getContext() != null && (mBDData != null && mAdBean.getAd_type().equals("sdk"))) {
                            AdReportApi.reportAdClick("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                            mBDData.handleClick(v);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Handler that dismisses the dialog 4000 ms after postDelayedDismiss is called. It holds the
     * dialog through a WeakReference, so a pending message does not keep the fragment reachable.
     * The no-argument Handler constructor binds to the Looper of the creating thread and throws
     * when that thread has none.
     */
    public static class MyWeakHandler extends Handler {

        private WeakReference<V2NativeADRewardDialog> mWeakDialog = null;

        public MyWeakHandler(V2NativeADRewardDialog mWeakDialog) {
            this.mWeakDialog = new WeakReference<>(mWeakDialog);
        }

        public void postDelayedDismiss() {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // get() returns null once the dialog has been collected; the null check then
                    // skips the dismiss.
                    final V2NativeADRewardDialog mDialog = mWeakDialog.get();
                    if (mDialog != null) {
                        mDialog.dismissAllowingStateLoss();
                    }
                }
            }, 4000);
        }

    }

    /**
     * Loads one template ad for provider "kuaishou" and places its view in ad_layout. A pull
     * report with click count 0 is uploaded before the request. A second report, with event
     * "adpull_req_success" and the running click count from MyApplication, follows a successful
     * response; a failure sends nothing further.
     */
    public void requestKSExpressAdvert(final Context context, final AdvertEntity mAdBean) {
        //数据上报
        AdvPullReport advPullReportData = new AdvPullReport();
        advPullReportData.setAdvpositionid(mAdBean.getAd_posid());
        advPullReportData.setPullNum(1);
        advPullReportData.setImporttype("quit");
        advPullReportData.setAd_type_name("kuaishou");
        advPullReportData.setAdname("快手信息流");
        advPullReportData.setAds_name("快手");
        advPullReportData.setScene("");
        advPullReportData.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReportData);
        // The request asks for a single ad, sized full width with automatic height, and loads it
        // with mContext.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
            @Override
            public void onADReqSuccess(List<KsFeedAdHolder> ksFeedAdHolders) {
                //数据上报
                final AdvPullReport advPullReport2 = new AdvPullReport();
                advPullReport2.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport2.setPullNum(1);
                advPullReport2.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport2.setImporttype("quit");
                advPullReport2.setAd_type_name("kuaishou");
                advPullReport2.setAdname("快手信息流");
                advPullReport2.setAds_name("快手");
                advPullReport2.setScene("");
                advPullReport2.setEvent("adpull_req_success");
                advPullReport2.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(advPullReport2);
                //避免重复添加快手广告的view
                if (ksFeedAdHolders.size() > 0) {
                    KsFeedAd ksExpressAd = ksFeedAdHolders.get(0).getFeedAd();
                    if (ad_layout.getChildCount() > 0 && ad_layout.getChildAt(0) == ksExpressAd) {
                        return;
                    }
                    //将广告的view添加到ViewGroup中
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // A View can have only one parent, and addView throws IllegalStateException
                    // when the view already has one. The feed view is therefore detached from any
                    // previous parent first.
                    if (ksExpressAd.getFeedView(mContext).getParent() != null) {
                        ((ViewGroup) ksExpressAd.getFeedView(mContext).getParent()).removeView(ksExpressAd.getFeedView(mContext));
                    }
                    ad_layout.addView(ksExpressAd.getFeedView(mContext));
                }
            }

            @Override
            public void onADReqFailed(String adError) {
            }

        });
    }

    /**
     * Loads one template ad for "gdt_express" and places its view in ad_layout the same way as the
     * "kuaishou" loader, without the pull reports. Only the success callback has a body.
     */
    private void requestGDTSDKExpressData(final Context context, final AdvertEntity mAdBean) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
            @Override
            public void onADReqSuccess(List<GdtExpressAd> gdtExpressAds) {
                // An empty list leaves ad_layout as it is. Otherwise the first ad's express view
                // is taken.
                if (gdtExpressAds.size() > 0) {
                    NativeExpressADView gdtExpressAd = gdtExpressAds.get(0).getExpressView();
                    if (ad_layout.getChildCount() > 0 && ad_layout.getChildAt(0) == gdtExpressAd) {
                        return;
                    }
                    //将NativeExpressADView添加到ViewGroup中
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // The view is detached from any earlier parent, because addView rejects a view
                    // that already has one.
                    if (gdtExpressAd.getParent() != null) {
                        ((ViewGroup) gdtExpressAd.getParent()).removeView(gdtExpressAd);
                    }
                    ad_layout.addView(gdtExpressAd);
                    // render() is called after addView, once the express view is attached to
                    // ad_layout.
                    gdtExpressAd.render();
                }
            }

            @Override
            public void onADReqFailed(String errorMsg) {
            }

            @Override
            public void onADError(List<GdtExpressAd> t, String adError) {
            }

            @Override
            public void onADShow(List<GdtExpressAd> ts) {
            }

            @Override
            public void onADClick(List<GdtExpressAd> ts) {
            }

            @Override
            public void onADStatusChanged(List<GdtExpressAd> ts) {

            }
        });
    }

}
