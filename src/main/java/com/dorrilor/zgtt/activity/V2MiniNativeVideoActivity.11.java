package com.dorrilor.zgtt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aub;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.MiniVideoShareRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.MiniVideoShareResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.ShareHelper3;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import org.xutils.http.RequestParams;

public class V2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController,
        SpringView.b {

    private VideoAdAdapter3 adapter;
    private String mVideoRequestId;
    private String videoId;
    /**
     * Configuration read by loadReplaceAdvert and by each of its callbacks. Reassigning it while a
     * request is pending changes the pic mode and app id applied to that request's result.
     */
    private AdvertEntity replaceAdvert;
    CancleTipShareDialog cancelTipDialog;
    JifeiShareDialog jifeiShareDialog;

    /**
     * These controller and refresh callbacks are required by the implemented interfaces and do
     * nothing in this activity.
     */
    @Override
    public void onCustomVideoADCreateBtnClick() {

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
    public void onRefresh() {
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Builds a new tip dialog on each call and stores it in cancelTipDialog. The click listener
     * reads that field when clicked, so it always acts on the latest dialog.
     */
    public void showCancelTipDialog() {
        cancelTipDialog = new CancleTipShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {

                    case R.id.sure_but:

                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        // The tip type is written only on confirm; cancelling leaves the
                        // preference unchanged. Confirming also closes the share dialog when one
                        // exists, while cancelling keeps it open.
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);

                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }

                        break;
                    case R.id.cancle_but:

                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }

                        break;
                    default:
                        break;
                }

            }
        });
        cancelTipDialog.show();
    }


    /**
     * Shows the bind phone prompt, or does nothing when mContext is null. A null or empty str
     * keeps the text defined in the layout.
     */
    public void showBindPhoneDialog(String str) {
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView tv_content = (TextView) view.findViewById(R.id.dialog_login_content);
            TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
            TextView tv_go = (TextView) view.findViewById(R.id.dialog_login_go);
            if (str != null && !"".equals(str)) {
                tv_content.setText(str);
            }
            dialog.setContentView(view);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before BindPhoneActivity starts, so it is not left
                    // showing over this activity.
                    dialog.dismiss();
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                }
            });
            // Back or a touch outside closes the dialog the same way as the cancel button, without
            // opening the bind screen.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Swaps the ad at the given adapter position for a freshly loaded one, picking the loader from
     * replaceAdvert's provider code and ad type. replaceAdvert must be set first, and its provider
     * code and ad type must be non-null, because equals is called on them directly. A provider or
     * type matched by no branch sends no request and leaves the adapter unchanged.
     */
    public void loadReplaceAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot) {
        Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 请求广告=============点击更换广告");

        if (replaceAdvert.getProvider_code().equals("toutiao")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                ats.EA().a(mContext, replaceAdvert.getAd_posid(), replaceAdvert.getAd_pic_mode(), new asz.h<atz>() {
                    @Override
                    public void onADReqSuccess(atz item) {

                        // The loaded item is given the slot's index, time, read count and hot
                        // flag, so the replacement keeps the metadata of the ad it takes over.
                        // position and these values are captured when the request starts, and the
                        // adapter is only touched when the success callback runs.
                        item.setIndex(index);
                        item.setAd_time(adTime);
                        item.setReadcount(readCount);
                        item.setIs_hot(isHot);

                        // A pic mode of 0 is never passed on, so the item keeps the mode it
                        // arrived with. Any other value is applied through dx.
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            item.dx(replaceAdvert.getAd_pic_mode());
                        }

                        // The app id is copied only when non-empty, so a null or "" configured id
                        // cannot overwrite one the item already carries.
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            item.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAd(position, item);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                ats.EE().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388, new asz.g<aty>() {
                    @Override
                    public void onADReqSuccess(aty nativeAdItem) {
                        nativeAdItem.setIndex(index);
                        nativeAdItem.setAd_time(adTime);
                        nativeAdItem.setReadcount(readCount);
                        nativeAdItem.setIs_hot(isHot);

                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            nativeAdItem.dx(replaceAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAd(position, nativeAdItem);

                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                ats.EB().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(atw item) {
                        // A null result from this loader is ignored, and the adapter keeps its
                        // current item.
                        if (item != null) {
                            item.setIndex(index);
                            item.setAd_time(adTime);
                            item.setReadcount(readCount);
                            item.setIs_hot(isHot);

                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                item.dx(replaceAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                item.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItemAd(position, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                ats.EF().a(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(atv item) {
                        if (item != null) {
                            item.setIndex(index);
                            item.setAd_time(adTime);
                            item.setReadcount(readCount);
                            item.setIs_hot(isHot);

                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                item.dx(replaceAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                item.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItemAd(position, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                // One pull is reported before the request is sent, so it is counted even when the
                // request then fails.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_mini");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                // The Baidu SDK path reports the ZXR click counter, while the baidu_ai path below
                // reports the MB counter.
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);

                ats.EG().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);

                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    item.dx(replaceAdvert.getAd_pic_mode());
                                }

                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAd(position, item);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")) {

            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                /**
                 * 百度ai
                 */
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_mini");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                // baidu_ai goes through method c on the same loader as the Baidu SDK path, which
                // uses a. It never applies the pic mode; it only copies the metadata and the app
                // id.
                ats.EG().c(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);

                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAd(position, item);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Sends the stored username, or "" when none is saved, and the device id. The
                // callback delivers an untyped Object that is cast to aub, so any other result
                // type throws ClassCastException.
                ats.Ey().b(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {

                            @Override
                            public void onADReqSuccess(Object ad) {
                                applyZyAd((aub) ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            // Helper inside the callback that applies the same metadata, pic mode
                            // and app id rules as the typed loaders before replacing the item.
                            public void applyZyAd(aub item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    item.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAd(position, item);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("in_zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Same request shape as zy, but through Ez, and the result is cast to atx.
                ats.Ez().a(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                applyInterAd((atx) ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            public void applyInterAd(atx item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    item.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAd(position, item);
                            }
                        });
            }
        }
    }

    /**
     * Asks the server for mini program share data for the current video. The request sends videoId
     * and mVideoRequestId as one JSON string in the "jsondata" form field. A failed request is
     * silently ignored.
     */
    public void shareMiniVideo() {
        Logger.errorWithTag("视频分享", "开始");

        MiniVideoShareRequest miniVideoShareRequest = new MiniVideoShareRequest();
        miniVideoShareRequest.setArtid(videoId);
        miniVideoShareRequest.setRequestid(mVideoRequestId);

        String json = new Gson().toJson(miniVideoShareRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "share/minishare.action");
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag("视频分享", "请求成功：" + result);
                // Gson returns null for an empty body, so an empty reply does nothing.
                MiniVideoShareResponse response = new Gson().fromJson(result, MiniVideoShareResponse.class);
                if (response != null) {
                    // Only "ok" leads to sharing, and the share item it carries supplies every
                    // argument. Any other ret shows the server's rtn_msg as a toast.
                    if (response.getRet().equals("ok")) {
                        ShareHelper3.getInstance().shareMiniProgram(response.getShareItem().getType(),
                                response.getShareItem().getAppid(), response.getShareItem().getAppkey(), response.getShareItem().getXcxid(), response.getShareItem().getXcxpath(),
                                response.getShareItem().getXcxtitle(), response.getShareItem().getXcxdesc(), response.getShareItem().getShareImage());
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
