package com.dorrilor.zgtt.activity;

import android.view.View;

import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;

// Interstitial ad dispatch and the SDK callbacks that report exposure and clicks for each ad network.
public class  NativeArticalDetailActivity extends BaseActivity implements ame {
        @Override
    public boolean isRegEventBus() {
        return true;
    }

        /**
         * Picks the ad network by the ad_type string. The literal is the receiver of equals, so a
         * null or unrecognised ad_type shows nothing and raises no error. interstitialAdv itself
         * must not be null, because the log line reads it first.
         */
        private void showInterstitialAdv(ArticalInfoExtendResponseEntity.InterstitialAdv interstitialAdv) {
        Logger.infoWithTag("TAG","加载 插屏广告////:"+interstitialAdv.getAd_type());
            if ("zhongguan".equals(interstitialAdv.getAd_type())) {
            showZhongguanInterstitial(interstitialAdv.getAd_posid());
        } else if ("gdt".equals(interstitialAdv.getAd_type())) {
            showGdtInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("toutiao".equals(interstitialAdv.getAd_type())) {
            showToutiaoInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("baidu".equals(interstitialAdv.getAd_type())) {
            showBaiduInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        }
    }


    private void showGdtInterstitial(String appId, String codeId) {
        // The callbacks capture appId and codeId, so every report carries the same ids the ad was
        // requested with.
        ats.EB().a(this,appId, codeId, new asz.e() {
            @Override
            public void onADReceive() {
                Logger.infoWithTag("TAG","插屏广告 广点通 onADReceive");
            }

            @Override
            public void cc(String s) {
                Logger.infoWithTag("TAG","插屏广告 广点通 onNoAD ： "+s);
            }
            @Override
            public void onADExposure() {
                // All reports share the page tag "native_web_detail". The second argument names
                // the network and format, so it must stay distinct per network. ""+appId turns a
                // null id into the text "null".
                AdReportApi.reportExposure("native_web_detail", "gdt_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "广点通", "SDK", "", "");
            }
            @Override
            public void onADClicked() {
                AdReportApi.reportClick("native_web_detail", "gdt_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {


            }

        });
    }

    private void showToutiaoInterstitial(String s, String codeId) {
        ats.EA().a(this,s, codeId, new asz.i() {

            @Override
            public void onAdDismiss() {
                Logger.infoWithTag("TAG","插屏广告 头条 onAdDismiss");

            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.infoWithTag("TAG","插屏广告 头条 onAdClicked");

                AdReportApi.reportClick("native_web_detail", "tt_InterstitialAd", codeId, ""+s, "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.infoWithTag("TAG","插屏广告 头条 onAdShow");
                // Exposure is reported from onAdShow, not onRenderSuccess, so an ad that renders
                // but is never shown is not counted.
                AdReportApi.reportExposure("native_web_detail", "tt_InterstitialAd", codeId, ""+s, "", "", "", "", "", "头条", "SDK", "", "");


            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.infoWithTag("TAG","插屏广告 头条 onRenderFail");

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.infoWithTag("TAG","插屏广告 头条 onRenderSuccess");



            }

        });
    }

    private void showBaiduInterstitial(String appId, String codeId) {
        ats.EG().a(this,appId, codeId, new asz.a() {
            @Override
            public void onAdReady() {
                // Only logs, because ready means loaded, not seen. Exposure is counted in
                // onAdPresent.
                Logger.infoWithTag("TAG","插屏广告 百度 onAdReady");


            }

            @Override
            public void onAdPresent() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdPresent");
                AdReportApi.reportExposure("native_web_detail", "bd_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String s) {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdFailed s = " + s);

            }

            @Override
            public void onAdClick() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdClick");
                AdReportApi.reportClick("native_web_detail", "bd_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdDismissed");


            }
        });
    }

    private void showZhongguanInterstitial(String codeId) {
        // This network is called with an empty app id, and both of its reports send an empty app
        // id too.
        ats.ED().a(this,"", codeId, new asz.l() {
            @Override
            public void ce(String s) {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdError :: " + s);

            }

            // Only logs. For this network, exposure is reported from onAdShow alone, so each shown
            // ad is reported through one callback.
            @Override
            public void onAdExposure() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdExposure");

            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdDismissed");

            }

            @Override
            public void onAdClicked() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdClicked");
                AdReportApi.reportClick("native_web_detail", "zhongguan_InterstitialAd", codeId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdShow() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdShow");
                AdReportApi.reportExposure("native_web_detail", "zhongguan_InterstitialAd", codeId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }


        });
    }
}
