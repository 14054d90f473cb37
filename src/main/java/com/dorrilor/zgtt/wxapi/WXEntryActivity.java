/*
 * Handles the results the WeChat SDK sends back to this screen. onCreate first works out an
 * inviter string (the comment field), taken from the tail of the installed APK file or, failing
 * that, from the clipboard. It then hands the launching intent to the shared WeChat API, which
 * reports back through onResp. A successful login code is routed by its auth state and a stored
 * bind scope to one of three HTTP calls: an official-account link, a bind request or a full login.
 * A login whose account has no mobile goes to phone binding, possibly through the one-key flow
 * first, while any other login is saved by setLoginData before the main screen opens. The fields
 * comment, APPAUTHCODE and mLoginResponse carry state from onCreate and the login callback into
 * these later steps.
 */
package com.dorrilor.zgtt.wxapi;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.TouristLoginPresenter;
import com.bytedance.bdtracker.TouristLoginPresenterImpl;
import com.bytedance.bdtracker.TouristLoginView;
import com.bytedance.bdtracker.DoneListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.PBECoder;
import com.bytedance.bdtracker.zn;
import com.bytedance.bdtracker.zo;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.dorrilor.zgtt.activity.BindPhoneActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.JSNeedWChatAccessInfoEvent;
import com.dorrilor.zgtt.entity.LoginBackEvent;
import com.dorrilor.zgtt.entity.LoginSuccessEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.LoginWXData;
import com.dorrilor.zgtt.net.request.TXBindWXRequest;
import com.dorrilor.zgtt.net.request.VerifiedMobileRequest;
import com.dorrilor.zgtt.net.response.BindWXGZHResponse;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.net.response.TXBindWXResponse;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;
import com.dorrilor.zgtt.net.response.VerifiedMobileResponseEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.OneKeyLoginHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.ta.utdid2.device.UTDevice;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Receives WeChat SDK responses through onResp and turns a successful login code into a login, a
 * bind or an official-account link request. It also implements TouristLoginView, whose getTouristsUserIDSuc
 * stores the account it is given.
 */
@SuppressWarnings("Convert2Lambda")
public class WXEntryActivity extends Activity implements TouristLoginView, IWXAPIEventHandler {
    private final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * These are compared with resp.getType() in onResp: 1 selects the login branch, 2 the share
     * branch, and 19 only closes the screen.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private static final int RETURN_MSG_TYPE_XCX = 19;
    /**
     * Inviter text set in onCreate, never longer than 80 characters. sendDataToServer sends it in
     * the login request and stores it under sp_user_master_id, where youkeLogin reads it back.
     */
    private String comment = null;
    /**
     * Assigned anew on each youkeLogin call, with this activity as its view.
     */
    private TouristLoginPresenter mPresenter = null ;
    /**
     * Set only in the login request's onSuccess. setLoginData and every bind-phone bundle read it
     * afterwards, so they must run after a login response has been parsed.
     */
    private LoginResponse mLoginResponse = null ;
    /**
     * Read from preferences in onCreate, with "0" used when the stored value is empty, and passed
     * to the main screen when the login completes.
     */
    private String APPAUTHCODE;

    /**
     * The SDK parses the intent and calls back onReq or onResp on this activity, so every entry
     * point goes through here.
     */
    private void handleIntent(Intent intent) {
        MyApplication.mWXApi.handleIntent(intent, this);
    }

    /**
     * When an existing instance receives a new intent, it is stored as the current intent and
     * dispatched again so its response is also handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The steps run in order: resolve the comment, load the auth code, and only then dispatch the
     * intent, so both fields are ready before onResp reads them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The APK tail is tried first; the clipboard is read only when that yields an empty
        // string.
        comment = getComment();

        if (comment.equals("") || comment == null){
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData;
            // clipData may be null here. It is only dereferenced after hasPrimaryClip confirms a
            // clip, and each path below leaves comment non-null: either the first item's text or
            // "".
            clipData = cm.getPrimaryClip();
            if (cm.hasPrimaryClip()){
                if (clipData.getItemCount()>0){
                    if (clipData.getItemAt(0).getText() != null){
                        comment = clipData.getItemAt(0).getText().toString();
                    }else {
                        comment = "";
                    }
                }else {
                    comment = "";
                }
            }else {
                comment = "";
            }
        }

        // Longer text is cut to its first 80 characters. If the cut text contains "{", it is
        // dropped entirely; for example, a 200-character JSON clip becomes "". Text of 80
        // characters or fewer is kept even when it contains "{".
        if (comment.length() > 80) {
            comment = comment.substring(0, 80);
            if (comment.contains("{")){
                comment = "";
            }
        }

        // An empty stored value becomes "0", so openMainActivity always receives a non-empty code.
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")){
            APPAUTHCODE = "0";
        }

        // Dispatching last lets onResp rely on comment and APPAUTHCODE already being set.
        handleIntent(getIntent());
    }

    /**
     * Reads the trailing text of this app's own APK and URL-decodes it as UTF-8. A null result
     * from readApk becomes "", and an encoding failure also returns "".
     */
    public String getComment() {
        String comment = "";
        try {
            // getPackageCodePath gives the file path of the installed APK.
            String harchannelzgzj = getPackagePath(WXEntryActivity.this);
            String raw = readApk(new File(harchannelzgzj));
            comment = raw == null ? "" : URLDecoder.decode(raw, "utf-8");
            Logger.log("_wx_getComment:" + comment);
            return comment;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Treats the last two bytes of the file as a little-endian length n and reads the n bytes just
     * before them as UTF-8. For a 1000-byte file ending in 0x05 0x00, n is 5: pos moves to 998,
     * then to 993, and bytes 993 to 997 are read.
     */
    public String readApk(File fApk) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(fApk, "r");
            long pos = raf.length();
            byte[] shortBuffer = new byte[2];//注释长度占用2个字节
            pos -= shortBuffer.length;
            raf.seek(pos);
            raf.readFully(shortBuffer);
            // A length of 0 gives an empty string. A length whose high bit is set is negative as a
            // short, so the array allocation throws and the catch returns null.
            short commentLength = stream2Short(shortBuffer, 0);
            //提取注释
            byte[] commentBuffer = new byte[commentLength];
            // If n is larger than the bytes before the length field, pos goes negative, seek
            // throws, and the method returns null.
            pos -= commentBuffer.length;//预设注释占用commentLength个字节
            raf.seek(pos);
            raf.readFully(commentBuffer);
            String comment = new String(commentBuffer, "utf-8");

            return comment;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Combines two bytes low-first into a signed short; for example, {0x05, 0x00} gives 5 and
     * {0x00, 0x01} gives 256. The two puts advance the buffer to position 2, so it is rewound to 0
     * before getShort reads both bytes back.
     */
    private static short stream2Short(byte[] buffer, int offset) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.put(buffer[offset]);
        bb.put(buffer[offset + 1]);
        //noinspection RedundantCast
        return ((ByteBuffer) bb.position(0)).getShort();
    }

    /**
     * Returns null when no context is given; otherwise it returns the APK path of that context's
     * package.
     */
    public static String getPackagePath(Context mContext) {
        String apk = null;
        if (mContext != null) {
            apk = mContext.getPackageCodePath();
        }
        return apk;
    }

    /**
     * 微信处理完第三方应用的请求后，响应结果会回调到该方法
     * <p>
     * 当错误码是 -2 代表用户取消授权
     * 正常返回 为 0
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResp(BaseResp resp) {
        // These two calls log under the literal tag "TAG", not the TAG field.
        Logger.errorWithTag("TAG", "errStr = " + resp.errStr);
        Logger.errorWithTag("TAG", "错误码 : " + resp.errCode);
        // Only a denial or cancel, and ERR_OK, take any action. Send failure, unsupported and
        // generic errors leave without a toast and without closing the screen.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 授权登录 被拒绝
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消操作
                // A failed share shows the share message; any other response type is treated as a
                // login. Both then clear sp_bind_wx_scope, so a later successful login is not sent
                // as a bind.
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) { //分享
                    DeviceUtils2.showToast("分享失败");
                } else {   //登录
                    DeviceUtils2.showToast("登录失败");
                }
                //清除
                SpUtils.putString(MyApplication.getAppContext(), "sp_bind_wx_scope", "");
                finish();
                break;

            // These three error codes fall through without clearing the bind scope.
            case BaseResp.ErrCode.ERR_SENT_FAILED: //发送请求失败
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            case BaseResp.ErrCode.ERR_COMM:
                break;
            case BaseResp.ErrCode.ERR_OK:

                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // A type 1 response is read as SendAuth.Resp, whose code and state drive
                        // the routing below.
                        SendAuth.Resp authResp = ((SendAuth.Resp) resp);

                        // This state marks an authorization started from a web page. The code only
                        // links the official account, and a sticky event reports the access result
                        // to whoever listens. No network check is made, and closing the screen is
                        // left to relevanceGZH's callbacks.
                        if ("h5_wechat_access_no_need_login".equals(authResp.state)) {
                            //关联公众号
                            relevanceGZH(authResp.code);
                            //WEB授权返回
                            EventBus.getDefault().postSticky(new JSNeedWChatAccessInfoEvent(true));
                            break;
                        }

                        String code = authResp.code;
                        Logger.errorWithTag("TAG", "code = " + code);
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_perssion_sing", 1);

                        // A non-empty bind scope means this code is for binding, not login. It is
                        // cleared before sending, so the scope applies to this one response only,
                        // even when the network check fails.
                        String bindWX = SpUtils.getString(MyApplication.getAppContext(), "sp_bind_wx_scope", "");
                        if (!bindWX.equals("")) {
                            SpUtils.putString(MyApplication.getAppContext(), "sp_bind_wx_scope", "");
                            // When offline, only a toast appears and the screen stays open, in
                            // both the bind and login branches.
                            if (NetworkUtils2.isNetworkAvailable()) {
                                sendBindWXToServer(bindWX, code);
                            } else {
                                DeviceUtils2.showToast("网络连接失败，请重试!");
                            }

                        } else {
                            //发送登录
                            if (NetworkUtils2.isNetworkAvailable()) {
                                sendDataToServer(code);
                            } else {
                                DeviceUtils2.showToast("网络连接失败，请重试!");
                            }
                        }

                        break;
                    // A successful share shows a toast and closes at once; no server call is made.
                    case RETURN_MSG_TYPE_SHARE://分享
                        DeviceUtils2.showToast("微信分享成功");
                        finish();
                        break;

                    // A mini-program response only closes the screen.
                    case RETURN_MSG_TYPE_XCX:
                        finish();
                        break;
                }

                break;
        }


    }

    /**
     * Sends the code together with the stored sp_relevance_wx_gzh value, with the login name as
     * openid, to the bind endpoint as the jsondata form field. The screen closes on both success
     * and failure.
     */
    private void relevanceGZH(String code) {

        String relevanceWXBind = SpUtils.getString(MyApplication.getAppContext(), "sp_relevance_wx_gzh", "");
        TXBindWXRequest req = new TXBindWXRequest(relevanceWXBind, code);
        req.setOpenid(CommonUtils.getLoginName());
        Gson gson = new Gson();
        String jdata = gson.toJson(req);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "mobile/base/bindwx/bind.action");
        params.addBodyParameter("jsondata", jdata);
        Logger.infoWithTag(TAG, "onSuccess: 关联公众号 请求 jsondata====== " + jdata);
        HttpUtils.getInstance().send(params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 关联公众号 返回 result = " + result);
                // The screen is finished before the response is examined, so any message below
                // appears while it is closing.
                WXEntryActivity.this.finish();
                BindWXGZHResponse entity = new Gson().fromJson(result, BindWXGZHResponse.class);
                if (entity != null) {
                    // The constant is written first, so a null ret counts as a failure and shows
                    // rtn_msg.
                    if (!"ok".equals(entity.getRet())) {
                        DeviceUtils.showMessage(WXEntryActivity.this, "" + entity.getRtn_msg());
                    }
                } else {
                    DeviceUtils.showMessage(WXEntryActivity.this, "绑定公众号授权接口返回json为空");

                }

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                WXEntryActivity.this.finish();
                DeviceUtils.showMessage(WXEntryActivity.this, "绑定公众号授权接口异常");
                Logger.infoWithTag(TAG, "onFailed: 关联公众号 失败返回 result = " + ex.toString());
            }
        });
    }

    /**
     * 发送绑定微信到服务器
     *
     * @param bindWX
     * @param code
     */
    private void sendBindWXToServer(String bindWX, String code) {
        // Builds the same request type as relevanceGZH, but with the pending bind scope, and posts
        // it to user/wxbind.action. The outcome goes back to listeners by local broadcast, and
        // every path finishes the screen.
        TXBindWXRequest req = new TXBindWXRequest(bindWX, code);
        req.setOpenid(CommonUtils.getLoginName());
        Gson gson = new Gson();
        String jdata = gson.toJson(req);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "user/wxbind.action");
        params.addBodyParameter("jsondata", jdata);
        Logger.infoWithTag(TAG, "sendBindWXToServer: url = " + AppUrl.getHOST() + "user/wxbind.action?jsondata=" + jdata);
        HttpUtils.getInstance().send(params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 微信再次授权 返回 result = " + result);
                TXBindWXResponse entity = new Gson().fromJson(result, TXBindWXResponse.class);
                if (entity != null) {
                    if (entity.getRet().equals("ok")) {
                        Intent intent = new Intent("act_bind_wx_scope_suc");
                        // Prefixing "" turns a null field into the text "null" rather than a
                        // missing extra.
                        intent.putExtra("bind_openId", "" + entity.getOpenid());
                        intent.putExtra("bind_user_img", "" + entity.getHeadimageurl());
                        intent.putExtra("bind_user_name", "" + entity.getUsername());
                        LocalBroadcastSender.send(WXEntryActivity.this, intent);
                        WXEntryActivity.this.finish();
                    } else {
                        Intent intent = new Intent("act_bind_wx_scope_fai");
                        intent.putExtra("bind_fai_msg", "" + entity.getRtn_msg());
                        LocalBroadcastSender.send(WXEntryActivity.this, intent);
                        WXEntryActivity.this.finish();
                    }
                } else {
                    // Gson returns null for an empty body; this case is reported as a parse
                    // failure by broadcast and toast.
                    Intent intent = new Intent("act_bind_wx_scope_fai");
                    intent.putExtra("bind_fai_msg", "授权解析失败");
                    LocalBroadcastSender.send(WXEntryActivity.this, intent);
                    DeviceUtils2.showToast("授权解析失败");
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 微信再次授权 失败 ex = " + ex.getMessage());
                // The failure broadcast carries the exception message after the failure text, so
                // listeners receive one combined string.
                Intent intent = new Intent("act_bind_wx_scope_fai");
                intent.putExtra("bind_fai_msg", "授权失败" + ex.getMessage());
                LocalBroadcastSender.send(WXEntryActivity.this, intent);
                WXEntryActivity.this.finish();
            }
        });

    }

    /**
     * 发送微信授权 code 到服务器登录
     *
     * @param code
     */
    private void sendDataToServer(String code) {

        Logger.log("微信验证comment_师傅ID:" + comment);
        // The comment is stored before the request is sent, so youkeLogin can reuse it later
        // whatever the login outcome.
        SpUtils.putString(MyApplication.getSingleton(), "sp_user_master_id", comment);

        // username holds the openid saved by an earlier login and is empty on a first login. It is
        // sent with the Android ID, utdid and out-uuid as device identity.
        String deviceId = DeviceUtils2.getAndroidId(MyApplication.getAppContext());
        String logixName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        String outUuid;

        String utdid = UTDevice.getUtdid(WXEntryActivity.this);
        outUuid = DeviceUtils.getOutUuid(MyApplication.getSingleton());

        // The code and inviter comment travel inside LoginWXData. That is wrapped with app id,
        // token and version, then serialized whole as the jdata field.
        LoginWXData res = new LoginWXData(deviceId, code, "", "", comment, outUuid, logixName, utdid);

        //data - > 公参
        BaseRequestEntity<LoginWXData> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setApp_id("YOUR_APP_ID");
        baseRequestEntity.setApp_token("YOUR_APP_TOKEN");
        baseRequestEntity.setPars(res);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());

        Gson gson = new Gson();
        String jdataStr = gson.toJson(baseRequestEntity);
        System.out.println("jdata = " + jdataStr);
        Logger.errorWithTag(TAG, "sendDataToServer: url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=LOGIN_WX&jdata=" + jdataStr);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        // The login call uses the shared app endpoint, with opttype selecting LOGIN_WX.
        params.addBodyParameter("opttype", "LOGIN_WX");
        params.addBodyParameter("jdata", jdataStr);
        HttpUtils.getInstance().send(params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "login_result = " + result);
                // The response is kept in a field because the one-key callbacks and setLoginData
                // read it after this method returns.
                mLoginResponse = new Gson().fromJson(result,new TypeToken<LoginResponse>(){}.getType());

                if (mLoginResponse != null) {
                    if (mLoginResponse.getRet().equals("ok")) {
                        //登录成功,将openID 存入 SP
                        SpUtils.putString(MyApplication.getAppContext(), "username", mLoginResponse.getDatas().getOpenid());
                        // An ismobile value of 0 leads to phone binding; any other value completes
                        // the login through setLoginData.
                        if (mLoginResponse.getDatas().getIsmobile() == 0) {

                            // When the no-password phone login flag is set, the one-key flow is
                            // tried first; otherwise BindPhoneActivity opens directly.
                            boolean isNoPSLogin = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_phone_login_no_password", false);
                            if (isNoPSLogin) {

                                // The manager's method a is called twice here: first with true and
                                // two listeners, then with a UI config whose callback also opens
                                // BindPhoneActivity.
                                OneKeyLoginManager.getInstance().a(true, new zo() {
                                    @Override
                                    public void n(int code, String result) {
                                    }
                                }, new zn() {
                                    @Override
                                    public void m(int code, String result) {
                                        // The listener's code picks the path. 1000 passes the
                                        // result JSON to requestPhoneLogin, and 1011 falls back to
                                        // youkeLogin. 1013 and any other code open
                                        // BindPhoneActivity with the same bundle; they differ only
                                        // in when sp_user_is_bind_phone is set to false.
                                        if (code == 1000) { //闪验登录成功
                                            requestPhoneLogin(result);
                                        } else if (code == 1011) {

                                            youkeLogin();

                                        } else if (code == 1013) {

                                            //标志位
                                            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", false);
                                            // Every bind-phone path passes the same bundle: the
                                            // whole response, flag 0, update 1, isshow false and
                                            // isLoginJump true, wrapped under login_bundle.
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("mLoginResponse", mLoginResponse);
                                            bundle.putInt("flag", 0);
                                            bundle.putInt("update", 1);
                                            bundle.putBoolean("isshow", false);
                                            //判断是从登录界面进入 bindPhoneActivity
                                            bundle.putBoolean("isLoginJump", true);
                                            Intent mIntent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                            mIntent.putExtra("login_bundle", bundle);
                                            startActivity(mIntent);
                                            finish();

                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("mLoginResponse", mLoginResponse);
                                            bundle.putInt("flag", 0);
                                            bundle.putInt("update", 1);
                                            bundle.putBoolean("isshow", false);
                                            //判断是从登录界面进入 bindPhoneActivity
                                            bundle.putBoolean("isLoginJump", true);
                                            Intent mIntent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                            mIntent.putExtra("login_bundle", bundle);
                                            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", false);
                                            startActivity(mIntent);
                                            finish();
                                        }
                                    }
                                });
                                // This callback repeats the bind-phone launch and also clears
                                // sp_user_is_bind_phone first.
                                OneKeyLoginManager.getInstance().a(OneKeyLoginHelper.createUiConfig(getApplicationContext(), new OneKeyLoginHelper.OneKeyLoginCallback() {
                                    @Override
                                    public void callback() {
                                        //标志位
                                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", false);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("mLoginResponse", mLoginResponse);
                                        bundle.putInt("flag", 0);
                                        bundle.putInt("update", 1);
                                        bundle.putBoolean("isshow", false);
                                        //判断是从登录界面进入 bindPhoneActivity
                                        bundle.putBoolean("isLoginJump", true);
                                        Intent mIntent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                        mIntent.putExtra("login_bundle", bundle);
                                        startActivity(mIntent);
                                        finish();
                                    }
                                }));
                            } else {

                                // When no-password login is off, the bind-phone bundle is the
                                // same, and the flag is cleared just before the screen starts.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("mLoginResponse", mLoginResponse);
                                bundle.putInt("flag", 0);
                                bundle.putInt("update", 1);
                                bundle.putBoolean("isshow", false);
                                //判断是从登录界面进入 bindPhoneActivity
                                bundle.putBoolean("isLoginJump", true);
                                Intent mIntent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                mIntent.putExtra("login_bundle", bundle);
                                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", false);
                                startActivity(mIntent);
                                finish();
                            }
                        } else {
                            setLoginData();
                        }

                        Logger.errorWithTag(TAG, "onSuccess: 微信登陆=是否绑定了手机号===================================" + mLoginResponse.getDatas().getIsmobile());

                    } else {
                        // A non-ok ret only shows the server's message. Nothing is stored beyond
                        // what was already saved.
                        DeviceUtils2.showToast("登录失败:" + mLoginResponse.getReturn_msg());
                    }
                }
            }

            @Override
            public void onFinished() {

                // Closes this screen when the login request finishes, whichever branch onSuccess
                // or onFailed took.
                WXEntryActivity.this.finish();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A network or parse failure shows the exception message in a toast.
                Logger.errorWithTag(TAG, "onError: e.msg = " + ex.getMessage());
                DeviceUtils2.showToast("登录失败:" + ex.getMessage());
            }
        });
    }

    /**
     * Saves the logged-in account from mLoginResponse into preferences, then opens the main screen
     * after the must-have config has loaded. It is called from the login callback when a mobile is
     * already bound, and from requestPhoneLogin after the mobile has been verified.
     */
    @SuppressWarnings({"Anonymous2MethodRef"})
    private void setLoginData() {

        // If skey cannot be decoded, the login is reported as failed and nothing is stored.
        String decodeStr = "";
        try {
            String skey = "" + mLoginResponse.getDatas().getSkey();
            // skey arrives URL-encoded twice, so it is decoded twice before PBECoder.decode receives it
            // together with the openid.
            skey = CommonUtils.urlDecode(skey);
            skey = CommonUtils.urlDecode(skey);

            String openID = "" + mLoginResponse.getDatas().getOpenid();
            decodeStr = PBECoder.decode(skey, openID);

        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("登录失败");
            return;
        }

        // Saved only after decoding succeeded, because a failure returns before this point.
        SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", decodeStr);
        // box_time is multiplied by 60×1000, so 5 becomes 300000 milliseconds. The same value is
        // stored as both the remaining and the total countdown.
        int countdown = mLoginResponse.getDatas().getBox_time() * 60 * 1000;
        SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", countdown);
        SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", countdown);

        //百度JS SDK ID
        if (mLoginResponse.getDatas().getBdjssdkId() != null) {
            if (!"".equals(mLoginResponse.getDatas().getBdjssdkId())) {
                SpUtils.putString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", mLoginResponse.getDatas().getBdjssdkId());
            }
        }

        //阿里oss配置信息--地域节点
        if (mLoginResponse.getDatas().getHy_url() != null) {

            if (!"".equals(mLoginResponse.getDatas().getHy_url())) {
                Logger.errorWithTag(TAG, "getHy_url: ==============" + mLoginResponse.getDatas().getHy_url() );
                SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_oss_url", mLoginResponse.getDatas().getHy_url());
            }

        }
        //阿里oss配置信息--创建的存储空间(Bucket) 名称
        if (mLoginResponse.getDatas().getHy_bucket() != null) {

            if (!"".equals(mLoginResponse.getDatas().getHy_bucket())) {

                Logger.errorWithTag(TAG, "getHy_url: ==============" + mLoginResponse.getDatas().getHy_bucket() );
                SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_bucket_name", mLoginResponse.getDatas().getHy_bucket());
            }

        }


        //新用户活动入口的开关
        int new_user_show_active = mLoginResponse.getDatas().getShow_active();
        //活动人数
        int new_user_active_count = mLoginResponse.getDatas().getActive_count();
        int new_user_read_count = mLoginResponse.getDatas().getRead_count();
        //判断 服务端的数据 然后保存 本地
        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", new_user_show_active);
        // These activity numbers are stored exactly as received, including zeros.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", new_user_active_count);
        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", new_user_read_count);

        String usrCode;
        String uname;
        String Mobile_Number;
        String headerUrl;
        String province;
        String city;
        int sex;
        //获取用户信息
        headerUrl = "" + mLoginResponse.getDatas().getHeadimageurl();
        // Prefixing "" stores a missing field as the text "null", not as null.
        uname = "" + mLoginResponse.getDatas().getUsername();
        usrCode = "" + mLoginResponse.getDatas().getUsercode();
        province = "" + mLoginResponse.getDatas().getProvince();
        city = "" + mLoginResponse.getDatas().getCity();
        Mobile_Number = "" + mLoginResponse.getDatas().getMobile();
        sex = mLoginResponse.getDatas().getSex();
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", Mobile_Number);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_header_url", headerUrl);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_name", uname);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_code", usrCode);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_province", province);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_city", city);
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_sex", sex);
        // Sex is also kept on the application object as a string.
        MyApplication.setUSER_SEX(sex + "");

        // The profit counts are stored as strings by concatenation, so any numeric type the
        // getters return is accepted.
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showincome", "" + mLoginResponse.getDatas().getProfit_showincome());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showtx", "" + mLoginResponse.getDatas().getProfit_showtx());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_qrcode", "" + mLoginResponse.getDatas().getProfit_qrcode());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", "" + mLoginResponse.getDatas().getProfit_bindmobile());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_marketcomment", "" + mLoginResponse.getDatas().getProfit_marketcomment());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_shareart", "" + mLoginResponse.getDatas().getProfit_shareart());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_pushart", "" + mLoginResponse.getDatas().getProfit_pushart());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_guideshare", "" + mLoginResponse.getDatas().getProfit_guideshare());

        SpUtils.putInt(MyApplication.getAppContext(), "sp_coin_rate", mLoginResponse.getDatas().getRate());
        //后台控制 渲染
        SpUtils.putInt(MyApplication.getAppContext(), "sp_render_advert_number", mLoginResponse.getDatas().getRender_advert_num());

        // Marks this as a full login: is_tourists, sp_user_is_register and sp_new_device are set
        // to 1. The tourist path instead stores the server's yk value.
        SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", 1);
        SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", 1);
        //是新设备
        SpUtils.putInt(MyApplication.getSingleton(), "sp_new_device", 1);
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_one_money", mLoginResponse.getDatas().getPaytypereward());
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_new_register", mLoginResponse.getDatas().getNovice());
        //登录成功,将openID 存入 SP
        SpUtils.putString(MyApplication.getAppContext(), "username", mLoginResponse.getDatas().getOpenid());
        // The user code doubles as phone_token, and any stored password is cleared.
        SpUtils.putString(MyApplication.getAppContext(), "phone_token", mLoginResponse.getDatas().getUsercode());
        SpUtils.putString(MyApplication.getAppContext(), "password", "");
        //获取umeng分享id
        String umeng_share_id = mLoginResponse.getDatas().getUmengShareId();
        SpUtils.putString(MyApplication.getAppContext(), "umeng_share_id", umeng_share_id);

        //朋友圈分享数据
        TouristsLoginResponseEntity.MomentsShareDate momentsShareDate = mLoginResponse.getDatas().getMomentsShareDate();
        // The share data is stored as JSON, and the refresh broadcast is sent only when the
        // response contains it.
        if (momentsShareDate != null){
            SpUtils.putString(MyApplication.getAppContext(), "sp_pyq_data",new Gson().toJson(momentsShareDate));
            LocalBroadcastSender.sendAction(WXEntryActivity.this, "act_refresh_share");
        }

        //友盟
        MobclickAgent.onProfileSignIn("wx", mLoginResponse.getDatas().getOpenid());

        // After the analytics sign-in under provider "wx", the mobile-bind state is set before the
        // config fetch begins.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 1);
        // Navigation waits for the must-have config. Only then are the bind flag set to true and
        // the reward marker to -1, the main screen opened with APPAUTHCODE, and both login events
        // posted.
        MustDataConfigHelper.fetchMustDataWithCallback(WXEntryActivity.this, new DoneListener() {
            @Override
            public void onDone() {
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", true);
                SpUtils.putInt(MyApplication.getAppContext(), "sp_user_bind_phone_jiangli_", -1);
                ActivityNavigator.getInstance().openMainActivity(WXEntryActivity.this, APPAUTHCODE);

                EventBus.getDefault().post(new LoginSuccessEvent());
                EventBus.getDefault().post(new LoginBackEvent());
            }
        });

    }

    /**
     * 注销
     */
    private void youkeLogin() {

        // Gathers stored and device identifiers, including the inviter master id saved by
        // sendDataToServer, for a tourist login. The result arrives through the TouristLoginView
        // callbacks on this activity.
        mPresenter = new TouristLoginPresenterImpl(this);
        String shonyanTokenGet = SpUtils.getString(MyApplication.getAppContext(), "sp_szlm_did", "");

        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        String clientID = DeviceUtils2.getAndroidId(MyApplication.getAppContext());
        String userMasterID = SpUtils.getString(MyApplication.getSingleton(), "sp_user_master_id", "");
        String utdid = UTDevice.getUtdid(this);

        String mOutprofit = DeviceUtils.getOutProfit(MyApplication.getAppContext());
        Logger.errorWithTag(TAG, "zhuxiao() mOutprofit: " + mOutprofit);
        // A null or empty out-profit value is sent as "". A value longer than 80 characters is
        // also replaced by "" instead of being cut.
        if (TextUtils.isEmpty(mOutprofit)) {
            mOutprofit = "";
        } else {
            if (mOutprofit.length() > 80) {
                mOutprofit = "";
            }
        }
        if (mPresenter != null) {
            // The literal "1" is passed in the second position, before the stored device token.
            mPresenter.touristLogin(username, "1", shonyanTokenGet, clientID, userMasterID, mOutprofit, utdid);
        }
    }

    /**
     * Runs only for a non-null entity with a non-empty openid; anything else is ignored without a
     * message.
     */
    @Override
    public void getTouristsUserIDSuc(TouristsLoginResponseEntity entity) {
        if (entity != null) {
            if (entity.getOpenid() != null) {
                if (!entity.getOpenid().equals("") && null != entity.getOpenid()) {
                    //skey 需先做两次 URL 解码再解密
                    String decodeStr = "";
                    // Unlike setLoginData, a failure here does not stop the method. decodeStr
                    // keeps the result of the last step that succeeded, for example the
                    // twice-decoded skey when only PBECoder.decode throws, and that value is
                    // stored as the token key below.
                    try {
                        decodeStr = CommonUtils.urlDecode(entity.getSkey());
                        decodeStr = CommonUtils.urlDecode(decodeStr);
                        decodeStr = PBECoder.decode(decodeStr, entity.getOpenid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.infoWithTag("------>>>>", "getTouristsUserIDSuc: 解密完成");
                    //游客登录
                    SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", entity.getYk());
                    //控制登录 搜索入口
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_show_search_flag", entity.getShowSearchFlag());
                    //判断是否隐藏 百度JS SDK 商品详情的 购物车
                    SpUtils.putInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", entity.getResource().getBaiduShopCart());
                    //用户id
                    SpUtils.putString(MyApplication.getAppContext(), "username", entity.getOpenid());
                    //key
                    SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", decodeStr);
                    //分享内容
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_share_type_key", entity.getShare());
                    // The user level is stored next to the tourist flag, search flag and share
                    // type, which come from the top level of the entity.
                    SpUtils.putInt(MyApplication.getAppContext(), "user_leve", entity.getUserlevel());
                    Logger.error("------获取游客ID成功------" + "getTouristsUserIDSuc");
                    // The activity numbers and entry URL are read from getResource(), which is
                    // used without a null check, as is the cart flag above.
                    int new_user_show_active = entity.getResource().getShow_active();
                    //活动人数
                    int new_user_active_count = entity.getResource().getActive_count();
                    int new_user_read_count = entity.getResource().getRead_count();
                    //活动入口地址
                    String new_place_show_url = entity.getResource().getActive_url();
                    //判断 服务端的数据 然后保存 本地
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", new_user_show_active);
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", new_user_active_count);
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", new_user_read_count);
                    SpUtils.putString(MyApplication.getAppContext(), "sp_new_user_active_url", new_place_show_url);
                    //友盟统计
                    MobclickAgent.onProfileSignOff();
                    // After the analytics sign-off, logout and reset broadcasts tell other screens
                    // the account has changed.
                    LocalBroadcastSender.sendAction(WXEntryActivity.this, "act_user_zhuxiao_");
                    //---新用户红包
                    LocalBroadcastSender.sendAction(WXEntryActivity.this, "act_new_user_tx_progress_logout_reset_value");
                    // The home tab opens only after the must-have config has been fetched.
                    MustDataConfigHelper.fetchMustDataWithCallback(WXEntryActivity.this, new DoneListener() {
                        @Override
                        public void onDone() {
                            ActivityNavigator.getInstance().openHomeTab(WXEntryActivity.this);
                        }
                    });
                }
            }
        }

    }

    /**
     * A failed tourist login takes no action in this view.
     */
    @Override
    public void getTouristsUserIdFail() {

    }

    /**
     * The server's message is shown with this activity as context.
     */
    @Override
    public void getTouristsUserIdFailShowRtnMsg(String message) {
        DeviceUtils.showMessage(this, message);
    }

    @Override
    public void getTouristsUserIdFinished() {

    }

    public void getAppAuth(String authCode) {

    }

    public void loadSplashADDataFail() {

    }

    /**
     * Requests coming from WeChat are ignored; this screen handles responses only.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    public void skipToActivity() {

    }

    /**
     * Toast requests from the presenter are not shown.
     */
    @Override
    public void showToast(String message) {

    }

    /**
     * Sends the token from the one-key result to user/userVerifiedMobile.action. On success the
     * login is completed with the verified mobile.
     */
    @SuppressWarnings({"BooleanMethodIsAlwaysInverted"})
    public void requestPhoneLogin(String tokeStr) {

        try {
            // The result must be a JSON object with a token field. A parse error or a missing
            // object throws, the catch swallows it, and no request is sent.
            String token = JSONObject.parseObject(tokeStr).getString("token");
            VerifiedMobileRequest mRequest = new VerifiedMobileRequest();
            mRequest.setShanyantoken(token);
            Gson gson = new Gson();
            String jdata = gson.toJson(mRequest);

            RequestParams params = new RequestParams(AppUrl.getHOST() + "user/userVerifiedMobile.action");
            params.addBodyParameter("jsondata", jdata);
            HttpUtils.getInstance().send(params, new HttpUtils.Callback() {
                @Override
                public void onSuccess(String result) {
                    Logger.errorWithTag("TTT", "绑定手机号:成功: " + result);
                    // A null entity, for example from an empty body, falls back to tourist login;
                    // a non-ok ret only shows the message.
                    VerifiedMobileResponseEntity entity = new Gson().fromJson(result, VerifiedMobileResponseEntity.class);
                    if (entity != null) {
                        if (entity.getRet().equals("ok")) {

                            setLoginData();
                            String mobile = "" + entity.getMobile();
                            // Written after setLoginData, so the verified mobile replaces the
                            // mobile that setLoginData stored from the login response.
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", mobile);

                        } else {
                            DeviceUtils2.showToast(entity.getRtn_msg());
                        }
                    } else {
                        DeviceUtils2.showToast("登录失败");
                        youkeLogin();
                    }

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // A request failure shows the message and then falls back to a tourist login,
                    // as the null-entity case does.
                    DeviceUtils2.showToast("登录失败:" + ex.getMessage());
                    youkeLogin();
                }
            });

        } catch (Exception e) {

        }
    }
}
