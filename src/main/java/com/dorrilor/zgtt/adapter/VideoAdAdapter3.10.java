package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SharedPrefsUtils;
import java.util.List;

/**
 * Adapter over a mixed List<Object>. Each bind method casts the item at the position to the type
 * it expects, so the caller must route each position to the matching bind method.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> list;
    private AdActionListener listener;

    /**
     * Binds an atv item into an alg holder. If the item is null or the holder is another type, the
     * method returns and the row keeps whatever a recycled holder last showed.
     */
    private void bindApiLargeAd(RecyclerView.ViewHolder parentHolder, int position) {
        final atv nativeAd = (atv) list.get(position);

        if (nativeAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof alg)) return;

        // Title rule: use EV() if it is longer than 5 chars, otherwise EW() if that is longer than
        // 5, otherwise EV(). For example, EV "Hi" with EW "Watch this now" gives the EW text, and
        // EV "Hi" with EW "abc" gives "Hi". When EV() is empty, use EW(), or the fixed fallback
        // title when both are empty.
        String title;
        if (!TextUtils.isEmpty(nativeAd.EV())) {
            title = nativeAd.EV().length() > 5 ? nativeAd.EV()
                    : !TextUtils.isEmpty(nativeAd.EW()) ? (nativeAd.EW().length() > 5 ? nativeAd.EW() : nativeAd.EV()) : nativeAd.EV();
        } else {
            title = !TextUtils.isEmpty(nativeAd.EW()) ? nativeAd.EW() : "大家都在看";
        }

        String imageUrl = nativeAd.EZ();

        // The button shows EW() whenever it is not the empty string, and the fixed label
        // otherwise.
        String buttonText = "广点通";

        if (!nativeAd.EW().equals("")) {
            buttonText = "" + nativeAd.EW();
        }

        final alg holder = (alg) parentHolder;

        // Both visibilities are set on every bind so a recycled holder never keeps the previous
        // row's state.
        holder.bcH.setText(buttonText);
        holder.bcF.setVisibility(View.VISIBLE);
        holder.bcG.setVisibility(View.GONE);

        // When the stored logo URL is empty, bcF stays visible but nothing is loaded into it here.
        String adGdtLogoUrl = SharedPrefsUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            i.W(context)
                    .aF(adGdtLogoUrl)
                    .c(holder.bcF);
        }

        applyTitleStyle(holder.bcB);
        holder.bcB.setText(title);
        // The comma split runs only when the first comma is past index 0. A string starting with a
        // comma takes the else branch and loads whole into all three slots.
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            // Java's split drops trailing empty parts, so "a,b," yields 2 URLs and fills bcC and
            // bcD only. Four or more parts load no image at all.
            if (imgUrlArray.length == 3) {
                i.W(context)
                        .aF(imgUrlArray[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcC);

                i.W(context)
                        .aF(imgUrlArray[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcD);

                i.W(context)
                        .aF(imgUrlArray[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcE);
            } else if (imgUrlArray.length == 2) {
                i.W(context)
                        .aF(imgUrlArray[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcC);

                i.W(context)
                        .aF(imgUrlArray[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcD);
            } else if (imgUrlArray.length == 1) {
                i.W(context)
                        .aF(imgUrlArray[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcC);
            }
        } else {
            // With a single URL, the same image fills all three slots.
            i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(holder.bcC);

            i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(holder.bcD);

            i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(holder.bcE);
        }

        // This runs on every bind, so it repeats each time the row is rebound while scrolling.
        nativeAd.b(nativeAd);

        // Exposure is reported at bind time, so each rebind reports again. EY() is passed as a
        // string through the + "" concatenation.
        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");

        // position is captured at bind time. A click reports the position as it was when the row
        // was last bound.
        holder.bcA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the listener and the item's own click handling run.
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, nativeAd.getIndex(), nativeAd.getAd_time(), nativeAd.getReadcount(), nativeAd.getIs_hot());
                }
                nativeAd.c(nativeAd, ((alg) holder).bcA);
            }
        });
    }

    /**
     * Small API variant: binds an atv item into an alh holder and shows only one image.
     */
    private void bindApiSmallAd(RecyclerView.ViewHolder parentHolder, int position) {
        final atv nativeAd = (atv) list.get(position);

        if (nativeAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof alh)) return;

        String title;
        if (!TextUtils.isEmpty(nativeAd.EV())) {
            title = nativeAd.EV().length() > 5 ? nativeAd.EV()
                    : !TextUtils.isEmpty(nativeAd.EW()) ? (nativeAd.EW().length() > 5 ? nativeAd.EW() : nativeAd.EV()) : nativeAd.EV();
        } else {
            title = !TextUtils.isEmpty(nativeAd.EW()) ? nativeAd.EW() : "大家都在看";
        }

        String imageUrl = nativeAd.EZ();

        // Only the first URL of a comma list is used. For "a,b,c", the image is "a".
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length > 0) {
                imageUrl = imgUrlArray[0];
            }
        }

        String buttonText = "广点通";

        if (!nativeAd.EW().equals("")) {
            buttonText = "" + nativeAd.EW();
        }

        final alh holder = (alh) parentHolder;
        holder.bcI.setText(buttonText);
        holder.bcd.setVisibility(View.VISIBLE);
        holder.bce.setVisibility(View.GONE);
        String adGdtLogoUrl = SharedPrefsUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            i.W(context)
                    .aF(adGdtLogoUrl)
                    .c(holder.bcd);
        }
        applyTitleStyle(holder.bcc);
        holder.bcc.setText(title);
        i.W(context)
                .aF(imageUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(holder.bcj);
        nativeAd.b(nativeAd);

        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");

        holder.bcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, nativeAd.getIndex(), nativeAd.getAd_time(), nativeAd.getReadcount(), nativeAd.getIs_hot());
                }
                nativeAd.c(nativeAd, ((alh) holder).bcb);
            }
        });
    }

    /**
     * Small SDK variant: binds an atw item into an ali holder with a single image.
     */
    private void bindSdkSmallAd(RecyclerView.ViewHolder parentHolder, int position) {
        final atw gdtAd = (atw) list.get(position);

        if (gdtAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof ali)) return;

        String title;
        if (!TextUtils.isEmpty(gdtAd.EV())) {
            title = gdtAd.EV().length() > 5 ? gdtAd.EV()
                    : !TextUtils.isEmpty(gdtAd.EW()) ? (gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV()) : gdtAd.EV();
        } else {
            title = !TextUtils.isEmpty(gdtAd.EW()) ? gdtAd.EW() : "大家都在看";
        }

        String imageUrl = gdtAd.EZ();

        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length > 0) {
                imageUrl = imgUrlArray[0];
            }
        }

        String buttonText = "广点通";

        if (!gdtAd.EW().equals("")) {
            buttonText = "" + gdtAd.EW();
        }

        final ali holder = (ali) parentHolder;
        holder.bcP.setText(buttonText);
        holder.bcN.setVisibility(View.VISIBLE);
        holder.bcO.setVisibility(View.GONE);
        String adGdtLogoUrl = SharedPrefsUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            i.W(context)
                    .aF(adGdtLogoUrl)
                    .c(holder.bcN);
        }
        applyTitleStyle(holder.bcL);
        holder.bcL.setText(title);
        i.W(context)
                .aF(imageUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(holder.bcM);
        // P receives the same view that later gets the click listener and is passed to O on click.
        gdtAd.P(holder.bcK);

        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");

        holder.bcK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                }
                gdtAd.O(((ali) holder).bcK);
            }
        });
    }

    /**
     * Large SDK variant: binds an atw item into an alg holder. Title, button and image rules match
     * bindApiLargeAd, and reports are tagged "gdt_sdk"/"SDK".
     */
    private void bindSdkLargeAd(RecyclerView.ViewHolder parentHolder, int position) {
        final atw gdtAd = (atw) list.get(position);

        if (gdtAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof alg)) return;

        String title;
        if (!TextUtils.isEmpty(gdtAd.EV())) {
            title = gdtAd.EV().length() > 5 ? gdtAd.EV()
                    : !TextUtils.isEmpty(gdtAd.EW()) ? (gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV()) : gdtAd.EV();
        } else {
            title = !TextUtils.isEmpty(gdtAd.EW()) ? gdtAd.EW() : "大家都在看";
        }

        String imageUrl = gdtAd.EZ();

        String buttonText = "广点通";

        if (!gdtAd.EW().equals("")) {
            buttonText = "" + gdtAd.EW();
        }

        final alg holder = (alg) parentHolder;

        holder.bcH.setText(buttonText);
        holder.bcF.setVisibility(View.VISIBLE);
        holder.bcG.setVisibility(View.GONE);

        String adGdtLogoUrl = SharedPrefsUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            i.W(context)
                    .aF(adGdtLogoUrl)
                    .c(holder.bcF);
        }

        applyTitleStyle(holder.bcB);
        holder.bcB.setText(title);
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length == 3) {
                i.W(context)
                        .aF(imgUrlArray[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcC);

                i.W(context)
                        .aF(imgUrlArray[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcD);

                i.W(context)
                        .aF(imgUrlArray[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcE);
            } else if (imgUrlArray.length == 2) {
                i.W(context)
                        .aF(imgUrlArray[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcC);

                i.W(context)
                        .aF(imgUrlArray[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcD);
            } else if (imgUrlArray.length == 1) {
                i.W(context)
                        .aF(imgUrlArray[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(holder.bcC);
            }
        } else {
            i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(holder.bcC);

            i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(holder.bcD);

            i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(holder.bcE);
        }

        gdtAd.P(holder.bcA);

        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");

        holder.bcA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                }
                gdtAd.O(((alg) holder).bcA);
            }
        });
    }

    /**
     * Single-image SDK variant: binds an atw item into an alh holder.
     */
    private void bindSdkSingleAd(RecyclerView.ViewHolder parentHolder, int position) {
        final atw gdtAd = (atw) list.get(position);

        if (gdtAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof alh)) return;

        String title;
        if (!TextUtils.isEmpty(gdtAd.EV())) {
            title = gdtAd.EV().length() > 5 ? gdtAd.EV()
                    : !TextUtils.isEmpty(gdtAd.EW()) ? (gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV()) : gdtAd.EV();
        } else {
            title = !TextUtils.isEmpty(gdtAd.EW()) ? gdtAd.EW() : "大家都在看";
        }

        String imageUrl = gdtAd.EZ();

        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length > 0) {
                imageUrl = imgUrlArray[0];
            }
        }

        String buttonText = "广点通";

        if (!gdtAd.EW().equals("")) {
            buttonText = "" + gdtAd.EW();
        }

        final alh holder = (alh) parentHolder;
        holder.bcI.setText(buttonText);
        holder.bcd.setVisibility(View.VISIBLE);
        holder.bce.setVisibility(View.GONE);
        String adGdtLogoUrl = SharedPrefsUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            i.W(context)
                    .aF(adGdtLogoUrl)
                    .c(holder.bcd);
        }
        applyTitleStyle(holder.bcc);
        holder.bcc.setText(title);
        i.W(context)
                .aF(imageUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(holder.bcj);
        gdtAd.P(holder.bcb);

        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");

        holder.bcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                }
                gdtAd.O(((alh) holder).bcb);
            }
        });
    }

    /**
     * Delegates unchanged to bindSdkSingleAd.
     */
    private void bindSingleSdkAd(RecyclerView.ViewHolder parentHolder, int position) {
        bindSdkSingleAd(parentHolder, position);
    }

    /**
     * Any exception, including a cast failure when the item or holder is of another type, is
     * printed and binding stops at that point. Steps already done stay in effect.
     */
    private void bindExpressAd(RecyclerView.ViewHolder parentHolder, int position) {
        try {
            auk expressAd = (auk) list.get(position);
            // No view means nothing is attached, masked or listened to for this row.
            final View expressAdView = expressAd.Fo().getExpressAdView();
            if (expressAdView != null) {
                // Android refuses to add a view that already has a parent. The template view is
                // detached from its previous container first, because a recycled row may still
                // hold it.
                if (expressAdView.getParent() != null) {
                    ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                }
                ((ajb) parentHolder).aYm.removeAllViews();
                ((ajb) parentHolder).aYm.addView(expressAdView);// 将ad的view添加到container中
                // 调用render开始渲染广告
                expressAd.Fo().render();

                // A one-element array lets the anonymous click listener change a value captured
                // from this method, since captured locals must be effectively final.
                int[] clickCount = new int[1];
                clickCount[0] = MyApplication.getAdClickCountTT_MB();
                Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);

                // Past the click limit, a mask covers the ad and intercepts further clicks
                if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                    ((ajb) parentHolder).adMaskView.setVisibility(View.VISIBLE);
                } else {
                    Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
                    ((ajb) parentHolder).adMaskView.setVisibility(View.GONE);
                }

                ((ajb) parentHolder).adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Mask clicks count from the value read at bind time, not from the
                            // stored value at click time.
                            clickCount[0]++;
                            MyApplication.setAdClickCountTT_MB(clickCount[0]);

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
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

                // The download listener is only attached for download-type ads. All its callbacks
                // are empty.
                if (expressAd.Fo().getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    expressAd.Fo().setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
                // For template ads, exposure comes from onAdShow rather than from binding.
                expressAd.Fo().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdReportApi.reportAdClick("video_detail", "tt_expresss", expressAd.ET(), "", "", "", "", "", "", "头条", "模板", "", "");

                        // This reads the stored count fresh on each click, unlike the mask
                        // listener.
                        int clickCount = MyApplication.getAdClickCountTT_MB();
                        clickCount = clickCount + 1;
                        MyApplication.setAdClickCountTT_MB(clickCount);
                        // Strictly greater than: with a maximum of 3, the 4th click (3 to 4)
                        // triggers a rebind. That rebind sees 4 > 3 and shows the mask. The rebind
                        // is skipped when the mask is already visible.
                        if (clickCount > CommonUtils.getMaxClickAdNum()) {
                            if (((ajb) parentHolder).adMaskView.getVisibility() != View.VISIBLE) {
                                notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                        AdReportApi.reportAdExposure("video_detail", "tt_expresss", expressAd.ET(), "", "", "", "", "", "", "头条", "模板", "", "");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
