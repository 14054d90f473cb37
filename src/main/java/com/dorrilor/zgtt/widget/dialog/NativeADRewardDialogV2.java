/*
 * Shows a reward dialog that cannot be cancelled by the user, with the coin amount taken from its
 * arguments. It can play a sound, depending on a stored preference, and it fills one ad slot from
 * whichever provider path the argument bean selects. onCreate starts the one ad request picked by
 * the bean's provider code and ad type. Native results later fill either a single-image or a
 * three-image group, and template results replace the children of ll_adContent with the provider's
 * own view. Each native success keeps its ad in a field so that a tap on ll_adContent can send a
 * click report and forward the click. onDestroy clears those fields, tears down the ad registry
 * and releases the sound, and a nested Handler can dismiss the dialog after a delay.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
 * 奖励弹框V2，展示获得的金币并加载一条信息流广告
 */

public class NativeADRewardDialogV2 extends DialogFragment implements View.OnClickListener {
    /**
     * The source label for both layouts comes from the ad's getSource() value when it is non-empty, and
     * otherwise from the provider name.
     */
    private final String TAG = "NativeRewardDialogNew";
    /**
     * Close button, bound in onCreateDialog. Back key and outside touch are both disabled, so this
     * button and MyWeakHandler's delayed dismissal are the ways this class ends the dialog.
     */
    private ImageView dialog_close;
    /**
     * tv_coinCount is bound to the view with id dialog_content and receives "+" followed by profit
     * when the dialog is built.
     */
    private TextView tv_coinCount, tv_coinDes;

    /**
     * Single-image group. Every native success callback makes it visible whenever ad_pic_mode is
     * not 3, and hides the three-image group at the same time, so after a native result exactly
     * one of the two groups is visible.
     */
    private LinearLayout ll_singleImgAD;//单图
    private ImageView iv_singleImgAD;//单图广告
    /**
     * Provider logo slot for the single-image group, filled with a fixed drawable chosen by the
     * path that loaded the ad.
     */
    private ImageView iv_singleImgADIcon;//单图广告角标
    private TextView tv_singleImgAD;//单图广告标题
    /**
     * Both source labels are always set together, before the visible group is chosen, so whichever
     * group ends up shown already has its text.
     */
    private TextView item_singleImg_source;//角标上的文字

    /**
     * Three-image group, made visible only when ad_pic_mode equals 3.
     */
    private RelativeLayout rl_ThreeImgAD;//三图
    private TextView tv_ThreeImgADTitle;//三图广告标题
    private ImageView iv_ThreeImgADImg1, iv_ThreeImgADImg2, iv_ThreeImgADImg3;//三图广告
    /**
     * Receives clicks through onClick and is registered for interaction by requestTTSDKData. For
     * the three template paths its children are removed and replaced by the provider's view.
     */
    private LinearLayout ll_adContent;//广告承载容器
    private ImageView iv_ThreeImgADIcon;//三图广告角标
    private TextView item_ThreeImg_source;//角标上的文字

    private int mShowType = 1;

    /**
     * Set from onCreateDialog and checked in onActivityCreated to decide whether the fragment
     * still shows as a dialog; cleared in onDestroy.
     */
    private Dialog dialog = null;

    /**
     * Set in onAttach from the same object as mContext and cleared in onDestroy; gates the sound
     * setup in onCreateDialog.
     */
    private Activity mActivity;
    /**
     * Used to build and inflate the dialog and passed to the template loaders. Because onAttach
     * runs before onCreate, it is already set when onCreate starts those requests.
     */
    private Context mContext;

    /**
     * Created in onCreateDialog only while null, so a rebuilt dialog reuses the same player. It is
     * released right away when the sound preference is off, otherwise in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;// 播放音效
    private AdvertEntity mAdBean = null;//后台广告信息
    /**
     * Loaded ads, one field per native path. Each stays null until its request succeeds, and
     * onClick checks for null before reporting, so a tap before the ad arrives does nothing.
     * onDestroy sets them all back to null.
     */
    private GdtVideoAd mGDTData = null;
    private NativeAdItem mGDTApiData = null;
    private TtNativeAd mTTData = null;
    private ImageAd mTTApiData = null;
    /**
     * Kept by the requestBDSDKData callback and read by onClick, which also requires the fragment
     * to be attached before it reports and forwards a click.
     */
    private BrandAdItem mBDData = null;

    /**
     * Replaced by the "profit" argument in onCreate; shown with a leading "+" in the coin text.
     */
    private String profit = "";
    /**
     * Replaced by the "awardDes" argument in onCreate whenever arguments are present.
     */
    private String awardDes = "恭喜获得";


    /**
     * Turns off showing as a dialog when no dialog was built or there is no host activity. This
     * has to happen before the super call, because the support DialogFragment reads that flag in
     * onActivityCreated before it attaches the content view and owner activity to the dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getDialog() returns the dialog the base class stored from onCreateDialog, which is the
        // same object held in the dialog field, so the log and the check below agree.
        Logger.errorWithTag(TAG, "dialog == null ? :" + (getDialog() == null));
        Logger.errorWithTag(TAG, "getActivity == null ? :" + (getActivity() == null));
        if (dialog == null || getActivity() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the host for later use. The cast requires the fragment to be attached to an Activity;
     * any other context throws ClassCastException here, before onCreate can start a request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) mContext;
    }

    /**
     * Reads the arguments and starts at most one ad request. This runs before onCreateDialog binds
     * the views, so the request is already in flight while the view fields are still null. The
     * success callbacks write to those fields and therefore rely on their result arriving after
     * onCreateDialog.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing is read and no ad is requested; profit keeps its empty default
        // and the coin text is just "+".
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bean arrives as a Serializable under "rewardADBean". A missing key gives null,
            // and every ad request below is then skipped.
            mAdBean = (AdvertEntity) bundle.getSerializable("rewardADBean");
            // Bundle.getString returns null for a missing key, so an omitted "profit" or
            // "awardDes" replaces the field default with null.
            profit = bundle.getString("profit");
            awardDes = bundle.getString("awardDes");

            // getContext() is non-null here because onAttach has already run. equals is called on
            // the provider code, so it must be non-null. For the first three provider codes the ad
            // type is compared the same way and must also be non-null.
            if (mAdBean != null && getContext() != null) {
                // For "gdt" and for the code checked next, "sdk" selects the SDK loader and every
                // other ad type selects the API loader. For example, provider "gdt" with type
                // "api" goes to requestGDTApiData.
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
                    // For this provider only the "sdk" type loads anything; any other type leaves
                    // the dialog without an ad.
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestBDSDKData(getContext(), mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("gdt_express")) {
                    // The three template codes ignore the ad type and put the provider's own view
                    // into ll_adContent instead of using the image groups. A provider code that
                    // matches none of the branches loads nothing.
                    requestGDTSDKExpressData(getContext(), mAdBean);
                } else if (mAdBean.getProvider_code().equals("kuaishou")) {
                    // Unlike the other paths, requestKSExpressAdvert also uploads pull reports
                    // before and after loading.
                    requestKSExpressAdvert(getContext(), mAdBean);
                } else if (mAdBean.getProvider_code().equals("tt_express")) {
                    //请求头条新模板广告
                    requestTTSDKExpressData(mAdBean);
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog by hand rather than from onCreateView. The layout is inflated without
        // a parent, and its views are bound into the fields that every ad callback and onClick use
        // later.
        Logger.error("onCreateDialog_创建了");
        // Uses mContext from onAttach, so the dialog is built against the host activity with the
        // dialog_custom style.
        dialog = new Dialog(mContext, R.style.dialog_custom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.native_ad_dialog_reward_v2_layout, null);
        dialog.setContentView(view);
        // Outside touch and the back key both leave the dialog open; only the close button or a
        // delayed dismissal closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // getWindow may be null, so the attributes are set only when a window exists: centered, a
        // 0.5 dim behind the dialog, and a transparent background so that only the layout's own
        // drawing shows.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // These lookups must all succeed before any ad callback runs, because the callbacks use
        // the fields without null checks.
        dialog_close = view.findViewById(R.id.dialog_close);
        tv_coinCount = view.findViewById(R.id.dialog_content);

        ll_singleImgAD = view.findViewById(R.id.ll_singleImgAD);
        iv_singleImgAD = view.findViewById(R.id.iv_singleImgAD);
        tv_singleImgAD = view.findViewById(R.id.tv_singleImgAD);

        rl_ThreeImgAD = view.findViewById(R.id.rl_ThreeImgAD);
        tv_ThreeImgADTitle = view.findViewById(R.id.tv_ThreeImgADTitle);
        iv_ThreeImgADImg1 = view.findViewById(R.id.iv_ThreeImgADImg1);
        iv_ThreeImgADImg2 = view.findViewById(R.id.iv_ThreeImgADImg2);
        iv_ThreeImgADImg3 = view.findViewById(R.id.iv_ThreeImgADImg3);
        ll_adContent = view.findViewById(R.id.ll_adContent);

        iv_ThreeImgADIcon = view.findViewById(R.id.iv_ThreeImgADIcon);
        iv_singleImgADIcon = view.findViewById(R.id.iv_singleImgADIcon);
        item_singleImg_source = view.findViewById(R.id.item_singleImg_source);
        item_ThreeImg_source = view.findViewById(R.id.item_ThreeImg_source);

        // profit is concatenated as given; an amount of "20" shows as "+20".
        tv_coinCount.setText("+" + profit);
        // Both clicks go to onClick, which switches on the view id.
        ll_adContent.setOnClickListener(this);
        dialog_close.setOnClickListener(this);

        // Sound setup runs only while an activity is attached. Any exception here is logged and
        // the dialog is still returned, so a sound failure never blocks the reward dialog.
        if (mActivity != null) {
            try {
                // MediaPlayer.create returns null when it cannot create the player. In that case
                // start below throws, and the catch logs it.
                if (mediaPlayer == null) {
                    Logger.infoWithTag(TAG, "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag(TAG, "onCreateDialog: 不需要重新创建音效");
                }

                // The preference defaults to true, so the sound plays unless it was stored as
                // false. When it is off, the player is released and the field is cleared, so
                // onPause, onStop and onDestroy find no player.
                if (SpUtils.getBoolean(MyApplication.getAppContext(),
                        "sp_jiangli_tixing_", true)) {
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
     * 百度sdk 广告请求
     */
    private void requestBDSDKData(Context context, AdvertEntity mAdBean) {
        // Loads one native ad for the requestBDSDKData path. App and position ids are passed as
        // strings, and "" + value turns a null into the text "null". Page and user attributes come
        // from MyApplication. On success the callback fills the group chosen by ad_pic_mode,
        // records the impression on the shown view and sends an exposure report. The failure
        // callback is empty, so the views stay as they were.
        AdLibRegistry.getBaiduSdk().loadFeedAd(context,
                "" + mAdBean.getAd_appid(),
                "" + mAdBean.getAd_posid(),
                MyApplication.getPAGE_TITLE(),
                MyApplication.getCONTENT_CATEGORY(),
                MyApplication.getCONTENT_LABEL(),
                MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(BrandAdItem brandAdItem) {
                        if (brandAdItem != null) {
                            mBDData = brandAdItem;

                            // A null or empty source falls back to this path's fixed provider
                            // label.
                            if (mBDData.getSource() != null && !mBDData.getSource().equals("")) {
                                item_singleImg_source.setText("" + mBDData.getSource());
                                item_ThreeImg_source.setText("" + mBDData.getSource());
                            } else {
                                item_singleImg_source.setText("百度");
                                item_ThreeImg_source.setText("百度");
                            }
                            // ad_pic_mode 3 selects the three-image group; any other value, such
                            // as 0 or 1, selects the single-image group.
                            if (mAdBean.getAd_pic_mode() == 3) {
                                ll_singleImgAD.setVisibility(View.GONE);
                                rl_ThreeImgAD.setVisibility(View.VISIBLE);
                                // Images, logo, title and the exposure report all depend on getImageUrl()
                                // being non-empty. A null or empty value switches the layout but
                                // loads nothing and sends no report.
                                if (brandAdItem.getImageUrl() != null && !"".equals(brandAdItem.getImageUrl())) {
                                    // This path separates URLs with ";". indexOf > 0 needs a
                                    // separator after the first character, so a string that starts
                                    // with ";" and has no later separator is loaded whole as one
                                    // URL.
                                    if (brandAdItem.getImageUrl().indexOf(";") > 0) {
                                        String[] splitStr = brandAdItem.getImageUrl().split(";");
                                        // Exactly three parts are needed. "a;b;c" fills all three
                                        // views, while "a;b" or "a;b;c;d" loads none of them,
                                        // though the logo, title, impression and report below
                                        // still run. split drops trailing empty parts, so "a;b;c;"
                                        // also gives three.
                                        if (splitStr.length == 3) {
                                            // asBitmap makes Glide decode a still bitmap. These
                                            // three-image loads set a placeholder but no error
                                            // image, unlike the single-image loads.
                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[0])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg1);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[1])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg2);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[2])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg3);
                                        }
                                    } else {
                                        // With no separator, the same single URL is shown in all
                                        // three slots.
                                        Glide.with(MyApplication.getSingleton())
                                                .load(brandAdItem.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg1);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(brandAdItem.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg2);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(brandAdItem.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg3);
                                    }

                                    // The logo, title and impression calls run whether or not the
                                    // split produced three parts.
                                    iv_ThreeImgADIcon.setImageResource(R.drawable.icon_bd_logo);
                                    tv_ThreeImgADTitle.setText(brandAdItem.getTitle());
                                    // The impression is recorded on the three-image group here and
                                    // on the image view in the single-image branch, which in each
                                    // case is the view that was just made visible.
                                    brandAdItem.recordImpression(rl_ThreeImgAD);
                                    // Report fields: scene tag, path tag, the item's own fields,
                                    // the provider label, the "SDK" access tag and the raw image
                                    // string. Only this path passes the brand name as the last
                                    // field; the others pass "".
                                    AdReportApi.reportAdExposure(
                                            "native_ad_reward",
                                            "bd_sdk",
                                            mBDData.getChannel(),
                                            mBDData.getAppId(),
                                            mBDData.getAdId(),
                                            mBDData.getTitle(),
                                            mBDData.getDescription(),
                                            mBDData.getSource(),
                                            "" + mBDData.getAdType(),
                                            "百度",
                                            "SDK",
                                            mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                }
                            } else {
                                ll_singleImgAD.setVisibility(View.VISIBLE);
                                rl_ThreeImgAD.setVisibility(View.GONE);
                                if (brandAdItem.getImageUrl() != null && !"".equals(brandAdItem.getImageUrl())) {
                                    if (brandAdItem.getImageUrl().indexOf(";") > 0) {
                                        // Only the first URL of a multi-image string is shown
                                        // here; for "a;b;c" only a is loaded.
                                        String[] splitStr = brandAdItem.getImageUrl().split(";");
                                        // Single-image loads use the application context and set
                                        // an error image as well as a placeholder.
                                        Glide.with(MyApplication.getAppContext())
                                                .load(splitStr[0])
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    } else {
                                        Glide.with(MyApplication.getAppContext())
                                                .load(brandAdItem.getImageUrl())
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    }
                                    iv_singleImgADIcon.setImageResource(R.drawable.icon_bd_logo);
                                    tv_singleImgAD.setText(brandAdItem.getTitle());
                                    brandAdItem.recordImpression(iv_singleImgAD);
                                    AdReportApi.reportAdExposure(
                                            "native_ad_reward",
                                            "bd_sdk",
                                            mBDData.getChannel(),
                                            mBDData.getAppId(),
                                            mBDData.getAdId(),
                                            mBDData.getTitle(),
                                            mBDData.getDescription(),
                                            mBDData.getSource(),
                                            "" + mBDData.getAdType(),
                                            "百度",
                                            "SDK",
                                            mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                }
                            }
                        }
                    }

                    // Empty, so a failed request leaves both groups as the layout defines them and
                    // sends no report.
                    @Override
                    public void onADReqFailed(String msg) {
                    }
                });
    }

    /**
     * 广点通sdk广告数据
     */
    private void requestGDTSDKData(Context context, AdvertEntity advertData) {
        // Follows the same flow as requestBDSDKData, with three differences: URLs are separated by
        // ",", exposure is bound with bindExposureView, and the report's last field is empty.
        AdLibRegistry.getGuangdianApi().loadNativeAd(context,
                "" + advertData.getAd_appid(),
                "" + advertData.getAd_posid(),
                new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd gdtAd) {
                        if (gdtAd != null) {
                            // Kept for onClick, which reports the click and then forwards it with
                            // bindClickView.
                            mGDTData = gdtAd;
                            if (mGDTData.getSource() != null && !mGDTData.getSource().equals("")) {
                                item_singleImg_source.setText("" + mGDTData.getSource());
                                item_ThreeImg_source.setText("" + mGDTData.getSource());
                            } else {
                                item_singleImg_source.setText("广点通");
                                item_ThreeImg_source.setText("广点通");
                            }
                            //广点通 返回数据后的处理
                            if (advertData.getAd_pic_mode() == 3) {
                                ll_singleImgAD.setVisibility(View.GONE);
                                rl_ThreeImgAD.setVisibility(View.VISIBLE);
                                if (gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())) {
                                    if (gdtAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = gdtAd.getImageUrl().split(",");
                                        if (splitStr.length == 3) {
                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[0])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg1);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[1])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg2);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[2])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg3);
                                        }
                                    } else {
                                        Glide.with(MyApplication.getSingleton())
                                                .load(gdtAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg1);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(gdtAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg2);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(gdtAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg3);
                                    }
                                    iv_ThreeImgADIcon.setImageResource(R.drawable.icon_gdt_logo);
                                    tv_ThreeImgADTitle.setText(gdtAd.getTitle());
                                    // Exposure is bound to rl_ThreeImgAD, the group just made
                                    // visible; the single-image branch binds iv_singleImgAD
                                    // instead.
                                    gdtAd.bindExposureView(rl_ThreeImgAD);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "gdt_sdk",
                                            mGDTData.getChannel(),
                                            mGDTData.getAppId(),
                                            mGDTData.getAdId(),
                                            mGDTData.getTitle(),
                                            mGDTData.getDescription(),
                                            mGDTData.getSource(),
                                            "" + mGDTData.getAdType(),
                                            "广点通",
                                            "SDK",
                                            mGDTData.getImageUrl(),
                                            "");
                                }
                            } else {
                                ll_singleImgAD.setVisibility(View.VISIBLE);
                                rl_ThreeImgAD.setVisibility(View.GONE);
                                if (gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())) {
                                    if (gdtAd.getImageUrl().indexOf(",") > 0) {
                                        // For a multi-image string only the first URL is used, so
                                        // "u1,u2,u3" shows u1.
                                        String[] splitStr = gdtAd.getImageUrl().split(",");
                                        Glide.with(MyApplication.getAppContext())
                                                .load(splitStr[0])
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    } else {
                                        Glide.with(MyApplication.getAppContext())
                                                .load(gdtAd.getImageUrl())
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    }
                                    iv_singleImgADIcon.setImageResource(R.drawable.icon_gdt_logo);
                                    tv_singleImgAD.setText(gdtAd.getTitle());
                                    gdtAd.bindExposureView(iv_singleImgAD);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "gdt_sdk",
                                            mGDTData.getChannel(),
                                            mGDTData.getAppId(),
                                            mGDTData.getAdId(),
                                            mGDTData.getTitle(),
                                            mGDTData.getDescription(),
                                            mGDTData.getSource(),
                                            "" + mGDTData.getAdType(),
                                            "广点通",
                                            "SDK",
                                            mGDTData.getImageUrl(),
                                            "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        // Failure is only logged.
                        Logger.infoWithTag(TAG, "onADReqFailed: 广告请求失败");
                    }

                    // The remaining loader callbacks are empty, so video, click, status, exposure
                    // and error events from this loader are not acted on here.
                    @Override
                    public void onADVideoLoaded(GdtVideoAd gdtAd) {
                    }

                    @Override
                    public void onADClicked(GdtVideoAd gdtAd) {
                    }

                    @Override
                    public void onADStatusChanged(GdtVideoAd gdtAd) {
                    }

                    @Override
                    public void onADExposure(GdtVideoAd gdtAd) {
                    }

                    @Override
                    public void onADError(GdtVideoAd gdtAd, String msg) {
                    }
                }
        );
    }

    /**
     * 广点通api广告数据
     */
    private void requestGDTApiData(Context context, AdvertEntity mAdBean) {
        // API path for "gdt". It sends bundle id, app id and position id as strings. Success uses
        // the ","-separated URL rule of the SDK path, calls reportShow for the impression and
        // reports with the "gdt_api" and "API" tags. Failure is logged with its message.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context,
                "" + mAdBean.getAd_bundleld(),
                "" + mAdBean.getAd_appid(),
                "" + mAdBean.getAd_posid(),
                new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem nativeApiAd) {
                        if (nativeApiAd != null) {
                            // Kept so that onClick can call reportClick with this same item and
                            // the tapped view.
                            mGDTApiData = nativeApiAd;

                            if (mGDTApiData.getSource() != null && !mGDTApiData.getSource().equals("")) {
                                item_singleImg_source.setText("" + mGDTApiData.getSource());
                                item_ThreeImg_source.setText("" + mGDTApiData.getSource());
                            } else {
                                item_singleImg_source.setText("广点通");
                                item_ThreeImg_source.setText("广点通");
                            }
                            if (mAdBean.getAd_pic_mode() == 3) {
                                ll_singleImgAD.setVisibility(View.GONE);
                                rl_ThreeImgAD.setVisibility(View.VISIBLE);
                                if (nativeApiAd.getImageUrl() != null && !"".equals(nativeApiAd.getImageUrl())) {
                                    if (nativeApiAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = nativeApiAd.getImageUrl().split(",");
                                        if (splitStr.length == 3) {
                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[0])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg1);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[1])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg2);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[2])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg3);
                                        }
                                    } else {
                                        Glide.with(MyApplication.getSingleton())
                                                .load(nativeApiAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg1);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(nativeApiAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg2);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(nativeApiAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg3);
                                    }
                                    iv_ThreeImgADIcon.setImageResource(R.drawable.icon_gdt_logo);
                                    tv_ThreeImgADTitle.setText(nativeApiAd.getTitle());
                                    // reportShow receives the same item it is called on.
                                    nativeApiAd.reportShow(nativeApiAd);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "gdt_api",
                                            mGDTApiData.getChannel(),
                                            mGDTApiData.getAppId(),
                                            mGDTApiData.getAdId(),
                                            mGDTApiData.getTitle(),
                                            mGDTApiData.getDescription(),
                                            mGDTApiData.getSource(),
                                            "" + mGDTApiData.getAdType(),
                                            "广点通",
                                            "API",
                                            mGDTApiData.getImageUrl(),
                                            "");
                                }
                            } else {
                                ll_singleImgAD.setVisibility(View.VISIBLE);
                                rl_ThreeImgAD.setVisibility(View.GONE);
                                if (nativeApiAd.getImageUrl() != null && !"".equals(nativeApiAd.getImageUrl())) {
                                    if (nativeApiAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = nativeApiAd.getImageUrl().split(",");
                                        Glide.with(MyApplication.getAppContext())
                                                .load(splitStr[0])
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    } else {
                                        Glide.with(MyApplication.getAppContext())
                                                .load(nativeApiAd.getImageUrl())
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    }
                                    iv_singleImgADIcon.setImageResource(R.drawable.icon_gdt_logo);
                                    tv_singleImgAD.setText(nativeApiAd.getTitle());
                                    // As in the three-image branch, the show is reported only when
                                    // an image string is present.
                                    nativeApiAd.reportShow(nativeApiAd);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "gdt_api",
                                            mGDTApiData.getChannel(),
                                            mGDTApiData.getAppId(),
                                            mGDTApiData.getAdId(),
                                            mGDTApiData.getTitle(),
                                            mGDTApiData.getDescription(),
                                            mGDTApiData.getSource(),
                                            "" + mGDTApiData.getAdType(),
                                            "广点通",
                                            "API",
                                            mGDTApiData.getImageUrl(),
                                            "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: 广点通api请求失败 " + msg);
                    }
                });
    }

    /**
     * 头条sdk 广告请求
     */
    private void requestTTSDKData(Context context, AdvertEntity mAdBean) {
        // SDK path for the provider handled in onCreate's second branch. Unlike the other native
        // loaders it passes ad_pic_mode to the loader, together with the position id and no app
        // id. No impression call is made here; the container is registered for interaction after
        // the exposure report.
        AdLibRegistry.getToutiaoApi().loadFeedAd(context,
                mAdBean.getAd_posid(),
                mAdBean.getAd_pic_mode(),
                new AdCallbacks.FeedCallback<TtNativeAd>() {

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: 请求头条sdk广告失败 " + msg);
                    }

                    @Override
                    public void onADReqSuccess(TtNativeAd ttAd) {
                        if (ttAd != null) {
                            // Kept so that onClick can register the container again with a
                            // listener that sends the click report.
                            mTTData = ttAd;
                            if (mTTData.getSource() != null && !mTTData.getSource().equals("")) {
                                item_singleImg_source.setText("" + mTTData.getSource());
                                item_ThreeImg_source.setText("" + mTTData.getSource());
                            } else {
                                item_singleImg_source.setText("头条");
                                item_ThreeImg_source.setText("头条");
                            }
                            if (mAdBean.getAd_pic_mode() == 3) {
                                ll_singleImgAD.setVisibility(View.GONE);
                                rl_ThreeImgAD.setVisibility(View.VISIBLE);
                                if (ttAd.getImageUrl() != null && !"".equals(ttAd.getImageUrl())) {
                                    // Uses the same ","-separated rule as requestGDTSDKData.
                                    if (ttAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = ttAd.getImageUrl().split(",");
                                        if (splitStr.length == 3) {
                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[0])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg1);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[1])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg2);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[2])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg3);
                                        }
                                    } else {
                                        Glide.with(MyApplication.getSingleton())
                                                .load(ttAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg1);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(ttAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg2);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(ttAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg3);
                                    }
                                    iv_ThreeImgADIcon.setImageResource(R.drawable.ico_tt_flag);
                                    tv_ThreeImgADTitle.setText(ttAd.getTitle());
                                    // The exposure report is sent before the interaction
                                    // registration below.
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "tt_sdk",
                                            mTTData.getChannel(),
                                            mTTData.getAppId(),
                                            mTTData.getAdId(),
                                            mTTData.getTitle(),
                                            mTTData.getDescription(),
                                            mTTData.getSource(),
                                            "" + mTTData.getAdType(),
                                            "头条",
                                            "SDK",
                                            mTTData.getImageUrl(),
                                            "");

                                    // ll_adContent is passed both as the container and as the
                                    // clickable view. This listener is empty; the click report is
                                    // attached later, when onClick registers again.
                                    ttAd.registerViewForInteraction(ll_adContent,
                                            ll_adContent,
                                            new TTNativeAd.AdInteractionListener() {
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
                            } else {
                                ll_singleImgAD.setVisibility(View.VISIBLE);
                                rl_ThreeImgAD.setVisibility(View.GONE);
                                if (ttAd.getImageUrl() != null && !"".equals(ttAd.getImageUrl())) {
                                    if (ttAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = ttAd.getImageUrl().split(",");
                                        Glide.with(MyApplication.getAppContext())
                                                .load(splitStr[0])
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    } else {
                                        Glide.with(MyApplication.getAppContext())
                                                .load(ttAd.getImageUrl())
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    }
                                    iv_singleImgADIcon.setImageResource(R.drawable.ico_tt_flag);
                                    tv_singleImgAD.setText(ttAd.getTitle());
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "tt_sdk",
                                            mTTData.getChannel(),
                                            mTTData.getAppId(),
                                            mTTData.getAdId(),
                                            mTTData.getTitle(),
                                            mTTData.getDescription(),
                                            mTTData.getSource(),
                                            "" + mTTData.getAdType(),
                                            "头条",
                                            "SDK",
                                            mTTData.getImageUrl(),
                                            "");
                                    // Same registration as in the three-image branch, so both
                                    // layouts register ll_adContent rather than the visible group.
                                    ttAd.registerViewForInteraction(ll_adContent,
                                            ll_adContent,
                                            new TTNativeAd.AdInteractionListener() {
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
                });
    }

    /**
     * 头条api广告数据
     */
    private void requestTTApiData(Context context, AdvertEntity mAdBean) {
        // API path for the provider handled in onCreate's second branch. The two fixed integers
        // are passed to the loader unchanged, together with app and position ids. Success calls
        // onAdShow on the item and reports with "tt_api"; failure is logged with its message.
        AdLibRegistry.getFeedApi().loadAd(context,
                "" + mAdBean.getAd_appid(),
                "" + mAdBean.getAd_posid(),
                690,
                388,
                new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: 请求头条api失败 " + msg);
                    }

                    @Override
                    public void onADReqSuccess(ImageAd imageAd) {
                        if (imageAd != null) {
                            // Kept so that onClick can call registerInteraction with this item.
                            mTTApiData = imageAd;

                            if (mTTApiData.getSource() != null && !mTTApiData.getSource().equals("")) {
                                item_singleImg_source.setText("" + mTTApiData.getSource());
                                item_ThreeImg_source.setText("" + mTTApiData.getSource());
                            } else {
                                item_singleImg_source.setText("头条");
                                item_ThreeImg_source.setText("头条");
                            }

                            if (mAdBean.getAd_pic_mode() == 3) {
                                ll_singleImgAD.setVisibility(View.GONE);
                                rl_ThreeImgAD.setVisibility(View.VISIBLE);
                                if (imageAd.getImageUrl() != null && !"".equals(imageAd.getImageUrl())) {
                                    // Uses the ","-separated rule: three parts fill the three
                                    // views, and a string with no separator fills all three with
                                    // the same URL.
                                    if (imageAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = imageAd.getImageUrl().split(",");
                                        if (splitStr.length == 3) {
                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[0])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg1);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[1])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg2);

                                            Glide.with(MyApplication.getSingleton())
                                                    .load(splitStr[2])
                                                    .asBitmap()
                                                    .placeholder(R.drawable.ico_image_load_default)
                                                    .into(iv_ThreeImgADImg3);
                                        }
                                    } else {
                                        Glide.with(MyApplication.getSingleton())
                                                .load(imageAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg1);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(imageAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg2);

                                        Glide.with(MyApplication.getSingleton())
                                                .load(imageAd.getImageUrl())
                                                .asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .into(iv_ThreeImgADImg3);
                                    }

                                    iv_ThreeImgADIcon.setImageResource(R.drawable.ico_tt_flag);
                                    tv_ThreeImgADTitle.setText(imageAd.getTitle());
                                    // onAdShow is called only when an image string is present,
                                    // right before the exposure report.
                                    imageAd.onAdShow();
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "tt_api",
                                            mTTApiData.getChannel(),
                                            mTTApiData.getAppId(),
                                            mTTApiData.getAdId(),
                                            mTTApiData.getTitle(),
                                            mTTApiData.getDescription(),
                                            mTTApiData.getSource(),
                                            "" + mTTApiData.getAdType(),
                                            "头条",
                                            "API",
                                            mTTApiData.getImageUrl(),
                                            "");
                                }
                            } else {
                                ll_singleImgAD.setVisibility(View.VISIBLE);
                                rl_ThreeImgAD.setVisibility(View.GONE);

                                if (imageAd.getImageUrl() != null && !"".equals(imageAd.getImageUrl())) {
                                    if (imageAd.getImageUrl().indexOf(",") > 0) {
                                        String[] splitStr = imageAd.getImageUrl().split(",");
                                        Glide.with(MyApplication.getAppContext())
                                                .load(splitStr[0])
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    } else {
                                        Glide.with(MyApplication.getAppContext())
                                                .load(imageAd.getImageUrl())
                                                .placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(iv_singleImgAD);
                                    }
                                    iv_singleImgADIcon.setImageResource(R.drawable.ico_tt_flag);
                                    tv_singleImgAD.setText(imageAd.getTitle());
                                    // In both layouts the show call comes just before the report,
                                    // so the two are either both sent or both skipped.
                                    imageAd.onAdShow();
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "tt_api",
                                            mTTApiData.getChannel(),
                                            mTTApiData.getAppId(),
                                            mTTApiData.getAdId(),
                                            mTTApiData.getTitle(),
                                            mTTApiData.getDescription(),
                                            mTTApiData.getSource(),
                                            "" + mTTApiData.getAdType(),
                                            "头条",
                                            "API",
                                            mTTApiData.getImageUrl(),
                                            "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Pauses the sound only while it plays; a released or never-created player is skipped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops a sound that is still playing when the fragment stops; release happens only in
     * onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Only logs; no view state is set up here because onCreateDialog binds everything.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy");

        // All steps share one try block, so an exception in an earlier step, for example in
        // destroyAll, skips the later ones, including the player release and the reference
        // clearing.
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

            // Called on the registry itself rather than on any of this dialog's ads, so it runs no
            // matter which path loaded an ad.
            AdLibRegistry.destroyAll();

            if (mediaPlayer != null) {
                Logger.infoWithTag(TAG, "mediaPlayer 不为空");
                // Stops the player first if it is still playing, then releases it. Nulling the
                // field makes any later check for a player see none.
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
            // Clearing mContext and mActivity means the template paths, which read mContext,
            // cannot be started again after destroy without a new attach.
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

    @Override
    public void onClick(View view) {
        // Only the two ids given this listener in onCreateDialog are handled; any other id falls
        // through without action.
        switch (view.getId()) {
            case R.id.dialog_close:
                // dismissAllowingStateLoss does not throw if the host has already saved its state.
                this.dismissAllowingStateLoss();
                break;
            case R.id.ll_adContent:
                // Taps are dispatched by the same provider code and ad type tests as onCreate, and
                // each branch acts only once its ad has loaded. The three template codes have no
                // branch, so for them a tap on the container does nothing here.
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                // The click report is sent before the click is forwarded with
                                // bindClickView.
                                AdReportApi.reportAdClick("native_ad_reward",
                                        "gdt_sdk",
                                        mGDTData.getChannel(),
                                        mGDTData.getAppId(),
                                        mGDTData.getAdId(),
                                        mGDTData.getTitle(),
                                        mGDTData.getDescription(),
                                        mGDTData.getSource(),
                                        "" + mGDTData.getAdType(),
                                        "广点通",
                                        "SDK",
                                        mGDTData.getImageUrl(),
                                        "");
                                mGDTData.bindClickView(view);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward",
                                        "gdt_api",
                                        mGDTApiData.getChannel(),
                                        mGDTApiData.getAppId(),
                                        mGDTApiData.getAdId(),
                                        mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(),
                                        mGDTApiData.getSource(),
                                        "" + mGDTApiData.getAdType(),
                                        "广点通",
                                        "API",
                                        mGDTApiData.getImageUrl(),
                                        "");
                                // Sent after the report, with the same item and the tapped view.
                                mGDTApiData.reportClick(mGDTApiData, view);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // On this path the tap does not send the report itself. The
                                // container is registered again with a listener, and the report is
                                // sent from onAdCreativeClick.
                                mTTData.registerViewForInteraction(ll_adContent,
                                        ll_adContent,
                                        new TTNativeAd.AdInteractionListener() {
                                            @Override
                                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                                // Reads mTTData when the callback fires. If
                                                // onDestroy has cleared the field by then, this read
                                                // throws.
                                                AdReportApi.reportAdClick("native_ad_reward",
                                                        "tt_sdk",
                                                        mTTData.getChannel(),
                                                        mTTData.getAppId(),
                                                        mTTData.getAdId(),
                                                        mTTData.getTitle(),
                                                        mTTData.getDescription(),
                                                        mTTData.getSource(),
                                                        "" + mTTData.getAdType(),
                                                        "头条",
                                                        "SDK",
                                                        mTTData.getImageUrl(),
                                                        "");
                                            }

                                            @Override
                                            public void onAdClicked(View view, TTNativeAd ad) {
                                            }

                                            @Override
                                            public void onAdShow(TTNativeAd ad) {

                                            }
                                        });
                            }
                        } else {
                            if (mTTApiData != null) {
                                // registerInteraction gets the item, the tapped view and a
                                // listener; the report is sent when onAdClick fires.
                                mTTApiData.registerInteraction(mTTApiData, view, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd imageAd) {
                                        AdReportApi.reportAdClick("native_ad_reward",
                                                "tt_api",
                                                mTTApiData.getChannel(),
                                                mTTApiData.getAppId(),
                                                mTTApiData.getAdId(),
                                                mTTApiData.getTitle(),
                                                mTTApiData.getDescription(),
                                                mTTApiData.getSource(),
                                                "" + mTTApiData.getAdType(),
                                                "头条",
                                                "API",
                                                mTTApiData.getImageUrl(),
                                                "");
                                        Logger.infoWithTag(TAG, "onAdClick: 头条api点击");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {
                        // Needs the fragment to be attached, a loaded item and the "sdk" type. The
                        // report is sent before handleClick forwards the tap.
                        if (getContext() != null) {
                            if (mBDData != null) {
                                if (mAdBean.getAd_type().equals("sdk")) {
                                    //百度sdk点击广告
                                    AdReportApi.reportAdClick("native_ad_reward",
                                            "bd_sdk",
                                            mBDData.getChannel(),
                                            mBDData.getAppId(),
                                            mBDData.getAdId(),
                                            mBDData.getTitle(),
                                            mBDData.getDescription(),
                                            mBDData.getSource(),
                                            "" + mBDData.getAdType(),
                                            "百度",
                                            "SDK",
                                            mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                    mBDData.handleClick(view);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 头条模板广告请求
     */
    private void requestTTSDKExpressData(AdvertEntity mAdBean) {
        // Template path for "tt_express". It uses mContext rather than a parameter and passes the
        // fixed integers unchanged. On a non-empty list it clears ll_adContent, adds the first
        // item's view and renders it. Only the first item is used, and the other callbacks are
        // empty.
        AdLibRegistry.getToutiaoApi().loadFeedAdList(
                mContext, 250, 0, 1,
                mAdBean.getAd_posid(),
                new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                    @Override
                    public void onADReqSuccess(List<ExpressAdWrapper> bannerAdItem) {
                        // A null or empty list leaves the container as it was.
                        if (bannerAdItem != null && bannerAdItem.size() > 0) {
                            // Clearing first means the container holds only the template view
                            // afterwards, so the native image groups inside it are removed.
                            ll_adContent.removeAllViews();
                            TTNativeExpressAd ttNativeAd = bannerAdItem.get(0).getExpressAd();
                            View view = ttNativeAd.getExpressAdView();
                            ll_adContent.addView(view);
                            // render is called after the view is attached to the container.
                            ttNativeAd.render();
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                    }

                    @Override
                    public void onADStatusChanged(List<ExpressAdWrapper> bannerAdItem) {

                    }

                    @Override
                    public void onADError(List<ExpressAdWrapper> bannerAdItem, String msg) {

                    }
                });
    }


    /**
     * 快手模板广告请求，并上报拉取结果
     */
    public void requestKSExpressAdvert(Context context, AdvertEntity mAdBean) {
        // Template path for "kuaishou". Before the request it uploads a pull report with no event
        // and a click count of 0. It then loads one item, and success and failure each upload
        // another report with their own event name.
        AdvPullReport report = new AdvPullReport();
        report.setAdvpositionid(mAdBean.getAd_posid());
        report.setPullNum(1);
        report.setImporttype("native_ad_reawrd");
        report.setAd_type_name("kuaishou");
        report.setAdname("快手信息流");
        report.setAds_name("快手");
        report.setScene("");
        report.setClickcount(0);
        // Uploaded before loading, so every call produces this report whatever the outcome.
        AdReportApi.uploadAdvPullReport(report);

        //第一个参数 宽   第二个参数 高
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ADSize asks for match-parent width and wrap-content height. The count argument is 1,
        // matching setPullNum(1) in the reports.
        AdLibRegistry.getAdSdkApi().loadFeedAdList(
                mContext,
                adSize,
                mAdBean.getAd_appid(),
                mAdBean.getAd_posid(),
                1,
                new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                    @Override
                    public void onADReqSuccess(List<KsFeedAdHolder> list) {
                        // The success report is sent before the list is checked, so an empty list
                        // still counts as a success. It carries the click count kept in
                        // MyApplication; the failure report carries 0.
                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(mAdBean.getAd_posid());
                        report.setPullNum(1);
                        report.setAdvpositionid(mAdBean.getAd_posid());
                        report.setImporttype("native_ad_reawrd");
                        report.setAd_type_name("kuaishou");
                        report.setAdname("快手信息流");
                        report.setAds_name("快手");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(report);

                        // list is read without a null check, so the loader must pass a list. An
                        // empty one leaves the container unchanged.
                        if (list.size() > 0) {
                            KsFeedAd data = list.get(0).getFeedAd();
                            if (ll_adContent.getChildCount() > 0 && ll_adContent.getChildAt(0) == data) {
                                return;
                            }
                            if (ll_adContent.getChildCount() > 0) {
                                ll_adContent.removeAllViews();
                            }
                            // A view can have only one parent, so the feed view is removed from
                            // any earlier parent first; addView would otherwise throw
                            // IllegalStateException.
                            if (data.getFeedView(mContext).getParent() != null) {
                                ((ViewGroup) data.getFeedView(mContext).getParent()).removeView(data.getFeedView(mContext));
                            }
                            // Unlike the other template paths, no render call follows the add.
                            ll_adContent.addView(data.getFeedView(mContext));
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(mAdBean.getAd_posid());
                        report.setPullNum(1);
                        report.setImporttype("native_ad_reawrd");
                        report.setAd_type_name("kuaishou");
                        report.setAdname("快手信息流");
                        report.setAds_name("快手");
                        report.setScene("");
                        // Failure sends only this report; the container is not touched.
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(0);
                        AdReportApi.uploadAdvPullReport(report);
                    }
                });
    }


    /**
     * 广点通模板广告
     */
    private void requestGDTSDKExpressData(Context context, AdvertEntity mAdBean) {
        //第一个参数 宽   第二个参数 高
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Template path for "gdt_express". It loads one express view sized match-parent by
        // wrap-content, places it in ll_adContent and renders it. The error, status, click and
        // show callbacks are empty.
        AdLibRegistry.getGuangdianApi().loadExpressAdList(
                mContext,
                adSize,
                mAdBean.getAd_appid(),
                mAdBean.getAd_posid(),
                1,
                new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                    public void onADError(List<GdtExpressAd> adItems, String msg) {
                    }

                    @Override
                    public void onADStatusChanged(List<GdtExpressAd> data) {
                    }

                    @Override
                    public void onADReqSuccess(List<GdtExpressAd> data) {
                        // data is read without a null check; an empty list leaves the container as
                        // it was.
                        if (data.size() > 0) {
                            NativeExpressADView view = data.get(0).getExpressView();
                            // If this exact view is already the first child, nothing is re-added
                            // or rendered again.
                            if (ll_adContent.getChildCount() > 0 && ll_adContent.getChildAt(0) == view) {
                                return;
                            }
                            if (ll_adContent.getChildCount() > 0) {
                                ll_adContent.removeAllViews();
                            }
                            // Detached from any earlier parent first, because addView throws
                            // IllegalStateException for a view that already has one.
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            ll_adContent.addView(view);
                            // render runs only after the view is attached.
                            view.render();
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                    }

                    @Override
                    public void onADClick(List<GdtExpressAd> data) {
                    }


                    @Override
                    public void onADShow(List<GdtExpressAd> data) {
                    }
                });
    }


    /**
     * 持有弹框弱引用的 Handler，用于延迟关闭弹框
     */
    public static class MyWeakHandler extends Handler {

        /**
         * Weak, so a pending delayed dismissal does not keep the dialog reachable; get() returns
         * null once it has been collected.
         */
        private WeakReference<NativeADRewardDialogV2> mWeakDialog = null;

        /**
         * Handler's no-argument constructor binds to the calling thread's Looper, so this must be
         * created on a thread that has one, and the dismissal later runs on that thread.
         */
        public MyWeakHandler(NativeADRewardDialogV2 dialog) {
            mWeakDialog = new WeakReference<>(dialog);
        }

        /**
         * Posts one dismissal 4000 ms after the call; each call posts a separate runnable.
         */
        public void postDelayedDismiss() {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable reaches the dialog only through the weak reference, so a
                    // collected dialog is skipped instead of dismissed.
                    NativeADRewardDialogV2 dialogV2 = mWeakDialog.get();
                    if (dialogV2 != null) {
                        // Uses the state-loss variant so the delayed dismissal does not throw if
                        // the host has saved its state in the meantime.
                        dialogV2.dismissAllowingStateLoss();
                    }
                }
            }, 4000);
        }
    }
}
