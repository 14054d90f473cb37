/*
 * Builds the requests used by the main screen: update check, user activity, location upload, and
 * the sign-out popup. The first three wrap their parameters in BaseRequestEntity with the app
 * version name, serialize it with Gson, and post it to the shared APP_URL endpoint with an appsign
 * header. The body field opttype selects the operation: APP_UPDATE, ART_ACT or USER_POSITION. The
 * sign-out popup instead posts a "jsondata" field to its own action path. Only checkAppUpdate
 * returns HttpUtils' Cancelable handle, and the class holds no state beyond its log tag.
 */
package com.bytedance.bdtracker;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AutoCheckAPKVersionEntity;
import com.dorrilor.zgtt.net.request.QuiteAdvertRequest;
import com.dorrilor.zgtt.net.request.UserLocationRequest;
import com.dorrilor.zgtt.net.request.UserTaskRequestEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MainModelImpl implements MainActivityModel {
	private final String TAG = "MainActivityModelImpl";
	@Override
	public Callback.Cancelable checkAppUpdate(HttpUtils.HttpCallback listener) {
		// 封装实体
		AutoCheckAPKVersionEntity par = new AutoCheckAPKVersionEntity();
		par.setPos("main");
		// Envelope shared by the APP_URL requests in this class: pars holds the operation's
		// parameters and version holds the app's version name.
		BaseRequestEntity<AutoCheckAPKVersionEntity> jdata = new BaseRequestEntity<>();
		jdata.setPars(par);
		jdata.setVersion(DeviceUtils2.getVersionName());
		String jdataString = new Gson().toJson(jdata); 
		// 发送请求
		final RequestParams params = new RequestParams(AppUrl.getHOST()+AppUrl.APP_URL);//打包地址
		
		params.setHeader("appsign", "YOUR_APP_SIGN");//添加请求头
		
		params.addBodyParameter("opttype", "APP_UPDATE");
		params.addBodyParameter("jdata", jdataString);
		Logger.errorWithTag(TAG, "检测版本: url = "+AppUrl.getHOST()+AppUrl.APP_URL+"?opttype=APP_UPDATE&jdata="+jdataString);
		// Returns the handle from send so the caller can cancel a pending update check.
		return HttpUtils.getInstance().send(params, listener);
	}
	
	@Override
	public void loadUserActivity(String token, HttpUtils.HttpCallback listener) {

		// With a null or empty token, a toast is shown and no request is made; the listener is
		// never called, so the caller's success, failure and finish handlers do not run.
		if (token==null || "".equals(token)) {
			DeviceUtils2.showToast("用户信息获取失败..无法获取用户活动信息");
			return;
		}
		// 用户活动实体
		UserTaskRequestEntity taskParam = new UserTaskRequestEntity(token);
		BaseRequestEntity<UserTaskRequestEntity> activityEntity = new BaseRequestEntity<>();
		
		activityEntity.setPars(taskParam);
		activityEntity.setVersion(DeviceUtils2.getVersionName());
		String jdata = new Gson().toJson(activityEntity);
		Logger.errorWithTag(TAG, "获取用户活动: url = "+AppUrl.getHOST()+AppUrl.APP_URL+"?opttype=ART_ACT&jdata="+jdata);
		final RequestParams params = new RequestParams(AppUrl.getHOST()+AppUrl.APP_URL);//打包地址
		
		params.setHeader("appsign", "YOUR_APP_SIGN");//增加请求头
		// Read timeout for this request is 3000 ms.
		params.setReadTimeout(3000);
		params.setReadTimeout(3000);
		params.addBodyParameter("opttype", "ART_ACT");
		params.addBodyParameter("jdata", jdata);
		
		HttpUtils.getInstance().send(params, listener);
	}

	@Override
	public void uploadLocation(BDLocation location,String openId, HttpUtils.HttpCallback listener) {
		// Latitude and longitude are stored as strings in preferences before the request is built,
		// so they are kept even if the upload later fails.
		SpUtils.putString(MyApplication.getAppContext(), "sp_lat", location.getLatitude() + "");
        SpUtils.putString(MyApplication.getAppContext(), "sp_lon", location.getLongitude() + "");

		UserLocationRequest request = new UserLocationRequest();
		request.setLatitude(location.getLatitude() + "");
		request.setLongitude(location.getLongitude() + "");
		request.setOpenid(openId);

		request.setRadius(location.getRadius()+"");
		request.setCountry(location.getCountry());
		request.setCitycode(location.getCountryCode());

		request.setStreet(location.getStreet());
		request.setAddr(location.getAddrStr());
		request.setDistrict(location.getDistrict());
		request.setCity(location.getCity());
		request.setCountryCode(location.getCountryCode());
		request.setProvince(location.getProvince());

		com.dorrilor.zgtt.base.BaseRequestEntity<UserLocationRequest> outer = new com.dorrilor.zgtt.base.BaseRequestEntity<>();
		outer.setVersion(DeviceUtils2.getVersionName());
		outer.setPars(request);

		String jdata = new Gson().toJson(outer);
		// The JSON is URL-encoded twice before it is posted, so the receiving side must decode it
		// twice to recover the original JSON; the log above shows both the raw and the encoded
		// forms.
		String utf8JsonString = CommonUtils.urlEncode(CommonUtils.urlEncode(jdata));
		Logger.debugWithTag(TAG, "获取用户位置 jdata = " + jdata);
		Logger.debugWithTag(TAG, "获取用户位置 url = "+AppUrl.getHOST()+AppUrl.APP_URL+"?optversion=1.0&opttype=USER_POSITION&jdata="+ utf8JsonString);
		RequestParams params = new RequestParams(AppUrl.getHOST()+AppUrl.APP_URL);
		params.setHeader("appsign", "YOUR_APP_SIGN");//添加请求头
		// optversion "1.0" is sent only with this operation among the APP_URL requests here.
		params.addBodyParameter("optversion", "1.0");
		params.addBodyParameter("opttype", "USER_POSITION");
		params.addBodyParameter("jdata", utf8JsonString);
		HttpUtils.getInstance().send(params, listener);
	}

	@Override
	public void loadSignOutPopup(HttpUtils.HttpCallback listener) {
		// The request object is serialized as constructed; no fields are filled in here before
		// sending.
		QuiteAdvertRequest jsondata = new QuiteAdvertRequest();

		String json = new Gson().toJson(jsondata);

		// This request uses its own action path, the field name "jsondata" instead of "jdata", and
		// no appsign header.
		RequestParams params = new RequestParams(AppUrl.getHOST()+"login/signOutPopup.action");
		params.addBodyParameter("jsondata",json);

		HttpUtils.getInstance().send(params, listener);

	}
}
