/*
 * Shows a swipeable set of share posters built from server config, picks the variant (income,
 * withdrawal or QR code) from the "type" intent extra, and shares the poster currently on screen
 * as an image. initView sets the title and reward text and starts requestShareInfo and
 * requestAdvert; the config response feeds populateTabs (thumbnail tabs plus
 * ShareImagePagerAdapter pages) and sets shareWay. Tapping the share card opens showSharePopup,
 * whose buttons call shareImage; that method renders the current page to a bitmap and either
 * shares at once through shareBitmap or asks the server for a reward through shareWithReward. The
 * reward result is kept in fields (profit, mAdvert, rewardPending) across the trip to the other
 * app, and onResume uses them to show the reward once.
 */
package com.dorrilor.zgtt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.SlideBackSwitch;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.basev2.V2BaseActivity;
import com.dorrilor.zgtt.entity.InIcomeInfoNew;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.CashShareAdvertResponse;
import com.dorrilor.zgtt.net.response.IncomeShareAdvertResponse;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.ShareConfigRequester;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SHARE_MEDIA;
import com.dorrilor.zgtt.utils.ShareHelper3;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.ToastUtils;
import com.dorrilor.zgtt.widget.BaskInIncomeImageNewView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InIcomeNewActivity extends V2BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Entries built by populateTabs, one per poster that parsed without error. The same list
     * object is handed to the pager adapter, and onClick uses its size as the upper bound for the
     * right arrow.
     */
    private List<InIcomeInfoNew> list;
    private LinearLayout toolBarMenuLayout;
    /**
     * Value of the "type" extra, compared against "income", "tixian" and "erweima". It chooses the
     * title, reward text, config channel, advert position and which reward request shareWithReward
     * makes. It stays null when no extra is passed.
     */
    private String type;
    private TextView title;
    private TextView bottomMsg;
    private CardView shareCard;
    /**
     * Last successful share config. shareImage, shareBitmap, the reward paths and
     * showNoErweimaPopup read it. Until requestShareInfo succeeds it is null, and shareImage then
     * only recycles the captured bitmap.
     */
    private ShareInfoResponse shareInfo;
    private ShareImagePagerAdapter pagerAdapter;
    private ImageView leftArrow;
    private ImageView rightArrow;
    /**
     * Reward amount as text, set by shareWithReward only when the server reports a non-zero
     * profit. onResume shows a reward only when this is non-empty.
     */
    private String profit;
    /**
     * This field and the next two are copied from the reward response's advert popup and forwarded
     * unchanged in the bundle for NoButtonRewardActivity.
     */
    private int position;
    private String buttonText;
    private int stimulateAdvShow;
    /**
     * Advert from the reward response. When it is non-null, onResume opens NoButtonRewardActivity;
     * otherwise it shows DialogReadReward.
     */
    private AdvertEntity mAdvert;
    /**
     * Set to 2 when the config's shareway is 2 and to 1 for any other value. Its initial 0 is
     * treated like 1: both route the file to the filtered system chooser, while 2 uses the
     * ShareHelper3 methods.
     */
    private int shareWay;
    /**
     * Set before the user leaves for the share target when a reward is expected. onResume clears
     * it as soon as it acts on it, so each reward is shown at most once.
     */
    private boolean rewardPending;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                type = bundle.getString("type");
            }
        }
        list = new ArrayList<>();
        title = (TextView) findViewById(R.id.tv_tool_bar_title);
        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        toolBarMenuLayout.setVisibility(View.VISIBLE);

        tabLayout = (TabLayout) findViewById(R.id.inicome_tab);
        shareCard = (CardView) findViewById(R.id.income_share);

        viewPager = (ViewPager) findViewById(R.id.inicome_vp);
        bottomMsg = (TextView) findViewById(R.id.bottom_msg);
        leftArrow = (ImageView) findViewById(R.id.inicome_left);
        rightArrow = (ImageView) findViewById(R.id.inicome_right);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        // Reward count cached in SharedPreferences. With no stored value the default is an empty
        // string, so the text then shows only the units name.
        String count = SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_showincome", "");
        // Default text used when type is empty or matches no branch. It is the same text as the
        // income branch.
        String msgTitle = "<font color='#666666'>晒收入奖励:每日首次分享奖励</font><font color='#cc310d'>"
                + count + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name) +
                "</font><font color='#666666'>，被朋友们看到后\n可拿到奖励，实时到账！</font>";
        // Each known type sets its title, builds the text from its own preference key and requests
        // the config for its channel. A non-empty unknown type keeps the default text and requests
        // no config, so no pages exist and shareImage returns early.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("income")) {//收入
                title.setText(R.string.share_income);
                msgTitle = "<font color='#666666'>晒收入奖励:每日首次分享奖励</font><font color='#cc310d'>"
                        + count +
                        MyApplication.getAppContext().getResources().getString(R.string.reward_units_name) +
                        "</font><font color='#666666'>，被朋友们看到后\n可拿到奖励，实时到账！</font>";
                requestShareInfo("share_income");
            } else if (type.equals("tixian")) {//提现
                title.setText(R.string.share_tixian);
                msgTitle = "<font color='#666666'>晒提现奖励:每日首次分享奖励</font><font color='#cc310d'>"
                        + SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_showtx", "") +
                        MyApplication.getAppContext().getResources().getString(R.string.reward_units_name) +
                        "</font><font color='#666666'>，被朋友们看到后\n可拿到奖励，实时到账！</font>";
                requestShareInfo("share_cash");
            } else if (type.equals("erweima")) {//二维码
                title.setText(R.string.share_erweima);
                msgTitle = "<font color='#666666'>二维码邀请奖励：分享到微信、朋友圈被朋友看到后\n即有机会获得</font><font color='#cc310d'>"
                        + SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_qrcode", "") +
                        "元现金奖励</font><font color='#666666'>。</font>";
                requestShareInfo("share_qrcode");
            }
        } else {
            // With no type, only a log line is written; the default text is still shown and no
            // config is requested.
            Logger.error("没传参数");
        }
        // Html.fromHtml applies the font tags so that the reward amount is coloured differently
        // from the surrounding text.
        bottomMsg.setText(Html.fromHtml(msgTitle));

        toolBarMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InIcomeNewActivity.this.finish();
            }
        });
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePopup(shareCard);

            }
        });
        // The advert request is sent for every type, including an empty one.
        requestAdvert();
    }

    /**
     * Fetches the share config for the given channel. On success it stores the response first,
     * because showNoErweimaPopup reads the message from shareInfo. It then may show the blocking
     * popup, fills the tabs and sets shareWay. Failures only show the message in a toast.
     */
    private void requestShareInfo(String channel) {
        ShareConfigRequester.shareArticle("", "", "receive", channel, "", new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    shareInfo = response;
                    // The popup appears when there are no pictures, or when there are pictures and
                    // msg is anything other than the empty string (a null msg also counts). In the
                    // null case the popup keeps its layout text.
                    if (response.getShareItem().getBackdropPicShareDate().getPics().size() == 0) {
                        showNoErweimaPopup();
                    } else {
                        if (!("").equals(response.getShareItem().getBackdropPicShareDate().getMsg())) {
                            showNoErweimaPopup();
                        }
                    }
                    // Tabs are built even when the popup was shown. With an empty pics list this
                    // still creates an empty adapter.
                    populateTabs(response);

                    // Only a shareway of exactly 2 selects the direct-to-app path; every other
                    // value falls back to 1.
                    if (response.getShareItem().getShareway() == 2) {
                        shareWay = 2;
                    } else {
                        shareWay = 1;
                    }
                } else {
                    ToastUtils.show("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Shares the page the pager currently treats as primary. It returns silently while there is no
     * adapter or no primary page yet. The page is captured with DeviceUtils.getViewBitmap, and the
     * is_send flag plus type choose the path. For example, income with is_send 0 sets
     * rewardPending and requests a reward, erweima with is_send 0 shares with no reward, and any
     * non-zero is_send shares directly.
     */
    private void shareImage(SHARE_MEDIA shareMedia) {
        if (pagerAdapter == null || pagerAdapter.getCurrentView() == null || !(pagerAdapter.getCurrentView() instanceof BaskInIncomeImageNewView)) {
            return;
        }
        Bitmap bitmap = DeviceUtils.getViewBitmap(((BaskInIncomeImageNewView) pagerAdapter.getCurrentView()));
        if (shareInfo != null) {
            if (shareInfo.getShareItem().getBackdropPicShareDate().getIs_send() == 0) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("erweima")) {
                        rewardPending = false;
                        shareBitmap(shareMedia, bitmap);
                    } else {
                        // The flag is set before the request; shareWithReward clears it again if
                        // the server returns zero profit. A null bitmap skips the reward request
                        // but leaves the flag set.
                        rewardPending = true;
                        if (bitmap != null) {
                            shareWithReward(bitmap, shareMedia);
                        }
                    }
                } else {
                    Logger.errorWithTag(TAG, "prepareImg: ==========type is empty");
                }
            } else {
                shareBitmap(shareMedia, bitmap);
            }
        } else {
            // Without config nothing is shared, and the captured bitmap is recycled.
            Logger.error("mBean == null");
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }


    /**
     * 分享到qq好友
     */
    private void shareToQQ(File file) {

        // Points the share at the local file path. MyApplication.mTencent.shareToQQ reports back
        // only through the listener, which just shows a toast for complete, error or cancel.
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", file.getAbsolutePath() + "");
        params.putString("appName", mContext.getString(R.string.app_name));
        params.putInt("req_type", 5);
        params.putInt("cflag", 1);

        MyApplication.mTencent.shareToQQ(InIcomeNewActivity.this, params, new IUiListener() {

            @Override
            public void onComplete(Object o) {
                ToastUtils.show("分享到QQ成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.show("分享到QQ失败...ex = " + uiError.errorCode);
            }

            @Override
            public void onCancel() {
                ToastUtils.show("分享到QQ取消");
            }
        });
    }

    /**
     * 分享图片到所选平台
     */
    private void shareBitmap(SHARE_MEDIA shareMedia, Bitmap bitmap) {
        // QZONE is handled entirely by shareQzoneIfNeeded, which returns true and ends this method
        // before rewardPending is touched.
        if (shareQzoneIfNeeded(shareMedia, bitmap)) return;
        // A plain share earns nothing, so the flag is cleared to stop onResume from showing a
        // reward.
        rewardPending = false;
        if (bitmap != null) {
            try {
                Logger.error("bg----null? no");
                // For WEIXIN_CIRCLE with userOperation 1, the picture is saved through
                // savePicToGallery instead of launching a share.
                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE && shareInfo.getShareItem().getUserOperation() == 1) {
                    ShareHelper3.getInstance().savePicToGallery(mContext, bitmap, shareInfo);
                } else {
                    // Otherwise the bitmap is written to a file. A shareWay of 1 or 0 goes to the
                    // filtered chooser; any other value goes straight to ShareHelper3, with 1 for
                    // WEIXIN_CIRCLE and 0 for WEIXIN. No other media value reaches an action here.
                    File file = FileUtils.saveBitmap(this, bitmap);
                    if (shareWay == 1 || shareWay == 0) {
                        shareFileToApps(InIcomeNewActivity.this, file.getPath(), shareMedia);
                    } else {
                        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 1);
                        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                            ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 0);
                        } else if (shareMedia == SHARE_MEDIA.QQ) {
                            ShareHelper3.getInstance().shareImageToQQ(mContext, file.getPath());
                        }
                    }
                }

            } catch (Exception e) {
                // 分享异常时提示用户
                e.printStackTrace();
                // Any exception from saving or launching ends in a single generic toast.
                ToastUtils.show("分享失败");
            }
        }
    }

    /**
     * For QZONE only, writes the bitmap as a JPEG at quality 20 into a "jkd" folder under the
     * app's external Pictures directory, then passes it to shareToQQ and returns true. Every other
     * media value returns false without side effects. Both shareBitmap and the reward paths call
     * it first, so QZONE always takes this route.
     */
    private boolean shareQzoneIfNeeded(SHARE_MEDIA shareMedia, Bitmap bitmap) {
        if (shareMedia.equals(SHARE_MEDIA.QZONE)) {
            String sdCardPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/jkd/";
            File dirs = new File(sdCardPath);
            if (!dirs.exists()) {
                // mkdir creates only the last folder level, relying on getExternalFilesDir having
                // created its own directory.
                dirs.mkdir();
            }
            // The file is named from the current millisecond count, so repeated shares write
            // separate files.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(dirs, fileName);

            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            shareToQQ(file);
            return true;
        }
        return false;

    }

    /**
     * Share-target popup. A new one is created on each showSharePopup call, and the button
     * handlers dismiss it after starting a share.
     */
    PopupWindow sharePopup;

    /**
     * 显示popupwindow (选择分享平台)
     *
     * @param anchor
     */
    private void showSharePopup(View anchor) {
        // 一个自定义的布局，作为显示的内容
        View inflate = LayoutInflater.from(InIcomeNewActivity.this).inflate(R.layout.pop_choose_share, null);
        // The four targets map to WEIXIN, QQ, WEIXIN_CIRCLE and QZONE; cancel only dismisses.
        TextView weixin, qq, circle, qzone, cancel;
        weixin = (TextView) inflate.findViewById(R.id.id_weixin);
        qq = (TextView) inflate.findViewById(R.id.id_qq);
        circle = (TextView) inflate.findViewById(R.id.id_circle);
        qzone = (TextView) inflate.findViewById(R.id.id_qzone);
        cancel = (TextView) inflate.findViewById(R.id.cancel);


        // The share starts before the popup is dismissed. Dismissing fires the dismiss listener,
        // which restores the window alpha.
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(SHARE_MEDIA.WEIXIN);
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(SHARE_MEDIA.QQ);
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });
        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(SHARE_MEDIA.QZONE);
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });

        // Full screen width, height sized to the content.
        sharePopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setContentView(inflate);
        sharePopup.setFocusable(true); // 使其聚集
        // 设置允许在外点击消失
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        sharePopup.setBackgroundDrawable(dw);
        // Together with focus and the non-null background, outside touches close the popup;
        // PopupWindow needs a background set for that to work.
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.AnimBottom);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundDim(false);
            }
        });
        // The popup is shown at the bottom of the window first, and the activity is dimmed
        // afterwards.
        sharePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setBackgroundDim(true);

    }

    /**
     * Dimming is done by changing the window alpha: 0.2 when dimmed, 1 when restored.
     * FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    private void setBackgroundDim(boolean isDim) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (isDim) {
            params.alpha = 0.2F;
        } else {
            params.alpha = 1F;
        }
        window.setAttributes(params);

    }

    /**
     * Turns each configured picture into an InIcomeInfoNew whose sizes and positions come from
     * "x,y" strings. For example, picSize "750,1334" gives width 750 and height 1334, and
     * qrcodePosition "100,200" gives marginLeft 100 and marginTop 200. It adds one thumbnail tab
     * per entry, then binds the pager and links tabs and pages in both directions.
     */
    private void populateTabs(ShareInfoResponse response) {
        if (response != null && response.getShareItem() != null) {
            List<ShareInfoResponse.ShareItemBean.BackdropPicShareDateBean.PicsBean> pics = response.getShareItem().getBackdropPicShareDate().getPics();
            if (pics != null && pics.size() != 0) {
                for (int i = 0; i < response.getShareItem().getBackdropPicShareDate().getPics().size(); i++) {
                    // A bad entry (missing comma, non-numeric part or null size string) throws
                    // inside this try. The catch skips both the list entry and its tab, so tab
                    // index and page index stay equal.
                    try {
                        ShareInfoResponse.ShareItemBean.BackdropPicShareDateBean.PicsBean bean = response.getShareItem().getBackdropPicShareDate().getPics().get(i);
                        InIcomeInfoNew entity = new InIcomeInfoNew();
                        // Optional parts such as the QR code, head image, cash, user name and user
                        // code are filled in only when their value is non-empty. Their position
                        // strings are parsed only in that case.
                        if (bean.getPicUrl() != null && !"".equals(bean.getPicUrl())) {
                            entity.setBgImgUrl(bean.getPicUrl());
                            String[] s = bean.getPicSize().split(",");
                            entity.setBgImgWidth(Integer.valueOf(s[0]));
                            entity.setBgImgHeight(Integer.valueOf(s[1]));
                        }
                        entity.setPicHeadUrl(bean.getPicHeadUrl());
                        if (bean.getQrcode() != null && !"".equals(bean.getQrcode())) {
                            entity.setCodeImgUrl(bean.getQrcode());
                            String[] s = bean.getQrcodeSize().split(",");
                            String[] s1 = bean.getQrcodePosition().split(",");
                            entity.setCodeImgWidth(Integer.valueOf(s[0]));
                            entity.setCodeImgHeigth(Integer.valueOf(s[1]));
                            entity.setCodeImgMarginLeft(Integer.valueOf(s1[0]));
                            entity.setCodeImgMarginTop(Integer.valueOf(s1[1]));
                        }

                        if (bean.getHeadimageurl() != null && !"".equals(bean.getHeadimageurl())) {
                            entity.setUserImgUrl(bean.getHeadimageurl());
                            String[] s = bean.getHeadimageSize().split(",");
                            String[] s1 = bean.getHeadimageurlPosition().split(",");
                            entity.setUserImgWidth(Integer.valueOf(s[0]));
                            entity.setUserImgHeigth(Integer.valueOf(s[1]));
                            entity.setUserImgMarginLeft(Integer.valueOf(s1[0]));
                            entity.setUserImgMarginTop(Integer.valueOf(s1[1]));
                        }
                        if (bean.getCash() != null && !"".equals(bean.getCash())) {
                            String[] s = bean.getCashPosition().split(",");
                            entity.setTextString(bean.getCash());
                            entity.setTextCenterHorizontalX(Integer.valueOf(s[0]));
                            entity.setTextMarginTop(Integer.valueOf(s[1]));
                            entity.setTextSize(bean.getCashSize());
                            entity.setTextColor(bean.getCashColor());
                        }
                        if (bean.getUsername() != null && !"".equals(bean.getUsername())) {
                            String[] s = bean.getUsernamePosition().split(",");
                            entity.setNameString(bean.getUsername());
                            entity.setNameCenterHorizontalX(Integer.valueOf(s[0]));
                            entity.setNameMarginTop(Integer.valueOf(s[1]));
                            entity.setNameSize(bean.getUsernameSize());
                            entity.setNameColor(bean.getUsernameColor());
                        }
                        if (bean.getUsercode() != null && !"".equals(bean.getUsercode())) {
                            String[] s = bean.getUsercodePosition().split(",");
                            entity.setCodeString(bean.getUsercode());
                            entity.setCodeCenterHorizontalX(Integer.valueOf(s[0]));
                            entity.setCodeMarginTop(Integer.valueOf(s[1]));
                            entity.setCodeSize(bean.getUsercodeSize());
                            entity.setCodeColor(bean.getUsercodeColor());
                        }
                        // The entity is added only after every present field has parsed.
                        list.add(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Inflated with the tab strip for layout parameters but not attached; addTab
                    // attaches it below.
                    @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.widget_inicome_thumb, tabLayout, false);
                    ImageView imageView = (ImageView) view.findViewById(R.id.image);

                    // The thumbnail uses the same index i as the entity, which is why the parse
                    // failure above has to skip this step too.
                    com.bumptech.glide.Glide.with(this).load(response.getShareItem().getBackdropPicShareDate().getPics().get(i).getPicHeadUrl()).into(imageView);

                    tabLayout.addTab(tabLayout.newTab().setCustomView(view));
                }
            }
        }
        // The adapter is built even when the list is empty, so the pager always gets one once
        // config arrives.
        pagerAdapter = new ShareImagePagerAdapter(list);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The listener keeps the default pager switching from its superclass and adds the
        // selection marker on the tab's custom view.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The slide-back gesture is enabled only on the first tab, matching the disabled
                // default set in resLayoutId.
                SlideBackSwitch.of(InIcomeNewActivity.this).setSlideDisabled(tab.getPosition() != 0);
                tab.getCustomView().findViewById(R.id.selected).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                tab.getCustomView().findViewById(R.id.selected).setVisibility(View.GONE);
            }
        });
        // Starts on the second poster when it exists. With one poster, getTabAt(1) is null and the
        // first tab stays selected.
        TabLayout.Tab secondTab = tabLayout.getTabAt(1);
        if (secondTab != null) {
            secondTab.select();
        }
    }

    /**
     * The arrows move the pager by one page, clamped to the range 0 to list.size() - 1. For
     * example, with three pages, left on page 0 and right on page 2 do nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.inicome_left:
                int previousPage = viewPager.getCurrentItem() - 1;
                if (previousPage >= 0) {
                    viewPager.setCurrentItem(previousPage);
                }
                break;
            case R.id.inicome_right:
                int nextPage = viewPager.getCurrentItem() + 1;
                if (nextPage <= list.size() - 1) {
                    viewPager.setCurrentItem(nextPage);
                }
                break;
        }
    }

    /**
     * Builds one BaskInIncomeImageNewView per entry and remembers the primary page, which
     * shareImage captures.
     */
    class ShareImagePagerAdapter extends PagerAdapter {
        private List<InIcomeInfoNew> infos;
        /**
         * Primary page set by setPrimaryItem. It is null until the pager first lays out a page.
         */
        private View mCurrentView;

        public ShareImagePagerAdapter(List<InIcomeInfoNew> infos) {
            this.infos = infos;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object o) {
            viewGroup.removeView((View) o);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return infos == null ? 0 : infos.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            String image_str = infos.get(position).getBgImgUrl();
            Logger.error("image_str:" + image_str);
            final BaskInIncomeImageNewView imageView = new BaskInIncomeImageNewView(context);
            imageView.setInfo(infos.get(position));
            Glide.with(context).load(image_str).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mCurrentView = (View) object;
            Logger.error("setPrimaryItem:" + position);
        }

        public View getCurrentView() {
            return this.mCurrentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShowCodePage"); //统计页面
        if (rewardPending && !TextUtils.isEmpty(profit)) {
            rewardPending = false;
            if (mAdvert != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("rewardADBean", mAdvert);
                bundle.putString("profit", "" + profit);
                bundle.putInt("stimulateAdvShow", stimulateAdvShow);
                bundle.putInt("position", position);
                bundle.putString("buttonText", buttonText);
                // Only "income" gets the income wording; any other type, including null, gets the
                // withdrawal wording.
                if (type != null && type.equals("income")) {
                    bundle.putString("awardDes", "晒收入成功");
                } else {
                    bundle.putString("awardDes", "晒提现成功");
                }
                Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent.putExtra("reward_activity_bundle", bundle);
                // Starting an activity from the application context rather than an Activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
            } else {
                DialogReadReward.instance().showReward("" + profit, "", "", "", 16,
                        0, 2000);
            }
        }
        // Bar colours are reapplied on every resume.
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page-tracking span started in onResume.
        MobclickAgent.onPageEnd("ShowCodePage");

    }

    @Override
    protected void initData() {

    }

    @Override
    public int resLayoutId() {
        // Slide-back starts disabled before the layout is returned; tab selection later enables it
        // on the first tab.
        SlideBackSwitch.of(this).setSlideDisabled(true);
        return R.layout.activity_inicome;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onClickView(View views) {
        switch (views.getId()) {
            case R.id.ok:
                finish();
                break;
        }
    }

    /**
     * Blocking popup shown when the config has no pictures or carries a message. While it shows,
     * dispatchTouchEvent drops all touches on the activity.
     */
    PopupWindow noErweimaPopup;

    /**
     * Needs shareInfo to be non-null, because it reads the message from it; requestShareInfo
     * assigns shareInfo before calling this. The server message replaces the layout text only when
     * it is non-empty.
     */
    public void showNoErweimaPopup() {
        // 一个自定义的布局，作为显示的内容
        View inflate = LayoutInflater.from(InIcomeNewActivity.this).inflate(R.layout.pop_no_erweima, null);
        TextView ok = (TextView) inflate.findViewById(R.id.ok);
        TextView show_tv = (TextView) inflate.findViewById(R.id.show_tv);
        ok.setOnClickListener(this);
        String msg = shareInfo.getShareItem().getBackdropPicShareDate().getMsg();
        if (!TextUtils.isEmpty(msg)) {
            show_tv.setText(msg);
        }
        // Width is 70 percent of the screen; for example, 1080 px gives 756 px.
        noErweimaPopup = new PopupWindow((int) (DeviceUtils.getScreenWidth(InIcomeNewActivity.this)
                * 0.7f), LinearLayout.LayoutParams.WRAP_CONTENT);
        noErweimaPopup.setContentView(inflate);
        noErweimaPopup.setFocusable(false); // 不聚集
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        noErweimaPopup.setBackgroundDrawable(dw);
        // Not focusable and not outside-touchable, so touches outside it do not dismiss it.
        noErweimaPopup.setOutsideTouchable(false);
        noErweimaPopup.setAnimationStyle(R.style.MyDialogStyleBottom2);
        noErweimaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundDim(false);
            }
        });
        noErweimaPopup.showAtLocation(tabLayout, Gravity.CENTER, 0, 0);
        // 设置背景半透明
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.alpha = 0.35F;
        window.setAttributes(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (noErweimaPopup != null && noErweimaPopup.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Sends the image file as ACTION_SEND image/jpeg, limited to the chat app that matches the
     * chosen media. Since API 24, file URIs may not leave the app, so a FileProvider content URI
     * is used there and a plain file URI below it. Any exception is only printed.
     */
    private void shareFileToApps(Activity context, String filePath, SHARE_MEDIA shareMedia) {
        try {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            File imageFile = new File(filePath);
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, "com.dorrilor.zgtt.fileprovider", imageFile) : Uri.fromFile(imageFile);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.setType("image/jpeg");
            PackageManager pm = getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Nothing can handle the image, so the method returns without feedback.
            if (resInfo.isEmpty()) {
                return;
            }
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            for (ResolveInfo info : resInfo) {
                ActivityInfo activityInfo = info.activityInfo;
                String packageName = activityInfo.packageName;
                // The WEIXIN and WEIXIN_CIRCLE media keep only activities of "com.tencent.mm", and
                // QQ and QZONE keep only those of "com.tencent.mobileqq". Each matching activity
                // becomes its own explicit intent.
                switch (packageName) {
                    case "com.tencent.mm":
                        if (shareMedia.equals(SHARE_MEDIA.WEIXIN) || shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {//微信或朋友圈
                            addShareIntent(targetedShareIntents, activityInfo, uri);
                        }
                        break;
                    case "com.tencent.mobileqq":
                        if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {//QQ或QQ空间
                            addShareIntent(targetedShareIntents, activityInfo, uri);
                        }
                        break;
                }

            }

            if (targetedShareIntents.size() == 0) {
                return;
            }
            // The first targeted intent becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS, so the chooser lists only these targets. For example, two
            // matching activities give one main intent and one extra entry.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "请选择分享平台");
            if (chooserIntent == null) {
                return;
            }
            //封装intent
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an intent aimed at one exact activity. The read grant lets that app open the content
     * URI created in shareFileToApps.
     */
    private void addShareIntent(List<Intent> targetedShareIntents, ActivityInfo activityInfo, Uri uri) {
        Intent targetdeShareIntent = new Intent(Intent.ACTION_SEND);
        targetdeShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        targetdeShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        targetdeShareIntent.setType("image/jpeg");
        targetdeShareIntent.setPackage(activityInfo.packageName);
        targetdeShareIntent.setClassName(activityInfo.packageName, activityInfo.name);
        targetedShareIntents.add(targetdeShareIntent);
    }

    /**
     * Advert from requestAdvert, replaced when a response with ret "ok" arrives and set to null
     * for any other ret.
     */
    private AdvertEntity advert;

    /**
     * Fills an AdvertRequest with app, user, version and channel data, serialises it with Gson,
     * and posts it as the single "jsondata" body parameter. The position is "48" for income and
     * "49" for every other type.
     */
    private void requestAdvert() {
        String url;
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        if (type != null && type.equals("income")) {//收入
            request.setPosition("48");
        } else {
            request.setPosition("49");
        }
        Gson gson = new Gson();
        String json = gson.toJson(request);
        url = AppUrl.getHOST() + AppUrl.APP_ADVERT_URL;
        org.xutils.http.RequestParams kParams = new org.xutils.http.RequestParams(url);
        kParams.addBodyParameter("jsondata", json);
        // 通过封装的xUtils请求网络
        HttpUtils.getInstance().request(kParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                // json的解析
                Gson gson = new Gson();
                AdvertResponse response = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                // A null parse result leaves advert unchanged. Request failures are ignored in the
                // empty callbacks below.
                if (response != null) {
                    String ret = response.getRet();
                    if (ret.equals("ok")) {
                        advert = response.getAdvert();
                    } else {
                        advert = null;
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 分享之后弹出奖励
     *
     * @param bitmap
     */
    private void shareWithReward(final Bitmap bitmap, final SHARE_MEDIA shareMedia) {
        // Needs a non-null type; shareImage has already checked it is non-empty. Income and
        // withdrawal call different endpoints but handle the result the same way, and any other
        // type makes no request. Zero profit shares directly with no reward. Non-zero profit
        // stores the reward fields, then shares after 10 ms with the flag set, so onResume shows
        // the reward on return.
        if (type.equals("income")) {
            ApiRequests.requestShareIncome(new ApiCallbacks.ShareIncomeCallback() {
                @Override
                public void onSuccess(IncomeShareAdvertResponse response) {
                    // With no reward, the flag is cleared and the share goes through ShareHelper3
                    // without checking shareWay. Exceptions here are dropped without a toast.
                    if (response.getProfit() == 0) {
                        try {
                            rewardPending = false;
                            if (shareQzoneIfNeeded(shareMedia, bitmap)) return;
                            if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE && shareInfo.getShareItem().getUserOperation() == 1) {
                                ShareHelper3.getInstance().savePicToGallery(mContext, bitmap, shareInfo);
                            } else {
                                File file = FileUtils.saveBitmap(mContext, bitmap);
                                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 1);
                                } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 0);
                                } else if (shareMedia == SHARE_MEDIA.QQ) {
                                    ShareHelper3.getInstance().shareImageToQQ(mContext, file.getPath());
                                }
                            }
                        } catch (Exception e) {
                            // 忽略分享异常
                        }
                    } else {
                        // A finishing activity stores nothing and does not share.
                        if (isFinishing()) {
                            return;
                        }
                        profit = response.getProfit() + "";
                        if (response.getAdvertPopup() != null) {
                            mAdvert = response.getAdvertPopup().getAdvert();
                            position = response.getAdvertPopup().getPosition();
                            buttonText = response.getAdvertPopup().getButtonText();
                            stimulateAdvShow = response.getAdvertPopup().getStimulateAdvShow();
                        }

                        // The share runs only through mHandler; if the handler is null, neither
                        // the share nor the flag update happens.
                        if (mHandler != null) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is set again inside the delayed run, so onResume
                                    // after the user returns will show the stored profit.
                                    rewardPending = true;
                                    try {
                                        if (shareQzoneIfNeeded(shareMedia, bitmap)) return;
                                        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE && shareInfo.getShareItem().getUserOperation() == 1) {
                                            ShareHelper3.getInstance().savePicToGallery(mContext, bitmap, shareInfo);
                                        } else {
                                            File file = FileUtils.saveBitmap(mContext, bitmap);
                                            // Unlike the zero-profit path, this path honours
                                            // shareWay in the same way shareBitmap does.
                                            if (shareWay == 1 || shareWay == 0) {
                                                shareFileToApps(mContext, file.getPath(), shareMedia);
                                            } else {
                                                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 1);
                                                } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 0);
                                                } else if (shareMedia == SHARE_MEDIA.QQ) {
                                                    ShareHelper3.getInstance().shareImageToQQ(mContext, file.getPath());
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // 忽略分享异常
                                    }
                                }
                            }, 10);
                        }
                    }
                }
            });
        } else if (type.equals("tixian")) {
            // Same flow as the income branch, using the withdrawal reward endpoint and its
            // response type.
            ApiRequests.requestShareCash(new ApiCallbacks.ShareCashCallback() {
                @Override
                public void onSuccess(CashShareAdvertResponse response) {
                    if (response.getProfit() == 0) {
                        try {
                            rewardPending = false;
                            if (shareQzoneIfNeeded(shareMedia, bitmap)) return;
                            if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE && shareInfo.getShareItem().getUserOperation() == 1) {
                                ShareHelper3.getInstance().savePicToGallery(mContext, bitmap, shareInfo);
                            } else {
                                File file = FileUtils.saveBitmap(mContext, bitmap);
                                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 1);
                                } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 0);
                                } else if (shareMedia == SHARE_MEDIA.QQ) {
                                    ShareHelper3.getInstance().shareImageToQQ(mContext, file.getPath());
                                }
                            }
                        } catch (Exception e) {
                            // 忽略分享异常
                        }
                    } else {
                        if (isFinishing()) {
                            return;
                        }
                        profit = response.getProfit() + "";
                        if (response.getAdvertPopup() != null) {
                            mAdvert = response.getAdvertPopup().getAdvert();
                            position = response.getAdvertPopup().getPosition();
                            buttonText = response.getAdvertPopup().getButtonText();
                            stimulateAdvShow = response.getAdvertPopup().getStimulateAdvShow();
                        }

                        if (mHandler != null) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rewardPending = true;
                                    try {
                                        if (shareQzoneIfNeeded(shareMedia, bitmap)) return;
                                        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE && shareInfo.getShareItem().getUserOperation() == 1) {
                                            ShareHelper3.getInstance().savePicToGallery(mContext, bitmap, shareInfo);
                                        } else {
                                            File file = FileUtils.saveBitmap(mContext, bitmap);
                                            if (shareWay == 1 || shareWay == 0) {
                                                shareFileToApps(mContext, file.getPath(), shareMedia);
                                            } else {
                                                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 1);
                                                } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                                                    ShareHelper3.getInstance().shareImageToWx(mContext, file.getPath(), 0);
                                                } else if (shareMedia == SHARE_MEDIA.QQ) {
                                                    ShareHelper3.getInstance().shareImageToQQ(mContext, file.getPath());
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // 忽略分享异常
                                    }
                                }
                            }, 10);
                        }
                    }
                }
            });
        }
    }
}
