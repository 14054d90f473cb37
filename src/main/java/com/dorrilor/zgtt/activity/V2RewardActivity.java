/*
 * Shows a reward screen after the user earns something. It plays a sound, shows the amount and
 * description passed in the launching intent's bundle, and fills one ad slot from the provider
 * named by the passed AdvertEntity. initData picks a request method from the provider code and ad
 * type. Each success callback stores its ad in its own field, fills either the big or the small
 * layout and reports an exposure. onClick later reads those same fields to report and forward
 * clicks, so it reports nothing for a provider whose ad has not arrived. onDestroy drops the ad
 * references, releases the sound player and calls AdLibRegistry.destroyAll().
 */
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
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * The activity is its own click listener and Handler.Callback, so the same instance receives
 * clicks from all three layouts registered in initView.
 */
public class V2RewardActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener{

    /**
     * Both this and mActivity are set to the activity in onCreate and cleared in onDestroy. The
     * null checks in initData and onClick test these fields, not the activity itself.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Created on first use in initData from R.raw.diaoluo_da. It is null again when the sound
     * setting is off or after onDestroy releases it; onPause and onStop test for that.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Slot configuration read from the intent bundle. Its provider code and ad type select both
     * the request method in initData and the branch in onClick, and getAd_pic_mode() picks the big
     * or small layout.
     */
    private AdvertEntity mAdBean;

    //广点通数据
    private GdtVideoAd mGDTData = null;
    /**
     * Set only by the success callback of requestGDTApiData. onClick uses it when the provider is
     * "gdt" and the type is anything other than "sdk".
     */
    private NativeAdItem mGDTApiData = null;

    //头条数据
    private TtNativeAd mTTData = null;
    /**
     * Set only by the success callback of requestTTApiData. The "toutiao" non-"sdk" branch of
     * onClick registers interaction on it.
     */
    private ImageAd mTTApiData = null;

    /**
     * Set only by the success callback of requestBDSDKData. The "baidu" branch of onClick does
     * nothing while this is still null.
     */
    private BrandAdItem mBDData = null;

    /**
     * ad_layout has two jobs. It is a click target for native ads, and it is the container whose
     * children the "gdt_express" and "kuaishou" template paths replace with a provider view.
     */
    private RelativeLayout ad_layout,ad_small_layout;
    private LinearLayout close_dialog_layout,open_ad_layout;
    private ImageView ad_img_small,ad_small_logo,ad_img_big,ad_big_logo;
    private LinearLayout ad_big_layout;
    /**
     * The small and big views belong to two layouts that are never both visible after a callback:
     * each native success callback hides one and fills the other. ad_small_source is set before
     * that choice, in either mode.
     */
    private TextView ad_small_title,ad_small_source,ad_big_title,dialog_share_title;
    private TextView share_profit_text;

    /**
     * Both start empty and are replaced by the "profit" and "awardDes" bundle values in initData.
     * They are only written into the text views when a bundle is present.
     */
    private String profit = "";
    private String awardDes = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before initView, because every findViewById there looks its id up in this
        // layout.
        setContentView(R.layout.v2_native_ad_activity_reward_layout);

        mContext = this;
        mActivity = this;
        // initView has to finish first. initData writes the profit and title text views, and the
        // request callbacks it starts write the ad views.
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

        // Only these three views get click handling. The big and small ad layouts are not
        // registered here, so a tap on them reaches onClick only if they sit inside ad_layout.
        ad_layout.setOnClickListener(this);
        close_dialog_layout.setOnClickListener(this);
        open_ad_layout.setOnClickListener(this);
    }

    protected void initData(){
        Intent intent = this.getIntent();
        // Everything the screen shows comes from this bundle extra. Without it no text is set and
        // no ad is requested, though the sound step below still runs.
        Bundle bundle = intent.getBundleExtra("reward_activity_bundle");
        if(bundle != null){
            // If the serialized entry is missing, mAdBean stays null and the ad request below is
            // skipped, but the texts are still set.
            mAdBean = (AdvertEntity)bundle.getSerializable("rewardADBean");
            profit = bundle.getString("profit");
            awardDes = bundle.getString("awardDes");
            // The amount is followed directly by the units string. For example, a profit of "50"
            // is shown as "50" immediately followed by R.string.reward_units_name, with no
            // separator.
            share_profit_text.setText(profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            dialog_share_title.setText(awardDes);
            // Provider code and ad type are compared with equals on the values returned, so the
            // entity must carry both. A code matching no branch, or "baidu" with a type other than
            // "sdk", requests nothing and leaves the ad area as inflated.
            if(mAdBean != null && mContext != null){
                if(mAdBean.getProvider_code().equals("gdt")){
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

        // The sound step runs once per creation, after the ad request has been started and whether
        // or not a bundle was present.
        if (mActivity != null) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                }

                // The setting is read with true as its default, so the sound plays unless the key
                // has been stored as false. When it is false, the player just created is released
                // at once and the field is cleared.
                if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true)) {
                    mediaPlayer.start();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            } catch (Exception e) {
                // A failure while creating or starting the player is printed and otherwise
                // ignored, so the screen is still shown, just without sound.
                e.printStackTrace();
            }
        }
    }

    /**
     * ad_layout and open_ad_layout run the same provider branches, and close_dialog_layout only
     * finishes the activity. Every report here uses the fields filled by the request callbacks, so
     * each branch first checks its field for null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ad_layout:
                if(mAdBean != null){
                    if(mAdBean.getProvider_code().equals("gdt")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mGDTData != null){
                                // The app's click report goes out before the clicked view is
                                // passed to bindClickView. The last argument carries a brand name
                                // only in the "baidu" branch; the other providers pass a literal
                                // there.
                                AdReportApi.reportAdClick("native_ad_reward","gdt_sdk",mGDTData.getChannel(),
                                        mGDTData.getAppId(),mGDTData.getAdId(),mGDTData.getTitle(),
                                        mGDTData.getDescription(),mGDTData.getSource(),mGDTData.getAdType()+"","广点通","SDK",
                                        mGDTData.getImageUrl(),"");
                                mGDTData.bindClickView(v);
                            }
                        }else{
                            if(mGDTApiData != null){
                                AdReportApi.reportAdClick("native_ad_reward","gdt_api",mGDTApiData.getChannel(),
                                        mGDTApiData.getAppId(),mGDTApiData.getAdId(),mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(),mGDTApiData.getSource(), mGDTApiData.getAdType()+"","广点通","API",mGDTApiData.getImageUrl(),"");
                                // The API ad receives itself and the clicked view. The app report
                                // above has already been sent by the time this call is made.
                                mGDTApiData.reportClick(mGDTApiData,v);
                            }

                        }
                    }else if(mAdBean.getProvider_code().equals("toutiao")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mTTData != null){
                                // For the "toutiao" SDK ad, the click itself reports nothing. It
                                // registers ad_layout for interaction, and the report is sent only
                                // when the ad object calls onAdCreativeClick on this listener.
                                mTTData.registerViewForInteraction(ad_layout,ad_layout,new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {
                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        // The report reads mTTData when the callback runs, not
                                        // when the click happened. If onDestroy has already
                                        // cleared the field by then, this dereference fails.
                                        AdReportApi.reportAdClick("native_ad_reward","tt_sdk",mTTData.getChannel(),
                                                mTTData.getAppId(),mTTData.getAdId(),mTTData.getTitle(),
                                                mTTData.getDescription(),mTTData.getSource(), mTTData.getAdType()+"","头条","SDK",mTTData.getImageUrl(),"");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {
                                    }
                                });
                            }

                        }else{//api
                            if(mTTApiData != null){
                                // The clicked view is registered with a listener, and the app
                                // report is sent from onAdClick rather than directly from this
                                // click.
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_api",mTTApiData.getChannel(),
                                                mTTApiData.getAppId(),mTTApiData.getAdId(),mTTApiData.getTitle(),
                                                mTTApiData.getDescription(),mTTApiData.getSource(), mTTApiData.getAdType()+"","头条","API",mTTApiData.getImageUrl(),"");
                                    }
                                });
                            }
                        }

                    }else if(mAdBean.getProvider_code().equals("baidu")){
                        // Both mContext and mBDData are checked before the type. Only the "sdk"
                        // type reports and forwards the click, matching initData, which requests
                        // "baidu" ads only for that type.
                        if(mContext != null && mBDData != null){
                            if(mAdBean.getAd_type().equals("sdk")){
                                AdReportApi.reportAdClick("native_ad_reward","bd_sdk",mBDData.getChannel(),
                                        mBDData.getAppId(),mBDData.getAdId(),mBDData.getTitle(),
                                        mBDData.getDescription(),mBDData.getSource(), mBDData.getAdType()+"","百度","SDK",
                                        mBDData.getImageUrl(),mBDData.getBrandName());
                                // This is the only branch that passes a brand name as the last
                                // report argument; the click is forwarded to the ad object after
                                // the report.
                                mBDData.handleClick(v);
                            }
                        }
                    }
                }
                break;
            // finish() goes through the override further down, which only delegates to
            // Activity.finish().
            case R.id.close_dialog_layout:
                finish();
                break;
            case R.id.open_ad_layout:
                // The branches are the same as for ad_layout. In the "toutiao" SDK case it is
                // still ad_layout, not the clicked view v, that gets registered for interaction.
                if(mAdBean != null){
                    if(mAdBean.getProvider_code().equals("gdt")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mGDTData != null){
                                AdReportApi.reportAdClick("native_ad_reward","gdt_sdk",mGDTData.getChannel(),
                                        mGDTData.getAppId(),mGDTData.getAdId(),mGDTData.getTitle(),
                                        mGDTData.getDescription(),mGDTData.getSource(),mGDTData.getAdType()+"","广点通","SDK",
                                        mGDTData.getImageUrl(),"");
                                mGDTData.bindClickView(v);
                            }
                        }else{
                            if(mGDTApiData != null){
                                AdReportApi.reportAdClick("native_ad_reward","gdt_api",mGDTApiData.getChannel(),
                                        mGDTApiData.getAppId(),mGDTApiData.getAdId(),mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(),mGDTApiData.getSource(), mGDTApiData.getAdType()+"","广点通","API",mGDTApiData.getImageUrl(),"");
                                mGDTApiData.reportClick(mGDTApiData,v);
                            }

                        }
                    }else if(mAdBean.getProvider_code().equals("toutiao")){
                        if(mAdBean.getAd_type().equals("sdk")){
                            if(mTTData != null){
                                mTTData.registerViewForInteraction(ad_layout,ad_layout,new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {
                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_sdk",mTTData.getChannel(),
                                                mTTData.getAppId(),mTTData.getAdId(),mTTData.getTitle(),
                                                mTTData.getDescription(),mTTData.getSource(), mTTData.getAdType()+"","头条","SDK",mTTData.getImageUrl(),"");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {
                                    }
                                });
                            }

                        }else{//api
                            if(mTTApiData != null){
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward","tt_api",mTTApiData.getChannel(),
                                                mTTApiData.getAppId(),mTTApiData.getAdId(),mTTApiData.getTitle(),
                                                mTTApiData.getDescription(),mTTApiData.getSource(), mTTApiData.getAdType()+"","头条","API",mTTApiData.getImageUrl(),"");
                                    }
                                });
                            }

                        }
                    }else if(mAdBean.getProvider_code().equals("baidu")){
                        if(mContext != null && mBDData != null){
                            if(mAdBean.getAd_type().equals("sdk")){
                                AdReportApi.reportAdClick("native_ad_reward","bd_sdk",mBDData.getChannel(),
                                        mBDData.getAppId(),mBDData.getAdId(),mBDData.getTitle(),
                                        mBDData.getDescription(),mBDData.getSource(), mBDData.getAdType()+"","百度","SDK",
                                        mBDData.getImageUrl(),mBDData.getBrandName());
                                mBDData.handleClick(v);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The sound is paused only while it is playing. No onResume override starts it again, so
     * leaving and returning does not resume it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null)
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
    }

    /**
     * stop() leaves the MediaPlayer in the Stopped state. Nothing in this class prepares it again,
     * so only onDestroy releases it afterwards.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null)
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
    }

    /**
     * Clears each ad field and both context fields, releases the player and then tears down the
     * shared ad libraries. The null checks before each assignment do not change the result: every
     * field ends up null whatever it held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything is in one try. An exception in any step skips the steps after it, including
        // the AdLibRegistry.destroyAll() call.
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

            // The player is stopped only if it is playing, then released and set to null. Later
            // calls to onPause or onStop on this instance therefore see null instead of a released
            // player.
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

            // This is the last step, reached only after this activity's own references and player
            // have been cleared.
            AdLibRegistry.destroyAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to Activity.finish(); the close layout's click path ends here.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 百度 SDK广告请求
     */
    private void requestBDSDKData(Context context,final AdvertEntity mAdBean){
        // The slot's app id and position id are turned into strings by concatenating them with "",
        // and app-wide page and user values from MyApplication are passed along. Only the success
        // callback changes the views; a failure leaves the layouts as inflated.
        AdLibRegistry.getBaiduSdk().loadFeedAd(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
            @Override
            public void onADReqSuccess(BrandAdItem baiduSdkAd) {
                // A null ad leaves mBDData untouched and no view is changed.
                if(baiduSdkAd != null){
                    mBDData = baiduSdkAd;

                    // Source label fallback order: brand name, then getSource(), then a tag built from
                    // the stored user city, then the literal "百度".
                    if(mBDData.getBrandName() != null && !mBDData.getBrandName().equals("")){
                        ad_small_source.setText("" + mBDData.getBrandName());
                    }else{
                        if(mBDData.getSource() != null && !mBDData.getSource().equals("")){
                            ad_small_source.setText("" + mBDData.getSource());
                        }else{
                            // The city is read twice, once for the emptiness test and once more as
                            // the argument to CommonUtils.buildRandomTag.
                            String user_city = SpUtils.getString(MyApplication.getAppContext(),"sp_user_city","");
                            if(!user_city.equals("")){
                                ad_small_source.setText(CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(),"sp_user_city","")));
                            }else{
                                ad_small_source.setText("百度");
                            }
                        }
                    }

                    // Pic mode 1 selects the big layout. Any other value, including 0, selects the
                    // small one.
                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(baiduSdkAd != null){
                            // With an empty or null getImageUrl() the layout is switched but no image,
                            // title, registration or exposure report follows.
                            if(baiduSdkAd.getImageUrl() != null && !"".equals(baiduSdkAd.getImageUrl())){
                                // URLs here are split on ';' and only the first is shown, so
                                // "a.jpg;b.jpg" loads "a.jpg". Because the test is indexOf greater
                                // than 0, a string that starts with ';' is loaded whole.
                                if(baiduSdkAd.getImageUrl().indexOf(";") > 0){
                                    String[] s = baiduSdkAd.getImageUrl().split(";");
                                    // Big images load as a bitmap through
                                    // MyApplication.getSingleton() with a placeholder and no error
                                    // image. Small images use the application context and set both
                                    // a placeholder and an error image.
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(baiduSdkAd.getImageUrl()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.icon_bd_logo);
                                ad_big_title.setText(baiduSdkAd.getTitle());
                                // The impression is recorded on the layout that was made visible.
                                // The same ad fields are then sent to AdReportApi as an exposure.
                                baiduSdkAd.recordImpression(ad_big_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","bd_sdk",mBDData.getChannel(),
                                        mBDData.getAppId(),mBDData.getAdId(),mBDData.getTitle(),
                                        mBDData.getDescription(),mBDData.getSource(), mBDData.getAdType()+"","百度","SDK",mBDData.getImageUrl(),mBDData.getBrandName());
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(baiduSdkAd != null){
                            if(baiduSdkAd.getImageUrl() != null && !"".equals(baiduSdkAd.getImageUrl())){
                                if(baiduSdkAd.getImageUrl().indexOf(";") > 0){
                                    String[] s = baiduSdkAd.getImageUrl().split(";");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(baiduSdkAd.getImageUrl()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }

                                ad_small_logo.setImageResource(R.drawable.icon_bd_logo);
                                ad_small_title.setText(baiduSdkAd.getTitle());
                                // The small layout, not the big one, is the view passed for the
                                // impression in this mode.
                                baiduSdkAd.recordImpression(ad_small_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","bd_sdk",mBDData.getChannel(),
                                        mBDData.getAppId(),mBDData.getAdId(),mBDData.getTitle(),
                                        mBDData.getDescription(),mBDData.getSource(), mBDData.getAdType()+"","百度","SDK",mBDData.getImageUrl(),mBDData.getBrandName());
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
        // Loads one native ad for the slot's app id and position id, both converted to strings. On
        // success it fills the layout chosen by pic mode and binds exposure to it.
        AdLibRegistry.getGuangdianApi().loadNativeAd(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd gdtAd) {
                if(gdtAd != null){
                    mGDTData = gdtAd;

                    // The source label falls back to a literal when getSource() is null or empty.
                    // Unlike the "baidu" path, there is no brand-name or city step.
                    if(mGDTData.getSource() != null && !mGDTData.getSource().equals("")){
                        ad_small_source.setText("" + mGDTData.getSource());
                    }else{
                        ad_small_source.setText("广点通");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(gdtAd != null){
                            if(gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())){
                                // Unlike the "baidu" path, URLs are split on ','. For example,
                                // "x.png,y.png" shows "x.png", while ",x.png" has indexOf equal to
                                // 0 and is loaded unsplit.
                                if(gdtAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = gdtAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(gdtAd.getImageUrl()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_big_title.setText(gdtAd.getTitle());
                                // Exposure is bound to the visible layout before the app's own
                                // exposure report is sent. Both happen only when an image URL is
                                // present.
                                gdtAd.bindExposureView(ad_big_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_sdk",mGDTData.getChannel(),
                                        mGDTData.getAppId(),mGDTData.getAdId(),mGDTData.getTitle(),
                                        mGDTData.getDescription(),mGDTData.getSource(), mGDTData.getAdType()+"","广点通","SDK",mGDTData.getImageUrl(),"");
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(gdtAd != null){
                            if(gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())){
                                if(gdtAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = gdtAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(gdtAd.getImageUrl()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }

                                ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_small_title.setText(gdtAd.getTitle());
                                // The small layout is the view bound for exposure in this mode.
                                gdtAd.bindExposureView(ad_small_layout);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_sdk",mGDTData.getChannel(),
                                        mGDTData.getAppId(),mGDTData.getAdId(),mGDTData.getTitle(),
                                        mGDTData.getDescription(),mGDTData.getSource(), mGDTData.getAdType()+"","广点通","SDK",mGDTData.getImageUrl(),"");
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
        // The API request also passes the entity's bundle id. Its callback mirrors the SDK one,
        // but it marks display with reportShow on the ad object instead of binding a view.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, "" + mAdBean.getAd_bundleld(), "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem gdtApiAd) {
                if(gdtApiAd != null){
                    mGDTApiData = gdtApiAd;

                    // The label logic is the same as in the SDK path: the source is used if it is
                    // non-empty, otherwise a literal.
                    if(mGDTApiData.getSource() != null && !mGDTApiData.getSource().equals("")){
                        ad_small_source.setText("" + mGDTApiData.getSource());
                    }else{
                        ad_small_source.setText("广点通");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(gdtApiAd != null){
                            if(gdtApiAd.getImageUrl() != null && !"".equals(gdtApiAd.getImageUrl())){
                                // This uses the same ',' split and first-URL rule as the SDK path.
                                if(gdtApiAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = gdtApiAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(gdtApiAd.getImageUrl()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_big_title.setText(gdtApiAd.getTitle());

                                // The show report is handed the ad itself and comes before the
                                // app's exposure report. Neither is sent when the image URL is
                                // empty.
                                gdtApiAd.reportShow(gdtApiAd);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_api",mGDTApiData.getChannel(),
                                        mGDTApiData.getAppId(),mGDTApiData.getAdId(),mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(),mGDTApiData.getSource(), mGDTApiData.getAdType()+"","广点通","API",mGDTApiData.getImageUrl(),"");
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(gdtApiAd != null){
                            if(gdtApiAd.getImageUrl() != null && !"".equals(gdtApiAd.getImageUrl())){
                                if(gdtApiAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = gdtApiAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(gdtApiAd.getImageUrl()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }
                                ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                                ad_small_title.setText(gdtApiAd.getTitle());

                                // The small-layout case follows the same order: reportShow on the
                                // ad first, then the app exposure report.
                                gdtApiAd.reportShow(gdtApiAd);
                                AdReportApi.reportAdExposure("native_ad_reward","gdt_api",mGDTApiData.getChannel(),
                                        mGDTApiData.getAppId(),mGDTApiData.getAdId(),mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(),mGDTApiData.getSource(), mGDTApiData.getAdType()+"","广点通","API",mGDTApiData.getImageUrl(),"");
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
        // Position id and pic mode are passed as they are, without string conversion and without
        // an app id, so the request itself knows which layout size is wanted.
        AdLibRegistry.getToutiaoApi().loadFeedAd(context, mAdBean.getAd_posid(), mAdBean.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
            @Override
            public void onADReqSuccess(TtNativeAd ttAd) {
                if(ttAd != null){
                    mTTData = ttAd;

                    // A null or empty source falls back to a literal label.
                    if(mTTData.getSource() != null && !mTTData.getSource().equals("")){
                        ad_small_source.setText("" + mTTData.getSource());
                    }else{
                        ad_small_source.setText("头条");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(ttAd != null){
                            if(ttAd.getImageUrl() != null && !"".equals(ttAd.getImageUrl())){
                                // The first of the ','-separated URLs is loaded, using the same
                                // rule as the other providers' paths.
                                if(ttAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = ttAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(ttAd.getImageUrl()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_big_title.setText(ttAd.getTitle());
                                // Here the app exposure report comes before
                                // registerViewForInteraction. The listener registered at load has
                                // only empty callbacks; click reporting for this provider is set
                                // up in onClick instead.
                                AdReportApi.reportAdExposure("native_ad_reward","tt_sdk",mTTData.getChannel(),
                                        mTTData.getAppId(),mTTData.getAdId(),mTTData.getTitle(),
                                        mTTData.getDescription(),mTTData.getSource(), mTTData.getAdType()+"","头条","SDK",mTTData.getImageUrl(),"");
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
                            if(ttAd.getImageUrl() != null && !"".equals(ttAd.getImageUrl())){
                                if(ttAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = ttAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(ttAd.getImageUrl()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }
                                ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_small_title.setText(ttAd.getTitle());
                                AdReportApi.reportAdExposure("native_ad_reward","tt_sdk",mTTData.getChannel(),
                                        mTTData.getAppId(),mTTData.getAdId(),mTTData.getTitle(),
                                        mTTData.getDescription(),mTTData.getSource(), mTTData.getAdType()+"","头条","SDK",mTTData.getImageUrl(),"");
                                // The small layout is registered both as the container and as the
                                // click view, with the same empty listener as in big mode.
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
        // Requests an image ad with the fixed size arguments 690 and 388, which are the same
        // whichever layout pic mode later selects.
        AdLibRegistry.getFeedApi().loadAd(context, "" + mAdBean.getAd_appid(), "" + mAdBean.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
            @Override
            public void onADReqSuccess(ImageAd ttApiAd) {
                if(ttApiAd != null){
                    mTTApiData = ttApiAd;

                    // A null or empty source falls back to a literal label.
                    if(mTTApiData.getSource() != null && !mTTApiData.getSource().equals("")){
                        ad_small_source.setText("" + mTTApiData.getSource());
                    }else{
                        ad_small_source.setText("头条");
                    }

                    if(mAdBean.getAd_pic_mode() == 1){//大图
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if(ttApiAd != null){
                            if(ttApiAd.getImageUrl() != null && !"".equals(ttApiAd.getImageUrl())){
                                if(ttApiAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = ttApiAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getSingleton()).load(s[0]).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }else{
                                    Glide.with(MyApplication.getSingleton()).load(ttApiAd.getImageUrl()).asBitmap().
                                            placeholder(R.drawable.ico_image_load_default).
                                            into(ad_img_big);
                                }

                                ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_big_title.setText(ttApiAd.getTitle());
                                // onAdShow is called on the ad object before the app's exposure
                                // report.
                                ttApiAd.onAdShow();

                                AdReportApi.reportAdExposure("native_ad_reward","tt_api",mTTApiData.getChannel(),
                                        mTTApiData.getAppId(),mTTApiData.getAdId(),mTTApiData.getTitle(),
                                        mTTApiData.getDescription(),mTTApiData.getSource(), mTTApiData.getAdType()+"","头条","API",mTTApiData.getImageUrl(),"");
                            }
                        }
                    }else{
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if(ttApiAd != null){
                            if(ttApiAd.getImageUrl() != null && !"".equals(ttApiAd.getImageUrl())){
                                if(ttApiAd.getImageUrl().indexOf(",") > 0){
                                    String[] s = ttApiAd.getImageUrl().split(",");
                                    Glide.with(MyApplication.getAppContext()).load(s[0]).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }else{
                                    Glide.with(MyApplication.getAppContext()).load(ttApiAd.getImageUrl()).
                                            placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).
                                            into(ad_img_small);
                                }
                                ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                                ad_small_title.setText(ttApiAd.getTitle());
                                // The same order holds in small mode: onAdShow first, then the app
                                // exposure report.
                                ttApiAd.onAdShow();

                                AdReportApi.reportAdExposure("native_ad_reward","tt_api",mTTApiData.getChannel(),
                                        mTTApiData.getAppId(),mTTApiData.getAdId(),mTTApiData.getTitle(),
                                        mTTApiData.getDescription(),mTTApiData.getSource(), mTTApiData.getAdType()+"","头条","API",mTTApiData.getImageUrl(),"");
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
        // Full width with automatic height. The count argument of 1 asks for a single ad.
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, size, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
            @Override
            public void onADReqSuccess(List<GdtExpressAd> list) {
                // Only the first ad in the list is used; an empty list leaves ad_layout unchanged.
                if(list.size() > 0){
                    NativeExpressADView currentAdView = list.get(0).getExpressView();
                    // If the view is already the first child, the method returns early, so the
                    // view is not removed, re-added or rendered again.
                    if (ad_layout.getChildCount() > 0 && ad_layout.getChildAt(0) == currentAdView) {
                        return;
                    }
                    // Any previous children of ad_layout, including the inflated native layouts,
                    // are removed before the template view is added.
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // A View can have only one parent, and addView throws IllegalStateException if
                    // the child is still attached elsewhere, so it is detached first.
                    if (currentAdView.getParent() != null) {
                        ((ViewGroup) currentAdView.getParent()).removeView(currentAdView);
                    }
                    ad_layout.addView(currentAdView);
                    // render() is called only after the view has been attached to ad_layout.
                    currentAdView.render();
                }
            }

            // The click and show callbacks are empty, so template ads send no click or exposure
            // report through AdReportApi from this class.
            @Override
            public void onADClick(List<GdtExpressAd> gdtExpressAdViews) {
            }

            @Override
            public void onADReqFailed(String errMessage) {
            }

            @Override
            public void onADShow(List<GdtExpressAd> gdtExpressAdViews) {
            }
        });
    }

    /**
     * 快手信息流广告请求
     */
    public void requestKSExpressAdvert(Context context,final AdvertEntity entity) {
        // A pull report is sent before the request is made. Unlike the success and failure
        // reports, it sets no event and uses a click count of 0.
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
        // Full width and automatic height with a count of 1, the same size arguments as the
        // template path above.
        AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, size, entity.getAd_appid(), entity.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
            @Override
            public void onADReqSuccess(List<KsFeedAdHolder> list) {
                // A new report object is built in each callback because the captured entity is the
                // only state shared with the request.
                AdvPullReport ad = new AdvPullReport();
                ad.setAdvpositionid(entity.getAd_posid());
                ad.setPullNum(1);
                ad.setAdvpositionid(entity.getAd_posid());
                ad.setImporttype("v2_reward");
                ad.setAd_type_name("kuaishou");
                ad.setAdname("快手信息流");
                ad.setAds_name("快手");
                ad.setScene("");
                // The event string is what distinguishes this report from the failure report and
                // from the pre-request one.
                ad.setEvent("adpull_req_success");
                // The success report carries the click count held by MyApplication, while the
                // other two reports use 0.
                ad.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(ad);

                // An empty list still sends the success report above, but leaves ad_layout
                // unchanged.
                if(list.size() > 0){

                    // Only the first holder's feed ad is shown. It goes through the same
                    // replace-children steps as the template path, but no render call follows.
                    KsFeedAd data = list.get(0).getFeedAd();
                    if (ad_layout.getChildCount() > 0 && ad_layout.getChildAt(0) == data.getFeedView(mContext)) {
                        return;
                    }
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    if (data.getFeedView(mContext).getParent() != null) {
                        ((ViewGroup) data.getFeedView(mContext).getParent()).removeView(data.getFeedView(mContext));
                    }
                    // The view attached here comes from a fresh getFeedView call with mContext,
                    // like each of the checks above.
                    ad_layout.addView(data.getFeedView(mContext));
                }
            }

            @Override
            public void onADReqFailed(String errMessage) {
                // A failed request sends a report with the failure event and a click count of 0,
                // and the views are not touched.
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
     * Returning true marks every message as handled, so no further handling happens for any
     * message routed to this callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }
}
