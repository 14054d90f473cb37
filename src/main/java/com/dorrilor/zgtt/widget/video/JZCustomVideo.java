/*
 * Extends the standard JZ video player view with left and right play buttons, a share button that
 * appears briefly around mid-progress, and an end-of-playback panel that shows either share
 * buttons or an ad. Playback, seek, share and ad events go to an IJkdCustomMediaController when
 * one is set through setIJkdCustomMediaController() or passed as objects[1] to setUp().
 * setCustomUp() must store the completion type before playback ends, because onStateAutoComplete()
 * reads it to choose between the share panel and requestADInfo(). requestADInfo() asks the server
 * for an ad and dispatches on its ad type and provider code to a provider loader; several failure
 * callbacks fall back through requestRenderAdvert() to the stored reAdvert, or else show the share
 * panel. Stored click counters in MyApplication are compared with CommonUtils.getMaxClickAdNum()
 * to decide when mAdMaskView covers the ad.
 */
package com.dorrilor.zgtt.widget.video;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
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
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.xutils.http.RequestParams;

public class JZCustomVideo extends cn.jzvd.JZVideoPlayerStandard {
	private final String TAG = "JZCustomVideo";

	/**
	 * Assigned in init(). It builds the click-limit dialogs and is passed to every ad SDK load
	 * below, so the ad paths depend on init() having run.
	 */
	private Context context;

	/**
	 * The share button and its hint image are shown together by onProgressChanged() and hidden
	 * together 5000 ms later. onStateAutoComplete() also hides the share button.
	 */
	private ImageView mTopShareImage; //分享
	private ImageView mTopShareTishiImage; // 提示
	/**
	 * Their visibility follows startButton in setAllControlsVisiblity(). Taps go to the
	 * controller's left and right video callbacks through onClick().
	 */
	private ImageView mLeftVideo;
	private ImageView mRightVideo;

	/**
	 * Share panel shown at completion when mPlayCompleteType is 0, or when an ad cannot be shown.
	 * Its three buttons send "wxpyq", "wx" and "qq" to the controller.
	 */
	private FrameLayout mShareLayout;
	private TextView mShareWXPYQ;
	private TextView mShareWX;
	private TextView mShareQQ;

	/**
	 * Made visible over the ad when a stored click counter is above
	 * CommonUtils.getMaxClickAdNum(). Taps on it are handled by the listener set in init().
	 */
	private View mAdMaskView; // 遮罩
	private FrameLayout mAdLayout;
	/**
	 * Holds the template ad views added by the express loaders. requestADInfo() shows it for
	 * gdt_express, tt_express and kuaishou, and hides it for baidu and baidu_ai, which draw into
	 * the image-based views instead.
	 */
	private FrameLayout mAdContent; // 模板广告容器
	private ImageView mAdImage;
	private ImageView mAdClose;
	private ImageView mAdGdtLogo; // 广电通标识
	private ImageView mAdOtherLogo; // 其他标识
	private ImageView mAdCreateImage;
	private TextView mAdTitle;
	private TextView mAdSource;
	private TextView mAdCreateBtn;
	private ImageView mAdBack;
	private TextView mAdReplay;
	private TextView mAdDetail;
	private TextView mAdBottomTitleView;

	/**
	 * Second ad taken from getRenderAdvert() in requestADInfo(). Failure callbacks pass it to
	 * requestRenderAdvert(), and when it is null they show the share panel instead.
	 */
	private AdvertEntity reAdvert;

	/**
	 * Set by setCustomUp() and read only in onStateAutoComplete(). 0 shows the share panel and 1
	 * calls requestADInfo(). Any other value shows neither panel once the controls are hidden.
	 */
	private int mPlayCompleteType = 0; // 0、分享  1、广告

	/**
	 * Provider code stored by requestADInfo() for the baidu, baidu_ai, gdt_express, tt_express and
	 * kuaishou branches. The other branches leave the previous value. The mask listener uses it to
	 * pick which stored counter to raise, and it ignores taps while the value is empty.
	 */
	private String adClickType = "";

	public JZCustomVideo(Context context) {
		super(context);
	}

	public JZCustomVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Optional listener for playback, seek, share and ad events. Every call site checks for null,
	 * so the player also runs without one. The four-argument setUp() may replace it with
	 * objects[1].
	 */
	private IJkdCustomMediaController mVideoController = null;
	public void setIJkdCustomMediaController(IJkdCustomMediaController videoController) {
		this.mVideoController = videoController;
	}

	@Override
	public int getLayoutId() {
		Logger.infoWithTag(TAG, "getLayoutId: 加载xml布局");
		return R.layout.video_custom_layout;
	}

	/**
	 * Binds the custom views by id after super.init(), stores the context, and routes taps on the
	 * side play, share, replay and ad back controls to onClick().
	 */
	@Override
	public void init(Context context) {
		super.init(context);

		this.context = context;

		mTopShareImage = findViewById(R.id.jz_top_share);
		mTopShareTishiImage = findViewById(R.id.jz_top_share_tishi);
		mLeftVideo = findViewById(R.id.jz_custom_left_play);
		mRightVideo = findViewById(R.id.jz_custom_right_play);

		mShareLayout = findViewById(R.id.jz_custom_share_layout);

		mShareWXPYQ = findViewById(R.id.jz_custom_share_wx_pyq);
		mShareWX = findViewById(R.id.jz_custom_share_wx);
		mShareQQ = findViewById(R.id.jz_custom_share_qq);

		mAdMaskView = findViewById(R.id.jz_video_ad_mask);
		mAdLayout = findViewById(R.id.jz_video_ad_layout);
		mAdContent = findViewById(R.id.jz_video_ad_layout_content);
		mAdImage = findViewById(R.id.jz_video_ad_image);
		mAdClose = findViewById(R.id.jz_video_ad_colse);
		mAdTitle = findViewById(R.id.jz_video_ad_title);
		mAdSource = findViewById(R.id.jz_video_ad_source);
		mAdCreateBtn = findViewById(R.id.jz_video_ad_create_btn);
		mAdCreateImage = findViewById(R.id.jz_video_ad_create_image);
		mAdBack = findViewById(R.id.jz_video_ad_back);
		mAdReplay = findViewById(R.id.jz_video_ad_replay);

		mAdDetail = findViewById(R.id.jz_video_ad_detail);
		mAdBottomTitleView = findViewById(R.id.jz_video_ad_bottom_title_text);
		mAdGdtLogo = findViewById(R.id.jz_video_ad_gdt_logo);
		mAdOtherLogo = findViewById(R.id.jz_video_ad_other_logo);

		// replayTextView is inherited. Routing it here lets onClick() restart playback through
		// startVideo() for replay_text.
		replayTextView.setOnClickListener(this);
		mLeftVideo.setOnClickListener(this);
		mRightVideo.setOnClickListener(this);
		mTopShareImage.setOnClickListener(this);

		mShareWXPYQ.setOnClickListener(this);
		mShareWX.setOnClickListener(this);
		mShareQQ.setOnClickListener(this);

		mAdBack.setOnClickListener(this);
		mAdReplay.setOnClickListener(this);

		// 蒙层点击
		mAdMaskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts a tap on the mask against the provider in adClickType and then shows the
				// limit dialog. For "gdt_express" with a stored count of 5, the count becomes 6
				// and the dialog appears. A "kuaishou" value matches no branch below, so the
				// dialog appears without any counter being raised.
				if (adClickType == null || "".equals(adClickType)) {
					return;
				}
				if ("baidu".equals(adClickType)) {
					int count = MyApplication.getAdClickCountBD_ZXR();
					MyApplication.setAdClickCountBD_ZXR(count + 1);
				} else if ("baidu_ai".equals(adClickType)) {
					int count = MyApplication.getAdClickCountBD_MB();
					MyApplication.setAdClickCountBD_MB(count + 1);
				} else if ("gdt_express".equals(adClickType)) {
					int count = MyApplication.getAdClickCountGDT_MB();
					MyApplication.setAdClickCountGDT_MB(count + 1);
				} else if ("tt_express".equals(adClickType)) {
					int count = MyApplication.getAdClickCountTT_MB();
					MyApplication.setAdClickCountTT_MB(count + 1);
				}
				// Any exception while building or showing the dialog is caught and printed. The
				// counter update above still stands.
				try {
					final AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage(context.getString(R.string.ad_click_count_toast));
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Stores the completion type before setUp(), so onStateAutoComplete() sees it for this video.
	 * url + "" turns a null url into the text "null" instead of passing null on. Exceptions from
	 * setUp() are printed and swallowed.
	 */
	public void setCustomUp(String url, int screen, int playCompleteType, Object... objects) {
		this.mPlayCompleteType = playCompleteType;
		try {
			setUp(url + "", screen, objects);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setUp(String url, int screen, Object... objects) {
		super.setUp(url, screen, objects);
	}

	/**
	 * After the base setup, a second extra argument replaces mVideoController. For setUp(sources,
	 * 0, 0, title, controller), objects[1] is the controller. A wrong type throws
	 * ClassCastException before the assignment; it is caught, and the earlier controller stays.
	 */
	@Override
	public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
		super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
		if (objects != null) {
			try {
				if (objects.length > 1) {
					mVideoController = (IJkdCustomMediaController) objects[1];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param titleVis 标题栏显示
	 * @param bottomVis 底部控件显示
	 * @param startVis 主控制显示 全部
	 * @param loadingVis 加载进度条显示
	 * @param thumbImgVis 封面显示
	 * @param bottomProgressVis 底部进度控制显示
	 * @param retryVis 重试控件显示
	 * */
	@Override
	public void setAllControlsVisiblity(int titleVis, int bottomVis, int startVis, int loadingVis, int thumbImgVis, int bottomProgressVis, int retryVis) {
		// Applies startVis to the left and right play buttons as well as startButton, ties
		// backButton to titleVis, and keeps topContainer visible whatever titleVis says.
		Logger.infoWithTag(TAG, "setAllControlsVisiblity: 设置view显示 = " + startVis);
		mLeftVideo.setVisibility(startVis);
		mRightVideo.setVisibility(startVis);
		titleTextView.setVisibility(titleVis);
		backButton.setVisibility(titleVis);
		topContainer.setVisibility(View.VISIBLE);
		bottomContainer.setVisibility(bottomVis);
		startButton.setVisibility(startVis);
		loadingProgressBar.setVisibility(loadingVis);
		thumbImageView.setVisibility(thumbImgVis);
		bottomProgressBar.setVisibility(bottomProgressVis);
		mRetryLayout.setVisibility(retryVis);
	}

	public void setADLayoutVisGone() {
		mAdLayout.setVisibility(GONE);
	}

	public void setShareLayoutVisGone() {
		mShareLayout.setVisibility(GONE);
	}

	/**
	 * Hides the controls, except in the three states listed below, where the controls stay as they
	 * are. The side play buttons hide with the start button. The top container is forced visible
	 * while its title and back button hide. The thin bottom progress bar is shown unless this
	 * player is the tiny window.
	 */
	@Override
	public void dissmissControlView() {
		// states 0 normal, 7 error, 6 auto complete
		if (currentState != 0 && currentState != 7 && currentState != 6) {
			// post() queues the changes on the view's UI thread, so this method can be called from
			// another thread.
			post(new Runnable() {
				@Override
				public void run() {
					bottomContainer.setVisibility(View.INVISIBLE);
					topContainer.setVisibility(View.VISIBLE);
					titleTextView.setVisibility(View.INVISIBLE);
					backButton.setVisibility(View.INVISIBLE);
					startButton.setVisibility(View.INVISIBLE);
					mLeftVideo.setVisibility(View.INVISIBLE);
					mRightVideo.setVisibility(View.INVISIBLE);
					if (clarityPopWindow != null) {
						clarityPopWindow.dismiss();
					}
					// screen 3: tiny window
					if (currentScreen != 3) {
						bottomProgressBar.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	/**
	 * Moves playback into a new player of this same class, pinned to the top right of the activity
	 * content. The back button is hidden and event 9 is sent before the state check, so both
	 * happen even when the player is in state 0, 7 or 6 and the method returns early.
	 */
	@Override
	public void startWindowTiny() {
		Logger.infoWithTag(TAG, "startWindowTiny " + " [" + this.hashCode() + "] ");
		try {
			if (backButton != null) {
				backButton.setVisibility(View.GONE);
			}
			onEvent(9); // enter tiny screen

			if (currentState == 0 || currentState == 7 || currentState == 6)
				return;
			// Any earlier tiny player carrying jz_tiny_id is removed first, so repeated calls do
			// not stack tiny players in the content view.
			ViewGroup vp = (ViewGroup) (cn.jzvd.JZUtils.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
			final View old = vp.findViewById(R.id.jz_tiny_id);
			if (old != null) {
				vp.removeView(old);
			}
			// The texture view is a static of JZMediaManager shared between players. A view can
			// have only one parent, so it is detached here before the new player takes it through
			// addTextureView().
			textureViewContainer.removeView(cn.jzvd.JZMediaManager.textureView);

			// Reflection on getClass() builds the same runtime type through its (Context)
			// constructor. Any failure is caught by the handlers at the end and printed.
			cn.jzvd.JZVideoPlayer jzVideo = (cn.jzvd.JZVideoPlayer) getClass().getConstructor(Context.class).newInstance(getContext());
			jzVideo.setId(R.id.jz_tiny_id);
			// FrameLayout.LayoutParams sizes and margins are in pixels, so the 400 by 400 window
			// and its 100 pixel top margin change physical size with screen density.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(400, 400);
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.topMargin = 100;
			vp.addView(jzVideo, lp);

			// screen 3: tiny window
			jzVideo.setUp(dataSourceObjects, currentUrlMapIndex, 3, objects);
			// The new player receives the same sources, URL index and objects through the
			// four-argument setUp(), which also gives it this player's objects[1] controller. It
			// then copies the current state, so playback continues where it was.
			jzVideo.setState(currentState);
			jzVideo.addTextureView();
			cn.jzvd.JZVideoPlayerManager.setSecondFloor(jzVideo);

			// This inline player returns to its normal state once the tiny player holds the
			// texture and is registered as the second floor.
			onStateNormal();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After the base start, the title is restored and both end panels are hidden, so a replay from
	 * the share or ad panel returns to a clear player.
	 */
	@Override
	public void startVideo() {
		super.startVideo();
		Logger.infoWithTag(TAG, "startVideo: 开始播放");
		if (titleTextView.getVisibility() == View.GONE) {
			titleTextView.setVisibility(View.VISIBLE);
		}
		if (mShareLayout.getVisibility() == VISIBLE) {
			mShareLayout.setVisibility(GONE);
		}
		if (mAdLayout.getVisibility() == VISIBLE) {
			mAdLayout.setVisibility(GONE);
		}
	}

	/**
	 * Each state override below runs the base handling first and then notifies the controller, if
	 * one is set.
	 */
	@Override
	public void onStatePlaying() {
		super.onStatePlaying();
		Logger.infoWithTag(TAG, "onStatePlaying: 准备进入播放之后");
		if (mVideoController != null) {
			mVideoController.onCustomVideoStartPlay();
		}
	}

	@Override
	public void onStatePause() {
		super.onStatePause();
		Logger.infoWithTag(TAG, "onStatePause: 暂停视频并进入暂停");
		if (mVideoController != null) {
			mVideoController.onCustomVideoPause();
		}
	}

	/**
	 * On error, the back button is forced visible after the base handling, before the controller
	 * is told.
	 */
	@Override
	public void onStateError() {
		super.onStateError();
		Logger.infoWithTag(TAG, "onStateError: 视频错误状态");
		backButton.setVisibility(View.VISIBLE);
		if (mVideoController != null) {
			mVideoController.onCustomVideoError();
		}
	}

	/**
	 * The controller is told first. Then the share button, side buttons, start button and title
	 * are hidden, and mPlayCompleteType picks the panel. With type 1 the ad layout is not shown
	 * here; requestADInfo() shows it only after a successful response.
	 */
	@Override
	public void onStateAutoComplete() {
		super.onStateAutoComplete();
		Logger.infoWithTag(TAG, "onStateAutoComplete: 视频自动播放完成状态");
		if (mVideoController != null) {
			mVideoController.onCustomVideoComplete();
		}

		mTopShareImage.setVisibility(GONE);
		mLeftVideo.setVisibility(INVISIBLE);
		mRightVideo.setVisibility(INVISIBLE);
		startButton.setVisibility(INVISIBLE);
		titleTextView.setVisibility(INVISIBLE);

		if (mPlayCompleteType == 0) {
			// 显示分享页面
			mShareLayout.setVisibility(VISIBLE);
			mAdLayout.setVisibility(GONE);
		} else if (mPlayCompleteType == 1) {
			// 请求广告
			requestADInfo();
		}

		Logger.infoWithTag("TAG", "视频播放完成 显示：" + mPlayCompleteType);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		super.onStartTrackingTouch(seekBar);
		if (mVideoController != null) {
			mVideoController.onCustonVideoStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		super.onStopTrackingTouch(seekBar);
		if (mVideoController != null) {
			mVideoController.onCustonVideoStopTrackingTouch(seekBar);
		}
	}

	/**
	 * Shows the share button and its hint when progress is 48 to 51 inclusive and neither is
	 * visible yet, then hides both 5000 ms later. With updates 48, 49 and 50, only the first shows
	 * them and posts a single hide. A later value in range after the hide shows them again.
	 * fromUser is not checked, and the controller hears every change.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		super.onProgressChanged(seekBar, progress, fromUser);
		if (progress >= 48 && progress <= 51) {
			// 进度条
			if (mTopShareImage != null && mTopShareImage.getVisibility() != View.VISIBLE && mTopShareTishiImage != null && mTopShareTishiImage.getVisibility() != View.VISIBLE) {
				mTopShareImage.setVisibility(View.VISIBLE);
				mTopShareTishiImage.setVisibility(View.VISIBLE);
				// new Handler() binds to the calling thread's Looper, so this must run on a Looper
				// thread such as the UI thread. The delayed hide then runs on that same thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mTopShareTishiImage != null) {
							mTopShareTishiImage.setVisibility(View.GONE);
						}
						if (mTopShareImage != null) {
							mTopShareImage.setVisibility(View.GONE);
						}
					}
				}, 5000);
			}
		}
		if (mVideoController != null) {
			mVideoController.onCustomVideoProgressChanged(seekBar, progress, fromUser);
		}
	}

	/**
	 * Starts playback directly instead of showing the base class's dialog.
	 */
	@Override
	public void showWifiDialog() {
		startVideo();
	}

	/**
	 * super.onClick() runs first, so the base class handles its own ids and the cases here add to
	 * that. For back_tiny, only the pause callback is added on top of the base handling.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.back_tiny:
				if (mVideoController != null) {
					mVideoController.onCustomVideoPause();
				}
				break;
			case R.id.jz_custom_left_play:
				if (mVideoController != null) {
					mVideoController.onStartPlayLeftVideo();
				}
				break;
			case R.id.jz_custom_right_play:
				if (mVideoController != null) {
					mVideoController.onStartPlayRightVideo();
				}
				break;
			case R.id.jz_top_share: // 分享
				if (mVideoController != null) {
					mVideoController.onCustomVideoTopShare();
				}
				break;
			case R.id.jz_custom_share_wx:
				if (mVideoController != null) {
					mVideoController.onCustomVideoShare("wx");
				}
				break;
			case R.id.jz_custom_share_wx_pyq:
				if (mVideoController != null) {
					mVideoController.onCustomVideoShare("wxpyq");
				}
				break;
			case R.id.jz_custom_share_qq:
				if (mVideoController != null) {
					mVideoController.onCustomVideoShare("qq");
				}
				break;
			case R.id.replay_text:
				startVideo();
				break;
			// Replay from the ad panel also logs the detail_video_replay analytics event.
			// startVideo() then hides the end panels.
			case R.id.jz_video_ad_replay: // 重播
				MobclickAgent.onEvent(context, "detail_video_replay");
				startVideo();
				break;
			case R.id.jz_video_ad_back:
				backPress();
				break;
		}
	}

	/**
	 * Builds the ad request for position "2" with the openid stored in preferences under
	 * "username" (empty when absent), plus the app version and channel. It serialises the request
	 * with Gson and sends it as the jsondata body field to the advert URL. The callbacks then
	 * choose between the ad layout and the share panel.
	 */
	private void requestADInfo() {
		String openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
		AdvertRequest mRequest = new AdvertRequest();
		mRequest.setAppid("YOUR_APP_ID");
		mRequest.setApptoken("YOUR_APP_TOKEN");
		mRequest.setOs("android");
		mRequest.setOpenid(openid);
		mRequest.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
		mRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
		mRequest.setPosition("2");

		Gson gson = new Gson();
		String userJson = gson.toJson(mRequest);
		RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
		params.addBodyParameter("jsondata", userJson);

		HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String result) {
				Logger.infoWithTag(TAG, "onSuccess: 请求视频播放完成的广告 -- " + result);
				// Gson returns null for an empty body, which reaches the parse-failure branch
				// below and shows the share panel.
				AdvertResponse advertResponse = new Gson().fromJson(result, AdvertResponse.class);
				if (advertResponse != null) {
					// response json解析成功
					if (advertResponse.getRet().equals("ok") && advertResponse.getAdvert() != null) {
						reAdvert = advertResponse.getRenderAdvert();

						mAdLayout.setVisibility(VISIBLE);
						mShareLayout.setVisibility(GONE);

						if (advertResponse.getAdvert().getAd_type().equals("sdk")) {
							// Only the baidu, baidu_ai and template branches set adClickType and
							// the mask. The gdt and toutiao branches leave mAdMaskView and
							// adClickType as an earlier completion left them.
							if (advertResponse.getAdvert().getProvider_code().equals("gdt")) {
								onStartRequstGDTSDKAdData(advertResponse.getAdvert());
							} else if (advertResponse.getAdvert().getProvider_code().equals("toutiao")) {
								onStartRequstTTSDKAdData(advertResponse.getAdvert());
							} else if(advertResponse.getAdvert().getProvider_code().equals("baidu")) {
								adClickType = "baidu";
								mAdContent.setVisibility(View.GONE);
								// The mask appears only when the stored count is strictly above
								// the limit. With a limit of 3, a count of 3 leaves it hidden and
								// a count of 4 shows it. adClickType is set first, so a tap on the
								// mask raises the matching counter.
								if (MyApplication.getAdClickCountBD_ZXR() > CommonUtils.getMaxClickAdNum()) {
									// 显示出蒙层
									mAdMaskView.setVisibility(View.VISIBLE);
								} else {
									mAdMaskView.setVisibility(View.GONE);
								}
								onStartRequstBDSDKAdData(advertResponse.getAdvert());
							} else if ("baidu_ai".equals(advertResponse.getAdvert().getProvider_code())) {
								adClickType = "baidu_ai";
								mAdContent.setVisibility(View.GONE);
								if (MyApplication.getAdClickCountBD_MB() > CommonUtils.getMaxClickAdNum()) {
									// 显示出蒙层
									mAdMaskView.setVisibility(View.VISIBLE);
								} else {
									mAdMaskView.setVisibility(View.GONE);
								}
								onStartRequstBDAIAdData(advertResponse.getAdvert());
							} else if (advertResponse.getAdvert().getProvider_code().equals("gdt_express")) {
								// 请求模板广告
								adClickType = "gdt_express";
								mAdContent.setVisibility(View.VISIBLE);
								if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
									// 显示出蒙层
									mAdMaskView.setVisibility(View.VISIBLE);
								} else {
									mAdMaskView.setVisibility(View.GONE);
								}
								onStartRequstGDTSDKExpressAdData(advertResponse.getAdvert());
							} else if (advertResponse.getAdvert().getProvider_code().equals("tt_express")) {
								// 请求模板广告
								adClickType = "tt_express";
								mAdContent.setVisibility(View.VISIBLE);
								if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
									// 显示出蒙层
									mAdMaskView.setVisibility(View.VISIBLE);
								} else {
									mAdMaskView.setVisibility(View.GONE);
								}
								requestTTSDKExpressData(advertResponse.getAdvert());
							} else if (advertResponse.getAdvert().getProvider_code().equals("kuaishou")) {
								// 请求模板广告
								adClickType = "kuaishou";
								mAdContent.setVisibility(View.VISIBLE);
								// This check reads getAdClickCountTT_MB(), the same counter the
								// tt_express branch uses, so both providers share one limit
								// decision here.
								if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
									// 显示出蒙层
									mAdMaskView.setVisibility(View.VISIBLE);
								} else {
									mAdMaskView.setVisibility(View.GONE);
								}
								requestKSSDKExpressData(advertResponse.getAdvert());
							}
						} else if (advertResponse.getAdvert().getAd_type().equals("api")) {
							// API ads skip the mask check. A "sougou" code matches here but starts
							// no load.
							if (advertResponse.getAdvert().getProvider_code().equals("gdt")) {
								onStartRequstGDTApiAdData(advertResponse.getAdvert());
							} else if (advertResponse.getAdvert().getProvider_code().equals("toutiao")) {
								onStartRequstTTApiAdData(advertResponse.getAdvert());
							} else if (advertResponse.getAdvert().getProvider_code().equals("sougou")) {
							}
						}

					} else {
						// 无广告数据返回
						Logger.infoWithTag(TAG, "onSuccess: 请求广告失败-- 显示分享");
						mAdLayout.setVisibility(GONE);
						mShareLayout.setVisibility(VISIBLE);
					}
				} else {
					// response json解析失败
					Logger.infoWithTag(TAG, "onSuccess: 请求广告解析异常-- 显示分享");
					mAdLayout.setVisibility(GONE);
					mShareLayout.setVisibility(VISIBLE);
				}
			}

			@Override
			public void onFailed(Throwable ex, boolean isOnCallback) {
				Logger.infoWithTag(TAG, "onFailed: 请求视频播放完成的广告 失败: " + ex.getMessage());
				mAdLayout.setVisibility(GONE);
				mShareLayout.setVisibility(VISIBLE);
			}

			@Override
			public void onFinished() {

			}
		});

	}

	/**
	 * Loads one native ad for the gdt SDK path. The ids are built with + "", so a null id becomes
	 * the text "null". On success the app id is attached and loadGDTSDKInfo() draws the ad. On
	 * failure reAdvert is tried, else the share panel is shown. The other callbacks only log.
	 */
	private void onStartRequstGDTSDKAdData(AdvertEntity mAdBean) {
		String appId = mAdBean.getAd_appid() + "";
		String posId = mAdBean.getAd_posid() + "";
		AdLibRegistry.getGuangdianApi().loadNativeAd(context, appId, posId, new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {

			@Override
			public void onADStatusChanged(GdtVideoAd gdtAd) {
				Logger.infoWithTag(TAG, "onADStatusChanged: ");
				if (gdtAd != null) {
					int statusCode = gdtAd.getAppStatus();
					if (statusCode == 4) {
						String message = "正在下载..." + gdtAd.getProgress() + "%";
					}
				}
			}

			@Override
			public void onADError(GdtVideoAd gdtAd, String adError) {
				Logger.infoWithTag(TAG, "onADError: adError = " + adError);
			}

			@Override
			public void onADVideoLoaded(GdtVideoAd gdtAd) {
				Logger.infoWithTag(TAG, "onADVideoLoaded: ");
			}

			@Override
			public void onADExposure(GdtVideoAd gdtAd) {
				Logger.infoWithTag(TAG, "onADExposure: ");
			}

			@Override
			public void onADClicked(GdtVideoAd gdtAd) {
				Logger.infoWithTag(TAG, "onADClicked: ");
			}

			@Override
			public void onADReqSuccess(GdtVideoAd gdtAd) {
				if (gdtAd != null) {
					Logger.infoWithTag(TAG, "onADReqSuccess: title = " + gdtAd.getTitle());
					gdtAd.setAppId(appId);
					loadGDTSDKInfo(gdtAd);
				}
			}

			@Override
			public void onADReqFailed(String errMsg) {
				Logger.infoWithTag(TAG, "onADReqFailed: errMsg = " + errMsg);
				if (reAdvert != null) {
					requestRenderAdvert(reAdvert);
				} else {
					mAdLayout.setVisibility(GONE);
					mShareLayout.setVisibility(VISIBLE);
				}
			}
		});
	}

	/**
	 * Fills the shared ad views from a loaded gdt SDK ad and hides the player title. It loads the
	 * image, registers mAdLayout for exposure and reports it, then sets click handling on the
	 * layout and on mAdDetail.
	 */
	private void loadGDTSDKInfo(GdtVideoAd adData) {
		String title = "" + adData.getTitle();
		String image = "";
		// When getAdType() is 3, getImageUrl() holds a comma-separated list and the first entry is shown:
		// "a.jpg,b.jpg" gives "a.jpg". A value with no comma, or one starting with a comma, leaves
		// image empty.
		if (adData.getAdType() == 3) {
			String tmp = adData.getImageUrl();
			if (tmp != null && tmp.indexOf(",") > 0) {
				String[] MixedList = tmp.split(",");
				if (MixedList.length > 0) {
					image = MixedList[0];
				}
			}
		} else {
			image = "" + adData.getImageUrl();
		}
		String source = "" + adData.getDescription();
		int statusCode = adData.getAppStatus();
		switch (statusCode) {
			case 4:
				break;
			case 8:
				break;
			case 16:
				break;

		}
		// The logo and title views are shared by the image-based loaders, so each loader sets
		// their visibility again instead of relying on an earlier state.
		mAdGdtLogo.setVisibility(View.VISIBLE);
		mAdOtherLogo.setVisibility(View.GONE);

		// 设置顶部
		titleTextView.setVisibility(View.GONE);
		// 设置底部
		mAdBottomTitleView.setText(title);
		mAdSource.setText(source);

		if (mAdImage != null) {
			try {
				// Glide is tied to the application context rather than to this view. A null URL
				// arrives as the text "null", fails to load, and the error drawable is shown.
				Glide.with(MyApplication.getAppContext())
						.load(image)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(mAdImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		adData.bindExposureView(mAdLayout);

		// Exposure is reported as soon as the ad is bound, under place "video_complete" and tag
		// "gdt_sdk". It is not tied to a later SDK callback.
		AdReportApi.reportAdExposure("video_complete", "gdt_sdk", adData.getChannel(), adData.getAppId(),
				adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
				adData.getAdType() + "", "广点通", "SDK", adData.getImageUrl(), "");

		// setOnClickListener() replaces whatever an earlier ad set on mAdLayout. A tap tells the
		// controller, passes the view to bindClickView(), then reports the click. A tap on
		// mAdDetail does the first two steps but sends no click report.
		mAdLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mVideoController != null) {
					mVideoController.onCustomVideoADClick();
				}
				adData.bindClickView(v);
				AdReportApi.reportAdClick("video_complete", "gdt_sdk", adData.getChannel(), adData.getAppId(),
						adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
						adData.getAdType() + "", "广点通", "SDK", adData.getImageUrl(), "");
			}
		});
		mAdDetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mVideoController != null) {
					mVideoController.onCustomVideoADCreateBtnClick();
				}
				adData.bindClickView(v);
			}
		});

	}

	/**
	 * Asks the toutiao SDK for one feed ad by position id only; the app id is attached to the
	 * result afterwards. A failure falls back to reAdvert or the share panel.
	 */
	private void onStartRequstTTSDKAdData(AdvertEntity mAdBean) {
		String appid = "" + mAdBean.getAd_appid();
		String posid = "" + mAdBean.getAd_posid();
		Logger.infoWithTag(TAG, "onStartRequstTTSDKAdData: posid = " + posid);
		AdLibRegistry.getToutiaoApi().loadFeedAd(context, posid, 1, new AdCallbacks.FeedCallback<TtNativeAd>() {
			@Override
			public void onADReqSuccess(TtNativeAd adData) {
				if (adData != null) {
					adData.setAppId(appid);
					loadTTSDKInfo(adData);
				}
			}

			@Override
			public void onADReqFailed(String errMsg) {
				if (reAdvert != null) {
					requestRenderAdvert(reAdvert);
				} else {
					mAdLayout.setVisibility(GONE);
					mShareLayout.setVisibility(VISIBLE);
				}
			}
		});
	}

	/**
	 * Draws a toutiao SDK ad in the shared views and puts the ico_tt_flag drawable into
	 * mAdGdtLogo. Exposure and click reports are not sent directly here; they come from the SDK
	 * callbacks once mAdLayout is registered for interaction.
	 */
	private void loadTTSDKInfo(TtNativeAd adData) {
		String title = "" + adData.getTitle();
		String source = "" + adData.getSource();
		String image = "" + adData.getImageUrl();
		String createBtnText = "" + adData.getButtonText();

		titleTextView.setVisibility(View.GONE);
		mAdBottomTitleView.setText(title);
		mAdSource.setText(source);

		mAdGdtLogo.setVisibility(View.VISIBLE);
		mAdOtherLogo.setVisibility(View.GONE);
		mAdGdtLogo.setImageResource(R.drawable.ico_tt_flag);

		if (mAdImage != null) {
			try {
				Glide.with(MyApplication.getAppContext())
						.load(image)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(mAdImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// mAdLayout is passed as both the container and the clickable view. onAdClicked and
		// onAdCreativeClick each send a click report, and onAdShow sends the exposure report.
		adData.registerViewForInteraction(mAdLayout, mAdLayout, new com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener() {
			@Override
			public void onAdClicked(View view, com.bytedance.sdk.openadsdk.TTNativeAd ttNativeAd) {
				AdReportApi.reportAdClick("video_complete", "tt_sdk", adData.getChannel(), adData.getAppId(),
						adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
						adData.getAdType() + "", "头条", "SDK", adData.getImageUrl(), "");
			}

			@Override
			public void onAdCreativeClick(View view, com.bytedance.sdk.openadsdk.TTNativeAd ad) {
				Logger.infoWithTag(TAG, "onAdCreativeClick: 头条广告创意点击了");
				AdReportApi.reportAdClick("video_complete", "tt_sdk", adData.getChannel(), adData.getAppId(),
						adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
						adData.getAdType() + "", "头条", "SDK", adData.getImageUrl(), "");
				ad.getInteractionType();
			}

			@Override
			public void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd ad) {
				Logger.infoWithTag(TAG, "onAdShow: 头条广告曝光了");
				AdReportApi.reportAdExposure("video_complete", "tt_sdk", adData.getChannel(), adData.getAppId(),
						adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
						adData.getAdType() + "", "头条", "SDK", adData.getImageUrl(), "");
			}
		});
	}

	/**
	 * Uploads a pull report before the template feed load, and another tagged adpull_req_success
	 * or adpull_req_failed afterwards, all carrying getAdClickCountBD_MB(). A loaded ad goes
	 * through loadBDSDKInfo(). A failure only uploads its report; it neither falls back to
	 * reAdvert nor shows the share panel.
	 */
	private void onStartRequstBDAIAdData(AdvertEntity mAdBean) {
		final String appid = mAdBean.getAd_appid();
		AdvPullReport req = new AdvPullReport();
		req.setPullNum(1);
		req.setAdvpositionid(mAdBean.getAd_posid());
		req.setImporttype("video_play_complete");
		req.setAd_type_name("bd_ai");
		req.setAdname("百度ai");
		req.setAds_name("百度");
		req.setScene("");
		req.setClickcount(MyApplication.getAdClickCountBD_MB());
		AdReportApi.uploadAdvPullReport(req);
		AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(context, appid, mAdBean.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
				MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
					@Override
					public void onADReqSuccess(BrandAdItem bdAd) {
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("bd_ai");
						req.setAdname("百度ai");
						req.setAds_name("百度");
						req.setScene("");
						req.setEvent("adpull_req_success");
						req.setClickcount(MyApplication.getAdClickCountBD_MB());
						AdReportApi.uploadAdvPullReport(req);

						Logger.infoWithTag(TAG, "onADReqSuccess: 请求百度AI成功 :");
						if (bdAd != null) {
							bdAd.setAppId(appid);
							loadBDSDKInfo(bdAd);
						}
					}
					@Override
					public void onADReqFailed(String errMsg) {
						Logger.infoWithTag(TAG, "onADReqSuccess: 请求百度AI失败 :" + errMsg);
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("bd_ai");
						req.setAdname("百度ai");
						req.setAds_name("百度");
						req.setScene("");
						req.setEvent("adpull_req_failed");
						req.setClickcount(MyApplication.getAdClickCountBD_MB());
						AdReportApi.uploadAdvPullReport(req);
					}
		});
	}

	/**
	 * Follows the same report sequence as the baidu_ai path, but tagged bd_sdk and carrying
	 * getAdClickCountBD_ZXR(). A failure here also falls back to reAdvert or the share panel.
	 */
	private void onStartRequstBDSDKAdData(AdvertEntity mAdBean) {
		String appId = "" + mAdBean.getAd_appid();
		String posId = "" + mAdBean.getAd_posid();

		AdvPullReport req = new AdvPullReport();
		req.setPullNum(1);
		req.setAdvpositionid(mAdBean.getAd_posid());
		req.setImporttype("video_play_complete");
		req.setAd_type_name("bd_sdk");
		req.setAdname("百度sdk");
		req.setAds_name("百度");
		req.setScene("");
		req.setClickcount(MyApplication.getAdClickCountBD_ZXR());
		AdReportApi.uploadAdvPullReport(req);
		AdLibRegistry.getBaiduSdk().loadFeedAd(context, appId, posId, MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
				MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
					@Override
					public void onADReqSuccess(BrandAdItem bdAd) {
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("bd_sdk");
						req.setAdname("百度sdk");
						req.setAds_name("百度");
						req.setScene("");
						req.setEvent("adpull_req_success");
						req.setClickcount(MyApplication.getAdClickCountBD_ZXR());
						AdReportApi.uploadAdvPullReport(req);
						Logger.infoWithTag(TAG, "onADReqSuccess: 请求百度sdk成功 :");
						if (bdAd != null) {
							bdAd.setAppId(appId);
							loadBDSDKInfo(bdAd);
						}
					}
					@Override
					public void onADReqFailed(String errMsg) {
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("bd_sdk");
						req.setAdname("百度sdk");
						req.setAds_name("百度");
						req.setScene("");
						req.setEvent("adpull_req_failed");
						req.setClickcount(MyApplication.getAdClickCountBD_ZXR());
						AdReportApi.uploadAdvPullReport(req);

						Logger.infoWithTag(TAG, "onADReqFailed: 请求百度sdk广告失败 : " + errMsg);
						if (reAdvert != null) {
							requestRenderAdvert(reAdvert);
						} else {
							mAdLayout.setVisibility(GONE);
							mShareLayout.setVisibility(VISIBLE);
						}
					}
		});
	}

	/**
	 * Loads one template feed ad and puts its feed view into mAdContent. The first pull report is
	 * tagged v2_reward with a click count of 0, while the result reports are tagged
	 * video_play_complete, and success reads getADClickCountKS_MB(). An empty list or a failure
	 * leaves mAdContent unchanged.
	 */
	public void requestKSSDKExpressData(AdvertEntity mAdBean) {
		AdvPullReport req = new AdvPullReport();
		req.setAdvpositionid(mAdBean.getAd_posid());
		req.setPullNum(1);
		req.setImporttype("v2_reward");
		req.setAd_type_name("kuaishou");
		req.setAdname("快手信息流");
		req.setAds_name("快手");
		req.setScene("");
		req.setClickcount(0);
		AdReportApi.uploadAdvPullReport(req);

		// 快手
		ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
		AdLibRegistry.getAdSdkApi().loadFeedAdList(context, size, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
			@Override
			public void onADReqSuccess(List<KsFeedAdHolder> ksList) {
				AdvPullReport req = new AdvPullReport();
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setPullNum(1);
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("kuaishou");
				req.setAdname("快手信息流");
				req.setAds_name("快手");
				req.setScene("");
				req.setEvent("adpull_req_success");
				req.setClickcount(MyApplication.getADClickCountKS_MB());
				AdReportApi.uploadAdvPullReport(req);
				if (ksList.size() > 0) {
					KsFeedAd ksFeedAd = ksList.get(0).getFeedAd();
					if (mAdContent.getChildCount() > 0 && mAdContent.getChildAt(0) == ksFeedAd) {
						return;
					}
					if (mAdContent.getChildCount() > 0) {
						mAdContent.removeAllViews();
					}
					// A view can have only one parent, so the feed view is detached from any
					// previous parent first; otherwise addView() would throw
					// IllegalStateException.
					if (ksFeedAd.getFeedView(context).getParent() != null) {
						ViewGroup viewGroup = (ViewGroup) ksFeedAd.getFeedView(context).getParent();
						viewGroup.removeView(ksFeedAd.getFeedView(context));
					}
					mAdContent.addView(ksFeedAd.getFeedView(context));
				}
			}
			@Override
			public void onADReqFailed(String errMsg) {
				AdvPullReport req = new AdvPullReport();
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setPullNum(1);
				req.setImporttype("video_play_complete");
				req.setAd_type_name("kuaishou");
				req.setAdname("快手信息流");
				req.setAds_name("快手");
				req.setScene("");
				req.setEvent("adpull_req_failed");
				req.setClickcount(0);
				AdReportApi.uploadAdvPullReport(req);
			}
		});

	}

	/**
	 * Requests one template ad whose width is the screen width in dp, with a height of 0. A 1080
	 * px wide screen at density 3 gives a width of about 360. A non-empty result goes into
	 * mAdContent, is rendered and gets a listener. An empty list or a failure falls back to
	 * reAdvert or the share panel.
	 */
	private void requestTTSDKExpressData(AdvertEntity mAdBean) {
		AdvPullReport req = new AdvPullReport();
		req.setPullNum(1);
		req.setAdvpositionid(mAdBean.getAd_posid());
		req.setImporttype("video_play_complete");
		req.setAd_type_name("tt_express");
		req.setAdname("头条模板");
		req.setAds_name("头条");
		req.setScene("");
		req.setClickcount(MyApplication.getAdClickCountTT_MB());
		AdReportApi.uploadAdvPullReport(req);
		// 头条模板广告
		AdLibRegistry.getToutiaoApi().loadFeedAdList(context, com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth()), 0, 1, mAdBean.getAd_posid(),
				new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
					@Override
					public void onADReqSuccess(List<ExpressAdWrapper> ttList) {
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("tt_express");
						req.setAdname("头条模板");
						req.setAds_name("头条");
						req.setScene("");
						req.setEvent("adpull_req_success");
						req.setClickcount(MyApplication.getAdClickCountTT_MB());
						AdReportApi.uploadAdvPullReport(req);
						if (ttList != null && ttList.size() > 0) {
							// Clears any earlier template view before adding the new one, so only
							// this ad stays in the container.
							mAdContent.removeAllViews();
							com.bytedance.sdk.openadsdk.TTNativeExpressAd ttNativeExpressAd = ttList.get(0).getExpressAd();
							View expressAdView = ttNativeExpressAd.getExpressAdView();
							mAdContent.addView(expressAdView);
							ttNativeExpressAd.render();
							ttNativeExpressAd.setExpressInteractionListener(new com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener() {
								@Override
								public void onAdClicked(View view, int type) {
									// The limit check adds one to the count before storing it, so
									// the click that pushes the count above the limit also raises
									// the mask. With a limit of 3 and a stored 3, the result 4 is
									// above 3, so the mask shows and 4 is stored.
									if (MyApplication.getAdClickCountTT_MB() + 1 > CommonUtils.getMaxClickAdNum()) {
										mAdMaskView.setVisibility(VISIBLE);
									} else {
										mAdMaskView.setVisibility(GONE);
									}
									MyApplication.setAdClickCountTT_MB(MyApplication.getAdClickCountTT_MB() + 1);
								}
								@Override
								public void onAdShow(View view, int type) {
								}

								// Render results are only reported. A failed render keeps the
								// added view in place and starts no fallback.
								@Override
								public void onRenderFail(View view, String msg, int code) {
									AdvPullReport req = new AdvPullReport();
									req.setPullNum(1);
									req.setAdvpositionid(mAdBean.getAd_posid());
									req.setImporttype("video_play_complete");
									req.setAd_type_name("tt_express");
									req.setAdname("头条模板");
									req.setAds_name("头条");
									req.setScene("");
									req.setEvent("adpull_render_fail");
									req.setClickcount(MyApplication.getAdClickCountTT_MB());
									AdReportApi.uploadAdvPullReport(req);
								}

								@Override
								public void onRenderSuccess(View view, float width, float height) {
									AdvPullReport req = new AdvPullReport();
									req.setPullNum(1);
									req.setAdvpositionid(mAdBean.getAd_posid());
									req.setImporttype("video_play_complete");
									req.setAd_type_name("tt_express");
									req.setAdname("头条模板");
									req.setAds_name("头条");
									req.setScene("");
									req.setEvent("adpull_render_success");
									req.setClickcount(MyApplication.getAdClickCountTT_MB());
									AdReportApi.uploadAdvPullReport(req);
								}

								@Override
								public void onAdDismiss() {

								}
							});
						} else {
							// 请求不到广告，显示服务器返回的渲染广告
							if (reAdvert != null) {
								requestRenderAdvert(reAdvert);
							} else {
								mAdLayout.setVisibility(GONE);
								mShareLayout.setVisibility(VISIBLE);
							}
						}
					}

					@Override
					public void onADReqFailed(String errMsg) {
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("tt_express");
						req.setAdname("头条模板");
						req.setAds_name("头条");
						req.setScene("");
						req.setEvent("adpull_req_failed");
						req.setClickcount(MyApplication.getAdClickCountTT_MB());
						AdReportApi.uploadAdvPullReport(req);
						// 请求不到广告，显示服务器返回的渲染广告
						if (reAdvert != null) {
							requestRenderAdvert(reAdvert);
						} else {
							mAdLayout.setVisibility(GONE);
							mShareLayout.setVisibility(VISIBLE);
						}
					}

					@Override
					public void onADError(List<ExpressAdWrapper> ttList, String errMsg) {
						AdvPullReport req = new AdvPullReport();
						req.setPullNum(1);
						req.setAdvpositionid(mAdBean.getAd_posid());
						req.setImporttype("video_play_complete");
						req.setAd_type_name("tt_express");
						req.setAdname("头条模板");
						req.setAds_name("头条");
						req.setScene("");
						req.setEvent("adpull_ad_error");
						req.setClickcount(MyApplication.getAdClickCountTT_MB());
						AdReportApi.uploadAdvPullReport(req);
					}

					@Override
					public void onADStatusChanged(List<ExpressAdWrapper> ttList) {
					}
				});
	}

	/**
	 * Works like requestKSSDKExpressData(), but draws through loadKSSDKExpressInfo() and falls
	 * back to reAdvert or the share panel when the list is empty. A request failure only uploads
	 * its report. All of its pull reports are tagged video_play_complete.
	 */
	public void requestKSExpressAdvert(AdvertEntity mAdBean) {
		AdvPullReport req = new AdvPullReport();
		req.setAdvpositionid(mAdBean.getAd_posid());
		req.setPullNum(1);
		req.setImporttype("video_play_complete");
		req.setAd_type_name("kuaishou");
		req.setAdname("快手信息流");
		req.setAds_name("快手");
		req.setScene("");
		req.setClickcount(0);
		AdReportApi.uploadAdvPullReport(req);

		// 快手
		ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
		AdLibRegistry.getAdSdkApi().loadFeedAdList(context, size, mAdBean.getAd_appid(), mAdBean.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
			@Override
			public void onADReqSuccess(List<KsFeedAdHolder> ksList) {
				AdvPullReport req = new AdvPullReport();
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setPullNum(1);
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("kuaishou");
				req.setAdname("快手信息流");
				req.setAds_name("快手");
				req.setScene("");
				req.setEvent("adpull_req_success");
				req.setClickcount(MyApplication.getADClickCountKS_MB());
				AdReportApi.uploadAdvPullReport(req);

				if (ksList.size() > 0) {
					final KsFeedAdHolder ksAd = ksList.get(0);
					loadKSSDKExpressInfo(ksAd);
				} else {
					// 请求不到广告，显示服务器返回的渲染广告
					if (reAdvert != null) {
						requestRenderAdvert(reAdvert); // 渲染广告
					} else {
						mAdLayout.setVisibility(GONE);
						mShareLayout.setVisibility(VISIBLE);
					}
				}
			}
			@Override
			public void onADReqFailed(String errMsg) {
				AdvPullReport req = new AdvPullReport();
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setPullNum(1);
				req.setImporttype("video_play_complete");
				req.setAd_type_name("kuaishou");
				req.setAdname("快手信息流");
				req.setAds_name("快手");
				req.setScene("");
				req.setEvent("adpull_req_failed");
				req.setClickcount(0);
				AdReportApi.uploadAdvPullReport(req);
			}
		});
	}

	/**** 广点通模板广告请求规则 ****/
	private void onStartRequstGDTSDKExpressAdData(AdvertEntity mAdBean) {

		// A pull report without an event goes out before the load, and one tagged with the outcome
		// follows. The first ad in the result is drawn. An empty list or a failure falls back to
		// reAdvert or the share panel, while onADError only reports.
		AdvPullReport req = new AdvPullReport();
		req.setPullNum(1);
		req.setAdvpositionid(mAdBean.getAd_posid());
		req.setImporttype("video_play_complete");
		req.setAd_type_name("gdt_express");
		req.setAdname("广点通模板");
		req.setAds_name("广点通");
		req.setScene("");
		req.setClickcount(MyApplication.getAdClickCountGDT_MB());
		AdReportApi.uploadAdvPullReport(req);

		final String appId = mAdBean.getAd_appid() + "";
		String posId = mAdBean.getAd_posid() + "";
		ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
		AdLibRegistry.getGuangdianApi().loadExpressAdList(context, size, appId, posId, 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {

			@Override
			public void onADStatusChanged(List<GdtExpressAd> arrayList) {

			}

			@Override
			public void onADError(List<GdtExpressAd> arrayList, String errMsg) {
				AdvPullReport req = new AdvPullReport();
				req.setPullNum(1);
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("gdt_express");
				req.setAdname("广点通模板");
				req.setAds_name("广点通");
				req.setScene("");
				req.setEvent("adpull_ad_error");
				req.setClickcount(MyApplication.getAdClickCountGDT_MB());
				AdReportApi.uploadAdvPullReport(req);
			}

			@Override
			public void onADReqSuccess(List<GdtExpressAd> arrayList) {
				AdvPullReport req = new AdvPullReport();
				req.setPullNum(1);
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("gdt_express");
				req.setAdname("广点通模板");
				req.setAds_name("广点通");
				req.setScene("");
				req.setEvent("adpull_req_success");
				req.setClickcount(MyApplication.getAdClickCountGDT_MB());
				AdReportApi.uploadAdvPullReport(req);

				if (arrayList.size() > 0) {
					final GdtExpressAd expressAd = arrayList.get(0);
					loadGDTSDKExpressInfo(expressAd);
				} else {
					if (reAdvert != null) {
						requestRenderAdvert(reAdvert);
					} else {
						mAdLayout.setVisibility(GONE);
						mShareLayout.setVisibility(VISIBLE);
					}
				}
			}

			@Override
			public void onADReqFailed(String errMsg) {
				AdvPullReport req = new AdvPullReport();
				req.setPullNum(1);
				req.setAdvpositionid(mAdBean.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("gdt_express");
				req.setAdname("广点通模板");
				req.setAds_name("广点通");
				req.setScene("");
				req.setEvent("adpull_req_failed");
				req.setClickcount(MyApplication.getAdClickCountGDT_MB());
				AdReportApi.uploadAdvPullReport(req);
				if (reAdvert != null) {
					requestRenderAdvert(reAdvert);
				} else {
					mAdLayout.setVisibility(GONE);
					mShareLayout.setVisibility(VISIBLE);
				}
			}

			@Override
			public void onADClick(List<GdtExpressAd> arrayList) {
				// The counter is stored before the comparison, so this matches the tt_express
				// rule: with a limit of 3 and a stored 3, the click stores 4 and shows the mask.
				int adClickCountGDT_MB = MyApplication.getAdClickCountGDT_MB() + 1;
				MyApplication.setAdClickCountGDT_MB(adClickCountGDT_MB);
				if (adClickCountGDT_MB > CommonUtils.getMaxClickAdNum()) {
					mAdMaskView.setVisibility(VISIBLE);
				} else {
					mAdMaskView.setVisibility(GONE);
				}
			}

			@Override
			public void onADShow(List<GdtExpressAd> arrayList) {

			}
		});
	}

	private void loadBDSDKInfo(BrandAdItem adData) {
		String title = "" + adData.getTitle();
		String source = "" + adData.getSource();
		String image = "" + adData.getImageUrl();

		// Hides the player title and the creative image, then shows the icon_bd_logo drawable in
		// the shared logo view.
		titleTextView.setVisibility(View.GONE);
		mAdCreateImage.setVisibility(View.INVISIBLE);
		mAdBottomTitleView.setText(title);
		mAdSource.setText(source);

		mAdGdtLogo.setVisibility(View.VISIBLE);
		mAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
		mAdOtherLogo.setVisibility(View.GONE);

		if (mAdImage != null) {
			try {
				Glide.with(MyApplication.getAppContext())
						.load(image)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(mAdImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Same binding order as the "gdt" path: register with recordImpression(mAdLayout) first, then report
		// exposure.
		adData.recordImpression(mAdLayout);
		AdReportApi.reportAdExposure("video_complete", "bd_sdk", adData.getChannel(), adData.getAppId(),
				adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
				adData.getAdType() + "", "百度", "SDK", adData.getImageUrl(), "");
		mAdLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int clickCount;
				// getStyle() decides which stored counter this click raises. The counter is raised
				// before the check. With a limit of 3, the first three clicks reach the ad and are
				// reported. From the fourth click on, the dialog appears instead, nothing is
				// reported, and the counter keeps growing.
				if (adData.getStyle() == 1) {
					clickCount = MyApplication.getAdClickCountBD_MB() + 1;
					MyApplication.setAdClickCountBD_MB(clickCount);
				} else {
					clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
					MyApplication.setAdClickCountBD_ZXR(clickCount);
				}
				if (clickCount > CommonUtils.getMaxClickAdNum()) {
					try {
						final AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage(context.getString(R.string.ad_click_count_toast));
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					AdReportApi.reportAdClick("video_complete", "bd_sdk", adData.getChannel(), adData.getAppId(),
							adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
							adData.getAdType() + "", "百度", "SDK", adData.getImageUrl(), "");
					adData.handleClick(v);
				}
			}
		});
	}

	// 广点通模板广告渲染显示
	private void loadGDTSDKExpressInfo(GdtExpressAd expressAd) {
		// Returns early when this express view is already the first child, so a repeated call
		// neither re-adds nor re-renders it. Otherwise the container is cleared, the view is
		// detached from any old parent and added, and render() runs once the view is in place.
		NativeExpressADView mView = expressAd.getExpressView();
		if (mAdContent.getChildCount() > 0 && mAdContent.getChildAt(0) == mView) {
			return;
		}
		if (mAdContent.getChildCount() > 0) {
			mAdContent.removeAllViews();
		}
		if (mView.getParent() != null) {
			ViewGroup viewGroup = (ViewGroup) mView.getParent();
			viewGroup.removeView(mView);
		}
		mAdContent.addView(mView);
		mView.render();
	}

	// 快手模板广告渲染显示
	private void loadKSSDKExpressInfo(KsFeedAdHolder ksAd) {
		// Uses the same placement steps as loadGDTSDKExpressInfo() for a feed ad view, without a
		// render call.
		KsFeedAd ksFeedAd = ksAd.getFeedAd();
		if (mAdContent.getChildCount() > 0 && mAdContent.getChildAt(0) == ksFeedAd) {
			return;
		}
		if (mAdContent.getChildCount() > 0) {
			mAdContent.removeAllViews();
		}
		if (ksFeedAd.getFeedView(context).getParent() != null) {
			ViewGroup viewGroup = (ViewGroup) ksFeedAd.getFeedView(context).getParent();
			viewGroup.removeView(ksFeedAd.getFeedView(context));
		}
		mAdContent.addView(ksFeedAd.getFeedView(context));
	}

	/**
	 * Requests one gdt API ad, with the app and position ids passed as text. Success attaches the
	 * app id and draws the ad through loadGDTApiInfo(). A failure falls back to reAdvert or the
	 * share panel.
	 */
	private void onStartRequstGDTApiAdData(AdvertEntity mAdBean) {
		final String appid = "" + mAdBean.getAd_appid();
		final String posid = "" + mAdBean.getAd_posid();
		AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, "com.budejie.www", appid, posid,
		new AdCallbacks.ApiAdCallback<NativeAdItem>() {
			@Override
			public void onADReqSuccess(NativeAdItem adData) {
				adData.setAppId(appid);
				loadGDTApiInfo(adData);
			}
			@Override
			public void onADReqFailed(String errMsg) {
				if (reAdvert != null) {
					requestRenderAdvert(reAdvert); // 渲染广告
				} else {
					mAdLayout.setVisibility(GONE);
					mShareLayout.setVisibility(VISIBLE);
				}
			}
		});
	}

	private void loadGDTApiInfo(final NativeAdItem adData) {
		String title = "" + adData.getTitle();
		String source = "" + adData.getSource();
		String image = "" + adData.getImageUrl();
		// 设置顶部
		titleTextView.setVisibility(View.GONE);
		// 设置底部
		mAdBottomTitleView.setText(title);
		mAdSource.setText(source);

		mAdGdtLogo.setVisibility(View.VISIBLE);
		mAdOtherLogo.setVisibility(View.GONE);

		if (mAdImage != null) {
			try {
				Glide.with(MyApplication.getAppContext())
						.load(image)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(mAdImage);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// The ad object is handed to its own reportShow() before exposure is reported. Taps go through reportClick()
		// together with mAdDetail.
		adData.reportShow(adData);

		AdReportApi.reportAdExposure("video_complete", "gdt_api", adData.getChannel(), adData.getAppId(),
				adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
				adData.getAdType() + "", "广点通", "API", adData.getImageUrl(), "");
		// The click is reported first and then handed to reportClick() with mAdDetail. This
		// listener replaces any earlier one on mAdLayout.
		mAdLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AdReportApi.reportAdClick("video_complete", "gdt_api", adData.getChannel(), adData.getAppId(),
						adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
						adData.getAdType() + "", "广点通", "API", adData.getImageUrl(), "");
				adData.reportClick(adData, mAdDetail);
			}
		});
	}

	/**
	 * Loads one toutiao API image ad, passing the fixed sizes 690 and 388 as given. A null result
	 * is skipped. A failure falls back to reAdvert or the share panel.
	 */
	private void onStartRequstTTApiAdData(AdvertEntity mAdBean) {
		final String appid = "" + mAdBean.getAd_appid();
		String posid = "" + mAdBean.getAd_posid();
		AdLibRegistry.getFeedApi().loadAd(context, appid, posid, 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
			@Override
			public void onADReqSuccess(ImageAd adData) {
				if (adData != null) {
					adData.setAppId(appid);
					loadTTApiInfo(adData);
				}
			}
			@Override
			public void onADReqFailed(String errMsg) {
				if (reAdvert != null) {
					requestRenderAdvert(reAdvert); // 渲染广告
				} else {
					mAdLayout.setVisibility(GONE);
					mShareLayout.setVisibility(VISIBLE);
				}
			}
		});
	}

	private void loadTTApiInfo(ImageAd adData) {
		String title = "" + adData.getTitle();
		String source = "" + adData.getSource();
		String image = "" + adData.getImageUrl();
		// 设置顶部
		mAdGdtLogo.setVisibility(View.GONE);

		// 设置底部
		titleTextView.setVisibility(View.GONE);
		mAdCreateImage.setVisibility(View.GONE);
		mAdBottomTitleView.setText(title);
		mAdSource.setText(source);
		// The button gets a fixed label, and the other-provider logo takes the place of mAdGdtLogo
		// on this path.
		mAdCreateBtn.setText("浏览");

		mAdGdtLogo.setVisibility(View.GONE);
		mAdOtherLogo.setVisibility(View.VISIBLE);

		if (mAdImage != null) {
			try {
				Glide.with(MyApplication.getAppContext())
						.load(image)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(mAdImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// onAdShow() is called before the exposure report. The click report is sent from the
		// callback passed to registerInteraction(), not directly from the tap.
		adData.onAdShow();
		AdReportApi.reportAdExposure("video_complete", "tt_api", adData.getChannel(), adData.getAppId(),
				adData.getAdId(), adData.getTitle(), adData.getDescription(), adData.getSource(),
				adData.getAdType() + "", "头条", "API", adData.getImageUrl(), "");
		mAdLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// registerInteraction() runs again on every tap of mAdLayout with a new listener.
				// Its onAdClick reports the click using the ad that is passed back.
				adData.registerInteraction(adData, mAdDetail, new ImageAd.ClickListener() {
					@Override
					public void onAdClick(ImageAd ttApiAd) {
						AdReportApi.reportAdClick("video_complete", "tt_api", ttApiAd.getChannel(), ttApiAd.getAppId(),
								ttApiAd.getAdId(), ttApiAd.getTitle(), ttApiAd.getDescription(), ttApiAd.getSource(),
								ttApiAd.getAdType() + "", "头条", "API", ttApiAd.getImageUrl(), "");
						Logger.infoWithTag(TAG, "onAdClick: 点击了头条api广告");
					}
				});
			}
		});
	}

	/**** 渲染广告加载方式 ****/
	public void requestRenderAdvert(AdvertEntity advertEntity) {
		// Fallback path, used when the primary provider request fails or returns nothing. Its
		// failure callbacks either show the share panel or do nothing, and none of them calls
		// requestRenderAdvert again, so a failing fallback cannot loop. Ad type "sdk" is tested
		// first for its other providers. Provider codes "kuaishou" and "tt_express" are matched for
		// any ad type, before ad type "api".
		if (advertEntity.getAd_type().equals("sdk") && !"kuaishou".equals(advertEntity.getProvider_code())
				&& !"tt_express".equals(advertEntity.getProvider_code())) {
			// The gdt, toutiao and baidu fallbacks draw through the same loadXxxInfo methods as
			// the primary paths, but they send no result reports. On failure they go straight to
			// the share panel.
			if (advertEntity.getProvider_code().equals("gdt")) {
				// sdk 广点通
				AdLibRegistry.getGuangdianApi().loadNativeAd(context, advertEntity.getAd_appid(), advertEntity.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
					@Override
					public void onADStatusChanged(GdtVideoAd gdtAd) {
						Logger.infoWithTag(TAG, "onADStatusChanged: ");
						if (gdtAd != null) {
							int statusCode = gdtAd.getAppStatus();
							if (statusCode == 4) {
								String message = "正在下载..." + gdtAd.getProgress() + "%";
							}
						}
					}
					@Override
					public void onADError(GdtVideoAd gdtAd, String adError) {
						Logger.infoWithTag(TAG, "onADError: adError = " + adError);
					}
					@Override
					public void onADVideoLoaded(GdtVideoAd gdtAd) {
						Logger.infoWithTag(TAG, "onADVideoLoaded: ");
					}
					@Override
					public void onADExposure(GdtVideoAd gdtAd) {
						Logger.infoWithTag(TAG, "onADExposure: ");
					}
					@Override
					public void onADClicked(GdtVideoAd gdtAd) {
						Logger.infoWithTag(TAG, "onADClicked: ");
					}

					@Override
					public void onADReqSuccess(GdtVideoAd gdtAd) {
						if (gdtAd != null) {
							Logger.infoWithTag(TAG, "onADReqSuccess: title = " + gdtAd.getTitle());
							gdtAd.setAppId(advertEntity.getAd_appid());
							loadGDTSDKInfo(gdtAd);
						}
					}
					@Override
					public void onADReqFailed(String errMsg) {
						Logger.infoWithTag(TAG, "onADReqFailed: errMsg = " + errMsg);
						// 广点通广告加载失败
						mAdLayout.setVisibility(GONE);
						mShareLayout.setVisibility(VISIBLE);
					}
				});
			} else if (advertEntity.getProvider_code().equals("toutiao")) {
				// sdk 头条
				AdLibRegistry.getToutiaoApi().loadFeedAd(context, advertEntity.getAd_posid(), 1,
						new AdCallbacks.FeedCallback<TtNativeAd>() {
					@Override
					public void onADReqSuccess(TtNativeAd adData) {
						if (adData != null) {
							adData.setAppId(advertEntity.getAd_appid());
							loadTTSDKInfo(adData);
						}
					}
					@Override
					public void onADReqFailed(String errMsg) {
						// 头条广告加载失败
						mAdLayout.setVisibility(GONE);
						mShareLayout.setVisibility(VISIBLE);
					}
				});
			} else if (advertEntity.getProvider_code().equals("baidu")) {
				// sdk 百度
				AdvPullReport req = new AdvPullReport();
				req.setPullNum(1);
				req.setAdvpositionid(advertEntity.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("bd_sdk");
				req.setAdname("百度sdk");
				req.setAds_name("百度");
				req.setScene("");
				req.setClickcount(MyApplication.getAdClickCountBD_ZXR());
				AdReportApi.uploadAdvPullReport(req);

				AdLibRegistry.getBaiduSdk().loadFeedAd(context, advertEntity.getAd_appid(), advertEntity.getAd_posid(),
						MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
						MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
							@Override
							public void onADReqSuccess(BrandAdItem bdAd) {
								if (bdAd != null) {
									bdAd.setAppId(advertEntity.getAd_appid());
									loadBDSDKInfo(bdAd);
								}
							}
							@Override
							public void onADReqFailed(String errMsg) {
								Logger.infoWithTag(TAG, "onADReqFailed: 请求百度sdk广告失败 : " + errMsg);
								// 百度广告加载失败
								mAdLayout.setVisibility(GONE);
								mShareLayout.setVisibility(VISIBLE);
							}
				});
			} else if (advertEntity.getProvider_code().equals("gdt_express")) {
				// 请求广点通模板广告
				AdvPullReport req = new AdvPullReport();
				req.setPullNum(1);
				req.setAdvpositionid(advertEntity.getAd_posid());
				req.setImporttype("video_play_complete");
				req.setAd_type_name("gdt_express");
				req.setAdname("广点通模板");
				req.setAds_name("广点通");
				req.setScene("");
				req.setClickcount(MyApplication.getAdClickCountGDT_MB());
				AdReportApi.uploadAdvPullReport(req);

				final String appId = advertEntity.getAd_appid() + "";
				String posId = advertEntity.getAd_posid() + "";
				ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

				AdLibRegistry.getGuangdianApi().loadExpressAdList(context, size, appId, posId, 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
					@Override
					public void onADStatusChanged(List<GdtExpressAd> arrayList) {

					}

					@Override
					public void onADError(List<GdtExpressAd> arrayList, String errMsg) {
					}

					@Override
					public void onADReqSuccess(List<GdtExpressAd> arrayList) {
						// Each ad in the list goes through loadGDTSDKExpressInfo(), which clears
						// mAdContent first, so only the last one stays: with two ads, the second
						// is shown. An empty list, an error or a failure changes nothing, and
						// clicks here update neither a counter nor the mask.
						if (arrayList.size() > 0) {
							for (int i = 0; i < arrayList.size(); i++) {
								final GdtExpressAd expressAd = arrayList.get(i);
								loadGDTSDKExpressInfo(expressAd);
							}
						}
					}

					@Override
					public void onADReqFailed(String errMsg) {

					}

					@Override
					public void onADClick(List<GdtExpressAd> arrayList) {
					}

					@Override
					public void onADShow(List<GdtExpressAd> arrayList) {

					}
				});
			}
		} else if (advertEntity.getProvider_code().equals("kuaishou")) {
			// 请求快手模板广告
			AdvPullReport req = new AdvPullReport();
			req.setPullNum(1);
			req.setAdvpositionid(advertEntity.getAd_posid());
			req.setImporttype("video_play_complete");
			req.setAd_type_name("kuaishou");
			req.setAdname("快手信息流");
			req.setAds_name("快手");
			req.setScene("");
			req.setClickcount(MyApplication.getAdClickCountGDT_MB());
			AdReportApi.uploadAdvPullReport(req);

			final String appId = advertEntity.getAd_appid() + "";
			String posId = advertEntity.getAd_posid() + "";
			ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

			AdLibRegistry.getAdSdkApi().loadFeedAdList(context, size, appId, posId, 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
				@Override
				public void onADReqSuccess(List<KsFeedAdHolder> ksList) {
					// As in the gdt_express fallback, each ad replaces the previous one in
					// mAdContent and the last one stays. A failure does nothing.
					if (ksList.size() > 0) {
						for (int i = 0; i < ksList.size(); i++) {
							final KsFeedAdHolder ksAd = ksList.get(i);
							loadKSSDKExpressInfo(ksAd);
						}
					}
				}

				@Override
				public void onADReqFailed(String errMsg) {

				}
			});
		} else if (advertEntity.getProvider_code().equals("tt_express")) {
			// 请求头条模板广告
			AdvPullReport req = new AdvPullReport();
			req.setPullNum(1);
			req.setAdvpositionid(advertEntity.getAd_posid());
			req.setImporttype("video_play_complete");
			req.setAd_type_name("tt_express");
			req.setAdname("头条模板");
			req.setAds_name("头条");
			req.setScene("");
			req.setClickcount(MyApplication.getAdClickCountTT_MB());
			AdReportApi.uploadAdvPullReport(req);

			// Uses the same width rule as requestTTSDKExpressData(), but sets no interaction
			// listener, so clicks here change neither a counter nor the mask. Every failure
			// callback is empty.
			AdLibRegistry.getToutiaoApi().loadFeedAdList(context, com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth()), 0, 1, advertEntity.getAd_posid(),
					new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
						@Override
						public void onADReqSuccess(List<ExpressAdWrapper> ttList) {
							if (ttList != null && ttList.size() > 0) {
								mAdContent.removeAllViews();
								com.bytedance.sdk.openadsdk.TTNativeExpressAd ttNativeExpressAd = ttList.get(0).getExpressAd();
								View expressAdView = ttNativeExpressAd.getExpressAdView();
								mAdContent.addView(expressAdView);
								ttNativeExpressAd.render();
							}
						}
						@Override
						public void onADReqFailed(String errMsg) {
						}

						@Override
						public void onADStatusChanged(List<ExpressAdWrapper> ttList) {
						}

						@Override
						public void onADError(List<ExpressAdWrapper> ttList, String errMsg) {
						}
					});
		} else if (advertEntity.getAd_type().equals("api")) {
			// For the API fallbacks, a gdt failure does nothing, while a toutiao failure shows the
			// share panel.
			if (advertEntity.getProvider_code().equals("gdt")) {
				// api 广点通
				AdLibRegistry.getGuangdianApiImpl().requestClickAd(context, "com.budejie.www", advertEntity.getAd_appid(), advertEntity.getAd_posid(),
						new AdCallbacks.ApiAdCallback<NativeAdItem>() {
					@Override
					public void onADReqSuccess(NativeAdItem adData) {
						adData.setAppId(advertEntity.getAd_appid());
						loadGDTApiInfo(adData);
					}
					@Override
					public void onADReqFailed(String errMsg) {
					}
				});
			} else if (advertEntity.getProvider_code().equals("toutiao")) {
				// api 头条
				AdLibRegistry.getFeedApi().loadAd(context, advertEntity.getAd_appid(), advertEntity.getAd_posid(), 690, 388,
						new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
					@Override
					public void onADReqSuccess(ImageAd adData) {
						if (adData != null) {
							adData.setAppId(advertEntity.getAd_appid());
							loadTTApiInfo(adData);
						}
					}
					@Override
					public void onADReqFailed(String errMsg) {
						mAdLayout.setVisibility(GONE);
						mShareLayout.setVisibility(VISIBLE);
					}
				});
			}
		}
	}
}
