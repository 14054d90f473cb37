/*
 * Builds and fires the Android intents behind the app's screen changes: in-app screens, the system
 * browser, other installed apps, share targets, and splash or ad pages. getInstance lazily creates
 * one shared object, and that object holds no state between calls, so each method works from its
 * arguments, stored preferences and the Context or Activity passed in. Most methods put their
 * arguments into a Bundle under a fixed extra key (web_detail, artical_detail_bundle, doweb_bundle
 * and others) or into flat extras, and the target screen has to read back those exact keys.
 * Several launches add FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can start them. Most
 * calls that reach other apps sit in try blocks that turn a missing handler into a toast, a log
 * line or a fallback page.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobads.AdView;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.AdvertWebViewActivity1;
import com.dorrilor.zgtt.activity.ArticalX5WebViewActivity;
import com.dorrilor.zgtt.activity.BDArticleDetailActivity;
import com.dorrilor.zgtt.activity.BDImageDetailActivity;
import com.dorrilor.zgtt.activity.BDSearchActivity;
import com.dorrilor.zgtt.activity.BDVideoDetailActivity;
import com.dorrilor.zgtt.activity.BaiDuGameCenterActivity;
import com.dorrilor.zgtt.activity.CommentListActivity2;
import com.dorrilor.zgtt.activity.DoInterstitialAdActivity;
import com.dorrilor.zgtt.activity.DoWebViewADActivity;
import com.dorrilor.zgtt.activity.DoWebViewActivity;
import com.dorrilor.zgtt.activity.DownloadWebActivity;
import com.dorrilor.zgtt.activity.DownloadX5WebActivity;
import com.dorrilor.zgtt.activity.FontSettingActivity;
import com.dorrilor.zgtt.activity.FuliActivity;
import com.dorrilor.zgtt.activity.GDTSplashActivity;
import com.dorrilor.zgtt.activity.H2MiniNativeVideoActivity;
import com.dorrilor.zgtt.activity.H2NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.H2NativeVideoActivity;
import com.dorrilor.zgtt.activity.H2X5WebViewArticalDetailActivity;
import com.dorrilor.zgtt.activity.HFourNativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.HMoreNativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.INZYWebViewActivity;
import com.dorrilor.zgtt.activity.JuBaoActivity;
import com.dorrilor.zgtt.activity.LoginActivity;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.RWWebViewActivity;
import com.dorrilor.zgtt.activity.ReadHistoryActivity;
import com.dorrilor.zgtt.activity.SGSearchActivity;
import com.dorrilor.zgtt.activity.STWebViewActivity;
import com.dorrilor.zgtt.activity.SearchActivity;
import com.dorrilor.zgtt.activity.SearchOurActivity;
import com.dorrilor.zgtt.activity.SearchWebViewActivity;
import com.dorrilor.zgtt.activity.SettingActivity;
import com.dorrilor.zgtt.activity.TTSplashActivity;
import com.dorrilor.zgtt.activity.V2MiniNativeVideoActivity;
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
import com.dorrilor.zgtt.activity.V2WelcomeActivity;
import com.dorrilor.zgtt.activity.WebViewActivity;
import com.dorrilor.zgtt.activity.WebViewActivityOld;
import com.dorrilor.zgtt.activity.WrittenOffActivity;
import com.dorrilor.zgtt.activity.XianWanGameActivity;
import com.dorrilor.zgtt.activity.ZDWebViewActivity;
import com.dorrilor.zgtt.activity.collection.V2CollectionActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.EventStopService;
import com.dorrilor.zgtt.entity.JsAdJfModel;
import com.dorrilor.zgtt.entity.JsAdTaskModel;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.MineInfoResponse;
import com.dorrilor.zgtt.proconfig.AdvertConfigApi;
import com.dorrilor.zgtt.service.ShareBackService;
import com.sdk.xiangzi.core.impl.XzTbsCoreImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面导航工具
 */
public class ActivityNavigator {
    /**
     * The one shared instance, null until getInstance first runs.
     */
    private static ActivityNavigator sInstance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * has no instance fields, so every caller gets identical behaviour from it.
     */
    public static ActivityNavigator getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityNavigator();
        }
        return sInstance;
    }

    /**
     * 打开主界面tab 首页
     *
     * @param activity 页面
     */
    public void openHomeTab(Activity activity) {
        // Opens the main screen with targetTab "0", passed as a string and not an int, then
        // finishes the caller so back does not return to it.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("targetTab", "0");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 开启HOME页
     *
     * @param activity 页面
     */
    public void openMainActivity(Activity activity, String value) {
        // Starts the main screen with no target tab extra and finishes the caller.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 开启HOME页，并传入PUSH数据
     *
     * @param activity 页面
     */
    public void openMainActivityWithPushData(Activity activity, String spsc_newsid, String push_info) {
        // The push payload travels under the pushdata key, so the main screen has to read that key
        // to act on it; the caller is finished after the start.
        Intent intentMain = new Intent(activity, MainActivity.class);
        intentMain.putExtra("pushdata", push_info);
        activity.startActivity(intentMain);
        activity.finish();
    }


    /**
     * 打开评论列表
     *
     * @param activity 页面
     */
    public void openCommentListDetail(Activity activity, String artypeid, String id, String sharetype,
                                      String shareurl, String catid, String sharetitle, String sharecontext,
                                      String sharepic, String bdexperience, String itemtype,
                                      String outparam, String backvalue) {
        // Starts the comment list for a result with request code 10, so the reply lands in the
        // caller's onActivityResult; openCommentListWithIds and openFontSettingActivity use the
        // same code, so the code alone does not tell the three apart.
        Intent intent = new Intent(activity, CommentListActivity2.class);
        // Only the two ids are concatenated with "", so a null id arrives as the text "null"; the
        // share, category and back fields below go in as given and may be null.
        intent.putExtra("mArtTypeId", "" + artypeid);
        intent.putExtra("mArtId", "" + id);
        intent.putExtra("mShareType", sharetype);
        intent.putExtra("mShareUrl", shareurl);
        intent.putExtra("catid", catid);
        intent.putExtra("sharetitle", sharetitle);
        intent.putExtra("sharecontext", sharecontext);
        intent.putExtra("sharepic", sharepic);
        intent.putExtra("bdexperience", bdexperience);
        intent.putExtra("itemType", itemtype);
        intent.putExtra("outparam", outparam);
        intent.putExtra("backvalue", backvalue);
        activity.startActivityForResult(intent, 10);
        // Called right after the start so that the transition just requested uses web_right as its
        // enter animation and web_left as its exit animation.
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }


    /**
     * @param activity
     * @param value     目标tab
     * @param isFinishi 为false时以新任务打开并关闭当前页
     */
    public void openMainTab(Activity activity, String value, boolean isFinishi) {
        // Worked cases: openMainTab(a, "2", true) sends targetTab "2" with no flag and leaves a
        // open; openMainTab(a, "2", false) adds FLAG_ACTIVITY_NEW_TASK and finishes a after the
        // start.
        Intent toMain = new Intent(activity, MainActivity.class);
        // The "" concatenation turns a null tab into the text "null", so the extra is always
        // present.
        toMain.putExtra("targetTab", "" + value);
        if (!isFinishi) {
            toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(toMain);
        // finish comes after startActivity, so the main screen has already been requested when the
        // caller goes away.
        if (!isFinishi) {
            activity.finish();
        }
    }

    /**
     * 跳转登录页面
     *
     * @param activity
     */
    public void openLoginActivity(Activity activity) {
        // Login screen, then the caller is finished; use openLoginOptionalFinish to keep the
        // caller on the back stack.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 跳转登录页面
     *
     * @param activity
     * @param isfinish 是否finish
     */
    public void openLoginOptionalFinish(Activity activity, boolean isfinish) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // With isfinish false the caller stays under the login screen, so back returns to it.
        if (isfinish) {
            activity.finish();
        }
    }


    /**
     * 开启SearchView
     */
    public void openSearchActivity(Activity activity) {
        // The three search openers differ only in their target screen; each applies the same
        // fade-in and fade-out pair right after the start.
        Intent searchIntent = new Intent(activity, SearchActivity.class);
        activity.startActivity(searchIntent);
        activity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

    /**
     * 开启BD SearchView
     */
    public void openBDSearchActivity(Activity activity) {
        // Same launch and fade pair as openSearchActivity.
        Intent searchIntent = new Intent(activity, BDSearchActivity.class);
        activity.startActivity(searchIntent);
        activity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

    /**
     * 开启SG SearchView
     */
    public void openSGSearchActivity(Activity activity) {
        // Same launch and fade pair as openSearchActivity.
        Intent searchIntent = new Intent(activity, SGSearchActivity.class);
        activity.startActivity(searchIntent);
        activity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

    /**
     * 打开TT开屏
     *
     * @param application
     * @param isJumpMain
     */
    public void openTTSplashActivity(final Application application, final boolean isJumpMain) {
        // the splash position's slot, asked for as the welcome screen asks for it
        AdvertConfigApi.requestAdvertConfig("5", SpUtils.getString(application, "username", ""), new AdvertConfigApi.AdvertConfigCallback() {
            // The splash starts only from this success callback, so a failed config request shows
            // no splash at all.
            @Override
            public void onSuccess6(AdvertResponse response) {
                // Started from the Application, which is not an Activity, so the
                // FLAG_ACTIVITY_NEW_TASK set below is required for the start to go through.
                Intent intentWelcome = new Intent(application, TTSplashActivity.class);
                intentWelcome.putExtra("isJumpMain", isJumpMain);
                // the splash reads its ad slot and app id from this bundle
                Bundle bundle = new Bundle();
                // A response without an advert still opens the splash, with both ids set to empty
                // strings rather than null.
                bundle.putString("posdid", response.getAdvert() == null ? "" : response.getAdvert().getAd_posid());
                bundle.putString("appid", response.getAdvert() == null ? "" : response.getAdvert().getAd_appid());
                // The bundle rides under tt_splash next to the flat isJumpMain boolean, so the
                // splash reads from two places.
                intentWelcome.putExtra("tt_splash", bundle);
                intentWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intentWelcome);
            }

            // Failure is dropped: nothing is logged, nothing is opened, and isJumpMain is not
            // acted on.
            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    /**
     * 打开GDT开屏
     *
     * @param application
     * @param isJumpMain
     */
    public void openGDTSplashActivity(final Application application, final boolean isJumpMain) {
        // the splash position's slot, asked for as the welcome screen asks for it
        AdvertConfigApi.requestAdvertConfig("5", SpUtils.getString(application, "username", ""), new AdvertConfigApi.AdvertConfigCallback() {
            // Same flow as openTTSplashActivity, except that the slot id goes straight onto the
            // intent as posid instead of into a bundle, and no app id is sent.
            @Override
            public void onSuccess6(AdvertResponse response) {
                Intent intentWelcome = new Intent(application, GDTSplashActivity.class);
                intentWelcome.putExtra("isJumpMain", isJumpMain);
                // A null advert gives an empty posid rather than a missing extra.
                intentWelcome.putExtra("posid", response.getAdvert() == null ? "" : response.getAdvert().getAd_posid());
                // The Application context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                intentWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intentWelcome);
            }

            // On failure the user stays where they are; there is no fallback screen.
            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    /**
     * Goes back to the welcome screen from the Application context; the log line records which
     * context was used.
     */
    public void openV2WelcomeActivity(Application application) {
        Logger.errorWithTag("返回开屏", "toV2WelcomeActivity: ---------》" + application);
        Intent intentWelcome2 = new Intent(application, V2WelcomeActivity.class);
        // The start comes from the Application, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed.
        intentWelcome2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intentWelcome2);
    }


    /**
     * Opens the collection screen with no extras and leaves the caller running.
     */
    public void openCollectionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, V2CollectionActivity.class));
    }

    /**
     * 打开阅览记录
     *
     * @param activity
     */
    public void openReadHistoryActivity(Activity activity) {
        // Reading history screen; no extras, and the caller stays open.
        activity.startActivity(new Intent(activity, ReadHistoryActivity.class));
    }


    /**
     * Hands the url to whatever app handles ACTION_VIEW for it; when none does, startActivity
     * throws and the catch shows a toast instead of crashing.
     */
    public void openBrowser(Activity activity, String loadUrl) {
        try {
            // The "" concatenation turns a null url into the text "null", so Uri.parse always
            // receives a string.
            Uri uri = Uri.parse("" + loadUrl);
            Intent intentS = new Intent();
            intentS.setAction(Intent.ACTION_VIEW);
            intentS.setData(uri);
            activity.startActivity(intentS);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("打开浏览器异常...");
        }
    }


    public void openBrowserFromContext(Context context, String loadUrl) {
        try {
            Uri uri = Uri.parse("" + loadUrl);
            Intent intentS = new Intent();
            intentS.setAction(Intent.ACTION_VIEW);
            intentS.setData(uri);
            // Same as openBrowser but from any Context. A non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
            if (!(context instanceof Activity)) {
                intentS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intentS);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("打开浏览器异常...");
        }
    }

    /**
     * Chooses the web screen from the stored artical_cpa value: 1 selects WebViewActivity and any
     * other value selects WebViewActivityOld; with the key unset the default 2 applies, so the old
     * screen is used.
     */
    public void openWebViewActivity(Activity activity, String loadUrl, int loadType, String articalVideoId, int read_weal, String request_id) {
        Intent intent = null;

        // The preference is read on every call, so a newly stored value applies to the next open.
        if (SpUtils.getInt(MyApplication.getAppContext(), "artical_cpa", 2) == 1) {
            intent = new Intent(activity, WebViewActivity.class);
        } else {
            intent = new Intent(activity, WebViewActivityOld.class);
        }
        // All fields go into one bundle under the web_detail extra rather than directly onto the
        // intent.
        Bundle bundle = new Bundle();
        // loadUrl, articalVideoId and request_id are concatenated with "", so nulls become the
        // text "null"; loadType and read_weal are ints and cannot be null.
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("request_id", "" + request_id);
        bundle.putInt("read_weal", read_weal);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        // Applied right after the start, like the other web openers.
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Same screen choice as openWebViewActivity; pushEnter takes the place of request_id and is
     * stored as given, so a null stays null.
     */
    public void openWebViewActivityWithPush(Activity activity, String loadUrl, int loadType, String articalVideoId, int read_weal, String pushEnter) {
        Intent intent = null;

        if (SpUtils.getInt(MyApplication.getAppContext(), "artical_cpa", 2) == 1) {
            intent = new Intent(activity, WebViewActivity.class);
        } else {
            intent = new Intent(activity, WebViewActivityOld.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("pushEnter", pushEnter);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Same artical_cpa switch; catid and ctx_data are added without the "" concatenation, so they
     * may be null in the bundle.
     */
    public void openWebViewWithCatid(Activity activity, String catid, String loadUrl,
                                     int loadType, String articalVideoId, int read_weal, String request_id, String ctx_data) {

        Intent intent = null;

        if (SpUtils.getInt(MyApplication.getAppContext(), "artical_cpa", 2) == 1) {
            intent = new Intent(activity, WebViewActivity.class);
        } else {
            intent = new Intent(activity, WebViewActivityOld.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("catid", catid);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("request_id", "" + request_id);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("ctx_data", ctx_data);

        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);

    }


    /**
     * Same artical_cpa switch, but value 1 picks the X5 article screen; every other value falls
     * back to WebViewActivityOld, as in the other web openers.
     */
    public void openX5WebView(Activity activity, String catid, String loadUrl,
                              int loadType, String articalVideoId, int read_weal, String ctx_data) {

        Intent intent = null;

        if (SpUtils.getInt(MyApplication.getAppContext(), "artical_cpa", 2) == 1) {
            intent = new Intent(activity, ArticalX5WebViewActivity.class);
        } else {
            intent = new Intent(activity, WebViewActivityOld.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("catid", catid);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("ctx_data", ctx_data);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Sends only the url, type and id; the artical_cpa switch chooses between ZDWebViewActivity
     * and the old screen.
     */
    public void openZDWebView(Activity activity, String loadUrl, int loadType, String articalVideoId) {
        Intent intent = null;

        if (SpUtils.getInt(MyApplication.getAppContext(), "artical_cpa", 2) == 1) {
            intent = new Intent(activity, ZDWebViewActivity.class);
        } else {
            intent = new Intent(activity, WebViewActivityOld.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Opens the H2 native article screen with its fields nested under artical_detail_bundle.
     */
    public void openH2ArticleDetail(Context context, String articalId, String pushEnter, String request_id, String scene_type, int read_weal) {
        Intent intent_art_detail = new Intent(context, H2NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK, which
        // lets a non-Activity context such as the Application start the screen.
        intent_art_detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_art_detail);
    }

    /**
     * Same fields as openH2ArticleDetail for the HFour screen, but no task flag is set, so the
     * context given needs to be an Activity.
     */
    public void openHFourArticleDetail(Context context, String articalId, String pushEnter, String request_id, String scene_type, int read_weal) {
        Intent intent_art_detail = new Intent(context, HFourNativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        context.startActivity(intent_art_detail);
    }


    /**
     * The catid variant also carries catid and ctx_data and sets no task flag, so it expects an
     * Activity as context.
     */
    public void openH2ArticleDetailWithCatid(Context context,
                                             String catid,
                                             String articalId,
                                             String pushEnter,
                                             String request_id,
                                             String scene_type, int read_weal,
                                             String ctx_data) {
        Intent intent_art_detail = new Intent(context, H2NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("catid", catid);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        // pushEnter is concatenated with "", so null arrives as "null"; catid and ctx_data are
        // stored as given.
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        bundle_art_detail.putString("ctx_data", ctx_data);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        context.startActivity(intent_art_detail);
    }

    /**
     * Same bundle as openH2ArticleDetailWithCatid, sent to the X5 web article screen instead of
     * the native one.
     */
    public void openH2X5ArticleDetail(Context context,
                                      String catid,
                                      String articalId,
                                      String pushEnter,
                                      String request_id,
                                      String scene_type, int read_weal,
                                      String ctx_data) {
        Intent intent_art_detail = new Intent(context, H2X5WebViewArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("catid", catid);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        bundle_art_detail.putString("ctx_data", ctx_data);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        context.startActivity(intent_art_detail);
    }


    /**
     * HFour screen with catid and ctx_data; no task flag, so an Activity context is expected.
     */
    public void openHFourArticleDetailWithCatid(Context context,
                                                String catid,
                                                String articalId,
                                                String pushEnter,
                                                String request_id,
                                                String scene_type,
                                                int read_weal,
                                                String ctx_data) {
        Intent intent_art_detail = new Intent(context, HFourNativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("catid", catid);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        bundle_art_detail.putString("ctx_data", ctx_data);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        context.startActivity(intent_art_detail);
    }


    /**
     * NativeArticalDetailActivity with the same bundle keys as openH2ArticleDetail.
     */
    public void openNativeArticleDetail(Context context, String articalId, String pushEnter, String request_id, String scene_type, int read_weal) {
        Intent intent_art_detail = new Intent(context, NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        // FLAG_ACTIVITY_NEW_TASK is set, so any Context can start this screen.
        intent_art_detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_art_detail);
    }

    /**
     * Adds catid and ctx_data, and unlike openNativeArticleDetail sets no task flag.
     */
    public void openNativeArticleDetailWithCatid(Context context, String catid, String articalId, String pushEnter,
                                                 String request_id, String scene_type, int read_weal, String ctx_data) {
        Intent intent_art_detail = new Intent(context, NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putString("catid", catid);
        bundle_art_detail.putInt("read_weal", read_weal);
        bundle_art_detail.putString("ctx_data", ctx_data);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        context.startActivity(intent_art_detail);

    }


    /**
     * The bundle holds articalID and pushEnter.
     */
    public void openNativeArticleDetailWithFlags(Context context,
                                                 String articalId,
                                                 String pushEnter,
                                                 String newsid,
                                                 String snewsid,
                                                 String url,
                                                 String pushid,
                                                 int mSpsc_flags,
                                                 int usertype,
                                                 String from) {
        Intent intent_art_detail = new Intent(context, NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        // addFlags keeps any flags already set and adds FLAG_ACTIVITY_NEW_TASK, so a non-Activity
        // context works here.
        intent_art_detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_art_detail);
    }

    /**
     * Same bundle and flag as openNativeArticleDetailWithFlags, sent to the H2 native screen.
     */
    public void openH2ArticleDetailWithFlags(Context context,
                                             String articalId,
                                             String pushEnter,
                                             String newsid,
                                             String snewsid,
                                             String url,
                                             String pushid,
                                             int mSpsc_flags,
                                             int usertype,
                                             String from) {
        Intent intent_art_detail = new Intent(context, H2NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        intent_art_detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_art_detail);
    }


    /**
     * Opens by id alone: the bundle holds just articalID and no flag is set, so an Activity
     * context is expected.
     */
    public void openNativeArticleDetailById(Context context, String articalId) {
        Intent intent_art_detail = new Intent(context, NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        context.startActivity(intent_art_detail);
    }

    /**
     * H2 native screen by id alone, with no task flag.
     */
    public void openH2ArticleDetailById(Context context, String articalId) {
        Intent intent_art_detail = new Intent(context, H2NativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        context.startActivity(intent_art_detail);
    }

    /**
     * HMore native screen by id alone, with no task flag.
     */
    public void openHMoreArticleDetailById(Context context, String articalId) {
        Intent intent_art_detail = new Intent(context, HMoreNativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        context.startActivity(intent_art_detail);
    }

    /**
     * The video fields go straight onto the intent as flat extras, not into a nested bundle.
     */
    public void openV2NativeVideo(Activity activity, String mVideoId, String requestId, String sceneType, boolean needAddList, String platforId) {
        Intent intent = new Intent(activity, V2NativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("sceneType", sceneType);
        // The key is spelled platfrom_id, and any reader has to use that exact key or it gets
        // null.
        intent.putExtra("platfrom_id", platforId);
        // Stored as a boolean extra, so a reader that asks for it with a default gets that default
        // when the extra is absent.
        intent.putExtra("needAddList", needAddList);
        activity.startActivity(intent);
    }


    /**
     * Adds catid to the flat extras of openV2NativeVideo.
     */
    public void openV2NativeVideoWithCatid(Activity activity, String catid, String mVideoId, String requestId,
                                           String sceneType, boolean needAddList, String platforId) {
        Intent intent = new Intent(activity, V2NativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("catid", catid);
        intent.putExtra("requestId", requestId);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        activity.startActivity(intent);
    }


    /**
     * Adds ctx_data to the extras of openV2NativeVideoWithCatid.
     */
    public void openV2NativeVideoWithContext(Activity activity, String catid, String mVideoId, String requestId,
                                             String sceneType, boolean needAddList, String platforId, String ctx_data) {
        Intent intent = new Intent(activity, V2NativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("catid", catid);
        intent.putExtra("requestId", requestId);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        intent.putExtra("ctx_data", ctx_data);
        activity.startActivity(intent);
    }


    /**
     * Mini video screen with the same flat extras as openV2NativeVideoWithCatid.
     */
    public void openV2MiniVideo(Activity activity, String catid, String mVideoId, String requestId,
                                String sceneType, boolean needAddList, String platforId) {
        Intent intent = new Intent(activity, V2MiniNativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("catid", catid);
        intent.putExtra("requestId", requestId);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        activity.startActivity(intent);
    }

    /**
     * Mini video screen: the catid variant plus ctx_data.
     */
    public void openV2MiniVideoWithContext(Activity activity, String catid, String mVideoId, String requestId,
                                           String sceneType, boolean needAddList, String platforId, String ctx_data) {
        Intent intent = new Intent(activity, V2MiniNativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("catid", catid);
        intent.putExtra("requestId", requestId);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        intent.putExtra("ctx_data", ctx_data);
        activity.startActivity(intent);
    }


    /**
     * H2 video screen with the same keys and spellings as openV2NativeVideo.
     */
    public void openH2Video(Activity activity, String mVideoId, String requestId, String sceneType, boolean needAddList, String platforId) {
        Intent intent = new Intent(activity, H2NativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        activity.startActivity(intent);
    }

    /**
     * H2 video screen with catid added to the flat extras.
     */
    public void openH2VideoWithCatid(Activity activity, String catid, String mVideoId, String requestId, String sceneType, boolean needAddList, String platforId) {
        Intent intent = new Intent(activity, H2NativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("catid", catid);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        activity.startActivity(intent);
    }

    /**
     * H2 video screen with catid and ctx_data.
     */
    public void openH2VideoWithContext(Activity activity, String catid, String mVideoId,
                                       String requestId, String sceneType, boolean needAddList, String platforId, String ctx_data) {
        Intent intent = new Intent(activity, H2NativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("catid", catid);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        intent.putExtra("ctx_data", ctx_data);
        activity.startActivity(intent);
    }

    /**
     * H2 mini video screen with the catid variant's extras.
     */
    public void openH2MiniVideo(Activity activity, String catid, String mVideoId,
                                String requestId, String sceneType, boolean needAddList, String platforId) {
        Intent intent = new Intent(activity, H2MiniNativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("catid", catid);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        activity.startActivity(intent);

    }

    /**
     * H2 mini video screen with catid and ctx_data.
     */
    public void openH2MiniVideoWithContext(Activity activity, String catid, String mVideoId,
                                           String requestId, String sceneType, boolean needAddList, String platforId, String ctx_data) {
        Intent intent = new Intent(activity, H2MiniNativeVideoActivity.class);
        intent.putExtra("mVideoId", mVideoId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("catid", catid);
        intent.putExtra("sceneType", sceneType);
        intent.putExtra("platfrom_id", platforId);
        intent.putExtra("needAddList", needAddList);
        intent.putExtra("ctx_data", ctx_data);
        activity.startActivity(intent);
    }

    /**
     * Always opens WebViewActivity, with no artical_cpa check; the web_detail bundle carries
     * pushEnter, and the caller is finished after the transition is set.
     */
    public void openWebViewWithPush(Activity activity, String loadUrl, int loadType, String articalVideoId, String pushEnter) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("pushEnter", "" + pushEnter);
        intent.putExtra("web_detail", bundle);
        // setFlags replaces every other flag with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
        // Closing the caller means back from the web page does not return to it.
        activity.finish();
    }

    /**
     * Context version of openWebViewWithPush: nothing is finished and there is no animation, and
     * any failure is only logged under the 异常 tag.
     */
    public void openWebViewFromContext(Context context, String loadUrl, int loadType, String articalVideoId, String pushEnter) {
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", "" + loadUrl);
            bundle.putInt("loadType", loadType);
            bundle.putString("articalVideoId", "" + articalVideoId);
            bundle.putString("pushEnter", "" + pushEnter);
            intent.putExtra("web_detail", bundle);
            // Added unconditionally, so a non-Activity context can start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.debugWithTag("异常", "toWebViewActivity2() returned: " + e.getMessage());
        }
    }


    /**
     * Ad web page: loadType is fixed at 0, profit is concatenated so null becomes "null", and
     * comeType passes through as an int.
     */
    public void openAdvertWebView(Activity activity, String loadUrl, String articalVideoId, String profit, int comeType) {
        Intent intent = new Intent(activity, AdvertWebViewActivity1.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", 0);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("profit", "" + profit);
        bundle.putInt("comeType", comeType);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }


    /**
     * The ST, RW and DoWebView screens take their url from a bundle under doweb_bundle, not
     * web_detail.
     */
    public void openSTWebView(Activity activity, String loadUrl) {
        Intent intent = new Intent(activity, STWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Same bundle layout as openSTWebView, for the RW screen.
     */
    public void openRWWebView(Activity activity, String loadUrl) {
        Intent intent = new Intent(activity, RWWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * 以新任务打开DoWebView页
     *
     * @param activity
     * @param loadUrl
     */
    public void openDoWebView(Activity activity, String loadUrl) {
        // Unlike the other DoWebView openers, this one sets FLAG_ACTIVITY_NEW_TASK; openApp,
        // openGamePage and openInterstitialAdDetail all go through here.
        Intent intent = new Intent(activity, DoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        intent.putExtra("doweb_bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * Adds the two ad position ids, the article id and the needReport int to doweb_bundle; no task
     * flag is set.
     */
    public void openDoWebViewWithReport(Activity activity, String loadUrl, String h5_posId, String h5_adPosId, String artId, int needReport) {
        Intent intent = new Intent(activity, DoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("needReport", needReport);
        bundle.putString("h5_posId", h5_posId);
        bundle.putString("h5_adPosId", h5_adPosId);
        bundle.putString("artId", artId);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Same as openDoWebViewWithReport plus artType.
     */
    public void openDoWebViewWithAdIds(Activity activity, String loadUrl, String h5_posId, String h5_adPosId, String artId, String artType, int needReport) {
        Intent intent = new Intent(activity, DoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putString("h5_posId", h5_posId);
        bundle.putString("h5_adPosId", h5_adPosId);
        bundle.putString("artId", artId);
        bundle.putString("artType", artType);
        bundle.putInt("needReport", needReport);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Targets DoWebViewADActivity with the same string fields as openDoWebViewWithAdIds plus the
     * two models.
     */
    public void openDoWebViewAd(Activity activity, String loadUrl, JsAdJfModel jfModel, JsAdTaskModel jfTaskModel
            , String h5_posId, String h5_adPosId, String artId, String artType, int needReport) {
        Intent intent = new Intent(activity, DoWebViewADActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        // putSerializable accepts the models only because their types implement Serializable; a
        // null model is stored as null.
        bundle.putSerializable("jfModel", jfModel);
        bundle.putSerializable("jfTaskModel", jfTaskModel);
        bundle.putString("h5_posId", h5_posId);
        bundle.putString("h5_adPosId", h5_adPosId);
        bundle.putString("artId", artId);
        bundle.putString("artType", artType);
        bundle.putInt("needReport", needReport);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Sets isSlideBack to false; the other DoWebView openers leave the key unset, so the reader's
     * default applies for them.
     */
    public void openDoWebViewNoSlideBack(Activity activity, String loadUrl) {
        Intent intent = new Intent(activity, DoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSlideBack", false);
        bundle.putString("loadUrl", "" + loadUrl);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Same as openDoWebViewAd without artType.
     */
    public void openDoWebViewAdNoType(Activity activity, String loadUrl, JsAdJfModel jfModel, JsAdTaskModel jfTaskModel
            , String h5_posId, String h5_adPosId, String artId, int needReport) {
        Intent intent = new Intent(activity, DoWebViewADActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putSerializable("jfModel", jfModel);
        bundle.putSerializable("jfTaskModel", jfTaskModel);
        bundle.putString("h5_posId", h5_posId);
        bundle.putString("h5_adPosId", h5_adPosId);
        bundle.putString("artId", artId);
        bundle.putInt("needReport", needReport);
        intent.putExtra("doweb_bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * The INZY screen reads its url from its own bundle key, inzyweb_bundle.
     */
    public void openINZYWebView(Activity activity, String loadUrl) {
        Intent intent = new Intent(activity, INZYWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        intent.putExtra("inzyweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Search page: the url, the search text and a js_code string travel in searchweb_bundle, and
     * the last two are stored as given.
     */
    public void openSearchWebView(Activity activity, String loadUrl, String search_text, String js_code) {
        Intent intent = new Intent(activity, SearchWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putString("search_text", search_text);
        bundle.putString("js_code", js_code);
        intent.putExtra("searchweb_bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Context version of openDoWebView; addFlags keeps existing flags and adds
     * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start it.
     */
    public void openDoWebViewFromContext(Context context, String loadUrl) {
        Intent intent = new Intent(context, DoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        intent.putExtra("doweb_bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Lighter comment list opener with just the two ids, using the same request code 10 and the
     * same animation as openCommentListDetail.
     */
    public void openCommentListWithIds(Activity activity, String mArtTypeId, String mArtId) {
        Intent intent = new Intent(activity, CommentListActivity2.class);
        intent.putExtra("mArtTypeId", "" + mArtTypeId);
        intent.putExtra("mArtId", "" + mArtId);
        activity.startActivityForResult(intent, 10);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }


    /**
     * The user info bean travels as one extra; putExtra takes it only because its type is
     * Parcelable or Serializable.
     */
    public void openSettingActivity(Activity activity, MineInfoResponse.DatasBean.UserInfoBean mUserInfoBean) {
        Intent intentSetting = new Intent(activity, SettingActivity.class);
        intentSetting.putExtra("mUserInfoBean", mUserInfoBean);
        activity.startActivity(intentSetting);
    }

    /**
     * startActivityForResult:10
     *
     * @param activity
     */
    public void openFontSettingActivity(Activity activity) {
        // Started for a result with request code 10, the same code the comment list openers use.
        activity.startActivityForResult(new Intent(activity, FontSettingActivity.class), 10);
    }


    /**
     * 第三方分享
     */

    //分享微信
    public void shareToWeChat(Activity activity, String content) {
        try {
            // An explicit component in another app's package: if that package or activity is
            // absent, startActivity throws and the catch shows the not-installed toast.
            Intent intentWechat = new Intent(Intent.ACTION_SEND);
            intentWechat.setType("text/plain");
            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intentWechat.setComponent(cop);
            intentWechat.setAction(Intent.ACTION_SEND);
            // Plain text share, so the content goes in EXTRA_TEXT.
            intentWechat.putExtra(Intent.EXTRA_TEXT, content);
            activity.startActivity(intentWechat);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("找不到微信，请先下载");
        }
    }

    //分享朋友圈
    public void shareToWeChatTimeline(Activity activity, String content, Uri uri) {
        try {
            Intent shareIntent = new Intent();
            // Another explicit component in the same package, for an image share with a caption.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            shareIntent.setComponent(comp);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // setFlags replaces any flags; FLAG_GRANT_READ_URI_PERMISSION gives the receiving app
            // read access to the shared uri.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The caption goes in under the key Kdescription, not EXTRA_TEXT, next to the image
            // stream.
            shareIntent.putExtra("Kdescription", content);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("找不到微信，请先下载");
        }
    }

    //分享图片微信
    public void shareImageToWeChat(Activity context, Uri uri) {
        try {
            // Image-only share to the same component as shareToWeChat; unlike
            // shareToWeChatTimeline, no read-grant flag is set.
            Intent wechatShareIntent = new Intent();
            wechatShareIntent.setType("image/*");
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            wechatShareIntent.setComponent(comp);
            wechatShareIntent.setAction(Intent.ACTION_SEND);
            wechatShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(wechatShareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("找不到微信，请先下载");
        }
    }

    /**
     * qq分享
     *
     * @param context
     * @param content
     */
    public void shareToQQ(Activity context, String content) {
        try {
            // Text share to a fixed component; setComponent takes precedence over setPackage when
            // the target is resolved, and a missing app ends in the catch toast.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setType("text/plain");
            intent.setPackage("com.tencent.mobileqq");
            ComponentName cop = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(cop);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("找不到QQ，请先下载");
        }
    }


    /**
     * 打开淘宝
     */
    public void openTaobao(Activity context, String mclassName, String murl) {

        try {

            // A null or empty class name falls back to the default browser activity inside the
            // package.
            if (mclassName == null || "".equals(mclassName)) {
                mclassName = "com.taobao.browser.BrowserActivity";
            }

            // If the package is installed, the url is viewed in its named activity; if not, it
            // goes to openBrowser, which has its own failure toast.
            if (DeviceUtils2.isPackageInstalled("com.taobao.taobao")) {
                DeviceUtils2.showToast("正在打开淘宝app...");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(murl);
                intent.setData(content_url);
                intent.setClassName("com.taobao.taobao", mclassName);
                context.startActivity(intent);
            } else {
                // 跳转H5
                openBrowser(context, murl);
            }
        } catch (Exception e) {
            // Exceptions here, for example a class name the package does not have, are only
            // printed; no toast is shown.
            e.printStackTrace();
        }
    }


    /**
     * 复制口令并且打开支付宝
     */

    public void copyAndOpenAlipay(Activity context, String kouling) {
        try {

            // Null or empty text stops here with a toast; nothing is copied and no app is opened.
            if (kouling == null || "".equals(kouling)) {
                DeviceUtils2.showToast("要复制的字符串不能为空");
            } else {
                // The text is copied before the app opens, so it is already on the clipboard when
                // the user lands there.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("text", kouling);
                cmb.setPrimaryClip(cd);
                DeviceUtils2.showToast("复制>" + kouling + "<成功!现在可以去粘贴了");

                // The app opens only when its package is installed; otherwise the user gets a
                // toast and the copied text stays on the clipboard.
                if (DeviceUtils2.isPackageInstalled("com.eg.android.AlipayGphone")) {
                    DeviceUtils2.showToast("正在打开支付宝app...");
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    context.startActivity(intent);

                } else {
                    DeviceUtils2.showToast("还没有安装支付宝哟!亲!");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 打开短信
     */
    public void sendSms(Activity context, String content) {

        try {
            // smsto: is given no number, so no recipient is filled in; the body goes in sms_body,
            // and the "" concatenation sends "null" for a null content.
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            smsIntent.putExtra("sms_body", "" + content);
            context.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 根据APP包名打开
     */
    public void openAppByPackage(Activity context, String packagename) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher activity, which leads to the toast branch.
            Intent intent = packageManager.getLaunchIntentForPackage(packagename);
            if (intent == null) {
                DeviceUtils2.showToast("打开APP包名不能为空");
            } else {
                Logger.errorWithTag("info", "toOpenAPP: ====================ggtt=打开app");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("打开APP失败");
        }

    }


    /**
     * 外部调起
     *
     * @param activity
     * @param loadUrl
     */

    public void openUrlExternal(Activity activity, String loadUrl) {
        try {
            // Unlike openBrowser, the url is parsed as given, and a failure shows the
            // app-not-found toast.
            Intent intentS = new Intent(Intent.ACTION_VIEW);
            intentS.setData(Uri.parse(loadUrl));
            activity.startActivity(intentS);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("未检测到该应用，无法打开");
        }
    }


    /**
     * 根据APP包名打开,并且复制口令
     */
    public void copyAndOpenApp(Activity context, String kouling, String packagename) {

        try {

            // The clipboard is written only for non-empty text and only when the service is there;
            // the launch below runs either way.
            if (kouling != null && !"".equals(kouling)) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("text", kouling);
                if (null != cmb) {
                    cmb.setPrimaryClip(cd);
                }
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            // The Intent built above is replaced by the launch intent; null means packagename has
            // no launcher entry.
            intent = packageManager.getLaunchIntentForPackage(packagename);
            if (intent == null) {
                DeviceUtils2.showToast("打开APP包名不能为空");
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("打开APP失败");
        }

    }


    public void openJuBaoActivity(Context context, String idStr, String commentId, String type) {
        // Report screen; the "" concatenation turns each null value into "null".
        Intent mIntent = new Intent(context, JuBaoActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("id", "" + idStr);
        mBundle.putString("commentid", "" + commentId);
        mBundle.putString("type", "" + type);
        // putExtras copies the keys flat onto the intent, so a reader uses getStringExtra("id")
        // and the like rather than a nested bundle.
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }


    //福利中心
    public void openFuliActivity(Activity activity) {
        // Welfare center screen, opened with no extras.
        Intent intent = new Intent(activity, FuliActivity.class);
        new Bundle();
        activity.startActivity(intent);
    }


    public void openBaiDuGameCenter(Activity activity, String webUrl) {
        // Game center page, with the url as a flat extra named url.
        Intent intent = new Intent(activity, BaiDuGameCenterActivity.class);
        intent.putExtra("url",webUrl);
        activity.startActivity(intent);
    }

    public void openBaiDuRewardVideo(Activity activity, String url, String appSid, String vid) {
        // The app sid is set before the ad object is built with vid; every listener callback
        // overridden below is empty.
        AdView.setAppSid(activity, appSid);
        new RewardVideoAd(activity, vid, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            //播放完成的回调
            @Override
            public void playCompletion() {
            }

            // 广告被用户点击时的回调
            @Override
            public void onAdClick() {
            }

            // 广告被用户关闭后触发
            @Override
            public void onAdClose(float arg0) {

            }

            @Override
            public void onAdFailed(String arg0) {

            }

            @Override
            public void onVideoDownloadFailed() { // 视频缓存失败的回调
            }

            @Override
            public void onVideoDownloadSuccess() { // 视频缓存成功的回调
            }

        });
        // The game center page opens straight away, without waiting on the ad, with the same url
        // extra as openBaiDuGameCenter.
        Intent intent = new Intent(activity, BaiDuGameCenterActivity.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    /**
     * 打开站内搜索
     * @param activity
     * @param name
     */
    public void openSearchOur(Activity activity, String name) {
        // The search term goes flat onto the intent as searchKey via putExtras.
        Intent intent = new Intent(activity, SearchOurActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchKey",name);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void openBDArticleDetail(Activity activity,String loadUrl, String shareTitle, String shareContext, String sharePic, int loadType, String articalVideoId, String catid, int read_weal,String profit,String list_share_msg,String bdexperience ,String art_typeid,String self_typeid,String backvalue) {
        // Web-based detail screen, with every field nested under web_detail.
        Intent intent = new Intent(activity, BDArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        // Url, id, catid and the three share fields are concatenated with "", so null reads as
        // "null"; profit, the share message, the type ids and backvalue are stored as given.
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("catid", "" + catid);
        bundle.putString("sharetitle", "" + shareTitle);
        bundle.putString("sharecontext", "" + shareContext);
        bundle.putString("sharepic", "" + sharePic);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("profit", profit);
        bundle.putString("list_share_msg", list_share_msg);
        bundle.putString("bdexperience", bdexperience);
        bundle.putString("art_typeid", art_typeid);
        bundle.putString("self_typeid", self_typeid);
        bundle.putString("backvalue", backvalue);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Identical to openBDArticleDetail, except that outparam comes first in the arguments and is
     * stored as given under outparam.
     */
    public void openBDArticleDetailWithOutparam(String outparam,Activity activity,String loadUrl, String shareTitle, String shareContext, String sharePic, int loadType, String articalVideoId, String catid, int read_weal,String profit,String list_share_msg,String bdexperience ,String art_typeid,String self_typeid,String backvalue) {
        Intent intent = new Intent(activity, BDArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("outparam", outparam);
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("catid", "" + catid);
        bundle.putString("sharetitle", "" + shareTitle);
        bundle.putString("sharecontext", "" + shareContext);
        bundle.putString("sharepic", "" + sharePic);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("profit", profit);
        bundle.putString("list_share_msg", list_share_msg);
        bundle.putString("bdexperience", bdexperience);
        bundle.putString("art_typeid", art_typeid);
        bundle.putString("self_typeid", self_typeid);
        bundle.putString("backvalue", backvalue);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Same bundle as openBDArticleDetail, sent to the image detail screen.
     */
    public void openBDImageDetail(Activity activity,String loadUrl, String shareTitle, String shareContext, String sharePic, int loadType, String articalVideoId, String catid, int read_weal,String profit,String list_share_msg,String bdexperience ,String art_typeid,String self_typeid,String backvalue) {
        Intent intent = new Intent(activity, BDImageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("catid", "" + catid);
        bundle.putString("sharetitle", "" + shareTitle);
        bundle.putString("sharecontext", "" + shareContext);
        bundle.putString("sharepic", "" + sharePic);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("profit", profit);
        bundle.putString("list_share_msg", list_share_msg);
        bundle.putString("bdexperience", bdexperience);
        bundle.putString("art_typeid", art_typeid);
        bundle.putString("self_typeid", self_typeid);
        bundle.putString("backvalue", backvalue);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Image detail screen with outparam added, like openBDArticleDetailWithOutparam.
     */
    public void openBDImageDetailWithOutparam(String outparam,Activity activity,String loadUrl, String shareTitle, String shareContext, String sharePic, int loadType, String articalVideoId, String catid, int read_weal,String profit,String list_share_msg,String bdexperience ,String art_typeid,String self_typeid,String backvalue) {
        Intent intent = new Intent(activity, BDImageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("outparam", outparam);
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("catid", "" + catid);
        bundle.putString("sharetitle", "" + shareTitle);
        bundle.putString("sharecontext", "" + shareContext);
        bundle.putString("sharepic", "" + sharePic);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("profit", profit);
        bundle.putString("list_share_msg", list_share_msg);
        bundle.putString("bdexperience", bdexperience);
        bundle.putString("art_typeid", art_typeid);
        bundle.putString("self_typeid", self_typeid);
        bundle.putString("backvalue", backvalue);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Same bundle as openBDArticleDetail, sent to the video detail screen.
     */
    public void openBDVideoDetail(Activity activity,String loadUrl, String shareTitle, String shareContext, String sharePic, int loadType, String articalVideoId, String catid, int read_weal,String profit,String list_share_msg,String bdexperience ,String art_typeid,String self_typeid,String backvalue) {
        Intent intent = new Intent(activity, BDVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("catid", "" + catid);
        bundle.putString("sharetitle", "" + shareTitle);
        bundle.putString("sharecontext", "" + shareContext);
        bundle.putString("sharepic", "" + sharePic);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("profit", profit);
        bundle.putString("list_share_msg", list_share_msg);
        bundle.putString("bdexperience", bdexperience);
        bundle.putString("art_typeid", art_typeid);
        bundle.putString("self_typeid", self_typeid);
        bundle.putString("backvalue", backvalue);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * Video detail screen with outparam added.
     */
    public void openBDVideoDetailWithOutparam(String outparam,Activity activity,String loadUrl, String shareTitle, String shareContext, String sharePic, int loadType, String articalVideoId, String catid, int read_weal,String profit,String list_share_msg,String bdexperience ,String art_typeid,String self_typeid,String backvalue) {
        Intent intent = new Intent(activity, BDVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("outparam", outparam);
        bundle.putString("loadUrl", "" + loadUrl);
        bundle.putInt("loadType", loadType);
        bundle.putString("articalVideoId", "" + articalVideoId);
        bundle.putString("catid", "" + catid);
        bundle.putString("sharetitle", "" + shareTitle);
        bundle.putString("sharecontext", "" + shareContext);
        bundle.putString("sharepic", "" + sharePic);
        bundle.putInt("read_weal", read_weal);
        bundle.putString("profit", profit);
        bundle.putString("list_share_msg", list_share_msg);
        bundle.putString("bdexperience", bdexperience);
        bundle.putString("art_typeid", art_typeid);
        bundle.putString("self_typeid", self_typeid);
        bundle.putString("backvalue", backvalue);
        intent.putExtra("web_detail", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.web_right, R.anim.web_left);
    }

    /**
     * 核销页面
     * @param activity
     */
    public void openWrittenOffActivity(Activity activity) {
        // Opens the written-off screen with no extras.
        Intent intent = new Intent(activity,WrittenOffActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 现玩页面
     * @param activity
     */
    public void openXianWanGameActivity(Activity activity) {
        // Opens the game screen with no extras.
        Intent intent = new Intent(activity,XianWanGameActivity.class);
        activity.startActivity(intent);
    }

    public void openSharePackageApp(Activity context, String sharePackage, String launchUri) {
        // The usage-stats permission gates the whole flow; without it the user is sent to the
        // system usage-access settings instead of the app.
        if (UsageStatsUtils.hasUsageStatsPermission(MyApplication.getAppContext())) {
            try {
                // The service starts before the package checks, so it runs even when sharePackage
                // is empty or not installed.
                final Intent mIntent = new Intent(context, ShareBackService.class);
                mIntent.putExtra("share_package", sharePackage);
                mIntent.putExtra("launch_uri", "jkd://entry");
                context.startService(mIntent);

                // For a null or empty package the method returns right after the service start,
                // with nothing else opened.
                if (null == sharePackage || "".equals(sharePackage)) {
                    return;
                }
                if (DeviceUtils2.isPackageInstalled(sharePackage)) {
                    Uri uri = Uri.parse(launchUri);
                    Intent intentS = new Intent(Intent.ACTION_VIEW, uri);
                    // setPackage limits resolution to sharePackage, so only that app can take the
                    // uri.
                    intentS.setPackage(sharePackage);
                    context.startActivity(intentS);


                } else {
                    DeviceUtils2.showToast("没有安装应用.");
                    // When the app is missing, the user gets a toast and an EventStopService is
                    // posted on the default EventBus for its subscribers.
                    EventBus.getDefault().post(new EventStopService());
                }
            } catch (Exception e) {
                // Any exception in this branch falls back to openBrowser with launchUri, which
                // wraps its own failure in a toast.
                openBrowser(context, launchUri);
            }
        } else {
            // 没有使用情况访问权限时打开系统设置页
            try {
                // The settings page is skipped when the screen is null or already finishing.
                if (context != null && !context.isFinishing()) {
                    // The usage-access settings action is a platform action from API 21, hence the
                    // version check; older devices get nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openDownloadWeb(Activity context, String downloadUrl) {
        // The download page gets loadUrl as a flat extra, not in a bundle.
        Intent intent = new Intent(context, DownloadWebActivity.class);
        intent.putExtra("loadUrl", downloadUrl);
        context.startActivity(intent);
    }

    public void openDownloadX5Web(Activity context, String downloadUrl) {
        // Same flat loadUrl extra for the X5 download page.
        Intent intent = new Intent(context, DownloadX5WebActivity.class);
        intent.putExtra("loadUrl", downloadUrl);
        context.startActivity(intent);
    }

    public void openInterstitialAd(Activity context, String type, String appId, String posId, String countdownTime) {
        // The ad type, both ids and the countdown all go as flat String extras; countdownTime
        // stays a String here.
        Intent intent = new Intent(context, DoInterstitialAdActivity.class);
        intent.putExtra("adType",type);
        intent.putExtra("appId",appId);
        intent.putExtra("posId",posId);
        intent.putExtra("countdownTime",countdownTime);
        context.startActivity(intent);
    }

    public void openX5TbsPage(Activity context, String downloadUrl) {
        try {
            // Runs only when TouristUtils.isTourist() is true; otherwise nothing happens.
            if (TouristUtils.isTourist()){
                // init is called each time, right before startTbsPage, with the current login
                // name.
                XzTbsCoreImpl.get().init(MyApplication.getSingleton(), "YOUR_XZ_APP_ID", CommonUtils.getLoginName());
                XzTbsCoreImpl.get().startTbsPage(context, downloadUrl);
            }
        } catch (Exception exception) {
            // Any failure in init or page start is printed and dropped; the user sees no message.
            exception.printStackTrace();
        }
    }

    /**
     * 打开app: the app's own link (androidUrl); when no app takes it, the callback page.
     */
    public void openApp(Activity activity, String androidUrl, String callbackUrl) {
        try {
            // A parse or launch failure, such as no app registered for the link, leads to the
            // catch below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // TextUtils.isEmpty covers both null and "", so the fallback page opens only for a
            // real callback url.
            if (!TextUtils.isEmpty(callbackUrl)) {
                openDoWebView(activity, callbackUrl);
            }
        }
    }

    /**
     * 赚钱游戏: the game's page.
     */
    public void openGamePage(Activity activity, String gameId, String gameName, String gameUrl) {
        // Opens gameUrl through openDoWebView, so it starts with FLAG_ACTIVITY_NEW_TASK.
        openDoWebView(activity, gameUrl);
    }

    /**
     * 打开详情: the page of a web page's interstitial ad; jumpRule "1" opens it in the browser, any
     * other ("0" when the page gives none) in the app's web page.
     */
    public void openInterstitialAdDetail(Activity activity, String title, String url, String imageUrl, String jumpRule) {
        // Comparing from the literal means a null jumpRule takes the else branch instead of
        // throwing.
        if ("1".equals(jumpRule)) {
            openBrowser(activity, url);
        } else {
            openDoWebView(activity, url);
        }
    }

    /**
     * A video from a web page, by its article id.
     */
    public void openNativeVideo(Activity activity, String title, String articleId, String videoUrl, boolean needAddList, String platforId) {
        // articleId is passed as the video id, and the request and scene ids go as empty strings.
        openV2NativeVideo(activity, articleId, "", "", needAddList, platforId);
    }

    public void openHMoreNativeArticle(Activity activity, String articalId, String pushEnter, String request_id, String scene_type, int read_weal) {
        // HMore screen with the full field set; no task flag is set, which the Activity parameter
        // covers.
        Intent intent_art_detail = new Intent(activity, HMoreNativeArticalDetailActivity.class);
        Bundle bundle_art_detail = new Bundle();
        bundle_art_detail.putString("articalID", articalId);
        bundle_art_detail.putString("request_id", request_id);
        bundle_art_detail.putString("scene_type", scene_type);
        bundle_art_detail.putInt("read_weal", read_weal);
        // pushEnter is concatenated with "", so null arrives as "null"; request_id and scene_type
        // are stored as given.
        bundle_art_detail.putString("pushEnter", "" + pushEnter);
        intent_art_detail.putExtra("artical_detail_bundle", bundle_art_detail);
        activity.startActivity(intent_art_detail);
    }
}
