package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * Reward dialog screen: shows the profit amount and award text from the launching intent, loads
 * one native ad chosen by provider code and ad type, and plays a drop sound if the reminder
 * preference allows it.
 */
public class V2RewardActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener{

    /**
     * Both fields hold this activity. onDestroy clears them, so callbacks that arrive after that
     * see null.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Created lazily in initData. It is released right away when the sound preference is off, and
     * in onDestroy otherwise.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Ad config from the intent bundle. The provider objects below stay null until their request
     * succeeds and are nulled in onDestroy; the click handlers check for null before using them.
     */
    private AdvertEntity mAdBean;

    //广点通数据
    private atw mGDTData = null;
    private atv mGDTApiData = null;

    //头条数据
    private atz mTTData = null;
    private aty mTTApiData = null;

    private att mBDData = null;

    private RelativeLayout ad_layout,ad_small_layout;
    private LinearLayout close_dialog_layout,open_ad_layout;
    private ImageView ad_img_small,ad_small_logo,ad_img_big,ad_big_logo;
    private LinearLayout ad_big_layout;
    private TextView ad_small_title,ad_small_source,ad_big_title,dialog_share_title;
    private TextView share_profit_text;

    /**
     * Replaced by the bundle values. They stay empty only when no bundle was passed.
     */
    private String profit = "";
    private String awardDes = "";

    /**
     * The layout must be inflated before initView looks up views, and initView must run before
     * initData, which writes into those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2_native_ad_activity_reward_layout);

        mContext = this;
        mActivity = this;
        initView();
        initData();
    }

    protected void initView(){
        ad_layout = findViewById(R.id.ad_layout);
        ad_small_layout = findViewById(R.id.ad_small_layout);
        ad_big_layout = findViewById(R.id.ad_big_layout);
        dialog_share_title = findViewById(R.id.dialog_share_title);
        share_profit_text = findViewById(R.id.share_profit_text);

        ad_small_title = findViewById(R.id.ad_small_title);
        ad_small_source = findViewById(R.id.ad_small_source);

        ad_img_small = findViewById(R.id.ad_img_small);
        ad_small_logo = findViewById(R.id.ad_small_logo);

        ad_img_big = findViewById(R.id.ad_img_big);
        ad_big_logo = findViewById(R.id.ad_big_logo);
        ad_big_title = findViewById(R.id.ad_big_title);
        close_dialog_layout = findViewById(R.id.close_dialog_layout);
        open_ad_layout = findViewById(R.id.open_ad_layout);

        ad_layout.setOnClickListener(this);
        close_dialog_layout.setOnClickListener(this);
        open_ad_layout.setOnClickListener(this);
    }

    /**
     * Reads the bundle, starts the ad request that fits the provider and ad type, then handles the
     * sound. The sound step runs even when no bundle or ad is present.
     */
    protected void initData(){
        Intent intent = this.getIntent();
        // Without this bundle nothing is shown or requested: both texts keep their layout values
        // and no ad is loaded.
        Bundle bundle = intent.getBundleExtra("reward_activity_bundle");
        if(bundle != null){
            mAdBean = (AdvertEntity)bundle.getSerializable("rewardADBean");
            profit = bundle.getString("profit");
            awardDes = bundle.getString("awardDes");
            // A missing "profit" key gives null, which string concatenation turns into the text
            // "null" before the unit name.
            share_profit_text.setText(profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            dialog_share_title.setText(awardDes);
            // getProvider_code() and getAd_type() must not be null, since equals is called on them
            // directly. Unknown provider codes request nothing.
            if(mAdBean != null && mContext != null){
                if(mAdBean.getProvider_code().equals("gdt")){
                    // For "gdt" and "toutiao", any ad type other than "sdk" goes down the API
                    // path.
                    if(mAdBean.getAd_type().equals("sdk")){
                        requestGDTSDKData(mContext,mAdBean);
                    }else{//API
                        requestGDTApiData(mContext,mAdBean);
                    }
                }else if(mAdBean.getProvider_code().equals("toutiao")){
                    if(mAdBean.getAd_type().equals("sdk")){
                        requestTTSDKData(mContext,mAdBean);
                    }else{
                        requestTTApiData(mContext,mAdBean);
                    }
                }else if(mAdBean.getProvider_code().equals("baidu")){
                    // For "baidu", only "sdk" is handled; any other ad type requests nothing.
                    if(mAdBean.getAd_type().equals("sdk")){
                        requestBDSDKData(mContext,mAdBean);
                    }
                }else if(mAdBean.getProvider_code().equals("gdt_express")){//广点通模板广告
                    requestGDTSDKExpressData(mContext,mAdBean);
                }else if(mAdBean.getProvider_code().equals("kuaishou")){//快手
                    requestKSExpressAdvert(mContext,mAdBean);
                }
            }
        }

        // The try also covers MediaPlayer.create returning null. In that case start() throws, the
        // exception is printed, and no sound plays.
        if (mActivity != null) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                }

                // The preference defaults to true, so the sound plays until the user has stored
                // false.
                if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true)) {
                    mediaPlayer.start();
                } else {
                    // When the sound is off, the player that was just created is released at once,
                    // so no player is held for the rest of the screen's life.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // ad_layout and open_ad_layout run the same provider logic. Keep both cases in step when
        // changing one.
        switch (v.getId()){
            case R.id.ad_layout:
                // Clicks made before the ad request succeeds find the provider field null and do
                // nothing.
                if(mAdBean != null){
                    if(mAdBean.getProvider_code().equals("gdt")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mGDTData != null){
                                // The click is reported first and then forwarded to the ad object
                                // along with the clicked view.
                                AdReportApi.reportAdClick("native_ad_reward","gdt_sdk",mGDTData.ET(),
                                        mGDTData.getAppId(),mGDTData.EU(),mGDTData.EV(),
                                        mGDTData.EW(),mGDTData.EX(),mGDTData.EY()+"","广点通","SDK",
                                        mGDTData.EZ(),"");
                                mGDTData.O(v);
                            }
                        }else{
                            if(mGDTApiData != null){
                                AdReportApi.reportAdClick("native_ad_reward","gdt_api",mGDTApiData.ET(),
                                        mGDTApiData.getAppId(),mGDTApiData.EU(),mGDTApiData.EV(),
                                        mGDTApiData.EW(),mGDTApiData.EX(), mGDTApiData.EY()+"","广点通","API",mGDTApiData.EZ(),"");
                                mGDTApiData.c(mGDTApiData,v);
                            }

                        }
                    }else if(mAdBean.getProvider_code().equals("toutiao")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mTTData != null){
                                // For this path the click is not reported here. A listener is
                                // registered on ad_layout, and the report is sent only from
                                // onAdCreativeClick.
                                mTTData.registerViewForInteraction(ad_layout,ad_layout,new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {
                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_sdk",mTTData.ET(),
                                                mTTData.getAppId(),mTTData.EU(),mTTData.EV(),
                                                mTTData.EW(),mTTData.EX(), mTTData.EY()+"","头条","SDK",mTTData.EZ(),"");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {
                                    }
                                });
                            }

                        }else{//api
                            if(mTTApiData != null){
                                // The report is sent only from the onAdClick callback passed in
                                // here, not directly by the click.
                                mTTApiData.b(mTTApiData, v, new aty.a() {
                                    @Override
                                    public void onAdClick(aty ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_api",mTTApiData.ET(),
                                                mTTApiData.getAppId(),mTTApiData.EU(),mTTApiData.EV(),
                                                mTTApiData.EW(),mTTApiData.EX(), mTTApiData.EY()+"","头条","API",mTTApiData.EZ(),"");
                                    }
                                });
                            }
                        }

                    }else if(mAdBean.getProvider_code().equals("baidu")){
                        // Matches initData: a "baidu" ad is only requested, and so only clickable,
                        // with ad type "sdk".
                        if(mContext != null && mBDData != null){
                            if(mAdBean.getAd_type().equals("sdk")){
                                AdReportApi.reportAdClick("native_ad_reward","bd_sdk",mBDData.ET(),
                                        mBDData.getAppId(),mBDData.EU(),mBDData.EV(),
                                        mBDData.EW(),mBDData.EX(), mBDData.EY()+"","百度","SDK",
                                        mBDData.EZ(),mBDData.getBrandName());
                                mBDData.N(v);
                            }
                        }
                    }
                }
                break;
            case R.id.close_dialog_layout:
                // Closing only finishes the activity. Cleanup happens in onPause, onStop and
                // onDestroy.
                finish();
                break;
            case R.id.open_ad_layout:
                if(mAdBean != null){
                    // Same handling as the ad_layout case above.
                    if(mAdBean.getProvider_code().equals("gdt")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mGDTData != null){
                                AdReportApi.reportAdClick("native_ad_reward","gdt_sdk",mGDTData.ET(),
                                        mGDTData.getAppId(),mGDTData.EU(),mGDTData.EV(),
                                        mGDTData.EW(),mGDTData.EX(),mGDTData.EY()+"","广点通","SDK",
                                        mGDTData.EZ(),"");
                                mGDTData.O(v);
                            }
                        }else{
                            if(mGDTApiData != null){
                                AdReportApi.reportAdClick("native_ad_reward","gdt_api",mGDTApiData.ET(),
                                        mGDTApiData.getAppId(),mGDTApiData.EU(),mGDTApiData.EV(),
                                        mGDTApiData.EW(),mGDTApiData.EX(), mGDTApiData.EY()+"","广点通","API",mGDTApiData.EZ(),"");
                                mGDTApiData.c(mGDTApiData,v);
                            }

                        }
                    }else if(mAdBean.getProvider_code().equals("toutiao")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mTTData != null){
                                // The listener is still registered on ad_layout, not on the view
                                // that was clicked.
                                mTTData.registerViewForInteraction(ad_layout,ad_layout,new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {
                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_sdk",mTTData.ET(),
                                                mTTData.getAppId(),mTTData.EU(),mTTData.EV(),
                                                mTTData.EW(),mTTData.EX(), mTTData.EY()+"","头条","SDK",mTTData.EZ(),"");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {
                                    }
                                });
                            }

                        }else{//api
                            if(mTTApiData != null){
                                mTTApiData.b(mTTApiData, v, new aty.a() {
                                    @Override
                                    public void onAdClick(aty ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_api",mTTApiData.ET(),
                                                mTTApiData.getAppId(),mTTApiData.EU(),mTTApiData.EV(),
                                                mTTApiData.EW(),mTTApiData.EX(), mTTApiData.EY()+"","头条","API",mTTApiData.EZ(),"");
                                    }
                                });
                            }

                        }
                    }else if(mAdBean.getProvider_code().equals("baidu")){
                        if(mContext != null && mBDData != null){
                            if(mAdBean.getAd_type().equals("sdk")){
                                AdReportApi.reportAdClick("native_ad_reward","bd_sdk",mBDData.ET(),
                                        mBDData.getAppId(),mBDData.EU(),mBDData.EV(),
                                        mBDData.EW(),mBDData.EX(), mBDData.EY()+"","百度","SDK",
                                        mBDData.EZ(),mBDData.getBrandName());
                                mBDData.N(v);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing, so a player that has already finished is left as it is.
        if (mediaPlayer != null)
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After stop() the player cannot be started again without being prepared, and this screen
        // never restarts it.
        if (mediaPlayer != null)
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything is in one try. An exception in any step skips the steps after it, including
        // the ats.EH() call.
        try {
            if(mGDTData != null){
                mGDTData = null;
            }

            if(mGDTApiData != null){
                mGDTApiData = null;
            }

            if(mTTData != null){
                mTTData = null;
            }

            if(mTTApiData != null){
                mTTApiData = null;
            }

            if(mBDData != null){
                mBDData = null;
            }

            // The player is stopped before release when it is still playing. If the sound
            // preference was off, it was already released and set to null in initData.
            if(mediaPlayer != null){
                if (mediaPlayer != null)
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if(mContext != null){
                mContext = null;
            }

            if(mActivity != null){
                mActivity = null;
            }

            ats.EH();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 百度 SDK广告请求
     */
    private void requestBDSDKData(Context context,final AdvertEntity mAdBean){
        // Views are updated directly in the success callback, so the callback must be delivered on
        // the main thread.
        ats.EG().a(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<att>() {
            @Override
            public void onADReqSuccess(att baiduSdkAd) {
                // A null result leaves mBDData null, so clicks on this ad stay inert.
                if(baiduSdkAd != null){
                    mBDData = baiduSdkAd;

                    // Source label fallback order: brand name, then EX(), then a tag built from
                    // the stored user city, then the literal "百度".
                    if(mBDData.getBrandName() != null && !mBDData.getBrandName().equals("")){
                        ad_small_source.setText("" + mBDData.getBrandName());
                    }else{
                        if(mBDData.EX() != null && !mBDData.EX().equals("")){
                            ad_small_source.setText("" + mBDData.EX());
                        }else{
                            String user_city = SpUtils.getString(MyApplication.getAppContext(),"sp_user_city","");
                            if(!user_city.equals("")){
                                ad_small_source.setText(CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(),"sp_user_city","")));
                            }else{
                                ad_small_source.setText("百度");
                            }
                        }
                    }

                    // Only pic mode 1 uses the big layout. Every other value, 0 included, uses the
                    // small one.
                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(baiduSdkAd != null){
                            // With an empty or null EZ() the layout is switched but no image,
                            // title, registration or exposure report follows.
                            if(baiduSdkAd.EZ() != null && !"".equals(baiduSdkAd.EZ())){
                                // Only the part before the first ';' is loaded. For example,
                                // "a.jpg;b.jpg" loads "a.jpg". A ';' at index 0 fails this check,
                                // so the whole string is loaded.
                                if(baiduSdkAd.EZ().indexOf(";") > 0){
                                    String[] s = baiduSdkAd.EZ().split(";");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(baiduSdkAd.EZ()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.icon_bd_logo);
                                ad_big_title.setText(baiduSdkAd.EV());
                                // The layout shown is passed to the ad object before the exposure
                                // is reported.
                                baiduSdkAd.M(ad_big_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","bd_sdk",mBDData.ET(),
                                        mBDData.getAppId(),mBDData.EU(),mBDData.EV(),
                                        mBDData.EW(),mBDData.EX(), mBDData.EY()+"","百度","SDK",mBDData.EZ(),mBDData.getBrandName());
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(baiduSdkAd != null){
                            if(baiduSdkAd.EZ() != null && !"".equals(baiduSdkAd.EZ())){
                                if(baiduSdkAd.EZ().indexOf(";") > 0){
                                    String[] s = baiduSdkAd.EZ().split(";");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(baiduSdkAd.EZ()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }

                                ad_small_logo.setImageResource(R.drawable.icon_bd_logo);
                                ad_small_title.setText(baiduSdkAd.EV());
                                baiduSdkAd.M(ad_small_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","bd_sdk",mBDData.ET(),
                                        mBDData.getAppId(),mBDData.EU(),mBDData.EV(),
                                        mBDData.EW(),mBDData.EX(), mBDData.EY()+"","百度","SDK",mBDData.EZ(),mBDData.getBrandName());
                            }

                        }
                    }
                }
            }

            @Override
            public void onADReqFailed(String msg) {
            }
        });
    }

    /**
     * 广点通sdk
     */
    private void requestGDTSDKData(Context context,final AdvertEntity mAdBean){
        // Same rendering flow as the "baidu" request, but the source label falls back straight to
        // "广点通" and the image string is split on ','.
        ats.EB().a(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), new asz.d<atw>() {
            @Override
            public void onADReqSuccess(atw gdtAd) {
                if(gdtAd != null){
                    mGDTData = gdtAd;

                    if(mGDTData.EX() != null && !mGDTData.EX().equals("")){
                        ad_small_source.setText("" + mGDTData.EX());
                    }else{
                        ad_small_source.setText("广点通");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(gdtAd != null){
                            if(gdtAd.EZ() != null && !"".equals(gdtAd.EZ())){
                                // Only the part before the first ',' is loaded. For example,
                                // "u1,u2" loads "u1", while ",u2" fails the > 0 check and is
                                // loaded whole.
                                if(gdtAd.EZ().indexOf(",") > 0){
                                    String[] s = gdtAd.EZ().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(gdtAd.EZ()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_big_title.setText(gdtAd.EV());
                                // The layout shown is passed to the ad object before the exposure
                                // report.
                                gdtAd.P(ad_big_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_sdk",mGDTData.ET(),
                                        mGDTData.getAppId(),mGDTData.EU(),mGDTData.EV(),
                                        mGDTData.EW(),mGDTData.EX(), mGDTData.EY()+"","广点通","SDK",mGDTData.EZ(),"");
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(gdtAd != null){
                            if(gdtAd.EZ() != null && !"".equals(gdtAd.EZ())){
                                if(gdtAd.EZ().indexOf(",") > 0){
                                    String[] s = gdtAd.EZ().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(gdtAd.EZ()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }

                                ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_small_title.setText(gdtAd.EV());
                                gdtAd.P(ad_small_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_sdk",mGDTData.ET(),
                                        mGDTData.getAppId(),mGDTData.EU(),mGDTData.EV(),
                                        mGDTData.EW(),mGDTData.EX(), mGDTData.EY()+"","广点通","SDK",mGDTData.EZ(),"");
                            }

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
     * 广点通api广告请求
     */
    private void requestGDTApiData(Context context,final AdvertEntity mAdBean){
        // The API request also passes getAd_bundleld(), which the SDK request does not.
        ats.EF().a(context, "" + mAdBean.getAd_bundleld(), "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), new asz.c<atv>() {
            @Override
            public void onADReqSuccess(atv gdtApiAd) {
                if(gdtApiAd != null){
                    mGDTApiData = gdtApiAd;

                    if(mGDTApiData.EX() != null && !mGDTApiData.EX().equals("")){
                        ad_small_source.setText("" + mGDTApiData.EX());
                    }else{
                        ad_small_source.setText("广点通");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(gdtApiAd != null){
                            if(gdtApiAd.EZ() != null && !"".equals(gdtApiAd.EZ())){
                                if(gdtApiAd.EZ().indexOf(",") > 0){
                                    String[] s = gdtApiAd.EZ().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(gdtApiAd.EZ()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_big_title.setText(gdtApiAd.EV());

                                // Unlike the SDK path, no view is passed here: the ad object is
                                // handed to its own b method.
                                gdtApiAd.b(gdtApiAd);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_api",mGDTApiData.ET(),
                                        mGDTApiData.getAppId(),mGDTApiData.EU(),mGDTApiData.EV(),
                                        mGDTApiData.EW(),mGDTApiData.EX(), mGDTApiData.EY()+"","广点通","API",mGDTApiData.EZ(),"");
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(gdtApiAd != null){
                            if(gdtApiAd.EZ() != null && !"".equals(gdtApiAd.EZ())){
                                if(gdtApiAd.EZ().indexOf(",") > 0){
                                    String[] s = gdtApiAd.EZ().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(gdtApiAd.EZ()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }
                                ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_small_title.setText(gdtApiAd.EV());

                                gdtApiAd.b(gdtApiAd);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_api",mGDTApiData.ET(),
                                        mGDTApiData.getAppId(),mGDTApiData.EU(),mGDTApiData.EV(),
                                        mGDTApiData.EW(),mGDTApiData.EX(), mGDTApiData.EY()+"","广点通","API",mGDTApiData.EZ(),"");
                            }
                        }
                    }
                }
            }

            @Override
            public void onADReqFailed(String errorMsg) {
            }
        });
    }

    private void requestTTSDKData(Context context,final AdvertEntity mAdBean){
        // Both the position id and the pic mode go into the request. The pic mode then also picks
        // the layout below.
        ats.EA().a(context, mAdBean.getAd_posid(), mAdBean.getAd_pic_mode(), new asz.h<atz>() {
            @Override
            public void onADReqSuccess(atz ttAd) {
                if(ttAd != null){
                    mTTData = ttAd;

                    if(mTTData.EX() != null && !mTTData.EX().equals("")){
                        ad_small_source.setText("" + mTTData.EX());
                    }else{
                        ad_small_source.setText("头条");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(ttAd != null){
                            if(ttAd.EZ() != null && !"".equals(ttAd.EZ())){
                                if(ttAd.EZ().indexOf(",") > 0){
                                    String[] s = ttAd.EZ().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(ttAd.EZ()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_big_title.setText(ttAd.EV());
                                // Exposure is reported by this code before registration. The
                                // registered listener's callbacks are all empty, so clicks on this
                                // path are reported only through onClick.
                                AdReportApi.reportAdExposure("native_ad_reward","tt_sdk",mTTData.ET(),
                                        mTTData.getAppId(),mTTData.EU(),mTTData.EV(),
                                        mTTData.EW(),mTTData.EX(), mTTData.EY()+"","头条","SDK",mTTData.EZ(),"");
                                // Interaction is bound to the layout that is visible for the
                                // current pic mode.
                                ttAd.registerViewForInteraction(ad_big_layout, ad_big_layout,new TTNativeAd.AdInteractionListener() {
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
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(ttAd != null){
                            if(ttAd.EZ() != null && !"".equals(ttAd.EZ())){
                                if(ttAd.EZ().indexOf(",") > 0){
                                    String[] s = ttAd.EZ().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(ttAd.EZ()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }
                                ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_small_title.setText(ttAd.EV());
                                AdReportApi.reportAdExposure("native_ad_reward","tt_sdk",mTTData.ET(),
                                        mTTData.getAppId(),mTTData.EU(),mTTData.EV(),
                                        mTTData.EW(),mTTData.EX(), mTTData.EY()+"","头条","SDK",mTTData.EZ(),"");
                                ttAd.registerViewForInteraction(ad_small_layout, ad_small_layout,new TTNativeAd.AdInteractionListener() {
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
            }

            @Override
            public void onADReqFailed(String errorMsg) {
            }
        });
    }

    private void requestTTApiData(Context context, final AdvertEntity mAdBean){
        // 690 and 388 are passed as fixed values whatever the pic mode is.
        ats.EE().a(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), 690, 388, new asz.g<aty>() {
            @Override
            public void onADReqSuccess(aty ttApiAd) {
                if(ttApiAd != null){
                    mTTApiData = ttApiAd;

                    if(mTTApiData.EX() != null && !mTTApiData.EX().equals("")){
                        ad_small_source.setText("" + mTTApiData.EX());
                    }else{
                        ad_small_source.setText("头条");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(ttApiAd != null){
                            if(ttApiAd.EZ() != null && !"".equals(ttApiAd.EZ())){
                                if(ttApiAd.EZ().indexOf(",") > 0){
                                    String[] s = ttApiAd.EZ().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(ttApiAd.EZ()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_big_title.setText(ttApiAd.EV());
                                // onAdShow is called by this code before the exposure report,
                                // since this path registers no view with the ad.
                                ttApiAd.onAdShow();

                                AdReportApi.reportAdExposure("native_ad_reward","tt_api",mTTApiData.ET(),
                                        mTTApiData.getAppId(),mTTApiData.EU(),mTTApiData.EV(),
                                        mTTApiData.EW(),mTTApiData.EX(), mTTApiData.EY()+"","头条","API",mTTApiData.EZ(),"");
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(ttApiAd != null){
                            if(ttApiAd.EZ() != null && !"".equals(ttApiAd.EZ())){
                                if(ttApiAd.EZ().indexOf(",") > 0){
                                    String[] s = ttApiAd.EZ().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(ttApiAd.EZ()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }
                                ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_small_title.setText(ttApiAd.EV());
                                ttApiAd.onAdShow();

                                AdReportApi.reportAdExposure("native_ad_reward","tt_api",mTTApiData.ET(),
                                        mTTApiData.getAppId(),mTTApiData.EU(),mTTApiData.EV(),
                                        mTTApiData.EW(),mTTApiData.EX(), mTTApiData.EY()+"","头条","API",mTTApiData.EZ(),"");
                            }

                        }
                    }
                }
            }

            @Override
            public void onADReqFailed(String errMessage) {
            }
        });
    }

    /**
     * 广点通模板广告请求
     */
    private void requestGDTSDKExpressData(Context context, AdvertEntity mAdBean){
        // Template ad: the view is sized to the full width and its height is left automatic.
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // Requests a single ad and uses mContext, which is this activity, not the context
        // parameter.
        ats.EB().a(mContext, size, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new asz.f<List<auf>>() {
            @Override
            public void onADReqSuccess(List<auf> list) {
                // The list must not be null. Only the first entry is used, and an empty list
                // leaves ad_layout unchanged.
                if(list.size() > 0){
                    NativeExpressADView currentAdView = list.get(0).Fl();
                    // If the same view is already the first child, nothing is added or rendered
                    // again.
                    if (ad_layout.getChildCount() > 0 && ad_layout.getChildAt(0) == currentAdView) {
                        return;
                    }
                    // Removes whatever ad_layout holds, including anything from the layout file,
                    // so the template view is its only child.
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // A View can have only one parent; addView throws IllegalStateException if it
                    // is still attached elsewhere.
                    if (currentAdView.getParent() != null) {
                        ((ViewGroup) currentAdView.getParent()).removeView(currentAdView);
                    }
                    ad_layout.addView(currentAdView);
                    // render() is called only after the view is attached to ad_layout.
                    currentAdView.render();
                }
            }

            @Override
            public void onADClick(List<auf> gdtExpressAdViews) {
            }

            @Override
            public void onADReqFailed(String errMessage) {
            }

            @Override
            public void onADShow(List<auf> gdtExpressAdViews) {
            }
        });
    }

    /**
     * 快手信息流广告请求
     */
    public void requestKSExpressAdvert(Context context,final AdvertEntity entity) {
        // A pull report is sent before the request. It has no event set and a click count of 0,
        // which marks it apart from the success and failure reports.
        AdvPullReport ad = new AdvPullReport();
        ad.setAdvpositionid(entity.getAd_posid());
        ad.setPullNum(1);
        ad.setImporttype("v2_reward");
        ad.setAd_type_name("kuaishou");
        ad.setAdname("快手信息流");
        ad.setAds_name("快手");
        ad.setScene("");
        ad.setClickcount(0);
        AdReportApi.uploadAdvPullReport(ad);

        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        ats.EC().a(mContext, size, entity.getAd_appid(), entity.getAd_posid(), 1, new asz.k<List<auh>>() {
            @Override
            public void onADReqSuccess(List<auh> list) {
                // The success report is sent before the list is checked, so an empty result still
                // counts as "adpull_req_success".
                AdvPullReport ad = new AdvPullReport();
                ad.setAdvpositionid(entity.getAd_posid());
                ad.setPullNum(1);
                ad.setAdvpositionid(entity.getAd_posid());
                ad.setImporttype("v2_reward");
                ad.setAd_type_name("kuaishou");
                ad.setAdname("快手信息流");
                ad.setAds_name("快手");
                ad.setScene("");
                ad.setEvent("adpull_req_success");
                // Unlike the request and failure reports, the success report carries the stored
                // click count.
                ad.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(ad);

                // Only the first feed ad is used. Its view replaces everything in ad_layout.
                if(list.size() > 0){

                    KsFeedAd data = list.get(0).Fm();
                    if (ad_layout.getChildCount() > 0 && ad_layout.getChildAt(0) == data) {
                        return;
                    }
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // The feed view is detached from any earlier parent before being added,
                    // because a View can have only one parent.
                    if (data.getFeedView(mContext).getParent() != null) {
                        ((ViewGroup) data.getFeedView(mContext).getParent()).removeView(data.getFeedView(mContext));
                    }
                    ad_layout.addView(data.getFeedView(mContext));
                }
            }

            @Override
            public void onADReqFailed(String errMessage) {
                // The failure report uses click count 0 and event "adpull_req_failed". Nothing is
                // shown, so ad_layout keeps its layout content.
                AdvPullReport ad = new AdvPullReport();
                ad.setAdvpositionid(entity.getAd_posid());
                ad.setPullNum(1);
                ad.setImporttype("v2_reward");
                ad.setAd_type_name("kuaishou");
                ad.setAdname("快手信息流");
                ad.setAds_name("快手");
                ad.setScene("");
                ad.setEvent("adpull_req_failed");
                ad.setClickcount(0);
                AdReportApi.uploadAdvPullReport(ad);
            }
        });
    }

    /**
     * Returns true for every message, so any message sent to this callback counts as handled and
     * does nothing.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }
}
