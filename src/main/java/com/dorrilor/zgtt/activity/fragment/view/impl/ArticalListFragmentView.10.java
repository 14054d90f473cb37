package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.amk;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.aub;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.UserTimeUploader;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.liaoinstan.springview.widget.SpringView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

/**
 * Article list fragment. loadReplaceAdvert swaps one adapter entry for a freshly requested ad, and
 * showDismissDialog offers to leave the activity.
 */
public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b {

    private ArticleListAdapter adapter;

    private String channelId;

    /**
     * All ad reports carry channelId2, not channelId, which is the field setChannelId writes.
     */
    private String channelId2;

    private Context mContext;

    private MainActivity mActivity;

    /**
     * The callbacks read replaceAdvert when they fire, not when the request starts. Reassigning it
     * while a request is pending changes the posid, pic mode and app id applied to that result.
     */
    private AdvertEntity replaceAdvert;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFristVis = false;
        //清除图片缓存
        com.bumptech.glide.i.U(MyApplication.getAppContext()).clearMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when not registered, and any exception is swallowed so
        // destruction always continues.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {

        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Shows a dialog; confirming it uploads the user time and closes the activity.
     * @param msgStr optional dialog text
     */
    public void showDismissDialog(String msgStr){
        // Without a context no dialog is shown and the call does nothing.
        if(mContext != null){
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_data_dissmiss, null);
            TextView tv_content = (TextView) dialogView.findViewById(R.id.dialog_dissmiss_content);
            TextView tv_confirm = (TextView) dialogView.findViewById(R.id.dialog_login_go);
            // A null or empty message keeps the text set in the layout.
            if(msgStr != null && !"".equals(msgStr)){
                tv_content.setText(msgStr);
            }
            dialog.setContentView(dialogView);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order: the dialog closes first, then the time upload starts, the
                    // "mine_dialog_time" stamp resets to 0 and the activity finishes last.
                    // mActivity must already be assigned, or the tap throws before finish.
                    dialog.dismiss();
                    syncUserTime();
                    amk.u(MyApplication.getAppContext(), "act_user_touch_back_");
                    SpUtils.putLong(MyApplication.getAppContext(), "mine_dialog_time", 0L);
                    mActivity.finish();
                }
            });
            // Back or an outside tap only closes the dialog; no upload runs and the activity stays
            // open.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void syncUserTime() {
        // 180000 ms is 3 minutes. The upload runs only when more than 3 minutes have passed since
        // the "usertime_logout" timestamp. A missing key reads as 0, so the first exit always
        // counts as timed out.
        boolean isTimeOut = System.currentTimeMillis() - SpUtils.getLong(MyApplication.getAppContext(), "usertime_logout", 0L) > 180000L;
        if (isTimeOut) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Only the row keyed by today's date string is looked up, e.g. "2024-05-01" style
            // "yyyy-MM-dd". With no row for today nothing is uploaded.
            Tab_UserTime userTime = JkdDBManager.getInstance().dbFindUserTime(sdf.format(new Date()));
            if (userTime != null) {
                // Both callbacks are empty, so the result of the upload has no effect here; the
                // activity finishes regardless.
                UserTimeUploader.uploadUserTime(userTime, new UserTimeUploader.UserTimeCallback() {
                    @Override
                    public void onSuccess(AdvertResponse response) {
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
            }

        }
    }


    /**
     * Requests one replacement ad for list slot `position`, choosing the request by
     * replaceAdvert's provider code and ad type. replaceAdvert, its provider code and its ad type
     * must be non-null. A combination with no branch, such as "baidu"/"api" or "zy"/"sdk", sends
     * nothing and leaves the list as it is. On success the slot is replaced and index, adTime,
     * readCount and isHot are copied onto the new item. On failure only a "fail" report is sent
     * and the old item stays.
     */
    public void loadReplaceAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot) {
        Logger.errorWithTag("ArticalListContent", "广告测试: 请求广告=============点击更换广告");
        if (replaceAdvert.getProvider_code().equals("tt_express")){
            if (replaceAdvert.getAd_type().equals("sdk")) {
                int widthPixels = com.blankj.utilcode.util.f.m(com.blankj.utilcode.util.e.getScreenWidth());
                ats.EA().a(mContext, widthPixels, 0, 1, replaceAdvert.getAd_posid(), new asz.j<List<auk>>() {
                    @Override
                    public void onADReqSuccess(List<auk> expressAds) {
                        // Every ad in the list is written to the same slot, so the last one stays.
                        // One success report is sent per ad. An empty list replaces nothing and
                        // reports nothing.
                        for (int i = 0; i < expressAds.size(); i++) {
                            auk item = expressAds.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "render", channelId2, replaceAdvert.getAd_posid(), "success", "头条模版", index);
                            adapter.replaceItemAt(position, item);
                        }

                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        AdReportApi.uploadAdvertReport("tt_sdk_express", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                ats.EE().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388, new asz.g<aty>() {
                    @Override
                    public void onADReqSuccess(final aty imageAd) {
                        imageAd.setIndex(index);
                        imageAd.setAd_time(adTime);
                        imageAd.setReadcount(readCount);
                        imageAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", imageAd.EV(), index);
                        // Only a nonzero ad_pic_mode is applied; 0 keeps the item's own mode.
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            imageAd.dx(replaceAdvert.getAd_pic_mode());
                        }
                        // An empty app id leaves the item's own app id in place.
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            imageAd.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                ats.EB().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(atw gdtVideoAd) {
                        // A null result is dropped without a report, so neither "success" nor
                        // "fail" is sent.
                        if (gdtVideoAd != null) {
                            gdtVideoAd.setIndex(index);
                            gdtVideoAd.setAd_time(adTime);
                            gdtVideoAd.setReadcount(readCount);
                            gdtVideoAd.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "success", gdtVideoAd.EV(), index);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                gdtVideoAd.dx(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                gdtVideoAd.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, gdtVideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);

                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                ats.EF().a(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(atv nativeAdItem) {
                        // A null result is dropped without a report.
                        if (nativeAdItem != null) {
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", nativeAdItem.EV(), index);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                nativeAdItem.dx(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                // One pull report goes out before the request with no event set. A second one
                // follows from the callback with "adpull_req_success" or "adpull_req_failed", the
                // failure one also carrying errMsg.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a_render");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                // The "baidu" branch counts clicks from getAdClickCountBD_ZXR, while "baidu_ai"
                // uses getAdClickCountBD_MB.
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);
                ats.EG().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "success", brandAdItem.EV(), index);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    brandAdItem.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    brandAdItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);

                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")) {
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                ats.EG().c(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                // The "baidu_ai" result is reported under the "baidu_sdk" tag, and
                                // ad_pic_mode is not applied to it.
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "success", brandAdItem.EV(), index);
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    brandAdItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // The saved "username" (empty string when none is stored) and the device id go
                // with the request.
                ats.Ey().b(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // The result arrives as Object and is cast to aub; any other type throws
                        // ClassCastException here.
                        handleAd((aub)ad);
                    }

                    public void handleAd(aub zyAd) {
                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", zyAd.EV(), index);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            zyAd.dx(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            zyAd.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, zyAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);

                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("in_zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                ats.Ez().a(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // Cast to atx; a result of any other type throws ClassCastException.
                        handleAd((atx)ad);
                    }

                    public void handleAd(atx adInteraction) {
                        adInteraction.setIndex(index);
                        adInteraction.setAd_time(adTime);
                        adInteraction.setReadcount(readCount);
                        adInteraction.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", adInteraction.EV(), index);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            adInteraction.dx(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            adInteraction.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, adInteraction);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            }
        }
    }
}
