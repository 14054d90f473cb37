package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.yi;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds ad entries from an untyped list into their view holders. Each bind method casts the entry
 * at its position, so a mismatched entry type throws ClassCastException, and a null entry leaves
 * the holder unbound.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> list;
    private AdActionListener listener;

    /**
     * Called on every ad click with the bound position and the item's index, time, read count and
     * hot flag.
     */
    public interface AdActionListener {
        void onAdItemClick(int position, int index, String ad_time, String readCount, int is_hot);
    }

    private void bindLargeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttNativeAd = (atz) list.get(position);
        // A null entry, a null holder or a holder of another type ends the bind without touching
        // any view.
        if (ttNativeAd == null || holder == null) return;
        if (!(holder instanceof ali)) {
            return;
        }
        String desc;
        String source;
        String extra;
        if (!TextUtils.isEmpty(ttNativeAd.EV())) {
            // The title prefers EV() when it is longer than 5 characters, then EW() when that is
            // longer than 5, and otherwise falls back to EV(). For example, EV "abc" with EW
            // "abcdefg" gives "abcdefg", while EV "abc" with EW "abcd" keeps "abc". An empty EV()
            // takes any non-empty EW(), and when both are empty the fixed placeholder is used.
            desc = ttNativeAd.EV().length() > 5 ? ttNativeAd.EV() : !TextUtils.isEmpty(ttNativeAd.EW()) ? ttNativeAd.EW().length() > 5 ? ttNativeAd.EW() : ttNativeAd.EV() : ttNativeAd.EV();
        } else if (!TextUtils.isEmpty(ttNativeAd.EW())) {
            desc = ttNativeAd.EW();
        } else {
            desc = "大家都在看";
        }
        extra = ttNativeAd.EZ();
        // Only a comma after index 0 counts as a list, so "a.jpg,b.jpg" becomes "a.jpg" while
        // ",b.jpg" is loaded whole. A comma-free value is used as is.
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length > 0) extra = extras[0];
        }
        source = !ttNativeAd.EV().equals("") ? ttNativeAd.EV() : "头条";
        ali videoHolder = (ali) holder;
        videoHolder.bcP.setText(source);
        videoHolder.bcN.setVisibility(View.VISIBLE);
        videoHolder.bcN.setImageResource(R.drawable.ico_tt_flag);
        videoHolder.bcO.setVisibility(View.GONE);
        // The flag drawable is set first so the view has an image when no icon URL is stored. A
        // stored URL then replaces it.
        String toutiao_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if(!TextUtils.isEmpty(toutiao_icon_url)){
            i.W(context).aF(toutiao_icon_url).c(videoHolder.bcN);
        }
        applyTitleStyle(videoHolder.bcL);
        videoHolder.bcL.setText(desc);
        i.W(context).aF(extra).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcM);
        // position is captured when the item is bound, so the listener receives the bind-time
        // index even if the list shifts before the click.
        ttNativeAd.registerViewForInteraction(videoHolder.bcK, videoHolder.bcK, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // A click and a creative click send identical reports with the "video_detail"
                // placement, so both count as one kind of click.
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
            }
        });

    }

    private void bindAvatarAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttNativeAd = (atz) list.get(position);
        if (ttNativeAd == null) return;
        // Unlike the other binders, this one does no null or instanceof check on the holder. The
        // cast throws if the view type does not match.
        ajg videoHolder = (ajg) holder;
        videoHolder.aYK.setVisibility(View.VISIBLE);
        videoHolder.aYK.setImageResource(R.drawable.ico_tt_flag);
        videoHolder.aYG.setText(ttNativeAd.EW());
        videoHolder.aYI.setText(ttNativeAd.EV() + "");

        videoHolder.aYL.setVisibility(View.GONE);
        i.W(context).aF(ttNativeAd.EZ()).iB().aE(R.drawable.ico_user_header_default).aF(R.drawable.ico_user_header_default).a(new yi(videoHolder.aYM) {
            @Override
            protected void J(Object o) {
                r((Bitmap) o);
            }

            @Override
            protected void r(Bitmap bitmap) {
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(VideoAdAdapter3.this.context.getResources(), bitmap);
                roundedDrawable.setCircular(true);//设置是否为圆形，true表示圆形
                ((ajg)holder).aYM.setImageDrawable(roundedDrawable);
            }
        });

        // A View can have only one parent, and addView throws IllegalStateException for a view
        // that is already attached. The container is cleared before the ad view goes in, and it is
        // left unchanged when the view is still attached elsewhere.
        if (ttNativeAd.Fj() != null && ttNativeAd.getAdView().getParent() == null) {
            videoHolder.aYE.removeAllViews();
            videoHolder.aYE.addView(ttNativeAd.Fj());
        }
        //可点击的view集合
        List<View> clickViews = new ArrayList<>();
        clickViews.add(videoHolder.aYF);
        //创意按钮，注册到createView，接受点击事件
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(videoHolder.aYJ);
        ttNativeAd.registerViewForInteraction(videoHolder.aYF, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // This layout reports under the "listview_v" placement, while the other binders
                // use "video_detail".
                AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
                // Interaction type 4 also shows a toast after the click has been reported. Other
                // types only report the click.
                if (ad != null && ad.getInteractionType() == 4) {
                    DeviceUtils2.showToast("下载");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.infoWithTag("ttad", "video-onAdShow: ");
                AdReportApi.reportAdShow("listview_v", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
            }
        });
        // String concatenation turns a null Fi() into the text "null" rather than throwing. The
        // same applies to EV() + "" above and EY() + "" in the reports.
        videoHolder.aYJ.setText(ttNativeAd.Fi() + "");
    }

    private void bindThreeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttNativeAd = (atz) list.get(position);
        if (ttNativeAd == null || holder == null) return;
        if (!(holder instanceof alg)) return;
        String desc;
        String source;
        String extra;
        if (!TextUtils.isEmpty(ttNativeAd.EV())) {
            desc = ttNativeAd.EV().length() > 5 ? ttNativeAd.EV() : !TextUtils.isEmpty(ttNativeAd.EW()) ? ttNativeAd.EW().length() > 5 ? ttNativeAd.EW() : ttNativeAd.EV() : ttNativeAd.EV();
        } else if (!TextUtils.isEmpty(ttNativeAd.EW())) {
            desc = ttNativeAd.EW();
        } else {
            desc = "大家都在看";
        }
        extra = ttNativeAd.EZ();
        source = !ttNativeAd.EV().equals("") ? ttNativeAd.EV() : "头条";
        alg videoHolder = (alg) holder;
        videoHolder.bcH.setText(source);
        videoHolder.bcF.setVisibility(View.VISIBLE);
        videoHolder.bcG.setVisibility(View.GONE);
        videoHolder.bcF.setImageResource(R.drawable.ico_tt_flag);
        String toutiao_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if(!TextUtils.isEmpty(toutiao_icon_url)){
            i.W(context).aF(toutiao_icon_url).c(videoHolder.bcF);
        }
        applyTitleStyle(videoHolder.bcB);
        videoHolder.bcB.setText(desc);
        // A comma list fills the image slots in order, and only lists of exactly one, two or three
        // URLs load anything. With fewer than three, the remaining slots are not touched by this
        // call.
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length == 3) {
                i.W(context).aF(extras[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcC);
                i.W(context).aF(extras[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcD);
                i.W(context).aF(extras[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcE);
            } else if (extras.length == 2) {
                i.W(context).aF(extras[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcC);
                i.W(context).aF(extras[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcD);
            } else if (extras.length == 1) {
                i.W(context).aF(extras[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcC);
            }
        } else {
            // Without a comma, the single URL is loaded into all three slots.
            i.W(context).aF(extra).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcC);
            i.W(context).aF(extra).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcD);
            i.W(context).aF(extra).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcE);
        }
        ttNativeAd.registerViewForInteraction(videoHolder.bcA, videoHolder.bcA, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
            }
        });
    }
    private void bindSmallImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttNativeAd = (atz) list.get(position);
        if (ttNativeAd == null || holder == null) return;
        if (!(holder instanceof alh)) {
            return;
        }
        String desc;
        String source;
        String extra;
        if (!TextUtils.isEmpty(ttNativeAd.EV())) {
            // Same title rule as the other binders, except that EX() is the second candidate here
            // instead of EW().
            desc = ttNativeAd.EV().length() > 5 ? ttNativeAd.EV() : !TextUtils.isEmpty(ttNativeAd.EX())
                    ? ttNativeAd.EX().length() > 5 ? ttNativeAd.EX() : ttNativeAd.EV()
                    : ttNativeAd.EV();
        } else if (!TextUtils.isEmpty(ttNativeAd.EX())) {
            desc = ttNativeAd.EX();
        } else {
            desc = "大家都在看";
        }
        extra = ttNativeAd.EZ();
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length > 0) extra = extras[0];
        }
        source = !ttNativeAd.EV().equals("") ? ttNativeAd.EV() : "头条";
        alh videoHolder = (alh) holder;
        videoHolder.bcI.setText(source);
        videoHolder.bcd.setVisibility(View.VISIBLE);
        videoHolder.bcd.setImageResource(R.drawable.ico_tt_flag);
        videoHolder.bce.setVisibility(View.GONE);
        String toutiao_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if(!TextUtils.isEmpty(toutiao_icon_url)){
            i.W(context).aF(toutiao_icon_url).c(videoHolder.bcd);
        }
        applyTitleStyle(videoHolder.bcc);
        videoHolder.bcc.setText(desc);
        i.W(context).aF(extra).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcj);
        ttNativeAd.registerViewForInteraction(videoHolder.bcb, videoHolder.bcb, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), ttNativeAd.EY() + "", "头条", "SDK", ttNativeAd.EZ(), "");
            }
        });
    }
    private void bindGdtAd(final RecyclerView.ViewHolder holder, final int position) {
        final atv nativeAdItem = (atv) list.get(position);
        if (nativeAdItem == null || holder == null) return;
        if (!(holder instanceof ali)) {
            return;
        }
        String desc;
        String source;
        String extra;
        if (!TextUtils.isEmpty(nativeAdItem.EV())) {
            desc = nativeAdItem.EV().length() > 5 ?
                    nativeAdItem.EV() :
                    !TextUtils.isEmpty(nativeAdItem.EW()) ?
                            nativeAdItem.EW().length() > 5 ?
                                    nativeAdItem.EW() :
                                    nativeAdItem.EV() :
                            nativeAdItem.EV();
        } else if (!TextUtils.isEmpty(nativeAdItem.EW())) {
            desc = nativeAdItem.EW();
        } else {
            desc = "大家都在看";
        }
        extra = nativeAdItem.EZ();
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length > 0) extra = extras[0];
        }
        // The source label comes from EW() here, whereas the Toutiao binders use EV().
        source = !nativeAdItem.EW().equals("") ? "" + nativeAdItem.EW() : "广点通";
        ali videoHolder = (ali) holder;
        videoHolder.bcP.setText(source);
        videoHolder.bcN.setVisibility(View.VISIBLE);
        videoHolder.bcO.setVisibility(View.GONE);
        String gdt_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if(!TextUtils.isEmpty(gdt_icon_url)){
            i.W(context).aF(gdt_icon_url).c(videoHolder.bcN);
        }
        applyTitleStyle(videoHolder.bcL);
        videoHolder.bcL.setText(desc);
        i.W(context).aF(extra).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(videoHolder.bcM);
        // nativeAdItem.b() runs at bind time, and c() runs inside the click after the report and
        // the listener callback.
        nativeAdItem.b(nativeAdItem);
        // setOnClickListener replaces any listener left on a recycled holder, so each bind leaves
        // exactly one click handler.
        videoHolder.bcK.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.ET(), nativeAdItem.getAppId(), nativeAdItem.EU(), nativeAdItem.EV(), nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
                if (listener != null) listener.onAdItemClick(position, nativeAdItem.getIndex(), nativeAdItem.getAd_time(), nativeAdItem.getReadcount(), nativeAdItem.getIs_hot());
                nativeAdItem.c(nativeAdItem, ((ali) holder).bcK);
            }
        });
    }

}
