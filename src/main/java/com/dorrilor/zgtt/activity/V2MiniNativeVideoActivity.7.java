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
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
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
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 文件描述: 小视频播放详情页
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.OnFreshListener {
    /**
     * Set to true once any page has returned comments. It is never reset in this class, and it
     * blocks the empty and failure placeholders from then on.
     */
    private boolean commentListLoaded;
    private int lastCommentPid;
    private int page;
    private List<Object> itemList;
    private boolean emptyPlaceholderAdded;
    private SpringView springView;
    private WebLoadingView loadingView;
    private VideoAdAdapter3 adapter;
    private RelativeLayout newUserActivityView;

    /**
     * Asks the ad source chosen by provider_code and ad_type for one ad. The result is handed to
     * the adapter at positionInList when the callback fires. Combinations that match no branch
     * request nothing. The advert, its provider code and its ad type must be non-null, because
     * equals is called on them.
     */
    public void requestAdvert(int positionInList, AdvertEntity advert) {
        if (advert.getProvider_code().equals("toutiao")) {
            if (advert.getAd_type().equals("sdk")) {
                ats.EA().a(mContext, advert.getAd_posid(), advert.getAd_pic_mode(), new asz.h<atz>() {
                    @Override
                    public void onADReqSuccess(atz ad) {
                        // A pic mode of 0 leaves the ad's own mode unchanged. Any other value
                        // overrides it.
                        if (advert.getAd_pic_mode() != 0) {
                            ad.dx(advert.getAd_pic_mode());
                        }
                        // The app id is copied only when it is non-empty, so an empty value in the
                        // config never replaces the ad's own id.
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ad.setAppId(advert.getAd_appid());
                        }
                        adapter.setAdvert(positionInList, ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                    }
                });
            } else if (advert.getAd_type().equals("api")) {
                ats.EE().a(mContext, advert.getAd_appid(), advert.getAd_posid(), 690, 388, new asz.g<aty>() {
                    @Override
                    public void onADReqSuccess(aty ad) {
                        if (advert.getAd_pic_mode() != 0) {
                            ad.dx(advert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ad.setAppId(advert.getAd_appid());
                        }
                        adapter.setAdvert(positionInList, ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("gdt")) {
            if (advert.getAd_type().equals("sdk")) {
                ats.EB().a(mContext, advert.getAd_appid(), advert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(atw ad) {
                        // This callback guards against a null ad. The toutiao callbacks above do
                        // not.
                        if (ad != null) {
                            if (advert.getAd_pic_mode() != 0) {
                                ad.dx(advert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.setAdvert(positionInList, ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            } else if (advert.getAd_type().equals("api")) {
                ats.EF().a(mContext, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(atv ad) {
                        if (ad != null) {
                            if (advert.getAd_pic_mode() != 0) {
                                ad.dx(advert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.setAdvert(positionInList, ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("baidu")) {
            if (advert.getAd_type().equals("sdk")) {
                // The first report is sent before the request and carries no event. The callbacks
                // then send a second report marked adpull_req_success or adpull_req_failed, so
                // every pull yields exactly two reports.
                AdvPullReport pull1 = new AdvPullReport();
                pull1.setPullNum(1);
                pull1.setAdvpositionid(advert.getAd_posid());
                pull1.setImporttype("native_video_detail_mini_render");
                pull1.setAd_type_name("bd_sdk");
                pull1.setAdname("百度sdk");
                pull1.setAds_name("百度");
                pull1.setScene("");
                // Baidu sdk reports use the BD_ZXR click count, while baidu_ai reports below use
                // BD_MB.
                pull1.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(pull1);
                ats.EG().a(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att ad) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_sdk");
                                pull2.setAdname("百度sdk");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_success");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(pull2);
                                if (advert.getAd_pic_mode() != 0) {
                                    ad.dx(advert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.setAdvert(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_sdk");
                                pull2.setAdname("百度sdk");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_failed");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(pull2);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });

            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("baidu_ai")) {
            if (advert.getAd_type().equals("sdk")) {
                AdvPullReport pull1 = new AdvPullReport();
                pull1.setPullNum(1);
                pull1.setAdvpositionid(advert.getAd_posid());
                pull1.setImporttype("native_video_detail_mini_render");
                pull1.setAd_type_name("bd_ai");
                pull1.setAdname("百度ai");
                pull1.setAds_name("百度");
                pull1.setScene("");
                pull1.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(pull1);
                ats.EG().c(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att ad) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_ai");
                                pull2.setAdname("百度ai");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_success");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(pull2);
                                // Unlike the other sources, baidu_ai ads never get a pic mode
                                // override, only the app id.
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.setAdvert(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_ai");
                                pull2.setAdname("百度ai");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_failed");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(pull2);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });

            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("zy")) {
            if (advert.getAd_type().equals("sdk")) {
            } else if (advert.getAd_type().equals("api")) {
                // The open id comes from the stored "username" preference and defaults to an empty
                // string when none is saved.
                String openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
                String mac = DeviceUtils.getDeviceId(MyApplication.getAppContext());
                ats.Ey().b(
                        advert.getAd_appid(), advert.getAd_posid(), openId, mac,
                        new asz.k() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // The callback delivers an Object, so the cast fails with a
                                // ClassCastException if this source returns another type.
                                renderAd((aub) ad);
                            }

                            public void renderAd(aub ad) {
                                if (advert.getAd_pic_mode() != 0) {
                                    ad.dx(advert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.setAdvert(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        }
                );
            }
        } else if (advert.getProvider_code().equals("in_zy")) {
            if (advert.getAd_type().equals("sdk")) {
            } else if (advert.getAd_type().equals("api")) {
                String openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
                String androidId = DeviceUtils.getDeviceId(MyApplication.getAppContext());
                ats.Ez().a(
                        advert.getAd_appid(), advert.getAd_posid(), openId,
                        androidId,
                        new asz.k() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // Same cast rule as the zy branch, but with the atx type.
                                renderAd((atx) ad);
                            }

                            public void renderAd(atx ad) {
                                if (advert.getAd_pic_mode() != 0) {
                                    ad.dx(advert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.setAdvert(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        }
                );
            }
        }
    }

    private void requestCommentList(String source, int sourceid) {
        VideoCommentListRequestEntity req = new VideoCommentListRequestEntity(source, sourceid);
        req.setOpenid(CommonUtils.getLoginName());
        req.setPage(page);
        // Each request asks for 15 comments of the current page. The page number is taken from the
        // field when the request is built.
        req.setPagesize(15);
        Gson gson = new Gson();
        String jsonData = gson.toJson(req);
        Logger.infoWithTag("V2NativeVideoActivity", "请求评论列表 url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL + "?jsondata=" + jsonData);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        params.addBodyParameter("jsondata", jsonData);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The same Gson instance that serialized the request parses the reply. A null
                // entity means the body could not be mapped.
                NativeVideoCommentListResponseEntity entity = gson.fromJson(data, NativeVideoCommentListResponseEntity.class);
                if (null != entity) {
                    if (entity.getRet().equals("ok")) {
                        if (entity.getComments() != null && entity.getComments().size() > 0) {
                            int size = entity.getComments().size();
                            // Keeps the pid of the last comment in this page, which is the newest
                            // bottom of the list.
                            lastCommentPid = entity.getComments().get(size - 1).getPid();
                            appendComments(entity.getComments());
                        } else {
                            // An empty page adds the type 0 and 1 placeholders at most once, and
                            // only if no earlier page has returned comments. An empty later page
                            // adds nothing.
                            if (!commentListLoaded && !emptyPlaceholderAdded) {
                                emptyPlaceholderAdded = true;
                                itemList.add(new V2NativeAdapterEntity(0));
                                itemList.add(new V2NativeAdapterEntity(1));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else if (entity.getRet().equals("fail")) {
                        // On a "fail" reply, a type-1 item is added only while no comments have
                        // been loaded.
                        if (!commentListLoaded) {
                            itemList.add(new V2NativeAdapterEntity(1));
                        }
                        DeviceUtils2.showToast("获取评论列表失败:" + entity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " + entity.getRtn_msg());
                    }
                } else {
                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }
                // Runs after any parsed or unparsed body, including ret values other than "ok" and
                // "fail", so the loading view and the pull state are always cleared once a
                // response body arrives.
                loadingView.setVisibility(View.GONE);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Throwable e, boolean b) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Appends one page of comments to itemList; the caller must pass a non-empty list, because the
     * first element is read without a check. Every call, on any page, ends with one type-3 item
     * after that page's comments.
     */
    private void appendComments(List<NativeVideoCommentListResponseEntity.CommentsBean> data) {
        commentListLoaded = true;
        // Only the first page gets a leading header: type 0 when its first comment is grade 0,
        // type 2 when it is grade 1, and none for any other grade.
        if (page == 1) {
            NativeVideoCommentListResponseEntity.CommentsBean firstComment = data.get(0);
            if (firstComment.getGrade() == 0) {
                itemList.add(new V2NativeAdapterEntity(0));
            } else if (firstComment.getGrade() == 1) {
                itemList.add(new V2NativeAdapterEntity(2));
            }
        }

        itemList.addAll(data);

        NativeVideoCommentListResponseEntity.CommentsBean reDefault = new NativeVideoCommentListResponseEntity.CommentsBean();
        // Finds the first grade-0 comment of this page. If there is none, reDefault stays a new
        // bean that was never added to itemList.
        for (int i = 0; i < data.size(); i++) {
            NativeVideoCommentListResponseEntity.CommentsBean comment = data.get(i);
            if (comment.getGrade() == 0) {
                reDefault = comment;
                break;
            }
        }
        // indexOf searches the whole itemList and returns the first match, not a position within
        // this page.
        int reDefaultIndex = itemList.indexOf(reDefault);
        if (reDefaultIndex > 0) {
            //首条为grade 1时，在第一条grade 0评论前插入分隔项
            if (data.get(0).getGrade() == 1) {
                itemList.add(reDefaultIndex, new V2NativeAdapterEntity(0));
                itemList.add(reDefaultIndex, new V2NativeAdapterEntity(6));
            }
        }
        itemList.add(new V2NativeAdapterEntity(3));
    }

    private boolean pendingAwardRefresh;

    /**
     * Sticky events stay queued for later subscribers. Removing it on receipt means it is handled
     * once. It only sets a flag for later and does no work here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(VideoNativeRewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        pendingAwardRefresh = true;
    }

    @Subscribe
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose eventNewUserActivityViewClose) {
        // Close events from any other source hide this activity's new-user view and mark it as
        // needing to be shown again. Events tagged native_mini_video_detail are ignored here.
        // Because the constant comes first, a null source does not throw.
        if (!"native_mini_video_detail".equals(eventNewUserActivityViewClose.getFrom())) {
            MyApplication.setNewUserActivityViewNeedShow(1);
            newUserActivityView.setVisibility(View.GONE);
        }
    }

}
