/*
 * A reward screen that shows the amount earned, plays a sound and counts down three seconds before
 * it reveals a close button. It also fills an ad slot from one of several sources, chosen by the
 * provider code and ad type of the AdvertEntity passed in the launch bundle. onCreate binds views
 * in initView, then runs initData, which reads the bundle, dispatches to one request method and
 * starts the sound and the Timer. Each request callback either stores the loaded ad in a field or
 * places a template view in ad_rl_layout, and reports pulls and exposures through AdReportApi;
 * onClick later reads those fields to report and forward taps. Per-source click counters reached
 * through MyApplication are compared with CommonUtils.getMaxClickAdNum() to show adMaskView once
 * the limit is passed, and onDestroy cancels the timer, releases the player and clears the ad
 * fields.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.RoundRectLayout;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own View.OnClickListener, so initView registers this activity on four views and
 * onClick tells them apart by view id.
 */
public class NoButtonRewardActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener {
    private TextView dialog_share_title;
    private TextView adTitleText;
    private View adMaskView;
    private TextView adButton;
    private ImageView adImage;
    private ImageView adLogo;
    private RelativeLayout rewardVideoButton;
    private TextView rewardVideoText;
    private RoundRectLayout ad_rl_layout;
    private TextView share_profit_text;
    private RelativeLayout advert_title_layout;
    /**
     * timer and countdownTask drive the close countdown: the task is scheduled in initData,
     * cancels itself at zero, and the timer is cancelled in onDestroy.
     */
    private Timer timer;
    private TimerTask countdownTask;
    private TextView timerText;
    private ImageView timerCloseButton;
    /**
     * Seconds left before the close button appears; decremented once per second on the Timer
     * thread and shown as text such as "2s" on the UI thread.
     */
    private int time = 3;
    /**
     * Set by initData to "bd_sdk", "gdt_express", "kuaishou" or "tt_express" and left empty for
     * the other sources; the mask click listener does nothing while it is empty.
     */
    private String adTypeFlag = "";
    /**
     * position comes from the launch bundle and is handed to RewardVideoUtils when the reward
     * video button is tapped.
     */
    private int position;
    private String buttonText;
    private Activity mActivity;
    private Context mContext;
    private AdvertEntity mAdBean;
    /**
     * Loaded-ad holders, one per non-template source. Each is set by its request callback, read by
     * onClick to report and forward taps, and cleared in onDestroy; they stay null until a load
     * succeeds, so taps before that have no effect.
     */
    private GdtVideoAd mGDTData = null;
    private NativeAdItem mGDTApiData = null;
    private TtNativeAd mTTData = null;
    private ImageAd mTTApiData = null;
    private BrandAdItem mBDData = null;
    /**
     * When 1, the reward video button is shown with buttonText as its label; any other value,
     * including the default 0, keeps it hidden.
     */
    private int stimulateAdvShow;
    private String profit = "";
    private String profitDesc = "";
    /**
     * Selects the amount text in initData: 1 shows profitDesc as it is, and any other value
     * appends the reward unit string to profit.
     */
    private int profitType = 0;
    private String awardDes = "";
    /**
     * Created once in initData, paused in onPause, stopped in onStop and released in onDestroy; it
     * is null when creation failed or the sound preference is off.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Hidden only when the bundle carries no ad entity.
     */
    private FrameLayout advertContentLayout;

    /**
     * initView must run before initData, because initData writes text and visibility into the
     * bound views and the request callbacks later fill adImage, adTitleText and ad_rl_layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_button_native_ad_activity_reward_layout);
        mContext = this;
        mActivity = this;
        initView();
        initData();
    }

    /**
     * Looks up every view and sets the starting state: countdown text shown, close and video
     * buttons hidden. It then attaches the click listeners; initData may show the video button
     * again.
     */
    protected void initView() {
        adMaskView = findViewById(R.id.reward_dialog_ad_mask);
        dialog_share_title = (TextView) findViewById(R.id.dialog_share_title);
        share_profit_text = (TextView) findViewById(R.id.share_profit_text);
        adTitleText = (TextView) findViewById(R.id.dialog_ad_title);
        adButton = (TextView) findViewById(R.id.dialog_ad_but);
        advertContentLayout = (FrameLayout) findViewById(R.id.advert_content_layout);
        ad_rl_layout = (RoundRectLayout) findViewById(R.id.ad_rl_layout);
        adImage = (ImageView) findViewById(R.id.ad_img);
        adLogo = (ImageView) findViewById(R.id.dialog_ad_logo);
        rewardVideoButton = (RelativeLayout) findViewById(R.id.dialog_reward_video_but);
        rewardVideoText = (TextView) findViewById(R.id.dialog_reward_video_text);
        timerText = (TextView) findViewById(R.id.timer_text);
        timerCloseButton = (ImageView) findViewById(R.id.timer_close_but);
        advert_title_layout = (RelativeLayout) findViewById(R.id.advert_title_layout);
        timerText.setVisibility(View.VISIBLE);
        timerCloseButton.setVisibility(View.GONE);
        rewardVideoButton.setVisibility(View.GONE);
        timerCloseButton.setOnClickListener(this);
        ad_rl_layout.setOnClickListener(this);
        adButton.setOnClickListener(this);
        rewardVideoButton.setOnClickListener(this);
        // initData and the template callbacks make the mask visible once a counter passes the
        // limit. A tap on it does not reach the ad: it raises that source's counter again and
        // shows an informational dialog.
        adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty flag means the current source keeps no counter, so the tap is
                    // ignored; "kuaishou" passes this check but matches none of the three
                    // branches, so only the dialog appears for it.
                    if (adTypeFlag != null && !"".equals(adTypeFlag)) {
                        if ("bd_sdk".equals(adTypeFlag)) {
                            int click_num = MyApplication.getAdClickCountBD_ZXR();
                            click_num++;
                            MyApplication.setAdClickCountBD_ZXR(click_num);
                        } else if ("gdt_express".equals(adTypeFlag)) {
                            int click_num = MyApplication.getAdClickCountGDT_MB();
                            click_num++;
                            MyApplication.setAdClickCountGDT_MB(click_num);
                        } else if ("tt_express".equals(adTypeFlag)) {
                            int click_num = MyApplication.getAdClickCountTT_MB();
                            click_num++;
                            MyApplication.setAdClickCountTT_MB(click_num);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the launch bundle, fills the reward texts, picks one ad request by provider code and
     * ad type, then starts the sound and the countdown. The sound and countdown also run when the
     * bundle is missing, in which case no text or ad is set.
     */
    protected void initData() {
        // All values travel inside a nested bundle stored under "reward_activity_bundle", not as
        // top-level intent extras.
        Bundle bundle = getIntent().getBundleExtra("reward_activity_bundle");
        if (bundle != null) {
            mAdBean = (AdvertEntity) bundle.getSerializable("rewardADBean");
            profit = bundle.getString("profit");
            profitDesc = bundle.getString("profitDesc");
            profitType = bundle.getInt("profitType", 0);
            awardDes = bundle.getString("awardDes");
            stimulateAdvShow = bundle.getInt("stimulateAdvShow", 0);
            position = bundle.getInt("position", 0);
            buttonText = bundle.getString("buttonText", "");
            // Example: profitType 1 with profitDesc "double" shows "double"; profitType 0 with
            // profit "50" shows "50" followed by the reward_units_name string. The "" + prefix
            // turns a null profitDesc into the text "null".
            if (profitType == 1) {
                share_profit_text.setText("" + profitDesc);
            } else {
                share_profit_text.setText(profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            }
            dialog_share_title.setText(awardDes);
            if (stimulateAdvShow == 1) {
                rewardVideoButton.setVisibility(View.VISIBLE);
                rewardVideoText.setText(buttonText);
            } else {
                rewardVideoButton.setVisibility(View.GONE);
            }
            // Dispatch on provider code, then ad type. "gdt" and "toutiao" use their sdk request
            // when ad_type is "sdk" and their api request otherwise, "baidu" loads only for "sdk",
            // and the three template sources ignore ad_type. Any other provider code leaves the ad
            // area as the layout defines it.
            if (mAdBean != null && mContext != null) {
                Logger.infoWithTag("TAG", "mAdBean.getProvider_code() = " + mAdBean.getProvider_code());
                if (mAdBean.getProvider_code().equals("gdt")) {
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestGDTSDKData(mContext, mAdBean);
                    } else {
                        requestGDTApiData(mContext, mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("toutiao")) {
                    if (mAdBean.getAd_type().equals("sdk")) {
                        requestTTSDKData(mContext, mAdBean);
                    } else {
                        requestTTApiData(mContext, mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("baidu")) {
                    // Only this branch and the three template branches set adTypeFlag and the
                    // starting mask state; the "gdt" and "toutiao" branches leave the mask as the
                    // layout defines it.
                    if (mAdBean.getAd_type().equals("sdk")) {
                        adTypeFlag = "bd_sdk";
                        int click_num_ZXR = MyApplication.getAdClickCountBD_ZXR();
                        // The mask shows only when the stored count is strictly greater than the
                        // limit. If getMaxClickAdNum() returned 5, a count of 5 keeps it hidden
                        // and a count of 6 shows it.
                        if (click_num_ZXR > CommonUtils.getMaxClickAdNum()){
                            adMaskView.setVisibility(View.VISIBLE);
                        }else {
                            adMaskView.setVisibility(View.GONE);
                        }
                        requestBDSDKData(mContext, mAdBean);
                    }
                } else if (mAdBean.getProvider_code().equals("gdt_express")) {
                    // The title row is hidden for template sources, whose whole ad view is placed
                    // into ad_rl_layout by the request callback instead of being built from
                    // adImage and adTitleText.
                    advert_title_layout.setVisibility(View.GONE);
                    adTypeFlag = "gdt_express";
                    int click_num_MB = MyApplication.getAdClickCountGDT_MB();
                    if (click_num_MB > CommonUtils.getMaxClickAdNum()){
                        adMaskView.setVisibility(View.VISIBLE);
                    }else {
                        adMaskView.setVisibility(View.GONE);
                    }
                    requestGdtExpressAdvert(mContext, mAdBean);
                } else if (mAdBean.getProvider_code().equals("kuaishou")) {
                    advert_title_layout.setVisibility(View.GONE);
                    adTypeFlag = "kuaishou";
                    // This branch reads the stored "kuaishou" count.
                    int click_num_MB = MyApplication.getADClickCountKS_MB();
                    if (click_num_MB > CommonUtils.getMaxClickAdNum()){
                        adMaskView.setVisibility(View.VISIBLE);
                    }else {
                        adMaskView.setVisibility(View.GONE);
                    }
                    requestKSExpressAdvert(mContext, mAdBean);
                } else if (mAdBean.getProvider_code().equals("tt_express")) {
                    advert_title_layout.setVisibility(View.GONE);
                    adTypeFlag = "tt_express";
                    int click_num_MB = MyApplication.getAdClickCountTT_MB();
                    if (click_num_MB > CommonUtils.getMaxClickAdNum()){
                        adMaskView.setVisibility(View.VISIBLE);
                    }else {
                        adMaskView.setVisibility(View.GONE);
                    }
                    requestTtExpressAdvert(mContext, mAdBean);
                }
            } else {
                // Without an ad entity, the ad container and its title row are both hidden,
                // leaving only the reward texts, the sound and the countdown.
                advertContentLayout.setVisibility(View.GONE);
                advert_title_layout.setVisibility(View.GONE);
            }
        }

        // MediaPlayer.create returns null when the resource cannot be prepared. The resulting
        // exception from start is caught below, so the countdown still starts.
        if (mActivity != null) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                }
                // The preference "sp_jiangli_tixing_" defaults to true, so the sound plays unless
                // it was stored as false. When it is false the player is released at once and
                // nulled, and the lifecycle methods then skip it.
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
            }
        }

        // The task first fires 1000 ms after scheduling and then every 1000 ms. Starting from time
        // 3, the text becomes "2s", then "1s", then "0s"; on that third tick the task cancels
        // itself and swaps the text for the close button, about three seconds after initData.
        timer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // time changes on the Timer's background thread, while text and visibility changes
                // are posted with runOnUiThread, because Android views may only be touched on the
                // UI thread.
                time--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerText.setText(time + "s");
                    }
                });
                // cancel() stops future runs of this task only; the Timer thread itself is
                // cancelled in onDestroy.
                if (time == 0) {
                    cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timerText.setVisibility(View.GONE);
                            timerCloseButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        timer.schedule(countdownTask, 1000, 1000);
    }

    /**
     * Routes taps by view id. dialog_ad_but and ad_rl_layout run the same per-source logic on the
     * loaded-ad fields, timer_close_but closes the screen, and dialog_reward_video_but starts a
     * reward video before closing. Template sources are not handled here; their clicks arrive
     * through the SDK callbacks in their request methods.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ad_but:
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            // The tap is reported to AdReportApi first, then forwarded to the ad
                            // object together with the tapped view.
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // For the "toutiao" sdk ad, the tap only registers an interaction
                                // listener on ad_rl_layout with adButton as the click view. The
                                // click report is sent later, when the SDK calls
                                // onAdCreativeClick.
                                mTTData.registerViewForInteraction(ad_rl_layout, adButton, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {

                                    }
                                });
                            }
                        } else {
                            // The api variant also reports only from inside the
                            // ImageAd.ClickListener callback, after registerInteraction has been
                            // given the tapped view.
                            if (mTTApiData != null) {
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd imageAd) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {
                        // Nothing happens unless the ad has loaded and the context field is still
                        // set.
                        if (mContext != null && mBDData != null) {
                            if (mAdBean.getAd_type().equals("sdk")) {
                                int bdClickCount = MyApplication.getAdClickCountBD_ZXR();
                                // This source enforces the click limit here as well as through the
                                // mask. With a limit of 5, counts 0 through 5 report and forward
                                // the tap, and each tap raises the count. From count 6 on, the
                                // mask and the dialog appear and the tap is not forwarded.
                                if (bdClickCount > CommonUtils.getMaxClickAdNum()) {
                                    adMaskView.setVisibility(View.VISIBLE);
                                    try {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle("提示");
                                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    adMaskView.setVisibility(View.GONE);
                                    AdReportApi.reportAdClick("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                                // The count rises on every tap, blocked or not, so the stored
                                // value keeps growing past the limit.
                                bdClickCount++;
                                MyApplication.setAdClickCountBD_ZXR(bdClickCount);
                            }
                        }
                    }
                }
                break;
            case R.id.close_dialog_layout:
                finish();
                break;
            // Same routing as dialog_ad_but, except that the "toutiao" sdk ad registers
            // ad_rl_layout as both the container and the click view.
            case R.id.ad_rl_layout:
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                mTTData.registerViewForInteraction(ad_rl_layout, ad_rl_layout, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {

                                    }
                                });
                            }
                        } else {
                            if (mTTApiData != null) {
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd imageAd) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {
                        if (mContext != null && mBDData != null) {
                            if (mAdBean.getAd_type().equals("sdk")) {
                                int bdClickCount = MyApplication.getAdClickCountBD_ZXR();
                                if (bdClickCount > CommonUtils.getMaxClickAdNum()) {
                                    adMaskView.setVisibility(View.VISIBLE);
                                    try {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle("提示");
                                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    adMaskView.setVisibility(View.GONE);
                                    AdReportApi.reportAdClick("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                                bdClickCount++;
                                MyApplication.setAdClickCountBD_ZXR(bdClickCount);
                            }
                        }
                    }
                }
                break;
            // The close button becomes visible only when the countdown reaches zero, so this path
            // cannot finish the screen earlier.
            case R.id.timer_close_but:
                finish();
                break;
            // position and 0 go to RewardVideoUtils, and the screen finishes right away without
            // waiting for the video's result.
            case R.id.dialog_reward_video_but:
                RewardVideoUtils.requestRewardVideoWithAction(mContext, position, 0);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for every message without acting on it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    /**
     * The isPlaying check limits pause to a player that is actually playing; the player object is
     * kept so onDestroy can release it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again before it can play, and nothing here restarts
     * it, so the sound does not resume when the screen comes back.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * Clears the loaded-ad references, cancels the countdown timer so its task stops posting to
     * the views, releases the player, drops both context fields and calls
     * AdLibRegistry.destroyAll(). All steps share one try, so an exception skips the remaining
     * steps but is only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
            if (timer != null) {
                timer.cancel();
            }
            // The player is stopped before release if still playing, then nulled so the null
            // checks elsewhere skip it.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (mContext != null) {
                mContext = null;
            }

            if (mActivity != null) {
                mActivity = null;
            }

            AdLibRegistry.destroyAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Uploads a pull report before asking the "baidu" loader, then another with event
     * adpull_req_success or adpull_req_failed when the load answers. All three reports share the
     * position id, the names and a click count of 0.
     */
    private void requestBDSDKData(final Context context, final AdvertEntity mAdBean) {
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdBean.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("bd_sdk");
        advPullReport.setAdname("百度sdk");
        advPullReport.setAds_name("百度");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);   //记录点击的数量
        // This first report has no event set, which separates the request itself from its outcome
        // reports.
        AdReportApi.uploadAdvPullReport(advPullReport);

        // App id and position id are turned into strings with "" +; page title, content category,
        // label and user sex are read from MyApplication.
        AdLibRegistry.getBaiduSdk().loadFeedAd(context, ""+mAdBean.getAd_appid(), ""+mAdBean.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
            @Override
            public void onADReqSuccess(BrandAdItem brandAdItem) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);

                // A null item still produces the success report above but leaves the screen
                // unchanged.
                if (brandAdItem != null) {
                    mBDData = brandAdItem;
                    if (brandAdItem.getImageUrl() != null && !"".equals(brandAdItem.getImageUrl())) {
                        // Several image URLs arrive joined by ";" and only the first is shown, so
                        // "a.jpg;b.jpg" loads "a.jpg". A separator at index 0 fails the > 0 test,
                        // and the whole string goes to Glide.
                        if (brandAdItem.getImageUrl().indexOf(";") > 0) {
                            String[] imageArray = brandAdItem.getImageUrl().split(";");
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(imageArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
                        } else {
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(brandAdItem.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
                        }
                    }
                    // Unlike the other native sources, the logo, title, impression and exposure
                    // report here happen even when the item has no image URL.
                    adLogo.setImageResource(R.drawable.icon_bd_logo);
                    adTitleText.setText(brandAdItem.getTitle());
                    // The impression is recorded on ad_rl_layout, the view whose taps later reach
                    // handleClick in onClick.
                    brandAdItem.recordImpression(ad_rl_layout);
                    AdReportApi.reportAdExposure("native_ad_reward", "bd_sdk", mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                }
            }

            @Override
            public void onADReqFailed(String s) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setClickcount(0);
                AdReportApi.uploadAdvPullReport(advPullReport);
            }
        });
    }

    /**
     * Loads a "gdt" sdk native ad without any pull reports; a failed load is ignored and the slot
     * keeps what the layout defines.
     */
    private void requestGDTSDKData(Context context, final AdvertEntity mAdBean) {
        AdLibRegistry.getGuangdianApi().loadNativeAd(context, ""+mAdBean.getAd_appid(), ""+mAdBean.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd gdtVideoAd) {
                if (gdtVideoAd != null) {
                    mGDTData = gdtVideoAd;
                    // Logo, title, exposure binding and the exposure report all sit inside the
                    // image check. An ad with no image URL is still stored for taps, but nothing
                    // is shown or reported for it.
                    if (gdtVideoAd.getImageUrl() != null && !"".equals(gdtVideoAd.getImageUrl())) {
                        // Image URLs for this source are comma-separated; only the first entry is
                        // loaded, and a separator at index 0 again sends the whole string.
                        if (gdtVideoAd.getImageUrl().indexOf(",") > 0) {
                            String[] imageArray = gdtVideoAd.getImageUrl().split(",");
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(imageArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
                        } else {
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(gdtVideoAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.icon_gdt_logo);
                        adTitleText.setText(gdtVideoAd.getTitle());
                        gdtVideoAd.bindExposureView(ad_rl_layout);
                        AdReportApi.reportAdExposure("native_ad_reward", "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                    }
                }
            }

            @Override
            public void onADReqFailed(String s) {

            }
        });
    }

    /**
     * Requests a "gdt" api ad with the bundle id, app id and position id, each forced to a string.
     * Success mirrors the sdk path but signals display with reportShow instead of binding a view.
     */
    private void requestGDTApiData(Context context, final AdvertEntity mAdBean) {
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, ""+mAdBean.getAd_bundleld(), ""+mAdBean.getAd_appid(), ""+mAdBean.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem nativeAdItem) {
                if (nativeAdItem != null) {
                    mGDTApiData = nativeAdItem;
                    if (nativeAdItem.getImageUrl() != null && !"".equals(nativeAdItem.getImageUrl())) {
                        if (nativeAdItem.getImageUrl().indexOf(",") > 0) {
                            String[] imageArray = nativeAdItem.getImageUrl().split(",");
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(imageArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
                        } else {
                            com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(nativeAdItem.getImageUrl()).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.icon_gdt_logo);
                        adTitleText.setText(nativeAdItem.getTitle());
                        nativeAdItem.reportShow(nativeAdItem);
                        AdReportApi.reportAdExposure("native_ad_reward", "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                    }
                }
            }

            @Override
            public void onADReqFailed(String s) {

            }
        });
    }

    /**
     * Loads a "toutiao" sdk feed ad using the entity's picture mode. Images load through Glide as
     * bitmaps with a placeholder but, unlike the "gdt" and "baidu" paths, no error drawable.
     */
    private void requestTTSDKData(Context context, final AdvertEntity mAdBean) {
        AdLibRegistry.getToutiaoApi().loadFeedAd(context, mAdBean.getAd_posid(), mAdBean.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
            @Override
            public void onADReqSuccess(TtNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    mTTData = ttNativeAd;
                    if (ttNativeAd.getImageUrl() != null && !"".equals(ttNativeAd.getImageUrl())) {
                        if (ttNativeAd.getImageUrl().indexOf(",") > 0) {
                            String[] imageArray = ttNativeAd.getImageUrl().split(",");
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(imageArray[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(adImage);
                        } else {
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(ttNativeAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.ico_tt_flag);
                        adTitleText.setText(ttNativeAd.getTitle());
                        AdReportApi.reportAdExposure("native_ad_reward", "tt_sdk", mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                        // Right after loading, a listener with empty callbacks is registered on
                        // ad_rl_layout; taps in onClick register again with a listener that sends
                        // the click report.
                        ttNativeAd.registerViewForInteraction(ad_rl_layout, ad_rl_layout, new TTNativeAd.AdInteractionListener() {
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

            @Override
            public void onADReqFailed(String s) {


            }
        });
    }

    /**
     * Requests a "toutiao" api ad, passing 690 (320 * 2 + 50) and 388 (194 * 2) as the two size
     * arguments. Display is signalled with onAdShow before the exposure report.
     */
    private void requestTTApiData(Context context, final AdvertEntity mAdBean) {
        AdLibRegistry.getFeedApi().loadAd(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), 320 * 2 + 50, 194 * 2, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
            @Override
            public void onADReqSuccess(ImageAd imageAd) {
                if (imageAd != null) {
                    mTTApiData = imageAd;
                    if (imageAd.getImageUrl() != null && !"".equals(imageAd.getImageUrl())) {
                        if (imageAd.getImageUrl().indexOf(",") > 0) {
                            String[] imageArray = imageAd.getImageUrl().split(",");
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(imageArray[0]).asBitmap().placeholder(R.drawable.ico_image_load_default).into(adImage);
                        } else {
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(imageAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.ico_tt_flag);
                        adTitleText.setText(imageAd.getTitle());
                        imageAd.onAdShow();
                        AdReportApi.reportAdExposure("native_ad_reward", "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                    }
                }
            }

            @Override
            public void onADReqFailed(String s) {


            }
        });
    }

    /**
     * Requests a "tt_express" template ad. One pull report goes out before the request, then
     * success, failure, render-success and render-fail reports follow, all labelled tt_sdk with a
     * click count of 0.
     */
    private void requestTtExpressAdvert(Context context, final AdvertEntity mAdBean) {
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdBean.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("tt_sdk");
        advPullReport.setAdname("头条模板");
        advPullReport.setAds_name("头条");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);   //记录点击的数量
        AdReportApi.uploadAdvPullReport(advPullReport);

        // The loader receives the mContext field rather than the context parameter.
        AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, 300, 170, 1, mAdBean.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
            @Override
            public void onADReqSuccess(List<ExpressAdWrapper> list) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条模板");
                advPullReport.setAds_name("头条");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(0);   //记录点击的数量
                AdReportApi.uploadAdvPullReport(advPullReport);

                // Only the first template ad is used; a null or empty list leaves ad_rl_layout
                // untouched after the success report.
                if (list != null && list.size() > 0) {
                    // Existing children are removed so only the new template view remains, and
                    // render is called after the view is attached.
                    ad_rl_layout.removeAllViews();
                    TTNativeExpressAd ad = list.get(0).getExpressAd();
                    ad_rl_layout.addView(ad.getExpressAdView());
                    ad.render();
                    // The mask is set again from the current count, because the check in initData
                    // ran before the load finished.
                    int bdClickCount = MyApplication.getAdClickCountTT_MB();
                    if (bdClickCount > CommonUtils.getMaxClickAdNum()) {
                        adMaskView.setVisibility(View.VISIBLE);
                    } else {
                        adMaskView.setVisibility(View.GONE);
                    }
                    // Clicks on the rendered template arrive here, not in onClick. Each click
                    // raises the stored count first, so with a limit of 5 the click that takes the
                    // count from 5 to 6 also shows the mask.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            int bdClickCount = MyApplication.getAdClickCountTT_MB();
                            bdClickCount++;
                            MyApplication.setAdClickCountTT_MB(bdClickCount);
                            if (bdClickCount > CommonUtils.getMaxClickAdNum()) {
                                adMaskView.setVisibility(View.VISIBLE);
                            } else {
                                adMaskView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        // Render results are reported separately from the load result, so a
                        // successful pull can still end in adpull_render_fail.
                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                            advPullReport.setPullNum(1);
                            advPullReport.setImporttype("quit");
                            advPullReport.setAd_type_name("tt_sdk");
                            advPullReport.setAdname("头条模板");
                            advPullReport.setAds_name("头条");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_render_fail");
                            advPullReport.setClickcount(0);   //记录点击的数量
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                            advPullReport.setPullNum(1);
                            advPullReport.setImporttype("quit");
                            advPullReport.setAd_type_name("tt_sdk");
                            advPullReport.setAdname("头条模板");
                            advPullReport.setAds_name("头条");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_render_success");
                            advPullReport.setClickcount(0);   //记录点击的数量
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }

                        @Override
                        public void onAdDismiss() {

                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String s) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条模板");
                advPullReport.setAds_name("头条");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setClickcount(0);   //记录点击的数量
                AdReportApi.uploadAdvPullReport(advPullReport);
            }
        });
    }

    /**
     * Requests a "gdt_express" template ad sized to full width with automatic height and puts its
     * view into ad_rl_layout. Clicks arrive through onADClick, which raises the shared counter and
     * updates the mask.
     */
    public void requestGdtExpressAdvert(Context context, final AdvertEntity mAdBean) {
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setAdvpositionid(mAdBean.getAd_posid());
        advPullReport.setPullNum(1);
        advPullReport.setImporttype("quit");
        advPullReport.setAd_type_name("gdt_sdk");
        advPullReport.setAdname("广点通模板");
        advPullReport.setAds_name("广点通");
        advPullReport.setScene("");
        advPullReport.setClickcount(0);   //记录点击的数量
        AdReportApi.uploadAdvPullReport(advPullReport);

        com.qq.e.ads.nativ.ADSize adSize = new com.qq.e.ads.nativ.ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
            // The counter is raised before it is compared, so the mask appears right after the
            // click that pushes the count past the limit.
            @Override
            public void onADClick(List<GdtExpressAd> list) {
                int click_num_mb = MyApplication.getAdClickCountGDT_MB();
                click_num_mb++;
                MyApplication.setAdClickCountGDT_MB(click_num_mb);
                if (click_num_mb > CommonUtils.getMaxClickAdNum()) {
                    adMaskView.setVisibility(View.VISIBLE);
                } else {
                    adMaskView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADReqSuccess(List<GdtExpressAd> list) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("gdt_sdk");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setClickcount(0);   //记录点击的数量
                AdReportApi.uploadAdvPullReport(advPullReport);

                // Only the first express view is used.
                if (list.size() > 0) {
                    NativeExpressADView nativeExpressADView = list.get(0).getExpressView();
                    // If the same view is already the first child, the callback returns without
                    // adding or rendering it again.
                    if (ad_rl_layout.getChildCount() > 0 && ad_rl_layout.getChildAt(0) == nativeExpressADView) {
                        return;
                    }

                    if (ad_rl_layout.getChildCount() > 0) {
                        ad_rl_layout.removeAllViews();
                    }
                    // An Android view can have only one parent, so the view is detached from any
                    // previous parent before addView; render runs only after it is attached.
                    if (nativeExpressADView.getParent() != null) {
                        ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                    }
                    ad_rl_layout.addView(nativeExpressADView);
                    nativeExpressADView.render();
                }
            }

            // A failed load is reported, and ad_rl_layout keeps whatever it already held.
            @Override
            public void onADReqFailed(String s) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("quit");
                advPullReport.setAd_type_name("gdt_sdk");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setClickcount(0);   //记录点击的数量
                AdReportApi.uploadAdvPullReport(advPullReport);
            }

            @Override
            public void onADShow(List<GdtExpressAd> list) {

            }
        });
    }

    /**
     * Requests a "kuaishou" feed ad through AdLibRegistry.getAdSdkApi() and shows its feed view in
     * ad_rl_layout. No click callback is registered here, and the whole request sits in a try, so
     * an exception while starting it is only printed.
     */
    public void requestKSExpressAdvert(Context context, final AdvertEntity mAdBean) {
        try {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setAdvpositionid(mAdBean.getAd_posid());
            advPullReport.setPullNum(1);
            advPullReport.setImporttype("quit");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(0);   //记录点击的数量
            AdReportApi.uploadAdvPullReport(advPullReport);

            // The size passed is the same full-width, automatic-height ADSize type used by the
            // "gdt_express" request.
            com.qq.e.ads.nativ.ADSize adSize = new com.qq.e.ads.nativ.ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                @Override
                public void onADReqSuccess(List<KsFeedAdHolder> list) {
                    // A response that arrives after the activity has started finishing is dropped,
                    // including its success report.
                    if (!isFinishing()) {
                        AdvPullReport advPullReport = new AdvPullReport();
                        advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                        advPullReport.setPullNum(1);
                        advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                        advPullReport.setImporttype("quit");
                        advPullReport.setAd_type_name("kuaishou");
                        advPullReport.setAdname("快手信息流");
                        advPullReport.setAds_name("快手");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_success");
                        // This success report carries the stored "kuaishou" click count; every
                        // other report in this class sends 0.
                        advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());   //记录点击的数量
                        AdReportApi.uploadAdvPullReport(advPullReport);

                        // Only the first feed ad is used.
                        if (list.size() > 0) {
                            KsFeedAd ksFeedAd = list.get(0).getFeedAd();
                            // The feed view is fetched from ksFeedAd with mContext at each use.
                            // The first-child check, the removal and the parent detach follow the
                            // same steps as the "gdt_express" path, so the view ends up attached
                            // under ad_rl_layout.
                            if (ad_rl_layout.getChildCount() > 0 && ad_rl_layout.getChildAt(0) == ksFeedAd.getFeedView(mContext)) {
                                return;
                            }

                            if (ad_rl_layout.getChildCount() > 0) {
                                ad_rl_layout.removeAllViews();
                            }
                            if (ksFeedAd.getFeedView(mContext).getParent() != null) {
                                ((ViewGroup) ksFeedAd.getFeedView(mContext).getParent()).removeView(ksFeedAd.getFeedView(mContext));
                            }
                            ad_rl_layout.addView(ksFeedAd.getFeedView(mContext));
                        }
                    }
                }

                // A failed load is reported with a click count of 0 and leaves ad_rl_layout
                // unchanged.
                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setAdvpositionid(mAdBean.getAd_posid());
                    advPullReport.setPullNum(1);
                    advPullReport.setImporttype("quit");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(0);   //记录点击的数量
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
