package com.dorrilor.zgtt.activity.fragment.view.impl;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.agf;
import com.bytedance.bdtracker.aha;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.amk;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.KSEnterBean;
import com.dorrilor.zgtt.entity.TabBargeEntity;
import com.dorrilor.zgtt.entity.TabRefreashEvent;
import com.dorrilor.zgtt.entity.UserUnlikeReasonEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.ReportUserUnlikeRequest;
import com.dorrilor.zgtt.net.request.UnlikeArtRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.UserUnlikeWorldResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.NewsDelPop;
import com.dorrilor.zgtt.widget.smimer.Shimmer;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class ArticalListFragmentView extends BaseFragment
        implements View.OnClickListener, ahg, SpringView.OnFreshListener {

    /**
     * 刷新的控件
     */
    private SpringView springView;

    /**
     * 列表为空时显示的view
     */
    private LinearLayout emptyLayout;
    private LinearLayout bottomLayout;
    private int pageIndex;
    /**
     * 列表类型
     */
    private String channelId2;
    /**
     * 表示是否正在加载，防止快速滑动到底的时候发起多次的加载
     */
    boolean isLoading;

    private List<AdvertEntity> adverts;
    private List<UserUnlikeWorldResponse.DataBean> unlikeReasons;
    private ArticleListAdapter adapter;
    private ArrayList<Object> mDataset;
    private Context mContext;
    private MainActivity mActivity;
    private aha presenter;
    private NewsDelPop newsDelPop;
    private ImageView firstIcon;
    /**
     * 悬浮框体
     */
    private RelativeLayout messageLayout;
    private ImageView floatImageFifth;
    private ImageView floatImageSecond, floatImageThird, floatImageFourth;
    private ImageView floatImageSixth;

    /**
     * 头条编号
     */
    private String articleId;
    private ZadFeedDataWorker adWorker;
    /**
     * 更新tip
     */
    private TextView tipView;
    /**
     * Index of the list item that is removed after an unlike report finishes.
     */
    private int lastPosition;

    /**
     * 首页悬浮广告
     */
    private BottomMenuResponse.DatasBean.SwiperBarBean homeAd;
    /**
     * When true, taps on the floating icons animate them instead of opening homeAd.
     */
    private boolean adLoaded;

    private Shimmer shimmer;

    private void setAdvertList(List<AdvertEntity> adList) {
        adverts = adList;
        // The number of feed ads requested equals the number of advert entries, so an empty list
        // requests none.
        adWorker.setRequestCount(adList.size(), 280);
        adWorker.requestProviderAd();
    }

    // 快手列表入口
    private void loadKsEntry(final int position, final String id) {
        final String TAG = "kuaishou";
        try {
            // Long.valueOf throws on a non-numeric id. The outer catch swallows it, so no entry is
            // loaded and no pull report is sent.
            KsScene scene = new KsScene.Builder(Long.valueOf(id))
                    .build();
            KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    try {
                        AdvPullReport request2 = new AdvPullReport();
                        request2.setAdvpositionid(id);
                        request2.setPullNum(1);
                        request2.setImporttype("listview_a");
                        request2.setAd_type_name("zhongguan");
                        request2.setAdname("快手小视频入口");
                        request2.setAds_name("快手小视频入口");
                        request2.setScene("");
                        // On failure the SDK message is sent with event "adpull_ad_error". The
                        // success path sends "adpull_req_success" with no message.
                        request2.setEvent("adpull_ad_error");
                        request2.setErrMsg(msg);
                        request2.setNetprovider(DeviceUtils2.getNetProvider(MyApplication.getAppContext()));

                        AdReportApi.uploadAdvPullReport(request2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.errorWithTag(TAG, "onError: ================" + errorCode + msg);
                }

                @Override
                public void onEntryLoad(@Nullable Object ksEntryElement) {
                    handleEntryElement((KsEntryElement) ksEntryElement);
                }

                public void handleEntryElement(@Nullable KsEntryElement ksEntryElement) {
                    try {
                        AdvPullReport request2 = new AdvPullReport();
                        request2.setAdvpositionid(id);
                        request2.setPullNum(1);
                        request2.setImporttype("listview_a");
                        request2.setAd_type_name("zhongguan");
                        request2.setAdname("快手小视频入口");
                        request2.setAds_name("快手小视频入口");
                        request2.setScene("");
                        request2.setEvent("adpull_req_success");
                        request2.setNetprovider(DeviceUtils2.getNetProvider(MyApplication.getAppContext()));

                        AdReportApi.uploadAdvPullReport(request2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 更新列表
                    KSEnterBean ksEnterBean = new KSEnterBean();
                    ksEnterBean.setEntryElemet(ksEntryElement);
                    ksEnterBean.setId(id);
                    ksEnterBean.setPosition(position);
                    // The loaded entry replaces whatever item sits at the position given when
                    // loading started.
                    adapter.replaceItemAt(position, ksEnterBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ai(boolean newItem) {
        // isLoading is cleared whether or not new items arrived.
        isLoading = false;
    }

    @Override
    public void wU() {
        // This ends both the refresh and the load-more animation, since either one can be running.
        // Then the list is shown, or the empty layout if no items arrived.
        springView.onFinishFreshAndLoad();
        if (shimmer != null) {
            if (shimmer.isAnimating()) {
                shimmer.cancel();
            }
        }
        if (mDataset.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            springView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // bottomLayout is hidden in both branches.
            bottomLayout.setVisibility(View.GONE);
            springView.setVisibility(View.VISIBLE);
        }
        // Clearing isLoading lets the next scroll to the bottom start another load.
        isLoading = false;
    }


    @Override
    public void onRefresh() {
        // pageIndex is advanced before the network check, so every attempt moves to a new page
        // number even when no request is sent. Refresh and load-more share this counter.
        pageIndex++;
        if (NetworkUtils2.isNetworkConnected()) {
            EventBus.getDefault().post(new TabRefreashEvent(0));
            EventBus.getDefault().post(new TabBargeEntity(0));
            Logger.error("___onrefresh_pageIndex:" + pageIndex);
            // A pull-down refresh asks the presenter for direction "up", and load-more asks for
            // "down".
            presenter.a(false, true, "up", pageIndex + "",
                    channelId2, 0);
            MobclickAgent.onEvent(mContext, "art_down_refresh");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadmore() {
        loadMore();
    }


    private void loadMore() {
        // The badge event is posted before the network check, so it fires even when load-more
        // sends no request.
        EventBus.getDefault().post(new TabBargeEntity(8));
        pageIndex++;
        if (NetworkUtils2.isNetworkConnected()) {
            Logger.error("__onload_pageIndex:" + pageIndex);
            presenter.a(false, false, "down", pageIndex + "",
                    channelId2, 0);
            MobclickAgent.onEvent(mContext, "art_up_refresh");
        }
    }

    /**
     * 显示不喜欢原因弹窗
     *
     * @param anchorView
     */
    private void showUnlikePopup(View anchorView, final List<UserUnlikeWorldResponse.DataBean> datas,
                                 final int pos) {
        int height = anchorView.getHeight();
        final int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // The space under the anchor is measured from its top edge: screen height minus 50px minus
        // its window y. If that is under 80dp the popup opens above the anchor. For example, on a
        // 1920px screen with the anchor at y 1800, 1920 - 50 - 1800 = 70px, which is below 80dp at
        // any density of 1 or more, so Gravity.TOP is used.
        if (DeviceUtils2.getScreenHeight(MyApplication.getAppContext()) - 50 - location[1]
                < DeviceUtils2.dip2px(80)) {
            newsDelPop.offset(-20, 0);
            newsDelPop.anchorView(anchorView).gravity(Gravity.TOP).setBackReason(datas, true, pos, 1).show();
        } else {
            newsDelPop.offset(-20, 0);
            newsDelPop.anchorView(anchorView).gravity(Gravity.BOTTOM).setBackReason(datas,
                    false, pos, 1).show();
        }
        newsDelPop.setClickListener(new NewsDelPop.onClickListener() {

            @Override
            public void onClick(int pos) {
                newsDelPop.dismiss();
            }

            @Override
            public void onUnlike(int pos) {
                newsDelPop.dismiss();
                // unlikeReasons is replaced by each successful keyword fetch, so pos is checked
                // against the current list before it is reported or read.
                if (unlikeReasons.size() > pos) {
                    //上传不喜欢
                    reportUnlike(pos);
                    //打开爆料
                    UserUnlikeWorldResponse.DataBean dataBean = unlikeReasons.get(pos);
                    // Type id "99" reports the article and also opens the report screen, after the
                    // unlike has already been uploaded.
                    if (dataBean != null && dataBean.getType_id().equals("99")) {
                        ActivityNavigator.getInstance().openJuBaoActivity(
                                getActivity(), articleId, "", "artlist");
                    }
                }
            }
        });
    }

    /**
     * 不喜欢上报请求
     */
    private void reportUnlike(int pos) {
        // An empty openid is sent when no username is stored.
        String openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        ReportUserUnlikeRequest unlike = new ReportUserUnlikeRequest();
        unlike.setArticleid(articleId);
        unlike.setOpenid(openid);
        unlike.setTypeid(unlikeReasons.get(pos).getType_id());
        unlike.setTypename(unlikeReasons.get(pos).getType_name());
        BaseRequestEntity request = new BaseRequestEntity();
        request.setVersion(DeviceUtils2.getVersionName());
        request.setPars(unlike);
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        // jdata is URL-encoded twice before it is posted, unlike the shield-keyword request, which
        // sends the raw JSON. The logged URL shows the unencoded JSON, not what is actually sent.
        String encryData = CommonUtils.urlEncode(CommonUtils.urlEncode(jsonData));
        Logger.debugWithTag("ArticalListContent", "不喜欢上报 URL= " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=ARTICLE_SHIELD&jdata=" + jsonData);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "APP_SIGN_PLACEHOLDER");
        params.addBodyParameter("optversion", "1.0");
        params.addBodyParameter("opttype", "ARTICLE_SHIELD");
        params.addBodyParameter("jdata", encryData);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("ArticalListContent", "不喜欢上报 result = " + result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debugWithTag("ArticalListContent", "不喜欢上报失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
                // onFinished runs after either onSuccess or onFailed, so the item at lastPosition
                // is removed from the list even when the report fails. The size check skips
                // removal when lastPosition is no longer a valid index.
                if (mDataset.size() > lastPosition) {
                    mDataset.remove(lastPosition);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 获取屏蔽关键词
     */
    private void fetchShieldKeywords(final View view, final int position, String ser) {
        UnlikeArtRequest unlike = new UnlikeArtRequest(ser);
        BaseRequestEntity request = new BaseRequestEntity();
        request.setVersion(DeviceUtils2.getVersionName());
        request.setPars(unlike);
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        Logger.debugWithTag("ArticalListContent", "获取屏蔽关键词 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=SHIELD_TYPE&jdata=" + jsonData);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "APP_SIGN_PLACEHOLDER");
        // Both timeouts are 1000 ms, so a slow server makes the reason popup fail quickly instead
        // of appearing late.
        params.setReadTimeout(1000);
        params.setConnectTimeout(1000);
        params.addBodyParameter("optversion", "1.0");
        params.addBodyParameter("opttype", "SHIELD_TYPE");
        params.addBodyParameter("jdata", jsonData);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("获取屏蔽词成功 result = " + result);
                UserUnlikeWorldResponse mJson = new Gson().fromJson(result,
                        new agf<UserUnlikeWorldResponse>(){}.getType());
                // The handler receives a message only when ret is "ok" and the reason list is
                // non-empty. Message what=1 carries the anchor view and reasons in obj and the
                // item position in arg1. Any other reply, and any failure, is only logged, so no
                // popup appears.
                if (mJson != null && mJson.getRet().equals("ok") &&
                        mJson.getData() != null && mJson.getData().size() > 0) {
                    Logger.debugWithTag("ArticalListContent", "mJson.getData().size() = " + mJson.getData().size());
                    unlikeReasons = mJson.getData();
                    UserUnlikeReasonEntity entity = new UserUnlikeReasonEntity(view, mJson.getData());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = entity;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debug("获取屏蔽词失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler;

    /**
     * 显示提示
     *
     * @param isShow
     * @param content
     */
    private void showTip(boolean isShow, String content) {
        tipView.setText(content);
        ValueAnimator valueAnimator = null;
        if (isShow) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.view_scale_anim);
            tipView.startAnimation(shakeAnimation);
            // Showing grows the tip from 0 to 35dp in 100 ms. Hiding shrinks it back over 500 ms.
            // The text is set first, so the tip keeps its content while it collapses.
            valueAnimator = ValueAnimator.ofInt(0, DeviceUtils2.dip2px(35));
            valueAnimator.setDuration(100);
        } else {
            valueAnimator = ValueAnimator.ofInt(DeviceUtils2.dip2px(35), 0);
            valueAnimator.setDuration(500);
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // Height is written straight into the layout params on each frame, and
                // requestLayout makes the change take effect.
                tipView.getLayoutParams().height = currentValue;
                tipView.requestLayout();
            }
        });
        valueAnimator.start();

    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        if (action.equals("act_click_qiandao_")) {
            Logger.error("----收到签完到后显示右下角收徒---广播事件---");
        }
    }

    @Override
    public void onClick(View v) {
        amk.u(mContext,
                "act_user_touch_back_");
        switch (v.getId()) {
            case R.id.image_artical_list_f_06://金币暴动
                // Once adLoaded is true, every floating icon only plays its animation. The server
                // link in homeAd is used only before that.
                if (adLoaded) {
                    showViewAnim(floatImageSixth);
                } else {
                    // 看看服务器有没有赋值
                    if (homeAd != null) {
                        // 优先服务器赋值,不能为空才行
                        if (homeAd.getLinkurl() != null && !homeAd.getLinkurl().equals("")) {
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    homeAd.getLinkurl());
                        } else {
                            // 这个里面是查分享语,不能为空才行
                            if (homeAd.getSwiperbarAry() != null && homeAd.getSwiperbarAry().size() > 0) {
                                MobclickAgent.onEvent(mContext, "art_shoutu");
                                AndroidJsUtils androidJsUtils = new AndroidJsUtils(mContext,
                                        (MainActivity) mContext,true);
                                Random random = new Random();
                                // rand_num runs from 1 to the share list size. With three entries
                                // it is 1, 2 or 3. A value of 1 shares entry 0 to the WeChat
                                // timeline. Any other value invites through entry rand_num - 1,
                                // and entry index 2 uses userPic instead of picUrl.
                                int rand_num = random.nextInt(homeAd.getSwiperbarAry().size()) + 1;
                                Logger.error("wxtimeline_rand_num:" + rand_num);

                                if (rand_num != 1) {
                                    // 邀请徒弟
                                    androidJsUtils.shouTuShareToWXAPP(rand_num + "",
                                            homeAd.getSwiperbarAry().get(rand_num - 1).title,
                                            rand_num - 1 == 2 ? homeAd.getSwiperbarAry().get(rand_num - 1).userPic :
                                                    homeAd.getSwiperbarAry().get(rand_num - 1).picUrl);

                                } else {
                                    androidJsUtils.share(homeAd.getSwiperbarAry().get(0).title + "", homeAd.getSwiperbarAry().get(0).shareText,
                                            homeAd.getSwiperbarAry().get(0).userPic, "", "" + homeAd.getSwiperbarAry().get(0).linkUrl
                                            , "weixintmline");
                                }
                            }

                        }
                    }
                }

                break;
            case R.id.message_view:

                if (adLoaded) {
                    showViewAnim(messageLayout);
                } else {
                    // 服务器通知跳转指定界面
                    ActivityNavigator.getInstance().openDoWebView(mActivity,
                            homeAd.getLinkurl());
                    messageLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.image_artical_list_f_01:
                if (adLoaded) {
                    showViewAnim(firstIcon);
                } else {
                    // 服务器通知跳转指定界面
                    if (homeAd != null) {
                        // Unlike the gold-coin icon, an empty link string is still opened here.
                        if (homeAd.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    homeAd.getLinkurl());
                        }
                    }
                }
                break;
            case R.id.image_artical_list_f_05:
                if (adLoaded) {
                    showViewAnim(floatImageFifth);
                } else {
                    // 服务器通知跳转指定界面
                    if (homeAd != null) {
                        if (homeAd.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    homeAd.getLinkurl());
                        }
                    }
                }
                break;

            case R.id.image_artical_list_f_02:
                if (adLoaded) {
                    showViewAnim(floatImageSecond);
                } else {
                    // 服务器通知跳转指定界面
                    if (homeAd != null) {
                        if (homeAd.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    homeAd.getLinkurl());
                        }
                    }
                }
                break;
            case R.id.image_artical_list_f_03:
                if (adLoaded) {
                    showViewAnim(floatImageThird);
                } else {
                    // 服务器通知跳转指定界面
                    if (homeAd != null) {
                        if (homeAd.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    homeAd.getLinkurl());
                        }
                    }
                }
                break;
            case R.id.image_artical_list_f_04:
                if (adLoaded) {
                    showViewAnim(floatImageFourth);
                } else {
                    // 服务器通知跳转指定界面
                    if (homeAd != null) {
                        if (homeAd.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    homeAd.getLinkurl());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
