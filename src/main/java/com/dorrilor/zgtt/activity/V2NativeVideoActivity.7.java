package com.dorrilor.zgtt.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.VideoNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.VideoCommentListRequestEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private SpringView springView;

    private WebLoadingView loadingView;

    private RelativeLayout newUserActivityLayout;

    private VideoAdAdapter4 adapter;

    /**
     * 上一个评论的id
     */
    private int lastCommentPid;

    /**
     * Sent as the page number of each comment request. addComments treats page 1 as the first page
     * and adds the leading header only then.
     */
    private int page;
    /**
     * 标记评论的标题是否显示
     */
    private boolean hasCommentsLoaded = false;

    /**
     * 添加空标题
     */
    private boolean emptyPlaceholderAdded = false;

    /**
     * Rows mix comment beans with V2NativeAdapterEntity header and placeholder rows. Their type
     * numbers decide how each row is shown.
     */
    private List<Object> dataList;

    /**
     * Set only by the reward-video event below.
     */
    private boolean isAdvertLoaded;




    /**
     * Starts an asynchronous ad request chosen by provider code and ad type, then puts the loaded
     * ad into the adapter at position. position is captured when the request starts, so it must
     * still point at the intended slot when the callback arrives. Provider code and ad type must
     * be non-null, because equals is called on them. An unknown provider or type, or an empty
     * branch, sends no request and leaves the slot unchanged.
     */
    public void renderAdvert(final int position, AdvertEntity renderAdvert) {
        if (renderAdvert.getProvider_code().equals("toutiao")){
            if (renderAdvert.getAd_type().equals("sdk")){
                ats.EA().a(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(),
                        new asz.h<atz>(){

                            @Override
                            public void onADReqSuccess(atz data) {
                                // A pic mode of 0 leaves the ad's own mode unchanged. Any other
                                // value is passed on.
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.dx(renderAdvert.getAd_pic_mode());
                                }
                                // The app id is copied only when it is non-empty, so an empty
                                // value never replaces one the ad already has.
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String msg) {

                            }
                        });
            }else if (renderAdvert.getAd_type().equals("api")){
                ats.EE().a(mContext,
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        690,388,
                        new asz.g<aty>() {
                            @Override
                            public void onADReqSuccess(aty data) {
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.dx(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = "
                                        + errMsg);
                            }
                        });
            }
        }else if (renderAdvert.getProvider_code().equals("gdt")){
            if (renderAdvert.getAd_type().equals("sdk")){
                ats.EB().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new asz.d<atw>(){

                    @Override
                    public void onADReqSuccess(atw data) {
                        // This provider's callback checks data for null before use. A null result
                        // leaves the slot unchanged.
                        if (data != null){
                            if (renderAdvert.getAd_pic_mode() != 0){
                                data.dx(renderAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                data.setAppId(renderAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position,data);
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
                ats.EF().a(
                        mContext,
                        renderAdvert.getAd_bundleld(),
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        new asz.c<atv>() {
                            @Override
                            public void onADReqSuccess(atv data) {
                                if (data != null){
                                    if (renderAdvert.getAd_pic_mode() != 0){
                                        data.dx(renderAdvert.getAd_pic_mode());
                                    }
                                    if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                        data.setAppId(renderAdvert.getAd_appid());
                                    }
                                    adapter.replaceItem(position,data);
                                }
                            }

                            @Override
                            public void onADReqFailed(String msg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        }
                );
            }
        }else if (renderAdvert.getProvider_code().equals("baidu")){
            if (renderAdvert.getAd_type().equals("sdk")){
                // A pull report is sent before the request, and a second one afterwards marked
                // "adpull_req_success" or "adpull_req_failed". Each report is built from the same
                // fields, including the click count at the time it is sent.
                AdvPullReport entity = new AdvPullReport();
                entity.setPullNum(1);
                entity.setAdvpositionid(renderAdvert.getAd_posid());
                entity.setImporttype("native_video_detail_render");
                entity.setAd_type_name("bd_sdk");
                entity.setAdname("百度sdk");
                entity.setAds_name("百度");
                entity.setScene("");
                entity.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(entity);
                ats.EG().a(mContext,
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>(){
                    @Override
                    public void onADReqSuccess(att data) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_sdk");
                        entity.setAdname("百度sdk");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_success");
                        entity.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(entity);
                        if (renderAdvert.getAd_pic_mode() != 0){
                            data.dx(renderAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                            data.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position,data);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_sdk");
                        entity.setAdname("百度sdk");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_failed");
                        entity.setErrMsg(msg);
                        entity.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(entity);
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
            }
        }else if (renderAdvert.getProvider_code().equals("baidu_ai")){
            if (renderAdvert.getAd_type().equals("sdk")){
                // Same reporting pattern as the baidu branch, but labelled "bd_ai" and using the
                // BD_MB click count.
                AdvPullReport entity = new AdvPullReport();
                entity.setPullNum(1);
                entity.setAdvpositionid(renderAdvert.getAd_posid());
                entity.setImporttype("native_video_detail_render");
                entity.setAd_type_name("bd_ai");
                entity.setAdname("百度ai");
                entity.setAds_name("百度");
                entity.setScene("");
                entity.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(entity);
                ats.EG().c(mContext,
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>(){
                    @Override
                    public void onADReqSuccess(att data) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_ai");
                        entity.setAdname("百度ai");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_success");
                        entity.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(entity);
                        // Unlike the other providers, this branch does not apply ad_pic_mode to
                        // the result.
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                            data.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position,data);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_ai");
                        entity.setAdname("百度ai");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_failed");
                        entity.setErrMsg(msg);
                        entity.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(entity);
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
            }
        }else if (renderAdvert.getProvider_code().equals("zy")){
            if (renderAdvert.getAd_type().equals("sdk")){

            }else if (renderAdvert.getAd_type().equals("api")){
                // The stored "username" (empty if not set) and the device id are sent with the
                // request.
                ats.Ey().b(renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                        new asz.k() {
                            @Override
                            public void onADReqSuccess(Object data) {
                                // The result arrives as Object and is cast. Any other runtime type
                                // throws ClassCastException.
                                onAdLoaded((aub) data);
                            }
                            public void onAdLoaded(aub data){
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.dx(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String msg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        });
            }
        }else if (renderAdvert.getProvider_code().equals("in_zy")){
            if (renderAdvert.getAd_type().equals("sdk")){

            }else if (renderAdvert.getAd_type().equals("api")){
                ats.Ez().a(renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                        new asz.k() {
                            @Override
                            public void onADReqSuccess(Object data) {
                                // The result arrives as Object and is cast. Any other runtime type
                                // throws ClassCastException.
                                onAdLoaded((atx) data);
                            }
                            public void onAdLoaded(atx data){
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.dx(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String msg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        });
            }
        }
    }

    private void loadComments(final String nid, int pid){

        VideoCommentListRequestEntity requestEntity = new VideoCommentListRequestEntity(nid, pid);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setPage(page);
        // The page size is fixed at 15. The page number comes from the page field as it is.
        requestEntity.setPagesize(15);
        String jsonDadta = new Gson().toJson(requestEntity);
        Logger.infoWithTag("V2NativeVideoActivity", "请求评论列表 url = " +
                AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL + "?jsondata=" + jsonDadta);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        // The request JSON is sent as the "jsondata" body field of a POST. The query-string form
        // in the log above is only for reading.
        params.addBodyParameter("jsondata", jsonDadta);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731 ========"+result);
                // Gson returns null for an empty body, which falls to the parse-failure branch
                // below. getRet() must be non-null, because equals is called on it.
                NativeVideoCommentListResponseEntity entity = new Gson().fromJson(result, NativeVideoCommentListResponseEntity.class);
                if (entity != null){
                    if (entity.getRet().equals("ok")){
                        Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================1=");
                        //评论获取成功
                        if (entity.getComments() != null && entity.getComments().size() > 0){
                            Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================1.1=");
                            // Records the pid of the final comment of this page. The list is
                            // non-empty here because of the check above.
                            int lastPosition = entity.getComments().size() - 1;
                            lastCommentPid = entity.getComments().get(lastPosition).getPid();
                            addComments(entity.getComments());
                            Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================2=");
                        }else {
                            //添加一个没有评论标题
                            if (!hasCommentsLoaded && !emptyPlaceholderAdded){

                                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================1.2=");
                                emptyPlaceholderAdded = true;
                                dataList.add(new V2NativeAdapterEntity(0));
                                dataList.add(new V2NativeAdapterEntity(1));
                                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================3=");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }else if (entity.getRet().equals("fail")){
                        Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================4=");
                        // Adds only the type 1 row, without the type 0 header that the
                        // empty-result path adds. This branch does not call notifyDataSetChanged.
                        if (!hasCommentsLoaded){
                            dataList.add(new V2NativeAdapterEntity(1));
                            Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================5=");
                        }
                        DeviceUtils2.showToast("获取评论列表失败:"+entity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " +
                                entity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================6=");
                    }
                }else {
                    Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================7=");

                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }
                // This runs for "ok", "fail", any other ret value and a null parse alike. A ret
                // value other than "ok" or "fail" changes no rows and still ends the loading
                // state.
                loadingView.setVisibility(View.GONE);
                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================8=");
                springView.Bz();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Only a log line here: the loading view and the SpringView are left as they were
                // on this path.
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void addComments(List<NativeVideoCommentListResponseEntity.CommentsBean> comments){

        // Once set, this flag is never cleared here, and it stops later empty or "fail" responses
        // from adding the no-comment rows.
        hasCommentsLoaded = true;
        NativeVideoCommentListResponseEntity.CommentsBean b = null;
        // Only page 1 gets a leading header: type 0 when the first comment has grade 0, type 2
        // when it has grade 1. Any other grade adds no header. This reads comments.get(0), so the
        // list must not be empty; the caller checks that first.
        if (page == 1){
            b = comments.get(0);
            if (b.getGrade() == 0){
                dataList.add(new V2NativeAdapterEntity(0));
            }else if (b.getGrade() == 1){
                dataList.add(new V2NativeAdapterEntity(2));
            }
        }
        dataList.addAll(comments);
        NativeVideoCommentListResponseEntity.CommentsBean bean = new NativeVideoCommentListResponseEntity.CommentsBean();
        for (int i = 0; i < comments.size(); i ++){
            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = comments.get(i);
            if (commentsBean.getGrade() == 0){
                bean = commentsBean;
                break;
            }
        }
        //向列表中封装精彩评论&最新评论的标题
        int position = dataList.indexOf(bean);
        // The headers are inserted only when the page starts with a grade 1 comment and a grade 0
        // comment appears later. Both go in at the same index, so type 6 ends up in front of type
        // 0. For example, with the first grade 0 comment at index 5, index 5 becomes type 6, index
        // 6 becomes type 0, and the comment moves to index 7.
        if (position > 0 && comments.get(0).getGrade() == 1){
            dataList.add(position,new V2NativeAdapterEntity(0));
            dataList.add(position,new V2NativeAdapterEntity(6));
        }
        // Each call ends the appended page with one type 3 row, so every loaded page adds its own
        // trailing row.
        dataList.add(new V2NativeAdapterEntity(3));
    }

    /**
     * 接收激励视频表示激励视频已加载
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(VideoNativeRewardVideoEvent event) {
        org.greenrobot.eventbus.c.Hn().an(event);
        // Marks that the reward video has loaded. This is the only place shown that sets the flag.
        isAdvertLoaded = true;

    }

    /**
     * No thread mode is given, so this runs on the posting thread. Because it changes view
     * visibility, the event must be posted from the main thread.
     */
    @Subscribe  //订阅事件
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose event){

        String from = event.getFrom();
        // Events from "native_video_detail" are ignored. Any other source marks the new-user view
        // as needing to show (1) and hides the layout here.
        if ("native_video_detail".equals(from)){

        }else {
            MyApplication.setNewUserActivityViewNeedShow(1);
            newUserActivityLayout.setVisibility(View.GONE);
        }
    }

}
