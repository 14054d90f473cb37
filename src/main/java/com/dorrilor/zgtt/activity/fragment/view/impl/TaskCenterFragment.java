/*
 * Shows a task-center web page inside MainActivity, with an optional promotional image in one of
 * six fixed slots. The fragment arguments supply the page URL and the image bean: onCreate reads
 * them and works out the slot, onViewCreated wires the views, and initWeb sets up the WebView, the
 * "mobile" JavaScript bridge and a login cookie. The page itself is loaded only when the fragment
 * is revealed through onHiddenChanged(false), and every onResume calls page functions to refresh
 * the data. Sticky EventBus events set pending flags that the next onResume consumes. Links that
 * lead away from the task URL are opened in a separate web screen through ActivityNavigator.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.OpenSettingEvent;
import com.dorrilor.zgtt.entity.WebRewardVideoEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.SafeWebView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks on the six slot images, the toolbar back area and the network-error layout. The
 * SafeWebView scroll callbacks are implemented with empty bodies.
 */
public class TaskCenterFragment extends BaseFragment implements View.OnClickListener, SafeWebView.OnSafeWebScrollListener {


    private Context mContext;
    /**
     * Both fields come from the same context in onAttach, and the cast means the host must be a
     * MainActivity or attaching throws ClassCastException.
     */
    private MainActivity mActivity;

    /**
     * At most one of these six slots is made visible, chosen by localSite in onViewCreated, but
     * all six get the click listener.
     */
    private ImageView inviteImage1, inviteImage2, inviteImage3, inviteImage4, inviteImage5, inviteImage6;

    /**
     * Filled from the "mRWUrl" argument; shouldOverrideUrlLoading and onPageStarted compare each
     * URL against it with exact string equality to tell the task page from other pages.
     */
    private String mLoadUrl;//加载的界面

    private TextView mNavTitleView;
    private ImageView loadingImage;
    private LinearLayout toolBarMenuLayout;
    private ImageView toolBarMenuImage;
    private LinearLayout netErrorLayout;

    private final String TAG = "TaskCenterFragment";
    private SafeWebView webView;
    /**
     * Kept as a field so onDestroyView can drop the reference to the last dialog builder.
     */
    private AlertDialog.Builder alertBuilder;
    private AnimatorSet animatorSet = null;
    private AnimatorSet extraAnimatorSet = null;
    /**
     * animationStarted latches true after the first start, so later calls to animateInviteImage
     * only add animators to the set and never start it again; animationEnabled is what onClick
     * reads to choose between animating a slot and opening its link.
     */
    private boolean animationStarted = false;
    private boolean animationEnabled = false;
    /**
     * Pixels of the slot image left on screen when its slide begins; for a 200 px wide image, slot
     * 1 starts at translationX -150 and slides to 0.
     */
    private final int translationOffset = 50;
    private Toast toast = null;

    //加载的帧动画
    private AnimationDrawable animationDrawable = null;
    /**
     * Bean from the "questAd" argument; it supplies the slot number, the image URL and the link
     * URL.
     */
    private BottomMenuResponse.DatasBean.SwiperBarBean swiperBar = null;
    /**
     * -1 means no slot, and it stays -1 when there is no bean or its slot text does not parse as
     * an integer.
     */
    private int localSite = -1;
    /**
     * Built in onViewCreated before initWeb runs, because initWeb registers this object on the
     * WebView as "mobile".
     */
    private AndroidJsUtils mAndroidJsUtils = null;
    /**
     * Set by the sticky OpenSettingEvent and cleared only after requestPushIncome responds in
     * onResume.
     */
    private boolean openSettingPending = false;
    /**
     * Set by the sticky WebRewardVideoEvent and cleared on the next onResume after the page
     * callback has been invoked.
     */
    private boolean rewardVideoPending = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLoadUrl = bundle.getString("mRWUrl");
            // Without a "questAd" bean, localSite keeps -1 and no slot image is shown.
            swiperBar = (BottomMenuResponse.DatasBean.SwiperBarBean) bundle.getSerializable("questAd");
            if (swiperBar != null) {
                try {
                    // A non-numeric or null slot value throws here, and the fallback to -1 hides
                    // every slot.
                    localSite = Integer.parseInt(swiperBar.getLocalsite());
                } catch (Exception e) {
                    e.printStackTrace();
                    localSite = -1;
                }
            }
            Logger.errorWithTag(TAG, "获取到 任务 url = " + mLoadUrl);
            try {
                // The isRegistered guard stops a second registration, because onViewCreated
                // repeats this attempt. Any exception the bus throws is ignored.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters, and onCreate does not run again when the same fragment
        // instance gets a new view, so this is where registration is restored after the view is
        // recreated.
        try {
            if (getArguments() != null && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {

        }
        // Must come before initWeb, which hands this object to addJavascriptInterface; created any
        // later, the bridge would be registered as null.
        mAndroidJsUtils = new AndroidJsUtils(mContext, mActivity, true);
        toolBarMenuLayout = (LinearLayout) view.findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) view.findViewById(R.id.tv_tool_bar_title);
        toolBarMenuImage = (ImageView) view.findViewById(R.id.image_tool_bar_menu1);

        webView = (SafeWebView) view.findViewById(R.id.web_inv_detail);
        loadingImage = (ImageView) view.findViewById(R.id.image_inv_loading);
        netErrorLayout = (LinearLayout) view.findViewById(R.id.ll_net_error_layout);

        inviteImage1 = (ImageView) view.findViewById(R.id.image_invite_f_01);
        inviteImage2 = (ImageView) view.findViewById(R.id.image_invite_f_02);
        inviteImage3 = (ImageView) view.findViewById(R.id.image_invite_f_03);
        inviteImage4 = (ImageView) view.findViewById(R.id.image_invite_f_04);
        inviteImage5 = (ImageView) view.findViewById(R.id.image_invite_f_05);
        inviteImage6 = (ImageView) view.findViewById(R.id.image_invite_f_06);

        // The loading image's drawable must be an AnimationDrawable or this cast throws;
        // onPageStarted starts it and the progress or finish callbacks stop it.
        animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        initWeb();
        // Maps slot numbers 1 to 6 onto the matching image; for example, localsite "3" loads the
        // bean's picture into inviteImage3 with Glide and shows it, and any other value shows no
        // slot here.
        switch (localSite) {
            case 1:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(inviteImage1);
                }
                inviteImage1.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(inviteImage2);
                }
                inviteImage2.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(inviteImage3);
                }
                inviteImage3.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(inviteImage4);
                }
                inviteImage4.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(inviteImage5);
                }
                inviteImage5.setVisibility(View.VISIBLE);
                break;
            case 6:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(inviteImage6);
                }
                inviteImage6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        inviteImage1.setOnClickListener(this);
        inviteImage2.setOnClickListener(this);
        inviteImage3.setOnClickListener(this);
        inviteImage4.setOnClickListener(this);
        inviteImage5.setOnClickListener(this);
        inviteImage6.setOnClickListener(this);

        netErrorLayout.setOnClickListener(this);
        toolBarMenuLayout.setOnClickListener(this);

        // A long press on an image in the page offers to save it; a long press on anything else
        // keeps the WebView's default behaviour.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView wv = (WebView) v;
                WebView.HitTestResult hitTestResult = wv.getHitTestResult();
                // Returning false when there is no hit-test result lets the default long-press
                // handling run.
                if (hitTestResult == null) {
                    return false;
                }

                // 判断被点击的类型为图片
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    final String imageUrl = hitTestResult.getExtra();
                    alertBuilder = new AlertDialog.Builder(mContext);
                    alertBuilder.setTitle("是否保存图片");
                    String[] items = {"保存"};
                    alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Every saved image targets the same fixed path under
                                // FileUtils.baseDir.
                                String fileUrl = FileUtils.baseDir + "ShareImage/downloadImage.jpg";
                                downloadFile(imageUrl, fileUrl);
                            }
                        }
                    });

                    // The dialog is only shown while the activity is not finishing, because
                    // showing a window for a finishing activity can fail. Returning true consumes
                    // the long press either way.
                    if (!((Activity) mContext).isFinishing()) {
                        alertBuilder.show();
                    }

                    return true;
                }

                return false;
            }
        });
    }


    private void initWeb() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the "mobile" bridge and for the javascript: calls made in
        // onResume.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // File URLs may not read other file URLs or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setOnSafeWebScrollListener(this);

        // The page reaches the AndroidJsUtils methods through the global name "mobile".
        webView.addJavascriptInterface(mAndroidJsUtils, "mobile");
        //去掉滚动的边界阴影
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Mixed-content settings exist only from API 21, so the call is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //监听下载功能，当用户点击下载链接的时候，下载到本地的推广目录
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The file name uses the day only, so two downloads on the same day get the same
                // .apk path under download/tuiguang.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                String downloadUrl = FileUtils.baseDir + "download/tuiguang/" + simpleDateFormat.format(new Date()) + ".apk";
                downloadFile(url, downloadUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title becomes the toolbar title.
                mNavTitleView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loader is hidden only when progress is reported as exactly 50. When the
                // reported values skip 50, onPageFinished hides it instead.
                if (newProgress == 50) {
                    if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                            loadingImage.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.error("_shouldOverrideUrlLoading_url：" + url);
                // Any URL that differs from mLoadUrl, even by a trailing slash or a query, opens
                // in a new web screen. Returning true keeps this WebView on the task page.
                if (!url.equals(mLoadUrl)) {
                    ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // For non-http schemes whose text contains ".qq.com", an ACTION_VIEW intent is
                // started so an installed app can handle it, and returning null leaves the request
                // to the WebView's normal loading. All other URLs go straight to the default
                // handling.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    if (url.indexOf(".qq.com") > -1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                    return super.shouldInterceptRequest(view, url);

                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures clear the title and show the error layout; failed
                // sub-resources such as images are ignored.
                if (request.isForMainFrame()) {
                    mNavTitleView.setText("");
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The toolbar back area is shown only while a page other than the task URL is
                // loading. Each page start also hides the error layout and restarts the loading
                // animation.
                if (!url.equals(mLoadUrl)) {
                    toolBarMenuLayout.setVisibility(View.VISIBLE);
                } else {
                    toolBarMenuLayout.setVisibility(View.GONE);
                }
                netErrorLayout.setVisibility(View.GONE);
                loadingImage.setVisibility(View.VISIBLE);
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Covers pages that finish without ever reporting progress 50.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loadingImage.setVisibility(View.GONE);
                Logger.errorWithTag(TAG, "onPageFinished");
            }
        });

        // The first login field is the openId; without login info it stays empty, and the cookie
        // still carries the platform and version.
        String[] token = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        String openId = "";
        if (token != null && token.length > 0) {
            Logger.errorWithTag(TAG, "获取openid");
            openId = token[0];
        }
        CookieManager cookieManager = CookieManager.getInstance();//获取CookieManager对象
        String domin_host = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // For openId "abc" and version code 12, the cookie is "xz_jkd_appkey=abc!android!12". It
        // is set for mLoadUrl with Path=/, or for AppUrl.getDomain() without a path when there is
        // no task URL.
        String xz_cookie = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode();
        Logger.errorWithTag(TAG, "initWeb:  cooike");
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            cookieManager.setCookie(mLoadUrl, xz_cookie + "; Path=/");//设置cookie

        } else {
            cookieManager.setCookie(AppUrl.getDomain(), xz_cookie);//设置cookie
        }

        // createInstance has to run before getInstance, and sync pushes the new cookie to storage.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();//同步cookie
        Logger.errorWithTag("TAG", "任务加载完成");
    }

    /**
     * 更新界面
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.errorWithTag(TAG, "hidden = " + hidden);
        // Every reveal reloads mLoadUrl from the start, so coming back to this tab always shows a
        // fresh task page. An empty URL only shows a toast.
        if (!hidden) {
            if (mLoadUrl != null && !"".equals(mLoadUrl)) {
                webView.loadUrl(mLoadUrl);
            } else {

                DeviceUtils2.showToast("获取任务url失败");
            }

        }
    }

    /**
     * 动画
     *
     * @param view
     */
    private void animateInviteImage(View view) {

        // One AnimatorSet is reused for every slot.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        ObjectAnimator o1 = null;
        if (view.getId() == R.id.image_invite_f_01) {
            // Odd slots slide in from the left and even slots from the right. For a 200 px wide
            // image, slot 2 starts at translationX 150 and returns to 0 over 400 ms.
            o1 = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + translationOffset, 0);
            o1.setDuration(400);
        } else if (view.getId() == R.id.image_invite_f_02) {
            o1 = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - translationOffset, 0);
            o1.setDuration(400);
        } else if (view.getId() == R.id.image_invite_f_03) {
            o1 = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + translationOffset, 0);
            o1.setDuration(400);
        } else if (view.getId() == R.id.image_invite_f_04) {
            o1 = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - translationOffset, 0);
            o1.setDuration(400);
        } else if (view.getId() == R.id.image_invite_f_05) {
            o1 = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + translationOffset, 0);
            o1.setDuration(400);
        } else if (view.getId() == R.id.image_invite_f_06) {
            o1 = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - translationOffset, 0);
            o1.setDuration(400);
        }

        animatorSet.play(o1);
        // While the set is running, the new animator is only added to the set.
        if (animatorSet.isRunning()) {

            return;
        }
        if (!animationStarted) {
            animatorSet.start();
            animationEnabled = false;
            animationStarted = true;
        }
    }

    /**
     * The sticky event is removed once it arrives, so it is handled one time, even when it was
     * posted before this fragment registered. The flag is acted on in the next onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(WebRewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        rewardVideoPending = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.errorWithTag("TaskCenterFragment", "onResume: 4546============任务中心");
        MobclickAgent.onPageStart("InvitePage"); //统计页面
        if (webView != null) {
            // Every resume calls the page functions whetherbool and signReload, so the task data
            // is refreshed after returning from other screens.
            webView.loadUrl("javascript:whetherbool()");
            webView.loadUrl("javascript:signReload()");//任务界面恢复数据刷新
        }
        // The reward-video callback reaches the page once per event, and the flag is cleared even
        // when there is no WebView.
        if (rewardVideoPending) {
            if (webView != null) {
                webView.loadUrl("javascript:rewardVideoDialogCallback()");
            }
            rewardVideoPending = false;
        }

        Logger.errorWithTag("TaskCenterFragment", "onResume: 4546=================" + DeviceUtils2.checkEnvironment(getActivity()));
        Logger.errorWithTag("TaskCenterFragment", "onResume: 4546=================" + openSettingPending);

        // Needs both the environment check and a pending settings event. After 1000 ms on
        // mHandler, it asks the server about push income, and a response clears the flag and
        // reloads the task page. Until a response arrives, each resume repeats the request.
        if (DeviceUtils2.checkEnvironment(getActivity()) && openSettingPending) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.errorWithTag("TaskCenterFragment", "run: 4546======================");
                    ApiRequests.requestPushIncome(getActivity(), getFragmentManager(), new ApiCallbacks.NotificationPermissionCallback() {
                        @Override
                        public void onResponse(String s) {
                            Logger.errorWithTag("TaskCenterFragment", "success: 4546========" + s);
                            Logger.error("用户开启了通知权限，刷新页面");
                            openSettingPending = false;
                            webView.loadUrl(mLoadUrl);
                        }

                    });
                }
            }, 1000);


        }
    }


    /**
     * Overloads the WebRewardVideoEvent handler by parameter type, so EventBus sends each event
     * class to its own method. Removing the sticky event keeps it from firing again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(OpenSettingEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        openSettingPending = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so the analytics time the visible period of
        // "InvitePage".
        MobclickAgent.onPageEnd("InvitePage");   //统计时长
    }


    @Override
    public void onDestroyView() {
        // Unregistering here releases the bus's reference to this fragment while it has no view.
        // onViewCreated registers it again.
        super.onDestroyView();
        if (alertBuilder != null) {
            alertBuilder = null;
        }
        if (animationDrawable != null) {
            animationDrawable = null;
        }

        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_invite_f_01:
                // When animationEnabled is set, a click slides the slot image; otherwise it opens
                // the bean's link in a new web screen. All six slots share the one bean's link.
                if (animationEnabled) {
                    animateInviteImage(inviteImage1);
                } else {

                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_invite_f_02:
                if (animationEnabled) {
                    animateInviteImage(inviteImage2);
                } else {

                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_invite_f_03:
                if (animationEnabled) {
                    animateInviteImage(inviteImage3);
                } else {

                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_invite_f_04:
                if (animationEnabled) {
                    animateInviteImage(inviteImage4);
                } else {

                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_invite_f_05:
                if (animationEnabled) {
                    animateInviteImage(inviteImage5);
                } else {

                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_invite_f_06:
                if (animationEnabled) {
                    animateInviteImage(inviteImage6);
                } else {

                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.ll_tool_bar_menu1_layout:


                // The toolbar area steps back through WebView history, and when there is nothing
                // to go back to, it hides only the menu image, not the layout.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    toolBarMenuImage.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_net_error_layout:
                // Tapping the error layout hides it and retries the task URL.
                netErrorLayout.setVisibility(View.GONE);
                if (webView != null) {
                    webView.loadUrl(mLoadUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scroll callbacks required by OnSafeWebScrollListener; they do nothing here.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onPageTop(int l, int t, int oldl, int oldt) {

    }

    /**
     * The dialog is posted on mHandler 10 ms later, and only while the activity exists and is not
     * finishing. The try block covers only the scheduling, so an exception inside run is raised
     * later and is not caught here. The values 16, 2 and 2000 are passed to showReward unchanged.
     */
    public void showRewardDialog(String content) {
        try {
            if (null != mActivity && !mActivity.isFinishing()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogReadReward.instance().showReward(content,
                                "", "", "", 16, 2, 2000);
                    }
                }, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
