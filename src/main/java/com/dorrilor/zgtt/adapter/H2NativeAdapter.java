/*
 * Builds the scrolling list of an article detail screen from one shared list of plain objects.
 * getItemViewType picks a view type from each element's runtime class, and onBindViewHolder sends
 * each type to its own bind method: the article web page, the H2 web page with hybrid-ad hooks and
 * a script bridge, the tag and action row, or a red-packet entry. The bind methods read fields
 * that the setters fill (title, tags, is_click, art_spread, the action listener), so those setters
 * have to run before the first bind. Expanding the article swaps element 1 of the shared list for
 * a new V2NativeAdapterEntity(5). A red-packet claim removes its row and then shows a reward
 * screen or a dialog.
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
import android.graphics.Color;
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
import com.dorrilor.zgtt.activity.H2NativeArticalDetailActivity;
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

/**
 * The element type is Object, so nothing ties a data class to a holder except the instanceof chain
 * in getItemViewType and the casts in the bind methods; each new element class needs a branch in
 * both.
 */
public class H2NativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "H2NativeADAdapter";
    /**
     * The values only have to be distinct, because onCreateViewHolder and onBindViewHolder both
     * switch on them.
     */
    private final int TYPE_WEBVIEW = 1;// 网页
    private final int TYPE_DEFAULT = 5;//默认显示
    private final int TYPE_TAG = 7;//标签
    private final int TYPE_H2_WEBVIEW = 8;//H2网页
    private final int TYPE_RED_PACKAGE = 888;//红包
    private LayoutInflater inflater;
    /**
     * The list comes from the caller and is changed in place by set(1, ...) and remove(position),
     * so the caller's list reflects those changes.
     */
    private ArrayList<Object> mDataset;
    private Context mContext;
    private Activity mActivity;
    private OnRecyclerViewClickListener itemCallback;
    private List<String> tagList;
    private String copyright;
    private String title;
    private ActionListener listener;
    /**
     * bindTagHolder shows the cancel-complaint view when this is 1 and the complaint view for any
     * other value.
     */
    private int complain = 0;

    /**
     * Cleared after the first TYPE_WEBVIEW bind, so later binds of that type (for example after
     * the holder is recycled) don't reload the page or reattach the clients.
     */
    private boolean needsWebViewLoad = true;
    /**
     * Created in bindWebViewHolder and reached later from its WebChromeClient, so it always refers
     * to the bar of the most recent bind.
     */
    private ProgressView progressView;
    /**
     * Set once the collapsed 850dp height has been applied, so repeated progress callbacks don't
     * replace the layout params again.
     */
    private boolean webViewHeightSet = false;
    private String is_click;
    private String is_js;
    /**
     * When 1, the whole article is shown: the expand button is hidden and the web view wraps its
     * content once loading passes 75%.
     */
    private int art_spread;
    /**
     * Replaced on every H2 bind; both web view clients read this shared field, so the plain
     * article page also gets the bridge injected if an H2 bind ran first.
     */
    private BaiduHybridAdManager baiduAdManager;
    private String jsSdkId;
    private int adLoadCount = 0;
    private int adClickCount = 0;
    private String channelId;
    /**
     * Filled by the page through the getAdClickInfo script method, and used and cleared by the
     * next outgoing link of the H2 page.
     */
    private String h5_posId;
    private String h5_adPosId;

    /**
     * The inflater comes from the given context, which is also used for dp conversion and for
     * starting external intents.
     */
    public H2NativeAdapter(ArrayList<Object> data, String channelId, Context context, Activity activity) {
        this.channelId = channelId;
        this.mActivity = activity;
        mDataset = data;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    // 设置Item的监听事件的回调
    public void setItemCallback(OnRecyclerViewClickListener callback) {
        itemCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall back to the empty placeholder layout, the same one used for
        // TYPE_DEFAULT.
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_DEFAULT:
                holder = new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
                break;
            case TYPE_WEBVIEW:
                holder = new ArticleSystemWebViewHolder(inflater.inflate(R.layout.item_webview_layout, parent, false));
                break;
            case TYPE_TAG:
                holder = new ArticleTagViewHolder(inflater.inflate(R.layout.item_native_artical_tag_layout, parent, false));
                break;
            case TYPE_H2_WEBVIEW:
                holder = new H2SystemWebViewHolder(inflater.inflate(R.layout.item_h2_webview_layout, parent, false));
                break;
            case TYPE_RED_PACKAGE:
                holder = new RedPackageViewHolder(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
                break;
            default:
                holder = new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count is the shared list's size, so changes made to that list show up after the next
        // notify call.
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element is logged with its class on each call, and this method is also called from
        // onBindViewHolder.
        Logger.errorWithTag("", "getItemViewType() returned: " + mDataset.get(position).getClass());
        if (mDataset.get(position) instanceof NativeArticalWebViewEntity) {
            return TYPE_WEBVIEW;
        } else if (mDataset.get(position) instanceof ZhanWei) {
            return TYPE_DEFAULT;
        } else if (mDataset.get(position) instanceof HotSeeListRedPackageEntity) {
            return TYPE_RED_PACKAGE;
        } else if (mDataset.get(position) instanceof H2NativeArticalWebViewEntity) {
            return TYPE_H2_WEBVIEW;
        } else if (mDataset.get(position) instanceof V2NativeAdapterEntity) {
            // Only a V2NativeAdapterEntity whose getLayoutType() is 5 becomes the tag row; 0 to 4,
            // 6 and any other value all give the empty default layout.
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) mDataset.get(position);
            if (entity.getLayoutType() == 0) {
                return TYPE_DEFAULT;
            } else if (entity.getLayoutType() == 1) {
                return TYPE_DEFAULT;
            } else if (entity.getLayoutType() == 2) {
                return TYPE_DEFAULT;
            } else if (entity.getLayoutType() == 3) {
                return TYPE_DEFAULT;
            } else if (entity.getLayoutType() == 4) {
                return TYPE_DEFAULT;
            } else if (entity.getLayoutType() == 5) {
                return TYPE_TAG;
            } else if (entity.getLayoutType() == 6) {
                return TYPE_DEFAULT;
            }
        }
        return TYPE_DEFAULT;
    }

    @Override
    public long getItemId(int position) {
        Logger.debugWithTag("test", "getItemId" + "   position=" + position);
        // The base implementation gives RecyclerView.NO_ID unless stable ids are used, so this
        // only adds logging.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position instead of from holder.getItemViewType(),
        // so the casts in the bind methods assume the element at this position hasn't changed
        // class since the holder was created.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_DEFAULT:
                break;
            case TYPE_WEBVIEW:
                // 网页只绑定一次
                if (needsWebViewLoad) {
                    bindWebViewHolder(holder, position);
                    needsWebViewLoad = false;
                }
                break;
            case TYPE_TAG:
                bindTagHolder(holder, position);
                break;
            case TYPE_H2_WEBVIEW:
                bindH2WebViewHolder(holder, position);
                break;
            case TYPE_RED_PACKAGE:
                bindRedPackageHolder(holder, position);
                break;
        }
    }

    /**
     * 绑定标题、投诉、分享、收藏和标签
     *
     * @param holder
     * @param position
     */
    private void bindTagHolder(RecyclerView.ViewHolder holder, int position) {
        // The row shows the title from setTitle and exactly one of the complaint and
        // cancel-complaint views, chosen by complain.
        ArticleTagViewHolder holder2 = (ArticleTagViewHolder) holder;
        holder2.titleText.setText(this.title);
        if (complain == 1) {
            holder2.complainView.setVisibility(View.GONE);
            holder2.cancelComplainView.setVisibility(View.VISIBLE);
        } else {
            holder2.complainView.setVisibility(View.VISIBLE);
            holder2.cancelComplainView.setVisibility(View.GONE);
        }
        // The four click handlers call listener directly, so setActionListener must have been
        // called before any of these views can be tapped.
        holder2.complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComplainClicked();
            }
        });

        holder2.cancelComplainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComplainCancelled();
            }
        });


        holder2.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClicked();
            }
        });
        holder2.collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectClicked();
            }
        });

        // Tags are replaced only when a list was set; an empty list still reaches setTags and
        // clears the container.
        if (null != tagList) {
            holder2.tagContainer.setTags(tagList);
            holder2.tagContainer.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int pos, String text) {
                    // A tap on a tag opens the search screen with the tag text; empty text, or a
                    // null context, does nothing.
                    if (mContext == null || TextUtils.isEmpty(text)) return;

                    SearchActivity.launchWithParams(mActivity, text);
                }

                @Override
                public void onTagLongClick(int position, String tagString) {
                }

                @Override
                public void onTagCrossClick(int i) {

                }
            });
        }


        if (!TextUtils.isEmpty(copyright)) {
            holder2.copyrightView.setVisibility(View.GONE);
        } else {
            holder2.copyrightView.setVisibility(View.GONE);
        }


    }

    private void bindRedPackageHolder(RecyclerView.ViewHolder holder, final int position) {
        HotSeeListRedPackageEntity redPackageEntity = (HotSeeListRedPackageEntity) mDataset.get(position);
        // Glide loads the picture as a bitmap into the row's image and shows the default drawable
        // until it arrives.
        final com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> requestBuilder = com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                .load(redPackageEntity.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default);
        RedPackageViewHolder holder2 = (RedPackageViewHolder) holder;
        requestBuilder.into(holder2.imageView);
        holder2.titleText.setText(redPackageEntity.getTitle());
        holder2.actionText.setText("领取");
        // The position is captured when the row is bound and passed as is to claimRedPacket, which
        // removes that index on success.
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimRedPacket(position, redPackageEntity.getContent_type());
            }
        });
    }

    private void bindWebViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.infoWithTag("TAG", "闪退测试::addWebViewLayout==>");
        // Bounces the expand arrow: 600ms down by 10dp, then 600ms back to 0, played one after the
        // other.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator firstAnim = new ObjectAnimator();
        ObjectAnimator tanslationlAnim = ObjectAnimator.ofFloat(((ArticleSystemWebViewHolder) holder).expandArrowView, "translationY", 0, DeviceUtils.dip2px(mContext, 10));
        tanslationlAnim.setDuration(600);

        ObjectAnimator secondAnim = new ObjectAnimator();
        ObjectAnimator tanslationAnim = ObjectAnimator.ofFloat(((ArticleSystemWebViewHolder) holder).expandArrowView, "translationY", DeviceUtils.dip2px(mContext, 10), 0);
        tanslationAnim.setDuration(600);
        set.play(tanslationlAnim).before(tanslationAnim);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restarting the set when it ends makes the bounce loop for as long as the arrow
                // is attached to a window; once it is detached, the loop stops.
                if (((ArticleSystemWebViewHolder) holder).expandArrowView.getWindowToken() != null) {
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
        set.start();
        ((ArticleSystemWebViewHolder) holder).expandArrowView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!set.isStarted()) {
                    set.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        NativeArticalWebViewEntity entity = null;
        entity = (NativeArticalWebViewEntity) mDataset.get(position);
        final NativeArticalWebViewEntity finalEntity = entity;
        WebSettings webSettings = ((ArticleSystemWebViewHolder) holder).webView.getSettings();
        String newUrl = entity.getUrl();
        String openId = "";
        // The first element of the login info, if there is one, becomes the openId in the cookie;
        // otherwise it stays empty.
        final String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (loginInfo != null && loginInfo.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + loginInfo[0]);
            openId = loginInfo[0];
        }
        // createInstance has to come before CookieSyncManager.getInstance().sync() below, which
        // pushes the cookie to the WebView's store before the page loads.
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies can only be allowed per web view from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(((ArticleSystemWebViewHolder) holder).webView, true);
        }
        String domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // The value has the form key=openId!android!versionCode, for example openId "abc" and
        // version code 12 give xz_jkd_appkey=abc!android!12. This string with domain is only
        // logged; the cookie that is actually set uses "; Path=/".
        String cookieValue = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domainHost;
        Logger.errorWithTag(TAG, "cookieString = " + cookieValue);
        // The cookie is set only when the page URL is non-empty, and it is scoped to the host
        // saved under sp_domin_host, which may be empty.
        if (newUrl != null && !"".equals(newUrl)) {
            cookieManager.setCookie(domainHost, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/"); // 第一个参数可以设置定义到host级别或者domain级别
        }
        CookieSyncManager.getInstance().sync();
        // JavaScript and DOM storage are on and caching is off, so every bind fetches the page
        // again.
        webSettings.setJavaScriptEnabled(true);
        ((ArticleSystemWebViewHolder) holder).webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger.errorWithTag("is_click", "is_click: " + is_click);
        // is_click has to be non-null here. Any value other than "1" installs a listener that
        // returns true for every touch, so the page cannot be scrolled or tapped.
        if (!is_click.equals("1")) {
            // 不可点击时拦截所有触摸事件
            ((ArticleSystemWebViewHolder) holder).webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return true;
                }
            });
        }
        // A 2dp blue bar is added as a child of the web view itself and starts at 1 so it shows
        // before the first progress callback.
        progressView = new ProgressView(mContext);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2)));
        progressView.setColor(Color.BLUE);
        progressView.setProgress(1);
        ((ArticleSystemWebViewHolder) holder).webView.addView(progressView);
        ((ArticleSystemWebViewHolder) holder).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the layout is applied. The same layout code also
                // runs for progress above 75, so the page gets its size before it finishes
                // loading.
                if (newProgress == 100) {
                    progressView.setVisibility(View.GONE);//加载完网页进度条消失
                    // Full-article mode: the expand button goes away and the web view wraps its
                    // content.
                    if (art_spread == 1) {
                        //全文不同样式
                        ((ArticleSystemWebViewHolder) holder).expandView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(params);
                        try {
                            // Puts the entity for the tag row at index 1. An exception, such as a
                            // list with fewer than two elements, is swallowed.
                            mDataset.set(1, new V2NativeAdapterEntity(5));
                        } catch (Exception e) {
                        }
                    } else {
                        //非全文
                        if (!webViewHeightSet) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                            ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(params);
                            webViewHeightSet = true;
                        }
                    }
                    ((H2NativeArticalDetailActivity) mActivity).hideWebLoading();
                } else {
                    // Below 100 the bar follows the load, for example 40 gives a bar at 40, and
                    // values above 75 also trigger the layout below.
                    progressView.setProgress(newProgress);
                    if (newProgress > 75) {
                        if (art_spread == 1) {
                            //全文不同样式
                            ((ArticleSystemWebViewHolder) holder).expandView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(params);
                            try {
                                mDataset.set(1, new V2NativeAdapterEntity(5));
                            } catch (Exception e) {
                            }
                        } else {
                            //非全文
                            if (!webViewHeightSet) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                                ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(params);
                                webViewHeightSet = true;
                            }
                        }
                        ((H2NativeArticalDetailActivity) mActivity).hideWebLoading();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        ((ArticleSystemWebViewHolder) holder).webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The entity's own URL is loaded again in place. Any other non-empty URL opens a
                // separate web screen through the navigator, and returning true stops this view
                // from loading it; an empty URL is also consumed.
                if (!TextUtils.isEmpty(url)) {
                    if (finalEntity.getUrl().equals(url)) {
                        view.loadUrl(url);
                        return false;
                    }
                    ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The hybrid-ad bridge is only injected when an H2 bind has already created
                // baiduAdManager.
                if (baiduAdManager != null) {
                    baiduAdManager.injectJavaScriptBridge(view);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //http https 自己消化如果其他为qq.com等进入其他app,其他交给忽略
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    if (url.indexOf(".qq.com") > -1) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        try {
                            // If no app handles the scheme, the ActivityNotFoundException is
                            // printed and the request continues as normal.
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
        });

        // 全文按钮点击事件触发
        ((ArticleSystemWebViewHolder) holder).expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(params);
                ((ArticleSystemWebViewHolder) holder).expandView.setVisibility(View.GONE);
                try {
                    mDataset.set(1, new V2NativeAdapterEntity(5));
                } catch (Exception e) {
                }
            }
        });
        ((ArticleSystemWebViewHolder) holder).webView.loadUrl(newUrl);

    }

    private void bindH2WebViewHolder(RecyclerView.ViewHolder holder, int position) {
        H2NativeArticalWebViewEntity entity = null;
        entity = (H2NativeArticalWebViewEntity) mDataset.get(position);
        final H2NativeArticalWebViewEntity finalEntity = entity;
        WebSettings webSettings = ((H2SystemWebViewHolder) holder).webView.getSettings();
        // The JS SDK id is read from preferences on each H2 bind and sent in the exposure and
        // click reports below.
        jsSdkId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "YOUR_BAIDU_JSSDK_ID");
        // A new manager replaces the shared field on every H2 bind, so the callbacks of both web
        // views use the one created last.
        baiduAdManager = new BaiduHybridAdManager();
        baiduAdManager.setBaiduHybridAdViewListener(new com.baidu.mobads.BaiduHybridAdViewListener() {
            @Override
            public void onAdShow(int posType, String appSid) {//曝光信息

                // The exposure report sends fixed labels and the stored SDK id; the callback's
                // posType and appSid are not passed on.
                AdReportApi.reportAdExposure("webview", "bd_jssdk", jsSdkId, "",
                        "", "", "", "", "", "百度", "JSSDK", "", "");
            }

            @Override
            public void onAdClick(int posType, String appSid) {//点击信息

                // The click report has the same shape as the exposure report; failed ads are
                // ignored.
                AdReportApi.reportAdClick("webview", "bd_jssdk", jsSdkId,
                        "", "", "", "", "", "", "百度", "JSSDK", "", "");
            }

            @Override
            public void onAdFailed(int posType, String appSid, String reason) {

            }
        });
        String newUrl = entity.getUrl();
        String openId = "";
        final String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        // Same openId lookup and cookie setup as the article web page, here for the H2 web view.
        if (loginInfo != null && loginInfo.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + loginInfo[0]);
            openId = loginInfo[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(((H2SystemWebViewHolder) holder).webView, true);
        }
        String domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        String cookieValue = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domainHost;
        Logger.errorWithTag(TAG, "cookieString = " + cookieValue);
        if (newUrl != null && !"".equals(newUrl)) {
            cookieManager.setCookie(domainHost, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/"); // 第一个参数可以设置定义到host级别或者domain级别
        }
        CookieSyncManager.getInstance().sync();
        webSettings.setJavaScriptEnabled(true);
        ((H2SystemWebViewHolder) holder).webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        // The anonymous subclass adds getAdClickInfo to the script bridge; the page calls it
        // before a link to stash the ad position values for shouldOverrideUrlLoading.
        AndroidJsUtils androidJsUtils = new AndroidJsUtils(mContext, (H2NativeArticalDetailActivity) mActivity, false) {
            @JavascriptInterface  //记录网页上报的广告位信息
            public void getAdClickInfo(String posTypeFromHtml, String appSidFromHtml) {
                Logger.errorWithTag(TAG, "上报用户流程步数11::getAdClickInfo1: ================" + posTypeFromHtml + "," + appSidFromHtml);
                h5_posId = posTypeFromHtml;
                h5_adPosId = appSidFromHtml;
            }
        };
        ((H2SystemWebViewHolder) holder).webView.addJavascriptInterface(androidJsUtils, "mobile");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ((H2SystemWebViewHolder) holder).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        ((H2SystemWebViewHolder) holder).webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //百度JSSDK优先处理
                if (baiduAdManager != null ? baiduAdManager.shouldOverrideUrlLoading(view, url) : false) {
                    return true;
                }
                if (!TextUtils.isEmpty(url)) {
                    // The page's own URL reloads in place; other links open a separate web screen
                    // and are cancelled here.
                    if (finalEntity.getUrl().equals(url)) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        // When the page has reported both ad values, the click is reported and the
                        // link opens with those ids, and then both values are cleared so a later
                        // link doesn't reuse them. Otherwise the report variant is opened with the
                        // current, possibly null, values.
                        if (!TextUtils.isEmpty(h5_posId) && !TextUtils.isEmpty(h5_adPosId)) {
                            H5ListAdReportUtil.getInstance().checkAndReport(url + "", 1, h5_posId, h5_adPosId, channelId, "0");
                            ActivityNavigator.getInstance().openDoWebViewWithAdIds(mActivity, url, h5_posId, h5_adPosId, channelId, "0", finalEntity.getNeedReportStepUrl());
                            h5_adPosId = null;
                            h5_posId = null;
                        } else {
                            ActivityNavigator.getInstance().openDoWebViewWithReport(mActivity, url, h5_posId, h5_adPosId, channelId, finalEntity.getNeedReportStepUrl());
                        }
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (baiduAdManager != null) {
                    // Page-start events go to the ad manager before the default handling.
                    baiduAdManager.onPageStarted(view, url, favicon);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                if (baiduAdManager != null) {
                    // The bridge is injected again on each finished page, so pages reached inside
                    // this view also get it.
                    baiduAdManager.injectJavaScriptBridge(view);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //http https 自己消化如果其他为qq.com等进入其他app,其他交给忽略
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    if (url.indexOf(".qq.com") > -1) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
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

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (baiduAdManager != null) {
                    // Load errors are passed to the ad manager as well as the default handler.
                    baiduAdManager.onReceivedError(view, errorCode, description, failingUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }
        });

        ((H2SystemWebViewHolder) holder).webView.loadUrl(newUrl);
        // Keeps the last bound H2 web view so refreshComments can run a script on it; binding
        // another H2 row replaces it.
        webView = ((H2SystemWebViewHolder) holder).webView;

    }

    /**
     * Null until the first H2 bind, which refreshComments checks before using it.
     */
    public BaseWebView webView;


    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the tag row's complaint, cancel-complaint, share and collect views.
     */
    public interface ActionListener {
        void onComplainClicked();

        void onComplainCancelled();

        void onShareClicked();

        void onCollectClicked();
    }

    private void claimRedPacket(final int position, String contentType) {
        // The claim runs through RedPackageApi, and the result arrives in one of the two
        // callbacks.
        RedPackageApi.requestRedPackageCount(contentType, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse response) {
                // On success the row at the captured position is removed unless that index equals
                // the list size. The range notify rebinds the rows that moved up; for example,
                // with 5 items and position 2 the list shrinks to 4 and rows 2 to 3 are refreshed.
                if (position != mDataset.size()) {
                    mDataset.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mDataset.size() - position);
                }
                // When the response carries an advert, the reward screen starts from the
                // application context, which is why FLAG_ACTIVITY_NEW_TASK is needed; otherwise a
                // reward dialog shows the profit for 2000ms.
                if (response.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", response.getAdvert());
                    bundle.putString("profit", response.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    DialogReadReward.instance().showReward(response.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String error) {
                // A failure only shows the error text; the row stays in the list.
                Toast.makeText(MyApplication.getAppContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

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
     * Must be set before the article web page is bound, because bindWebViewHolder calls equals on
     * this value.
     */
    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }


    public void setIs_js(String is_js) {
        this.is_js = is_js;
    }

    /**
     * Read when the article page reports progress, so it must be set before loading reaches 75%.
     */
    public void setArt_spread(int art_spread) {
        this.art_spread = art_spread;
    }

    public void refreshComments(String comments) {
        if (webView != null) {
            webView.loadUrl("javascript:refreshCommentList(" + JSONObject.quote(comments).replace("%", "\\u0025") + ")");
        }
    }

}
