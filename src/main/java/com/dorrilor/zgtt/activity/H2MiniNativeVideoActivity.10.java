package com.dorrilor.zgtt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.MiniVideoShareRequest;
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
import com.dorrilor.zgtt.net.response.MiniVideoShareResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.ShareHelper3;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import org.xutils.http.RequestParams;

public class H2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private Handler mHandler;
    private Runnable progressRunnable;
    private Runnable completeTask;

    private String articleId;
    private String mVideoRequestId;

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Does nothing when mContext is null. A null or empty desc keeps the layout's default text.
     */
    public void showBindPhoneDialog(String desc) {
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view_to_bind_phone = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_to_bindphone_layout, null);
            TextView mTvContent = view_to_bind_phone.findViewById(R.id.dialog_login_content);
            TextView mTv_dialog_cancel = view_to_bind_phone.findViewById(R.id.dialog_login_cancle);
            TextView mTv_dialog_go = view_to_bind_phone.findViewById(R.id.dialog_login_go);
            if (desc != null && !"".equals(desc)) {
                mTvContent.setText(desc);
            }
            dialog.setContentView(view_to_bind_phone);
            mTv_dialog_cancel.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mTv_dialog_go.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the bind screen starts, so it does not stay
                    // open behind that activity.
                    dialog.dismiss();
                    // The bind screen opens with flag 0, update 1 and isshow false.
                    startActivity(new Intent(mContext, BindPhoneActivity.class)
                            .putExtra("flag", 0)
                            .putExtra("update", 1)
                            .putExtra("isshow", false));
                }
            });
            // The dialog can also be closed by the back key or a touch outside it, with no further
            // action.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onCustonVideoStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCustomVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onCustonVideoStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCustomVideoADClick() {

    }

    @Override
    public void onCustomVideoADCreateBtnClick() {

    }

    public void startVideo() {
        // Both pending tasks are removed before reposting, so repeated calls leave exactly one
        // progress check queued and cancel any pending completion handling. mHandler must already
        // be set when this runs.
        mHandler.removeCallbacks(completeTask);
        mHandler.removeCallbacks(progressRunnable);
        // 一秒后重新开始进度检测
        mHandler.postDelayed(progressRunnable, 1000);
    }

    public void shareVideo() {
        com.dorrilor.zgtt.utils.Logger.error("视频分享", "开始");
        MiniVideoShareRequest request = new MiniVideoShareRequest();
        request.setArtid(articleId);
        request.setRequestid(mVideoRequestId);
        // Gson leaves out null fields by default, so a missing articleId or mVideoRequestId is
        // dropped from the JSON rather than sent as null.
        String requestDataStr = new Gson().toJson(request);

        // The whole request travels as one JSON string in the form field "jsondata", posted to the
        // host plus "share/minishare.action".
        final RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "share/minishare.action");
        requestParams.addBodyParameter("jsondata", requestDataStr);

        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                com.dorrilor.zgtt.utils.Logger.error("视频分享", "请求成功：" + result);
                // Gson returns null for an empty body, which the null check below absorbs without
                // sharing or showing a toast.
                MiniVideoShareResponse response = new Gson().fromJson(result, MiniVideoShareResponse.class);
                if (response != null) {
                    // Only a ret of exactly "ok" starts the share. Any other value shows the
                    // server's rtn_msg instead.
                    if (response.getRet().equals("ok")) {
                        // The share item fields are passed by position: type, app id, app key,
                        // mini program id, path, title, description, image. Keep this order in
                        // step with ShareHelper3.
                        ShareHelper3.getInstance().share(
                                response.getShareItem().getType(),
                                response.getShareItem().getAppid(),
                                response.getShareItem().getAppkey(),
                                response.getShareItem().getXcxid(),
                                response.getShareItem().getXcxpath(),
                                response.getShareItem().getXcxtitle(),
                                response.getShareItem().getXcxdesc(),
                                response.getShareItem().getShareImage()
                        );
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                    }
                }
            }

            // A failed request ends silently, with no toast and no retry.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The ad type picks the SDK. An unknown or null type loads nothing, because the literal is on
     * the left of each equals call.
     */
    private void showInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv interstitialAdv) {
        com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "加载 插屏广告////:" + interstitialAdv.getAd_type());
        if ("zhongguan".equals(interstitialAdv.getAd_type())) {
            // This network takes only the position id, and an empty app id is passed to the
            // loader.
            loadZhongguanInterstitial(interstitialAdv.getAd_posid());
        } else if ("gdt".equals(interstitialAdv.getAd_type())) {
            loadGdtInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("toutiao".equals(interstitialAdv.getAd_type())) {
            loadToutiaoInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("baidu".equals(interstitialAdv.getAd_type())) {
            loadBaiduInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        }
    }

    private void loadGdtInterstitial(String appId, String interstitialId) {
        ats.EB().a(this, appId, interstitialId, new asz.e() {
            @Override
            public void onADReceive() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 广点通 onADReceive");
            }

            @Override
            public void cc(String msg) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 广点通 onNoAD ： " + msg);
            }

            @Override
            public void onADExposure() {
                // This network's exposure is reported on onADExposure, not on onADReceive, so a
                // received but unshown ad is not counted. appId + "" turns a null id into the text
                // "null".
                AdReportApi.reportAdExposure("h2_mini_video_detail", "gdt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("h2_mini_video_detail", "gdt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "广点通", "SDK", "", "");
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

            @Override
            public void onVideoCached() {

            }
        });
    }

    private void loadToutiaoInterstitial(String appId, String interstitialId) {
        ats.EA().a(this, appId, interstitialId, new asz.i() {
            @Override
            public void onAdDismiss() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int type) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onAdClicked");
                AdReportApi.reportAdClick("h2_mini_video_detail", "tt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onAdShow");
                // This network's exposure is counted on onAdShow. Render success only logs.
                AdReportApi.reportAdExposure("h2_mini_video_detail", "tt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onRenderSuccess");
            }
        });
    }

    private void loadBaiduInterstitial(String appId, String interstitialId) {
        ats.EG().a(this, appId, interstitialId, new asz.a() {
            @Override
            public void onAdReady() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdReady");
            }

            @Override
            public void onAdPresent() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdPresent");
                // This network's exposure is counted on onAdPresent, and onAdReady only logs.
                AdReportApi.reportAdExposure("h2_mini_video_detail", "bd_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String msg) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdFailed s = " + msg);
            }

            @Override
            public void onAdClick() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdClick");
                AdReportApi.reportAdClick("h2_mini_video_detail", "bd_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdDismissed");
            }
        });
    }

    private void loadZhongguanInterstitial(final String interstitialId) {
        ats.ED().a(this, "", interstitialId, new asz.l() {
            @Override
            public void ce(String msg) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdError :: " + msg);
            }

            @Override
            public void onAdClicked() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdClicked");
                // The empty app id matches the empty one given to the loader above.
                AdReportApi.reportAdClick("h2_mini_video_detail", "zhongguan_InterstitialAd", interstitialId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdShow() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdShow");
                // Exposure is reported here on onAdShow, while onAdExposure below only logs.
                // Reporting in both would count one impression twice.
                AdReportApi.reportAdExposure("h2_mini_video_detail", "zhongguan_InterstitialAd", interstitialId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdExposure() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdExposure");
            }

            @Override
            public void onAdDismissed() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdDismissed");
            }
        });
    }

    @Override
    public void onRefresh() {

    }
}
