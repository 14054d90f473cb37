package com.dorrilor.zgtt.activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aub;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import java.util.ArrayList;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;

/**
 * Article detail screen. dataList mixes comment beans with other items, such as the ads that
 * requestAdvert places by index, so every comment click checks the item type before casting.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {
    private ArrayList<Object> dataList;
    private ArticleAdAdapter adapter;
    public String articleId;
    private int currentCommentId = 0;
    private ImageView loadingImage;
    private RelativeLayout loadingContainer;
    private int time = 0;
    private FloatCircleProgressContr floatCircleProgressController = null;
    private TimerTask progressTimerTask = null;
    private AnimationDrawable loadingAnimation = null;

    /**
     * Routes clicks from comment rows. Opening or replying to comments goes through the same gates
     * each time: registration first, then phone binding, and only then the action.
     */
    @Override
    public void onRecyclerViewClick(View v, int position) {
        switch (v.getId()) {
            case R.id.look_more:
                // When sp_login_comment and is_tourists are both 0, the registration dialog is
                // shown and nothing else happens. A non-zero is_tourists moves on to the
                // phone-binding gate.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this, this, 0).show();
                    } else {
                        // The phone gate applies only while sp_bind_phone_comment is 0. In that
                        // case a 0 bind state shows the bind dialog instead of opening the list.
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // The comment list always opens with the "video" type and the
                                // current articleId, on every path through this case.
                                ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "video", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "video", articleId);
                        }
                    }
                } else {
                    // With sp_login_comment non-zero, is_tourists is never read and the flow goes
                    // straight to the phone-binding gate.
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "video", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "video", articleId);
                    }
                }
                break;
            // Same gates as look_more. Only the final action differs: it opens a reply dialog for
            // the clicked comment.
            case R.id.native_video_comment_reply_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // 回复评论
                                if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                    ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                    if (bean != null) {
                                        // currentCommentId is set before the dialog opens, so the
                                        // reply is tied to this comment's pid. It stays at that
                                        // value until another reply click changes it.
                                        currentCommentId = bean.getPid();
                                        showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                                    }
                                }
                            }
                        } else {
                            // 回复评论
                            if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                if (bean != null) {
                                    currentCommentId = bean.getPid();
                                    showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                                }
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            // 回复评论
                            if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                if (bean != null) {
                                    currentCommentId = bean.getPid();
                                    showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                                }
                            }
                        }
                    } else {
                        // 回复评论
                        if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                            if (bean != null) {
                                currentCommentId = bean.getPid();
                                showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                            }
                        }
                    }
                }
                break;
            // Likes and taps on the avatar, text or nickname skip the login and phone gates. They
            // pass only the position and pid on.
            case R.id.native_video_comment_zan_layout:
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_nick:
                // The size check keeps out positions past the end of the list. The instanceof
                // check skips rows that are not comments, so ad rows do nothing here.
                if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                    if (bean != null) {
                        handleCommentClick(position, bean.getPid());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // The read time is stored under art_read_time after the base finish. It holds whatever
        // time contains at that moment, and 0 if it was never updated.
        super.finish();
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }
    public void hideLoadingView() {
        if (this.loadingContainer != null) {
            // 8 is View.GONE. The animation is stopped only when the image exists, is already
            // GONE, and the animation is running.
            if (!(this.loadingImage == null || this.loadingImage.getVisibility() != 8 || this.loadingAnimation == null || !this.loadingAnimation.isRunning())) {
                this.loadingAnimation.stop();
            }
            if (this.loadingImage != null && this.loadingImage.getVisibility() == 8) {
                this.loadingImage.setVisibility(8);
            }
            // The container is hidden whenever it exists, whatever state the image or the
            // animation is in.
            this.loadingContainer.setVisibility(8);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // All teardown calls share one try block. An exception from any of them skips the rest of
        // the block, including closing the popup and unregistering from EventBus.
        try {
            ats.ED().Ew();
            ats.EG().Eo();
            ats.EA().Ev();
            ats.EB().Er();

            if (this.floatCircleProgressController != null) {
                this.floatCircleProgressController.closePopWindow();
            }
            // Unregistering is attempted only for a registered subscriber, so a screen that never
            // registered passes through without a call.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try block so the timer task is cancelled even when an earlier
        // teardown call throws. It is nulled so a repeat pass does nothing.
        if (this.progressTimerTask != null) {
            this.progressTimerTask.cancel();
            this.progressTimerTask = null;
        }
    }

    /**
     * Loads one ad for a list slot. provider_code and ad_type must be non-null, because equals is
     * called on them directly. An unknown provider or type sends no request, and the slot at
     * position is left unchanged.
     */
    public void requestAdvert(final int position, final AdvertEntity renderAdvert) {
        String provider_code = renderAdvert.getProvider_code();
        if (provider_code.equals("toutiao")) {
            // 头条广告
            String ad_type = renderAdvert.getAd_type();
            if (ad_type.equals("sdk")) {
                // On success the ad replaces the item at position. The index is captured at
                // request time, so it is not adjusted if the list shifts before the callback runs.
                ats.EA().a(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(), new asz.h<atz>() {
                    @Override
                    public void onADReqSuccess(atz ttAd) {

                        // A pic mode of 0 leaves the ad's own mode in place, and an empty app id
                        // leaves its app id unchanged. The same rule applies in every provider
                        // branch.
                        if (renderAdvert.getAd_pic_mode()!=0) {
                            ttAd.dx(renderAdvert.getAd_pic_mode());
                        }

                        // AppId
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            ttAd.setAppId(renderAdvert.getAd_appid());
                        }

                        // This callback has no null check on ttAd, unlike the provider_code "gdt"
                        // callbacks.
                        adapter.updateItem(position, ttAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                    }

                });
            } else if (ad_type.equals("api")) {
                // This request always passes the fixed size 690 by 388, whatever the slot.
                ats.EE().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        690, 388, new asz.g<aty>() {

                    @Override
                    public void onADReqSuccess(aty imageAd) {
                        if (renderAdvert.getAd_pic_mode()!=0) {
                            imageAd.dx(renderAdvert.getAd_pic_mode());
                        }

                        // AppId
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            imageAd.setAppId(renderAdvert.getAd_appid());
                        }


                        adapter.updateItem(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }

                });
            }
        } else if (provider_code.equals("gdt")) {
            // 广点通广告
            String ad_type = renderAdvert.getAd_type();
            if (ad_type.equals("sdk")) {
                ats.EB().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(atw gdTvideoAd) {
                        // A null result is ignored, and the slot keeps its current item.
                        if (gdTvideoAd != null) {

                            if (renderAdvert.getAd_pic_mode()!=0) {
                                gdTvideoAd.dx(renderAdvert.getAd_pic_mode());
                            }

                            // AppId
                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                gdTvideoAd.setAppId(renderAdvert.getAd_appid());
                            }
                            adapter.updateItem(position, gdTvideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
            } else if (ad_type.equals("api")) {
                // 广点通API
                ats.EF().a(mContext, renderAdvert.getAd_bundleld(), renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(atv nativeAdItem) {
                        if (nativeAdItem != null) {
                            if (renderAdvert.getAd_pic_mode()!=0) {
                                nativeAdItem.dx(renderAdvert.getAd_pic_mode());
                            }
                            // AppId
                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                nativeAdItem.setAppId(renderAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        } else if (provider_code.equals("baidu")) {
            // 百度广告
            String ad_type = renderAdvert.getAd_type();
            if (ad_type.equals("sdk")) {

                // A pull report with no event is uploaded before the request starts. Success and
                // failure each send a second report that carries an event.
                AdvPullReport APR = new AdvPullReport();
                APR.setPullNum(1);
                APR.setAdvpositionid(renderAdvert.getAd_posid());
                APR.setImporttype("native_article_detail_render");
                APR.setAd_type_name("bd_sdk");
                APR.setAdname("百度sdk");
                APR.setAds_name("百度");
                APR.setScene("");
                APR.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(APR);

                // 百度sdk
                ats.EG().a(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAd) {

                                // These fields match the pre-request report, so the two can be
                                // paired. Only the event value differs.
                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_sdk");
                                APR.setAdname("百度sdk");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_success");
                                APR.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(APR);

                                if (renderAdvert.getAd_pic_mode()!=0) {
                                    brandAd.dx(renderAdvert.getAd_pic_mode());
                                }

                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    brandAd.setAppId(renderAdvert.getAd_appid());
                                }

                                adapter.updateItem(position, brandAd);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {

                                // This failure report does not include errMsg, unlike the
                                // "baidu_ai" branch. The message only goes to the log.
                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_sdk");
                                APR.setAdname("百度sdk");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_failed");
                                APR.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(APR);

                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }
                        });
            } else if (ad_type.equals("api")) {
                // 百度api
            }
        } else if (provider_code.equals("baidu_ai")) {

            // 百度AI广告
            String ad_type = renderAdvert.getAd_type();
            if (ad_type.equals("sdk")) {

                // This branch uses the same report fields as "baidu" sdk but with the bd_ai names
                // and the BD_MB click count, and it makes the call through c instead of a.
                AdvPullReport APR = new AdvPullReport();
                APR.setPullNum(1);
                APR.setAdvpositionid(renderAdvert.getAd_posid());
                APR.setImporttype("native_article_detail_render");
                APR.setAd_type_name("bd_ai");
                APR.setAdname("百度ai");
                APR.setAds_name("百度");
                APR.setScene("");
                APR.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(APR);

                ats.EG().c(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAd) {


                                // This success path applies only the app id. The pic mode is not
                                // applied here, unlike the other providers.
                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_ai");
                                APR.setAdname("百度ai");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_success");
                                APR.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(APR);

                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    brandAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, brandAd);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {

                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_ai");
                                APR.setAdname("百度ai");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_failed");
                                // errMsg is attached to the report only in this branch.
                                APR.setErrMsg(errMsg);
                                APR.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(APR);

                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }
                        });
            }
        } else if (provider_code.equals("zy")) {
            // For "zy" and "in_zy", the "sdk" type sends no request.
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                // When no username is stored, an empty string is sent in its place.
                ats.Ey().b(renderAdvert.getAd_appid(), renderAdvert.getAd_posid()
                        , SpUtils.getString(MyApplication.getAppContext(), "username", "")
                        , DeviceUtils.getDeviceId(MyApplication.getAppContext())
                        , new asz.k() {

                            @Override
                            public void onADReqSuccess(Object o) {
                                // The result is cast to aub without a check, so any other type
                                // throws ClassCastException inside the callback.
                                bindZyAd((aub) o);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }

                            public void bindZyAd(aub zyAd) {
                                if (renderAdvert.getAd_pic_mode()!=0) {
                                    zyAd.dx(renderAdvert.getAd_pic_mode());
                                }
                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    zyAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, zyAd);
                            }
                        });

            }
        } else if (provider_code.equals("in_zy")) {
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                ats.Ez().a(renderAdvert.getAd_appid(), renderAdvert.getAd_posid()
                        , SpUtils.getString(MyApplication.getAppContext(), "username", "")
                        , DeviceUtils.getDeviceId(MyApplication.getAppContext())
                        , new asz.k() {

                            @Override
                            public void onADReqSuccess(Object o) {
                                // The result is cast to atx without a check, the same way as in
                                // the "zy" branch.
                                bindInterAd((atx) o);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }

                            public void bindInterAd(atx zyAd) {
                                if (renderAdvert.getAd_pic_mode()!=0) {
                                    zyAd.dx(renderAdvert.getAd_pic_mode());
                                }
                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    zyAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, zyAd);
                            }
                        });
            }
        }
    }


}
