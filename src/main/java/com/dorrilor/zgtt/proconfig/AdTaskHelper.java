/*
 * Sends one ad-task item to one of two server endpoints: doTask calls the count ("记次") endpoint
 * and getMoney the billing endpoint. Both copy the same fields of an AdTaskDataBean.ListBean into
 * an ADTaskJifi, add fixed app fields plus the openid, app version and channel, and send the Gson
 * JSON as the single body field "jsondata". Each endpoint's reply is parsed into its own type and
 * routed to the caller's callback: success only when ret equals "ok", otherwise onFailed with the
 * server's rtn_msg or a fixed text. Neither method calls the other, so the caller decides when
 * each runs.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.ADTaskJifi;
import com.dorrilor.zgtt.entity.AdTaskDataBean;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.AdTaskJiCiResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

public class AdTaskHelper {
    /**
     * 上报完成（记次）接口
     */
    public static void doTask(AdTaskDataBean.ListBean jifi, final DoTaskCallback doTaskCallback) {
        //1.走记次接口
        ADTaskJifi bean = new ADTaskJifi();
        //记次上传的taskId
        bean.setTaskId(jifi.getPid());
        bean.setTaskExecuteId(jifi.getTaskExecuteId());
        bean.setExporturl(jifi.getExporturl());
        bean.setName(jifi.getName());
        bean.setBillingtype(jifi.getBillingtype());
        bean.setWaittime(jifi.getWaittime());
        bean.setAppid("YOUR_APP_ID");
        bean.setApptoken("YOUR_APP_TOKEN");
        bean.setOs("android");
        // The openid is whatever is stored under "username", which MustDataConfigHelper overwrites
        // with the server-assigned tourist openid; until then it is "" and the request still goes
        // out with it.
        bean.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        //版本
        bean.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        //渠道
        bean.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        // A default Gson leaves out fields whose value is null, so any ListBean field that is null
        // is simply missing from the JSON rather than sent as null.
        String jsonBean = new Gson().toJson(bean);
        //接口地址

        RequestParams params = new RequestParams(AppUrl.getHOST() + "mobile/base/welfaretask/doTask.action");
        //参数
        params.addBodyParameter("jsondata", jsonBean);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                AdTaskJiCiResponse response = new Gson().fromJson(result, AdTaskJiCiResponse.class);
                // A null parsed response, such as from an empty body, goes to onFailed.
                if (response != null) {
                    // ret is compared with "ok" exactly, so "OK" or a value with spaces counts as
                    // a failure and is reported through onFailed with rtn_msg.
                    if (response.getRet().equals("ok")) {
                        doTaskCallback.onSuccess4(response);
                    } else {
                        Logger.error(response.getRtn_msg());
                        doTaskCallback.onFailed(response.getRtn_msg());
                    }
                } else {
                    doTaskCallback.onFailed("完成任务失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // When the exception has no message, string concatenation appends the text "null",
                // giving "完成任务失败null".
                doTaskCallback.onFailed("完成任务失败"+ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Each branch of the HttpUtils callback in doTask ends in exactly one of these two methods, so
     * the caller gets one answer per branch taken.
     */
    public interface DoTaskCallback{
        void onSuccess4(AdTaskJiCiResponse resp);
        void onFailed(String msg);
    }

    /**
     * 任务计费接口
     */
    public static void getMoney(AdTaskDataBean.ListBean jifi, final GetMoneyCallback getMoneyCallback) {
        // Builds the same payload as doTask field for field; only the endpoint and the reply type
        // differ, so a change to the payload must be made in both methods.
        ADTaskJifi bean = new ADTaskJifi();
        bean.setTaskId(jifi.getPid());
        //当次任务启动的id
        bean.setTaskExecuteId(jifi.getTaskExecuteId());
        bean.setExporturl(jifi.getExporturl());
        bean.setName(jifi.getName());
        bean.setBillingtype(jifi.getBillingtype());
        //需要等待启动的时间
        bean.setWaittime(jifi.getWaittime());

        bean.setAppid("YOUR_APP_ID");
        bean.setApptoken("YOUR_APP_TOKEN");
        bean.setOs("android");

        bean.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        bean.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        bean.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        String jsonBean = new Gson().toJson(bean);
        //接口地址
        RequestParams params = new RequestParams(AppUrl.getHOST() + "mobile/base/welfaretask/getMoney.action");
        //参数
        params.addBodyParameter("jsondata", jsonBean);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // This local bean shadows the request bean built above, so inside onSuccess the
                // name refers to the parsed reply.
                AdTaskDataBean bean = new Gson().fromJson(result, AdTaskDataBean.class);
                // As in doTask, a null parse result goes to onFailed.
                if (bean != null) {
                    if (bean.getRet().equals("ok")) {
                        getMoneyCallback.onSuccess3(bean);
                    } else {
                        Logger.error(bean.getRtn_msg());
                        getMoneyCallback.onFailed(bean.getRtn_msg());
                    }
                } else {
                    getMoneyCallback.onFailed("任务计费接口失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                getMoneyCallback.onFailed("任务计费接口失败"+ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Counterpart of DoTaskCallback; onSuccess3 receives the whole parsed AdTaskDataBean, not a
     * single list item.
     */
    public interface GetMoneyCallback{
        void onSuccess3(AdTaskDataBean resp);
        void onFailed(String msg);
    }


}
