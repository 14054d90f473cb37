/*
 * Shows a web page for a task screen inside MainActivity, with an optional ad image over it.
 * onCreate reads the start URL and an ad entry from the fragment arguments. onViewCreated finds
 * the views, configures the WebView and its cookie through initWeb, and fills one of six fixed ad
 * slots. In the shown code the page is loaded only when the fragment becomes visible again in
 * onHiddenChanged, or when the user taps the error layout to retry. The WebViewClient opens every
 * other URL in a separate web screen and switches the loading animation and error layout.
 * onDestroyView tears down the WebView and the media player.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.SafeWebView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HuoDongFragment extends BaseFragment implements View.OnClickListener, SafeWebView.OnSafeWebScrollListener {

    private Context mContext;
    /**
     * Set by casting the context in onAttach, so the host must be a MainActivity or onAttach
     * throws ClassCastException.
     */
    private MainActivity mActivity;
    /**
     * Start URL, compared by exact string equality in shouldOverrideUrlLoading and onPageStarted.
     * A null or empty value makes every load attempt show a toast and the error layout instead.
     */
    private String mLoadUrl;
    /**
     * Kept as a field only so that onDestroyView can drop the reference.
     */
    private AlertDialog.Builder imageSaveDialogBuilder;

    /**
     * Bridge object exposed to page scripts under the name "mobile". It must be created before
     * initWeb runs, because initWeb registers it.
     */
    private AndroidJsUtils mAndroidJsUtils = null;

    private TextView mNavTitleView;
    private LinearLayout toolBarMenuLayout;
    private ImageView toolBarMenuImage;

    private SafeWebView detailWebView;
    private LinearLayout netErrorLayout;

    private AnimatorSet slideAnimatorSet = null;
    private AnimatorSet secondAnimatorSet = null;
    /**
     * Set when the slide set is first started. While it is true, slideItem does not start the set
     * again.
     */
    private boolean slideRunning = false;
    private boolean slideMode = false;
    /**
     * Pixels of the ad left on screen when a slide starts. With a width of 300, an odd slot starts
     * at -250 and an even slot at 250, then both move to 0.
     */
    private final int slideOffset = 50;

    private ImageView loadingImage;
    private AnimationDrawable animationDrawable = null;
    /**
     * Paused in onPause, stopped in onStop, and stopped, released and nulled in onDestroyView.
     */
    private MediaPlayer mediaPlayer = null;

    private ImageView adImage1;
    private ImageView adImage2;
    private ImageView adImage3;
    private ImageView adImage4;
    private ImageView adImage5;
    private ImageView adImage6;
    /**
     * Ad entry from the arguments. It is non-null whenever adPosition is not -1, because
     * adPosition is only parsed from it.
     */
    private BottomMenuResponse.DatasBean.SwiperBarBean swiperBar = null;
    /**
     * Slot number from 1 to 6 taken from the ad's localsite. -1 means no slot. For example, "3"
     * shows adImage3, while "abc" or an out-of-range number shows nothing.
     */
    private int adPosition = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument keys "mHDUrl" and "huodongAD" must match whatever code builds this
            // fragment's Bundle.
            mLoadUrl = bundle.getString("mHDUrl");
            Logger.errorWithTag("HuoDongFragment","?????????????");
            swiperBar = (BottomMenuResponse.DatasBean.SwiperBarBean) bundle.getSerializable("huodongAD");
            if (swiperBar != null) {
                try {
                    // If parsing fails, adPosition falls back to -1, so a bad value hides the ad
                    // instead of crashing.
                    adPosition = Integer.parseInt(swiperBar.getLocalsite());
                } catch (Exception e) {
                    e.printStackTrace();
                    adPosition = -1;
                }
            }
            Logger.errorWithTag("HuoDongFragment", "获取到 任务 url = " + mLoadUrl);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_huo_dong, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initWeb, which passes this object to addJavascriptInterface.
        mAndroidJsUtils = new AndroidJsUtils(mContext, mActivity, true);
        //导航栏返回键
        toolBarMenuLayout = (LinearLayout) view.findViewById(R.id.ll_tool_bar_menu1_layout);
        //标题
        mNavTitleView = (TextView) view.findViewById(R.id.tv_tool_bar_title);
        //菜单1
        toolBarMenuImage = (ImageView) view.findViewById(R.id.image_tool_bar_menu1);

        detailWebView = (SafeWebView) view.findViewById(R.id.web_huodong_detail);

        loadingImage = (ImageView) view.findViewById(R.id.image_huodong_loading);
        netErrorLayout = (LinearLayout) view.findViewById(R.id.ll_net_error_layout);

        adImage1 = (ImageView) view.findViewById(R.id.image_huodong_f_01);
        adImage2 = (ImageView) view.findViewById(R.id.image_huodong_f_02);
        adImage3 = (ImageView) view.findViewById(R.id.image_huodong_f_03);
        adImage4 = (ImageView) view.findViewById(R.id.image_huodong_f_04);
        adImage5 = (ImageView) view.findViewById(R.id.image_huodong_f_05);
        adImage6 = (ImageView) view.findViewById(R.id.image_huodong_f_06);

        // The cast requires the layout to give the loading image an AnimationDrawable as its
        // source.
        animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        // Runs after the view lookups, because initWeb's callbacks use the title, toolbar, loading
        // image and error layout fields.
        initWeb();


        // Loads the ad picture with Glide into the slot chosen by adPosition and makes that slot
        // visible. Any other value leaves all six slots as the layout declares them.
        switch (adPosition) {
            case 1:
                if (swiperBar != null) {
                    Glide.with(this)
                            .load(swiperBar.getPic())
                            .into(adImage1);
                }
                adImage1.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (swiperBar != null) {
                    Glide.with(this)
                            .load(swiperBar.getPic())
                            .into(adImage2);
                }
                adImage2.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (swiperBar != null) {
                    Glide.with(this)
                            .load(swiperBar.getPic())
                            .into(adImage3);
                }
                adImage3.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (swiperBar != null) {
                    Glide.with(this)
                            .load(swiperBar.getPic())
                            .into(adImage4);
                }
                adImage4.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (swiperBar != null) {
                    Glide.with(this)
                            .load(swiperBar.getPic())
                            .into(adImage5);
                }
                adImage5.setVisibility(View.VISIBLE);
                break;
            case 6:
                if (swiperBar != null) {
                    Glide.with(this)
                            .load(swiperBar.getPic())
                            .into(adImage6);
                }
                adImage6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Every slot gets a listener, and onClick tells them apart by view id.
        adImage1.setOnClickListener(this);
        adImage2.setOnClickListener(this);
        adImage3.setOnClickListener(this);
        adImage4.setOnClickListener(this);
        adImage5.setOnClickListener(this);
        adImage6.setOnClickListener(this);

        netErrorLayout.setOnClickListener(this);
        toolBarMenuLayout.setOnClickListener(this);

        detailWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long-pressed view is the SafeWebView itself, so casting it to WebView gives
                // the element under the finger.
                final WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                // Only image hits open the save dialog and consume the press. Every other hit type
                // returns false so the default long-press handling still runs.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    final String imageUrl = hitTestResult.getExtra();
                    imageSaveDialogBuilder = new AlertDialog.Builder(mContext);
                    imageSaveDialogBuilder.setTitle("是否保存图片");
                    String[] items = {"保存"};
                    imageSaveDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Every save uses the same fixed file name under ShareImage.
                                String saveFile = FileUtils.baseDir + "ShareImage/" + "downloadImage.jpg";
                                downloadFile(imageUrl, saveFile);
                            }
                        }
                    });
                    // Showing a dialog on a finishing activity throws a window token error, so the
                    // dialog is skipped in that case.
                    if (!((Activity) mContext).isFinishing()) {
                        imageSaveDialogBuilder.show();
                    }
                    return true;
                }
                return false;
            }
        });

    }


    private void initWeb() {
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // Pages loaded from file URLs cannot read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        detailWebView.setOnSafeWebScrollListener(this);
        // The same name "mobile" is removed again in onDestroyView.
        detailWebView.addJavascriptInterface(mAndroidJsUtils, "mobile");
        detailWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);


        detailWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                // Each download is saved as download/tuiguang/<yyyyMMdd>.apk, so two downloads on
                // the same day get the same path.
                String downPath = FileUtils.baseDir + "download/tuiguang/" + format.format(new Date()) + ".apk";
                downloadFile(url, downPath);
            }
        });


        detailWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows the title of whatever page is currently loaded.
                mNavTitleView.setText(title);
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

        detailWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.error("_shouldOverrideUrlLoading_url：" + url);
                // Any navigation to a URL other than the exact start URL opens a separate web
                // screen, and returning true keeps this WebView on the start page. A trailing
                // slash or an extra query parameter counts as a different URL.
                if (!url.equals(mLoadUrl)) {
                    ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Both http and https URLs match the first test, because "https" starts with
                // "http". A URL of any other scheme that contains ".qq.com" is launched as a
                // browsable VIEW intent, and returning null lets the WebView handle the request
                // normally.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                    return null;
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images or scripts are ignored. Only a failed
                // main-frame load shows the error layout. This overload is only called on API 23
                // and above.
                if (!request.isForMainFrame()) {
                    return;
                }
                stopLoadingAnimation();
                mNavTitleView.setText("");
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The toolbar back control is visible only while a page other than the start URL
                // is loading.
                if (!url.equals(mLoadUrl)) {
                    toolBarMenuLayout.setVisibility(View.VISIBLE);
                } else {
                    toolBarMenuLayout.setVisibility(View.GONE);
                }
                netErrorLayout.setVisibility(View.GONE);
                loadingImage.setVisibility(View.VISIBLE);
                // Shown and started at every page start, and stopped in onPageFinished or on a
                // main-frame error.
                startLoadingAnimation();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopLoadingAnimation();
                loadingImage.setVisibility(View.GONE);
                Logger.errorWithTag("HuoDongFragment", "onPageFinished");
            }
        });

        String[] infoStrings = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (infoStrings != null && infoStrings.length > 0) {
            Logger.errorWithTag("HuoDongFragment", "获取openid = ***");
        }

        // The first element of the login info is used as the openid. A null or empty array gives
        // "".
        String openid = (infoStrings == null || infoStrings.length <= 0) ? "" : infoStrings[0];
        CookieManager cookieManager = CookieManager.getInstance();
        String dominString = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // For example, openid "abc", version code 12 and stored host "x.com" give
        // "xz_jkd_appkey=abc!android!12; domain=x.com".
        String cookies = "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + dominString;
        Logger.errorWithTag("HuoDongFragment", "initWeb: " + " cooike = ***");
        // The cookie is set for the start URL when one exists. Otherwise it is set for the app's
        // domain.
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {  //需要传递cookies
            cookieManager.setCookie(mLoadUrl, cookies);
        } else {
            cookieManager.setCookie(AppUrl.getDomain(), cookies);
        }
        // getInstance throws if createInstance has not been called first, so the order of these
        // two calls matters.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();
        Logger.errorWithTag("TAG", "任务加载完成");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_net_error_layout:
                // Retry hides the error layout and reloads the start URL. With no URL it shows the
                // error layout again along with a toast.
                netErrorLayout.setVisibility(View.GONE);
                if (detailWebView != null) {
                    if (!TextUtils.isEmpty(mLoadUrl)) {
                        detailWebView.loadUrl(mLoadUrl);
                    } else {
                        DeviceUtils2.showToast("获取任务url失败");
                        mNavTitleView.setText("");
                        netErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_tool_bar_menu1_layout:
                // Steps back through the WebView history while there is some. With no history
                // left, it hides the toolbar icon instead.
                if (detailWebView != null && detailWebView.canGoBack()) {
                    detailWebView.goBack();
                } else {
                    toolBarMenuImage.setVisibility(View.GONE);
                }
                break;

            case R.id.image_huodong_f_01:
                // While slideMode is set, a tap plays the slide-in animation. Otherwise it opens
                // the ad's link in a separate web screen, and a null link is ignored.
                if (slideMode) {
                    slideItem(adImage1);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_huodong_f_02:
                if (slideMode) {
                    slideItem(adImage2);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_huodong_f_03:
                if (slideMode) {
                    slideItem(adImage3);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_huodong_f_04:
                if (slideMode) {
                    slideItem(adImage4);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_huodong_f_05:
                if (slideMode) {
                    slideItem(adImage5);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_huodong_f_06:
                if (slideMode) {
                    slideItem(adImage6);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.errorWithTag("HuoDongFragment", "hidden = " + hidden);
        if (!hidden) {
            if (!TextUtils.isEmpty(mLoadUrl)) {
                detailWebView.loadUrl(mLoadUrl);
            } else {
                DeviceUtils2.showToast("获取任务url失败");
                mNavTitleView.setText("");
                netErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 广告图横向滑入动画
     *
     * @param view 要滑入的广告图
     */
    private void slideItem(View view) {
        // One AnimatorSet is created lazily and reused across taps.
        if (slideAnimatorSet == null) {
            slideAnimatorSet = new AnimatorSet();
        }
        ObjectAnimator animator = null;
        // Odd slots slide in from the left and even slots from the right. Each moves to
        // translation 0 over 400 ms, starting slideOffset pixels short of a full width.
        if (view.getId() == R.id.image_huodong_f_01) {
            animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + slideOffset, 0);
            animator.setDuration(400L);
        } else if (view.getId() == R.id.image_huodong_f_02) {
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - (slideOffset), 0);
            animator.setDuration(400L);
        } else if (view.getId() == R.id.image_huodong_f_03) {
            animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + slideOffset, 0);
            animator.setDuration(400L);
        } else if (view.getId() == R.id.image_huodong_f_04) {
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - (slideOffset), 0);
            animator.setDuration(400L);
        } else if (view.getId() == R.id.image_huodong_f_05) {
            animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + slideOffset, 0);
            animator.setDuration(400L);
        } else if (view.getId() == R.id.image_huodong_f_06) {
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - (slideOffset), 0);
            animator.setDuration(400L);
        }

        slideAnimatorSet.play(animator);

        // A set that is already running ignores the new tap. Starting the set clears slideMode, so
        // the next tap on an ad opens its link.
        if (slideAnimatorSet.isRunning()) {
            return;
        } else if (!slideRunning) {
            slideAnimatorSet.start();
            slideMode = false;
            slideRunning = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so the analytics time on
        // page covers exactly the resumed period.
        MobclickAgent.onPageEnd("HuoDongPage");

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HuoDongPage");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (imageSaveDialogBuilder != null) {
            imageSaveDialogBuilder = null;
        }

        // Stops loading, removes the script bridge, detaches the WebView from its parent and only
        // then destroys it, so no page callback or layout pass reaches a destroyed WebView.
        if (detailWebView != null) {
            detailWebView.stopLoading();
            detailWebView.removeJavascriptInterface("mobile");
            if (detailWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) detailWebView.getParent()).removeView(detailWebView);
            }
            detailWebView.destroy();
        }

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Nulling the drawable turns later start and stop calls into no-ops after the view is
        // gone.
        if (animationDrawable != null) {
            animationDrawable = null;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * The three scroll callbacks are required by OnSafeWebScrollListener and do nothing here.
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldscrollX, int oldscrollY) {

    }

    @Override
    public void onPageEnd(int width, int contentHeight, int clientHeight, int clientWidth) {

    }

    @Override
    public void onPageTop(int scrollX, int scrollY, int oldscrollX, int oldscrollY) {

    }

    public void startLoadingAnimation() {
        // The isRunning checks make repeated start or stop calls harmless, for example when
        // several page starts happen before one finishes.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void stopLoadingAnimation() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

}
