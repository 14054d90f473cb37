package com.dorrilor.zgtt.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.circleprogressview.SpringScaleInterpolator;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.qq.e.ads.nativ.ADSize;
import java.util.List;
import java.util.Map;

/**
 * Article detail screen that swaps ad placeholder rows in its adapter for ads loaded from several
 * ad SDKs.
 */
public class NativeArticalDetailActivity extends BaseActivity  implements ame {

    private ArticleAdAdapter adapter;
    private LinearLayout bottomLayout;

    CancleTipShareDialog cancelTipShareDialog;

    /**
     * Each map entry is one group of placeholders, and one SDK request is made per entry, sized to
     * that entry's list. renderData decides the provider and request type for every entry. Its
     * provider code and ad type must be non-null. A provider code or ad type with no matching
     * branch loads nothing.
     */
    public void renderAdvert(Map<String, List<AdvertEntity>> map, AdvertEntity renderData) {
        // Provider codes are matched exactly and case-sensitively, so a differently cased code
        // falls through every branch.
        if (renderData.getProvider_code().equals("toutiao")) {
            if (renderData.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    // One toutiao request per entry, asking for as many ads as there are
                    // placeholders in that entry.
                    ats.EA().a(mContext, renderData.getAd_posid(),
                            renderData.getAd_pic_mode(),  entry.getValue().size(), new asz.h<List<atz>>() {
                                @Override
                                public void onADReqSuccess(List<atz> adItems) {
                                    // The i-th returned ad fills the slot of the i-th placeholder
                                    // in the same entry. The loop is bounded only by the returned
                                    // list, so it relies on the SDK returning no more ads than
                                    // were asked for.
                                    for (int i = 0; i < adItems.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        atz data = adItems.get(i);
                                        // Copy the placeholder's display metadata onto the loaded
                                        // ad so the row keeps its index, time, read count and hot
                                        // flag.
                                        data.setIndex(advertEntity.getIndex());
                                        data.setAd_time(advertEntity.getAd_time());
                                        data.setReadcount(advertEntity.getReadcount());
                                        data.setIs_hot(advertEntity.getIs_hot());
                                        if (data.EY() == 4) {
                                            data.Q(data.getAdView());
                                        }
                                        // The placeholder's app id replaces the ad's own only when
                                        // it is non-empty. Otherwise the SDK value stays.
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            data.setAppId(advertEntity.getAd_appid());
                                        }
                                        // The adapter row is chosen by the placeholder's own
                                        // position, not by i.
                                        adapter.updateItem(advertEntity.getPosition(), data);
                                    }
                                }

                                // On failure nothing is updated, so the placeholders stay in the
                                // list unchanged.
                                @Override
                                public void onADReqFailed(String errCode) {

                                }
                            });
                }
            } else if (renderData.getAd_type().equals("api")){
            }
        } else if (renderData.getProvider_code().equals("gdt")){
            if (renderData.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    // GDT needs both the app id and the position id from renderData, and asks for
                    // one ad per placeholder.
                    ats.EB().a(mContext, renderData.getAd_appid(),
                            renderData.getAd_posid(), entry.getValue().size(), new asz.f<List<atw>>() {
                                @Override
                                public void onADReqSuccess(List<atw> adItems) {
                                    for (int i = 0; i < adItems.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        atw data = adItems.get(i);
                                        data.setIndex(advertEntity.getIndex());
                                        data.setAd_time(advertEntity.getAd_time());
                                        data.setReadcount(advertEntity.getReadcount());
                                        data.setIs_hot(advertEntity.getIs_hot());
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            data.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(advertEntity.getPosition(), data);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errCode) {

                                }

                                @Override
                                public void onADClick(List<atw> adItems) {

                                }

                                @Override
                                public void onADShow(List<atw> adItems) {

                                }
                            });
                }
            }else if (renderData.getAd_type().equals("api")){
            }
        }
        else if (renderData.getProvider_code().equals("baidu")){
            if (renderData.getAd_type().equals("sdk")){
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
                {
                    // A pull report is sent before the request. Each callback then sends a second
                    // report with an adpull_req_success or adpull_req_failed event, so every pull
                    // has both a request record and an outcome record.
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(renderData.getAd_posid());
                    report.setImporttype("native_article_detail_render");
                    report.setAd_type_name("bd_sdk");
                    report.setAdname("百度sdk");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(report);

                    // The page title, content category, label and user sex from MyApplication are
                    // passed to the Baidu request along with the ids.
                    ats.EG().b(mContext, renderData.getAd_appid(), renderData.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                        public void onADReqSuccess(List<att> adItems)
                        {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                            for (int i = 0; i < adItems.size(); i++)
                            {
                                // Same index pairing as the other providers: placeholder i
                                // receives returned ad i.
                                AdvertEntity advertEntity = (AdvertEntity)((List)entry.getValue()).get(i);
                                att data = (att)adItems.get(i);
                                data.setIndex(advertEntity.getIndex());
                                data.setAd_time(advertEntity.getAd_time());
                                data.setReadcount(advertEntity.getReadcount());
                                data.setIs_hot(advertEntity.getIs_hot());
                                // The picture mode comes from renderData, so every ad in the entry
                                // gets the same mode.
                                data.dx(renderData.getAd_pic_mode());
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    data.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.updateItem(advertEntity.getPosition(), data);
                            }
                        }

                        public void onADReqFailed(String errCode)
                        {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });

                }
            }else if (renderData.getAd_type().equals("api")){
            }
        }
        else if (renderData.getProvider_code().equals("baidu_ai"))
        {
            if (renderData.getAd_type().equals("sdk"))
            {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
                {
                    // baidu_ai uses d() instead of b() on the same provider object, and its click
                    // count comes from the BD_MB counter rather than BD_ZXR.
                    Logger.errorWithTag(TAG,"百度智能优选打底请求数据---------" + (String)entry.getKey() + "----------------size" + ((List)entry.getValue()).size());
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(((List)entry.getValue()).size());
                    report.setAdvpositionid(renderData.getAd_posid());
                    report.setImporttype("native_article_detail_render");
                    report.setAd_type_name("bd_ai");
                    report.setAdname("百度ai");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(report);

                    // This branch has the same report-before-request and report-per-outcome order
                    // as the Baidu branch.
                    ats.EG().d(mContext, renderData.getAd_appid(), renderData.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                        public void onADReqSuccess(List<att> adItems)
                        {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            Logger.errorWithTag(TAG,"百度智能优选打底请求数据数据返回---------" + adItems.size());
                            for (int i = 0; i < adItems.size(); i++)
                            {
                                AdvertEntity advertEntity = (AdvertEntity)((List)entry.getValue()).get(i);
                                att data = (att)adItems.get(i);
                                data.setIndex(advertEntity.getIndex());
                                data.setAd_time(advertEntity.getAd_time());
                                data.setReadcount(advertEntity.getReadcount());
                                data.setIs_hot(advertEntity.getIs_hot());
                                data.dx(renderData.getAd_pic_mode());
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    data.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.updateItem(advertEntity.getPosition(), data);
                            }
                        }

                        public void onADReqFailed(String errCode)
                        {
                            Logger.errorWithTag(TAG,"百度智能优选打底请求数据---------" + errCode);
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
                }
            }
        }
        else if (renderData.getProvider_code().equals("gdt_express"))
        {
            // gdt_express has no sdk/api check, so every entry is requested whatever the ad type
            // is.
            for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
            {
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(entry.getValue().size());
                report.setAdvpositionid(renderData.getAd_posid());
                report.setImporttype("native_article_detail_render");
                report.setAd_type_name("gdt_sdk");
                report.setAdname("广点通sdk");
                report.setAds_name("广点通");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(report);

                // In the GDT SDK, -1 is full width and -2 is automatic height, so each express ad
                // takes the row's width and sizes its own height.
                ADSize adSize = new ADSize(-1, -2);
                // The app id is read from the entry's first placeholder, so every entry list must
                // hold at least one item. The entry key is passed as the position id.
                ats.EB().a(mContext, adSize, ((AdvertEntity)((List)entry.getValue()).get(0)).getAd_appid(), (String)entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>()
                {
                    public void onADReqSuccess(List<auf> adItems)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(entry.getValue().size());
                        report.setAdvpositionid(renderData.getAd_posid());
                        report.setImporttype("native_article_detail_render");
                        report.setAd_type_name("gdt_sdk");
                        report.setAdname("广点通sdk");
                        report.setAds_name("广点通");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                        AdReportApi.uploadAdvPullReport(report);
                        // Bounded by both lists, so extra returned ads are dropped and
                        // placeholders without an ad are left as they are.
                        for (int i = 0; i < ((List)entry.getValue()).size() && i < adItems.size(); i++)
                        {
                            AdvertEntity data = (AdvertEntity)((List)entry.getValue()).get(i);
                            auf GdtAd = (auf)adItems.get(i);
                            // Express ads go into the adapter as returned, without copying index,
                            // time or read count.
                            adapter.updateItem(data.getPosition(), GdtAd);
                        }
                    }

                    public void onADReqFailed(String errCode)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(entry.getValue().size());
                        report.setAdvpositionid(renderData.getAd_posid());
                        report.setImporttype("native_article_detail_render");
                        report.setAd_type_name("gdt_sdk");
                        report.setAdname("广点通sdk");
                        report.setAds_name("广点通");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                        AdReportApi.uploadAdvPullReport(report);
                    }

                    public void onADClick(List<auf> adItems) {}

                    public void onADShow(List<auf> adItems)
                    {

                    }
                });
            }
        }else if (renderData.getProvider_code().equals("kuaishou"))
        {
            for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
            {
                // Same full-width, automatic-height size as the gdt_express request.
                ADSize adSize2 = new ADSize(-1, -2);
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(entry.getValue().size());
                report.setAdvpositionid(renderData.getAd_posid());

                report.setImporttype("h2_video_detail_mini_render");

                report.setAd_type_name("kuaishou");
                report.setAdname("快手信息流");
                report.setAds_name("快手");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(report);

                // As with gdt_express, the app id comes from the first placeholder and the entry
                // key is the position id, so an empty entry list cannot be requested.
                ats.EC().a(mContext, adSize2, (String)
                        (String)(entry.getValue().get(0)).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>()
                {
                    public void onADReqSuccess(List<auh> adItems)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(((List)entry.getValue()).size());
                        report.setAdvpositionid((String)entry.getKey());
                        report.setImporttype("h2_video_detail_mini");

                        report.setAd_type_name("kuaishou");
                        report.setAdname("快手信息流");
                        report.setAds_name("快手");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        // The outcome reports in this branch use the entry key as the position id
                        // and the KS_MB click counter.
                        report.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(report);
                        for (int i = 0; i < adItems.size(); i++)
                        {
                            AdvertEntity advertEntity = (AdvertEntity)((List)entry.getValue()).get(i);
                            auh data = (auh)adItems.get(i);

                            // The adapter is checked here because this callback can arrive after
                            // the request was made. Without an adapter the ad is dropped.
                            if (adapter != null) {
                                adapter.updateItem(advertEntity.getPosition(), data);
                            }
                        }
                    }

                    public void onADReqFailed(String errCode)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(((List)entry.getValue()).size());
                        report.setAdvpositionid((String)entry.getKey());
                        report.setImporttype("h2_video_detail_mini");

                        report.setAd_type_name("kuaishou");
                        report.setAdname("快手信息流");
                        report.setAds_name("快手");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        // Only this branch sends the SDK error code with the failure report.
                        report.setErrMsg(errCode);
                        report.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(report);
                    }
                });
            }

        }
    }

    /**
     * A new tip dialog is created on every call and replaces the field. The listener reads the
     * field when clicked, so it always dismisses the latest instance.
     */
    public void showCancleTipDialog() {

        cancelTipShareDialog = new CancleTipShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Cancel closes only the tip and leaves the share dialog open.
                    case R.id.cancle_but:
                        if (cancelTipShareDialog != null ) {
                            cancelTipShareDialog.dismiss();
                        }
                        break;
                    case R.id.sure_but:
                        if (cancelTipShareDialog != null ) {
                            cancelTipShareDialog.dismiss();
                        }
                        // Confirming stores sp_cancle_tip_type = 1 and then closes the share
                        // dialog as well as the tip.
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        cancelTipShareDialog.show();
    }

    /**
     * Share dialog that confirming the cancel tip also closes. It may be null, so it is checked
     * before use.
     */
    JifeiShareDialog jifeiShareDialog;

    private void slideOutBottomLayout() {
        // Slides the bottom bar to the right from 0 to 1300 px of translationX over 1000 ms, with
        // a spring interpolator at 0.5.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationX",  0,1300);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new SpringScaleInterpolator(0.5f));
        mAnimator.start();
        // The bar is set to GONE right after the animation starts, not when it ends.
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Only restores visibility. Any translationX left by slideOutBottomLayout stays as it was.
     */
    private void showBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 提示跳转绑定手机页面的弹窗
     */
    public void showBindPhoneDialog(String message){
        // Nothing is shown when there is no context, because both the dialog and the inflater need
        // it.
        if (mContext!= null){
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            // 弹出窗口的内容
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
                /*获取dialog布局中的组件*/
            TextView dia_content = view.findViewById(R.id.dialog_login_content);
            TextView dia_cancle = view.findViewById(R.id.dialog_login_cancle);
            TextView dia_go = view.findViewById(R.id.dialog_login_go);

            //设置内容
            if (message != null&&!"".equals(message)){
                // A null or empty message keeps the text from the layout.
                dia_content.setText(message);
            }
            dialog.setContentView(view);
            //设置监听
            dia_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dia_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Opens the bind-phone screen with flag 0, update 1 and isshow false. The
                    // dialog is dismissed first so it does not stay over the new screen.
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                }
            });
            // The dialog can be closed with back or by touching outside it, the same as tapping
            // cancel.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
