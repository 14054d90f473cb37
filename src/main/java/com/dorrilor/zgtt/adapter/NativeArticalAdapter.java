package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.bdtracker.DeepLinkUtil;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.X5WebViewHolder;
import com.bytedance.bdtracker.H2X5WebViewHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.ArticleTagViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.DensityUtil;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.H2X5WebViewArticalDetailActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.activity.SearchActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.X5WebView;
import com.dorrilor.zgtt.entity.H2NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.H5ListAdReportUtil;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.ProgressView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list by reference, not a copy, so the row removals and the slot-1 replacement
 * made here also change the caller's list.
 */
public class NativeArticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type values are returned by getItemViewType and switched on in both
     * onCreateViewHolder and onBindViewHolder. They only need to be distinct from each other.
     */
    private final int typeX5WebView = 1;
    /**
     * Serves as both the placeholder type and the fallback for any unrecognised object or layout
     * type.
     */
    private final int typeDefault = 5;

    private final int typeTag = 7;

    private final int typeH2WebView = 8;
    private final int typeRedPacket = 888;
    private ArrayList<Object> mDataset;
    private Context mContext;
    private String TAG = "H2NativeADAdapter";
    private LayoutInflater inflater;
    /**
     * Replaced on every X5 bind. The chrome client reads this field rather than a local, so it
     * always acts on the most recently created bar.
     */
    private ProgressView progressBar;
    private List<String> tagList;
    /**
     * is_click must be non-null before the X5 row binds, because equals is called on it there.
     * Only "1" lets touches reach the page.
     */
    private String title, copyright, is_click, is_js;
    /**
     * When complain is 1, the tag row shows the cancel-complaint control instead of the complaint
     * control. When art_spread is 1, the article body expands to full height by itself once
     * loading passes 75 percent.
     */
    private int complain, art_spread;
    private Activity mActivity;
    /**
     * Null until an H2 row binds. After that it holds the web view of the last H2 row bound, which
     * refreshComments calls into.
     */
    public X5WebView webView;
    private ActionListener actionListener;

    private int firstCounter = 0;
    private int secondCounter = 0;
    /**
     * Cleared after the first X5 bind and never reset inside this adapter, so later binds of that
     * row leave the web view as it was first set up.
     */
    private boolean needsFirstBind = true;
    /**
     * Makes sure the fixed 850dp collapsed height is set only once, even though both the over-75
     * and the 100 progress callbacks try to set it.
     */
    private boolean heightApplied = false;

    private String channelId;
    /**
     * Filled by the page's getAdClickInfo bridge call. They are read, and cleared after a report,
     * when the H2 row navigates away from its own URL.
     */
    private String h5_posId, h5_adPosId; //H5壳子广告链接打开的广告网址参数

    /**
     * The activity is used for launches and is cast to H2X5WebViewArticalDetailActivity inside the
     * web callbacks, so it has to be that type whenever a web row binds.
     */
    public NativeArticalAdapter(ArrayList<Object> dataset, String channelId, Context context, Activity activity) {
        this.channelId = channelId;
        mActivity = activity;
        mDataset = dataset;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    private OnRecyclerViewClickListener adManager;

    public void setAdManager(OnRecyclerViewClickListener adManager) {
        this.adManager = adManager;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        switch (viewType) {
            // Every type not matched here, including typeDefault itself, gets the empty default
            // holder.
            case typeX5WebView:
                return new X5WebViewHolder(inflater.inflate(R.layout.item_x5webview_layout, parent, false));
            case typeTag:
                return new ArticleTagViewHolder(inflater.inflate(R.layout.item_native_artical_tag_layout, parent, false));
            case typeH2WebView:
                return new H2X5WebViewHolder(inflater.inflate(R.layout.item_h2_x5webview_layout, parent, false));
            case typeRedPacket:
                return new RedPackageViewHolder(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            case typeDefault:
            default:
                return new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }
        // 根据viewtype创建Viewholder
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Logs the element's class on every call, and onBindViewHolder calls this method again for
        // each bind.
        Logger.e("aaaaa", "getItemViewType() returned: " + mDataset.get(position).getClass());
        // The instanceof checks are tried in order, and the first match decides the type.
        if (mDataset.get(position) instanceof NativeArticalWebViewEntity) {
            return typeX5WebView;
        } else if (mDataset.get(position) instanceof ZhanWei) {
            return typeDefault;
        }
        else if(mDataset.get(position) instanceof HotSeeListRedPackageEntity){
            return typeRedPacket;
        }
        else if (mDataset.get(position) instanceof H2NativeArticalWebViewEntity) {
            return typeH2WebView;
        } else if (mDataset.get(position) instanceof V2NativeAdapterEntity) {

            // Only layout type 5 gives the tag row. Every other value, listed or not, falls
            // through to typeDefault. For example, the V2NativeAdapterEntity(5) written into slot
            // 1 on expand binds as a tag row.
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) mDataset.get(position);
            if (entity.getLayoutType() == 0) {
                return typeDefault;
            } else if (entity.getLayoutType() == 1) {
                return typeDefault;
            } else if (entity.getLayoutType() == 2) {
                return typeDefault;
            } else if (entity.getLayoutType() == 3) {
                return typeDefault;
            } else if (entity.getLayoutType() == 4) {
                return typeDefault;
            } else if (entity.getLayoutType() == 5) {
                return typeTag;
            } else if (entity.getLayoutType() == 6) {
                return typeDefault;
            }
        }
        return typeDefault;
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, which returns NO_ID because stable ids are not set up here.
        Logger.d("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Works the type out again from the data instead of using holder.getItemViewType, so the
        // dataset at this position must still match the holder's type.
        switch (getItemViewType(position)) {
            case typeTag:
                bindTagHolder(holder, position);
                break;
            case typeH2WebView:
                bindH2WebHolder(holder, position);
                break;
            case typeRedPacket:
                bindRedPacketHolder(holder,position);
                break;
            case typeX5WebView:
                // the article web view is only bound once
                if (needsFirstBind) {
                    bindX5WebHolder(holder, position);
                    // Cleared only after the bind has finished, so the single setup runs
                    // completely before any later bind is skipped.
                    needsFirstBind = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the tag row from adapter fields rather than from the dataset entry. The four buttons
     * forward to actionListener, which must be set before any of them is clicked.
     */
    private void bindTagHolder(RecyclerView.ViewHolder holder, int position) {
        final ArticleTagViewHolder tagViewHolder = ((ArticleTagViewHolder) holder);
        tagViewHolder.titleText.setText(title);
        if (complain == 1) {
            tagViewHolder.complainView.setVisibility(View.GONE);
            tagViewHolder.cancelComplainView.setVisibility(View.VISIBLE);
        } else {
            tagViewHolder.complainView.setVisibility(View.VISIBLE);
            tagViewHolder.cancelComplainView.setVisibility(View.GONE);
        }
        tagViewHolder.complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onComplainClick();
            }
        });
        tagViewHolder.cancelComplainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onCancelComplainClick();
            }
        });
        tagViewHolder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onShareClick();
            }
        });
        tagViewHolder.collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onCollectClick();
            }
        });


        // A null tag list leaves the tag container untouched, so a recycled holder would keep the
        // tags it had before.
        if (tagList != null) {
            tagViewHolder.tagContainer.setTags(tagList);
            tagViewHolder.tagContainer.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
                @Override
                public void onTagCrossClick(int position) {

                }

                @Override
                public void onTagClick(int position, String text) {
                    // Tapping a tag with non-empty text opens the search screen with that text as
                    // the query.
                    if (mContext != null && !TextUtils.isEmpty(text))
                        SearchActivity.launchWithParams(mActivity, text);
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }
            });
        }
        if (!TextUtils.isEmpty(copyright)) {
            tagViewHolder.copyrightView.setVisibility(View.GONE);
        } else {
            tagViewHolder.copyrightView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the picture through Glide using the application context, with a placeholder shown
     * until the bitmap arrives, then sets the title and a fixed action label.
     */
    private void bindRedPacketHolder(RecyclerView.ViewHolder holder, final int position) {
        final HotSeeListRedPackageEntity packageEntity = (HotSeeListRedPackageEntity) mDataset.get(position);
        com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> glideRequest = com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                .load(packageEntity.getPic()).asBitmap()
                .placeholder(R.drawable.ico_image_load_default);
        RedPackageViewHolder thisHolder = (RedPackageViewHolder) holder;
        glideRequest.into(thisHolder.imageView);
        thisHolder.titleText.setText(packageEntity.getTitle());
        thisHolder.actionText.setText("领取");
        thisHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. claimRedPacket later removes the row
                // at that index.
                claimRedPacket(position,packageEntity.getContent_type());
            }
        });
    }
    
    /**
     * Sets up the single article web view row in this order: a looping arrow animation, the login
     * cookie, web settings, optional touch blocking, a progress bar, the chrome and web clients,
     * and the expand handler. Only then does it load the URL, so every hook is in place before the
     * first callback arrives.
     */
    private void bindX5WebHolder(final RecyclerView.ViewHolder holder, final int position) {

        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = new ObjectAnimator();
        final X5WebViewHolder x5ViewHolder = (X5WebViewHolder) holder;
        // The arrow moves down 10dp over 600ms, and animator2 moves it back up over another 600ms.
        animator1 = ObjectAnimator.ofFloat(x5ViewHolder.expandArrowView, "translationY", 0.0F, DeviceUtils.dip2px(mContext,10.0F));
        animator1.setDuration(300  * 2);
        ObjectAnimator animator2 = new ObjectAnimator();
        animator2 = ObjectAnimator.ofFloat(x5ViewHolder.expandArrowView, "translationY",DeviceUtils.dip2px(mContext,10.0F), 0.0F);
        animator2.setDuration(300  * 2);
        // Runs the two moves one after the other, which together make one bounce.
        animatorSet.play(animator1).before(animator2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restarts the finished set, making the bounce loop, but only while the arrow is
                // still attached to a window. Once the arrow is detached the loop stops, and the
                // attach listener below starts it again.
                if (x5ViewHolder.expandArrowView.getWindowToken() != null) {
                    animator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
        x5ViewHolder.expandArrowView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The isStarted check keeps a reattach from starting a set that is already
                // running.
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        final NativeArticalWebViewEntity entity = (NativeArticalWebViewEntity) mDataset.get(position);

        WebSettings webSettings = x5ViewHolder.webView.getSettings();

        String urlId = entity.getUrl();
        String openId = "";
        // The open id is the first element of the login info. It stays empty when there is no
        // login info, and the cookie is still written with an empty id.
        String[] strings = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (strings != null && strings.length > 0) {
            Logger.e(TAG, "获取openid = " + strings[0]);
            openId = strings[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie host comes from shared preferences and defaults to an empty string when it
        // has not been stored.
        String web_url = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // cookieStr is only logged. The cookie that is actually set uses Path=/ in place of the
        // domain part. For example, open id abc with version code 12 gives
        // xz_jkd_appkey=abc!android!12; Path=/.
        String cookieStr = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + web_url;
        Logger.e(TAG, "cookieString = " + cookieStr);
        // The cookie is written only when the entity has a non-empty URL.
        if (urlId != null && !"".equals(urlId)) {
            cookieManager.setCookie(web_url, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }
        // Flushes the cookie store so the cookie is in place before loadUrl runs.
        CookieSyncManager.getInstance().sync();

        //启用JS
        webSettings.setJavaScriptEnabled(true);
        x5ViewHolder.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // 设置字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置 缓存模式
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置JavaScript是否可以打开窗口 默认不允许
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        //设置 WebView 是否允许访问文件数据 默认允许
        webSettings.setAllowFileAccess(true);
        //设置 是否可以缓存
        webSettings.setAppCacheEnabled(true);
        // 设置 是否可以在 Webview 中访问 File URL
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 这里应该有控制图片加载
        webSettings.setBlockNetworkImage(false);

        Logger.e("is_click", "is_click: " +is_click);
        // Any value other than "1" installs a listener that consumes every touch, so the page
        // cannot be scrolled or tapped.
        if(!is_click.equals("1")) {
            // 不允许点击时拦截所有触摸事件
            x5ViewHolder.webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        // 初始化一个进度条
        progressBar = new ProgressView(mContext);
        // The bar is 2dp tall and full width, starts at 1 so it shows straight away, and is added
        // as a child of the web view itself.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2.0F)));
        progressBar.setColor(Color.BLUE);
        progressBar.setProgress(1);
        x5ViewHolder.webView.addView(progressBar);

        x5ViewHolder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The layout work runs at 100 and again on every update above 75, so the page is
                // shown before loading finishes. As a result hideWebLoading may be called several
                // times.
                if (newProgress == 100) {
                    //隐藏进度条
                    progressBar.setVisibility(View.GONE);
                    // Auto-expand wraps the web view to its content, hides the expand control and
                    // writes a layout-type-5 entity into slot 1. Any exception is swallowed, for
                    // example when the list has fewer than two entries. No notify call follows, so
                    // slot 1 shows the tag layout the next time that position binds.
                    if (art_spread == 1) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        x5ViewHolder.expandView.setVisibility(View.GONE);
                        x5ViewHolder.webView.setLayoutParams(layoutParams);
                        try {
                            mDataset.set(1, new V2NativeAdapterEntity(5));
                        } catch (Exception e) {

                        }
                    } else {
                        if (!heightApplied) {
                            // Otherwise the article is held collapsed at a fixed 850dp until the
                            // expand control is tapped.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850.0f));
                            x5ViewHolder.webView.setLayoutParams(layoutParams);
                            heightApplied = true;
                        }
                    }
                    ((H2X5WebViewArticalDetailActivity) mActivity).hideWebLoading();
                } else {
                    progressBar.setProgress(newProgress);//设置进度值
                    if (newProgress > 75) {
                        if (art_spread == 1) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            x5ViewHolder.expandView.setVisibility(View.GONE);
                            x5ViewHolder.webView.setLayoutParams(layoutParams);
                            try {
                                mDataset.set(1, new V2NativeAdapterEntity(5));
                            } catch (Exception e) {

                            }
                        } else {
                            if (!heightApplied) {
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850.0f));
                                x5ViewHolder.webView.setLayoutParams(layoutParams);
                                heightApplied = true;
                            }
                        }
                        ((H2X5WebViewArticalDetailActivity) mActivity).hideWebLoading();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        x5ViewHolder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Deep links are handed off outside the web view and the navigation is consumed.
                if (DeepLinkUtil.isSupportedDeepLink(url)) {
                    DeepLinkUtil.openDeepLink(view.getContext(), url);
                    return true;
                }
                if (!TextUtils.isEmpty(url)) {
                    // Only the entity's own URL loads in place. Any other link opens in a separate
                    // web screen through the navigator, and an empty URL is swallowed.
                    if (entity.getUrl().equals(url)) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                        return true;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // http and https requests load normally. Other schemes whose URL contains the
                // checked host suffix are also handed to a VIEW intent, and a missing handler is
                // only logged. Returning null in either case lets the web view load the request
                // itself.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(webView, url);
                } else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling on any SSL error stops that load rather than continuing past the
                // error.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onScaleChanged(WebView webView, float oldScale, float newScale) {
                super.onScaleChanged(webView, oldScale, newScale);
            }

        });
        // Tapping expand does the same expansion as art_spread 1: it wraps the height, hides the
        // control and replaces slot 1, swallowing any exception.
        x5ViewHolder.expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                x5ViewHolder.webView.setLayoutParams(layoutParams);
                x5ViewHolder.expandView.setVisibility(View.GONE);
                try {
                    mDataset.set(1, new V2NativeAdapterEntity(5));
                } catch (Exception e) {

                }
            }
        });

        x5ViewHolder.webView.loadUrl(urlId);
    }

    /**
     * Sets the same cookie and web settings as the X5 row, but with no touch blocking, progress
     * bar or layout changes. It adds a JavaScript bridge, sends outgoing links through ad
     * reporting, and finally keeps the web view for refreshComments.
     */
    private void bindH2WebHolder(RecyclerView.ViewHolder holder, final int position) {
        final H2NativeArticalWebViewEntity entity = (H2NativeArticalWebViewEntity) mDataset.get(position);

        H2X5WebViewHolder h2WebViewHolder = (H2X5WebViewHolder) holder;
        WebSettings webSettings = h2WebViewHolder.webView.getSettings();

        String urlId = entity.getUrl();
        String openId = "";
        String[] strings = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (strings != null && strings.length > 0) {
            Logger.e(TAG, "获取openid = " + strings[0]);
            openId = strings[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String web_url = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        String cookieStr = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + web_url;
        Logger.e(TAG, "cookieString = " + cookieStr);
        if (urlId != null && !"".equals(urlId)) {
            cookieManager.setCookie(web_url, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }
        CookieSyncManager.getInstance().sync();

        webSettings.setJavaScriptEnabled(true);
        h2WebViewHolder.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // 设置字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置 缓存模式
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);

        // The subclass adds getAdClickInfo, which the page calls before following an ad link. It
        // stores the two ids that the next outgoing navigation reads.
        AndroidJsUtils mAndroidJsUtils = new AndroidJsUtils(mContext, (H2X5WebViewArticalDetailActivity) mActivity, false) {
            @JavascriptInterface
            public void getAdClickInfo(String params1, String value) {
                Logger.e(NativeArticalAdapter.this.TAG, "上报用户流程步数11::getAdClickInfo1: ================" + params1 + "," + value);
                h5_posId = params1;
                h5_adPosId = value;
            }
        };

        // Exposed to the page under the name mobile, so the page calls it as
        // mobile.getAdClickInfo(posId, adPosId).
        h2WebViewHolder.webView.addJavascriptInterface(mAndroidJsUtils, "mobile");

        h2WebViewHolder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });


        h2WebViewHolder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (DeepLinkUtil.isSupportedDeepLink(url)) {
                    DeepLinkUtil.openDeepLink(view.getContext(), url);
                    return true;
                }
                if (!TextUtils.isEmpty(url)) {
                    if (entity.getUrl().equals(url)) { //如果跟主动加载的网址一样，那么直接在当前webView里面加载
                        view.loadUrl(url);
                        return false;
                    } else {
                        // When both ids are present, the click is reported and the ad-aware screen
                        // is opened, then both ids are cleared so the next link is not counted as
                        // the same ad. Otherwise the report-step screen opens with whatever ids
                        // are set, which may be null.
                        if (!TextUtils.isEmpty(h5_posId) && !TextUtils.isEmpty(h5_adPosId)) {
                            H5ListAdReportUtil.getInstance().checkAndReport(url+"", 1 , h5_posId, h5_adPosId, channelId, "0");
                            ActivityNavigator.getInstance().openDoWebViewWithAdIds(mActivity, url, h5_posId, h5_adPosId, channelId, "0", entity.getNeedReportStepUrl());
                            h5_adPosId = null;
                            h5_posId = null;
                        } else {
                            ActivityNavigator.getInstance().openDoWebViewWithReport(mActivity, url, h5_posId, h5_adPosId, channelId, entity.getNeedReportStepUrl());
                        }
                        return true;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(webView, url);
                } else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onScaleChanged(WebView webView, float oldScale, float newScale) {
                super.onScaleChanged(webView, oldScale, newScale);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        h2WebViewHolder.webView.loadUrl(urlId);
        X5WebView webView = h2WebViewHolder.webView;
        // The last H2 row to bind replaces any earlier one as the target of refreshComments.
        this.webView = webView;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Receives the clicks from the tag row's complaint, cancel-complaint, share and collect
     * controls.
     */
    public interface ActionListener {
        void onComplainClick();

        void onCancelComplainClick();

        void onShareClick();

        void onCollectClick();
    }

    /**
     * Asks the server to claim the packet. On success it first removes the row, then shows the
     * reward.
     */
    private void claimRedPacket(final int position, String contentType) {
        RedPackageApi.requestRedPackageCount(contentType, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse response) {
                // Removal is skipped only when the captured position equals the current size.
                // notifyItemRangeChanged makes the rows after it rebind, which refreshes the
                // positions their click handlers captured.
                if (position != mDataset.size()) {
                    mDataset.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mDataset.size() - position);
                }
                // With an advert, the reward activity is started from the application context,
                // which is why FLAG_ACTIVITY_NEW_TASK is needed. Without an advert, only the
                // profit dialog is shown.
                if(response.getAdvert() != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", response.getAdvert());
                    bundle.putString("profit", response.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                }else {
                    DialogReadReward.instance().showReward(response.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String errorString) {
                // On failure the server's error text is shown as a toast and the row stays in the
                // list.
                Toast.makeText(MyApplication.getAppContext(), errorString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This setter and the ones below only store values. They take effect at the next bind of the
     * rows that read them, because none of them notifies the adapter.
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

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public void setIs_js(String is_js) {
        this.is_js = is_js;
    }

    public void setArt_spread(int art_spread) {
        this.art_spread = art_spread;
    }


    public void refreshComments(final String comments) {
        if (webView != null) {
            // pass the text as an escaped JS string literal
            webView.loadUrl("javascript:refreshCommentList(" + JSONObject.quote(comments).replace("%", "\\u0025") + ")");
        }
    }
}
