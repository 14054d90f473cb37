/*
 * Hosts a video article page in a WebView and plays its video natively, with comments, collection,
 * sharing, banner ads and a next-video list around it. The article comes from the launching
 * intent's bundle. Its page is loaded with a login cookie and a native_video flag, and links from
 * the page are routed to in-place playback, another activity or a browser. HTTP callbacks and
 * public entry points post Message codes to mHandler, and handleMessage applies them to the views
 * (comment count, collection state, end of loading, banner ads, play time). nextVideoList collects
 * the current and fetched next videos, and viewing seconds since initView are added to today's
 * stored total in finish.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.WebCommentPresenter;
import com.bytedance.bdtracker.WebCommentPresenterImpl;
import com.bytedance.bdtracker.WebCommentView;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.basev2.V2BaseActivity;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.entity.NextVideoData;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.SeekBarProgress;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.CommentOneRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.CommentResponse;
import com.dorrilor.zgtt.net.response.CommentTwoResponse;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.ShareArtVideoResponse;
import com.dorrilor.zgtt.net.response.TuijianResp;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.RecommendManager;
import com.dorrilor.zgtt.proconfig.ArticleReporter;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.AccelerometerManager;
import com.dorrilor.zgtt.utils.StatusBarUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.dialog.CommentDialog;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.statusbars.ImmersionBar;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;
import com.zenreren.xzlib.utils.AppHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Serves as the WebCommentView for commentSender, the scroll listener of its own BaseWebView and
 * the click listener of the share sheet, so those components call straight back into this
 * activity.
 */
public class WebVideoDetailActivity extends V2BaseActivity implements WebCommentView,
        BaseWebView.OnScrollChangeListener, ShareBottomDialog.OnShareBoardClickListener {

    private final int requestCodeOne = 100;
    private final int requestCodeTwo = 101;

    private BaseWebView webView;
    private ImageView topBackButton, bottomBackButton;
    private ImageView topShareButton;
    private ImageView webShareButton;

    private FrameLayout commentLayout;
    private TextView commentNumView;
    private FrameLayout collectLayout;
    private ImageView collectImage;
    private LinearLayout writeCommentLayout;
    private LinearLayout netErrorLayout;

    /**
     * Article page URL from the launch bundle; initWeb appends "&native_video=1" before loading
     * it, and shouldOverrideUrlLoading compares each navigation against that suffixed value.
     */
    private String loadUrl;
    private String videoUrl;
    private String pageTitle;
    /**
     * Id of the video on screen; playVideo replaces it on every switch, so comments, sharing,
     * collection and replies all follow the newly played video.
     */
    private String videoId;
    private String videoPic;
    private WebCommentPresenter commentSender = null;
    private AndroidJsUtils mAndroidJsUtils = null;
    private ArtListResponse.DatasBean artData;

    private RelativeLayout webLoadingLayout;
    private WebLoadingView webLoadingView;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    private CommentDialog.SendListener sendListener;

    private ImageView wxShareButton;
    private ImageView pyqShareButton;
    // 引导分享布局
    private RelativeLayout shareGuideLayout;
    private ImageView popBackground;
    private TextView rewardNumView;

    // 广点通底部横幅广告
    private FrameLayout gdtBannerContainer;
    private UnifiedBannerView gdtBannerView;

    // 头条横幅广告
    private RelativeLayout ttBannerLayout;
    private FrameLayout ttBannerContainer;
    private TTAdNative ttBannerAdNative;

    private String userName = "";
    /**
     * Configured host read from preferences in initView; isDomainUrl treats links under it as
     * in-app video article pages.
     */
    private String domainHost = "";
    /**
     * Set from the bundle's pushEnter value; when it is "1", the back buttons and the Back key
     * open the home tab instead of only finishing.
     */
    private String pushEnterFlag = "0";

    private long startPosition = 0;
    /**
     * Local collection flag: handleMessage code 256 sets it from the server, and a successful
     * collect request flips it, so icon and toast follow this value.
     */
    private boolean isCollectArtical = false;
    private String commentLinkUrl = "";
    private String shareText = "好文章就要与好友一起分享~";

    private boolean isAdShowedBottom = false;

    /**
     * Recreated as an empty list by playVideo and playNextVideo on every video switch, and cleared
     * in onDestroy.
     */
    private List<SeekBarProgress> seekBarProgressList;
    private SeekBarProgress seekBarProgress;
    /**
     * Read from preferences in initView; when it equals "1", the reward wording, the video player
     * layout and the comment reward dialog are not shown.
     */
    private String APPAUTHCODE = "0";
    /**
     * Request code passed with the storage permission request that a WebView download triggers.
     */
    private int requestCodeStorage = 101;

    public boolean isRelease() {
        return false;
    }

    @Override
    public void showToast(String msg) {
        DeviceUtils.showToast(mContext, msg);
    }

    @Override
    public void onCollectionCall(boolean isCollection) {

    }

    // 发送评论成功回调
    @Override
    public void onCommentAdded(CommentResponse.DatasBean datasBean) {
        String commentNumText = commentNumView.getText().toString();
        Logger.debugWithTag(TAG, "之前的评论数量 : " + commentNumText);
        try {
            int commentCount = Integer.parseInt(commentNumText);
            String newCount = (commentCount + 1) + "";
            setCommentCount(newCount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (datasBean != null) {
            // The server's isProfit value of 1 triggers the reward only while APPAUTHCODE is not
            // "1"; the "Comment" source makes showShareReward skip the share guide that follows
            // other rewards.
            if (datasBean.getCommentOne().getIsProfit()==1) {//1(大于0)奖励
                Logger.error("----打开奖励动画2");
                if(!APPAUTHCODE.equals("1")){
                    showShareReward(datasBean.getCommentOne().getProfitStrnew(),"Comment");
                }
            }
            if (webView != null) {
                // The comment is built as a JSON object by hand: jsonValue escapes the free-text
                // name and content, while id, picture, time and counters are inserted as returned.
                // Example: content He said "hi" is inserted as He said \"hi\".
                String temp = "{\"uname\":\"" + jsonValue(datasBean.getCommentOne().getUname()) + "\",\"upic\":\""
                        + datasBean.getCommentOne().getUpic() + "\",\"content\":\""
                        + jsonValue(datasBean.getCommentOne().getContent()) + "\",\"intime\":\""
                        + datasBean.getCommentOne().getIntime() + "\",\"isCommentUp\":\""
                        + datasBean.getCommentOne().getIsCommentUp() + "\",\"allcomment\":\""
                        + datasBean.getCommentOne().getAllcomment() + "\",\"allup\":\"" + datasBean.getCommentOne().getAllup()
                        + "\",\"cid\":\"" + datasBean.getCommentOne().getCid() + "\"}";
                Logger.debugWithTag(TAG, "??? = " + temp);
                // 转义后放入js单引号字符串
                webView.loadUrl("javascript:refreshCommentList('"
                        + temp.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\u0025") + "')");
            }
        } else {
            // Without comment data the page script is asked to refresh its list with no argument.
            webView.loadUrl("javascript:refreshCommentList()");
        }

    }

    private ValueAnimator valueAnimator;

    private TextView nextTitleView;
    private ImageView closeAutoButton;
    private String videoAdPosid, videoAdAppid, videoAdType, provider_code;

    private boolean isNextLoaded = false;

    // 监听webview滚动, 动态销毁底部banner
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 隐藏分享引导
        if (shareGuideLayout.getVisibility() == View.VISIBLE) {
            shareGuideLayout.setVisibility(View.GONE);
        }

        // 说明页面没有滑动到底部，手动销毁底部横幅广告
        if (Math.abs(webView.getContentHeight() * webView.getScale() -
                (webView.getHeight() + webView.getScrollY())) > 50) {
            //广点通
            if (gdtBannerView != null && gdtBannerContainer.getVisibility() == View.VISIBLE) {
                // The check above compares the content bottom (contentHeight × scale) with the
                // viewport bottom (height + scrollY); more than 50 px apart means the page is not
                // at its end. Example: content 2000 at scale 1.5 is 3000; height 1000 with scrollY
                // 1960 gives 2960, 40 apart, so the banners stay; scrollY 1900 gives 100 apart,
                // and both banners are torn down.
                Logger.infoWithTag(TAG, "广点通banner销毁了");
                gdtBannerView.destroy();
                gdtBannerContainer.removeAllViews();
                gdtBannerContainer.setVisibility(View.GONE);
                // Nulling the reference makes later scrolls and onDestroy skip a view that is
                // already destroyed.
                gdtBannerView = null;
            }

            //头条
            if (ttBannerAdNative != null) {
                ttBannerContainer.removeAllViews();
                ttBannerContainer.setVisibility(View.GONE);
                // Only the loader reference and the container content go away; loadHeaderBannerAd
                // creates a new loader and shows the container again on its next call.
                ttBannerAdNative = null;
            }
        }
    }

    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onPageTop(int l, int t, int oldl, int oldt) {

    }

    // 分享按钮点击监听
    @Override
    public void onShareTargetClick(View view, String shareTarget) {
        // Every share target goes through fetchShareData, which asks the server for share text and
        // URL for the current videoId before acting.
        fetchShareData(videoId, shareTarget);
        MobclickAgent.onEvent(this, "detail_video_share_" + shareTarget);
    }

    private void shareToChannel(View v, String channel) {
        // Resets the sp_video_auto preference to 0, as initView and onDestroy also do, before
        // sharing from the guide's quick buttons; the guide is then hidden.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_auto", 0);
        onShareTargetClick(v, channel);
        shareGuideLayout.setVisibility(View.GONE);
    }

    public void showShareDialog() {
        try {
            if (!isFinishing()) {
                // The sheet receives shareText, the page URL and videoId in one parcel.
                // commitAllowingStateLoss lets the add go through even after the activity state is
                // saved, instead of throwing.
                ShareBottomDialog shareDialog = new ShareBottomDialog();

                Bundle shareBundle = new Bundle();
                shareBundle.putParcelable("BottomShareParcel",
                        new BottomShareParcel(this.shareText, this.loadUrl, this.videoId));
                shareDialog.setArguments(shareBundle);

                shareDialog.setOnShareBoardClickListener(this);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(shareDialog, "shareBottomDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast("获取分享数据失败...请重新分享");
        }
    }

    @Override
    public void onCopyLink(String link) {
        DeviceUtils.copyToClipboard(link, this);
        DeviceUtils.showToast(this, "已复制到剪贴板");
    }

    // 打开评论对话框
    public void showCommentDialog(int type) {
        // 写评论
        sendListener = new CommentDialog.SendListener() {

            @Override
            public void sendComment(int type, String content) {
                //发送评论
                if (commentSender != null) {
                    if (type == 1) {
                        // Only type 1, top-level comment dialogs post through the presenter here;
                        // the reply dialog uses type 2 and its own request.
                        commentSender.addComment(type, "", videoId, "", content);
                    }
                }
            }
        };
        // The hint adds the reward unit name from resources, so the wording follows the app's
        // string resources.
        String hint = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
        CommentDialog commentDialog = new CommentDialog(type, hint, webView, sendListener);

        if (!isFinishing()) {
            if (!this.isFinishing()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(commentDialog, "comment");
                ft.commitAllowingStateLoss();
            }
        }
    }

    private void loadCommentCount(String id) {
        // Called from onResume and playVideo, so collection state and comment count refresh on
        // return to the screen and on each video switch. The results go through mHandler codes 256
        // and 2 instead of touching views inside the callback.
        ApiRequests.requestArticleComments(id, new ApiCallbacks.ArticleCommentsCallback() {

            @Override
            public void onSuccess(ArticalVideoCommentNumDataResponse result) {
                if (result.getRet().equals("ok")) {
                    Logger.error("评论数据okokokok");
                    sendCollectionState(result.getDatas().getCollection());
                    Logger.error("评论数据okokokok：" + result.getDatas().getComents());
                    setCommentCount(result.getDatas().getComents());
                    // Kept only when ret is "ok"; any other reply leaves the previous link and
                    // counts.
                    commentLinkUrl = result.getDatas().getCommentLinkUrl();
                }
            }
        });
    }

    private void addUserCollectionArtical() {
        // The same request serves both adding and removing. The outcome is taken from the local
        // flag before the reply, which is flipped on "ok"; loadCommentCount later resyncs the flag
        // from the server.
        ApiRequests.collectArticle(videoId, "", "", new ApiCallbacks.CollectCallback() {

            // 收藏返回
            @Override
            public void onSuccess(CollectArticalVideoResponse ret) {
                if (ret.getRet().equals("ok")) {
                    if (!isCollectArtical) {
                        isCollectArtical = true;
                        collectImage.setImageResource(R.drawable.ico_shoucang);
                        showToast("添加收藏成功~");
                    } else {
                        isCollectArtical = false;
                        collectImage.setImageResource(R.drawable.ico_shoucang_default);
                        showToast("取消收藏成功~");
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                showToast("收藏文章失败 ex = " + ex.getMessage());
            }
        });
    }

    // 将是否收藏信息发送出去
    private void sendCollectionState(String collectionState) {
        // Posts code 256; the message is dropped when mHandler is null, and handleMessage treats
        // only the string "1" as collected.
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 256;
            msg.obj = collectionState;
            mHandler.sendMessage(msg);
        }
    }

    // 设置评论数量
    public void setCommentCount(String count) {
        Logger.error(TAG, "设置评论数量 = " + count);
        // Posting code 2 lets network callbacks update the TextView through the handler;
        // handleMessage hides the view for "0".
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = count;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Public entry that shares the current videoId through the given target key, the same path as
     * the share sheet.
     */
    public void requestShareData(String shareKey) {
        fetchShareData(videoId, shareKey);
    }

    // 请求分享数据
    private void fetchShareData(String id, final String shareKey) {
        // shareKey picks the outlet: "system" opens the platform chooser with the title as subject
        // and text plus URL as body, "copylink" copies the URL, and any other key goes to
        // AndroidJsUtils.shareVideo with all fields. A non-"ok" reply or a failure only shows a
        // toast.
        ApiRequests.requestShareData(id, shareKey, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse result) {
                if (result.getRet().equals("ok")) {
                    ShareArtVideoResponse.DatasBean data = result.getDatas();
                    if (shareKey.equals("system")) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, data.getTitle());
                        intent.putExtra(Intent.EXTRA_TEXT, data.getText() + "\n" + data.getUrl());
                        startActivity(Intent.createChooser(intent, "系统分享"));
                    } else if (shareKey.equals("copylink")) {
                        onCopyLink(data.getUrl());
                    } else {
                        mAndroidJsUtils.shareVideo(data.getTitle(), data.getImage(), data.getText(), data.getUrl(), data.getWxurl(), shareKey);
                    }
                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg + "");
            }
        });
    }

    // 视频切换时更新计算用户在视频中的总时长
    private long readtime;

    /**
     * Adds the seconds since readtime, set once in initView, to today's stored total, keyed by a
     * yyyyMMdd date. Example: readtime 1000, now 1300 and a stored 600 give 900 written back. When
     * no row exists for today, nothing is written.
     */
    private void updateTodayVideoTime() {
        // 存储时长计算
        long readtime2 = System.currentTimeMillis() / 1000;
        long videotime = readtime2 - readtime;

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Tab_UserTime tab_userTime = JkdDBManager.getInstance().dbFindUserTime(format.format(new Date()));
        if (tab_userTime != null) {
            videotime += tab_userTime.getTodayVideoTime();

            JkdDBManager.getInstance().updateVideoTime(videotime);
        }

    }


    // 获取布局
    @Override
    public int resLayoutId() {
        // Besides returning the layout, this reads the launch bundle. artData supplies page URL,
        // video source (the public videosource field wins over getVideo_source() when it is not
        // empty), id and cover. Without the bundle these stay unset, and initWeb then loads no
        // page and shows a toast.
        Bundle bundle = getIntent().getBundleExtra("video_detail_bundle");
        if (null != bundle) {
            artData = (ArtListResponse.DatasBean) bundle.getSerializable("dataBean");
            if (null != artData) {
                loadUrl = artData.getArt_url();
                videoUrl = !TextUtils.isEmpty(artData.videosource) ? artData.videosource : artData.getVideo_source();
                videoId = artData.getArt_id();
                videoPic = artData.getArt_pic();
            }
            startPosition = bundle.getLong("position", 0);
            pushEnterFlag = bundle.getString("pushEnter", "0");
        }
        // The presenter and the recommend-count request start before any view exists; the counts
        // that arrive are read later by showShareReward.
        commentSender = new WebCommentPresenterImpl(this);
        requestRecommendCount();
        return R.layout.activity_detail_video;
    }

    // 初始化控件
    @Override
    protected void initView() {

        // Start of the viewing interval in epoch seconds, read by updateTodayVideoTime when the
        // screen finishes.
        readtime = System.currentTimeMillis() / 1000;

        StatusBarUtils.setStatusBarColor(WebVideoDetailActivity.this, Color.BLACK, 255);
        regBroadcastRecv("act_video_restart_", "act_sensor_move_");
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_auto", 0);

        // Created before initWeb, because initWeb registers it as the "mobile" JavaScript
        // interface, and the share and shopping branches call it.
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        webLoadingLayout = (RelativeLayout) findViewById(R.id.web_loading_layout);
        webView = (BaseWebView) findViewById(R.id.webview);
        webLoadingView = (WebLoadingView) findViewById(R.id.image_web_detail_loading_type);
        topBackButton = (ImageView) findViewById(R.id.video_top_back);
        bottomBackButton = (ImageView) findViewById(R.id.video_bottom_back);

        topShareButton = (ImageView) findViewById(R.id.video_top_share);

        commentLayout = (FrameLayout) findViewById(R.id.fl_comment_layout);
        commentNumView = (TextView) findViewById(R.id.tv_web_comment_num);
        collectLayout = (FrameLayout) findViewById(R.id.ll_collect_layout);
        collectImage = (ImageView) findViewById(R.id.img_iszan);
        writeCommentLayout = (LinearLayout) findViewById(R.id.ll_web_write_comment_layout);
        netErrorLayout = (LinearLayout) findViewById(R.id.ll_net_error_layout);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);

        shareGuideLayout = (RelativeLayout) findViewById(R.id.guide_share);
        wxShareButton = (ImageView) findViewById(R.id.wx_share);
        pyqShareButton = (ImageView) findViewById(R.id.pyq_share);

        nextTitleView = (TextView) findViewById(R.id.detail_next_title);
        closeAutoButton = (ImageView) findViewById(R.id.detail_close_auto);
        popBackground = (ImageView) findViewById(R.id.pop_bg);
        rewardNumView = (TextView) findViewById(R.id.num);
        autoNextLayout = (LinearLayout) findViewById(R.id.detail_auto_root);
        commentHint = (TextView) findViewById(R.id.tv_web_comment_hint);
        webShareButton = (ImageView) findViewById(R.id.image_web_share);
        // The APPAUTHCODE branch below sets the share drawable again, so that branch decides the
        // final icon.
        if (CommonUtils.isShowRewardIcon()) {
            webShareButton.setImageResource(R.drawable.ico_share);
        } else {
            webShareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        gdtBannerContainer = (FrameLayout) findViewById(R.id.gdt_bannerContainer);

        ttBannerLayout = (RelativeLayout) findViewById(R.id.tt_banner_layout);
        ttBannerContainer = (FrameLayout) findViewById(R.id.ttt_banner_container);

        // Needed before initWeb loads anything, since shouldOverrideUrlLoading checks each link
        // against this host.
        domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");

        topBackButton.setOnClickListener(this);
        bottomBackButton.setOnClickListener(this);

        commentLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);

        closeAutoButton.setOnClickListener(this);

        netErrorLayout.setOnClickListener(this);

        wxShareButton.setOnClickListener(this);
        pyqShareButton.setOnClickListener(this);
        webShareButton.setOnClickListener(this);

        autoNextLayout.setOnClickListener(this);

        webLoadingView.video();
        autoNextLayout.setVisibility(View.GONE);
        videoPlayerLayout = (RelativeLayout) findViewById(R.id.video_player_rl);
        // A stored code of "1" gives the plain share icon, a hint without the reward and a hidden
        // native player layout; any other value shows the reward wording and the player.
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("1")) {
            webShareButton.setImageDrawable(getResources().getDrawable(R.drawable.ico_normal_share));
            commentHint.setText(Html.fromHtml("<font color = '#FFA4AC'>写评论...</font>"));
            videoPlayerLayout.setVisibility(View.GONE);
        }else {
            webShareButton.setImageDrawable(getResources().getDrawable(R.drawable.ico_share));
            commentHint.setText(Html.fromHtml("<font color = '#FFA4AC'>评论送" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name) + "</font>"));
            videoPlayerLayout.setVisibility(View.VISIBLE);
        }

        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        Logger.error("-----initView:" +loadUrl);
        // Runs last, because it loads loadUrl and relies on the views, domainHost and
        // mAndroidJsUtils set above.
        initWeb();
    }

    // 初始化数据
    @Override
    protected void initData() {

        // 请求广告配置(位置4)
        requestBottomAdvert();

        // The two advert requests run independently: position 4 fills the videoAd* fields through
        // applyBottomAdvert, and position 2 fills ad_appid and ad_posid.
        requestTopAdvert();
    }

    // 请求广告配置(位置2)
    private void requestTopAdvert() {
        // Sends the request object as Gson JSON in one jsondata form field to the advert URL. Only
        // a reply whose ret is "ok" reaches applyTopAdvert, and failures are ignored.
        AdvertRequest request = new AdvertRequest();
        request.setAppid("zmapp");
        request.setApptoken("zmtoken666");
        request.setOs("android");
        request.setOpenid(userName);
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannelName(MyApplication.getSingleton()));
        request.setPosition("2");
        String jsondata = new Gson().toJson(request);
        //设置请求参数
        String URL = AppUrl.getHOST() + AppUrl.APP_ADVERT_URL;
        RequestParams params = new RequestParams(URL);
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                AdvertResponse advertResponse = new Gson().fromJson(result,
                        new TypeToken<AdvertResponse>() {
                        }.getType());
                if (advertResponse != null && advertResponse.getRet().equals("ok")) {
                    applyTopAdvert(advertResponse);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private String ad_appid, ad_posid;

    /**
     * Stores only the app and position ids; a reply without an advert leaves the earlier values in
     * place.
     */
    private void applyTopAdvert(AdvertResponse result) {
        AdvertEntity advertEntity = result.getAdvert();
        if (advertEntity != null) {
            ad_appid = advertEntity.getAd_appid();
            ad_posid = advertEntity.getAd_posid();
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Both back buttons step back through the page history first. Only when there is none do
        // they leave: to the home tab for push entries, otherwise through finish, which also saves
        // viewing time.
        switch (view.getId()) {
            case R.id.video_top_back:
                shareGuideLayout.setVisibility(View.GONE);

                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (pushEnterFlag != null && pushEnterFlag.equals("1")) {
                        ActivityNavigator.getInstance().openHomeTab(this);
                    } else {
                        finish();
                    }
                }

                MobclickAgent.onEvent(this, "detail_video_lt_back");

                break;
            case R.id.video_top_share:
                showShareDialog();

                MobclickAgent.onEvent(this, "detail_video_tb_share");
                break;

            case R.id.video_bottom_back:
                shareGuideLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (pushEnterFlag != null && pushEnterFlag.equals("1")) {
                        ActivityNavigator.getInstance().openHomeTab(this);
                    } else {
                        finish();
                    }
                }
                MobclickAgent.onEvent(this, "detail_video_lb_back");
                break;

            case R.id.ll_collect_layout:
                addUserCollectionArtical();
                MobclickAgent.onEvent(this, "detail_video_shoucang");
                break;

            case R.id.fl_comment_layout:
                // Scrolling to the comment section is left to the page's own script function.
                webView.loadUrl("javascript:srcollTocom()");
                MobclickAgent.onEvent(this, "detail_video_all_comment");
                break;

            case R.id.ll_web_write_comment_layout:
                showCommentDialog(1);
                break;

            case R.id.detail_close_auto:
                // Closing the auto-next bar stops its animator only when it is running, then hides
                // the bar.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    valueAnimator.cancel();
                }

                autoNextLayout.setVisibility(View.GONE);

                break;

            case R.id.detail_auto_root:
                // Passing the current id lets playNextVideo refuse when the last list entry is
                // still the video on screen.
                playNextVideo(videoId);
                break;

            case R.id.ll_net_error_layout:
                // Retry reloads only when the network is available; otherwise the error layout
                // stays up.
                if (NetworkUtils2.isNetworkAvailable()) {
                    netErrorLayout.setVisibility(View.GONE);
                    if (null != webView) {
                        webView.reload();
                    }
                }
                break;
            case R.id.wx_share:
                // The two guide buttons map to the share keys "weixin" and "weixintmline", which
                // fetchShareData passes on to AndroidJsUtils.shareVideo.
                shareToChannel(view, "weixin");

                MobclickAgent.onEvent(this, "detail_video_share_tishi_wx");

                break;
            case R.id.pyq_share:
                shareToChannel(view, "weixintmline");

                MobclickAgent.onEvent(this, "detail_video_share_tishi_pyq");

                break;
            case R.id.image_web_share:
                showShareDialog();

                MobclickAgent.onEvent(this, "detail_video_rt_share");

                break;
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {

        // The settings below enable JavaScript, DOM storage and app cache for the page script, and
        // fit the page width to the screen.
        WebSettings settings = webView.getSettings();

        // 允许使用js
        settings.setJavaScriptEnabled(true);
        // 设置不滚动到超出边界内容的背景颜色
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置默认编码
        settings.setDefaultTextEncodingName("utf-8");

        // 将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小。
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // 允许file协议的页面读取文件
        settings.setAllowFileAccessFromFileURLs(true);

        // This registration drives onScrollChanged, which hides the share guide and tears down the
        // bottom banners away from the page end.
        webView.setOnScrollChangeListener(this);

        // 根据保存的字号设置
        int saveFontSize = SpUtils.getInt(MyApplication.getAppContext(), "font_size_setting", 1);
        Logger.debugWithTag(TAG, "saveFontSize = " + saveFontSize);
        // A stored font size of 0 to 3 maps to smallest, normal, larger and largest; the default 1
        // is normal, and any other value keeps the WebView's own size.
        switch (saveFontSize) {
            case 0:
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;

            case 1:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;

            case 2:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;

            case 3:
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
        }

        // webview与java通信的接口
        webView.addJavascriptInterface(mAndroidJsUtils, "mobile");


        // 设置webView的文件下载
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // downloadUrl is kept in a field because, when permission has to be asked first,
                // the download continues later in onRequestPermissionsResult.
                downloadUrl = url;
                if (!checkWritePermission()) {
                    ActivityCompat.requestPermissions(WebVideoDetailActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCodeStorage);
                } else {
                    //有下载权限，开启线程开始下载文件
                    new DownloadHelper(WebVideoDetailActivity.this).download(downloadUrl);
                }
            }
        });

        // 设置webChrome
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.error("init_onReceivedTitle---------------" + title);
                // pageTitle follows the page; playVideo also overwrites it with the title of each
                // video it switches to.
                pageTitle = title;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.error(TAG, "shouldOverrideUrlLoading: url = " + url);
                Logger.error("shouldOverrideUrlLoading: url = " + url);
                AppHelper.logLongText("shouldOver", url);
                // Navigation to the loaded URL itself is left to the WebView. Other links: a link
                // under the configured host with a query holding articleid is treated as a video
                // article; a host link without a query or without articleid opens through
                // openDoWebView; the two shopping hosts go to AndroidJsUtils; everything else
                // opens through openDoWebView. Returning true stops this WebView from loading the
                // link.
                if (!url.equals(loadUrl)) { // 与当前视频页链接不同时处理跳转
                    if (isDomainUrl(url)) {
                        // 没有问号直接跳转就行
                        if (url.indexOf("?") > 0) {
                            // The query is everything after the first "?"; for example,
                            // a?articleid=7&videotype=1 gives articleid=7&videotype=1 for
                            // parseQuery.
                            String params = url.substring((url.indexOf("?") + 1), url.length());
                            // 解析参数
                            Map<String, String> paramMap = CommonUtils.parseQuery(params);
                            if (paramMap != null && paramMap.size() > 0) {
                                String articleid = "";
                                String articlevideo = "0";
                                for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                                    String key = entry.getKey();
                                    if (key.equals("articleid")) {
                                        articleid = paramMap.get(key);
                                    }
                                    if (key.equals("articlevideo")) {
                                        articlevideo = paramMap.get(key);
                                    }
                                }
                                // A missing or non-numeric articlevideo value leaves the article
                                // type at 0.
                                int atricleType = 0;
                                try {
                                    atricleType = Integer.parseInt(articlevideo);
                                } catch (Exception ex) {

                                }

                                if (articleid == null || "".equals(articleid)) {
                                    ActivityNavigator.getInstance().openDoWebView(WebVideoDetailActivity.this, url);
                                    return true;
                                } else {
                                    // With a videosource, videotype "2" or no videotype opens
                                    // openWebViewActivity with the native flag and finishes this
                                    // screen, while any other videotype plays in place and loads
                                    // the page here. Without a videosource only a toast appears,
                                    // and the method falls through to the default return.
                                    String videosource = paramMap.get("videosource");
                                    String pic = paramMap.get("pic");
                                    String videotype = paramMap.get("videotype");
                                    if (!TextUtils.isEmpty(videosource)) {
                                        if (!TextUtils.isEmpty(videotype)) {
                                            if (videotype.equals("2")) {
                                                ActivityNavigator.getInstance().openWebViewActivity(WebVideoDetailActivity.this, url + "&native_video=1", atricleType, "" + articleid, 0, "");
                                                finish();
                                            } else {
                                                playVideo("", articleid, url, videosource, pic, "", true, true);

                                                webView.loadUrl(url + "&native_video=1");
                                            }
                                        } else {
                                            ActivityNavigator.getInstance().openWebViewActivity(WebVideoDetailActivity.this, url + "&native_video=1", atricleType, "" + articleid, 0, "");
                                            finish();
                                        }
                                    } else {
                                        DeviceUtils.showToast(mContext, "无视频地址");
                                    }
                                }
                            } else {
                                ActivityNavigator.getInstance().openDoWebView(WebVideoDetailActivity.this, url);
                                return true;
                            }
                        } else {
                            ActivityNavigator.getInstance().openDoWebView(WebVideoDetailActivity.this, url);
                            return true;
                        }
                    } else if (url.indexOf("jd.com") > 0) {
                        mAndroidJsUtils.openBrowser(url);
                        return true;
                    } else if (url.indexOf("taobao.com") > 0) {
                        mAndroidJsUtils.onTaobao(null, url);
                        return true;
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(WebVideoDetailActivity.this, url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // http and https URLs get the default handling. For any other scheme whose text
                // contains ".qq.com", an ACTION_VIEW intent hands the URL to the system, and
                // returning null lets the WebView carry on as usual.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                }

                if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.error(TAG, "ssl error = " + error.getPrimaryError());
                // 证书有误时不继续加载
                handler.cancel();
            }

            // The error layout shown here is hidden again by onPageStarted, and tapping it reloads
            // through onClick.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                netErrorLayout.setVisibility(View.VISIBLE);
                Logger.error("onReceivedError_failingUrl:" + failingUrl);
                Logger.error("onReceivedError_errorCode:" + errorCode);
                Logger.error("onReceivedError_description:" + description);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedHttpError(
                    WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Logger.error("onReceivedHttpError_errorResponse:" + request.getUrl());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.error(TAG, "url = " + url);
                // Each page start hides the error layout and shows the loading overlay. The cast
                // assumes loadingImage holds an AnimationDrawable.
                if (netErrorLayout != null) {
                    netErrorLayout.setVisibility(View.GONE);
                }
                //显示loading界面
                if (webLoadingLayout != null) {
                    webLoadingLayout.setVisibility(View.VISIBLE);
                    if (webLoadingView != null && loadingImage != null) {
                        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                        if (loadingAnimation != null) {
                            loadingAnimation.start();
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This hides the loading image and webLoadingView but not webLoadingLayout, which
                // stays until handleMessage code 3.
                super.onPageFinished(view, url);
                if (webLoadingLayout != null) {
                    if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                        if (loadingAnimation != null && loadingAnimation.isRunning()) {
                            loadingAnimation.stop();
                        }
                    }
                }
                //隐藏loading
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                if (webLoadingView != null) {
                    webLoadingView.setVisibility(View.GONE);
                }
                if (loadingImage != null) {
                    loadingImage.setVisibility(View.GONE);
                }
                Logger.error(TAG, "onPageFinished-- " + url);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                Logger.error("onScaleChanged_oldScale:" + oldScale);
                Logger.error("onScaleChanged_newScale:" + newScale);
            }
        });

        // openid is the first login info entry, or blank when there is none; the cookie value
        // joins it with "!android!" and the version code.
        String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        String openid = "";
        if (null != loginInfo && loginInfo.length > 0) {
            Logger.error(TAG, "获取openid = " + loginInfo[0]);
            openid = loginInfo[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        String domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        String cookieString = "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domainHost;
        Logger.error(TAG, "cookieString = " + cookieString);
        if (null != loadUrl && !"".equals(loadUrl)) {
            // The cookie is set on domainHost itself with Path=/, and only when there is a page
            // URL; the sync that follows flushes it before the page loads.
            cookieManager.setCookie(domainHost, "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }
        CookieSyncManager.getInstance().sync();
        String cookie = CookieManager.getInstance().getCookie(loadUrl);
        Logger.error(TAG, "加载url 测试cookie = " + cookie);
        if (!TextUtils.isEmpty(loadUrl)) {
            // The flag is joined with "&", so the article URL is expected to carry a query
            // already. The suffixed value is kept in the field, which shouldOverrideUrlLoading
            // compares against.
            loadUrl = loadUrl + "&native_video=1";
            Logger.error("loadUrl:" + loadUrl);
            webView.loadUrl(loadUrl);
        } else {
            DeviceUtils2.showToast("获取文章url失败");
        }
        Logger.error("TAG", "新闻阅读加载完成");
    }

    private String downloadUrl;

    // 转义为json字符串内容(不含两侧引号)
    private static String jsonValue(Object value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    // 判断链接的主机是否属于配置的域名
    private boolean isDomainUrl(String url) {
        // Accepts domainHost as a full URL or as a bare host: a bare host yields no Uri host, so
        // the raw string is used, with a leading dot dropped. The link host must equal the base or
        // end with a dot plus the base, compared in lowercase. Example: base h matches h and m.h,
        // but not xh. Missing inputs never match.
        if (TextUtils.isEmpty(domainHost) || TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(domainHost).getHost();
        if (TextUtils.isEmpty(baseHost)) {
            baseHost = domainHost;
        }
        if (baseHost.startsWith(".")) {
            baseHost = baseHost.substring(1);
        }
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(baseHost)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        baseHost = baseHost.toLowerCase(Locale.US);
        return host.equals(baseHost) || host.endsWith("." + baseHost);
    }

    private boolean checkWritePermission() {
        // Granted storage access means WebView downloads go to DownloadHelper directly, without a
        // permission request.
        int permissionCheck = ContextCompat.checkSelfPermission(WebVideoDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handled the same way for any request code: the first result decides, a
        // denial or an empty result opens downloadUrl in a browser, and a grant starts
        // DownloadHelper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果已授权，开启线程开始下载文件，否则用浏览器打开
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
            } else {
                //有下载权限，开启线程开始下载文件
                new DownloadHelper(WebVideoDetailActivity.this).download(downloadUrl);
            }
        } else {
            ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        intent.getAction().equals("act_video_restart_");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes posted to mHandler: 256 collection state, 4130 play time, 2 comment count, 3 end
        // of loading, 4 banner advert.
        switch (msg.what) {
            case 256:
                // 收藏状态
                String collectState = (String) msg.obj;
                // Any value other than "1" counts as not collected and shows the default icon.
                if (collectState.equals("1")) {
                    isCollectArtical = true;
                    collectImage.setImageResource(R.drawable.ico_shoucang);
                } else {
                    isCollectArtical = false;
                    collectImage.setImageResource(R.drawable.ico_shoucang_default);
                }
                break;
            case 4130:
                // 当前播放时间
                if (msg.obj != null) {
                    // obj must be an Integer of seconds, passed to the page's oneActivity
                    // function.
                    int second = (Integer) msg.obj;
                    Logger.error("当前播放时间:" + second);
                    if (webView != null) {
                        webView.loadUrl("javascript:oneActivity(" + second + ")");
                    } else {
                        DeviceUtils2.showToast("获取页面数据异常!!!");
                    }
                }
                break;
            case 2:
                Logger.error("sssssssssssdbg");
                String count = (String) msg.obj;
                // 不显示0
                if (count.equals("0")) {
                    // For "0" the view is hidden but its text is still set, so a later
                    // onCommentAdded parses "0" and shows 1.
                    commentNumView.setVisibility(View.GONE);
                    commentNumView.setText("" + count);
                } else {
                    commentNumView.setVisibility(View.VISIBLE);
                    Logger.error(TAG, "要设置评论.." + count);
                    if (commentNumView != null) {
                        commentNumView.setText("" + count);
                    }
                }
                break;
            // Ends the loading overlay started in onPageStarted. Only the first time does it play
            // the video from the launch bundle, which relies on artData. playVideo also clears
            // isFirstLoad, so when an in-page link started playback first, the bundle video is not
            // started here.
            case 3:
                // 取消loading显示
                if (webLoadingLayout != null) {
                    if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                        if (loadingAnimation != null && loadingAnimation.isRunning()) {
                            loadingAnimation.stop();
                        }
                        loadingImage.setVisibility(View.GONE);
                    }
                    webLoadingLayout.setVisibility(View.GONE);
                }
                // 首次加载时播放传入的视频
                if (isFirstLoad) {
                    isFirstLoad = false;
                    playVideo("", videoId, loadUrl, videoUrl, videoPic, artData.getArt_title(), true, true);
                }
                break;
            case 4:
                Logger.infoWithTag(TAG, "收到了显示的广告");
                String adinfo = (String) msg.obj;
                Logger.infoWithTag(TAG, "str = " + adinfo);
                // obj is type^appid^posid from showWebStationBannerAD. indexOf > 0 needs a ^ after
                // the first character, and the ^ is escaped because split takes a regex. Exactly
                // three parts are required; split drops trailing empty parts, so gdt^1^ yields two
                // and is ignored. toutiao uses only posid, and gdt builds the view and then calls
                // loadAD on it.
                if (adinfo != null && adinfo.indexOf("^") > 0) {
                    String[] adParts = adinfo.split("\\^");
                    Logger.infoWithTag(TAG, "拆分 - " + adParts.length);
                    if (adParts.length == 3) {
                        String type = adParts[0];
                        String appid = adParts[1];
                        String posid = adParts[2];
                        if (type != null && type.equals("toutiao")) {
                            Logger.infoWithTag(TAG, "tt---->");
                            loadHeaderBannerAd(posid);
                        } else if (type != null && type.equals("gdt")) {
                            Logger.infoWithTag(TAG, "gdt---->");
                            loadGdtBannerAd(appid, posid);
                            gdtBannerView.loadAD();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The base handler still receives every message, including the codes handled above.
        return super.handleMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The WebView resumes with the activity, and the comment count and collection state
        // refresh for the current videoId.
        webView.onResume();

        loadCommentCount(videoId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();

        if(isPlayingVideo){
            pausedWhilePlaying = true;
        }
    }

    @Override
    protected void onDestroy() {

        // Cleanup order: stop the sensor manager that playVideo started, then detach the WebView
        // from its parent before destroying and nulling it, and only then call super.onDestroy;
        // the remaining steps clear animation, ad and list fields.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_auto", 0);

        if (videoPlayerManager != null) {
            videoPlayerManager.stop();
        }

        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

        // 销毁动画
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        ImmersionBar.with(this).destroy();
        webLoadingView = null;
        loadingImage = null;

        // 销毁广点通广告
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }

        // 销毁头条广告
        if (ttBannerAdNative != null) {
            ttBannerAdNative = null;
        }

        if (seekBarProgressList != null) {
            seekBarProgressList.clear();
        }
        if (nextVideoList != null) {
            nextVideoList.clear();
        }

        seekBarProgress = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the on-screen back buttons, the Back key skips the page history and leaves at
        // once; returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            shareGuideLayout.setVisibility(View.GONE);
            if (pushEnterFlag != null && pushEnterFlag.equals("1")) {
                ActivityNavigator.getInstance().openHomeTab(this);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {

        // The exits that finish, including switchToChannel, pass through here, so viewing time is
        // saved before the activity closes.
        updateTodayVideoTime();

        super.finish();
        // The transition override has to follow super.finish for the exit animation to apply.
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
    }

    /**
     * Packs the three values into one ^-separated string for handleMessage code 4, so the banner
     * work runs through the handler. A ^ inside any value changes the part count, and the message
     * is then ignored.
     */
    public void showWebStationBannerAD(String type, String gdtAppId, String gdtPosid) {
        Logger.infoWithTag(TAG, "显示底部原生广告 --- ");

        // 原生广告位向activity发送广告显示, 其他地方管理广告显示
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = type + "^" + gdtAppId + "^" + gdtPosid;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Posts code 3, which hides the loading overlay and, on first load, starts the bundle video.
     */
    public void sendHideLoadingMessage() {
        Message message = new Message();
        message.what = 3;
        mHandler.sendMessage(message);
    }

    // 显示阅读奖励
    public void showShareReward(final String profitStr, final String from) {
        try {
            Logger.error("dbg-------webdialog");
            if (!isFinishing()) {
                Logger.error("dbg-------webdialog1111");
                // The dialog is posted 10 ms later: the source "Comment" passes 15 to showReward
                // and any other source passes 11. The shown remaining count is remainingReadCount
                // minus one. Example: total 20 with 5 articles and 3 videos read gives 12
                // remaining, so the dialog shows 11 and 20.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int isProfit;
                        if (from.equals("Comment")) {
                            isProfit = 15;
                        } else {
                            isProfit = 11;
                        }
                        DialogReadReward.instance().showReward(profitStr, "", (remainingReadCount - 1) + "", totalReadCount + "", isProfit, 2, 2000L);
                    }
                }, 10L);

                // The broadcast and the refresh that follows keep the recommend counts current for
                // the next reward dialog.
                LocalBroadcastSender.sendAction(this, "act_update_tuijian_nums");

                // 刷新推荐数据
                requestRecommendCount();

                // Only non-comment rewards lead to the share guide, 2700 ms later, and only while
                // the activity is still open.
                if (!from.equals("Comment")) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (!isFinishing()) {
                                showShareGuide(profitStr);
                            }
                        }
                    }, 2700);
                }
            }
        } catch (Exception ex) {

        }
    }

    // 显示分享引导
    public void showShareGuide(String forwardStr) {
        Logger.error("showGuideShare:" + forwardStr);
        // The reward text is either a JSON object, recognised by a leading "{", whose outvalue
        // follows 每阅读, or a plain amount that follows 奖励阅读. Example: "5" gives 分享视频后另享, a line
        // break, then 奖励阅读5 and the unit name.
        if (shareGuideLayout.getVisibility() == View.GONE) {
            shareGuideLayout.setVisibility(View.VISIBLE);
        }
        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(R.drawable.icon_guid_share).thumbnail(0.5f).into(popBackground);
        if (forwardStr.startsWith("{")) {
            RewardDialogEntity rewardDialogEntity = new Gson().fromJson(forwardStr,
                    new TypeToken<RewardDialogEntity>() {
                    }.getType());
            if (rewardDialogEntity != null) {
                Logger.error("entity.getOutvalue():" + rewardDialogEntity.getOutvalue());
                rewardNumView.setText("分享视频后另享\n每阅读" + (
                        DeviceUtils.isEmpty(rewardDialogEntity.getOutvalue()) ? "" : rewardDialogEntity.getOutvalue()
                ) + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            } else {
                rewardNumView.setText("分享视频后另享\n奖励阅读" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            }
        } else {
            rewardNumView.setText("分享视频后另享\n奖励阅读" + (
                    DeviceUtils.isEmpty(forwardStr) ? "" : forwardStr
            ) + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
        }
    }

    public void showReplyDialog(final String to, final String commentId) {
        // 写评论
        sendListener = new CommentDialog.SendListener() {

            @Override
            public void sendComment(int type, String content) {
                //发送评论
                if (commentSender != null) {
                    // Only type 2 dialogs post here, as a second-level reply under commentId for
                    // the current videoId, with the article type left blank.
                    if (type == 2) {
                        postReplyComment(commentId, videoId, "", content);
                    }
                }
            }
        };
        // The dialog title shows the person being replied to after the 回复: prefix.
        String title = "回复:" + to;
        CommentDialog commentDialog = new CommentDialog(2, title, webView, sendListener);

        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(commentDialog, "comment");
            ft.commitAllowingStateLoss();
        }
    }

    // 在二级评论列表中回复评论
    private void postReplyComment(final String topId, String articleId, String articleTypeId, String content) {
        //设置请求参数
        String URL = AppUrl.getHOST() + AppUrl.APP_URL;

        RequestParams params = new RequestParams(URL);

        BaseRequestEntity request = new BaseRequestEntity();
        CommentOneRequest comment = new CommentOneRequest();
        comment.setOpenid(userName);
        comment.setArticletypeid(articleTypeId);
        comment.setArticleid(articleId);
        comment.setContent(content);
        comment.setTopid(topId);
        request.setPars(comment);
        request.setVersion(DeviceUtils2.getVersionName());
        // The request JSON is URL-encoded twice before going into the jdata field, next to opttype
        // addZqCommentTwo and the appsign header.
        String json = CommonUtils.urlEncode(CommonUtils.urlEncode(new Gson().toJson(request)));

        params.setHeader("appsign", "xzwlsign");
        params.addBodyParameter("opttype", "addZqCommentTwo");
        params.addBodyParameter("jdata", json);
        Logger.error(TAG, "添加文章2级评论 url = " + URL + "?opttype=addZqCommentTwo&jdata=" + json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error(TAG, "添加文章评论二级列表返回 result = " + result);
                CommentTwoResponse response = new Gson().fromJson(result,
                        new TypeToken<CommentTwoResponse>() {
                        }.getType());
                // A null parse result does nothing, missing datas shows 回复失败, and a non-"ok" ret
                // shows the server's message. On success the page's replyBack gets the reply JSON
                // with the same two escaping layers as onCommentAdded, and the visible count goes
                // up by one.
                if (response != null) {
                    if (response.getDatas() != null) {
                        if (response.getRet().equals("ok")) {
                            DeviceUtils2.showToast("回复成功");
                            String commentNumText = commentNumView.getText().toString();
                            Logger.debugWithTag(TAG, "之前的评论数量 : " + commentNumText);

                            String temp = "{\"reply_name\":\"" + jsonValue(response.getDatas().getCommentTwo().getUname())
                                    + "\",\"reply_comtent\":\"" + jsonValue(response.getDatas().getCommentTwo().getContent())
                                    + "\",\"reply_time\":\"" + response.getDatas().getCommentTwo().getIntime()
                                    + "\",\"commentid\":\"" + topId + "\",\"reply_pic\":\"" + response.getDatas().getCommentTwo().getUpic()
                                    + "\"}";
                            Logger.debugWithTag(TAG, "添加二级评论 刷新 str = " + temp);
                            // 转义后放入js单引号字符串
                            webView.loadUrl("javascript:replyBack('"
                                    + temp.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\u0025") + "')");

                            try {
                                int commentCount = Integer.parseInt(commentNumText);
                                String newCount = (commentCount + 1) + "";
                                setCommentCount(newCount);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            DeviceUtils2.showToast(response.getReturn_msg());
                        }
                    } else {
                        DeviceUtils2.showToast("回复失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.error(TAG, "请求文章评论二级列表失败 ex=" + ex.getMessage());
                DeviceUtils2.showToast("请求文章评论二级列表失败 ex=" + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isFirstLoad = true;

    /**
     * Shows the layout, creates a fresh native loader and requests one banner for the position id
     * at 640×150. A loaded view replaces anything already in the container.
     */
    private void loadHeaderBannerAd(String codeId) {
        Logger.infoWithTag(TAG, "加载头条原生广告");
        ttBannerLayout.setVisibility(View.VISIBLE);

        ttBannerAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(WebVideoDetailActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId + "") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .build();
        ttBannerAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

            @Override
            public void onError(int i, String s) {
                Logger.infoWithTag(TAG, "onError: 加载头条banner失败" + s);
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                // A missing ad or banner view returns early, which leaves the container as it was.
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                ttBannerContainer.setVisibility(View.VISIBLE);
                ttBannerContainer.removeAllViews();
                ttBannerContainer.addView(bannerView);
                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告展示");
                    }

                });

                //下载类广告(交互类型4)设置下载监听
                if (ad.getInteractionType() == 4) {
                    // Interaction type 4 ads also get the download listener from
                    // setAppDownloadListener.
                    setAppDownloadListener(ad);
                }
                //在banner中显示网盟提供的dislike icon
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Logger.infoWithTag(TAG, "onSelected: 点击");
                        ttBannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        Logger.infoWithTag(TAG, "onCancel: 点击取消");
                    }
                });
            }
        });
    }

    private void setAppDownloadListener(TTBannerAd ad) {
        // Every callback is empty, so download progress is not shown on this screen.
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    // 展示广点通banner广告
    private void loadGdtBannerAd(String gdtAppId, String gdtPosid) {
        Logger.infoWithTag(TAG, "加载广点通原生广告");
        // Builds and attaches the view with a refresh value of 30; the ad only loads when the
        // caller, handleMessage code 4, calls loadAD.
        gdtBannerContainer.setVisibility(View.VISIBLE);
        this.gdtBannerView = new UnifiedBannerView(this,
                gdtPosid,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Logger.infoWithTag("AD_DEMO", "BannerNoAD，eCode=" + adError.getErrorCode());
                    }

                    @Override
                    public void onADReceive() {
                        Logger.infoWithTag("AD_DEMO", "ONBannerReceive");
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClosed() {

                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADOpenOverlay() {
                        //广告蒙层展示时回调
                    }

                    @Override
                    public void onADCloseOverlay() {
                        //广告蒙层关闭时回调
                    }
                });
        this.gdtBannerView.setRefresh(30);
        gdtBannerContainer.addView(this.gdtBannerView);
    }

    // 根据频道名跳转到首页视频频道
    public void goSelecterIndex(String channelName) {
        // Looks up the channel in the saved channel list and falls back to the cached server list
        // only when the saved one is empty; with neither, nothing happens.
        String channelJson = SpUtils.getString(mContext, "sp_video_channel_new", "");
        if (!DeviceUtils.isEmpty(channelJson)) {
            switchToChannel(channelJson, channelName);
        } else {
            String cacheJson = SpUtils.getString(mContext, "sp_video_channel_service_cache", "");
            if (!DeviceUtils.isEmpty(cacheJson)) {
                switchToChannel(cacheJson, channelName);
            }
        }
    }

    private void switchToChannel(String channelJson, String channelName) {
        // A found index is broadcast as act_curr_index_video_ with the index extra, and the screen
        // finishes; otherwise a toast asks the user to add the channel.
        int index = findChannelIndex(channelJson, channelName);
        if (index != -1) {
            Intent intent = new Intent("act_curr_index_video_");
            intent.putExtra("index", index);
            LocalBroadcastSender.send(mContext, intent);
            finish();
            return;
        }
        DeviceUtils.showToast(mContext, "请添加" + channelName + "频道");
    }

    // 查找频道下标, 找不到返回-1
    private int findChannelIndex(String channelJson, String channelName) {
        // Returns the position of the first channel whose type name equals channelName exactly.
        // Example: channels 推荐 and 搞笑 with the name 搞笑 give 1.
        ChannelEntity channelEntity = new Gson().fromJson(channelJson, ChannelEntity.class);
        if (channelEntity != null) {
            List<ArtTypeResponse.DatasBean> channelItem = channelEntity.getChannelItem();
            for (int i = 0; i < channelItem.size(); i++) {
                if (channelItem.get(i).getArt_typename().equals(channelName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Public entry for switching to another article: playVideo swaps the per-video state and
     * fetches the next video, then the page loads with the native flag appended.
     */
    public void startVideo(String artId, String articleUrl, String artsource, String pic, String type, String title) {
        playVideo(type, artId, articleUrl, artsource, pic, title, true, true);
        webView.loadUrl(articleUrl + "&native_video=1");
    }

    private RelativeLayout videoPlayerLayout;
    private LinearLayout autoNextLayout;
    private TextView commentHint;

    /**
     * Same request as requestTopAdvert but for position 4; an "ok" reply goes to
     * applyBottomAdvert, and failures are ignored.
     */
    private void requestBottomAdvert() {
        AdvertRequest bottomRequest = new AdvertRequest();
        bottomRequest.setAppid("zmapp");
        bottomRequest.setApptoken("zmtoken666");
        bottomRequest.setOs("android");
        bottomRequest.setOpenid(userName);
        bottomRequest.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        bottomRequest.setChannel(DeviceUtils.getChannelName(MyApplication.getSingleton()));
        bottomRequest.setPosition("4");
        String bottomJsondata = new Gson().toJson(bottomRequest);
        //设置请求参数
        String bottomUrl = AppUrl.getHOST() + AppUrl.APP_ADVERT_URL;
        RequestParams bottomParams = new RequestParams(bottomUrl);
        bottomParams.addBodyParameter("jsondata", bottomJsondata);

        HttpUtils.getInstance().send(bottomParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                AdvertResponse advertResponse = new Gson().fromJson(result,
                        new TypeToken<AdvertResponse>() {
                        }.getType());
                if (advertResponse != null && advertResponse.getRet().equals("ok")) {
                    applyBottomAdvert(advertResponse);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Stores app id, position id, ad type and provider code; a reply without an advert keeps the
     * earlier values.
     */
    private void applyBottomAdvert(AdvertResponse result) {
        AdvertEntity advertEntity = result.getAdvert();
        if (advertEntity != null) {
            videoAdAppid = advertEntity.getAd_appid();
            videoAdPosid = advertEntity.getAd_posid();
            videoAdType = advertEntity.getAd_type();
            provider_code = advertEntity.getProvider_code();
        }
    }

    /**
     * Obtained and started by playVideo, and stopped in onDestroy.
     */
    private AccelerometerManager videoPlayerManager;

    /**
     * Switches all per-video state to nextId. It starts the sensor manager with a weak reference
     * to this activity, hides the auto-next bar, refreshes the comment count, resets the progress
     * list and flags and, with isLoadNext, fetches the following video. The current video is then
     * added to nextVideoList unless its id is already there, so the list keeps play order without
     * duplicates.
     */
    private void playVideo(String videoType, String nextId, String loadUrl, String videoUrl, String videoPic, String pageTitle, boolean isLoadNext, boolean landscape) {
        videoPlayerManager = AccelerometerManager.getInstance();
        videoPlayerManager.startSensor(new WeakReference<>(this));
        autoNextLayout.setVisibility(View.GONE);
        loadCommentCount(nextId);
        this.videoId = nextId;
        this.videoPic = videoPic;
        this.videoUrl = videoUrl;
        Logger.debugWithTag("spsp", videoUrl);
        this.pageTitle = pageTitle;
        seekBarProgressList = new ArrayList<>();
        isFirstLoad = false;
        isNextLoaded = false;
        isPlayingVideo = false;
        hasPendingAd = false;
        if (isLoadNext) {
            loadNextVideoList(nextId);
        }
        if (null == nextVideoList) {
            nextVideoList = new ArrayList<>();
        }
        // Duplicate ids are skipped, so switching back to a video does not add it twice.
        boolean contains = containVideos(nextVideoList, nextId);
        if (!contains) {
            nextVideoList.add(new NextVideoData(nextId, loadUrl, videoPic, videoUrl, pageTitle, videoType));
        }
    }

    /**
     * Linear scan comparing each entry's video id with nextId using equals.
     */
    private boolean containVideos(List<NextVideoData> nextVideoList, String nextId) {
        for (int i = 0; i < nextVideoList.size(); i++) {
            if (nextVideoList.get(i).getVideoId().equals(nextId)) {
                return true;
            }
        }
        return false;
    }

    private long nextSwitchTime;

    /**
     * Plays the last entry of nextVideoList. playVideo adds the current video, and
     * loadNextVideoList later adds the fetched one, so the last entry is the next video once it
     * has arrived, otherwise the current one, which the id check turns into a toast. Example: [A]
     * with A playing; the fetch adds B; next plays B, which is already listed, and fetches C,
     * giving [A, B, C].
     */
    private void playNextVideo(String nextId) {

        if (null != valueAnimator && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        autoNextLayout.setVisibility(View.GONE);
        if (null == nextVideoList) {
            DeviceUtils.showToast(mContext, "暂无下一个视频");
        } else if (nextVideoList.size() == 0) {
            DeviceUtils.showToast(mContext, "暂无下一个视频");
        } else {
            // The index is the last entry, so for a non-empty list it is always in range.
            int currentIndex = nextVideoList.size() - 1;
            if (currentIndex < 0 || currentIndex >= nextVideoList.size()) {
                DeviceUtils.showToast(mContext, "没有更多视频播放");
            } else {
                Logger.error("rightNext有下一条数据");
                NextVideoData videoData = nextVideoList.get(currentIndex);

                // Videotype "2" opens a separate web view activity for the entry and keeps this
                // screen open.
                if (!TextUtils.isEmpty(videoData.getVideotype()) && videoData.getVideotype().equals("2")) {
                    ActivityNavigator.getInstance().openWebViewActivity(mContext, videoData.getUrl() + "", 1, videoData.getVideoId() + "", 0, videoData.getRequest_id());
                } else if (!TextUtils.isEmpty(videoData.getVideoId()) && !videoData.getVideoId().equals(nextId)) {
                    Logger.error("rightNext有下一条数据，并且不是当前id");
                    seekBarProgressList = new ArrayList<>();
                    nextSwitchTime = System.currentTimeMillis() / 1000;
                    playVideo(videoData.getVideotype() + "", videoData.getVideoId() + "", videoData.getUrl() + "", videoData.getVideosource() + "", videoData.getPic() + "", videoData.getTitle() + "", true, true);
                    // Fetched entries already carry the native flag, added in loadNextVideoList,
                    // so their URLs load here as stored.
                    webView.loadUrl(videoData.getUrl() + "");
                    // The switch is reported only for entries that carry a request id.
                    if (!TextUtils.isEmpty(videoData.getRequest_id())) {
                        ArticleReporter.reportArticle(videoData.getVideoId() + "", videoData.getArticlevideo() + "", videoData.getRequest_id() + "");
                    }
                } else {
                    DeviceUtils.showToast(mContext, "没有更多视频播放");
                }
            }
        }
    }

    private boolean hasPendingAd = false;

    private void loadNextVideoList(String nextId) {
        // Asynchronous: the reply adds the next video, with the native flag on its URL, unless it
        // is already listed. A reply that arrives after a further switch is still added, so the
        // last entry is whichever reply came last.
        ApiRequests.requestNextVideo(nextId, new ApiCallbacks.NextVideoCallback() {
            @Override
            public void onSuccess(NextVideoData responseObj) {
                if (null != nextVideoList) {
                    boolean contains = containVideos(nextVideoList, responseObj.getVideoId());
                    if (!contains) {
                        nextVideoList.add(new NextVideoData(responseObj.getVideoId(), responseObj.getUrl() + "&native_video=1", responseObj.getPic(), responseObj.getVideosource(), responseObj.getTitle(), responseObj.getVideotype()));
                    }
                }
            }
        });
    }

    /**
     * remainingReadCount is the total minus the articles and videos already counted; for example,
     * 20 − (5 + 3) = 12.
     */
    private void requestRecommendCount() {
        RecommendManager.requestRecommend(new RecommendManager.RecommendCallback() {
            @Override
            public void onRecommendLoaded(CommonObjResp<TuijianResp> result) {
                totalReadCount = result.datas.totalcount;
                remainingReadCount = totalReadCount - (result.datas.artcount + result.datas.videocount);
            }
        });
    }

    /**
     * Created at construction, so the null checks in playVideo and playNextVideo do not find it
     * missing before onDestroy clears it.
     */
    private List<NextVideoData> nextVideoList = new ArrayList<>();

    private boolean isPlayingVideo = false;

    // 播放中被暂停
    private boolean pausedWhilePlaying = false;

    /**
     * Both stay 0 until the recommend reply arrives, so a reward dialog shown earlier displays −1
     * remaining and a total of 0.
     */
    private int remainingReadCount;
    private int totalReadCount;

}
