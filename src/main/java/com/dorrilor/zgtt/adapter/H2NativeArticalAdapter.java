/*
 * Turns one mixed list of objects into the rows of an article detail page: a main article web
 * view, a panel with the title, tags and four action buttons, red-packet rows the user can claim,
 * secondary web views, and empty rows. getItemViewType picks a row type from the runtime class of
 * each element, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each
 * row to its bind method. The tag panel takes its content from fields set by setters, not from the
 * list item. The two web view binders both set a login cookie, and they share baiduAdManager,
 * which only bindH2WebViewHolder creates. Several paths change the caller's list directly:
 * expanding the article replaces index 1, and claiming a red packet removes its row.
 */
package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobads.BaiduHybridAdManager;
import com.baidu.mobads.BaiduHybridAdViewListener;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.H2SystemWebViewHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.ArticleTagViewHolder;
import com.bytedance.bdtracker.ArticleSystemWebViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.DensityUtil;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.HMoreNativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.activity.SearchActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.H2NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.H5ListAdReportUtil;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.ProgressView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//原生文章详细页面的ViewViewHolerAdapter

public class H2NativeArticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the openid and cookie messages written while the web views are bound.
     */
    private String TAG = "H2NativeADAdapter";
    //定义数据集
    private ArrayList<Object> mDataset;
    /**
     * Used to inflate rows, convert dp to pixels and start external ACTION_VIEW intents.
     */
    private Context mContext;
    /**
     * Cast to HMoreNativeArticalDetailActivity by the progress callback and the JS bridge, so any
     * page that shows web view rows must pass that activity type.
     */
    private Activity mActivity;
    private LayoutInflater inflater;

    //定义视图类型
    private final int viewTypeWebView = 1;//webview
    /**
     * Also the fallback in onCreateViewHolder and getItemViewType for anything unrecognised; such
     * rows get no binding.
     */
    private final int viewTypeDefault = 5;//默认布局
    private final int viewTypeTag = 7; //标签
    private final int viewTypeH2WebView = 8; //多个webview
    /**
     * The type constants only need to be distinct, because they are only compared with each other
     * in the switches.
     */
    private final int viewTypeRedPackage = 888; //热看列表添加红包
    /**
     * Cleared after the first bind of the article web view, and nothing in this class sets it
     * again.
     */
    private boolean needsWebLoad = true;
    /**
     * Makes the fixed 850dp height get applied only once, even though it can be reached from both
     * the above-75 and the 100 progress branches.
     */
    private boolean heightApplied = false;
    /**
     * Passed on to the ad-step report and to navigation when a link in an H2 web view is followed.
     */
    private String channel;
    /**
     * Called directly by the four tag-panel buttons, so it must be set before the user can tap
     * them.
     */
    private ItemActionListener actionListener;

    //标签内容
    private List<String> tagList;
    private String copyright;
    private String title;
    /**
     * A value of 1 shows the cancel-complaint view; any other value, including the default 0,
     * shows the complaint view.
     */
    private int complain;

    private OnRecyclerViewClickListener callback;

    //百度sdk点击
    private String is_click;

    //百度sdk js 渲染
    private String is_js;
    /**
     * When 1, the article is opened to full height as soon as loading passes 75 percent; otherwise
     * it is held at 850dp and the expand view stays visible.
     */
    private int art_spread;
    /**
     * A new bar is created on each article bind and added inside the web view; the progress
     * callback reaches it through this field.
     */
    private ProgressView progressBar;
    /**
     * Set to the most recently bound H2 web view; refreshComments runs its script there.
     */
    public BaseWebView webView;

    public void setCallback(OnRecyclerViewClickListener callback) {
        this.callback = callback;
    }

    /**
     * A new manager is made on every H2 bind and replaces the old one. Both web view clients call
     * it, so the article client can run before any manager exists.
     */
    private BaiduHybridAdManager baiduAdManager;
    /**
     * These two ids are filled by the page's getAdClickInfo bridge call and cleared after the next
     * link that uses both of them.
     */
    private String h5_posId;
    private String h5_adPosId;

    /**
     * Read from preferences on each H2 bind and sent as the ad slot id in exposure and click
     * reports.
     */
    private String baiduJsSdkId; ///百度JSskdid

    /**
     * The list is kept by reference, not copied, so later changes made by this adapter (set at
     * index 1, remove on claim) appear in the caller's list.
     */
    public H2NativeArticalAdapter(ArrayList<Object> mDataset, String channel, Context mContext, Activity mActivity) {
        this.channel = channel;
        this.mActivity = mActivity;
        this.mDataset = mDataset;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false; the RecyclerView attaches the returned
        // holder's view itself.
        switch (viewType) {
            case viewTypeWebView:
                View convertViewTitle = inflater.inflate(R.layout.item_webview_layout, parent, false);
                return new ArticleSystemWebViewHolder(convertViewTitle);

            case viewTypeTag:
                //布局类型
                View convertTag = inflater.inflate(R.layout.item_native_artical_tag_layout, parent, false);
                return new ArticleTagViewHolder(convertTag);

            case viewTypeRedPackage:
                //布局类型
                View convertRedPackage = inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false);
                return new RedPackageViewHolder(convertRedPackage);

            case viewTypeH2WebView:
                //布局类型
                View H2WebViewHolder = inflater.inflate(R.layout.item_h2_webview_layout, parent, false);
                return new H2SystemWebViewHolder(H2WebViewHolder);

            case viewTypeDefault:
            default:
                //默认布局
                View defaultView = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                return new DefaultNoLayoutViewHolder(defaultView);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size, so every element becomes exactly one row, empty
        // rows included.
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        //webview
        if (mDataset.get(position) instanceof NativeArticalWebViewEntity) {
            return viewTypeWebView;
        } else if (mDataset.get(position) instanceof ZhanWei) {
            return viewTypeDefault;
        } else if (mDataset.get(position) instanceof HotSeeListRedPackageEntity) {
            return viewTypeRedPackage; //热看加红包
        }else if (mDataset.get(position) instanceof H2NativeArticalWebViewEntity) {
            return viewTypeH2WebView;
        } else if (mDataset.get(position) instanceof V2NativeAdapterEntity) {
            // Among V2NativeAdapterEntity items, only layoutType 5 gives the tag panel. Types 0 to
            // 4, 6 and any other value all give the empty default row.
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) mDataset.get(position);
            if (entity.getLayoutType() == 0) {
                return viewTypeDefault;
            } else if (entity.getLayoutType() == 1) {
                return viewTypeDefault;
            } else if (entity.getLayoutType() == 2) {
                return viewTypeDefault;
            } else if (entity.getLayoutType() == 3) {
                return viewTypeDefault;
            } else if (entity.getLayoutType() == 4) {
                return viewTypeDefault;
            } else if (entity.getLayoutType() == 5) {
                return viewTypeTag;
            }  else if (entity.getLayoutType() == 6) {
                return viewTypeDefault;
            }  else {
                return viewTypeDefault;
            }
        } else {
            return viewTypeDefault;
        }

    }

    @Override
    public long getItemId(int position) {
        // Logs each request and then returns the base value, which is RecyclerView.NO_ID unless
        // stable ids are in use.
        Logger.debugWithTag("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the list item, so the branch chosen always matches the
        // data now at this position.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case viewTypeWebView:
                //webviewHolder,只允许加载一次
                if (needsWebLoad) {
                    // Later binds of an article row are skipped, so its settings, cookie and URL
                    // load are only set up once.
                    bindWebViewHolder(holder, position);
                    needsWebLoad = false;
                }
                break;
            case viewTypeTag:
                bindTagHolder(holder, position);
                break;
            case viewTypeRedPackage:
                bindRedPackageHolder(holder, position);
                break;
            case viewTypeH2WebView:
                bindH2WebViewHolder(holder, position);
                // Default and ZhanWei rows are not in the switch and get no binding.
                break;
        }

    }

    //绑定数据到holder
    private void bindTagHolder(RecyclerView.ViewHolder mholder, int position) {
        final ArticleTagViewHolder holder = (ArticleTagViewHolder) mholder;
        //显示标题
        holder.titleText.setText(title);

        // Exactly one of the complaint and cancel-complaint views is visible at any time.
        if (complain == 1) {
            holder.complainView.setVisibility(View.GONE);
            holder.cancelComplainView.setVisibility(View.VISIBLE);
        } else {
            holder.complainView.setVisibility(View.VISIBLE);
            holder.cancelComplainView.setVisibility(View.GONE);
        }

        // The buttons map in order: complaint to onActionOne, cancel complaint to onActionTwo,
        // share to onActionThree and collect to onActionFour.
        holder.complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onActionOne();
            }
        });

        holder.cancelComplainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onActionTwo();
            }
        });

        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onActionThree();
            }
        });

        holder.collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onActionFour();
            }
        });


        // Tags and the tag click listener are only set when a list has been given; with null the
        // tag container is left as it is.
        if (tagList != null) {
            holder.tagContainer.setTags(tagList);
            holder.tagContainer.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    if (mContext != null) {
                        if (!TextUtils.isEmpty(text)) {
                            // Opens search with the tapped tag text, using mActivity; an empty
                            // text or a null mContext does nothing.
                            SearchActivity.launchWithParams(mActivity, text);
                        }
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {

                }
            });
        }

        //版权，两种情况下都隐藏
        if (!TextUtils.isEmpty(copyright)) {
            holder.copyrightView.setVisibility(View.GONE);
        } else {
            holder.copyrightView.setVisibility(View.GONE);
        }
    }


    //绑定数据到holder
    private void bindRedPackageHolder(RecyclerView.ViewHolder mholder, final int position) {
        // The entity and position are captured as final at bind time, and the click handler later
        // uses both.
        final HotSeeListRedPackageEntity hotSeeListTodayInviteTaskEntity = (HotSeeListRedPackageEntity) mDataset.get(position);
        // The image is loaded through the application context, and the placeholder drawable is
        // shown until the bitmap arrives.
        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(hotSeeListTodayInviteTaskEntity.getPic()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(((RedPackageViewHolder) mholder).imageView);
        ((RedPackageViewHolder) mholder).titleText.setText(hotSeeListTodayInviteTaskEntity.getTitle());
        ((RedPackageViewHolder) mholder).actionText.setText("领取");

        //点击监听
        ((RedPackageViewHolder) mholder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims with the entity's content type; on success the row at the position
                // captured at bind time is removed.
                claimRedPacket(position, hotSeeListTodayInviteTaskEntity.getContent_type());
            }
        });
    }

    //绑定数据到holder
    private void bindWebViewHolder(RecyclerView.ViewHolder mholder, final int position) {

        // The arrow moves 10dp down in 600ms and back up in 600ms. The end listener starts the set
        // again, so it loops about every 1.2 seconds.
        AnimatorSet animSet = new AnimatorSet(); //组合动画
        ObjectAnimator transAnim = new ObjectAnimator();//位移动画

        final ArticleSystemWebViewHolder holder = (ArticleSystemWebViewHolder) mholder;
        // Both directions use DeviceUtils.dip2px for the 10dp offset, so the arrow always returns
        // to translation 0.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(holder.expandArrowView, "translationY", 0, DeviceUtils.dip2px(mContext, 10));
        transAnimator.setDuration(600);

        transAnim = new ObjectAnimator();//位移动画
        ObjectAnimator transAnimator2 = ObjectAnimator.ofFloat(holder.expandArrowView, "translationY", DeviceUtils.dip2px(mContext, 10), 0);
        transAnimator2.setDuration(600);
        animSet.play(transAnimator).before(transAnimator2);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loop only restarts while the arrow has a window token, so it stops once the
                // view is detached.
                if (holder.expandArrowView.getWindowToken() != null) {
                    animation.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
        holder.expandArrowView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // When the arrow is attached again, the set is started again if the loop stopped
                // while it was detached.
                if (!animSet.isStarted()) {
                    animSet.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });


        // The entity URL is the page that loads at the end of this method.
        // shouldOverrideUrlLoading also compares links against it.
        final NativeArticalWebViewEntity nativeArticalWebViewEntity = (NativeArticalWebViewEntity) mDataset.get(position);
        final WebSettings webSettings = holder.webView.getSettings();
        final String Url = nativeArticalWebViewEntity.getUrl();

        String openid = "";
        // openid is the first element of the stored login info, or an empty string when there is
        // none.
        String[] info = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (info != null && info.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + info[0]);
            openid = info[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(holder.webView, true);
        }
        String domin = "";
        domin = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");

        // Only logged. The cookie that is actually set uses Path=/ instead of a domain attribute.
        // For example, openid abc and version code 12 give xz_jkd_appkey=abc!android!12.
        String cookieString1 = "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domin;
        Logger.errorWithTag(TAG, "cookieString = " + cookieString1);
        // The cookie is set for the stored domin host, and only when the article has a non-empty
        // URL.
        if (Url != null && !"".equals(Url)) {
            cookieManager.setCookie(domin, "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }

        // Cookies are flushed before loadUrl runs at the end of the method, so the first request
        // can carry the cookie.
        CookieSyncManager.getInstance().sync();

        webSettings.setJavaScriptEnabled(true);
        //设置webview不滚动
        holder.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置页面默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置内容自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With LOAD_NO_CACHE the page is always fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDomStorageEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // File access is allowed, but script in file URLs may not read other file URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //WebView加载的页面中包含与https混合的内容,兼容模式下允许当前网页从http源加载图片等被动内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        Logger.errorWithTag("is_click", "is_click: " + is_click);

        // Only "1" lets touches reach the page. Any other value makes the listener consume every
        // touch, so links cannot be tapped. The value must be set before this bind because it is
        // dereferenced.
        if (!is_click.equals("1")) {
            // 禁止WebView点击跳转
            holder.webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        //    *********** 加载进度条
        progressBar = new ProgressView(mContext);
        // The progress bar is full width and 2dp tall, and starts at 1 so it shows straight away.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2)));
        progressBar.setColor(android.graphics.Color.BLUE);
        progressBar.setProgress(1);
        holder.webView.addView(progressBar);
        holder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the final layout is applied. Above 75 the same
                // layout is applied early, so the page is sized before loading ends.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    // Full-width, wrap-content height shows the whole article and removes the
                    // expand view.
                    if (art_spread == 1) {
                        holder.expandView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        holder.webView.setLayoutParams(rParams2);
                        try {
                            V2NativeAdapterEntity zhanWei = new V2NativeAdapterEntity(5);
                            // Index 1 is replaced with a layout-type-5 entity, which
                            // getItemViewType shows as the tag panel. The catch ignores a list
                            // with fewer than two elements.
                            mDataset.set(1, zhanWei);
                        } catch (Exception e) {

                        }
                    } else {
                        if (!heightApplied) {
                            // The article is held at 850dp while the expand view stays, and
                            // heightApplied stops this from running on later callbacks.
                            RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                            holder.webView.setLayoutParams(rParams2);
                            heightApplied = true;
                        }

                    }
                    ((HMoreNativeArticalDetailActivity) mActivity).hideLoading();
                } else {
                    progressBar.setProgress(newProgress);
                    // Both branches can run on many callbacks between 76 and 99. The art_spread 1
                    // branch repeats its work each time, and the other branch is guarded by
                    // heightApplied.
                    if (newProgress > 75) {
                        if (art_spread == 1) {
                            holder.expandView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            holder.webView.setLayoutParams(rParams2);
                            try {
                                V2NativeAdapterEntity zhanWei = new V2NativeAdapterEntity(5);
                                mDataset.set(1, zhanWei);
                            } catch (Exception e) {

                            }
                        } else {
                            if (!heightApplied) {
                                RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                                holder.webView.setLayoutParams(rParams2);
                                heightApplied = true;
                            }
                        }
                        ((HMoreNativeArticalDetailActivity) mActivity).hideLoading();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        holder.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // A link equal to the article URL is loaded in place. Any other link opens in
                    // a separate web screen and this view stays on the article. An empty URL is
                    // consumed and does nothing.
                    if (nativeArticalWebViewEntity.getUrl().equals(url)) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        //查看H5相关内容
                        ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                        return true;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The https test is already covered by the http prefix. Only other schemes reach
                // the qq.com check below.
                if (url.startsWith("http") || url.startsWith("https"))
                    return super.shouldInterceptRequest(view, url);
                else {
                    //判断有些特殊链接是否需要跳转，例如qq.com
                    if (url.indexOf(".qq.com") > -1) {
                        // Such links are handed to whatever app handles ACTION_VIEW for them; if
                        // none exists, the exception is logged and loading goes on.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Returning null lets the WebView handle the request itself, as if it had
                        // not been intercepted.
                        return null;
                    } else {
                        return super.shouldInterceptRequest(view, url);
                    }

                }
            }

            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    // The try also covers the case where baiduAdManager has not yet been created
                    // by an H2 bind.
                    baiduAdManager.injectJavaScriptBridge(view);
                } catch (Exception e) {

                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

        });

        // Does by hand what art_spread 1 does automatically: full height, hide the expand view and
        // make index 1 the tag panel.
        holder.expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.webView.setLayoutParams(rParams2);
                holder.expandView.setVisibility(View.GONE);
                try {
                    V2NativeAdapterEntity zhanWei = new V2NativeAdapterEntity(5);
                    mDataset.set(1, zhanWei);
                } catch (Exception e) {

                }
            }
        });
        // Loading comes last, after the cookie, settings and both clients are in place, so the
        // first request already uses them.
        holder.webView.loadUrl(Url);
    }

    //绑定数据到holder
    private void bindH2WebViewHolder(RecyclerView.ViewHolder mholder, final int position) {
        // Unlike the article row, this runs on every bind; the URL is only reloaded when the
        // entity is flagged fresh.
        final H2NativeArticalWebViewEntity nativeArticalWebViewEntity = (H2NativeArticalWebViewEntity) mDataset.get(position);
        final H2SystemWebViewHolder holder = (H2SystemWebViewHolder) mholder;
        final WebSettings webSettings = holder.webView.getSettings();
        baiduJsSdkId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "BAIDU_APP_ID_PLACEHOLDER");
        //    ************* 百度JS SDK
        baiduAdManager = new BaiduHybridAdManager();
        baiduAdManager.setBaiduHybridAdViewListener(new BaiduHybridAdViewListener() {
            @Override
            public void onAdShow(int i, String s) {
                // Each exposure is reported with the fixed webview and bd_jssdk labels and the
                // stored slot id; the other arguments are left empty.
                AdReportApi.reportAdExposure("webview",
                        "bd_jssdk",
                        baiduJsSdkId,
                        "",
                        "", "",
                        "", "", "",
                        "百度",
                        "JSSDK",
                        "",
                        "");
            }

            @Override
            public void onAdClick(int i, String s) {
                // Clicks are reported with the same shape as exposures.
                AdReportApi.reportAdClick("webview",
                        "bd_jssdk",
                        baiduJsSdkId,
                        "",
                        "", "",
                        "", "", "",
                        "百度",
                        "JSSDK",
                        "",
                        "");
            }

            @Override
            public void onAdFailed(int i, String s, String s1) {

            }
        });

        final String Url = nativeArticalWebViewEntity.getUrl();

        String openid = "";
        String[] info = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (info != null && info.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + info[0]);
            openid = info[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(holder.webView, true);
        }
        String domin = "";
        domin = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");

        String cookieString1 = "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domin;
        Logger.errorWithTag(TAG, "cookieString = " + cookieString1);
        if (Url != null && !"".equals(Url)) {
            cookieManager.setCookie(domin, "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }

        CookieSyncManager.getInstance().sync();

        webSettings.setJavaScriptEnabled(true);
        //设置webview不滚动
        holder.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置页面默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置内容自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDomStorageEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);

        // Exposed to the page as mobile. getAdClickInfo stores the two ids so the next link the
        // page follows can be credited to them.
        AndroidJsUtils jsUtils = new AndroidJsUtils(mContext, (HMoreNativeArticalDetailActivity) mActivity, false) {
            @JavascriptInterface
            public void getAdClickInfo(String posId, String adPosId) {
                Logger.errorWithTag(TAG, "上报用户流程步数11::getAdClickInfo1: ================" + posId + "," + adPosId);
                h5_posId = posId;
                h5_adPosId = adPosId;
            }
        };
        holder.webView.addJavascriptInterface(jsUtils, "mobile");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //WebView加载的页面中包含与https混合的内容,兼容模式下允许当前网页从http源加载图片等被动内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        holder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The ad manager gets the first chance at each link. When it reports true, the
                // link is treated as handled and nothing below runs.
                boolean bStatus = baiduAdManager.shouldOverrideUrlLoading(view, url);
                if (bStatus) {
                    return true;
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        if (nativeArticalWebViewEntity.getUrl().equals(url)) {
                            view.loadUrl(url);
                            return false;
                        } else {
                            //查看H5相关内容
                            if (!TextUtils.isEmpty(h5_posId) && !TextUtils.isEmpty(h5_adPosId)) {
                                //上报用户流程步骤11
                                H5ListAdReportUtil.getInstance().checkAndReport(url, 1, h5_posId, h5_adPosId, channel, "0");
                                ActivityNavigator.getInstance().openDoWebViewWithAdIds(mActivity, url, h5_posId, h5_adPosId, channel, "0", nativeArticalWebViewEntity.getNeedReportStepUrl());
                                h5_adPosId = null;
                                h5_posId = null;
                            } else {
                                ActivityNavigator.getInstance().openDoWebViewWithReport(mActivity, url, h5_posId, h5_adPosId, channel, nativeArticalWebViewEntity.getNeedReportStepUrl());
                            }
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https"))
                    return super.shouldInterceptRequest(view, url);
                else {
                    //判断有些特殊链接是否需要跳转，例如qq.com
                    if (url.indexOf(".qq.com") > -1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return null;
                    } else {
                        return super.shouldInterceptRequest(view, url);
                    }

                }
            }

            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The ad manager is told about each page start after the default handling; any
                // exception it throws is ignored.
                super.onPageStarted(webView, s, bitmap);
                try {
                    baiduAdManager.onPageStarted(webView, s, bitmap);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    baiduAdManager.injectJavaScriptBridge(view);
                } catch (Exception e) {

                }

            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The ad manager sees load errors before the default handling.
                baiduAdManager.onReceivedError(view, errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        //判断是否刷新数据，统一h5的页面处理
        if (nativeArticalWebViewEntity.isFresh()) {
            holder.webView.loadUrl(Url);
            ((H2NativeArticalWebViewEntity) mDataset.get(position)).setFresh(false);
            Logger.errorWithTag("多H5页面url", Url + "");
        }
        // refreshComments targets this view from now on.
        webView = holder.webView;
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    //点击动作监听
    public interface ItemActionListener {
        void onActionOne();

        void onActionTwo();

        void onActionThree();

        void onActionFour();
    }

    //领取热看或者邀请得到的红包
    private void claimRedPacket(final int position, String contentType) {
        // The red-packet request is asynchronous; the row and the reward are handled in the
        // callbacks.
        RedPackageApi.requestRedPackageCount(contentType, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse asdResponse) {
                // The row is removed unless the captured position equals the list size. For
                // example, with 5 items and position 3, item 3 is removed and the 1 row after it
                // is told its index changed.
                if (position != mDataset.size()) {
                    mDataset.remove(position);
                    notifyItemRemoved(position);//删除
                    notifyItemRangeChanged(position, mDataset.size() - position);//更新其下标
                }
                // An advert in the response opens the reward screen with the profit; otherwise a
                // reward dialog shows the profit. FLAG_ACTIVITY_NEW_TASK is needed because the
                // screen is started from the application context.
                if (asdResponse.getAdvert() != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean",asdResponse.getAdvert());
                    bundle.putString("profit",asdResponse.getProfit());
                    bundle.putString("awardDes","领取红包成功");
                    Intent i = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    i.putExtra("reward_activity_bundle",bundle);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(i);
                }else {
                    DialogReadReward.instance().showReward(asdResponse.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure only the message is shown, and the row stays in the list.
                Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * These setters only store values. The tag panel reads them on its next bind, so set them
     * before that row binds or notify a change afterwards.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read by the article bind, where any value other than "1" blocks touch on the page.
     */
    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public void setIs_js(String is_js) {
        this.is_js = is_js;
    }

    /**
     * Read by the article progress callback, where 1 means full height.
     */
    public void setArt_spread(int art_spread) {
        this.art_spread = art_spread;
    }

    public void refreshComments(String total) {
        if (webView != null) {
            webView.loadUrl("javascript:refreshCommentList(" + JSONObject.quote(total).replace("%", "\\u0025") + ")");
        }
    }

}
