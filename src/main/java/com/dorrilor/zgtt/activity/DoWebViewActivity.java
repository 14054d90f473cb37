/*
 * Shows one web page in a WebView, taking its start URL from the "loadUrl" entry of the
 * "doweb_bundle" intent extra. Around the page it keeps a toolbar whose title follows the page, a
 * loading animation, and an error panel that reloads the page when tapped. The page calls native
 * code through the AndroidJsUtils object registered as "mobile", and the activity calls named
 * JavaScript functions on resume, on local broadcasts and after EventBus events. When the bundle's
 * "needReport" is 1, short taps and navigations are stored as numbered step entries, and onDestroy
 * posts them as one JSON list. Share rewards, downloads, file picking and the pddtask reward pass
 * through flags that one callback sets and onResume, onPageFinished or onActivityResult later
 * reads and clears.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_AdTitleKey;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.EventUploadUserStepUrlEntity;
import com.dorrilor.zgtt.entity.JSNeedWChatAccessInfoEvent;
import com.dorrilor.zgtt.entity.SignShareEvent;
import com.dorrilor.zgtt.entity.WebRewardVideoEvent;
import com.dorrilor.zgtt.entity.event.EventPopInterstitialAd;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.PDDPackageJiFeiRequest;
import com.dorrilor.zgtt.net.request.remote.ADUserStepUrlReportRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.HomeBoxResp;
import com.dorrilor.zgtt.net.response.PDDPackageJiFeiResponse;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.share.BottomDialogBuilder;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Constants;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.H5ListAdReportUtil;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.GuideShare564Dialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialogV2;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.PDDPackageShareDialog;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 活动页面
 */
public class DoWebViewActivity extends BaseActivity {

	private final String TAG = "DoWebViewActivity";
	private final int requestCodeBase = 100;
	/**
	 * Request code sent with the storage permission request that the download listener makes
	 * before saving a file.
	 */
	private final int writePermissionRequestCode = 101;
	private WebView mWebView;
	private LinearLayout menuLeftLayout;
	private LinearLayout loadingLayout;
	private ImageView menuLeftIcon;
	private TextView menuRightText;
	private LinearLayout netErrorLayout;
	private ShimmerTextView loadingTextView;

	private TextView mNavTitleView;

	/**
	 * Start URL from the bundle. It is the reload target for the error panel, the bind-refresh
	 * broadcast and the notification refresh, and several checks compare against it.
	 */
	private String mLoadUrl = "";
	/**
	 * Kept before asking for storage permission, so onRequestPermissionsResult can still download
	 * the file or open it in a browser once the user answers.
	 */
	private String pendingDownloadUrl = "";
	private AnimationDrawable animationDrawable;
	private ImageView loadingImage;
	private AndroidJsUtils mAndroidJsUtils = null;
	/**
	 * Holds the bundle's "pushEnter" value. When it is "1", closing the page opens the main
	 * activity or home tab instead of finishing. The bundle lookup defaults to "", which replaces
	 * the initial "0".
	 */
	private String pushEnterFlag = "0";

	/**
	 * Read once in onCreate. Its comma-separated title keys are matched against the page title
	 * when a download starts, and any match blocks the download.
	 */
	private Tab_AdTitleKey adTitleKey = null;

	/**
	 * Insertion-ordered set of visited URLs, each stored as its own key and value. onPageStarted
	 * adds to it and goBack removes the current page. A size above 1 shows the right toolbar text.
	 * It is set to null in onDestroy.
	 */
	private LinkedHashMap<String, String> urlCache;
	/**
	 * Together with the next three fields, these identifiers go to H5ListAdReportUtil click
	 * reports and into every step entry.
	 */
	private String h5_posId;
	private String h5_adPosId;
	private String artId;
	private String artType;

	private String text = "";//分享或者提示文本
	/**
	 * A value of 2 makes the first finished page show GuideShare564Dialog. Any other value shows
	 * DialogReadReward with the same text.
	 */
	private int type;//表示分享还是广告

	/**
	 * One-shot flag from the bundle's "lingqu" entry. The first onPageFinished clears it before
	 * showing the dialog.
	 */
	private boolean pendingRewardDialog;

	/**
	 * True between onResume and onPause. handleMessage uses it to decide whether a new guide
	 * dialog is shown at once.
	 */
	private boolean isResumed = false;

	/**
	 * 阅读广告奖励
	 */
	private NativeADRewardDialogV2 rewardAdDialog;
	/**
	 * Filled later by the async response of requestAdvert. When it is still null in onResume, the
	 * plain NativeRewardDialog is used instead of the ad dialog.
	 */
	private AdvertEntity rewardAdvert;

	/**
	 * 签到分享奖励
	 */
	private boolean shareSuccess = false;
	/**
	 * Profit from the sign_share box request. It is shown by the next onResume together with
	 * shareSuccess.
	 */
	private int shareProfit;

	/**
	 * Set after a pddtask share is started. The next onResume clears it and fetches the package
	 * profit.
	 */
	private boolean pendingPddTaskReport = false;

	/**
	 * WebView file-chooser callback saved by onShowFileChooser. It must be called exactly once,
	 * either in handlePickedFile or on cancel, and is then cleared.
	 */
	private ValueCallback<Uri[]> fileChooserCallback;
	private ValueCallback uploadCallback;

	private boolean slideBack = true;
	/**
	 * Only one guide dialog is held at a time. A new 564 message dismisses the showing one before
	 * building the next.
	 */
	private GuideShare564Dialog guideShareDialog;

	private int needReportStepUrl = 0;//是否需要上报步骤链接:1-上报;0-不需要
	/**
	 * Created only when needReport is 1. Every path that reaches addStepUrlEntity first checks
	 * that flag, so the list is not null there.
	 */
	private List<EventUploadUserStepUrlEntity> stepUrlEntities = null;
	/**
	 * Paired with touchUpTime so the touch listener can measure how long a press lasted.
	 */
	private long touchDownTime = 0L;
	private long touchUpTime = 0L;
	private int stepIndex = 1;//h5步骤
	/**
	 * Becomes 1 on the first short tap and never grows after that. Until then, navigations only
	 * overwrite pendingStepUrl instead of being recorded.
	 */
	private int stepReportCount = 0;
	/**
	 * Last URL recorded by a tap on a new page. prevStepUrl below stays fixed at the URL of the
	 * first tap.
	 */
	private String lastStepUrl = "";
	private String prevStepUrl = "";
	/**
	 * Latest navigation URL seen before any tap. onDestroy records it as step 1 if it is not
	 * already in the list.
	 */
	private String pendingStepUrl = "";
	/**
	 * Flips to 1 on the first onPageStarted, so the start URL is recorded as step 1 only once.
	 */
	private int pageStartCount = 0;

	private boolean hasPendingIncentive = false;
	/**
	 * Reward number from EventPopInterstitialAd. onResume puts it into the script call as written,
	 * without quotes.
	 */
	private String incentiveRewardNum = "0";

	private boolean reviveRewardPending = false;
	/**
	 * Read with getInt, which gives 0 when "isLun" is missing. A value of 0 makes finish send
	 * act_web_exit_update.
	 */
	int lunType;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Logger.debugWithTag(TAG, "onNewIntent-----");

		// Only the stored intent is replaced and an extra is logged. The loaded page and the
		// fields set in onCreate keep their values.
		setIntent(intent);

		if (intent != null) {
			String test = intent.getStringExtra("test");
			Logger.debugWithTag(TAG, "onNewIntent = " + test);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		urlCache = new LinkedHashMap<String, String>();
		// Built before the layout is set. initWeb exposes this object to page scripts.
		mAndroidJsUtils = new AndroidJsUtils(this,this,false);
		setContentView(R.layout.activity_do_web);
		// These four actions are handled in onSafeReceive.
		regBroadcastRecv("act_bind_refresh_", "act_web_before_url_", "act_bind_wx_scope_suc", "act_bind_wx_scope_fai");
		loadingImage = (ImageView) findViewById(R.id.image_do_web_loading);
		mWebView = (WebView) findViewById(R.id.web_do_detail);
		mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
		menuLeftIcon = (ImageView) findViewById(R.id.image_tool_bar_menu1);
		menuLeftLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
		menuRightText = (TextView) findViewById(R.id.tv_tool_bar_menu2_text);
		netErrorLayout = (LinearLayout) findViewById(R.id.ll_net_error_layout);
		loadingTextView = (ShimmerTextView) findViewById(R.id.smimer_artical_content_loading_txt);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_artical_content_loading_layout);
		// The loading image's drawable must be an AnimationDrawable. The page callbacks start and
		// stop it.
		animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
		menuLeftLayout.setVisibility(View.VISIBLE);
		menuLeftLayout.setOnClickListener(this);
		menuRightText.setOnClickListener(this);
		netErrorLayout.setOnClickListener(this);

		Bundle bundle = getIntent().getBundleExtra("doweb_bundle");
		Logger.infoWithTag(TAG, "onCreate: initData-do - " + (bundle == null ? 0 : bundle.size()));
		if (bundle != null) {
			mLoadUrl = bundle.getString("loadUrl", "");
			slideBack = bundle.getBoolean("isSlideBack",true);
			pushEnterFlag = bundle.getString("pushEnter", "");
			// getInt without a default returns 0 when "isLun" is absent.
			lunType=bundle.getInt("isLun");
			h5_posId = bundle.getString("h5_posId","");
			h5_adPosId = bundle.getString("h5_adPosId","");
			artId = bundle.getString("artId", "");
			artType = bundle.getString("artType", "");
			needReportStepUrl = bundle.getInt("needReport", 0);
			if (needReportStepUrl == 1) {
				stepUrlEntities = new ArrayList<>();
			}
			Logger.infoWithTag(TAG, "onCreate: initData-do - " + mLoadUrl.length());
		}

		if (bundle != null) {
			// getString without a default, so text is null when the bundle has no "text" entry.
			text = bundle.getString("text");
			type = bundle.getInt("type", 0);
		}
		Logger.debugWithTag(TAG,"pushEnter = " + pushEnterFlag);
		// When no bundle was passed, the reward dialog flag stays false.
		pendingRewardDialog = bundle != null && bundle.getBoolean("lingqu", false);

		adTitleKey = JkdDBManager.getInstance().getADTitleKeyData();

		Logger.debugWithTag(TAG, "活动mLoadUrl = " + mLoadUrl);
		// Seeding the cache with the start URL means onPageStarted for that URL adds nothing. One
		// later navigation gives size 2, which shows the right toolbar text.
		urlCache.put(mLoadUrl, mLoadUrl);
		if (mLoadUrl != null && !"".equals(mLoadUrl)) {
			initWeb();


			// Saved auth code, with "0" used when nothing is stored. onClickView passes it to
			// openMainActivity.
			APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
			if (APPAUTHCODE.equals("") ) {
				APPAUTHCODE = "0";
			}

			// Runs in the background. Its result is read only later, in onResume, after a share
			// succeeds.
			requestAdvert();

			immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black)
					.statusBarDarkFont(true, 0.2f).init();
		} else {
			// With no start URL, the activity shows a toast and closes without setting up the
			// WebView.
			mLoadUrl = "";
			DeviceUtils2.showToast("获取url失败!");
			finish();
		}
	}

	private String APPAUTHCODE;

	/**
	 * Posts the AdvertRequest as JSON in the "jsondata" form field and keeps the returned advert
	 * in rewardAdvert for the share reward dialog.
	 */
	private void requestAdvert() {
		AdvertRequest request = new AdvertRequest();
		request.setAppid("zmapp");
		request.setApptoken("zmtoken666");
		request.setOs("android");
		request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
		request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
		request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
		request.setPosition("47");

		Gson gson = new Gson();
		String jsonStr = gson.toJson(request);
		RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
		params.addBodyParameter("jsondata", jsonStr);
		HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String result) {
				Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
				// A null parse result leaves rewardAdvert as it was. A "ret" other than "ok"
				// clears it. A failed request does not change it.
				AdvertResponse response = new Gson().fromJson(result, new TypeToken<AdvertResponse>(){}.getType());
				if (response != null) {
					if (response.getRet().equals("ok")) {
						rewardAdvert = response.getAdvert();
					} else {
						rewardAdvert = null;
					}
				}
			}

			@Override
			public void onFailed(Throwable t, boolean isOnCallback) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	@Subscribe(priority = 98, sticky = true, threadMode = ThreadMode.MAIN)
	public void onSignShareEvent(final SignShareEvent event) {
		// Removes the sticky event so it is handled once and not delivered again when another
		// subscriber registers.
		EventBus.getDefault().removeStickyEvent(event);

		// Waits 2 s before asking for the share reward. A successful reply sets the flags that the
		// next onResume turns into a reward dialog.
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				ApiRequests.requestBoxShare("sign_share", new ApiCallbacks.BoxShareCallback() {
					@Override
					public void success(HomeBoxResp resp) {
						shareSuccess = true;
						shareProfit = resp.profit;
					}
				});
			}
		}, 2000);
	}

	@Subscribe(priority = 98, sticky = true, threadMode = ThreadMode.MAIN)
	public void onJSNeedWChatAccessInfoEvent(JSNeedWChatAccessInfoEvent event) {
		// Puts the event's boolean straight into the script as a literal, for example
		// nativeCallToJS(true).
		mWebView.loadUrl("javascript:nativeCallToJS(" + event.isSuccess() + ")");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventPopInterstitialAd(EventPopInterstitialAd event) {
		try{
			if(event != null) {
				// Recorded here and used on the next onResume, which calls userBackIncentiveVideo2
				// with the reward number.
				hasPendingIncentive = true;
				incentiveRewardNum = event.getRewardNum();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean isSlideable() {
		// Returns false whatever the bundle's "isSlideBack" value was.
		return false;
	}

	@Override
	public boolean isRegEventBus() {
		// Makes the base class register this activity for the @Subscribe methods here.
		return true;
	}

	private boolean checkWritePermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first result is checked. A denial opens the pending URL in a browser, and a
		// grant downloads it in the app.
		if (grantResults != null && grantResults.length > 0) {
			if (grantResults[0]==PackageManager.PERMISSION_DENIED){
				//授权失败
				ActivityNavigator.getInstance().openBrowser(this, pendingDownloadUrl);

			} else {
				//授权成功
				new DownloadHelper(mContext).download(pendingDownloadUrl);
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initWeb() {
		// The openid is the first element of the login info, or an empty string when there is
		// none.
		String openId = "";
		String[] userInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
		if (userInfo != null && userInfo.length > 0) {
			Logger.errorWithTag(TAG, "获取openid = " + userInfo[0]);
			openId = userInfo[0];
		}

		CookieManager cookieManager = CookieManager.getInstance();
		String domain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
		String cookieStr = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domain;

		if (mLoadUrl != null && !mLoadUrl.equals("")) {
			// Sets a cookie shaped as openid!android!versionCode on the domain stored in
			// preferences, for example "abc!android!12" for openid "abc" and version code 12.
			cookieManager.setCookie(domain, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
		}

		// From Lollipop on, third-party cookies are allowed and the store is flushed. Older
		// versions use CookieSyncManager to write cookies before the first load.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.setAcceptThirdPartyCookies(mWebView, true);
			CookieManager.getInstance().flush();
		} else {
			CookieSyncManager.createInstance(this);
			CookieSyncManager.getInstance().sync();
		}

		if (mLoadUrl != null && !"".equals(mLoadUrl)) {
			// Reads the cookie back for the start URL only so it can be logged.
			String cookie1 = cookieManager.getCookie(mLoadUrl);
			Logger.debugWithTag(TAG, "获取到到cookie = " + cookie1);
		}

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// Every load goes to the network. The app cache is turned off as well.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAppCacheEnabled(false);
		settings.setAllowFileAccessFromFileURLs(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// Page scripts reach mAndroidJsUtils as window.mobile.
		mWebView.addJavascriptInterface(mAndroidJsUtils, "mobile");

		mWebView.setDownloadListener(new DownloadListener() {


			@Override
			public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// The toolbar title is read when the download starts, which is the title from the
				// last onReceivedTitle.
				final String title = mNavTitleView.getText().toString();
				if (adTitleKey != null) {

					List<String> tempList = new ArrayList<String>();

					// Splits the title keys on commas and collects every key found in the title.
					// For keys "k1,k2" and title "x k2", the list holds only "k2".
					String keys = "" + adTitleKey.getTitle_key().toString();
					if (keys.length() > 0) {
						String[] keysArr = keys.split(",");
						for (int i = 0; i < keysArr.length; i++) {
							Logger.log("doweb_keysArr[i]:" + keysArr[i]);

							if (title.contains(keysArr[i])) {
								tempList.add(keysArr[i]);
							}
						}
						Logger.log("doweb_tempList.size():" + tempList.size());

						final List<String> finalTempList = tempList;
						// Even when no key matches, this path waits 3 s. Then a match shows a
						// toast and steps back one page, and no match goes through the
						// permission-gated download.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// Skips the delayed work if the activity began finishing during
								// the 3 s.
								if (!isFinishing()) {
									if ((finalTempList == null ? 0 : finalTempList.size()) > 0) {
										DeviceUtils2.showToast("红包已被抢光！");
										//返回上一页
										if (mWebView != null) {
											if (mWebView.canGoBack()) {
												mWebView.goBack();
											}
										}
									} else {
										pendingDownloadUrl = url;
										Logger.log("doweb_url:" + url);
										if (!checkWritePermission()) {
											ActivityCompat.requestPermissions(DoWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, writePermissionRequestCode);
										} else {
											//授权成功
											new DownloadHelper(DoWebViewActivity.this).download(url);
										}
									}
								}
							}
						}, 3000);

					} else {

						// An empty key string skips matching and starts the permission check at
						// once.
						pendingDownloadUrl = url;
						if (!checkWritePermission()) {
							ActivityCompat.requestPermissions(DoWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, writePermissionRequestCode);
						} else {
							//授权成功
							new DownloadHelper(DoWebViewActivity.this).download(url);
						}


					}
				} else {
					// Without title keys, every download goes straight to the permission check.
					pendingDownloadUrl = url;
					if (!checkWritePermission()) {
						ActivityCompat.requestPermissions(DoWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, writePermissionRequestCode);
					} else {
						//授权成功
						new DownloadHelper(DoWebViewActivity.this).download(url);
					}
				}

			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				try {
					// The toolbar title set here is the one finish and the download listener read
					// later.
					mNavTitleView.setText(title);
				} catch (Exception e) {
				}
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Hides the loader only when progress reports exactly 50. If the progress values
				// skip 50, the loader stays until onPageFinished.
				if (newProgress == 50) {
					if (loadingImage != null) {
						if (animationDrawable != null && animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						loadingImage.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				Logger.infoWithTag("YYYBBB", "onShowFileChooser: >5.0 选择");
				// Saves the callback and opens the gallery. Returning true commits the activity to
				// answering the callback, which onActivityResult does.
				fileChooserCallback = filePathCallback;
				openPhotoPicker();
				return true;
			}

		});

		mWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						touchDownTime = System.currentTimeMillis();
						break;
					case MotionEvent.ACTION_UP:
						try {
							touchUpTime = System.currentTimeMillis();
							// Only presses shorter than 150 ms count, and only when step reporting
							// is on.
							if ((touchUpTime - touchDownTime) < 150 && 1 == needReportStepUrl) {
								String url = mWebView.getUrl();
								// The first tap records the current URL as step 1, leaves
								// stepIndex at 2, and fixes both prevStepUrl and lastStepUrl to
								// that URL.
								if (stepReportCount == 0) {
									try {
										if (!isFinishing()) {
											addStepUrlEntity(url, "" + 1, "" + mWebView.getTitle());
										}
									} catch (Exception e) {
									}
									stepReportCount++;
									stepIndex++;
									lastStepUrl = url;
									prevStepUrl = url;
								} else if (!TextUtils.isEmpty(prevStepUrl) && prevStepUrl.equals(url)) {
									stepIndex = 1;
									try {
										if (!isFinishing()) {
											addStepUrlEntity(url, "" + 1, "" + mWebView.getTitle());
										}
									} catch (Exception e) {
									}
									stepIndex++;
								} else if (!TextUtils.isEmpty(prevStepUrl) && !TextUtils.isEmpty(lastStepUrl) && !lastStepUrl.equals(url)) {
									stepIndex++;
									try {
										if (!isFinishing()) {
											addStepUrlEntity(url, stepIndex + "", "" + mWebView.getTitle());
										}
									} catch (Exception e) {
									}
									lastStepUrl = url;
								}
							}
						} catch (Exception e) {
						}
						break;
				}
				// Returns false so the WebView still handles scrolling and clicks.
				return false;

			}
		});

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				try {
					Logger.infoWithTag(TAG, "shouldOverrideUrlLoading: url = " + url);

					//是否上报步骤链接
					if (needReportStepUrl == 1) { //上报
						// Before the first tap, a navigation only replaces pendingStepUrl. After
						// it, every navigation is recorded 500 ms later with the current stepIndex
						// and the title from that moment.
						if (stepReportCount == 0) {
							pendingStepUrl = url;
						} else {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									try {
										if (!isFinishing()) {
											addStepUrlEntity(url, stepIndex + "", "" + mWebView.getTitle());
										}
									} catch (Exception e) {
									}
								}
							}, 500);
						}
					}

					String scheme = Uri.parse(url).getScheme();
					// URLs with either of these two app schemes go to openBrowser and are not
					// loaded in the WebView.
					if ("weixin".equals(scheme) || "alipays".equals(scheme)) {
						ActivityNavigator.getInstance().openBrowser(DoWebViewActivity.this, url);
						return true;
					} else {
						// A bindTeacher link opens in a new instance of this activity, unless this
						// instance was itself started on such a URL. In that case it loads here.
						if (url.contains("bindTeacher")) {
							if (!mLoadUrl.contains("bindTeacher")) {
								ActivityNavigator.getInstance().openDoWebView(DoWebViewActivity.this, url);
								return true;
							} else {
								return super.shouldOverrideUrlLoading(view, url);
							}
						} else if (url.contains("uploadcommentpic")) {
							ActivityNavigator.getInstance().openDoWebView(DoWebViewActivity.this, url);
							return true;
						} else if (url.startsWith("tel:")) {
							Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
							startActivity(intent);
							return true;
						} else if (url.startsWith("taobao:")) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
							return true;
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Also reached after an exception above, so the WebView loads the URL itself.
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				try {
					// http and https requests load as normal. Only other schemes go on to the
					// domain check.
					if (url.startsWith("http") || url.startsWith("https")) { //http头开头，直接返回
						return super.shouldInterceptRequest(view, url);
					} else {

						// A non-http URL containing this domain fragment is sent to an ACTION_VIEW
						// intent. Returning null still lets the WebView handle the request.
						if (url.indexOf(".qq.com") > -1) {

							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
							return null;
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				return super.shouldInterceptRequest(view, url);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling aborts the load, so any page with a certificate error does not show.
				handler.cancel();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Logger.debugWithTag(TAG, "活动页面 加载错误了 - " + description);
				// Shows the error panel. Tapping it hides the panel and reloads mLoadUrl.
				netErrorLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The first page start records the start URL as step 1 after 500 ms, by which time
				// the title may be known.
				if (pageStartCount == 0) {
					pageStartCount = 1;
					if (needReportStepUrl == 1) { //上报
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									if (!isFinishing()) {
										addStepUrlEntity(mLoadUrl, "" + 1, "" + mWebView.getTitle());
									}
								} catch (Exception e) {
								}
							}
						}, 500);
					}
				}
				// Adds each new URL once. Reloads and repeat visits leave the cache size
				// unchanged.
				if (urlCache != null && !urlCache.containsKey(url)) {
					urlCache.put(url, url);
				}
				if (loadingImage != null) {
					if (loadingImage.getVisibility() == View.GONE) {
						loadingImage.setVisibility(View.VISIBLE);
					}
					if (animationDrawable != null) {
						animationDrawable.start();
					}
				}

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (loadingImage != null) {
					if (animationDrawable != null && animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					loadingImage.setVisibility(View.GONE);
				}

				// The right toolbar text shows once more than one URL is cached. The exception is
				// a start URL equal to the pddtask page on the current host.
				if (urlCache != null && urlCache.size() > 1) {
					String webUrl = AppUrl.getHOST() + "pddtask/pddTask.action";
					if (mLoadUrl.equals(webUrl)) {
						menuRightText.setVisibility(View.GONE);
					} else {
						menuRightText.setVisibility(View.VISIBLE);
					}
				} else {
					menuRightText.setVisibility(View.GONE);
				}
				Logger.errorWithTag(TAG, "onPageFinished -  + url:" + url);
				// Cleared before the dialog is shown, so the reward dialog appears only after the
				// first finished page.
				if (pendingRewardDialog) {
					pendingRewardDialog = false;
					if(type==2){
						GuideShare564Dialog guideShare564Dialog = GuideShare564Dialog.init(DoWebViewActivity.this, 5, text);
						guideShare564Dialog.show();
					}else {
						DialogReadReward.instance().showReward(text, mLoadUrl, "", "", 13, type, 2000);
					}
				}

				// Reports an ad click for every finished page whose URL does not contain the start
				// URL, but only when both ad position ids are present.
				if (!TextUtils.isEmpty(h5_adPosId) && !TextUtils.isEmpty(h5_posId) && !url.contains(mLoadUrl)) {
					H5ListAdReportUtil.getInstance().reportAdClick(url + "", 2, h5_posId, h5_adPosId, artId, artType);
				}
			}

		});

		if (mLoadUrl != null && !"".equals(mLoadUrl)) {
			mWebView.loadUrl(mLoadUrl);
		} else {
			DeviceUtils2.showToast("获取活动url失败");
		}
		Logger.errorWithTag("TAG", "活动加载完成");

	}

	@Override
	protected void onClickView(View v) {

		switch (v.getId()) {

			case R.id.tv_tool_bar_menu2_text:
				// Unless the page was opened from a push, this closes the page and broadcasts
				// act_web_before_url_ so other instances reload. A push entry opens the main
				// activity instead.
				if (pushEnterFlag == null || !pushEnterFlag.equals("1")) {
					LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
					finish();
				} else {
					ActivityNavigator.getInstance().openMainActivity(this,APPAUTHCODE);
				}


				break;
			case R.id.ll_tool_bar_menu1_layout:

				if (mWebView != null && mWebView.canGoBack()) {
					// goBack must run before the WebView moves, because it removes the URL of the
					// page being left.
					goBack();
					mWebView.goBack();
					Logger.error("刷新任务中心1:" + mLoadUrl);
					Logger.error("刷新任务中心1:" + mNavTitleView.getText().toString().trim());
					Logger.error("刷新任务中心1urlCache.size():" + urlCache.size());
				} else {
					if (pushEnterFlag == null || !pushEnterFlag.equals("1")) {
						LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
						finish();
					} else {
						ActivityNavigator.getInstance().openMainActivity(this,APPAUTHCODE);
					}
				}

				break;
			case R.id.ll_net_error_layout:
				// Retry: hides the panel and reloads from the start URL, not from the page that
				// failed.
				netErrorLayout.setVisibility(View.GONE);
				if (mWebView != null) {
					mWebView.loadUrl(mLoadUrl);
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always consumes the back key. It steps back in history when possible. Otherwise it
		// finishes, or opens the home tab for a push entry.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView != null && mWebView.canGoBack()) {
				goBack();
				mWebView.goBack();
				return true;
			} else {
				if (pushEnterFlag == null || !pushEnterFlag.equals("1")) {
					finish();
					LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
				} else {
					ActivityNavigator.getInstance().openHomeTab(this);
				}

				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Drops the current URL from the cache and applies the same right-menu rule as onPageFinished.
	 * With {start, page2} on page2, the cache shrinks to one entry and the text is hidden.
	 */
	private void goBack() {
		if(urlCache != null && urlCache.size()>0) {
			Logger.error("webView Url :"+mWebView.getUrl());

			urlCache.remove(mWebView.getUrl());

			if(urlCache.size()>1) {
				String webUrl = AppUrl.getHOST()+"pddtask/pddTask.action";
				if(mLoadUrl.equals(webUrl)) {
					menuRightText.setVisibility(View.GONE);
				}else {
					menuRightText.setVisibility(View.VISIBLE);
				}
			}else {
				menuRightText.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Posts the JSON-encoded step list as "advlist". Success and failure are only logged.
	 */
	private void reportStepUrls(String advlist) {

		ADUserStepUrlReportRequest request = new ADUserStepUrlReportRequest();
		request.setAdvlist(advlist);

		Gson gson = new Gson();
		String jsonStr = gson.toJson(request);
		RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/advertUrlReport.action");
		params.addBodyParameter("jsondata", jsonStr);
		HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String result) {
				Logger.infoWithTag(TAG, "startReportStepUrl::" + result);
			}

			@Override
			public void onFailed(Throwable t, boolean isOnCallback) {
				Logger.infoWithTag(TAG, "startReportStepUrl::" + t.getMessage());
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Appends without checking for duplicates. The index is passed as a string, for example "3".
	 */
	private void addStepUrlEntity(String webUrl, String index, String webTitle) {
		EventUploadUserStepUrlEntity entity = new EventUploadUserStepUrlEntity(webUrl, index, webTitle, h5_posId, h5_adPosId, artId);
		stepUrlEntities.add(entity);
	}

	@Override
	protected void onDestroy() {

		//判断是否需要上报步骤url
		if (1 == needReportStepUrl && stepUrlEntities != null && stepUrlEntities.size() > 0) {
			// With no taps at all, the latest navigation URL, or the current page when there was
			// none, is added as step 1 unless already listed. For example: start A is recorded,
			// the user navigates to B without tapping, and (B,"1") is added.
			if (stepReportCount == 0) {
				try {
					if ("".equals(pendingStepUrl)) {
						pendingStepUrl = mWebView.getUrl();
					}
					boolean isExit = false;
					for (int i = 0; i < stepUrlEntities.size(); i++) {
						if (pendingStepUrl.equals(stepUrlEntities.get(i).getStepUrl())) {
							isExit = true;
							break;
						}
					}
					if (!isExit) {
						addStepUrlEntity(pendingStepUrl, "" + 1, "" + mWebView.getTitle());
					}
				} catch (Exception e) {
				}
			}
			// The list is built before the WebView is destroyed below, since the fallback above
			// reads its URL and title.
			reportStepUrls(new Gson().toJson(stepUrlEntities));
		} else {
			Logger.infoWithTag(TAG, "onDestroy::" + "不需要");
		}

		super.onDestroy();
		Logger.errorWithTag(TAG, "onDestroy: ");
		if (urlCache != null) {
			urlCache.clear();
			urlCache = null;
		}
		if (mWebView != null) {
			// The WebView is detached from its parent before destroy is called.
			ViewGroup vg = (ViewGroup) (mWebView.getParent());
			if (vg != null) {
				vg.removeView(mWebView);
			}
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		}
		if (mHandler != null) {
			// Clears callbacks posted to mHandler, such as the delayed reward dialogs.
			mHandler.removeCallbacksAndMessages(0);
		}
	}

	/**
	 * Shows the read reward dialog 10 ms later if the activity is not finishing. It differs from
	 * showMoneryRewardDialog only in the second argument passed to showReward.
	 */
	public void showReadReward(final String rewardText) {
		try{
			if (!isFinishing()) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						DialogReadReward.instance().showReward(rewardText, "", "", "", 16, 2, 2000);
					}
				}, 10);
			}
		}catch(Exception e){
			
		}

	}

	public void showMoneryRewardDialog(final String rewardText) {
		try{
			if (!isFinishing()) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						DialogReadReward.instance().showReward(rewardText, "", "", "", 20, 2, 2000);
					}
				}, 10);
			}
		}catch(Exception e){
			
		}

	}

	@Override
	public void finish() {

		// The toolbar title shown at closing time decides which broadcasts are sent. Every one is
		// sent before super.finish.
		String title = mNavTitleView.getText().toString().trim();
		if (!TextUtils.isEmpty(title)) {
			if (mNavTitleView.getText().toString().trim().equals("提现")) {
				LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_user_money_");
			}
		}

		Logger.error("mLoadUrl.equals(Constants.URL_PUSH_PERMISSION):"+mLoadUrl.equals(Constants.URL_PUSH_PERMISSION));
		if(!TextUtils.isEmpty(mNavTitleView.getText().toString().trim())) {
			// Both checks must hold: the title contains "通知" and the start URL is
			// Constants.URL_PUSH_PERMISSION.
			if(mNavTitleView.getText().toString().trim().contains("通知") && mLoadUrl.equals(Constants.URL_PUSH_PERMISSION)) {
				LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_mine_center_http_request");
			}
		}

		// Sent only when "isLun" was missing or 0 in the bundle.
		if(lunType==0){
			LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_exit_update");
		}
		super.finish();
	}

	@Override
	public void onSafeReceive(Intent it, String action) {
		super.onSafeReceive(it, action);

		// Reloads the start URL, so navigation done inside this page is dropped.
		if (action.equals("act_bind_refresh_")) {
			Logger.log("绑定手机号刷新页面--");
			if (mWebView != null) {
				mWebView.loadUrl(mLoadUrl);
			}
		} else if (action.equals("act_web_before_url_")) {
			// Every instance sends this action when it closes, so other open instances reload.
			// Child pages started on bindTeacher or uploadcommentpic URLs skip the reload.
			if (!(mLoadUrl.contains("bindTeacher") || mLoadUrl.contains("uploadcommentpic")) && mWebView != null) {
				mWebView.loadUrl(mLoadUrl);
			}
		} else if (action.equals("act_bind_wx_scope_suc")) {
			String openId = it.getStringExtra("bind_openId");
			String img = it.getStringExtra("bind_user_img");
			String nick = it.getStringExtra("bind_user_name");
			Logger.infoWithTag(TAG, "onSafeReceive: 再次绑定微信 - img = " + img + ",nick = " + nick);
			if (mWebView != null) {
				// JSONObject.quote wraps each value as an escaped JavaScript string literal, so
				// quotes in a nickname cannot end the argument early.
				mWebView.loadUrl("javascript:wxAuthBindSuc(" + JSONObject.quote(img) + "," + JSONObject.quote(nick) + ")");
			}
		} else if (action.equals("act_bind_wx_scope_fai")) {
			String fai_msg = it.getStringExtra("bind_fai_msg");
			if (mWebView != null) {
				mWebView.loadUrl("javascript:wxAuthBindFai(" + JSONObject.quote(fai_msg) + ")");
			}
		}

	}

	/**
	 * 答题奖励复活事件处理
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void answerReviveEvent(WebRewardVideoEvent event) {
		// The sticky event is removed so it fires only once. onResume reads the flag and calls
		// rewardVideoDialogCallback.
		EventBus.getDefault().removeStickyEvent(event);

		reviveRewardPending = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HuoDongWebPage");
		// Turns the sign_share result into a dialog. The ad variant is used when an advert was
		// loaded, otherwise NativeRewardDialog with showType 4. Each variant gets the profit in
		// its own type.
		if (shareSuccess) {
			shareSuccess = false;
			if (rewardAdvert != null) {
				rewardAdDialog = new NativeADRewardDialogV2();
				Bundle args = new Bundle();
				args.putSerializable("rewardADBean", rewardAdvert);
				args.putString("profit", shareProfit + "");
				args.putString("awardDes", "分享成功");
				rewardAdDialog.setArguments(args);
				if (!((AppCompatActivity) mContext).isFinishing()) {
					FragmentManager manager = ((AppCompatActivity) mContext).getSupportFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					transaction.add(rewardAdDialog, "readRewardDialog");
					// commitAllowingStateLoss keeps the commit from throwing if the state has
					// already been saved.
					transaction.commitAllowingStateLoss();
				}
			} else {
				NativeRewardDialog rewardDIaolog = new NativeRewardDialog();
				Bundle args = new Bundle();
				args.putInt("showType", 4);
				args.putInt("profit", shareProfit);
				rewardDIaolog.setArguments(args);
				if (!((AppCompatActivity) mContext).isFinishing()) {
					FragmentManager manager = ((AppCompatActivity) mContext).getSupportFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					transaction.add(rewardDIaolog, "readRewardDialog");
					transaction.commitAllowingStateLoss();
				}
			}
		}

		isResumed = true;

		// Runs only when checkEnvironment passes and setRefreshOnResume(true) was called. After 1
		// s it asks for push income, and the callback clears the flag and reloads the start URL.
		if (DeviceUtils2.checkEnvironment(this)) {
			if (refreshOnResume) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ApiRequests.requestPushIncome(DoWebViewActivity.this, getSupportFragmentManager(), new ApiCallbacks.NotificationPermissionCallback() {
							@Override
							public void onResponse(String tag) {
								Logger.error("用户开启了通知权限，刷新页面");
								refreshOnResume = false;
								mWebView.loadUrl(mLoadUrl);
							}
						});
					}
				}, 1000);
			}
		}

		// Cleared before the request starts, so one share leads to one profit request.
		if (pendingPddTaskReport) {
			pendingPddTaskReport = false;
			fetchPddPackageProfit();
		}

		// Every resume calls whetherbool and signReload, then one incentive callback. The reward
		// number, when one is pending, is put into the script as written.
		if (mWebView != null) {
			mWebView.loadUrl("javascript:whetherbool()");
			mWebView.loadUrl("javascript:signReload()");
			if (hasPendingIncentive) {
				hasPendingIncentive = false;
				mWebView.loadUrl("javascript:userBackIncentiveVideo2(" + incentiveRewardNum + ")");
			} else {
				mWebView.loadUrl("javascript:userBackIncentiveVideo()");
			}
		}

		if (reviveRewardPending) {
			if (mWebView != null) {
				mWebView.loadUrl("javascript:rewardVideoDialogCallback()");
			}
			// Cleared after the callback is sent, so one event triggers one call.
			reviveRewardPending = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		// Ends the analytics page timer started in onResume.
		MobclickAgent.onPageEnd("HuoDongWebPage");
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			// Message 564 carries the dialog text in obj. Any showing dialog is replaced. While
			// paused, the new dialog is built but not shown.
			case 564:
				try {
					if (!isFinishing()) {
						if (guideShareDialog != null && guideShareDialog.isShowing()) {
							guideShareDialog.dismiss();
							guideShareDialog = null;
						}

						String message = (String) msg.obj;
						guideShareDialog = GuideShare564Dialog.init(DoWebViewActivity.this, GuideShare564Dialog.process(), "" + message);
						if (isResumed) {
							guideShareDialog.show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
		// Every message is still passed to the base handler after the switch.
		return super.handleMessage(msg);
	}

	/**
	 * Set from outside through setRefreshOnResume and read in onResume.
	 */
	private boolean refreshOnResume;
	PDDPackageShareDialog packageShareDialog;

	public void setRefreshOnResume(boolean flag) {
		refreshOnResume = flag;
	}

	private void openPhotoPicker() {
		Logger.infoWithTag("YYYBBB", "goToPhotos: ");
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// Request code 1024 is the one onActivityResult checks for picker results.
		startActivityForResult(intent, 1024);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result goes to handlePickedFile. On cancel, both callbacks get null, which ends
		// the WebView's pending chooser request.
		if (requestCode == 1024 && resultCode == RESULT_OK) {
			handlePickedFile(resultCode, data);
		} else if (requestCode == 1024 && resultCode == RESULT_CANCELED) {
			Logger.infoWithTag("YYYBBB", "onActivityResult: -- 5.0" + (fileChooserCallback == null));
			if (fileChooserCallback != null) {
				fileChooserCallback.onReceiveValue(null);
				fileChooserCallback = null;
			}
			if (uploadCallback != null) {
				Logger.infoWithTag("YYYBBB", "onActivityResult: <5.0");
				uploadCallback.onReceiveValue(null);
				uploadCallback = null;
			}
		}
	}

	private void handlePickedFile(int resultCode, Intent data) {
		// The single-Uri callback is checked first. The array callback gets a one-element array,
		// or null when no Uri came back.
		if (uploadCallback != null) {
			Uri result = data == null || resultCode != RESULT_OK ? null
					: data.getData();
			uploadCallback.onReceiveValue(result);
			uploadCallback = null;
		} else if (fileChooserCallback != null) {
			Uri[] results = new Uri[1];
			results[0] = data == null || resultCode != RESULT_OK ? null
					: data.getData();
			// 发送选择好的文件
			if (results[0] != null) {
				fileChooserCallback.onReceiveValue(results);
			} else {
				fileChooserCallback.onReceiveValue(null);
			}
			fileChooserCallback = null;
		}
	}


	/**
	 * 底部弹框分享
	 */
	public void showShareDialog() {
		// Builds a bottom sheet from pop_choose_share_big. Each button either shares through
		// ShareHelper, copies a link, or opens InIcomeNewActivity with type "erweima", and then
		// closes the sheet.
		BottomDialogBuilder.getInstance().setBottom(true).
				setEnabled(true).
				setListener(new BottomDialogBuilder.OnDialogInitListener() {
					@Override
					public void onDialogInit(View view, final Dialog dialog) {
						TextView id_weixin = view.findViewById(R.id.id_weixin);
						TextView id_qq = view.findViewById(R.id.id_qq);
						TextView id_circle = view.findViewById(R.id.id_circle);
						TextView id_qzone = view.findViewById(R.id.id_qzone);
						TextView id_erweima = view.findViewById(R.id.id_erweima);
						TextView id_link = view.findViewById(R.id.id_link);
						id_weixin.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								shareToWX();
								dialog.dismiss();
							}
						});
						id_qq.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								shareToQQ();
								dialog.dismiss();
							}
						});
						// This button and id_erweima below both open the same screen with the same
						// extras.
						id_circle.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent1 = new Intent(DoWebViewActivity.this, InIcomeNewActivity.class);
								Bundle bd = new Bundle();
								bd.putString("type", "erweima");
								intent1.putExtras(bd);
								startActivity(intent1);
								dialog.dismiss();
							}
						});
						id_qzone.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								shareToQZone();
								dialog.dismiss();
							}
						});
						id_erweima.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent1 = new Intent(DoWebViewActivity.this, InIcomeNewActivity.class);
								Bundle bd = new Bundle();
								bd.putString("type", "erweima");
								intent1.putExtras(bd);
								startActivity(intent1);
								dialog.dismiss();
							}
						});
						id_link.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								ShareHelper.shareUrlCopy("", "", "receive", "copylink", mContext, "");
								Toast.makeText(DoWebViewActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
								dialog.dismiss();
							}
						});

						view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				}).show(DoWebViewActivity.this, R.layout.pop_choose_share_big);
	}

	/**
	 * 分享到朋友圈
	 */
	private void shareToWX() {
		// Shares through shareByWay with the "timegroup" target and the "receive" share type.
		ShareHelper.shareByWay("", "", "receive", "timegroup", mContext, "");
	}

	/**
	 * 分享到QQ聊天
	 */
	private void shareToQQ() {
		// Uses shareSimple with the "qq" target.
		ShareHelper.shareSimple("", "", "receive", "qq", mContext, "");
	}

	/**
	 * 分享到QQ空间
	 */
	private void shareToQZone() {
		// Uses shareWithFallback with the "qqspace" target.
		ShareHelper.shareWithFallback("", "", "receive", "qqspace", mContext, "");
	}

	/**
	 * Starts a pddtask share 10 ms later and marks a profit check for the next onResume, which
	 * runs once the user returns from sharing.
	 */
	public void onPddShareSuccess() {
		try {
			if (!isFinishing()) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ShareHelper.shareByWay("", "", "pddtask","timegroup",mContext,"");
					}
				}, 10);
				pendingPddTaskReport = true;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Posts the login name as openid. On an "ok" reply with the WebView still present, a positive
	 * profit shows the package dialog, and shareStateVal is called on the page either way.
	 */
	private void fetchPddPackageProfit() {
		PDDPackageJiFeiRequest request = new PDDPackageJiFeiRequest();
		request.setOpenid(CommonUtils.getLoginName());

		String jsonStr = new Gson().toJson(request);
		RequestParams params = new RequestParams(AppUrl.getHOST() + "account/pddTaskAccount.action");
		params.addBodyParameter("jsondata", jsonStr);
		HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String result) {
				Logger.debugWithTag(TAG, "onSuccess() returned: " + result);
				PDDPackageJiFeiResponse response = new Gson().fromJson(result, PDDPackageJiFeiResponse.class);
				if (response != null && response.getRet().equals("ok") && mWebView != null) {
					if (response.getProfit() > 0) {
						packageShareDialog = new PDDPackageShareDialog(mContext, response.getProfit(), response.getNext_profit(), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The dialog's share button starts another share and profit-check
								// round, then closes the dialog.
								if (v.getId() == R.id.share_button) {
									onPddShareSuccess();
									if (packageShareDialog != null) {
										packageShareDialog.dismiss();
									}
								}
							}
						});
						packageShareDialog.show();
					}
					mWebView.loadUrl("javascript:shareStateVal()");

				}
			}

			@Override
			public void onFailed(Throwable t, boolean isOnCallback) {
				Logger.debugWithTag(TAG, "onSuccess() returned: " + t.getMessage());
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
