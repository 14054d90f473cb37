/*
 * Builds the request for an article or video list and sends it. loadArtList fills a
 * NewArtListRequestEntity with fixed app credentials, the caller's openid and category arguments,
 * the app version and channel, device identifiers when permitted, and numeric codes for network
 * type and operator. It then serializes the entity to JSON with Gson and posts it as the single
 * form field "jsondata" through HttpUtils. The reply goes to the supplied callback, and the class
 * keeps no state between calls.
 */
package com.bytedance.bdtracker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NewArtListRequestEntity;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

public class ArtListModelImpl implements ArtListModel {
    @Override
    public void loadArtList(String openid,boolean loadMore,String optaction,String cataid,String titlemsg,int artorvideo,final HttpUtils.HttpCallback listener) {
        NewArtListRequestEntity jsondata = new NewArtListRequestEntity();
        jsondata.setAppid("YOUR_APP_ID");
        jsondata.setApptoken("YOUR_APP_TOKEN");
        jsondata.setOs("android");
        jsondata.setOpenid(openid);
        jsondata.setPage(cataid);
        jsondata.setPagesize("12");
        jsondata.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        jsondata.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        jsondata.setCateid(titlemsg);
        jsondata.setOptaction(optaction);
        jsondata.setArticlevideo(artorvideo);
        // Device ID and IMEI are read only when READ_PHONE_STATE is granted; without it those two
        // fields are left as the entity sets them by default and the phone is not queried.
        if (ActivityCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            jsondata.setAndroidId(PhoneUtils.getDeviceId());
            jsondata.setImei(PhoneUtils.getIMEI());
        }
        // The network type becomes a number: 2G gives 2, 3G gives 3, 4G gives 4, Wi-Fi gives 100,
        // and every other type reaches the default branch and gives 999.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_2G:
                jsondata.setConnectionType(2);
                break;
            case NETWORK_3G:
                jsondata.setConnectionType(3);
                break;
            case NETWORK_4G:
                jsondata.setConnectionType(4);
                break;
            case NETWORK_WIFI:
                jsondata.setConnectionType(100);
                break;
            default:
                jsondata.setConnectionType(999);
                break;
        }
        // The operator name is matched exactly against three fixed names, giving codes 1, 2 and 3
        // in that order; any other name, including an empty one, gives 0 and logs the name that
        // was received.
        switch (NetworkUtils.getNetworkOperatorName()) {
            case "中国移动":
                jsondata.setOperatorType(1);
                Logger.errorWithTag("info", "insertCommonData: ====================getNetworkOperatorName=中国移动");
                break;
            case "中国电信":
                jsondata.setOperatorType(2);
                Logger.errorWithTag("info", "insertCommonData: ====================getNetworkOperatorName=中国电信");
                break;
            case "中国联通":
                jsondata.setOperatorType(3);
                Logger.errorWithTag("info", "insertCommonData: ====================getNetworkOperatorName=中国联通");
                break;
            default:
                jsondata.setOperatorType(0);
                Logger.errorWithTag("info", "insertCommonData: ====================getNetworkOperatorName" + NetworkUtils.getNetworkOperatorName());
                break;
        }

        // The whole entity becomes one JSON string; the log line shows it as a query string, but
        // it is sent in the POST body.
        String json = new Gson().toJson(jsondata);

        Logger.infoWithTag(">>>>>>", "loadArtListData: 请求文章列表 url = " + AppUrl.getHOST() + AppUrl.APP_ARTLIST_URL + "?jsondata=" + json);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ARTLIST_URL);
        params.addBodyParameter("jsondata", json);
        // Nothing is returned to the caller; the outcome reaches the caller only through the
        // listener that HttpUtils invokes.
        HttpUtils.getInstance().send(params, listener);
        Logger.debugWithTag("ArticaleList ---","AppUrl.getHOST()+AppUrl.APP_SEARCH_URL = " + params.toString());
    }
}
