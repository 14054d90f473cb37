/*
 * Shows a reward dialog as a full activity. It fills the profit text, the title and an optional
 * reward-video button from the launching intent's bundle, plays a sound, and counts down for three
 * seconds before a close button appears. The AdvertEntity's provider code and ad type pick one ad
 * loader. That loader stores its ad in its own field and, on success, fills the shared image, logo
 * and title views and reports an exposure. The gdt and toutiao loaders do this only when the image
 * URL is non-empty. Clicks on the ad area, its button or the open layout dispatch on the same
 * provider and type pair to report the click and hand it to the stored ad. onDestroy cancels the
 * timer, releases the player and drops the ad references.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.RoundRectLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener for all six clickable views set up in initView. It also
 * acts as a Handler.Callback, though handleMessage does nothing with the message.
 */
public class V3RewardActivity extends AppCompatActivity implements Handler.Callback,View.OnClickListener {
    private TextView dialog_share_title;
    private TextView share_profit_text;
    private LinearLayout close_dialog_layout;
    private RoundRectLayout ad_rl_layout;
    private TextView adTitleText;
    private TextView adButton;
    private LinearLayout open_ad_layout;
    private ImageView adImage;
    private ImageView adLogo;
    /**
     * Created once in initData. It is paused in onPause, stopped in onStop, and released in
     * onDestroy, or released at once when the reminder setting is off.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * mContext and mActivity both point to this activity from onCreate until onDestroy nulls them.
     * The null checks in initData and onClick depend on that window.
     */
    private Context mContext;
    private Activity mActivity;
    private RelativeLayout rewardVideoButton;
    private TextView rewardVideoText;
    private TextView timerText;
    private ImageView timerCloseButton;
    /**
     * Decides the provider branch both in initData and in every ad click. When it is null, no ad
     * is requested and the three ad click targets do nothing.
     */
    private AdvertEntity mAdBean;
    /**
     * Of the five ad fields, only the one matching mAdBean's provider and type is ever set, and
     * only inside the async success callback. Until then the matching click branch skips both
     * reporting and forwarding.
     */
    private GdtVideoAd mGDTData = null;
    private NativeAdItem mGDTApiData = null;
    private TtNativeAd mTTData = null;
    private ImageAd mTTApiData = null;
    private BrandAdItem mBDData = null;
    /**
     * Both default to empty but are overwritten with whatever the bundle holds when a bundle is
     * present.
     */
    private String profit = "";
    private String awardDes = "";
    /**
     * Only the value 1 makes the reward-video button visible; any other value, including the
     * default 0, keeps it hidden.
     */
    private int stimulateAdvShow;
    /**
     * Passed unchanged to RewardVideoUtils when the reward-video button is clicked.
     */
    private int position;
    private Timer timer = null;
    private TimerTask countdownTask = null;
    /**
     * Seconds left on the countdown. It is decremented on the Timer's background thread and read
     * inside runOnUiThread blocks.
     */
    private int time = 3;
    private String buttonText;


    /**
     * The layout must be set before initView looks up views. initView must also run before
     * initData, which writes text into those views and starts loaders whose callbacks fill them
     * later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_native_ad_activity_reward_layout);
        mContext = this;
        mActivity = this;
        initView();
        initData();
    }

    /**
     * Looks up every view the activity touches and sets the starting state: countdown text shown,
     * close and reward-video buttons hidden. It then routes every clickable view to onClick.
     */
    protected void initView(){
        dialog_share_title = (TextView) findViewById(R.id.dialog_share_title);
        share_profit_text = (TextView) findViewById(R.id.share_profit_text);
        adTitleText = (TextView) findViewById(R.id.dialog_ad_title);
        adButton = (TextView) findViewById(R.id.dialog_ad_but);
        ad_rl_layout = (RoundRectLayout) findViewById(R.id.ad_rl_layout);
        adImage = (ImageView) findViewById(R.id.ad_img);
        adLogo = (ImageView) findViewById(R.id.dialog_ad_logo);
        close_dialog_layout = (LinearLayout) findViewById(R.id.close_dialog_layout);
        open_ad_layout = (LinearLayout) findViewById(R.id.open_ad_layout);
        rewardVideoButton = findViewById(R.id.dialog_reward_video_but);
        rewardVideoText = findViewById(R.id.dialog_reward_video_text);
        timerText = findViewById(R.id.timer_text);
        timerCloseButton = findViewById(R.id.timer_close_but);

        // The close button stays hidden until the countdown task swaps it in for the timer text.
        timerText.setVisibility(View.VISIBLE);
        timerCloseButton.setVisibility(View.GONE);
        rewardVideoButton.setVisibility(View.GONE);
        timerCloseButton.setOnClickListener(this);
        close_dialog_layout.setOnClickListener(this);
        open_ad_layout.setOnClickListener(this);
        ad_rl_layout.setOnClickListener(this);
        adButton.setOnClickListener(this);
        rewardVideoButton.setOnClickListener(this);
    }

    /**
     * Reads the launch bundle, fills the texts, starts the ad request, plays the drop sound and
     * starts the countdown, in that order.
     */
    protected void initData(){
        // With no bundle, the texts, the reward button and the ad request are all skipped, but the
        // sound and the countdown below still run.
        Bundle bundle = getIntent().getBundleExtra("reward_activity_bundle");
        if (bundle != null) {
            mAdBean = (AdvertEntity) bundle.getSerializable("rewardADBean");
            profit = bundle.getString("profit");
            awardDes = bundle.getString("awardDes");
            stimulateAdvShow = bundle.getInt("stimulateAdvShow", 0);
            position = bundle.getInt("position", 0);
            buttonText = bundle.getString("buttonText", "");
            // The profit string is followed by the unit string from resources. For example, a
            // profit of "20" shows as "20" plus that unit text.
            share_profit_text.setText(profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            dialog_share_title.setText(awardDes);

            if (stimulateAdvShow == 1) {
                rewardVideoButton.setVisibility(View.VISIBLE);
                rewardVideoText.setText(buttonText);
            } else {
                rewardVideoButton.setVisibility(View.GONE);
            }

            // The ad request needs both an entity and a context; missing either leaves the ad
            // views at their layout defaults.
            if (mAdBean != null) {
                if (mContext != null) {
                    // The dispatch covers gdt with sdk or any other type, toutiao with sdk or any
                    // other type, and baidu with sdk only. Any other provider, or baidu with a
                    // non-sdk type, requests no ad.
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
                        if (mAdBean.getAd_type().equals("sdk")) {
                            requestBDSDKData(mContext, mAdBean);
                        }
                    }
                }
            }
        }

        if (mActivity != null) {
            try {
                // Created only if absent, so this block never makes a second player for the same
                // activity.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                }
                // The preference defaults to true when unset. When it is false, the player just
                // created is released right away, so the lifecycle methods later find it null.
                if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true)) {
                    mediaPlayer.start(); //播放音频
                } else if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The countdown runs on its own Timer thread, separate from the UI thread.
        timer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Starting from 3, successive ticks set time to 2, 1 and 0. Each value is written
                // to the view as "2s", "1s" and "0s".
                time--;
                // TimerTask.run executes on the Timer's thread, so every view change is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerText.setText(time + "s");
                    }
                });

                // This is reached on the third tick. cancel() stops this task from running again,
                // so time never goes below zero; the Timer itself is cancelled in onDestroy.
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

        // The first run comes one second after scheduling and then one each second, so the close
        // button appears about three seconds after initData.
        timer.schedule(countdownTask, 1000, 1000);
    }

    /**
     * The three ad targets share the same provider dispatch. gdt and baidu report the click first
     * and then forward it to the ad object. toutiao instead registers an interaction listener at
     * click time and reports only when that listener's creative-click callback fires.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This is the ad area itself.
            case R.id.ad_rl_layout:
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {//广点通
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk",
                                        mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                // The click is reported before bindClickView, so the report is
                                // sent even if the ad object then acts on the click.
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api",
                                        mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {//头条
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // For this target the ad area serves as both the container and the
                                // clickable view. The other two targets pass the ad button or the
                                // open layout as the clickable view instead.
                                mTTData.registerViewForInteraction(ad_rl_layout, ad_rl_layout, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk",
                                                mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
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
                                    public void onAdClick(ImageAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api",
                                                mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {//百度
                        // For baidu only the sdk type reports or forwards clicks, which matches
                        // the loader choice in initData.
                        if (mContext != null) {
                            if (mBDData != null) {
                                if (mAdBean.getAd_type().equals("sdk")) {
                                    AdReportApi.reportAdClick("native_ad_reward", "bd_sdk",
                                            mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                            }
                        }
                    }
                }

                break;
            // Closes the dialog right away, with no countdown gate, unlike timer_close_but.
            case R.id.close_dialog_layout:
                finish();

                break;
            // This is the ad button, with the same dispatch as the ad area.
            case R.id.dialog_ad_but:
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {//广点通
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk",
                                        mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api",
                                        mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {//头条
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // adButton is the clickable view here, with ad_rl_layout still
                                // given as the container.
                                mTTData.registerViewForInteraction(ad_rl_layout, adButton, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk",
                                                mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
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
                                    public void onAdClick(ImageAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api",
                                                mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {//百度
                        if (mContext != null) {
                            if (mBDData != null) {
                                if (mAdBean.getAd_type().equals("sdk")) {
                                    AdReportApi.reportAdClick("native_ad_reward", "bd_sdk",
                                            mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                            }
                        }
                    }
                }


                break;
            case R.id.dialog_reward_video_but:
                // Requests a reward video with this dialog's position and a fixed 0. The dialog
                // itself stays open.
                RewardVideoUtils.requestRewardVideoWithAction(mContext, position,0);

                break;
            // This is the open layout, with the same dispatch again.
            case R.id.open_ad_layout:
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {//广点通
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_sdk",
                                        mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward", "gdt_api",
                                        mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);

                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {//头条
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // open_ad_layout is the clickable view here.
                                mTTData.registerViewForInteraction(ad_rl_layout, open_ad_layout, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_sdk",
                                                mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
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
                                    public void onAdClick(ImageAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward", "tt_api",
                                                mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");

                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {//百度
                        if (mContext != null) {
                            if (mBDData != null) {
                                if (mAdBean.getAd_type().equals("sdk")) {
                                    AdReportApi.reportAdClick("native_ad_reward", "bd_sdk",
                                            mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                            }
                        }
                    }
                }

                break;
            // This button can only be hit after the countdown has made it visible.
            case R.id.timer_close_but:
                finish();
                break;
        }
    }

    /**
     * Reports every message as handled without acting on it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    //暂停
    @Override
    public void onPause() {
        super.onPause();
        // The isPlaying check skips the pause when the sound has already finished or the player
        // was released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    //停止
    @Override
    public void onStop() {
        super.onStop();
        // This stops playback only while it is still playing; the player itself is released later
        // in onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try block, so an exception at any step is printed and the steps
        // after it are skipped.
        try {
            // Cancelling the Timer stops its thread, including a countdown that has not yet
            // reached zero.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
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
            // Stops the player if needed before releasing it, then nulls it so the lifecycle
            // methods no longer touch it.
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
            // Runs last, after this activity's own ad references are already cleared.
            AdLibRegistry.destroyAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing beyond the default finish().
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The app id and position id are turned into strings by appending "". They are passed with
     * page and user attributes read from MyApplication.
     */
    private void requestBDSDKData(Context context, AdvertEntity mAdBean) {
        AdLibRegistry.getBaiduSdk().loadFeedAd(context, mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "",
                MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                MyApplication.getCONTENT_LABEL(),
                MyApplication.getUSER_SEX(),
                new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(BrandAdItem item) {
                        if (item != null) {
                            mBDData = item;

                            // Unlike the other providers, this splits on ";". The logo, title,
                            // recordImpression call and exposure report below run even when getImageUrl() is empty.
                            if (mBDData.getImageUrl() != null && !"".equals(mBDData.getImageUrl())) {
                                // For example, "a.jpg;b.jpg" loads only "a.jpg". A string starting
                                // with ";" gives an index of 0, so the whole string is loaded
                                // unsplit.
                                if (mBDData.getImageUrl().indexOf(";") > 0) {//图片多个
                                    String[] strArrayImg = mBDData.getImageUrl().split(";");
                                    Glide.with(MyApplication.getAppContext())
                                            .load(strArrayImg[0])
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .error(R.drawable.ico_image_load_default)
                                            .into(adImage);
                                } else {
                                    Glide.with(MyApplication.getAppContext())
                                            .load(mBDData.getImageUrl())
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .error(R.drawable.ico_image_load_default)
                                            .into(adImage);
                                }
                            }
                            adLogo.setImageResource(R.drawable.icon_bd_logo);
                            adTitleText.setText(mBDData.getTitle());
                            // The impression is recorded on the ad container before the exposure
                            // report is sent.
                            mBDData.recordImpression(ad_rl_layout);
                            AdReportApi.reportAdExposure("native_ad_reward", "bd_sdk",
                                    mBDData.getChannel(), mBDData.getAppId(), mBDData.getAdId(), mBDData.getTitle(), mBDData.getDescription(), mBDData.getSource(), mBDData.getAdType() + "", "百度", "SDK", mBDData.getImageUrl(), mBDData.getBrandName());

                        }
                    }

                    // On failure mBDData stays null, so the ad views keep their defaults and
                    // clicks on them do nothing.
                    @Override
                    public void onADReqFailed(String message) {

                    }
                });
    }

    /**
     * Requests one gdt SDK ad. On success, and only when getImageUrl() is non-empty, it fills the ad views,
     * calls bindExposureView on ad_rl_layout and reports an exposure.
     */
    private void requestGDTSDKData(Context context, AdvertEntity mAdBean) {
        AdLibRegistry.getGuangdianApi().loadNativeAd(context, mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "", new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd data) {
                if (data != null) {
                    mGDTData = data;
                    // Logo, title, registration and the exposure report all sit inside this check.
                    // An ad whose getImageUrl() is null or empty is still kept for clicks, but it is never
                    // shown or reported.
                    if (mGDTData.getImageUrl() != null && !"".equals(mGDTData.getImageUrl())) {
                        // indexOf(",") > 0 needs a comma after the first character. For example,
                        // "a.jpg,b.jpg" loads "a.jpg", while ",b.jpg" is loaded whole.
                        if (mGDTData.getImageUrl().indexOf(",") > 0) {
                            String[] strArrayImg = mGDTData.getImageUrl().split(",");
                            Glide.with(MyApplication.getAppContext())
                                    .load(strArrayImg[0])
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .error(R.drawable.ico_image_load_default)
                                    .into(adImage);
                        } else {
                            Glide.with(MyApplication.getAppContext())
                                    .load(mGDTData.getImageUrl())
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .error(R.drawable.ico_image_load_default)
                                    .into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.icon_gdt_logo);
                        adTitleText.setText(mGDTData.getTitle());
                        // bindExposureView ties the exposure to ad_rl_layout, and the exposure
                        // report follows it.
                        mGDTData.bindExposureView(ad_rl_layout);
                        AdReportApi.reportAdExposure("native_ad_reward", "gdt_sdk",
                                mGDTData.getChannel(), mGDTData.getAppId(), mGDTData.getAdId(), mGDTData.getTitle(), mGDTData.getDescription(), mGDTData.getSource(), mGDTData.getAdType() + "", "广点通", "SDK", mGDTData.getImageUrl(), "");
                    }

                }
            }

            // Failure leaves mGDTData null, so gdt sdk clicks do nothing.
            @Override
            public void onADReqFailed(String message) {

            }
        });
    }

    /**
     * The bundle id, app id and position id go to the API loader as strings. Its success path
     * mirrors the sdk loader, but it shows the ad through reportShow instead of binding a view.
     */
    private void requestGDTApiData(Context context, AdvertEntity mAdBean) {
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, mAdBean.getAd_bundleld() + "", mAdBean.getAd_appid() + "",
                mAdBean.getAd_posid() + "", new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem data) {
                        if (data != null) {
                            mGDTApiData = data;
                            // As in the sdk path, an ad with an empty image URL is kept for clicks
                            // but never drawn or reported.
                            if (mGDTApiData.getImageUrl() != null && !"".equals(mGDTApiData.getImageUrl())) {
                                if (mGDTApiData.getImageUrl().indexOf(",") > 0) {
                                    String[] strArrayImg = mGDTApiData.getImageUrl().split(",");
                                    Glide.with(MyApplication.getAppContext())
                                            .load(strArrayImg[0])
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .error(R.drawable.ico_image_load_default)
                                            .into(adImage);
                                } else {
                                    Glide.with(MyApplication.getAppContext())
                                            .load(mGDTApiData.getImageUrl())
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .error(R.drawable.ico_image_load_default)
                                            .into(adImage);
                                }
                                adLogo.setImageResource(R.drawable.icon_gdt_logo);
                                adTitleText.setText(mGDTApiData.getTitle());
                                // reportShow is called before this class sends its own exposure
                                // report.
                                mGDTApiData.reportShow(mGDTApiData);
                                AdReportApi.reportAdExposure("native_ad_reward", "gdt_api",
                                        mGDTApiData.getChannel(), mGDTApiData.getAppId(), mGDTApiData.getAdId(), mGDTApiData.getTitle(), mGDTApiData.getDescription(), mGDTApiData.getSource(), mGDTApiData.getAdType() + "", "广点通", "API", mGDTApiData.getImageUrl(), "");
                            }

                        }
                    }

                    // Failure leaves mGDTApiData null, so clicks in this branch are skipped.
                    @Override
                    public void onADReqFailed(String message) {
                    }
                });
    }

    /**
     * The position id and picture mode are passed as-is rather than appended to "". The app id is
     * not passed at all.
     */
    private void requestTTSDKData(Context context, AdvertEntity mAdBean) {
        AdLibRegistry.getToutiaoApi().loadFeedAd(context, mAdBean.getAd_posid(), mAdBean.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {

            @Override
            public void onADReqSuccess(TtNativeAd data) {
                if (data != null) {
                    mTTData = data;
                    if (mTTData.getImageUrl() != null && !"".equals(mTTData.getImageUrl())) {
                        // Same first-of-comma-list rule as the gdt loaders. These requests,
                        // though, decode as a bitmap, set no error drawable and use
                        // MyApplication.getSingleton() as the Glide context.
                        if (mTTData.getImageUrl().indexOf(",") > 0) {
                            String[] strArrayImg = mTTData.getImageUrl().split(",");
                            Glide.with(MyApplication.getSingleton())
                                    .load(strArrayImg[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(adImage);
                        } else {
                            Glide.with(MyApplication.getSingleton())
                                    .load(mTTData.getImageUrl())
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.ico_tt_flag);
                        adTitleText.setText(mTTData.getTitle());
                        // Here the exposure is reported before the views are registered for
                        // interaction.
                        AdReportApi.reportAdExposure("native_ad_reward", "tt_sdk",
                                mTTData.getChannel(), mTTData.getAppId(), mTTData.getAdId(), mTTData.getTitle(), mTTData.getDescription(), mTTData.getSource(), mTTData.getAdType() + "", "头条", "SDK", mTTData.getImageUrl(), "");
                        // Registers the ad area with listeners that do nothing. Click reporting is
                        // set up later, when a click target registers again with a reporting
                        // listener.
                        data.registerViewForInteraction(ad_rl_layout, ad_rl_layout, new TTNativeAd.AdInteractionListener() {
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

            // Failure leaves mTTData null, so toutiao sdk clicks register nothing.
            @Override
            public void onADReqFailed(String message) {

            }
        });
    }

    private void requestTTApiData(Context context, AdvertEntity mAdBean) {
        // Sends the app id and position id as strings, along with the fixed integers 690 and 388.
        AdLibRegistry.getFeedApi().loadAd(context, mAdBean.getAd_appid() + "", mAdBean.getAd_posid() + "", 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {

            @Override
            public void onADReqSuccess(ImageAd data) {
                if (data != null) {
                    mTTApiData = data;
                    if (mTTApiData.getImageUrl() != null && !"".equals(mTTApiData.getImageUrl())) {
                        if (mTTApiData.getImageUrl().indexOf(",") > 0) {
                            String[] strArrayImg = mTTApiData.getImageUrl().split(",");
                            Glide.with(MyApplication.getSingleton())
                                    .load(strArrayImg[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(adImage);
                        } else {
                            Glide.with(MyApplication.getSingleton())
                                    .load(mTTApiData.getImageUrl())
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(adImage);
                        }
                        adLogo.setImageResource(R.drawable.ico_tt_flag);
                        adTitleText.setText(mTTApiData.getTitle());
                        // The ad's onAdShow runs before this class's exposure report.
                        mTTApiData.onAdShow();
                        AdReportApi.reportAdExposure("native_ad_reward", "tt_api",
                                mTTApiData.getChannel(), mTTApiData.getAppId(), mTTApiData.getAdId(), mTTApiData.getTitle(), mTTApiData.getDescription(), mTTApiData.getSource(), mTTApiData.getAdType() + "", "头条", "API", mTTApiData.getImageUrl(), "");

                    }
                }

            }

            // Failure leaves mTTApiData null, so the toutiao non-sdk click branch does nothing.
            @Override
            public void onADReqFailed(String message) {

            }
        });
    }

}
