/*
 * Reports that an article was opened. It fills an ArtOpenReportData with the app identity, the
 * stored openid, the version, the channel, the device IP and the article fields passed in, then
 * posts it as JSON to the artOpen endpoint. The reply is parsed into ArtOpenDetailResponse only to
 * log whether ret was "ok". The caller gets no result and no callback, so failures show up only in
 * the log.
 */
package com.dorrilor.zgtt.proconfig;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ArtOpenReportData;
import com.dorrilor.zgtt.net.response.ArtOpenDetailResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * Description :  上报文章打开
 */
public class ArticleOpenReporter {

    public static void reportArticleOpen(String artid,String bdurl,String art_typeid,String self_typeid,String backValue){
        ArtOpenReportData artOpenReportData = new ArtOpenReportData();
        artOpenReportData.setAppid("YOUR_APP_ID");
        artOpenReportData.setApptoken("YOUR_APP_TOKEN");
        artOpenReportData.setOs("android");
        // The openid is read from preferences under "username"; until a user is stored it is sent
        // as an empty string.
        artOpenReportData.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        artOpenReportData.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        artOpenReportData.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        artOpenReportData.setArtid(artid);
        artOpenReportData.setBdurl(bdurl);
        // NetworkUtils.getIPAddress(true) asks for the device's IPv4 address.
        artOpenReportData.setIp(NetworkUtils.getIPAddress(true));
        artOpenReportData.setArt_typeid(art_typeid);
        artOpenReportData.setSelf_typeid(self_typeid);
        artOpenReportData.setBackvalue(backValue);
        Gson gson = new Gson();
        String json = gson.toJson(artOpenReportData);
        // The endpoint path is written inline rather than taken from an AppUrl constant, so
        // changing the server path means editing this string.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/artOpen.action");
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ArtOpenDetailResponse openBdJiFeiResponseBean = gson.fromJson(result,new TypeToken<ArtOpenDetailResponse>(){}.getType());
                Logger.error("上报文章打开计费"+result);
                // A null parse result is dropped without logging; only a non-null body reaches the
                // ret check.
                if (openBdJiFeiResponseBean!=null){
                    if (!openBdJiFeiResponseBean.getRet().equals("ok")){
                        Logger.errorWithTag("info", "onSuccess: ======================详情页上报失败1");
                    }else {
                        Logger.errorWithTag("info", "onSuccess: ======================详情页上报成功");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // Transport errors log a different marker than a non-ok reply, so the two cases
                // can be told apart in the log.
                Logger.errorWithTag("info", "onSuccess: ======================详情页上报失败2");
            }

            @Override
            public void onFinished() {

            }
        });
    }


}
