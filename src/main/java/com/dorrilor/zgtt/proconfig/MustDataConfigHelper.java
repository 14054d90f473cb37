/*
 * Sends the app's "OPEN_APP" request (Android id, channel, stored username and version name) and
 * stores the start-up configuration from the reply in SpUtils, plus the ad parameters on the
 * application object. fetchMustData and fetchMustDataWithCallback build the identical request and
 * write mostly the same keys; they differ in how they signal completion. The first opens the home
 * tab when openHome is true, on every outcome including a failed request, while the second calls a
 * DoneListener. Each run can replace the stored "username" with the server's tourist openid, which
 * the next run, like the other helpers in this package, sends back. The callback version writes
 * fewer keys (no sp_money_url or reward_av_limit) and orders them differently.
 */
package com.dorrilor.zgtt.proconfig;

import android.app.Activity;

import com.bytedance.bdtracker.DoneListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.AppConfigResp;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.io.Serializable;

import org.xutils.http.RequestParams;

public class MustDataConfigHelper {
    /**
     * 请求必要数据
     */
    public static void fetchMustData(final Activity activity, final boolean openHome){
        //请求必要数据
        Logger.errorWithTag("MustDataConfigHelper", "app_channel:" + DeviceUtils.getChannel(MyApplication.getSingleton()));
        Logger.errorWithTag("MustDataConfigHelper", "UtilsSystem.readAndroidId(context):" + DeviceUtils2.getAndroidId(MyApplication.getSingleton()));

        // This is "" until a previous reply's tourist.openid has been saved under this key, so the
        // first request goes out with an empty openID.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        // The constructor takes its arguments in the order uniqueid, channel, openID; swapping the
        // first two would send the channel as the device id.
        OpenApp openApp = new OpenApp(DeviceUtils2.getAndroidId(MyApplication.getSingleton()), DeviceUtils.getChannel(MyApplication.getSingleton()), username);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        baseRequestEntity.setPars(openApp);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        // The OpenApp is wrapped in a BaseRequestEntity together with the version name and
        // serialized once; this one string becomes the jdata body field.
        String requesetJsonData = new Gson().toJson(baseRequestEntity);
        Logger.errorWithTag("MustDataConfigHelper", requesetJsonData);
        RequestParams utils = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL2);
        // The logged URL writes the body fields as a query string only for reading; the request
        // itself carries them as body parameters plus the appsign header.
        Logger.errorWithTag("MustDataConfigHelper", "请求 url = " + AppUrl.getHOST() + AppUrl.APP_URL2 + "?optversion=1.0&opttype=OPEN_APP&jdata=" + requesetJsonData);
        //添加签名
        utils.setHeader("appsign", "YOUR_APP_SIGN");
        // optversion, opttype and jdata are the three body fields of this request format;
        // WebToAppHelper sends the same three with opttype AR_SINGLE to APP_URL.
        utils.addBodyParameter("optversion", "1.0");
        utils.addBodyParameter("opttype", "OPEN_APP");
        utils.addBodyParameter("jdata", requesetJsonData);
        HttpUtils.getInstance().request(utils, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Only JsonSyntaxException and NumberFormatException are caught. If either is
                // thrown, the home tab still opens when asked for, and keys written before the
                // throw stay written.
                try {
                    Logger.error("MustDataConfigHelper请求成功："+result);
                    AppConfigResp resp = new Gson().fromJson(result, AppConfigResp.class);
                    // A null resp, such as from an empty body, or a reply without datas takes the
                    // else branch, where nothing is written and only the home-tab step runs.
                    if(resp != null && resp.datas != null){
                        Logger.error("MustDataConfigHelper请求成功resp："+resp.toString());
                        //签到
                        SpUtils.putInt(MyApplication.getSingleton(), "sp_is_qiandao_service", resp.datas.issign);
                        //签到配置信息
                        if(resp.datas.issign != 1 && resp.datas.signMsg != null){
                            // The picture URL is saved only when issign is not 1 and signMsg is
                            // present; otherwise the previously stored sp_sign_pic_url is left as
                            // it was.
                            SpUtils.putString(MyApplication.getAppContext(), "sp_sign_pic_url", resp.datas.signMsg.pic_sign);
                        }
                        Logger.error("MustDataConfigHelper_resp.datas.wxaccredit:"+resp.datas.wxaccredit);
                        // wxaccredit is stored as received, with no check on its value.
                        SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", resp.datas.wxaccredit);

                        // Only this method writes sp_money_url; fetchMustDataWithCallback never
                        // touches it.
                        SpUtils.putString(MyApplication.getSingleton(),"sp_money_url",resp.datas.moneyurl);

                        //底部按钮信息
                        if(resp.datas.bottom_menu != null){
                            // The whole bottom_menu object is re-serialized and stored as one JSON
                            // string, so readers of config_sp_bottom_muen get JSON text rather
                            // than separate keys.
                            String bottomMenuJson = new Gson().toJson(resp.datas.bottom_menu);
                            Logger.error("bottomMenuJson:"+bottomMenuJson);
                            Logger.infoWithTag("bottomMenuJson--33", "必要数据返回 保存时间 - " + System.currentTimeMillis());
                            SpUtils.putString(MyApplication.getAppContext(), "config_sp_bottom_muen", ""+bottomMenuJson);
                            // The short name comes from the first buttoninc entry only, and
                            // app_url is saved only in this branch; an empty or missing buttoninc
                            // leaves both keys at their earlier values even though the menu JSON
                            // above was replaced.
                            if(resp.datas.bottom_menu.buttoninc != null && resp.datas.bottom_menu.buttoninc.size() > 0){
                                SpUtils.putString(MyApplication.getSingleton(), "config_sp_bottom_muen_shotu", resp.datas.bottom_menu.buttoninc.get(0).name);
                                SpUtils.putString(MyApplication.getSingleton(), "sp_domin_host", resp.datas.bottom_menu.app_url);
                            }
                        }

                        //开屏广告信息
                        if(resp.datas.adinfo != null){
                            // 是否进行开屏广告
                            SpUtils.putInt(MyApplication.getSingleton(),"config_sp_kaiping_exist",resp.datas.adinfo.exist);
                            //广告参数
                            MyApplication.getSingleton().setAD_Param(resp.datas.adinfo.ad);
                        }

                        if(resp.datas.tourist != null){
                            // Integer.parseInt throws NumberFormatException for a null or
                            // non-numeric yk. That skips every write below, including username and
                            // the reward limit; the home tab is then opened from the catch.
                            SpUtils.putInt(MyApplication.getSingleton(),"is_tourists", Integer.parseInt(resp.datas.tourist.yk));

                            //服务器分配给我们的新的id
                            SpUtils.putString(MyApplication.getSingleton(),"username",resp.datas.tourist.openid);
                            SpUtils.putString(MyApplication.getSingleton(),"umeng_share_id",resp.datas.tourist.umengShareId);
                        }

                        if(resp.datas.openbox != null){
                            SpUtils.putString(MyApplication.getSingleton(),"sp_box_url",resp.datas.openbox.link_url);
                            // getLong defaults to 0, so the countdown is seeded from next_time
                            // only when nothing is stored or the stored value is 0; a nonzero
                            // value is kept even if next_time changed. Example: next_time 30 gives
                            // 30 * 60 * 1000 = 1,800,000 ms, written to both sp_time_countdown and
                            // sp_time_countdown_all.
                            if (SpUtils.getLong(MyApplication.getSingleton(), "sp_time_countdown", 0L) == 0) {
                                SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", resp.datas.openbox.next_time * 60 * 1000);
                                SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", resp.datas.openbox.next_time * 60 * 1000);

                            }
                        }

                        //用户签到的配置信息
                        if(resp.datas.signMsg != null){
                            // The full signMsg is stored here as JSON, apart from the single
                            // pic_sign field saved above under its own condition.
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_sign_msg_", new Gson().toJson(resp.datas.signMsg));
                        }

                        // Any account_ad of 0 or less is stored as -1, e.g. 0 becomes -1 and 5
                        // stays 5, so reward_av_limit always holds either a positive value or -1
                        // after this step.
                        if (resp.datas.account_ad>0) {
                            SpUtils.putInt(MyApplication.getAppContext(), "reward_av_limit", resp.datas.account_ad);
                        }else{
                            SpUtils.putInt(MyApplication.getAppContext(), "reward_av_limit",-1);
                        }
                        if(resp.datas.marketcomment != null){
                            // Only stores marketcomment as JSON; nothing in this method schedules
                            // a further request.
                            Logger.error("app_延迟五分钟去must");
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_appstore_comment", new Gson().toJson(resp.datas.marketcomment));
                        }
                        //根据需要，是否跳转首页
                        if(openHome){
                            // Reached only after every write above; since the else branch, both
                            // catches and onFailed open the same tab, with openHome true each
                            // outcome handled here ends in openHomeTab, and with false none does.
                            ActivityNavigator.getInstance().openHomeTab(activity);
                        }
                    }else{
                        Logger.error("请求必须数据为空了");
                        if(openHome){
                            ActivityNavigator.getInstance().openHomeTab(activity);
                        }
                    }
                }catch (JsonSyntaxException e){
                    Logger.error("app_数据解析异常"+e.getMessage());
                    if(openHome){
                        ActivityNavigator.getInstance().openHomeTab(activity);
                    }
                }catch (NumberFormatException e){
                    Logger.error("app_数据解析异常NumberFormatException"+e.getMessage());
                    if(openHome){
                        ActivityNavigator.getInstance().openHomeTab(activity);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request writes nothing, so the values from the last successful run stay
                // in place.
                Logger.errorWithTag("MustDataConfigHelper", "请求失败：" + ex.getMessage());
                if(openHome){
                    ActivityNavigator.getInstance().openHomeTab(activity);
                }
            }

            @Override
            public void onFinished() {
                // onFinished only logs; completion is handled in onSuccess and onFailed.
                Logger.errorWithTag("MustDataConfigHelper", "请求结束");
            }
        });
    }

    /**
     * 请求必要数据
     */
    public static void fetchMustDataWithCallback(final Activity activity, final DoneListener listener){
        //请求必要数据
        Logger.errorWithTag("MustDataConfigHelper", "app_channel:" + DeviceUtils.getChannel(MyApplication.getSingleton()));
        Logger.errorWithTag("MustDataConfigHelper", "UtilsSystem.readAndroidId(context):" + DeviceUtils2.getAndroidId(MyApplication.getSingleton()));

        // From here up to the request call this method matches fetchMustData step for step, so any
        // change to the request format has to be made in both.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        OpenApp openApp = new OpenApp(DeviceUtils2.getAndroidId(MyApplication.getSingleton()), DeviceUtils.getChannel(MyApplication.getSingleton()), username);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        baseRequestEntity.setPars(openApp);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        String requesetJsonData = new Gson().toJson(baseRequestEntity);
        Logger.errorWithTag("MustDataConfigHelper", requesetJsonData);
        RequestParams utils = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL2);
        Logger.errorWithTag("MustDataConfigHelper", "请求 url = " + AppUrl.getHOST() + AppUrl.APP_URL2 + "?optversion=1.0&opttype=OPEN_APP&jdata=" + requesetJsonData);
        //添加签名
        utils.setHeader("appsign", "YOUR_APP_SIGN");
        utils.addBodyParameter("optversion", "1.0");
        utils.addBodyParameter("opttype", "OPEN_APP");
        utils.addBodyParameter("jdata", requesetJsonData);
        HttpUtils.getInstance().request(utils, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("MustDataConfigHelper请求成功："+result);
                // Malformed JSON or a non-numeric yk skips the writes that follow it, and
                // listener.onDone() is then called from the catch.
                try {
                    AppConfigResp resp = new Gson().fromJson(result, AppConfigResp.class);
                    // When resp or datas is null nothing is written and the listener is not
                    // called, because onDone is reached only at the end of this block or in the
                    // two catches.
                    if(resp != null && resp.datas != null){
                        Logger.error("MustDataConfigHelper请求成功resp："+resp.toString());
                        //签到
                        SpUtils.putInt(MyApplication.getSingleton(), "sp_is_qiandao_service", resp.datas.issign);
                        //签到配置信息
                        if(resp.datas.issign != 1 && resp.datas.signMsg != null){
                            SpUtils.putString(MyApplication.getAppContext(), "sp_sign_pic_url", resp.datas.signMsg.pic_sign);
                        }
                        Logger.error("MustDataConfigHelper_resp.datas.wxaccredit:"+resp.datas.wxaccredit);
                        // Unlike fetchMustData, this path writes no sp_money_url and no
                        // reward_av_limit.
                        SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", resp.datas.wxaccredit);
                        //底部按钮信息
                        if(resp.datas.bottom_menu != null){
                            String bottomMenuJson = new Gson().toJson(resp.datas.bottom_menu);
                            Logger.error("bottomMenuJson:"+bottomMenuJson);
                            SpUtils.putString(MyApplication.getAppContext(), "config_sp_bottom_muen", ""+bottomMenuJson);
                            if(resp.datas.bottom_menu.buttoninc != null && resp.datas.bottom_menu.buttoninc.size() > 0){
                                //简称
                                SpUtils.putString(MyApplication.getSingleton(), "config_sp_bottom_muen_shotu", resp.datas.bottom_menu.buttoninc.get(0).name);
                                SpUtils.putString(MyApplication.getSingleton(), "sp_domin_host", resp.datas.bottom_menu.app_url);
                            }
                        }

                        //开屏广告信息
                        if(resp.datas.adinfo != null){
                            // 是否进行开屏广告
                            SpUtils.putInt(MyApplication.getSingleton(),"config_sp_kaiping_exist",resp.datas.adinfo.exist);
                            //广告参数
                            MyApplication.getSingleton().setAD_Param(resp.datas.adinfo.ad);
                        }

                        //用户签到的配置信息
                        if(resp.datas.signMsg != null){
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_sign_msg_", new Gson().toJson(resp.datas.signMsg));
                        }

                        if(resp.datas.marketcomment != null){
                            Logger.error("app_延迟五分钟去must");
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_appstore_comment", new Gson().toJson(resp.datas.marketcomment));
                        }

                        // tourist is handled after signMsg and marketcomment here, so a
                        // non-numeric yk still leaves those two stored and skips only is_tourists,
                        // username, umeng_share_id and the openbox keys.
                        if(resp.datas.tourist != null){
                            SpUtils.putInt(MyApplication.getSingleton(),"is_tourists", Integer.parseInt(resp.datas.tourist.yk));

                            //服务器分配给我们的新的id
                            SpUtils.putString(MyApplication.getSingleton(),"username",resp.datas.tourist.openid);
                            SpUtils.putString(MyApplication.getSingleton(),"umeng_share_id",resp.datas.tourist.umengShareId);
                        }
                        if(resp.datas.openbox != null){
                            SpUtils.putString(MyApplication.getSingleton(),"sp_box_url",resp.datas.openbox.link_url);
                            // Same seeding rule as in fetchMustData: only a stored countdown of 0
                            // is replaced.
                            if (SpUtils.getLong(MyApplication.getSingleton(), "sp_time_countdown", 0L) == 0) {
                                SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", resp.datas.openbox.next_time * 60 * 1000);
                                SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", resp.datas.openbox.next_time * 60 * 1000);

                            }
                        }
                        // onDone runs after every write in this block; a null listener is accepted
                        // and just skipped.
                        if (listener != null) {
                            listener.onDone();
                        }

                    }
                }catch (JsonSyntaxException e){
                    Logger.error("app_数据解析异常"+e.getMessage());
                    if (listener != null) {
                        listener.onDone();
                    }
                }catch (NumberFormatException e){
                    Logger.error("app_数据解析异常NumberFormatException"+e.getMessage());
                    if (listener != null) {
                        listener.onDone();
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // No onDone here: when the request fails the listener is not notified, whereas
                // fetchMustData still opens the home tab in this case.
                Logger.errorWithTag("MustDataConfigHelper", "请求失败：" + ex.getMessage());

            }

            @Override
            public void onFinished() {
                Logger.errorWithTag("MustDataConfigHelper", "请求结束");
            }
        });
    }

    /**
     * Gson takes the JSON keys from these field names (os, uniqueid, channel, openID), so renaming
     * a field changes what the server receives; os is always "android".
     */
    static class OpenApp implements Serializable {
        public String os = "android";
        public String uniqueid;
        public String channel;
        public String openID;

        public OpenApp(String uniqueid, String channel, String openID){
            this.uniqueid = uniqueid;
            this.channel = channel;
            this.openID = openID;
        }
    }


}
