/*
 * Shows a non-cancelable dialog for a box-opening and sharing reward flow. Depending on its type,
 * it shows either a reward amount with a share button, or a result panel that loads one ad from
 * the provider named in an AdvertEntity. The static init builds the dialog, and put then parses
 * the text, binds the views and listeners, and applies the type. Share progress is kept under the
 * key "sp_guide_two_process" through process(): the share button advances it, the close controls
 * reset it to -1, and twoGuideShare reads it to request the share reward. Ad loaders store the
 * loaded ad in fields that the ad click listeners read later.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.HomeBoxShareResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.TimeBoxApi;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 引导分享到微信/朋友圈的弹框
 * 根据类型显示分享按钮，或显示领取结果并加载广告
 */

public class V2GuideShare564Dialog extends Dialog {
    //开宝箱，引导分享到朋友圈
    public static final int BOX_OPEN = 1;
    //宝箱奖励领取成功，不再引导分享（若无广告返回点击确定关闭弹框）
    public static final int BOX_OPEN_NO_SHARE = 2;
    //引导再分享到微信好友
    public static final int SHARE_ONE = 3;
    //分享完成（若无广告返回点击确定关闭弹框）
    public static final int SHARE_TWO = 4;

    //只分享到微信好友
    public static final int SHARE_ONLY_WX = 5;
    //朋友圈按钮样式，点击后分享到微信
    public static final int SHARE_ONLY_PYQ = 6;

    /**
     * Set once in put and read in two places: initType uses it to pick the panel, and the share
     * button uses it to pick the share action. It should be one of the six constants above,
     * because any other value matches no case and leaves both panels and the share button as the
     * layout defines them.
     */
    private int mType;

    /**
     * HTML fragment that initType passes to Html.fromHtml. It stays "" when the text given to init
     * is null or empty. It holds the raw text when that text does not start with "{" or fails to
     * parse. Otherwise it holds the markup built from the parsed RewardDialogEntity.
     */
    private String text = "";

    /**
     * Holds the most recent instance created by init. It is overwritten on every call and cleared
     * when that instance's window is detached.
     */
    private static V2GuideShare564Dialog dialog;
    private final String TAG = "GuideShare564DialogNew";
    /**
     * Activity given to init. It is the context for analytics events, sharing and AndroidJsUtils,
     * and for the express ad loads, which take mContext instead of getContext().
     */
    private BaseActivity mContext;
    private RelativeLayout dialog_open_layout;//开宝箱弹框
    private RelativeLayout dialog_share_layout;//分享弹框
    private ImageView dialog_colse;//弹框关闭
    private TextView dialog_content;//弹出金额
    private TextView share_profit_text;//分享到微信的金额
    private TextView dialog_share_title;//分享弹框的标题
    /**
     * Receives the whole view of an express ad (gdt_express, kuaishou, tt_express). It also has
     * its own click listener, which forwards taps to whichever non-express ad field below is
     * loaded.
     */
    private RelativeLayout ad_layout;//开宝箱广告布局
    /**
     * Made visible only in the success callbacks of the four native loaders, so it keeps its
     * layout visibility while no native ad has arrived.
     */
    private RelativeLayout share_buttom_layout;//开宝箱广告内容布局
    private RelativeLayout ad_small_layout;//小图模式
    private LinearLayout ad_big_layout;//大图模式
    private LinearLayout ll_btnShare;//分享到微信按钮
    private ImageView iv_btnImg;//按钮图标
    private TextView tv_btnDes;//按钮描述
    private ImageView iv_dialogIcon;//弹框上方图标
    /**
     * Small-mode views, filled when the AdvertEntity's ad_pic_mode is anything other than 1.
     */
    private ImageView ad_img_small;
    private ImageView ad_small_logo;
    private TextView ad_small_title;
    private TextView ad_small_read_num_text;
    private TextView ad_small_source;
    /**
     * Big-mode views, filled only when ad_pic_mode equals 1.
     */
    private ImageView ad_img_big;
    private ImageView ad_big_logo;
    private TextView ad_big_title;
    private LinearLayout close_dialog_layout;//整个点击区域
    private ImageView close_img_layout;//关闭按钮
    private LinearLayout open_ad_layout;//广告模块

    /**
     * Ad configuration given to init. Null means no ad is requested and the confirm layout is
     * shown instead. Its provider_code and ad_type pick both the loader in initADInfo and the
     * branch taken in each click listener.
     */
    private AdvertEntity mAdBean = null;//广告数据
    /**
     * Each loaded-ad field stays null until its loader's success callback sets it. The click
     * listeners test for null, so a tap before the ad arrives does nothing.
     */
    private GdtVideoAd mGDTData = null;//广点通SDK
    private NativeAdItem mGDTApiData = null;//广点通API

    private TtNativeAd mTTData = null;//头条SDK
    private ImageAd mTTApiData = null;//头条API

    private BrandAdItem mBDData = null;//百度SDK

    /**
     * Confirm layout, shown as the fallback when there is no AdvertEntity or when most loaders
     * report a failed request.
     */
    private RelativeLayout share_buttom_sure_layout;//分享到微信的点击确定
    /**
     * Tapping it closes the dialog and clears the share progress, like the other close controls.
     */
    private RelativeLayout sure_layout;//点击确定

    /**
     * Private so that every instance goes through init and is recorded in the static field. The
     * order matters: the content view must be set before put reaches initView, whose findViewById
     * calls depend on it.
     */
    private V2GuideShare564Dialog(BaseActivity context, int type, String text, AdvertEntity mAdBean) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_guide_share564_v2);

        this.mContext = context;
        // The back key and outside touches cannot dismiss the dialog. Only the close controls and
        // the share button end it, and each of them decides whether the progress is cleared.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Sizes the window before the views are bound; it only changes window attributes and does
        // not touch the views.
        initDialog();
        put(type, text, mAdBean);
    }

    /**
     * 初始化Dialog
     *
     * @param context  上下文
     * @param type     类型
     * @param text     提示文字
     * @param mAdBean 广告数据
     */
    public static V2GuideShare564Dialog init(BaseActivity context, int type, String text, AdvertEntity mAdBean) {
        // Every call builds a new dialog and overwrites the static reference, even if an earlier
        // one is still showing. The dialog is returned without being shown, so the caller still
        // has to call show().
        dialog = new V2GuideShare564Dialog(context, type, text, mAdBean);
        return dialog;
    }

    /**
     * Clears the static reference only while it still points at this instance. That way an older
     * dialog detaching after a newer init does not drop the newer one.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dialog == this) {
            dialog = null;
        }
    }

    /**
     * Runs once, from the constructor. A text starting with "{" is parsed as a RewardDialogEntity,
     * and any other non-empty text is used as it is. The fields stored here must be set before
     * initView runs, because initType reads them at once.
     */
    private V2GuideShare564Dialog put(int type, String text, AdvertEntity mAdBean) {
        mType = type;

        // Null or empty text leaves the field at "", so the reward line shows only the "+" prefix
        // or only the units string.
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith("{")) {
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass supplies the target type to Gson. Only
                    // JsonSyntaxException is caught around this call.
                    RewardDialogEntity mRewardDialogEntity = gson.fromJson(text, new TypeToken<RewardDialogEntity>() {
                    }.getType());
                    // If parsing yields no object, text keeps its earlier value of "".
                    if (mRewardDialogEntity != null) {
                        // Wraps the value in a colored font tag between its prefix and suffix.
                        // Example: value_pre "Got ", color "#ff5500", value "88" and value_next "
                        // pts" give Got <font color='#ff5500'>88</font> pts, and Html.fromHtml
                        // later shows 88 in that color.
                        this.text = mRewardDialogEntity.getValue_pre() + "<font color='" + mRewardDialogEntity.getColor()
                                + "'>" + mRewardDialogEntity.getValue() + "</font>" + mRewardDialogEntity.getValue_next();
                        Logger.errorWithTag(TAG, "mShowHtmlText = " + text);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is not fatal; the raw string, braces included, is shown as
                    // HTML instead.
                    this.text = text;
                }
            } else {
                this.text = text;
            }
        }
        Logger.error("dddd_text:" + this.text);
        // Stored before initView because, for the two result types, initType calls initADInfo,
        // which reads mAdBean immediately.
        this.mAdBean = mAdBean;
        initView();
        return this;
    }

    /**
     * 分享进度未结束时请求宝箱分享数据，成功后通过 handler 发送结果
     *
     * @param context 上下文
     */
    public static void twoGuideShare(Context context, String text, Handler mHandler) {
        // Does nothing when the stored progress is -1 or no handler is given. Any other stored
        // step triggers one share-reward request, such as 3 after the first share or 4 after the
        // second.
        Logger.error("dddd__resume:GuideShare564Dialog.process():" + process());
        if (process() != -1 && mHandler != null) {
            Logger.error("dddd__resume:GuideShare564Dialog.process()1111:" + process());
            // The result comes back through BoxShareCallback. A failed request changes nothing, so
            // the progress stays set and a later call requests again.
            TimeBoxApi.getInstance(context).shareTimeBox(new TimeBoxApi.BoxShareCallback() {
                @Override
                public void onSuccess(final HomeBoxShareResponse homeBoxShareResponse) {
                    // Progress is reset before the result is posted, so a call made after this
                    // point sees -1 and does not request the reward a second time.
                    process(-1);
                    // The zero-delay post only queues the work on the handler's thread. The
                    // message itself is then sent as a second, separate queue entry.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = Message.obtain();
                            // Receivers identify this result by what == 1216 and cast obj to
                            // HomeBoxShareResponse.
                            msg.what = 1216;
                            msg.obj = homeBoxShareResponse;
                            mHandler.sendMessage(msg);
                        }
                    }, 0);
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // Looks up every view by id in dialog_guide_share564_v2. Each id must exist there, because
        // the listeners and initType below use the results without null checks.
        dialog_open_layout = (RelativeLayout) findViewById(R.id.dialog_open_layout);
        dialog_share_layout = (RelativeLayout) findViewById(R.id.dialog_share_layout);
        ad_layout = (RelativeLayout) findViewById(R.id.ad_layout);
        share_buttom_layout = (RelativeLayout) findViewById(R.id.share_buttom_layout);
        ad_small_layout = (RelativeLayout) findViewById(R.id.ad_small_layout);
        ad_big_layout = (LinearLayout) findViewById(R.id.ad_big_layout);
        close_img_layout = (ImageView) findViewById(R.id.close_img_layout);

        iv_dialogIcon = (ImageView) findViewById(R.id.iv_dialogIcon);
        dialog_colse = (ImageView) findViewById(R.id.dialog_close);
        dialog_content = (TextView) findViewById(R.id.dialog_content);
        ll_btnShare = (LinearLayout) findViewById(R.id.ll_btnShare);
        iv_btnImg = (ImageView) findViewById(R.id.iv_btnImg);
        tv_btnDes = (TextView) findViewById(R.id.tv_btnDes);

        dialog_share_title = (TextView) findViewById(R.id.dialog_share_title);
        share_profit_text = (TextView) findViewById(R.id.share_profit_text);
        ad_small_title = (TextView) findViewById(R.id.ad_small_title);
        ad_small_read_num_text = (TextView) findViewById(R.id.ad_small_read_num_text);
        ad_small_source = (TextView) findViewById(R.id.ad_small_source);
        ad_img_small = (ImageView) findViewById(R.id.ad_img_small);
        ad_small_logo = (ImageView) findViewById(R.id.ad_small_logo);
        ad_img_big = (ImageView) findViewById(R.id.ad_img_big);
        ad_big_logo = (ImageView) findViewById(R.id.ad_big_logo);
        ad_big_title = (TextView) findViewById(R.id.ad_big_title);
        close_dialog_layout = (LinearLayout) findViewById(R.id.close_dialog_layout);
        open_ad_layout = (LinearLayout) findViewById(R.id.open_ad_layout);

        share_buttom_sure_layout = (RelativeLayout) findViewById(R.id.share_buttom_sure_layout);
        sure_layout = (RelativeLayout) findViewById(R.id.sure_layout);


        // Tints the top close icon light grey over its drawable.
        dialog_colse.setColorFilter(Color.parseColor("#d1d1d1"));

        // All four close controls call closeDialog(true), which resets the share progress to -1
        // and empties the stored share data. The share button, by contrast, closes with false.
        close_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(true);
            }
        });
        sure_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(true);
            }
        });
        dialog_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(true);
            }
        });
        close_dialog_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(true);
            }
        });

        // Listeners are attached before initType, so they are already in place when a result type
        // starts an ad load whose callback fills the ad fields.
        setListener();

        // Runs last because it needs the views found above as well as mType and text from put.
        initType(mType);
    }

    /**
     * 设置广告点击与分享按钮的监听
     */
    private void setListener() {
        // Click path for non-express ads. Each branch checks provider_code, then ad_type, where
        // any value other than "sdk" counts as API; it reports the click through AdReportApi and
        // hands the tap to the loaded ad. The express providers have no branch here, and for
        // "baidu" only the "sdk" type is handled.
        open_ad_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an AdvertEntity the tap does nothing.
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                // Reports first, then passes the tapped view to the ad so its own
                                // click handling runs.
                                AdReportApi.reportAdClick("native_ad_reward",
                                        "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(),
                                        mGDTData.getAdId(), mGDTData.getTitle(),
                                        mGDTData.getDescription(), mGDTData.getSource(),
                                        "" + mGDTData.getAdType(), "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(view);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward",
                                        "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(),
                                        mGDTApiData.getAdId(), mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(), mGDTApiData.getSource(),
                                        "" + mGDTApiData.getAdType(), "广点通", "API", mGDTApiData.getImageUrl(), "");
                                // The API ad receives itself together with the tapped view.
                                mGDTApiData.reportClick(mGDTApiData, view);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                // For this provider the tap only registers the interaction
                                // listener on open_ad_layout. The click report is sent from
                                // onAdCreativeClick when the ad object calls back, not by this tap
                                // directly; onAdClicked and onAdShow do nothing.
                                mTTData.registerViewForInteraction(open_ad_layout, open_ad_layout, new TTNativeAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, TTNativeAd ad) {

                                    }

                                    @Override
                                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                                        AdReportApi.reportAdClick("native_ad_reward",
                                                "tt_sdk", mTTData.getChannel(), mTTData.getAppId(),
                                                mTTData.getAdId(), mTTData.getTitle(),
                                                mTTData.getDescription(), mTTData.getSource(),
                                                "" + mTTData.getAdType(), "头条", "SDK", mTTData.getImageUrl(), "");
                                    }

                                    @Override
                                    public void onAdShow(TTNativeAd ad) {

                                    }
                                });
                            }
                        } else {
                            if (mTTApiData != null) {
                                // Here too the report is made inside the ClickListener that
                                // registerInteraction installs, not at tap time.
                                mTTApiData.registerInteraction(mTTApiData, view, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd ttApiAd) {
                                        AdReportApi.reportAdClick("native_ad_reward",
                                                "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(),
                                                mTTApiData.getAdId(), mTTApiData.getTitle(),
                                                mTTApiData.getDescription(), mTTApiData.getSource(),
                                                "" + mTTApiData.getAdType(), "头条", "API", mTTApiData.getImageUrl(), "");
                                        Logger.infoWithTag(TAG, "onAdClick: 头条api点击");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {
                        // getContext() is checked before the ad is touched, and ad types other
                        // than "sdk" fall through without any action.
                        if (getContext() != null) {
                            if (mBDData != null) {
                                if(mAdBean.getAd_type().equals("sdk")) {
                                    AdReportApi.reportAdClick("native_ad_reward",
                                            "bd_sdk", mBDData.getChannel(), mBDData.getAppId(),
                                            mBDData.getAdId(), mBDData.getTitle(),
                                            mBDData.getDescription(), mBDData.getSource(),
                                            "" + mBDData.getAdType(), "百度", "SDK", mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                    mBDData.handleClick(view);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Same dispatch as the open_ad_layout listener, with two differences. The ad receives
        // ad_layout or the tapped view v. The registration for the "toutiao" SDK ad is wrapped in
        // a try whose catch block is empty, so an exception there is dropped silently.
        ad_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdBean != null) {
                    if (mAdBean.getProvider_code().equals("gdt")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mGDTData != null) {
                                AdReportApi.reportAdClick("native_ad_reward",
                                        "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(),
                                        mGDTData.getAdId(), mGDTData.getTitle(),
                                        mGDTData.getDescription(), mGDTData.getSource(),
                                        "" + mGDTData.getAdType(), "广点通", "SDK", mGDTData.getImageUrl(), "");
                                mGDTData.bindClickView(v);
                            }
                        } else {
                            if (mGDTApiData != null) {
                                AdReportApi.reportAdClick("native_ad_reward",
                                        "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(),
                                        mGDTApiData.getAdId(), mGDTApiData.getTitle(),
                                        mGDTApiData.getDescription(), mGDTApiData.getSource(),
                                        "" + mGDTApiData.getAdType(), "广点通", "API", mGDTApiData.getImageUrl(), "");
                                mGDTApiData.reportClick(mGDTApiData, v);
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("toutiao")) {
                        if (mAdBean.getAd_type().equals("sdk")) {
                            if (mTTData != null) {
                                try {
                                    mTTData.registerViewForInteraction(ad_layout, ad_layout, new TTNativeAd.AdInteractionListener() {
                                        @Override
                                        public void onAdClicked(View view, TTNativeAd ad) {

                                        }

                                        @Override
                                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                                            AdReportApi.reportAdClick("native_ad_reward",
                                                    "tt_sdk", mTTData.getChannel(), mTTData.getAppId(),
                                                    mTTData.getAdId(), mTTData.getTitle(),
                                                    mTTData.getDescription(), mTTData.getSource(),
                                                    "" + mTTData.getAdType(), "头条", "SDK", mTTData.getImageUrl(), "");
                                        }

                                        @Override
                                        public void onAdShow(TTNativeAd ad) {

                                        }
                                    });
                                } catch (Exception e) {
                                }

                            }
                        } else {
                            if (mTTApiData != null) {
                                mTTApiData.registerInteraction(mTTApiData, v, new ImageAd.ClickListener() {
                                    @Override
                                    public void onAdClick(ImageAd ttApiAd) {
                                        AdReportApi.reportAdClick("native_ad_reward",
                                                "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(),
                                                mTTApiData.getAdId(), mTTApiData.getTitle(),
                                                mTTApiData.getDescription(), mTTApiData.getSource(),
                                                "" + mTTApiData.getAdType(), "头条", "API", mTTApiData.getImageUrl(), "");
                                        Logger.infoWithTag(TAG, "onAdClick: 头条api点击");
                                    }
                                });
                            }
                        }
                    } else if (mAdBean.getProvider_code().equals("baidu")) {
                        if (getContext() != null) {
                            if (mBDData != null) {
                                if(mAdBean.getAd_type().equals("sdk")) {
                                    AdReportApi.reportAdClick("native_ad_reward",
                                            "bd_sdk", mBDData.getChannel(), mBDData.getAppId(),
                                            mBDData.getAdId(), mBDData.getTitle(),
                                            mBDData.getDescription(), mBDData.getSource(),
                                            "" + mBDData.getAdType(), "百度", "SDK", mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                    mBDData.handleClick(v);
                                }
                            }
                        }
                    }
                }
            }
        });

        // The share button's action depends on mType. Every handled case logs an analytics event,
        // starts a share, writes the next progress step and closes the dialog without clearing
        // that step.
        ll_btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AndroidJsUtils(mContext, mContext, false);
                // BOX_OPEN_NO_SHARE and SHARE_TWO have no case, so for those types a tap here does
                // nothing.
                switch (mType) {
                    // Example: tapping here in a BOX_OPEN dialog shares through shareWxPyqImage
                    // and stores progress 3 (SHARE_ONE). A later twoGuideShare call sees 3 rather
                    // than -1 and requests the share reward.
                    case BOX_OPEN:
                        MobclickAgent.onEvent(mContext, "open_box_share_pengyouquan");
                        shareToWXPYQ();
                        process(SHARE_ONE);
                        // false is required here. true would reset the step just written back to
                        // -1, and twoGuideShare would then skip its request.
                        closeDialog(false);
                        break;
                    // SHARE_ONE and both single-share types store SHARE_TWO (4) as the next step.
                    case SHARE_ONE:
                        MobclickAgent.onEvent(mContext, "open_box_share_weixin");
                        shareToWX();
                        process(SHARE_TWO);
                        closeDialog(false);
                        break;
                    case SHARE_ONLY_WX:
                        MobclickAgent.onEvent(mContext, "open_box_share_weixin");
                        shareToWX();
                        process(SHARE_TWO);
                        closeDialog(false);
                        break;
                    // Shows the other button image in initType but calls the same shareToWX as
                    // SHARE_ONLY_WX.
                    case SHARE_ONLY_PYQ:
                        MobclickAgent.onEvent(mContext, "open_box_share_weixin");
                        shareToWX();
                        process(SHARE_TWO);
                        closeDialog(false);
                        break;
                }

            }
        });
    }

    /**
     * 根据类型初始化界面
     *
     * @param type 弹框类型
     */
    private void initType(int type) {
        // Read once per dialog. When the key is missing the value is "", so the button text
        // becomes just its prefix followed by the units string.
        String shareProfit = SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_guideshare", "");
        // Two groups. BOX_OPEN, SHARE_ONE, SHARE_ONLY_WX and SHARE_ONLY_PYQ show the share panel
        // with the amount and the share button. BOX_OPEN_NO_SHARE and SHARE_TWO show the result
        // panel, end the progress and load an ad.
        switch (type) {
            case BOX_OPEN:
                dialog_open_layout.setVisibility(View.VISIBLE);
                dialog_share_layout.setVisibility(View.GONE);

                iv_dialogIcon.setImageResource(R.drawable.dialog_564_box_award_icon);
                iv_btnImg.setImageResource(R.drawable.dialog_564_btn_pengyouquan);

                tv_btnDes.setText("分享立赚" + shareProfit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

                // The amount gets a "+" prefix, so a text of "50" shows as +50. Markup built from
                // a RewardDialogEntity keeps its colored span after the prefix.
                dialog_content.setText(Html.fromHtml("+" + text));
                break;
            case BOX_OPEN_NO_SHARE:
                // Only this result type sets the title; SHARE_TWO keeps the title from the layout.
                dialog_share_title.setText("宝箱奖励领取成功");
                dialog_open_layout.setVisibility(View.GONE);
                dialog_share_layout.setVisibility(View.VISIBLE);

                // Here the units string is appended after the text instead of a "+" prefix, so
                // "50" is followed directly by the units.
                share_profit_text.setText(Html.fromHtml(text + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)));
                // Reaching a result panel ends the share flow, so the progress is reset before the
                // ad load starts.
                process(-1);
                initADInfo();
                break;
            // Second step: the same panel as BOX_OPEN, but with the share-reward icon, the other
            // button image and the "分享再赚" prefix.
            case SHARE_ONE:
                dialog_open_layout.setVisibility(View.VISIBLE);
                dialog_share_layout.setVisibility(View.GONE);

                iv_dialogIcon.setImageResource(R.drawable.dialog_564_share_award_icon);
                iv_btnImg.setImageResource(R.drawable.dialog_564_btn_wexin);

                tv_btnDes.setText("分享再赚" + shareProfit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

                dialog_content.setText(Html.fromHtml("+" + text));
                break;
            case SHARE_TWO:
                dialog_open_layout.setVisibility(View.GONE);
                dialog_share_layout.setVisibility(View.VISIBLE);
                share_profit_text.setText(Html.fromHtml(text + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)));
                process(-1);
                initADInfo();
                break;
            // SHARE_ONLY_WX and SHARE_ONLY_PYQ differ from each other only in the button image;
            // both use the box icon and the "分享立赚" prefix.
            case SHARE_ONLY_WX:
                dialog_open_layout.setVisibility(View.VISIBLE);
                dialog_share_layout.setVisibility(View.GONE);

                iv_dialogIcon.setImageResource(R.drawable.dialog_564_box_award_icon);
                iv_btnImg.setImageResource(R.drawable.dialog_564_btn_wexin);

                tv_btnDes.setText("分享立赚" + shareProfit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

                dialog_content.setText(Html.fromHtml("+" + text));
                break;
            case SHARE_ONLY_PYQ:
                dialog_open_layout.setVisibility(View.VISIBLE);
                dialog_share_layout.setVisibility(View.GONE);

                iv_dialogIcon.setImageResource(R.drawable.dialog_564_box_award_icon);
                iv_btnImg.setImageResource(R.drawable.dialog_564_btn_pengyouquan);

                tv_btnDes.setText("分享立赚" + shareProfit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

                dialog_content.setText(Html.fromHtml("+" + text));
                break;
        }
    }

    /**
     * Starts one load, chosen by provider_code and, for the first three providers, by ad_type; the
     * ad is shown later in that load's callback. For "baidu" with a type other than "sdk", or for
     * any unlisted provider_code, nothing is loaded and the confirm layout is not shown either.
     */
    private void initADInfo() {
        // provider_code is compared by calling equals on the returned value, so it must be set on
        // any non-null AdvertEntity.
        if (mAdBean != null) {
            if (mAdBean.getProvider_code().equals("gdt")) {
                if (mAdBean.getAd_type().equals("sdk")) {
                    requestGDTSDKData(getContext(), mAdBean);
                } else {
                    requestGDTApiData(getContext(), mAdBean);
                }
            } else if (mAdBean.getProvider_code().equals("toutiao")) {
                if (mAdBean.getAd_type().equals("sdk")) {
                    requestTTSDKData(getContext(), mAdBean);
                } else {
                    requestTTApiData(getContext(), mAdBean);
                }
            } else if (mAdBean.getProvider_code().equals("baidu")) {
                if(mAdBean.getAd_type().equals("sdk")) {
                    requestBDSDKData(getContext(), mAdBean);
                }
            } else if (mAdBean.getProvider_code().equals("gdt_express")) {
                requestGDTSDKExpressData(getContext(), mAdBean);
            } else if (mAdBean.getProvider_code().equals("kuaishou")) {
                requestKSExpressAdvert(getContext(), mAdBean);
            } else if (mAdBean.getProvider_code().equals("tt_express")) {
                requestTTSDKExpressData(mAdBean);
            }
        } else {
            // Without an AdvertEntity no ad is requested, and only the confirm layout is revealed.
            share_buttom_sure_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 读取分享引导进度，-1 表示没有待处理的分享
     */
    public static int process() {
        // Returns -1 when the key has never been written. Any other value means a share step is
        // pending, such as 3 after the first share or 4 after the second.
        return SpUtils.getInt(MyApplication.getAppContext(), "sp_guide_two_process", -1);
    }

    /**
     * Writes the step through SpUtils rather than into the instance. The value is therefore shared
     * by every dialog and by twoGuideShare, which run at different times.
     */
    public static void process(int value) {
        SpUtils.putInt(MyApplication.getAppContext(), "sp_guide_two_process", value);
    }

    /**
     * 关闭dialog
     * clearData 为 true 时把process值标志为-1并清空分享数据
     *
     * @param clearData 是否清空分享进度
     */
    private void closeDialog(boolean clearData) {
        // Only the close controls pass true. The share button passes false so that the step it
        // just set survives dismissal.
        if (clearData) {
            process(-1);
            // Also empties the value stored under "sp_guide_two_share_data".
            SpUtils.putString(getContext(), "sp_guide_two_share_data", "");
        }
        dismiss();
    }

    /**
     * 初始化dialog大小间距
     */
    private void initDialog() {
        // The window width is 85% of the screen width, truncated to an int: a 1080 px wide screen
        // gives (int)(1080 * 0.85f) = 918 px. The window is centered and the background behind it
        // dimmed to 0.3.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = DeviceUtils.getScreenWidth(getContext());
        lp.width = (int) (width * 0.85f);
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.3f;
        // The modified params take effect only once they are set back on the window.
        dialogWindow.setAttributes(lp);
    }

    /**
     * Passes the literals "receive" and "timeline" with an empty first argument and an empty extra
     * message. shareToWX differs only in the helper method it calls and in passing "timegroup".
     */
    private void shareToWXPYQ() {
        String extendMsg = "";
        ShareHelper.shareWxPyqImage("", "receive", "timeline", mContext, extendMsg);
    }

    private void shareToWX() {
        String extendMsg = "";
        ShareHelper.shareWxImage("", "receive", "timegroup", mContext, extendMsg);
    }

    /**
     * 百度SDK数据请求
     *
     * @param ctx    上下文
     * @param advert 广告数据
     */
    private void requestBDSDKData(Context ctx, final AdvertEntity advert) {
        // Loads one feed ad, passing the app and position ids as strings plus the page and user
        // fields from MyApplication. On success the ad fills the big or the small layout; on
        // failure only the confirm layout is shown.
        AdLibRegistry.getBaiduSdk().loadFeedAd(ctx, "" + advert.getAd_appid(), "" + advert.getAd_posid(),
                MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
                MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(BrandAdItem bdAd) {
                        // A null ad counts as nothing to show: no field changes and the confirm
                        // layout stays hidden.
                        if (bdAd != null) {
                            mBDData = bdAd;
                            // A null or empty source falls back to a fixed provider label on the
                            // small layout's source line. The other native loaders do the same
                            // with their own label.
                            if (mBDData.getSource() != null && !mBDData.getSource().equals("")) {
                                ad_small_source.setText("" + mBDData.getSource());
                            } else {
                                ad_small_source.setText("百度");
                            }
                            share_buttom_layout.setVisibility(View.VISIBLE);
                            // ad_pic_mode 1 selects the big layout, and every other value,
                            // including 0, selects the small one.
                            if (advert.getAd_pic_mode() == 1) {
                                ad_big_layout.setVisibility(View.VISIBLE);
                                ad_small_layout.setVisibility(View.GONE);
                                // 单图
                                if (bdAd.getImageUrl() != null && !"".equals(bdAd.getImageUrl())) {
                                    // Several image URLs may arrive joined by ";", and only the
                                    // first is loaded: "a.jpg;b.jpg" loads a.jpg. A string
                                    // starting with ";" has index 0, fails the > 0 test and is
                                    // loaded whole.
                                    if (bdAd.getImageUrl().indexOf(";") > 0) {
                                        String[] urls = bdAd.getImageUrl().split(";");
                                        // Big mode loads the image as a bitmap through Glide, with
                                        // a placeholder but no error drawable.
                                        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(urls[0]).asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                                    } else {
                                        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(bdAd.getImageUrl()).asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                                    }
                                    // Impression and exposure are recorded only inside the
                                    // non-empty URL check. An ad without an image URL therefore
                                    // shows its layout but records neither.
                                    ad_big_logo.setImageResource(R.drawable.icon_bd_logo);
                                    ad_big_title.setText(bdAd.getTitle());
                                    // recordImpression receives the layout actually shown: the big
                                    // one here, the small one below.
                                    bdAd.recordImpression(ad_big_layout);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "bd_sdk", mBDData.getChannel(), mBDData.getAppId(),
                                            mBDData.getAdId(), mBDData.getTitle(),
                                            mBDData.getDescription(), mBDData.getSource(),
                                            "" + mBDData.getAdType(), "百度", "SDK", mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                }
                            } else {
                                // Small mode mirrors the big one but loads through Glide with an
                                // error drawable and without asBitmap.
                                ad_big_layout.setVisibility(View.GONE);
                                ad_small_layout.setVisibility(View.VISIBLE);
                                // 单图
                                if (bdAd.getImageUrl() != null && !"".equals(bdAd.getImageUrl())) {
                                    if (bdAd.getImageUrl().indexOf(";") > 0) {
                                        String[] urls = bdAd.getImageUrl().split(";");
                                        com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(urls[0]).placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(ad_img_small);
                                    } else {
                                        com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(bdAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(ad_img_small);
                                    }
                                    ad_small_logo.setImageResource(R.drawable.icon_bd_logo);
                                    ad_small_title.setText(bdAd.getTitle());
                                    bdAd.recordImpression(ad_small_layout);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "bd_sdk", mBDData.getChannel(), mBDData.getAppId(),
                                            mBDData.getAdId(), mBDData.getTitle(),
                                            mBDData.getDescription(), mBDData.getSource(),
                                            "" + mBDData.getAdType(), "百度", "SDK", mBDData.getImageUrl(),
                                            mBDData.getBrandName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        // Logs the provider message and reveals the confirm layout as the
                        // fallback.
                        Logger.errorWithTag(TAG,"onADReqFailed: 百度广告请求失败=================="+msg);
                        share_buttom_sure_layout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Requests one express ad for the position id, passing 320 and 0 as given, and uses only the
     * first result. Both failure callbacks are empty, so a failed request leaves neither an ad nor
     * the confirm layout visible.
     */
    private void requestTTSDKExpressData(AdvertEntity advert) {
        AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext,320,0,1,advert.getAd_posid(),new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>(){

            @Override
            public void onADError(List<ExpressAdWrapper> expressAds, String msg) {

            }

            @Override
            public void onADStatusChanged(List<ExpressAdWrapper> expressAds) {

            }

            @Override
            public void onADReqSuccess(List<ExpressAdWrapper> expressAds) {
                // A null or empty list leaves ad_layout as it was.
                if (expressAds != null && expressAds.size() > 0) {
                    // Clears ad_layout first so that only this ad's view remains in it.
                    ad_layout.removeAllViews();
                    TTNativeExpressAd mTTAd = expressAds.get(0).getExpressAd();
                    ad_layout.addView(mTTAd.getExpressAdView());
                    // render() runs after addView, once the view is already inside ad_layout.
                    mTTAd.render();
                }
            }

            @Override
            public void onADReqFailed(String msg) { }
        });
    }
    /**
     * Uploads a pull report with click count 0 before requesting. Once ads arrive it uploads a
     * second report tagged "adpull_req_success", carrying the click count held by MyApplication.
     * The first returned ad's feed view then replaces the contents of ad_layout. Failures are
     * ignored and leave the confirm layout hidden.
     */
    public void requestKSExpressAdvert(Context ctx, final AdvertEntity advert) {
        AdvPullReport adPullReport = new AdvPullReport();
        adPullReport.setAdvpositionid(advert.getAd_posid());//广告位id
        adPullReport.setPullNum(1);
        adPullReport.setImporttype("quit");
        adPullReport.setAd_type_name("kuaishou");//广告类型标识
        adPullReport.setAdname("快手信息流");
        adPullReport.setAds_name("快手");
        adPullReport.setScene("");
        adPullReport.setClickcount(0);//广告点击数量
        AdReportApi.uploadAdvPullReport(adPullReport);

        // Full width, with the height wrapping the content.
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, advert.getAd_appid(), advert.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
            @Override
            public void onADReqSuccess(List<KsFeedAdHolder> feedAds) {
                // The success report repeats the setup of the earlier one and adds the event name
                // and the current click count.
                AdvPullReport adPullReport = new AdvPullReport();
                adPullReport.setAdvpositionid(advert.getAd_posid());//广告位id
                adPullReport.setPullNum(1);
                adPullReport.setAdvpositionid(advert.getAd_posid());
                adPullReport.setImporttype("quit");
                adPullReport.setAd_type_name("kuaishou");
                adPullReport.setAdname("快手信息流");
                adPullReport.setAds_name("快手");
                adPullReport.setScene("");
                adPullReport.setEvent("adpull_req_success");
                adPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(adPullReport);

                // An empty list leaves ad_layout unchanged.
                if (feedAds.size() > 0) {
                    // Only the first returned ad is used.
                    KsFeedAd naAd = feedAds.get(0).getFeedAd();

                    if (ad_layout.getChildCount() > 0) {
                        if (ad_layout.getChildAt(0) == naAd) {
                            return;
                        }
                    }
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // A view can have only one parent, and addView throws if it already has one,
                    // so the feed view is first removed from any earlier container.
                    if (naAd.getFeedView(mContext).getParent() != null) {
                        ((ViewGroup) naAd.getFeedView(mContext).getParent()).removeView(naAd.getFeedView(mContext));
                    }
                    ad_layout.addView(naAd.getFeedView(mContext));
                }
            }

            @Override
            public void onADReqFailed(String msg) {

            }
        });
    }
    /**
     * GDT 模板广告数据请求
     *
     * @param ctx    上下文
     * @param advert 广告数据
     */
    private void requestGDTSDKExpressData(Context ctx, AdvertEntity advert) {
        // Requests one express view. Failure shows the confirm layout; success puts the first view
        // into ad_layout and renders it.
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, advert.getAd_appid(),
                advert.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
            @Override
            public void onADReqFailed(String s) {
                share_buttom_sure_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADClick(List<GdtExpressAd> gdtExpressAds) {

            }

            @Override
            public void onADError(List<GdtExpressAd> gdtExpressAds, String s) {

            }

            @Override
            public void onADShow(List<GdtExpressAd> gdtExpressAds) {

            }

            @Override
            public void onADStatusChanged(List<GdtExpressAd> gdtExpressAds) {

            }

            @Override
            public void onADReqSuccess(List<GdtExpressAd> bannerADS) {
                // Only the first returned view is used, and an empty list changes nothing.
                if (bannerADS.size() > 0) {
                    NativeExpressADView nadv = bannerADS.get(0).getExpressView();
                    // If that same view is already the first child, the callback returns early,
                    // and nothing is re-added or re-rendered.
                    if (ad_layout.getChildCount() > 0) {
                        if (ad_layout.getChildAt(0) == nadv) {
                            return;
                        }
                    }
                    if (ad_layout.getChildCount() > 0) {
                        ad_layout.removeAllViews();
                    }
                    // Detaching from any previous parent avoids the exception addView throws for a
                    // view that already has one.
                    if (nadv.getParent() != null) {
                        ((ViewGroup) nadv.getParent()).removeView(nadv);
                    }
                    ad_layout.addView(nadv);
                    // Rendering follows addView, so it happens once the view sits in ad_layout.
                    nadv.render();
                }
            }
        });

    }

    /**
     * GDT SDK 数据请求
     *
     * @param ctx    上下文
     * @param advert 广告数据
     */
    private void requestGDTSDKData(Context ctx, final AdvertEntity advert) {
        // Follows the same display steps as the baidu loader, with three differences. The image
        // list is split on "," instead of ";", so "a.jpg,b.jpg" loads a.jpg. Exposure is bound
        // with bindExposureView. The remaining callbacks do nothing.
        AdLibRegistry.getGuangdianApi().loadNativeAd(ctx, "" + advert.getAd_appid(), "" + advert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqFailed(String msg) {
                share_buttom_sure_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADReqSuccess(GdtVideoAd gdtAd) {
                if (gdtAd != null) {
                    // Stored so that the click listeners can report taps and forward them to this
                    // ad.
                    mGDTData = gdtAd;
                    if (mGDTData.getSource() != null && !mGDTData.getSource().equals("")) {
                        ad_small_source.setText("" + mGDTData.getSource());
                    } else {
                        ad_small_source.setText("广点通");
                    }
                    share_buttom_layout.setVisibility(View.VISIBLE);
                    if (advert.getAd_pic_mode() == 1) {
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())) {
                            // Only the first comma-joined URL is loaded; a string with a leading
                            // comma is loaded whole.
                            if (gdtAd.getImageUrl().indexOf(",") > 0) {
                                String[] urls = gdtAd.getImageUrl().split(",");
                                com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(urls[0]).asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(gdtAd.getImageUrl()).asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                            ad_big_title.setText(gdtAd.getTitle());
                            // bindExposureView receives the visible layout: the big one here, the
                            // small one below.
                            gdtAd.bindExposureView(ad_big_layout);
                            AdReportApi.reportAdExposure("native_ad_reward",
                                    "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(),
                                    mGDTData.getAdId(), mGDTData.getTitle(),
                                    mGDTData.getDescription(), mGDTData.getSource(),
                                    "" + mGDTData.getAdType(), "广点通", "SDK", mGDTData.getImageUrl(), "");
                        }
                    } else {
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (gdtAd.getImageUrl() != null && !"".equals(gdtAd.getImageUrl())) {
                            if (gdtAd.getImageUrl().indexOf(",") > 0) {
                                String[] urls = gdtAd.getImageUrl().split(",");
                                com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(urls[0]).placeholder(R.drawable.ico_image_load_default)
                                        .error(R.drawable.ico_image_load_default).into(ad_img_small);
                            } else {
                                com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(gdtAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default)
                                        .error(R.drawable.ico_image_load_default).into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                            ad_small_title.setText(gdtAd.getTitle());
                            gdtAd.bindExposureView(ad_small_layout);
                            AdReportApi.reportAdExposure("native_ad_reward",
                                    "gdt_sdk", mGDTData.getChannel(), mGDTData.getAppId(),
                                    mGDTData.getAdId(), mGDTData.getTitle(),
                                    mGDTData.getDescription(), mGDTData.getSource(),
                                    "" + mGDTData.getAdType(), "广点通", "SDK", mGDTData.getImageUrl(), "");
                        }
                    }
                }
            }

            @Override
            public void onADVideoLoaded(GdtVideoAd gdtAd) {

            }

            @Override
            public void onADStatusChanged(GdtVideoAd gdtAd) {

            }

            @Override
            public void onADExposure(GdtVideoAd gdtAd) {

            }

            @Override
            public void onADError(GdtVideoAd gdtAd, String msg) {

            }

            @Override
            public void onADClicked(GdtVideoAd gdtAd) {

            }
        });
    }

    /**
     * GDT API 数据请求
     *
     * @param ctx    上下文
     * @param advert 广告数据
     */
    private void requestGDTApiData(Context ctx, AdvertEntity advert) {
        // Requests an ad by bundle id, app id and position id, each turned into a string. Display
        // follows the SDK path above, but the showing is reported through reportShow on the ad
        // itself.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(ctx, ""+advert.getAd_bundleld(),
                ""+advert.getAd_appid(), ""+advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqFailed(String msg) {
                        share_buttom_sure_layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onADReqSuccess(NativeAdItem gdtApiAd) {
                        // A null ad leaves the dialog unchanged, without revealing the confirm
                        // layout.
                        if (gdtApiAd != null) {
                            mGDTApiData = gdtApiAd;
                            if (mGDTApiData.getSource() != null && !mGDTApiData.getSource().equals("")) {
                                ad_small_source.setText("" + mGDTApiData.getSource());
                            } else {
                                ad_small_source.setText("广点通");
                            }
                            share_buttom_layout.setVisibility(View.VISIBLE);
                            if (advert.getAd_pic_mode() == 1) {
                                ad_big_layout.setVisibility(View.VISIBLE);
                                ad_small_layout.setVisibility(View.GONE);
                                if (gdtApiAd.getImageUrl() != null && !"".equals(gdtApiAd.getImageUrl())) {
                                    if (gdtApiAd.getImageUrl().indexOf(",") > 0) {
                                        String[] urls = gdtApiAd.getImageUrl().split(",");
                                        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(urls[0]).asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                                    } else {
                                        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(gdtApiAd.getImageUrl()).asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                                    }
                                    ad_big_logo.setImageResource(R.drawable.icon_gdt_logo);
                                    ad_big_title.setText(gdtApiAd.getTitle());
                                    gdtApiAd.reportShow(gdtApiAd);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(),
                                            mGDTApiData.getAdId(), mGDTApiData.getTitle(),
                                            mGDTApiData.getDescription(), mGDTApiData.getSource(),
                                            "" + mGDTApiData.getAdType(), "广点通", "API", mGDTApiData.getImageUrl(), "");
                                }
                            } else {
                                ad_big_layout.setVisibility(View.GONE);
                                ad_small_layout.setVisibility(View.VISIBLE);
                                if (gdtApiAd.getImageUrl() != null && !"".equals(gdtApiAd.getImageUrl())) {
                                    if (gdtApiAd.getImageUrl().indexOf(",") > 0) {
                                        String[] urls = gdtApiAd.getImageUrl().split(",");
                                        com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(urls[0]).placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default).into(ad_img_small);
                                    } else {
                                        com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(gdtApiAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default).into(ad_img_small);
                                    }
                                    ad_small_logo.setImageResource(R.drawable.icon_gdt_logo);
                                    ad_small_title.setText(gdtApiAd.getTitle());
                                    gdtApiAd.reportShow(gdtApiAd);
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "gdt_api", mGDTApiData.getChannel(), mGDTApiData.getAppId(),
                                            mGDTApiData.getAdId(), mGDTApiData.getTitle(),
                                            mGDTApiData.getDescription(), mGDTApiData.getSource(),
                                            "" + mGDTApiData.getAdType(), "广点通", "API", mGDTApiData.getImageUrl(), "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 头条 SDK 数据请求
     *
     * @param ctx    上下文
     * @param advert 广告数据
     */
    private void requestTTSDKData(Context ctx, final AdvertEntity advert) {
        // Passes ad_pic_mode into the request and also uses it to pick the layout. Unlike the
        // other native loaders, it also registers the shown layout for interaction right after the
        // exposure report, with callbacks that do nothing. The click reports are made in the
        // ad_layout and open_ad_layout listeners.
        Logger.errorWithTag(TAG, "requestTTSDKData:头条广告请求 ==================");
        //所请求的广告的模式 1大图
        AdLibRegistry.getToutiaoApi().loadFeedAd(ctx,advert.getAd_posid(),advert.getAd_pic_mode(),new AdCallbacks.FeedCallback<TtNativeAd>(){
            @Override
            public void onADReqFailed(String msg) {
                Logger.errorWithTag(TAG, "onADReqFailed:头条广告请求失败 =================="+msg);
                share_buttom_sure_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADReqSuccess(TtNativeAd ttAd) {
                // A null ad leaves the dialog unchanged, without revealing the confirm layout.
                if (ttAd != null) {
                    mTTData = ttAd;
                    if (mTTData.getSource() != null && !mTTData.getSource().equals("")) {
                        ad_small_source.setText("" + mTTData.getSource());
                    } else {
                        ad_small_source.setText("头条");
                    }
                    share_buttom_layout.setVisibility(View.VISIBLE);
                    if (advert.getAd_pic_mode() == 1) {
                        ad_big_layout.setVisibility(View.VISIBLE);
                        ad_small_layout.setVisibility(View.GONE);
                        if (ttAd.getImageUrl() != null && !"".equals(ttAd.getImageUrl())) {
                            if (ttAd.getImageUrl().indexOf(",") > 0) {
                                String[] urls = ttAd.getImageUrl().split(",");
                                com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(urls[0]).asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            } else {
                                com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(ttAd.getImageUrl()).asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                            }
                            ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                            ad_big_title.setText(ttAd.getTitle());
                            AdReportApi.reportAdExposure("native_ad_reward",
                                    "tt_sdk", mTTData.getChannel(), mTTData.getAppId(),
                                    mTTData.getAdId(), mTTData.getTitle(),
                                    mTTData.getDescription(), mTTData.getSource(),
                                    "" + mTTData.getAdType(), "头条", "SDK", mTTData.getImageUrl(), "");
                            // Registration happens only inside the non-empty URL check, so an ad
                            // without an image is never registered here.
                            ttAd.registerViewForInteraction(ad_big_layout, ad_big_layout, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {

                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {

                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                }
                            });
                        }
                    } else {
                        // The small branch repeats the big one on the small views and registers
                        // ad_small_layout instead.
                        ad_big_layout.setVisibility(View.GONE);
                        ad_small_layout.setVisibility(View.VISIBLE);
                        if (ttAd.getImageUrl() != null && !"".equals(ttAd.getImageUrl())) {
                            if (ttAd.getImageUrl().indexOf(",") > 0) {
                                String[] urls = ttAd.getImageUrl().split(",");
                                com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(urls[0]).placeholder(R.drawable.ico_image_load_default)
                                        .error(R.drawable.ico_image_load_default)
                                        .into(ad_img_small);
                            } else {
                                com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(ttAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default)
                                        .error(R.drawable.ico_image_load_default)
                                        .into(ad_img_small);
                            }
                            ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                            ad_small_title.setText(ttAd.getTitle());
                            AdReportApi.reportAdExposure("native_ad_reward",
                                    "tt_sdk", mTTData.getChannel(), mTTData.getAppId(),
                                    mTTData.getAdId(), mTTData.getTitle(),
                                    mTTData.getDescription(), mTTData.getSource(),
                                    "" + mTTData.getAdType(), "头条", "SDK", mTTData.getImageUrl(), "");
                            ttAd.registerViewForInteraction(ad_small_layout, ad_small_layout, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {

                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {

                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 头条 API 数据请求
     *
     * @param ctx    上下文
     * @param advert 广告数据
     */
    private void requestTTApiData(Context ctx, AdvertEntity advert) {
        // Requests an image ad with the ids as strings and with 690 and 388 passed as given. The
        // failure callback reveals the confirm layout.
        AdLibRegistry.getFeedApi().loadAd(ctx,""+advert.getAd_appid(), ""+advert.getAd_posid(),
                690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqFailed(String msg) {
                        share_buttom_sure_layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onADReqSuccess(ImageAd ttApiAd) {
                        if (ttApiAd != null) {
                            // Stored for the click listeners, which register their own
                            // ClickListener on this ad when tapped.
                            mTTApiData = ttApiAd;
                            if (mTTApiData.getSource() != null && !mTTApiData.getSource().equals("")) {
                                ad_small_source.setText("" + mTTApiData.getSource());
                            } else {
                                ad_small_source.setText("头条");
                            }
                            share_buttom_layout.setVisibility(View.VISIBLE);
                            if (advert.getAd_pic_mode() == 1) {
                                ad_big_layout.setVisibility(View.VISIBLE);
                                ad_small_layout.setVisibility(View.GONE);
                                if (ttApiAd.getImageUrl() != null && !"".equals(ttApiAd.getImageUrl())) {
                                    if (ttApiAd.getImageUrl().indexOf(",") > 0) {
                                        String[] urls = ttApiAd.getImageUrl().split(",");
                                        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(urls[0]).asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                                    } else {
                                        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(ttApiAd.getImageUrl()).asBitmap()
                                                .placeholder(R.drawable.ico_image_load_default).into(ad_img_big);
                                    }
                                    ad_big_logo.setImageResource(R.drawable.ico_tt_flag);
                                    ad_big_title.setText(ttApiAd.getTitle());
                                    // Showing is reported on the ad through onAdShow before the
                                    // exposure report to AdReportApi.
                                    ttApiAd.onAdShow();
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(),
                                            mTTApiData.getAdId(), mTTApiData.getTitle(),
                                            mTTApiData.getDescription(), mTTApiData.getSource(),
                                            "" + mTTApiData.getAdType(), "头条", "API", mTTApiData.getImageUrl(), "");
                                }
                            } else {
                                ad_big_layout.setVisibility(View.GONE);
                                ad_small_layout.setVisibility(View.VISIBLE);
                                // The small branch repeats the big one on the small views, with an
                                // error drawable for the image.
                                if (ttApiAd.getImageUrl() != null && !"".equals(ttApiAd.getImageUrl())) {
                                    if (ttApiAd.getImageUrl().indexOf(",") > 0) {
                                        String[] urls = ttApiAd.getImageUrl().split(",");
                                        com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(urls[0]).placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(ad_img_small);
                                    } else {
                                        com.bumptech.glide.Glide.with(MyApplication.getAppContext()).load(ttApiAd.getImageUrl()).placeholder(R.drawable.ico_image_load_default)
                                                .error(R.drawable.ico_image_load_default)
                                                .into(ad_img_small);
                                    }
                                    ad_small_logo.setImageResource(R.drawable.ico_tt_flag);
                                    ad_small_title.setText(ttApiAd.getTitle());
                                    ttApiAd.onAdShow();
                                    AdReportApi.reportAdExposure("native_ad_reward",
                                            "tt_api", mTTApiData.getChannel(), mTTApiData.getAppId(),
                                            mTTApiData.getAdId(), mTTApiData.getTitle(),
                                            mTTApiData.getDescription(), mTTApiData.getSource(),
                                            "" + mTTApiData.getAdType(), "头条", "API", mTTApiData.getImageUrl(), "");
                                }
                            }
                        }
                    }
                });

    }

}
