package com.dorrilor.zgtt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.List;
import java.util.Map;

/**
 * Video detail screen whose list mixes content with ad slots. Ads from several providers are
 * loaded into those slots, and dialogs for the sharing and phone-binding flows are shown from
 * here.
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {
    private RecyclerView recyclerView;
    private List<Object> dataList;
    private VideoAdAdapter4 adapter;
    CancleTipShareDialog cancelTipShareDialog;
    JifeiShareDialog jifeiShareDialog;

    private boolean adRemoved = false;

    /**
     * Fills placeholder rows with loaded ads. Each map entry is one group of slots and leads to
     * one request sized to that group. The provider code and ad type of entryAll pick the branch.
     * An unknown provider, an "api" type, or an empty map starts no request. A null provider code
     * or ad type throws here.
     */
    public void loadAdsForProvider(final Map<String, List<AdvertEntity>> entryList, final AdvertEntity entryAll) {
        // Comparisons call equals on the entry's values, so these fields must be non-null.
        if (entryAll.getProvider_code().equals("toutiao")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    ats.EA().a(mContext, entryAll.getAd_posid(), entryAll.getAd_pic_mode(), entry.getValue().size(), new asz.h<List<atz>>() {
                        @Override
                        public void onADReqSuccess(List<atz> list) {
                            for (int i = 0; i < list.size(); i++) {
                                // Results are paired with slots by index. The request asked for
                                // entry.getValue().size() ads, and a longer result list would
                                // throw IndexOutOfBoundsException here. A shorter one fills only
                                // the first slots and leaves the rest as they were.
                                AdvertEntity advertEntity =
                                        (AdvertEntity) entry.getValue().get(i);
                                atz ttNativeAd =
                                        (atz) list.get(i);
                                // The ad object takes over the slot's index, time, read count and
                                // hot flag, so it can stand in for the placeholder it replaces.
                                ttNativeAd.setIndex(advertEntity.getIndex());
                                ttNativeAd.setAd_time(advertEntity.getAd_time());
                                ttNativeAd.setReadcount(advertEntity.getReadcount());
                                ttNativeAd.setIs_hot(advertEntity.getIs_hot());
                                if (ttNativeAd.EY() == 4) {
                                    ttNativeAd.Q(ttNativeAd.getAdView());
                                }
                                // The slot's own app id wins only when it is non-empty; otherwise
                                // the ad keeps the one it already has.
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    ttNativeAd.setAppId(advertEntity.getAd_appid());
                                }
                                // The slot's stored position, not the loop index, decides which
                                // row is replaced.
                                adapter.replaceItem(advertEntity.getPosition(), ttNativeAd);
                            }
                        }

                        // A failure in this branch is neither reported nor logged, and the slots
                        // keep their placeholders.
                        @Override
                        public void onADReqFailed(String s) {

                        }
                    });
                }
            } else if (entryAll.getAd_type().equals("api")) {

            }
        } else if (entryAll.getProvider_code().equals("gdt")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    // The app id and position id come from entryAll for every group, so groups
                    // differ only in how many ads they request.
                    ats.EB().a(mContext, entryAll.getAd_appid(), entryAll.getAd_posid(), entry.getValue().size(), new asz.f<List<atw>>() {
                        @Override
                        public void onADShow(List<atw> gdtVideoAd) {

                        }

                        @Override
                        public void onADReqSuccess(List<atw> list) {
                            for (int i = 0; i < list.size(); i++) {
                                AdvertEntity advertEntity =
                                        (AdvertEntity) entry.getValue().get(i);
                                atw gdtVideoAd = (atw) list.get(i);
                                gdtVideoAd.setIndex(advertEntity.getIndex());
                                gdtVideoAd.setAd_time(advertEntity.getAd_time());
                                gdtVideoAd.setReadcount(advertEntity.getReadcount());
                                gdtVideoAd.setIs_hot(advertEntity.getIs_hot());
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.replaceItem(advertEntity.getPosition(), gdtVideoAd);
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                        }

                        @Override
                        public void onADClick(List<atw> gdtVideoAd) {

                        }
                    });
                }
            } else if (entryAll.getAd_type().equals("api")) {

            }
        } else if (entryAll.getProvider_code().equals("baidu")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    // A pull report goes out before each request, and another follows on success
                    // or failure, so one request can produce two reports.
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                    advPullReport.setImporttype("native_video_detail_render");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    // The click count is read when the report is built, so it reflects clicks up
                    // to that moment.
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // This request passes no ad count, so the size of the returned list alone
                    // decides how many slots are filled. A list longer than the group would throw
                    // in the pairing loop.
                    ats.EG().b(mContext, entryAll.getAd_appid(), entryAll.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> list) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    for (int i = 0; i < list.size(); i++) {
                                        AdvertEntity advertEntity =
                                                (AdvertEntity) entry.getValue().get(i);
                                        att bdNativeAd = (att) list.get(i);
                                        bdNativeAd.setIndex(advertEntity.getIndex());
                                        bdNativeAd.setAd_time(advertEntity.getAd_time());
                                        bdNativeAd.setReadcount(advertEntity.getReadcount());
                                        bdNativeAd.setIs_hot(advertEntity.getIs_hot());
                                        // Only these two branches pass the picture mode from
                                        // entryAll to each ad; the other branches do not.
                                        bdNativeAd.dx(entryAll.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            bdNativeAd.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(advertEntity.getPosition(), bdNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setErrMsg(s);
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                }
                            });
                }
            } else if (entryAll.getAd_type().equals("api")) {

            }
        } else if (entryAll.getProvider_code().equals("baidu_ai")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                    advPullReport.setImporttype("native_video_detail_render");
                    advPullReport.setAd_type_name("bd_ai");
                    advPullReport.setAdname("百度ai");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());

                    ats.EG().d(mContext, entryAll.getAd_appid(), entryAll.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> list) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据数据返回---------" + list.size());
                                    for (int i = 0; i < list.size(); i++) {
                                        AdvertEntity advertEntity =
                                                (AdvertEntity) entry.getValue().get(i);

                                        att bdNativeAd =
                                                (att) list.get(i);
                                        bdNativeAd.setIndex(advertEntity.getIndex());
                                        bdNativeAd.setAd_time(advertEntity.getAd_time());
                                        bdNativeAd.setReadcount(advertEntity.getReadcount());
                                        bdNativeAd.setIs_hot(advertEntity.getIs_hot());
                                        bdNativeAd.dx(entryAll.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            bdNativeAd.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(advertEntity.getPosition(), bdNativeAd);

                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + s);
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setErrMsg(s);
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                }
                            });
                }
            }
        } else if (entryAll.getProvider_code().equals("gdt_express")) {
            // This branch and the next do not check the ad type; every entry is requested however
            // that field is set.
            for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("gdt_express");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                // Full width with automatic height lets the returned view size itself to the row.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                // The app id comes from the group's first slot, so an empty group throws
                // IndexOutOfBoundsException before any request. The map key serves as the position
                // id.
                ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(),
                        entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {
                            @Override
                            public void onADShow(List<auf> acsExpressAdDatas) {

                            }

                            @Override
                            public void onADReqSuccess(List<auf> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity =
                                            (AdvertEntity) entry.getValue().get(i);
                                    auf gdtExpressAd =
                                            (auf) list.get(i);
                                    // Unlike the native branches, no slot metadata is copied; the
                                    // returned object replaces the row as it is.
                                    adapter.replaceItem(advertEntity.getPosition(), gdtExpressAd);
                                }

                            }

                            @Override
                            public void onADReqFailed(String s) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                            }

                            @Override
                            public void onADClick(List<auf> list) {
                                Logger.infoWithTag("TAG", "广点通模板 点击了 打底===>");
                                try {
                                    // The count is raised and saved before the limit check, so
                                    // every click is counted even once the flag stops further
                                    // removals.
                                    int clickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                                    MyApplication.setAdClickCountGDT_MB(clickCount);
                                    // Once the click limit is passed, remove the first visible express ad (only once)
                                    if (!adRemoved) {
                                        // The count is stored in MyApplication, so it carries over
                                        // between screens. With a stored count of 5 and a maximum
                                        // of 5, this click makes 6 and removal begins; at 4 it
                                        // makes 5 and nothing is removed.
                                        if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                                            if (layoutManager != null) {
                                                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                                int endPosition = layoutManager.findLastVisibleItemPosition();
                                                // The scan runs from the first visible position up
                                                // to, but not including, the last visible one; with
                                                // positions 3 to 7 visible, indices 3, 4, 5 and 6
                                                // are checked.
                                                for (int i = firstVisibleItem; i < endPosition; i++) {
                                                    if (dataList.get(i) instanceof auf) {
                                                        // The row leaves dataList before the adapter hears
                                                        // of it, so both agree on the item count when
                                                        // notifyItemRemoved(i) runs with the same index.
                                                        dataList.remove(i);
                                                        if (adapter != null) {
                                                            adapter.notifyItemRemoved(i);
                                                        }
                                                        // The flag is set only when a row is actually
                                                        // removed, so later clicks keep trying until one
                                                        // does. After that, no more rows go for the life of
                                                        // this activity, though the click count still grows.
                                                        adRemoved = true;
                                                        // Returning here stops after the first match, so at
                                                        // most one row is removed for each click.
                                                        return;
                                                    }
                                                }

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else if (entryAll.getProvider_code().equals("kuaishou")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                // This first report reads a different click counter from the success and failure
                // reports below.
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                // Same rules as the express branch: an empty group throws on get(0), and the map
                // key is used as the position id.
                ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(),
                        entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {
                            @Override
                            public void onADReqSuccess(List<auh> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                // The reports from these callbacks use the map key as the position
                                // id, while the report before the request uses entryAll's.
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity =
                                            (AdvertEntity) entry.getValue().get(i);
                                    final auh ksFeedAdHolder = (auh) list.get(i);
                                    // Only this branch checks that the adapter exists before
                                    // replacing a row.
                                    if (adapter != null) {
                                        adapter.replaceItem(advertEntity.getPosition(), ksFeedAdHolder);
                                    }
                                }

                            }

                            @Override
                            public void onADReqFailed(String s) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                            }
                        });
            }
        }
    }
    /**
     * Shows a confirmation dialog. Cancel only closes it; confirm closes it, saves the choice, and
     * closes the sharing dialog too.
     */
    public void showCancelTipDialog() {
        cancelTipShareDialog = new CancleTipShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancle_but:
                        if (cancelTipShareDialog != null) {
                            cancelTipShareDialog.dismiss();
                        }
                        break;
                    case R.id.sure_but:
                        if (cancelTipShareDialog != null) {
                            cancelTipShareDialog.dismiss();
                        }
                        // The saved value 1 under this key outlasts the activity, so the choice
                        // still holds on later visits.
                        SpUtils.put(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
                        // The sharing dialog may never have been created, so it is checked for
                        // null.
                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }
                        break;
                }

            }
        });
        cancelTipShareDialog.show();
    }

    /**
     * Nothing is shown when mContext is null. A null or empty content string leaves the layout's
     * own text in place.
     */
    public void showBindPhoneDialog(String content) {
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            // Inflating with a null parent drops the root view's layout parameters; the dialog's
            // own style governs its size.
            final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView dialog_login_content = (TextView) dialogView.findViewById(R.id.dialog_login_content);
            TextView dialog_login_cancle = (TextView) dialogView.findViewById(R.id.dialog_login_cancle);
            TextView dialog_login_go = (TextView) dialogView.findViewById(R.id.dialog_login_go);
            if (content != null && !"".equals(content)) {
                dialog_login_content.setText(content);
            }
            dialog.setContentView(dialogView);
            //初始化 dialog中控件的监听
            dialog_login_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog_login_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is closed before the next screen starts, so it is not left open
                    // behind it.
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                }
            });
            // Back and touches outside both close the dialog without going to the bind screen.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

    }
}
