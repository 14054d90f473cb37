/*
 * Sends the two login requests. loginByPhone encrypts and encodes the password, wraps the phone,
 * password and stored openid in BaseRequestEntity with the version name, and posts it to APP_URL
 * with opttype LOGIN_MB. loginBySmsCode builds a flat VerifyPasswordLoginRequestEntity with fixed
 * credentials, version, channel, mobile and code, and posts it as "jsondata" to the security-code
 * login action. In both cases the reply goes to the caller's listener.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.PhoneLoginRequestEntity;
import com.dorrilor.zgtt.net.request.VerifyPasswordLoginRequestEntity;
import com.dorrilor.zgtt.utils.CipherHelper;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

public class PhoneLoginModelImpl implements LoginModel {
    private final String TAG = "PhoneLoginModelImpl";
	@Override
	public void loginByPhone(String phone, String userPassword, HttpUtils.HttpCallback listener) {
		// Read at every call, so the current stored username is sent; it is "" when none is
		// stored.
		String mOpenId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
		String utf8Pwd;
		try {

			// The password is encrypted with CipherHelper.DEFAULT_KEY and then URL-encoded twice before it
			// is placed in the JSON.
			utf8Pwd = CipherHelper.getInstance(CipherHelper.DEFAULT_KEY).encode(userPassword);
			utf8Pwd = CommonUtils.urlEncode(CommonUtils.urlEncode(utf8Pwd));
		} catch (Exception e) {

			// If encoding fails, the listener's onFailed and then onFinished are called directly
			// and no request is sent, so the caller's failure and cleanup handlers still run.
			e.printStackTrace();
			listener.onFailed(e, false);
			listener.onFinished();
			return;
		}
		Logger.error("login_mOpenId：" + mOpenId);

		// The encoded password, not the plain one, is what goes into the request entity.
		PhoneLoginRequestEntity par = new PhoneLoginRequestEntity(phone, utf8Pwd, mOpenId);

		BaseRequestEntity<PhoneLoginRequestEntity> jdataEntity = new BaseRequestEntity<>();
		jdataEntity.setPars(par);
		jdataEntity.setVersion(DeviceUtils2.getVersionName());// 版本号

		String jdata = new Gson().toJson(jdataEntity);
		// jdata carries the password, so it is not logged
		Logger.error("login手机号登陆: url = "+AppUrl.getHOST()+AppUrl.APP_URL+"?opttype=LOGIN_MB");

		final RequestParams params = new RequestParams(AppUrl.getHOST()+AppUrl.APP_URL);

		// opttype selects the login operation on the shared APP_URL endpoint; the body has only
		// this field and jdata.
		params.addBodyParameter("opttype", "LOGIN_MB");//登录
		params.addBodyParameter("jdata", jdata);

		HttpUtils.getInstance().send(params, listener);
	}

	@Override
	public void loginBySmsCode(String phone, String code, HttpUtils.HttpCallback listener) {

		VerifyPasswordLoginRequestEntity jsondata = new VerifyPasswordLoginRequestEntity();
		jsondata.setAppid("YOUR_APP_ID");
		// Only mobile and code identify the user in this request; openid is sent as an empty
		// string instead of the stored username.
		jsondata.setOpenid("");
		jsondata.setApptoken("YOUR_APP_TOKEN");
		jsondata.setOs("android");
		jsondata.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
		jsondata.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
		jsondata.setMobile(phone);
		jsondata.setCode(code);

		String json = new Gson().toJson(jsondata);

		// Posted to a fixed action path under the host with the single field "jsondata", the same
		// flat shape the list requests use.
		RequestParams params = new RequestParams(AppUrl.getHOST()+ "login/securityCodeLogin.action");
		params.addBodyParameter("jsondata",json);

		HttpUtils.getInstance().send(params, listener);
	}
}
