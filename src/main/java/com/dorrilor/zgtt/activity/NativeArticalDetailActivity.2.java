package com.dorrilor.zgtt.activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.amk;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.entity.NewTXBean;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.SearchArticalRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.dorrilor.zgtt.widget.NoAlphaItemAnimator;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.circleprogressview.JkdHorizontalProgressBarView;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.xutils.http.RequestParams;

/**
 * @Description: 详情Activity
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {
    public String articleId;
    public String artTypeName;
    private TextView mNavTitleView;
    private TextView copyrightView;

    private ImageView collectImage;
    private ImageView recommendCoinImage;
    private WebView articalWebView;
    private RelativeLayout floatingLayout;
    private LinearLayout bottomLayout;

    private RelativeLayout floatContainer;

    private ArticleAdAdapter adapter;
    private ArrayList<Object> dataList;

    // 是否收藏
    private boolean collected = false;
    private int loadCount = 0;
    private int cycle = 0;
    private int time = 0;

    private String copyright;// 版权问题
    private String is_click;
    private String is_js;
    private int art_spread;
    private String articleContent;
    private String pendingSource = "";
    private AdvertEntity replaceAdvert;

    private BaseRecyclerView recyclerView;

    private FloatCircleProgressContr floatCircleProgressController = null;

    private ImageView cashIcon;
    private JkdHorizontalProgressBarView cashProgressBar;
    private TextView cashText;

    private String articleUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";
    private String platfrom_id = "";
    private NewUserUnAwardBackDialog newUserUnAwardBackDialog;
    private NewUserFirstAwardDialog firstAwardDialog;

    /**
     * 开始请求阅读提现
     */
    private void requestCashTask() {
        SearchArticalRequest request = new SearchArticalRequest();
        // The stored login name is sent as openid, with an empty string when none is stored.
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String jsondata = gson.toJson(request);
        Logger.debugWithTag(TAG, "请求参数 = " + jsondata);
        RequestParams params = new RequestParams(AppUrl.getHOST()
                + "mobile/base/welfaretask/cashTask.action");
        // The server reads the whole request as JSON from the single "jsondata" form field.
        params.addBodyParameter("jsondata", jsondata);
        Logger.debugWithTag(TAG, "请求参数" + params.toString());
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取提现数据成功 result = " + result);
                if (!TextUtils.isEmpty(result)) {
                    NewTXBean newTXBean = new Gson().fromJson(result, NewTXBean.class);
                    // Shows the cash widget only once bottomLayout is bound. An empty body leaves
                    // the bottom layout as it is.
                    if (bottomLayout != null) {
                        // 显示提现控件
                        showCashTask(newTXBean);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request hides the bottom layout, so no stale progress stays on screen.
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }
                Logger.debugWithTag(TAG, "获取数据失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private int cashType; // 0 不显示进度条  1 阅读提现 2 2元提现 5 5元提现
    private int cashTarget = 0;// 总时间
    private int cashProgress = 0;// 完成时间
    private String cashUrl = "";

    /**
     * 显示提现
     */
    private void showCashTask(NewTXBean newTXBean) {
        cashType = newTXBean.getCash_type();
        int being = newTXBean.getBeing();
        int target = newTXBean.getTarget();
        cashUrl = newTXBean.getLink_url();
        // Type 0 leaves before the progress fields are touched, so cashTarget and cashProgress
        // keep whatever they held before.
        if (cashType == 0) {
            // 需要消失
            slideOutBottomLayout();
            return;
        }
        cashTarget = target;
        cashProgress = being;
        cashProgressBar.setmProgressMaxNum(cashTarget);
        cashProgressBar.setmProgressNum(cashProgress);
        cashProgressBar.setLeftTime(0);
        // Reaching or passing the target switches to icon 1, so a target of 0 shows icon 1 at
        // once.
        if (cashProgress >= cashTarget) {
            cashProgressBar.setIcon(1);
        } else {
            cashProgressBar.setIcon(0);
        }
        if (cashType == 2) {
            cashProgressBar.setType(2);
            cashProgressBar.setRightTime(cashTarget);
            cashText.setText("2元提现");
            cashIcon.setVisibility(View.VISIBLE);
            cashIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the 2-yuan banner writes 0 to sp_new_user_show_active and is not
                    // tied to a date, unlike the 5-yuan case.
                    SpUtils.putInt(
                            MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                    slideOutBottomLayout();
                }
            });
        } else if (cashType == 5) {
            cashProgressBar.setType(2);
            cashProgressBar.setRightTime(cashTarget);
            cashText.setText("5元提现");
            String NEW_USER_5_TX = SpUtils.getString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", "");
            String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The stored value is the "yyyy-MM-dd" day on which the 5-yuan banner was last closed.
            // The banner shows again on any other day, or when nothing has been stored yet.
            if (TextUtils.isEmpty(NEW_USER_5_TX) || !NEW_USER_5_TX.equals(currentDate)) {
                cashIcon.setVisibility(View.VISIBLE);
                cashIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        // Storing today's date here hides the 5-yuan banner for the rest of this
                        // calendar day.
                        SpUtils.putString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", currentDate + "");
                        slideOutBottomLayout();
                    }
                });
            } else {
                // 今天已关闭过，直接消失
                slideOutBottomLayout();
                return;
            }
        } else if (cashType == 1) {
            cashIcon.setVisibility(View.INVISIBLE);
            try {
                // Integer division turns the target into whole minutes in the label, so a target
                // of 7 shows "阅读3分钟" and a target of 6 also shows "阅读3分钟". The fallback below uses
                // the same 3.
                int rightTime = cashTarget / 2;
                cashProgressBar.setRightTime(rightTime);
                cashText.setText("阅读" + rightTime + "分钟");
            } catch (Exception e) {
                cashProgressBar.setRightTime(3);
                cashText.setText("阅读3分钟");
            }
        }
        // Any cash type other than 0 ends here, including values with no branch above. Those show
        // the layout without a label of their own.
        showBottomLayout();
    }

    private void setupArticle(Boolean isFirst) {
        // platfrom_id, the login name and the article id go into the query string. An empty
        // platfrom_id still adds the parameter, with no value.
        articalWebView.loadUrl(articleUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id="
                + articleId);
        // 设置版权
        if (copyrightView != null && !TextUtils.isEmpty(copyright)) {
            copyrightView.setText(copyright);
        } else {
            copyrightView.setText("");// 当前新闻没有版权问题
        }

        pendingSource = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // The cycle falls back to 30 when none has been stored.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        loadCount = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);

        if (loadCount == 1) {
            recommendCoinImage.setImageResource(R.drawable.icon_group_normal);
        } else if (loadCount == 2) {
            recommendCoinImage.setImageResource(R.drawable.icon_group_normal);
        } else {
            recommendCoinImage.setImageResource(R.drawable.icon_group_normal);
        }

        // The recruit entry is shown only when a recruit_url is stored.
        if (TextUtils.isEmpty(SpUtils.getString(MyApplication.getAppContext(), "recruit_url", ""))) {
            recommendCoinImage.setVisibility(View.GONE);
        } else {
            recommendCoinImage.setVisibility(View.VISIBLE);
        }

        recommendCoinImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL is read again at click time, so a value stored after setup is the one
                // opened.
                String loadUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                ActivityNavigator.getInstance().openDoWebView(mContext, loadUrl);
            }
        });

        // Any stored reading time at or past the cycle starts over at 0, so the float circle
        // always starts below its maximum. With a cycle of 30, a time of 30 or 45 becomes 0 and a
        // time of 12 stays 12.
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }

        // The article content is used as the title when present, otherwise the channel type name.
        if (TextUtils.isEmpty(articleContent)) {
            mNavTitleView.setText(artTypeName);
        } else {
            mNavTitleView.setText(articleContent);
        }
        dataList = new ArrayList<>();

        adapter = new ArticleAdAdapter(dataList, this,
                this);
        adapter.setItemClickListener(this);

        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        recyclerView.setAdapter(adapter);

        adapter.setCopyright(copyright);

        adapter.setIs_click(is_click);

        adapter.setIs_js(is_js);

        adapter.setArt_spread(art_spread);

        // 收藏
        try {
            // A result of 1 means collected. Any exception from the lookup counts as not
            // collected, so the icon always ends up in a defined state.
            if (JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId) == 1) {
                collected = true;
                collectImage.setImageResource(R.drawable.ico_shoucang);
            } else {
                collected = false;
                collectImage.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            collected = false;
            collectImage.setImageResource(R.drawable.ico_shoucang_default);
        }

        // The extra article info is fetched only when this is not the first setup.
        if (!isFirst) {
            loadArticleInfo(articleId);
        }

        // This has to come after the reset above, because cycle is the maximum and time is the
        // starting progress. The controller holds the activity only through a WeakReference.
        floatCircleProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), floatContainer).isLeft(true)
                .setBottomMargin(DeviceUtils2.dip2px(80f)).setLeftMargin(DeviceUtils2.dip2px(10f))
                .setRightMargin(DeviceUtils2.dip2px(10f)).setHeight(DeviceUtils2.dip2px(60f))
                .setWidth(DeviceUtils2.dip2px(60f)).setDuration(500).setMaxProgress(cycle).setInitProgress(time)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(NativeArticalDetailActivity.this, "detail_art_coin_btn");
                        String loadUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, loadUrl);
                    }
                }).build();

        adapter.setClickListener(new ArticleAdAdapter.ArticleActionListener() {
            @Override
            public void onAdRefresh() {
                // Gate for the WeChat share: with sp_login_share at 0, a user whose is_tourists is
                // 0 gets the registration dialog instead. A phone binding is required only while
                // sp_bind_phone_share is 0. onAdDismiss2 repeats the same checks for the moments
                // share, so the two must be changed together.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this,
                                NativeArticalDetailActivity.this, 0).show();
                    } else {
                        //是。检查手机绑定
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            //是。检查是否绑定手机
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                //没有绑定,弹出绑定手机窗口
                                showBindPhoneDialog("");
                            } else {
                                //直接分享
                                shareToWX();
                            }
                        } else {
                            //直接分享
                            shareToWX();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
            }

            @Override
            public void onAdDismiss2() {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this,
                                NativeArticalDetailActivity.this, 0).show();
                    } else {
                        //是。检查手机绑定
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            //是。检查是否绑定手机
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                //没有绑定,弹出绑定手机窗口
                                showBindPhoneDialog("");
                            } else {
                                //直接分享
                                shareToWXPYQ();
                            }
                        } else {
                            //直接分享
                            shareToWXPYQ();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
            }

            @Override
            public void onAdDislike() {
                String replace = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                // -1 and an empty string are passed as the target, so the dialog is for a new
                // comment on the article rather than a reply.
                showCommentDialog(1, replace, -1, "");
            }

            @Override
            public void onAdClosed() {
                ActivityNavigator.getInstance().openCommentList(NativeArticalDetailActivity.this, articleId, "", "article");
            }

            @Override
            public void onAdDismiss() {
                // 跳转到当前文章所属频道
                String sp_art_channel_new = SpUtils.getString(mContext, "sp_art_channel_new", "");
                // The channel list the user chose is tried first and the server cache second. If
                // both are empty, nothing happens.
                if (!DeviceUtils.isEmpty(sp_art_channel_new)) {
                    // Order 0 is passed, and the current channel is looked up by artTypeName.
                    openChannel(0, sp_art_channel_new, artTypeName);
                } else {
                    String sp_art_channel_service_cache = SpUtils.getString(mContext, "sp_art_channel_service_cache", "");
                    if (!DeviceUtils.isEmpty(sp_art_channel_service_cache)) {
                        openChannel(0, sp_art_channel_service_cache, artTypeName);
                    }
                }
            }

            @Override
            public void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean mArt) {
                // Only related items of type "article" are acted on; any other type does nothing.
                if (mArt.getItem_type().equals("article")) {// 相关文章
                    finish();
                    if (mArt.getArt_stick() == 1) {
                        if (mArt.getIsexternal() == 1) {// 置顶 原生文章
                            ActivityNavigator.getInstance().openZDWebView(NativeArticalDetailActivity.this, "" + mArt.getSource_url(), 0, "" + mArt.getArt_id());
                            finish();
                        } else if (mArt.getOpen_url() != null && !"".equals(mArt.getOpen_url())) {// 置顶 其他
                            Logger.error("-----mLoadUrl:" + mArt.getOpen_url());
                            ActivityNavigator.getInstance().openZDWebView(NativeArticalDetailActivity.this, mArt.getOpen_url() +
                                            "&scene_type=" + mArt.getScene_type(), 0, "" + mArt.getArt_id());
                            finish();
                        }
                    } else {
                        if (mArt.getIsexternal() == 1) {// 原生文章
                            ActivityNavigator.getInstance().openNativeArticleDetail(NativeArticalDetailActivity.this, "" + mArt.getArt_id(),
                                    "0", mArt.getRequest_id(), mArt.getScene_type(), 0);
                            finish();
                        } else if (mArt.getIsexternal() == 2) {// h2文章
                            ActivityNavigator.getInstance().openH2ArticleDetail(NativeArticalDetailActivity.this, "" + mArt.getArt_id(),
                                    "0", mArt.getRequest_id(), mArt.getScene_type(), 0);
                            finish();
                        } else if (mArt.getOpen_url() != null && !"".equals(mArt.getOpen_url())) {// 其他
                            Logger.error("-----mLoadUrl:" + mArt.getOpen_url());
                            ActivityNavigator.getInstance().openWebViewActivity(NativeArticalDetailActivity.this, mArt.getOpen_url() +
                                    "&scene_type=" + mArt.getScene_type(), 0, "" + mArt.getArt_id(), 0, mArt.getRequest_id());
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onAdClick2(int tuijian2, int position, String logUrl, String homeUrl, int id) {
                // Clicks on a replacement slot are ignored until replaceAdvert has been set.
                if (replaceAdvert != null) {
                    reloadReplaceAdvert(tuijian2, position, logUrl, homeUrl, id);
                }
            }
        });
        // This runs last, so the adapter, its listeners and the float controller all exist when
        // the detail arrives.
        loadArticleDetail();
    }

    /**
     * 显示不错过的提示框
     */
    private void showUnAwardDialog() {
        // The flag is set before showing, and onBackPressed checks it, so this dialog appears at
        // most once.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        newUserUnAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_back:
                        finish();
                        break;
                    case R.id.tv_continue:
                        newUserUnAwardBackDialog.dismiss();
                        break;
                }
            }
        });
        newUserUnAwardBackDialog.show();
    }

    /**
     * 显示领取奖励的结果
     */
    private void showRewardResult(int cUserCoins, NativeVideoJifeiResponseEntity responseInfo) {
        // A stored value of 0 marks a new registration. The default of -1 means a missing value is
        // treated as not new.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            //如果是新用户,创建奖励dialog
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
            firstAwardDialog = new NewUserFirstAwardDialog(NativeArticalDetailActivity.this, "+" + cUserCoins, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_dialog_confirm:
                            Intent intent = new Intent(NativeArticalDetailActivity.this, DoWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                            intent.putExtra("doweb_bundle", bundle);
                            startActivity(intent);
                            firstAwardDialog.dismiss();
                            break;
                    }
                }
            });
        } else {
            // The reward screen opens only when the server asks for it and supplies an advert.
            if (responseInfo.getAdvert_isshow() == 1 && responseInfo.getAdvert() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("rewardADBean", responseInfo.getAdvert());
                bundle.putString("profit", responseInfo.getProfit() + "");
                bundle.putString("awardDes", "领取奖励成功");

                Intent intent1 = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent1.putExtra("reward_activity_bundle", bundle);
                // The launch goes through the application context, which is not an activity, so
                // the new-task flag is needed.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A visible floating layout is hidden and remembered as seen; only otherwise can the
        // unclaimed-award dialog appear for a new user.
        if (floatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            floatingLayout.setVisibility(View.GONE);
        } else {
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                    && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                showUnAwardDialog();
                return;
            }
        }

    }

    private void openChannel(int order, String channels, String curChannelName) {
        int index = findChannelIndex(channels, curChannelName);
        // -1 means the article's channel is not in the given list, so the user is asked to add it
        // instead of being sent there.
        if (index != -1) {
            Intent intent = new Intent("act_curr_index_art_");
            intent.putExtra("index", index);
            amk.d(mContext, intent);
            finish();
        } else {
            DeviceUtils.showToast(mContext, "请添加" + curChannelName + "频道");
        }
    }

    /**
     * channels must be JSON of a ChannelEntity. The first item whose type name equals
     * curChannelName exactly wins, and -1 means no match.
     */
    private int findChannelIndex(String channels, String curChannelName) {
        Gson gson = new Gson();
        ChannelEntity channelEntity = gson.fromJson(channels, ChannelEntity.class);
        List<ArtTypeResponse.DatasBean> artTypeDatas = channelEntity.getChannelItem();
        for (int i = 0; i < artTypeDatas.size(); i++) {
            if (artTypeDatas.get(i).getArt_typename().equals(curChannelName)) {
                return i;
            }
        }
        return -1;
    }
}
