package com.dorrilor.zgtt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReporter;
import com.dorrilor.zgtt.utils.LogUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;

public class H2NativeVideoActivity extends BaseActivity implements
		ame, IJkdCustomMediaController,
		SpringView.b {

	CancleTipShareDialog cancelTipDialog;
	JifeiShareDialog jifeiShareDialog;
	private Handler mHandler;


	/**
	 * 计时器 单独用
	 */
	private Runnable progressRunnable;
	private Runnable coinTipRunnable;

	@Override
	public boolean isRegEventBus() {
		return true;
	}


	@Override
	public void onRefresh() {


	}

	@Override
	public void onCustomVideoADCreateBtnClick() {

	}

	@Override
	public void onCustomVideoADClick() {

	}

	public void showCancelTipDialog() {
		// Each call builds a new dialog and replaces the stored reference.
		cancelTipDialog = new CancleTipShareDialog(H2NativeVideoActivity.this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.cancle_but:
						// The fields can still be null here, so each dismiss is guarded.
						if (cancelTipDialog != null) {
							cancelTipDialog.dismiss();
						}
						break;
					case R.id.sure_but:
						if (cancelTipDialog != null) {
							cancelTipDialog.dismiss();
						}
						// Only the confirm button saves this flag and also closes the share dialog
						// behind the tip; the cancel button just closes the tip and leaves both
						// untouched.
						SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
						if (jifeiShareDialog != null) {
							jifeiShareDialog.dismiss();
						}
						break;

				}
			}
		});
		cancelTipDialog.show();
	}

	public void showBindPhoneDialog(String msg) {
		// Nothing is shown when no context is available.
		if (null != mContext) {
			final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.dialog_to_bindphone_layout, null);
			TextView titleTv = (TextView) view.findViewById(R.id.dialog_login_content);
			TextView cancelTv = (TextView) view
					.findViewById(R.id.dialog_login_cancle);
			TextView goTv = (TextView) view.findViewById(R.id.dialog_login_go);
			// A null or empty message keeps the layout's default text.
			if (null != msg && !"".equals(msg)) {
				titleTv.setText(msg);
			}
			dialog.setContentView(view);
			cancelTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			goTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is closed before the bind-phone page starts, so it is not left
					// open behind it.
					dialog.dismiss();
                 // 跳到绑定手机页面
					Intent i = new Intent(H2NativeVideoActivity.this.mContext, BindPhoneActivity.class);
					i.putExtra("flag", 0);
					i.putExtra("update", 1);
					i.putExtra("isshow", false);
					startActivity(i);
				}
			});
			// The dialog can be closed with the back key or by a touch outside it, the same as the
			// cancel button.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}


	/**
	 * 视频开始播放后 1 秒重新启动计时
	 */
	public void startVideo() {
		mHandler.removeCallbacks(coinTipRunnable);
		mHandler.removeCallbacks(progressRunnable);
		// Both runnables are removed before posting, so a repeated call restarts the one-second
		// delay instead of queuing a second progress tick, and any pending coin tip is dropped.
		mHandler.postDelayed(progressRunnable, 1000);
	}

	/**
	 * 加载 插播广告
	 */
	private void loadInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv adv) {
		LogUtils.i("TAG", "加载 插屏广告////:" + adv.getAd_type());
		// Ad types match exactly and case-sensitively; any other value, including null, loads
		// nothing. The adv itself must not be null, since the log above already reads it.
		if ("zhongguan".equals(adv.getAd_type())) {
			loadZhongguanInterstitial(adv.getAd_posid());
		}else if ("gdt".equals(adv.getAd_type())) {
			loadGdtInterstitial(adv.getAd_appid(), adv.getAd_posid());
		} else if ("toutiao".equals(adv.getAd_type())) {
			loadToutiaoInterstitial(adv.getAd_appid(), adv.getAd_posid());
		} else if ("baidu".equals(adv.getAd_type())) {
			loadBaiduInterstitial(adv.getAd_appid(), adv.getAd_posid());
		}
	}
    /**
     * 广点通 插屏 SDK
     */
	private void loadGdtInterstitial(String appid, String posid) {

		//广点通
		ats.EB().a(this, appid, posid, new asz.e() {
			@Override
			public void onADReceive() {
				LogUtils.i("TAG", "插屏广告 广点通 onADReceive");
			}

			@Override
			public void onVideoCached() {

			}

			@Override
			public void cc(String s) {
				LogUtils.i("TAG", "插屏广告 广点通 onNoAD ： " + s);
			}


			@Override
			public void onADExposure() {
				// The gdt source counts exposure on its own exposure callback. The other sources
				// count it on their show or present callback instead.
				AdReporter.reportExposure("h2_video_detail", "gdt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "广点通", "SDK", "", "");
			}

			@Override
			public void onADClicked() {
				AdReporter.reportClick("h2_video_detail", "gdt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "广点通", "SDK", "", "");
			}

			@Override
			public void onADLeftApplication() {

			}

			@Override
			public void onADOpened() {

			}
			@Override
			public void onADClosed() {
			}
		});
	}

    /**
     * 头条 插屏 SDK
     */

	private void loadToutiaoInterstitial(String appid, String posid) {
		ats.EA().a(this, appid, posid, new asz.i() {
			@Override
			public void onAdShow(View view, int type) {
				LogUtils.i("TAG", "插屏广告 头条 onAdShow");
				// "" + appid turns a null app id into the text "null" in the report, not an empty
				// field.
				AdReporter.reportExposure("h2_video_detail", "tt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "头条", "SDK", "", "");
			}

			@Override
			public void onAdClicked(View view, int type) {
				LogUtils.i("TAG", "插屏广告 头条 onAdClicked");
				AdReporter.reportClick("h2_video_detail", "tt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "头条", "SDK", "", "");
			}

			@Override
			public void onAdDismiss() {
				LogUtils.i("TAG", "插屏广告 头条 onAdDismiss");
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				LogUtils.i("TAG", "插屏广告 头条 onRenderSuccess");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				LogUtils.i("TAG", "插屏广告 头条 onRenderFail");
			}

		});
	}

    /**
     * 百度 插屏 SDK
     */
	private void loadBaiduInterstitial(String appid, String posid) {

		ats.EG().a(this, appid, posid, new asz.a() {
			@Override
			public void onAdReady() {
				LogUtils.i("TAG", "插屏广告 百度 onAdReady");
			}

			@Override
			public void onAdPresent() {
				LogUtils.i("TAG", "插屏广告 百度 onAdPresent");
				AdReporter.reportExposure("h2_video_detail", "bd_InterstitialAd", posid, "" + appid, "", "", "", "", "", "百度", "SDK", "", "");
			}

			@Override
			public void onAdFailed(String s) {
				LogUtils.i("TAG", "插屏广告 百度 onAdFailed s = " + s);
			}

			@Override
			public void onAdClick() {
				LogUtils.i("TAG", "插屏广告 百度 onAdClick");
				AdReporter.reportClick("h2_video_detail", "bd_InterstitialAd", posid, "" + appid, "", "", "", "", "", "百度", "SDK", "", "");
			}

			@Override
			public void onAdDismissed() {
				LogUtils.i("TAG", "插屏广告 百度 onAdDismissed");
			}

		});
	}



	/**
	 * 中关
	 */
	private void loadZhongguanInterstitial(String posid) {
		// This source takes only a position id, so the app id is passed and reported as an empty
		// string.
		ats.ED().a(this, "", posid, new asz.l() {
			@Override
			public void onAdShow() {
				LogUtils.i("TAG", "插屏广告 中关 onAdShow");
				// This source counts exposure here on show. The separate onAdExposure callback
				// below only logs.
				AdReporter.reportExposure("h2_video_detail", "zhongguan_InterstitialAd", posid, "", "", "", "", "", "", "中关", "SDK", "", "");
			}

			@Override
			public void onAdClicked() {
				LogUtils.i("TAG", "插屏广告 中关 onAdClicked");
				AdReporter.reportClick("h2_video_detail", "zhongguan_InterstitialAd", posid, "", "", "", "", "", "", "中关", "SDK", "", "");
			}

			@Override
			public void onAdDismissed() {
				LogUtils.i("TAG", "插屏广告 中关 onAdDismissed");
			}

			//  广告曝光
			@Override
			public void onAdExposure() {
				LogUtils.i("TAG", "插屏广告 中关 onAdExposure");
			}


			@Override
			public void ce(String msg) {
				LogUtils.i("TAG", "插屏广告 中关 onAdError :: " + msg);

			}
		});
	}


    @Override
    public void onCustomVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onCustonVideoStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCustonVideoStopTrackingTouch(SeekBar seekBar) {

    }
}
