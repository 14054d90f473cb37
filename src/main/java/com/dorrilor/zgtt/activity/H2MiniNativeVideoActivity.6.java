package com.dorrilor.zgtt.activity;
import android.text.TextUtils;
import android.view.View;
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
import com.bytedance.bdtracker.auh;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.VideoCommentListRequestEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.ToastUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.xutils.http.RequestParams;

/**
 * Video detail screen that shows a paged comment list and fills ad slots in the adapter. Every ad
 * result is placed at the adapter position carried by its AdvertEntity. Results that arrive while
 * the adapter is null are dropped.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private SpringView refreshSpringView;
    private List<Object> adapterItems;
    private int page;

    private WebLoadingView loadingView;
    private VideoAdAdapter adapter;
    private boolean emptyShown;
    private int lastCommentPid;
    private boolean commentsLoaded;
    private AdvertEntity sceneEightAdvert;
    private AdvertEntity sceneNineAdvert;


    /**
     * Sends the request as one "jsondata" body parameter holding the Gson form of the request
     * entity. It reads the page field but never changes it, so the caller owns paging.
     */
    private void loadComments(String contentId, int contentType) {
        VideoCommentListRequestEntity videoCommentListRequestEntity = new VideoCommentListRequestEntity(contentId,
                contentType);
        videoCommentListRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoCommentListRequestEntity.setPage(page);
        // Fixed at 15 comments per page.
        videoCommentListRequestEntity.setPagesize(15);
        Gson gson = new Gson();
        String jsondata = gson.toJson(videoCommentListRequestEntity);
        Logger.infoWithTag("V2NativeVideoActivity",
                "请求评论列表 url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL
                        + "?jsondata=" + jsondata);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        requestParams.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                NativeVideoCommentListResponseEntity nativeVideoCommentListResponseEntity = gson.fromJson(result,
                        NativeVideoCommentListResponseEntity.class);
                if (nativeVideoCommentListResponseEntity != null) {
                    // Only "ok" and "fail" are handled. Any other ret value skips both branches,
                    // but the loading view below is still hidden.
                    if (nativeVideoCommentListResponseEntity.getRet().equals("ok")) {
                        if (nativeVideoCommentListResponseEntity.getComments() != null &&
                                nativeVideoCommentListResponseEntity.getComments().size() > 0) {
                            // Keeps the pid of the last comment in the batch. For a page whose
                            // pids run 30 down to 16, this stores 16.
                            lastCommentPid = nativeVideoCommentListResponseEntity.getComments().get(nativeVideoCommentListResponseEntity.getComments().size() - 1).getPid();
                            appendComments(nativeVideoCommentListResponseEntity.getComments());
                        } else if (!commentsLoaded && !emptyShown) {
                            // Setting the flag before adding means a later empty page cannot add
                            // the two placeholder entries (types 0 and 1) a second time.
                            emptyShown = true;
                            adapterItems.add(new V2NativeAdapterEntity(0));
                            adapterItems.add(new V2NativeAdapterEntity(1));
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (nativeVideoCommentListResponseEntity.getRet().equals("fail")) {
                        // A type 1 entry is added only while no comments have been loaded yet.
                        if (!commentsLoaded) {
                            adapterItems.add(new V2NativeAdapterEntity(1));
                        }
                        ToastUtils.showToast("获取评论列表失败:" + nativeVideoCommentListResponseEntity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " +
                                nativeVideoCommentListResponseEntity.getRtn_msg());
                    }
                } else {
                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    ToastUtils.showToast("获取评论列表失败:");
                }
                // Runs after every reply that reaches onSuccess, including "fail" and an unparsed
                // body. onFailed below only logs and leaves the loading view and refresh state as
                // they are.
                loadingView.setVisibility(View.GONE);
                refreshSpringView.Bz();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }

        });

    }

    /**
     * Each map entry is keyed by ad position id and lists the slots to fill for it. One batch
     * request per entry asks for as many ads as there are slots, using the first slot's appid.
     * Each list must be non-empty because get(0) is read. Each sceneid must parse as an int, or
     * Integer.parseInt throws NumberFormatException.
     */
    public void pullAdverts(final Map<String, List<AdvertEntity>> data) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = data.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            // Requests full width with automatic height for every entry.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

            //点击一次广告拉取上报
            AdvPullReport advPullReport = new AdvPullReport();
            // This first report has no event set and marks the start of the pull. The success and
            // failure callbacks send the same fields plus an event name.
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry
                    .getKey(), entry.getValue().size(), new asz.k<List<auh>>() {
                @Override
                public void onADReqSuccess(List<auh> ad) {
                    //成功上报
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // Fewer ads than slots: ads fill the first slots in order, and the slots left
                    // over go to a fallback. With 5 slots and 3 ads, slots 0 to 2 get ads and
                    // slots 3 and 4 are collected below.
                    if (ad.size() < entry.getValue().size()) {
                        for (int adIndex = 0; adIndex < ad.size(); adIndex++) {
                            final AdvertEntity advertEntity = entry.getValue().get(adIndex);
                            auh advWidget = ad.get(adIndex);
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), advWidget);
                            }
                        }

                        // the slots left without an ad go to the scene's fallback advert
                        Map<String, List<AdvertEntity>> list = new HashMap<>();
                        List<AdvertEntity> listbbb = new ArrayList<>();
                        // Starts at ad.size(), so only the slots that got no ad are copied, under
                        // the same position id key.
                        for (int j = ad.size(); j < entry.getValue().size(); j++) {
                            listbbb.add(entry.getValue().get(j));
                        }
                        list.put(entry.getKey(), listbbb);

                        if (listbbb.size() > 0) {
                            // The fallback is chosen by the sceneid of the first leftover slot
                            // only. Scene 9 uses sceneNineAdvert and scene 8 uses
                            // sceneEightAdvert. Any other scene, or a null fallback advert, leaves
                            // those slots unfilled.
                            if (Integer.parseInt(listbbb.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(list, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(listbbb.get(0).getSceneid()) == 8
                                    && sceneEightAdvert != null) {
                                requestRenderAds(list, sceneEightAdvert);
                            }
                        }

                    } else {

                        // Loops over the slots, not the ads. With 3 slots and 5 ads, ads 3 and 4
                        // are not used.
                        for (int adIndex = 0; adIndex < entry.getValue().size(); adIndex++) {
                            final AdvertEntity advertEntity = entry.getValue().get(adIndex);
                            auh advWidget = ad.get(adIndex);
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), advWidget);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    //失败上报
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(msg);
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // The scene is read from this entry's first slot, but the whole data map, with
                    // every entry, is passed on to the fallback.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(data, sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8
                            && sceneEightAdvert != null) {
                        requestRenderAds(data, sceneEightAdvert);
                    }
                }
            });
        }
    }

    /**
     * Picks the request path by provider code and then by ad type "sdk" or "api". Both are matched
     * by exact, case-sensitive equals. Any combination not listed does nothing, and so do the
     * branches whose bodies are empty. Every success path places its result at position. A
     * non-zero pic mode is passed to dx, and a non-empty appid is copied onto the result before it
     * is placed.
     */
    public void renderAdvert(final int position, final AdvertEntity advertEntity) {
        if (advertEntity.getProvider_code().equals("toutiao")) {
            //头条
            if (advertEntity.getAd_type().equals("sdk")) {
                //头条sdk
                ats.EA().a(mContext, advertEntity.getAd_posid(),
                        advertEntity.getAd_pic_mode(), new asz.h<atz>() {
                            @Override
                            public void onADReqSuccess(atz ttNativeAd) {
                                // A pic mode of 0 leaves the result's own setting in place.
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    ttNativeAd.dx(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    ttNativeAd.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, ttNativeAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                //请求头条sdk  失败
                            }
                        });
            } else if (advertEntity.getAd_type().equals("api")) {
                //头条api
                ats.EE().a(mContext,
                        advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), 690, 388,
                        new asz.g<aty>() {
                            @Override
                            public void onADReqSuccess(aty imageAd) {
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    imageAd.dx(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    imageAd.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, imageAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.infoWithTag("XZTest", "onADReqFailed: " +
                                        "请求头条api失败 errMsg = " + errMsg);
                                //请求头条api  失败
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("gdt")) {
            //广点通
            if (advertEntity.getAd_type().equals("sdk")) {
                //广点通sdk
                ats.EB().a(mContext, advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), new asz.d<atw>() {
                            @Override
                            public void onADReqSuccess(atw gdtVideoAd) {
                                // A null result is ignored, so the slot keeps whatever it held
                                // before.
                                if (gdtVideoAd != null) {
                                    if (advertEntity.getAd_pic_mode() != 0) {
                                        gdtVideoAd.dx(advertEntity.getAd_pic_mode());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (adapter != null) {
                                        adapter.setItem(position, gdtVideoAd);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                                //请求广点通sdk  失败
                            }
                        });
            } else if (advertEntity.getAd_type().equals("api")) {
                //广点通api
                ats.EF().a(mContext, advertEntity.getAd_bundleld(), advertEntity.getAd_appid
                                (),
                        advertEntity.getAd_posid(), new asz.c<atv>() {
                            @Override
                            public void onADReqSuccess(atv nativeAdItem) {
                                // A null result is ignored, so the slot keeps whatever it held
                                // before.
                                if (nativeAdItem != null) {
                                    if (advertEntity.getAd_pic_mode() != 0) {
                                        nativeAdItem.dx(advertEntity.getAd_pic_mode());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        nativeAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (adapter != null) {
                                        adapter.setItem(position, nativeAdItem);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                                //              广点通api  失败
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("baidu")) {
            //百度
            if (advertEntity.getAd_type().equals("sdk")) {
                // Sends a pull report before the request, with no event set. The success and
                // failure callbacks repeat it with an event name. Pull number is always 1 because
                // one ad is requested for one slot.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                // This branch counts clicks with getAdClickCountBD_ZXR; the "baidu_ai" branch uses
                // getAdClickCountBD_MB.
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);
                //百度sdk
                ats.EG().a(mContext, advertEntity.getAd_appid(), advertEntity.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                //成功上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                // A non-zero pic mode is applied here before the appid is set.
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    brandAdItem.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, brandAdItem);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                //失败上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            } else if (advertEntity.getAd_type().equals("api")) {
                //百度api   暂无
            }
        } else if (advertEntity.getProvider_code().equals("baidu_ai")) {
            //百度
            if (advertEntity.getAd_type().equals("sdk")) {
                // Same report shape as the "baidu" branch, but with type name "bd_ai", ad name
                // "百度ai" and its own click counter.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                //百度sdk
                ats.EG().c(mContext, advertEntity.getAd_appid(), advertEntity.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz
                                .b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                //成功上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                // Only the appid is applied to this result; the pic mode is not
                                // passed on here.
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    brandAdItem.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, brandAdItem);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                                //失败上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("zy")) {
            //智游
            if (advertEntity.getAd_type().equals("sdk")) {
                //智游sdk
            } else if (advertEntity.getAd_type().equals("api")) {
                //智游api
                ats.Ey().b(advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username",
                                ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object response) {
                                // The callback is untyped, so the response is cast here. A
                                // response of any other type throws ClassCastException.
                                aub zyAd = (aub) response;
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    zyAd.dx(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    zyAd.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, zyAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("in_zy")) {
            //智游feed
            if (advertEntity.getAd_type().equals("sdk")) {
                //智游feed--sdk
            } else if (advertEntity.getAd_type().equals("api")) {
                //智游feed----api
                ats.Ez().a(advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object response) {
                                // The callback is untyped, so the response is cast here. A
                                // response of any other type throws ClassCastException.
                                atx interactionFeed = (atx) response;

                                if (advertEntity.getAd_pic_mode() != 0) {
                                    interactionFeed.dx(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    interactionFeed.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, interactionFeed);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        }
    }


}
