/*
 * Shows a reward popup after an article is read. It reads the reward text, link and ad settings
 * from the launching intent, renders the reward line as HTML, and plays a drop sound when the
 * preference allows. It can also fill an ad slot from one of three loaders. resLayoutId must run
 * before initView and initData because it fills the fields they read. The popup closes from the
 * close button, from the look button after it opens the link, or from a delayed runnable posted on
 * focus gain; finish and onDestroy remove that runnable.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.WeakHandler;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReadRewardUIArtical extends AppCompatActivity implements Handler.Callback, View.OnClickListener {

    private RewardParcel parcel;
    private MediaPlayer mediaPlayer = null;
    /**
     * Auto-close delay in milliseconds: 2000 unless the intent carries a parcel, in which case
     * resLayoutId sets 6000.
     */
    private long duration = 2000;
    private int showType = 10;
    private int dissmissType = 0;
    private String showTxt = "";
    private String total = "0";
    private String readNums = "0";
    /**
     * Handler on which the auto-close runnable is posted in onWindowFocusChanged.
     */
    protected WeakHandler<Activity> mHandler;
    private TextView showTextView; //显示
    private TextView timeDownView; //倒计时
    private String mUrl = "";
    private ImageView adIcon;
    private ImageView adImage;
    private RelativeLayout adImgContainer;
    private TextView titleAdView;
    private TextView closeView;
    private CountDownTimer countDownTimer;
    /**
     * Kept so that finish, onDestroy and the next focus gain can remove the pending close before
     * it runs.
     */
    private Runnable autoCloseRunnable;
    private int counter = 0;

    /**
     * Set by initData from showTxt; initType renders it as-is when it holds a closing font tag,
     * otherwise wrapped as the reward amount.
     */
    private String textString = ""; //显示的字符串

    private String ad_appid;
    private String ad_posid;
    private String provider_code;
    private String ad_type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // resLayoutId is called here, before initView and initData, because it loads showTxt,
        // mUrl, duration and the ad ids from the intent that initData then uses.
        setContentView(resLayoutId());
        mHandler = new WeakHandler<Activity>(this);
        initView();
        initData();
    }

    protected void initView() {
        showTextView = (TextView) findViewById(R.id.showtxt);
        timeDownView = (TextView) findViewById(R.id.time_down);
        adIcon = (ImageView) findViewById(R.id.ad_icon);
        adImage = (ImageView) findViewById(R.id.ad_img);
        titleAdView = (TextView) findViewById(R.id.title_ad);
        closeView = (TextView) findViewById(R.id.close);
        adImgContainer = (RelativeLayout) findViewById(R.id.ad_img_rl);
        closeView.setOnClickListener(this);
        findViewById(R.id.look).setOnClickListener(this);
        AnimationUtils.loadAnimation(this, R.anim.popup_enter);//定义动画
    }

    protected void initData() {

        try {
            // Text starting with "{" is parsed as a RewardDialogEntity; for example value_pre "Got
            // ", color "#e1c061", value "50", value_next " coins" yields "Got <font
            // color='#e1c061'>50</font> coins".
            if (showTxt.startsWith("{")) {
                Gson gson = new Gson();
                Type type = new TypeToken<RewardDialogEntity>() {
                }.getType();
                RewardDialogEntity entity = gson.fromJson(showTxt, type);
                if (entity != null) {
                    textString = entity.getValue_pre() + "<font color='" + entity.getColor() + "'>" + entity.getValue() + "</font>" + entity.getValue_next();
                    Logger.errorWithTag("DialogReadReward", "mShowHtmlText = " + showTxt);
                }
            } else {
                textString = showTxt;
            }
        } catch (JsonSyntaxException e) {

        }

        // This runs even when the JSON was malformed; textString then stays empty, so initType
        // shows the fallback label followed by a bare plus sign.
        initType(showType);
        // Sound setup is skipped when the activity is already finishing.
        if (!isFinishing())
            try {

                if (mediaPlayer == null) {
                    Logger.infoWithTag("ReadRewardUI", "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(this, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag("ReadRewardUI", "onCreateDialog: 不需要重新创建音效");
                }
                // The reminder preference defaults to true, so the sound plays unless it was
                // turned off; when it is off, the player is released at once, so onPause, onStop
                // and onDestroy find it null.
                boolean g = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true);
                if (g) {
                    if (mediaPlayer != null) {
                        Logger.infoWithTag("ReadRewardUI", "mediaPlayer.start()");
                        mediaPlayer.start();
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }

            }catch (Exception e){
                Logger.errorWithTag("ReadRewardUI", "获取音效失败 == " + e.getMessage());
            }
        // Ads load only when both ids arrived in the bundle; otherwise the ad views keep their
        // layout content.
        if (!TextUtils.isEmpty(ad_appid)&&!TextUtils.isEmpty(ad_posid)){
            loadAd();
        }

    }

    private void loadAd(){

        // Provider codes other than "gdt" and "toutiao" leave the ad slot unfilled.
        switch (provider_code){
            case "gdt":
                loadGdtAd();
                break;
            case "baidu":

                break;
            case "toutiao":
                // ad_type "sdk" selects the Toutiao SDK feed, requesting one ad; any other value
                // uses the API loader, called with 690 and 388.
                if (ad_type.equals("sdk")){
                    AdLibRegistry.getToutiaoApi().loadFeedAd(ReadRewardUIArtical.this, ad_posid, 1, new AdCallbacks.FeedCallback<TtNativeAd>(){

                        @Override
                        public void onADReqSuccess(TtNativeAd nativeAd) {
                            if (nativeAd != null) {
                                showNativeAd(nativeAd);
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            Logger.error("onADReqFailed请求头条sdk失败"+errMsg);
                        }
                    });
                }else {
                    AdLibRegistry.getFeedApi().loadAd(ReadRewardUIArtical.this, ad_appid, ad_posid, 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                        @Override
                        public void onADReqSuccess(ImageAd imageAd) {

                            if (imageAd != null) {
                                //显示获取到的广告
                                showApiAd(imageAd);
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                        }
                    });
                }

                break;
            default:
                break;
        }


    }
    /** 头条Api广告 */
    private void showApiAd(final ImageAd imageAd) {

        // Only the image is filled here; the title view keeps whatever the layout holds.
        Glide.with(MyApplication.getSingleton()).load(imageAd.getImageUrl()).into(adImage);

        // The show is reported right after the image load starts, not when the image finishes
        // loading.
        imageAd.onAdShow();
        // The whole container, not only the image, is registered as the interaction area.
        imageAd.registerInteraction(imageAd, adImgContainer, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd imageAd) {
            }
        });

    }
    /** 头条SDK广告 */
    private void showNativeAd(TtNativeAd ttNativeAd) {

        if (ttNativeAd != null) {

            Glide.with(MyApplication.getSingleton()).load(ttNativeAd.getImageUrl()).into(adImage);
            // An empty title leaves the layout's text in place.
            if (!TextUtils.isEmpty(ttNativeAd.getTitle())) {
                titleAdView.setText(ttNativeAd.getTitle());
            }

            List<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();
            // 可点击view添加到此处。
            clickViews.add(adImgContainer);
            creativeViews.add(adImage);
            // The container is passed both as the root and as the only click view, and the image
            // as the only creative view; the listener only logs clicks, creative clicks and shows.
            ttNativeAd.registerViewForInteraction(adImgContainer, clickViews, creativeViews,
                    new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            Logger.infoWithTag("XZTest", "onAdClicked: 点击了 -- title = "+ad.getTitle());
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            Logger.infoWithTag("XZTest", "onAdCreativeClick: 创意点击了 -- title = "+ad.getTitle());
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            Logger.infoWithTag("XZTest", "onAdShow: 曝光了-- title = "+ad.getTitle());
                        }
                    });

        }
    }

    private void loadGdtAd() {
        Logger.errorWithTag("ad_appid",ad_appid+ad_posid);
        AdLibRegistry.getGuangdianApi().loadNativeAd(this, ad_appid,ad_posid, new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(final GdtVideoAd data) {
                if (data!=null){
                        if (!TextUtils.isEmpty(data.getTitle())){
                            titleAdView.setText(data.getTitle());
                        }
                        Logger.errorWithTag("",data.getImageUrl());
                        Glide.with(MyApplication.getSingleton()).load(data.getImageUrl()).into(adImage);
                        // Exposure is tied to the image view, which is also the view that gets the
                        // click listener below.
                        data.bindExposureView(adImage);

                    // Each tap binds the tapped view for click tracking and reports the click with
                    // fixed slot, provider and mode labels plus the ad's own fields.
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data!=null){
                                data.bindClickView(v);
                                AdReportApi.reportAdClick("listview_a","gdt",data.getChannel(),data.getAppId(),data.getAdId(),data.getTitle(),data.getDescription(),data.getSource(),""+data.getAdType(),"广点通","SDK",data.getImageUrl()
                                ,"");
                            };
                        }
                    });
                }
            }

            @Override
            public void onADReqFailed(String errMsg) {
                Logger.error("广告请求失败"+errMsg);
            }
        });
    }

    private void initType(int type) {

        if (textString == null) {
            return;
        }

        if (textString.contains("</font>")) {
            showTextView.setText(Html.fromHtml(textString));
        } else {
            String showtxt = "<font " +
                    "color='#ffffff'>奖励星币</font><font color='#e1c061'" +
                    ">+"+textString+"</font><font color='#ffffff'>";
            showTextView.setText(Html.fromHtml(showtxt));

        }

    }


    @Override
    public void onClick(View view) {

        // Both buttons end in finish, which also removes the pending auto-close.
        switch (view.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.look:
                // The link opens through the application context before this activity finishes;
                // mUrl stays empty when no parcel arrived.
                ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), mUrl);
                if (countDownTimer != null )
                {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    countDownTimer = null;
                }
                finish();
                // The analytics event is still sent, because finish only marks the activity for
                // closing and returns.
                MobclickAgent.onEvent(this ,"art_dialog_tolook");
                break;
        }

    }

    /**
     * Reads the "reward_dialog_bundle" extra into fields and returns the layout. Without the
     * bundle the defaults stay: empty text and link, a 2000 ms delay and no ads. With a bundle but
     * no parcel, the ad ids are still read while the text and delay keep their defaults.
     */
    public int resLayoutId() {


        Intent intent = getIntent();
        Bundle bundleExtra = intent.getBundleExtra("reward_dialog_bundle");
        if (bundleExtra != null) {
            parcel = bundleExtra.getParcelable("parcel");
            ad_appid = bundleExtra.getString("appid");
            ad_posid = bundleExtra.getString("posid");
            provider_code = bundleExtra.getString("provider_code");
            ad_type = bundleExtra.getString("ad_type");

            Logger.errorWithTag("ad_appid",ad_appid+ad_posid);
            if (parcel != null) {
                showTxt = parcel.txt; //显示文案
                total = parcel.artTotal;
                readNums = parcel.artNums;
                mUrl = parcel.linkUrl;
                showType = parcel.showType;
                dissmissType = parcel.dismissType;
                // A parcel also lengthens the auto-close delay from 2000 to 6000 ms.
                duration = 6000;
            }
        }
        return R.layout.dialog_readreward_artical;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This runs on every focus gain. Regaining focus replaces the pending delayed close, so
        // only one is ever queued.
        if (hasFocus && mHandler != null) {
            if (autoCloseRunnable != null) {
                mHandler.removeCallbacks(autoCloseRunnable);
            }
            autoCloseRunnable = new Runnable() {
                @Override
                public void run() {
                    // LocalBroadcastSender.sendAction is called with "act_close_bindactivity" just before the automatic
                    // close. The close button does not call it.
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_close_bindactivity");
                    ReadRewardUIArtical.this.finish();
                }
            };
            // With a parcel, the popup closes 6000 ms after the latest focus gain; losing focus
            // and regaining it 4 s in restarts the full 6 s.
            mHandler.postDelayed(autoCloseRunnable, duration);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Messages sent to this callback are consumed without any action.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing keeps the playback position; onStop then stops the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // A stopped MediaPlayer cannot start again without being prepared; onDestroy later
        // releases it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player only if it is still playing, then releases it and drops the reference.
        if (mediaPlayer != null) {
            Logger.infoWithTag("ReadRewardUI", "mediaPlayer 不为空");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        } else {
            Logger.infoWithTag("ReadRewardUI", "mediaPlayer 为空");
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        // Covers destruction that happens without finish being called, so the delayed close cannot
        // run against a destroyed activity.
        if (mHandler != null && autoCloseRunnable != null) {
            mHandler.removeCallbacks(autoCloseRunnable);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Without this removal, the queued runnable would still fire after a manual close and send
        // the close broadcast.
        if (mHandler != null && autoCloseRunnable != null) {
            mHandler.removeCallbacks(autoCloseRunnable);
        }
        // Called right after finish so that popup_enter and popup_exit replace the default window
        // transition.
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
    }

}
