/*
 * Runs the daily sign-in against the server and shows the matching reward UI. There are two
 * independent requests: requestHomeSign posts a HomeSignRequest as jsondata to the account sign
 * endpoint, and requestSignInfo posts the user's MineInfoRequest to the generic endpoint as
 * opttype HOME_SIGN. On a response whose ret is "ok", either path marks sign-in as done in
 * SharedPreferences and hides the optional sign view. It then shows a dialog or reward activity
 * chosen from the response fields, stores today's date and sends the act_click_qiandao_ local
 * broadcast. In most branches the context is cast to AppCompatActivity, and setSignView must be
 * called before a request for the view to be hidden.
 */
package com.dorrilor.zgtt.proconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.HomeSignRequest;
import com.dorrilor.zgtt.net.request.MineInfoRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.HomeSignResponse;
import com.dorrilor.zgtt.net.response.SignNewResp;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.SignAfterShareDialog;

import org.xutils.http.RequestParams;

public class SignManager {

    /**
     * Holds the most recent instance built by getInstance.
     */
    private static SignManager instance;
    private Context mContext;
    /**
     * Optional; when it is null the requests still run but nothing is hidden.
     */
    private RelativeLayout signView;

    private SignManager(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new SignManager on every call and replaces the stored instance. The returned object
     * is what carries this context and any sign view set on it.
     */
    public static SignManager getInstance(Context context) {
        instance = new SignManager(context);
        return instance;
    }

    /**
     * Returns this so it can be chained, e.g.
     * getInstance(ctx).setSignView(view).requestSignInfo().
     */
    public SignManager setSignView(RelativeLayout signView) {
        this.signView = signView;
        return this;
    }

    /**
     * requestHomeSign calls onSuccess only on an ok response without the forced video; it is not
     * called when advCompelStatus is 1.
     */
    public interface SignSuccessCallback {
        void onSuccess();
    }

    public SignManager requestHomeSign(AdvertEntity readTimeAdvert, int openType, SignSuccessCallback callback) {
        HomeSignRequest homeSignRequest = new HomeSignRequest();
        // openType is sent as the request's account type.
        homeSignRequest.setAccountType(openType);

        Gson gson = new Gson();
        String json = gson.toJson(homeSignRequest);

        String url = AppUrl.getHOST() + "account/homeSignAccount.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", json);

        // The handler runs later, when the request completes; the method itself returns this
        // straight away.
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String net) {
                try {
                    Gson gson1 = new Gson();
                    final HomeSignResponse data = gson1.fromJson(net, HomeSignResponse.class);
                    // Only ret values "ok" and "failed" are handled; any other value does nothing.
                    if (data.getRet().equals("ok")) {
                        // Flag value 1 records that the server accepted the sign-in. It is written
                        // before the UI work below.
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_is_qiandao_service", 1);

                        if (signView != null) {
                            signView.setVisibility(View.GONE);
                        }
                        //签到弹窗
                        if (data != null) {
                            // When advCompelStatus is 1, only the compel video dialog is shown.
                            // The callback and the other reward dialogs are skipped on this
                            // branch.
                            if (data.getAdvCompelStatus() == 1) {
                                //强制激励视频处理
                                CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可领取签到奖励");
                                compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelOpen() {
                                        // Choosing open requests a reward video for the response's
                                        // position with action value 10; cancel does nothing.
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext, data.getPosition(), 10);
                                    }

                                    @Override
                                    public void compelCancel() {

                                    }
                                });
                                compelRewardVideoDialog.show();
                            } else {
                                // callback is called without a null check, so callers must pass
                                // one.
                                callback.onSuccess();
                                // sp_new_user_show_active at its default 0 selects the branch that
                                // can show the share dialog. Any other value goes straight to the
                                // advert-or-coin choice below.
                                int newUserKey = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                                if (newUserKey == 0) {
                                    // show_type 1 shows the share dialog; any other value falls
                                    // through to the advert-or-coin choice.
                                    if (data.getShow_type() == 1) {
                                        //分享弹窗
                                        SignAfterShareDialog readRewardDialog = new SignAfterShareDialog(mContext, data);
                                        // isFinishing avoids showing a dialog on an activity that
                                        // is closing; the cast requires mContext to be an
                                        // AppCompatActivity.
                                        if (!((AppCompatActivity) mContext).isFinishing()) {
                                            readRewardDialog.show();
                                        }
                                    } else {
                                        // With an advert popup, the reward is shown in
                                        // NoButtonRewardActivity, which receives its values in a
                                        // bundle under reward_activity_bundle.
                                        if (data.getAdvertPopup() != null) {
                                            //存在激励视频广告,激励视频Activity
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("rewardADBean", data.getAdvertPopup().getAdvert());
                                            // Profit values are stored as strings built by
                                            // concatenating with "", so a profit of 50 becomes
                                            // "50".
                                            bundle.putString("profit", "" + data.getProfit());
                                            bundle.putString("profitDesc", "" + data.getProfitDesc());
                                            bundle.putInt("profitType", data.getProfitType());
                                            bundle.putString("awardDes", "签到成功");
                                            bundle.putInt("position", data.getAdvertPopup().getPosition());
                                            bundle.putInt("stimulateAdvShow", data.getAdvertPopup().getStimulateAdvShow());
                                            bundle.putString("buttonText", data.getAdvertPopup().getButtonText());
                                            Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                            intent.putExtra("reward_activity_bundle", bundle);
                                            // FLAG_ACTIVITY_NEW_TASK is needed because the
                                            // activity is started from the application context,
                                            // not from an activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            MyApplication.getAppContext().startActivity(intent);
                                        } else {
                                            //默认阅读金币奖励
                                            NativeRewardDialog readRewardDialog = new NativeRewardDialog();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("showType", 3);
                                            bundle.putInt("profit", data.getProfit());
                                            readRewardDialog.setArguments(bundle);
                                            if (!((AppCompatActivity) mContext).isFinishing()) {
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.add(readRewardDialog, "readRewardDialog");
                                                // commitAllowingStateLoss lets the add go through
                                                // even after the activity has saved its state, where
                                                // commit would throw.
                                                fragmentTransaction.commitAllowingStateLoss();
                                            }
                                        }
                                    }
                                } else {
                                    // Same advert-or-coin choice as above, but this bundle carries
                                    // no profitDesc or profitType.
                                    if (data.getAdvertPopup() != null) {
                                        //存在激励视频广告,激励视频Activity
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("rewardADBean", data.getAdvertPopup().getAdvert());
                                        bundle.putString("profit", "" + data.getProfit());
                                        bundle.putString("awardDes", "签到成功");
                                        bundle.putInt("position", data.getAdvertPopup().getPosition());
                                        bundle.putInt("stimulateAdvShow", data.getAdvertPopup().getStimulateAdvShow());
                                        bundle.putString("buttonText", data.getAdvertPopup().getButtonText());
                                        Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                        intent.putExtra("reward_activity_bundle", bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getAppContext().startActivity(intent);
                                    } else {
                                        //默认阅读金币奖励
                                        NativeRewardDialog readRewardDialog = new NativeRewardDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("showType", 3);
                                        bundle.putInt("profit", data.getProfit());
                                        readRewardDialog.setArguments(bundle);
                                        if (!((AppCompatActivity) mContext).isFinishing()) {
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.add(readRewardDialog, "readRewardDialog");
                                            fragmentTransaction.commitAllowingStateLoss();
                                        }
                                    }
                                }
                            }
                        }
                        // Today's date is written for every ok response, whichever dialog was
                        // shown, so other code can tell whether the user has signed today.
                        SpUtils.putString(MyApplication.getAppContext(), "sp_is_sign_today_", DeviceUtils.getTodayDate());
                        // The broadcast is sent after the date is saved, on every ok response.
                        LocalBroadcastSender.sendAction(mContext, "act_click_qiandao_");
                    } else if (data.getRet().equals("failed")) {
                        Logger.error("签到请求请求失败");
                    }
                } catch (JsonSyntaxException e) {
                    Logger.errorWithTag("jfzHttp", "签到请求数据解析失败ex=" + e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("jfzHttp", "签到请求获取数据失败ex=" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                Logger.errorWithTag("jfzHttp", "获取数据完成");
            }
        });
        return this;
    }

    /**
     * Second sign-in path: the server works from the stored user name, and the reply is read as
     * SignNewResp with its details under getDatas().
     */
    public SignManager requestSignInfo() {
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        MineInfoRequest baseRequestEntity = new MineInfoRequest(username);
        BaseRequestEntity baseRequestEntity1 = new BaseRequestEntity();
        baseRequestEntity1.setPars(baseRequestEntity);
        baseRequestEntity1.setVersion(DeviceUtils2.getVersionName());

        Gson gson = new Gson();
        String json = gson.toJson(baseRequestEntity1);

        Logger.errorWithTag("jfzHttp", json);

        String url1 = AppUrl.getHOST() + AppUrl.APP_URL;
        RequestParams params = new RequestParams(url1);
        Logger.errorWithTag("jfzHttp", "签到请求 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=HOME_SIGN&jdata=" + json);

        // Same envelope as in RecommendManager: appsign header, optversion 1.0, an opttype and the
        // Gson JSON in jdata. Only the opttype, HOME_SIGN, differs.
        params.setHeader("appsign", "xzwlsign");
        params.addBodyParameter("optversion", "1.0");
        params.addBodyParameter("opttype", "HOME_SIGN");
        params.addBodyParameter("jdata", json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String net) {
                Logger.errorWithTag("jfzHttp", "签到请求成功1:" + net);
                try {
                    Gson gson = new Gson();
                    final SignNewResp data = gson.fromJson(net, SignNewResp.class);
                    if (data.getRet().equals("ok")) {
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_is_qiandao_service", 1);

                        if (signView != null) {
                            signView.setVisibility(View.GONE);
                        }
                        //签到成功后显示弹窗
                        if (data.getDatas() != null) {
                            // show_type 2 shows the double-reward video dialog with the profit
                            // followed by the reward unit string and action value 14. Any other
                            // value shows the plain coin dialog with showType 3.
                            if (data.getDatas().getShow_type() == 2) {
                                if (!((AppCompatActivity) mContext).isFinishing()) {
                                    new AwardDoubleVideoADDialog((AppCompatActivity) mContext,
                                            "签到奖励",
                                            data.getDatas().getProfit()
                                                    + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                            data.getDatas().getAward_video_btn_des(),
                                            14).show();
                                }
                            } else {
                                NativeRewardDialog readRewardDialog = new NativeRewardDialog();
                                Bundle bundle = new Bundle();
                                bundle.putInt("showType", 3);
                                bundle.putInt("profit", data.getDatas().getProfit());
                                readRewardDialog.setArguments(bundle);
                                if (!((AppCompatActivity) mContext).isFinishing()) {
                                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.add(readRewardDialog, "readRewardDialog");
                                    fragmentTransaction.commitAllowingStateLoss();
                                }
                            }
                        }
                        // Same bookkeeping as in requestHomeSign: the date is saved and the
                        // broadcast sent for each ok response.
                        SpUtils.putString(MyApplication.getAppContext(), "sp_is_sign_today_", DeviceUtils.getTodayDate());
                        LocalBroadcastSender.sendAction(mContext, "act_click_qiandao_");
                    } else if (data.getRet().equals("failed")) {
                        Logger.error("签到请求请求失败");
                    }
                } catch (JsonSyntaxException e) {
                    Logger.errorWithTag("jfzHttp", "签到请求数据解析失败ex=" + e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("jfzHttp", "签到请求获取数据失败ex=" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                Logger.errorWithTag("jfzHttp", "获取数据完成");
            }
        });
        return this;
    }

}
