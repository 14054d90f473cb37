package com.dorrilor.zgtt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bytedance.bdtracker.auf;
import com.google.gson.Gson;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.VideoH5RewardVideoEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.VideoCommentListRequestEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Shows a video's comment list in a RecyclerView mixed with ad items. dataList holds objects of
 * several kinds: comment beans, V2NativeAdapterEntity marker rows and ad objects that replace a
 * row by its position.
 */
public class H2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private RecyclerView recyclerView;
    private VideoAdAdapter2 adapter;
    private List<Object> dataList;

    private SpringView springView;

    /**
     * Set once any non-empty comment page arrives; it stops the empty and failure placeholder rows
     * from being added after real comments.
     */
    private boolean hasCommentsLoaded;
    private boolean emptyPlaceholderAdded;
    /**
     * pid of the last comment on the most recent non-empty page.
     */
    private int lastCommentPid;

    private int page;
    private boolean isVideoPaused;

    private WebLoadingView loadingView;

    /**
     * Limits the click-count ad removal to a single row for this activity.
     */
    private boolean adRemoved;

    /**
     * Fallback adverts for scene ids 9 and 8, used when template ads come back short or fail.
     */
    private AdvertEntity advertScene9;
    private AdvertEntity advertScene8;

    // ========== 模板广点通

    public void loadTemplateAds2(Map<String, List<AdvertEntity>> item2) {
        // Each key is passed to the template SDK as the position id, and the request count is the
        // size of its list. Every list must be non-empty, because get(0) supplies the app id and
        // the scene id.
        for (final Map.Entry<String, List<AdvertEntity>> entry : item2.entrySet()) {
            ats.EB().a(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {

                        @Override
                        public void onADReqSuccess(List<auf> list) {
                            // Fewer ads than slots: fill the first slots in order, then request
                            // the rest through the scene fallback. For example, 2 ads for 5 slots
                            // fill slots 0 and 1 and re-request slots 2 to 4.
                            if (list.size() < entry.getValue().size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry.getValue().get(i);
                                    auf gdtExpressAd = list.get(i);
                                    adapter.updateItem(advert.getPosition(), gdtExpressAd);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> entityList = new ArrayList<>();
                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    entityList.add(entry.getValue().get(i)); // 取的不够, 剩余的重新加载
                                }
                                map.put(entry.getKey(), entityList);
                                if (entityList.size() > 0) {
                                    // The scene id must be numeric, or parseInt throws. Scenes
                                    // other than 9 and 8 leave the remaining slots unfilled.
                                    if (Integer.parseInt(entityList.get(0).getSceneid()) == 9) {
                                        if (advertScene9 != null) {
                                            renderAdverts(map, advertScene9);
                                        }
                                    } else if (Integer.parseInt(entityList.get(0).getSceneid()) == 8) {
                                        if (advertScene8 != null) {
                                            renderAdverts(map, advertScene8);
                                        }
                                    }
                                }
                            } else {
                                // Enough ads arrived: only as many as there are slots are used,
                                // and any extra ones are ignored.
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advert = entry.getValue().get(i);
                                    auf gdtExpressAd = list.get(i);
                                    adapter.updateItem(advert.getPosition(), gdtExpressAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            // Falls back for the whole map this method received, not only this
                            // entry.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(item2, advertScene9);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(item2, advertScene8);
                                }
                            }
                        }

                        @Override
                        public void onADShow(List<auf> gdtExpressAds) {

                        }

                        @Override
                        public void onADClick(List<auf> gdtExpressAds) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            // The click count is app-wide and is kept in MyApplication, so it
                            // carries over between screens.
                            int adCount = MyApplication.getAdClickCountGDT_MB() + 1;
                            MyApplication.setAdClickCountGDT_MB(adCount);
                            if (!adRemoved) {
                                if (adCount > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                        // Removes only the first template ad found in the visible
                                        // range. The loop breaks right after the removal because
                                        // later indexes shift down by one.
                                        for (int i=firstVisibleItemPosition; i<lastVisibleItemPosition;i++) {
                                            if (dataList.get(i) instanceof auf) {
                                                // The list must change before notifyItemRemoved so
                                                // the adapter's count matches its data.
                                                dataList.remove(i);
                                                if (adapter != null) {
                                                    adapter.notifyItemRemoved(i);
                                                }
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Picks the SDK or API from provider_code and ad_type, then puts the loaded ad into the row at
     * position. Unmatched combinations and failed requests leave the row as it was, and failures
     * are only logged.
     */
    public void renderAdvertByProvider(final int position, final AdvertEntity renderAdvert) {
        if (renderAdvert.getProvider_code().equals("toutiao")) {
            if (renderAdvert.getAd_type().equals("sdk")) { // 头条sdk
                ats.EA().a(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(), new asz.h<atz>() {

                    @Override
                    public void onADReqSuccess(atz ttFeedAd) {
                        // A pic mode of 0 keeps the ad's own display mode, and an empty app id
                        // keeps the ad's own app id. The same rule applies in every branch below.
                        if (renderAdvert.getAd_pic_mode() != 0) {
                            ttFeedAd.dx(renderAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            ttFeedAd.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.updateItem(position, ttFeedAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
            } else if (renderAdvert.getAd_type().equals("api")) { // 头条api
                ats.EE().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), 690, 388, new asz.g<aty>() {

                    @Override
                    public void onADReqSuccess(aty adItem) {
                        if (renderAdvert.getAd_pic_mode() != 0) {
                            adItem.dx(renderAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            adItem.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.updateItem(position, adItem);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
            }
        } else if (renderAdvert.getProvider_code().equals("gdt")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                ats.EB().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(atw gdtAdItem) {
                        // Unlike the toutiao and baidu callbacks, the gdt callbacks can be handed
                        // a null ad, so it is checked before use.
                        if (gdtAdItem != null) {
                            if (renderAdvert.getAd_pic_mode() != 0) {
                                gdtAdItem.dx(renderAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                gdtAdItem.setAppId(renderAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, gdtAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String s) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    }
                });
            } else if (renderAdvert.getAd_type().equals("api")) {
                ats.EF().a(mContext, renderAdvert.getAd_bundleld(),
                        renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new asz.c<atv>() {

                            @Override
                            public void onADReqSuccess(atv nativeAdItem) {
                                if (nativeAdItem != null) {
                                    if (renderAdvert.getAd_pic_mode() != 0) {
                                        nativeAdItem.dx(renderAdvert.getAd_pic_mode());
                                    }

                                    if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                        nativeAdItem.setAppId(renderAdvert.getAd_appid());
                                    }

                                    adapter.updateItem(position, nativeAdItem);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                });
            }
        } else if (renderAdvert.getProvider_code().equals("baidu")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                ats.EG().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {

                    @Override
                    public void onADReqSuccess(att brandAdItem) {
                        if (renderAdvert.getAd_pic_mode() != 0) {
                            brandAdItem.dx(renderAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            brandAdItem.setAppId(renderAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String s) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    }
                });
            } else if (renderAdvert.getAd_type().equals("api")) {

            }
        } else if (renderAdvert.getProvider_code().equals("baidu_ai")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                ats.EG().c(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {

                    // This branch applies no pic mode; only the app id is copied.
                    @Override
                    public void onADReqSuccess(att brandAdItem) {
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            brandAdItem.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String s) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    }
                });
            }
        } else if (renderAdvert.getProvider_code().equals("zy")) {
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                ats.Ey().b(renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // The callback hands back an untyped ad, so the cast to aub must
                                // match what Ey() delivers.
                                renderZyAd((aub) ad);
                            }

                            public void renderZyAd(aub zyAd) {
                                if (renderAdvert.getAd_pic_mode() != 0) {
                                    zyAd.dx(renderAdvert.getAd_pic_mode());
                                }

                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    zyAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, zyAd);
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        } else if (renderAdvert.getProvider_code().equals("in_zy")) {
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                ats.Ez().a(renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // Same as above, except Ez() must deliver an atx.
                                renderInZyAd((atx) ad);
                            }

                            public void renderInZyAd(atx adInteraction) {
                                if (renderAdvert.getAd_pic_mode() != 0) {
                                    adInteraction.dx(renderAdvert.getAd_pic_mode());
                                }

                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    adInteraction.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, adInteraction);
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        }
    }

    /**
     * 请求评论列表
     */
    private void loadCommentList(String vid, int gainType) {
        // Requests one page of comments: 15 comments per page, with the page number taken from the
        // page field at call time.
        VideoCommentListRequestEntity requestEntity = new VideoCommentListRequestEntity(vid, gainType);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setPage(this.page);
        requestEntity.setPagesize(15);

        Gson gson = new Gson();
        String jsondata = gson.toJson(requestEntity);
        Logger.infoWithTag("V2NativeVideoActivity", "请求评论列表 url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL + "?jsondata=" + jsondata);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The callback reuses the Gson instance from the request for parsing.
                NativeVideoCommentListResponseEntity commentListResponseEntity = gson.fromJson(result, NativeVideoCommentListResponseEntity.class);
                if (commentListResponseEntity != null) {
                    // A null ret would throw here. Values other than "ok" and "fail" only reach
                    // the hiding of the loading view below.
                    if (commentListResponseEntity.getRet().equals("ok")) {
                        int noColdCount;
                        if (commentListResponseEntity.getComments() != null && commentListResponseEntity.getComments().size() > 0) {
                            // Index of the last comment on this page; its pid is kept in
                            // lastCommentPid.
                            noColdCount = commentListResponseEntity.getComments().size() - 1;
                            lastCommentPid = commentListResponseEntity.getComments().get(noColdCount).getPid();
                            addCommentItems(commentListResponseEntity.getComments());
                        } else {
                            // An empty first response adds marker rows 0 and 1 only once, however
                            // many empty pages follow.
                            if (!hasCommentsLoaded && !emptyPlaceholderAdded) {
                                emptyPlaceholderAdded = true;
                                dataList.add(new V2NativeAdapterEntity(0));
                                dataList.add(new V2NativeAdapterEntity(1));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else if (commentListResponseEntity.getRet().equals("fail")) {
                        // Marker row 1 is added only while no comments have been shown.
                        if (!hasCommentsLoaded) {
                            dataList.add(new V2NativeAdapterEntity(1));
                        }
                        DeviceUtils2.showToast("获取评论列表失败:" + commentListResponseEntity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " + commentListResponseEntity.getRtn_msg());
                    }
                } else {
                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }

                // Runs for every parsed or unparsed response, but not when the request itself
                // fails in onFailed.
                loadingView.setVisibility(View.GONE);
                springView.Bz();
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The list must be non-empty, because get(0) reads the first comment. Appends one page of
     * comments, its group rows and a closing marker row 3.
     */
    private void addCommentItems(List<NativeVideoCommentListResponseEntity.CommentsBean> commentsBeanList) {
        hasCommentsLoaded = true;
        // On page 1 the header row depends on the first comment: grade 0 adds marker 0, grade 1
        // adds marker 2, and other grades add none.
        if (page == 1) {
            NativeVideoCommentListResponseEntity.CommentsBean firstCommentBean = commentsBeanList.get(0);
            if (firstCommentBean.getGrade() == 0) {
                dataList.add(new V2NativeAdapterEntity(0));
            } else if (firstCommentBean.getGrade() == 1) {
                dataList.add(new V2NativeAdapterEntity(2));
            }
        }
        dataList.addAll(commentsBeanList);

        // 查找第一条 grade 为 0 的评论
        NativeVideoCommentListResponseEntity.CommentsBean noColdCommentBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        for (int i = 0; i < commentsBeanList.size(); i++) {
            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = commentsBeanList.get(i);
            if (commentsBean.getGrade() == 0) {
                noColdCommentBean = commentsBean;
                break;
            }
        }

        // 首条评论 grade 为 1 时, 在第一条 grade 为 0 的评论前插入分组条目
        int noColdCommentIndex = dataList.indexOf(noColdCommentBean);
        // The search covers the whole dataList, so this also applies to later pages whose first
        // comment has grade 1. An index of 0 or less inserts nothing.
        if (noColdCommentIndex > 0) {
            if (commentsBeanList.get(0).getGrade() == 1) {
                // Both rows go in at the same index, so 6 ends up before 0. For example, [2,
                // c1(g1), c2(g0)] becomes [2, c1, 6, 0, c2].
                dataList.add(noColdCommentIndex, new V2NativeAdapterEntity(0));
                dataList.add(noColdCommentIndex, new V2NativeAdapterEntity(6));
            }
        }

        // Marker row 3 is appended after every page, including pages after the first.
        dataList.add(new V2NativeAdapterEntity(3));
    }

    /**
     * Because the event is sticky, one posted before this subscriber registered is still
     * delivered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(VideoH5RewardVideoEvent event) {
        EventBus.getDefault().an(event);
        isVideoPaused = true;
    }
}
