package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportUtils;
import com.dorrilor.zgtt.utils.NoDoubleClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;

/**
 * Adapter for ad rows in the article detail list. Entries are kept as Object because one list
 * mixes entry types. Each bind method casts the entry at its position to the type it expects.
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArticleActionListener listener;
    /**
     * Holds mixed entry types. The binder picked for a position must match the entry's runtime
     * type, because each binder casts first and a wrong type throws ClassCastException.
     */
    private ArrayList<Object> mDataset;


    /**
     * Callbacks to the hosting screen. Within this adapter only onAdClick2 is invoked, and only
     * when a listener has been set.
     */
    public interface ArticleActionListener {
        public void onAdClosed();

        public void onRelateItemClick(View view, int type, ArticalInfoExtendResponseEntity.RelateBean bean);

        void onAdClick2(int position, int adIndex, String ad_time, String readCount, int is_hot);

        void onAdDislike();

        void onAdRefresh();

        void onAdDismiss();

        void onAdDismiss2();

    }


    /**
     * 显示头条 单图
     *
     * @param holder
     * @param position
     */
    private void bindTtAdSingleImage(RecyclerView.ViewHolder holder, final int position) {
        // The cast runs before the null and holder checks, so an entry of another type fails here
        // rather than returning quietly.
        final atz ttAd = (atz) mDataset.get(position);
        // A null entry returns early and leaves the holder showing whatever it was last bound to.
        if (ttAd == null)
            return;
        // Only an alh holder has the views used below. Any other holder is left unbound.
        if (holder == null || !(holder instanceof alh))
            return;

        // Title rule: prefer a text longer than 5 characters, checking EV before EW. For example,
        // EV "Sale" (4) with EW "Spring reading list" (19) gives EW, and EV "Breaking" (8) gives
        // EV. If both are 5 characters or fewer, EV is used. With EV empty, EW is used at any
        // length, and with both empty the fixed fallback text is shown.
        String title = "";
        if (!TextUtils.isEmpty(ttAd.EV())) {
            if (ttAd.EV().length() > 5) {
                title = ttAd.EV();
            } else if (!TextUtils.isEmpty(ttAd.EW())) {
                if (ttAd.EW().length() > 5) {
                    title = ttAd.EW();
                } else {
                    title = ttAd.EV();
                }
            } else {
                title = ttAd.EV();
            }
        } else if (!TextUtils.isEmpty(ttAd.EW())) {
            title = ttAd.EW();
        } else {
            title = "大家都在看";
        }
        String image = ttAd.EZ();
        // Only the first URL of a comma list is shown, so "a.jpg,b.jpg" becomes "a.jpg". A string
        // starting with a comma has indexOf 0 and is loaded whole.
        if (image.indexOf(",") > 0) {
            String[] images = image.split(",");
            if (images.length > 0) {
                image = images[0];
            }
        }

        String desc = "";
        // The label uses EV when it is non-empty, else the fixed 头条 text. The GDT binders take the
        // label from EW instead.
        if (!ttAd.EV().equals("")) {
            desc = ttAd.EV();
        } else {
            desc = "头条";
        }
        alh bigHolder = (alh) holder;
        bigHolder.bcI.setText(desc);

        bigHolder.bcd.setVisibility(View.VISIBLE);
        bigHolder.bce.setVisibility(View.GONE);
        // The bundled flag is set first so the row still has an icon when no remote icon URL is
        // stored.
        bigHolder.bcd.setImageResource(R.drawable.ico_tt_flag);
        // An empty stored value means no override. A non-empty one is loaded over the bundled
        // flag.
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(bigHolder.bcd);
        }

        bigHolder.bcc.setText(title);

        Glide.with(mContext)
                .load(image)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .into(bigHolder.bcj);

        // bcb is passed as both the container and the clickable view. Show and click are reported
        // from the SDK callbacks, not at bind time.
        ttAd.registerViewForInteraction(bigHolder.bcb, bigHolder.bcb, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // Uses the same tag set as the show report (page "article_detail", source
                // "tt_sdk", labels 头条/SDK), so both events for one ad carry matching fields. EY()
                // becomes a string by concatenation.
                AdReportUtils.reportClick("article_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportUtils.reportShow("article_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                // The show callback forwards the same onAdClick2 call, with the same arguments, as
                // a creative click.
                if (listener != null) {
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }
        });

    }

    /**
     * 广点通 单图
     *
     * @param holder
     * @param position
     */
    private void bindGdtAdSingleImage(RecyclerView.ViewHolder holder, final int position) {
        // As in the TT binders, the cast comes before the null check, so the entry must be an atv.
        final atv nativeItem = (atv) mDataset.get(position);
        if (nativeItem == null)
            return;
        if (holder == null || !(holder instanceof ali))
            return;

        String title = "";
        if (!TextUtils.isEmpty(nativeItem.EV())) {
            if (nativeItem.EV().length() > 5) {
                title = nativeItem.EV();
            } else if (!TextUtils.isEmpty(nativeItem.EW())) {
                if (nativeItem.EW().length() > 5) {
                    title = nativeItem.EW();
                } else {
                    title = nativeItem.EV();
                }
            } else {
                title = nativeItem.EV();
            }
        } else if (!TextUtils.isEmpty(nativeItem.EW())) {
            title = nativeItem.EW();
        } else {
            title = "大家都在看";
        }
        String image = nativeItem.EZ();
        if (image.indexOf(",") > 0) {
            String[] images = image.split(",");
            if (images.length > 0) {
                image = images[0];
            }
        }


        String desc = "";
        // The GDT label is taken from EW, not EV. An empty EW falls back to 广点通.
        if (!nativeItem.EW().equals("")) {
            desc = nativeItem.EW();
        } else {
            desc = "广点通";
        }

        ali smallHolder = (ali) holder;
        smallHolder.bcP.setText(desc);

        smallHolder.bcN.setVisibility(View.VISIBLE);
        smallHolder.bcO.setVisibility(View.GONE);
        // No bundled flag is set before this load, unlike in the TT binders.
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(smallHolder.bcN);
        }

        smallHolder.bcL.setText(title);

        Glide.with(mContext)
                .load(image)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .into(smallHolder.bcM);
        // b runs on the entry right before the show report.
        nativeItem.b(nativeItem);
        // Show is reported at bind time, so every rebind of this row sends another show report.
        AdReportUtils.reportShow("article_detail","gdt_api",nativeItem.ET(),nativeItem.getAppId(),nativeItem.EU(),nativeItem.EV(),nativeItem.EW(),nativeItem.EX(),nativeItem.EY()+"","广点通","API",nativeItem.EZ(),"");

        // A click is reported first and then passed to c along with the tapped view.
        smallHolder.bcK.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                AdReportUtils.reportClick("article_detail","gdt_api",nativeItem.ET(),nativeItem.getAppId(),nativeItem.EU(),nativeItem.EV(),nativeItem.EW(),nativeItem.EX(),nativeItem.EY()+"","广点通","API",nativeItem.EZ(),"");
                nativeItem.c(nativeItem, smallHolder.bcK);
            }
        });

    }

    /**
     * 头条3图
     *
     * @param holder
     * @param position
     */
    private void bindTtAdWithImages(RecyclerView.ViewHolder holder, final int position) {
        final atz ttAd = (atz) mDataset.get(position);
        if (ttAd == null)
            return;
        if (holder == null || !(holder instanceof alg))
            return;

        String title = "";
        if (!TextUtils.isEmpty(ttAd.EV())) {
            if (ttAd.EV().length() > 5) {
                title = ttAd.EV();
            } else if (!TextUtils.isEmpty(ttAd.EW())) {
                if (ttAd.EW().length() > 5) {
                    title = ttAd.EW();
                } else {
                    title = ttAd.EV();
                }
            } else {
                title = ttAd.EV();
            }
        } else if (!TextUtils.isEmpty(ttAd.EW())) {
            title = ttAd.EW();
        } else {
            title = "大家都在看";
        }
        // May hold several comma-separated URLs, one per image slot.
        String images = ttAd.EZ();
        String desc = "";
        if (!ttAd.EV().equals("")) {
            desc = ttAd.EV();
        } else {
            desc = "头条";
        }

        alg threeImageHolder = (alg) holder;
        threeImageHolder.bcH.setText(desc);

        threeImageHolder.bcF.setVisibility(View.VISIBLE);
        threeImageHolder.bcF.setImageResource(R.drawable.ico_tt_flag);
        threeImageHolder.bcG.setVisibility(View.GONE);
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(threeImageHolder.bcF);
        }

        threeImageHolder.bcB.setText(title);
        String[] image = null;
        // Slots are filled by entry count after the split. Three entries fill bcC, bcD and bcE,
        // two fill bcC and bcD, and one fills bcC only. "a.jpg," yields one entry because split
        // drops trailing empty strings. Slots without an entry are not touched here.
        if (images.indexOf(",") > 0) {
            image = images.split(",");
            if (image.length == 3) {
                Glide.with(mContext)
                        .load(image[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcC);
                Glide.with(mContext)
                        .load(image[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcD);
                Glide.with(mContext)
                        .load(image[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcE);
            } else if (image.length == 2) {
                Glide.with(mContext)
                        .load(image[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcC);
                Glide.with(mContext)
                        .load(image[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcD);
            } else if (image.length == 1) {
                Glide.with(mContext)
                        .load(image[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcC);
            }
        } else {
            // Without a comma, the single URL is loaded into all three slots.
            Glide.with(mContext)
                    .load(images)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.bcC);
            Glide.with(mContext)
                    .load(images)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.bcD);
            Glide.with(mContext)
                    .load(images)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.bcE);
        }


        // bcA serves as both container and click view, and reports come from the SDK callbacks.
        ttAd.registerViewForInteraction(threeImageHolder.bcA, threeImageHolder.bcA, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportUtils.reportClick("article_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");

                if (listener != null) {
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportUtils.reportShow("article_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                if (listener != null) {
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }
        });

    }

    /**
     * GDT entry bound into the same alg three-image layout as the TT three-image binder.
     */
    private void bindGdtAdWithImages(RecyclerView.ViewHolder holder, final int position) {
        final atv nativeItem = (atv) mDataset.get(position);
        if (nativeItem == null)
            return;
        if (holder == null || !(holder instanceof alg))
            return;

        String title = "";
        if (!TextUtils.isEmpty(nativeItem.EV())) {
            if (nativeItem.EV().length() > 5) {
                title = nativeItem.EV();
            } else if (!TextUtils.isEmpty(nativeItem.EW())) {
                if (nativeItem.EW().length() > 5) {
                    title = nativeItem.EW();
                } else {
                    title = nativeItem.EV();
                }
            } else {
                title = nativeItem.EV();
            }
        } else if (!TextUtils.isEmpty(nativeItem.EW())) {
            title = nativeItem.EW();
        } else {
            title = "大家都在看";
        }
        String images = nativeItem.EZ();

        String desc = "";
        // desc starts empty, so += here just assigns EW.
        if (!nativeItem.EW().equals("")) {
            desc += nativeItem.EW();
        } else {
            desc = "广点通";
        }

        alg threeImageHolder = (alg) holder;
        threeImageHolder.bcH.setText(desc);

        // bcF is made visible even when no GDT icon URL is stored. It is only loaded when one is.
        threeImageHolder.bcF.setVisibility(View.VISIBLE);
        threeImageHolder.bcG.setVisibility(View.GONE);
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(threeImageHolder.bcF);
        }

        threeImageHolder.bcB.setText(title);
        String[] image = null;
        // Same slot rule as the TT three-image binder: 3, 2 or 1 entries fill that many slots from
        // bcC onward.
        if (images.indexOf(",") > 0) {
            image = images.split(",");
            if (image.length == 3) {
                Glide.with(mContext)
                        .load(image[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcC);
                Glide.with(mContext)
                        .load(image[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcD);
                Glide.with(mContext)
                        .load(image[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcE);
            } else if (image.length == 2) {
                Glide.with(mContext)
                        .load(image[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcC);
                Glide.with(mContext)
                        .load(image[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcD);
            } else if (image.length == 1) {
                Glide.with(mContext)
                        .load(image[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.bcC);
            }
        } else {
            Glide.with(mContext)
                    .load(images)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.bcC);
            Glide.with(mContext)
                    .load(images)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.bcD);
            Glide.with(mContext)
                    .load(images)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.bcE);
        }

        // As in the single-image GDT binder, show is reported on every bind.
        nativeItem.b(nativeItem);
        AdReportUtils.reportShow("article_detail","gdt_api",nativeItem.ET(),nativeItem.getAppId(),nativeItem.EU(),nativeItem.EV(),nativeItem.EW(),nativeItem.EX(),nativeItem.EY()+"","广点通","API",nativeItem.EZ(),"");

        // Each tap reports a click and then calls c with bcA.
        threeImageHolder.bcA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportUtils.reportClick("article_detail","gdt_api",nativeItem.ET(),nativeItem.getAppId(),nativeItem.EU(),nativeItem.EV(),nativeItem.EW(),nativeItem.EX(),nativeItem.EY()+"","广点通","API",nativeItem.EZ(),"");
                nativeItem.c(nativeItem, threeImageHolder.bcA);
            }
        });

    }


    /**
     * GDT entry bound into the alh single-image layout, with bcb as the click target.
     */
    private void bindGdtAdSingleButton(RecyclerView.ViewHolder holder, final int position) {
        final atv nativeItem = (atv) mDataset.get(position);
        if (nativeItem == null)
            return;
        if (holder == null || !(holder instanceof alh))
            return;

        String title = "";
        if (!TextUtils.isEmpty(nativeItem.EV())) {
            if (nativeItem.EV().length() > 5) {
                title = nativeItem.EV();
            } else if (!TextUtils.isEmpty(nativeItem.EW())) {
                if (nativeItem.EW().length() > 5) {
                    title = nativeItem.EW();
                } else {
                    title = nativeItem.EV();
                }
            } else {
                title = nativeItem.EV();
            }
        } else if (!TextUtils.isEmpty(nativeItem.EW())) {
            title = nativeItem.EW();
        } else {
            title = "大家都在看";
        }
        String image = nativeItem.EZ();
        if (image.indexOf(",") > 0) {
            String[] images = image.split(",");
            if (images.length > 0) {
                image = images[0];
            }
        }

        String desc = "";
        // desc starts empty, so += here just assigns EW. Empty EW falls back to 广点通.
        if (!nativeItem.EW().equals("")) {
            desc += nativeItem.EW();
        } else {
            desc = "广点通";
        }

        alh bigHolder = (alh) holder;
        bigHolder.bcI.setText(desc);

        bigHolder.bcd.setVisibility(View.VISIBLE);
        bigHolder.bce.setVisibility(View.GONE);
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(bigHolder.bcd);
        }

        bigHolder.bcc.setText(title);

        Glide.with(mContext)
                .load(image)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .into(bigHolder.bcj);

        nativeItem.b(nativeItem);
        AdReportUtils.reportShow("article_detail","gdt_api",nativeItem.ET(),nativeItem.getAppId(),nativeItem.EU(),nativeItem.EV(),nativeItem.EW(),nativeItem.EX(),nativeItem.EY()+"","广点通","API",nativeItem.EZ(),"");

        bigHolder.bcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportUtils.reportClick("article_detail","gdt_api",nativeItem.ET(),nativeItem.getAppId(),nativeItem.EU(),nativeItem.EV(),nativeItem.EW(),nativeItem.EX(),nativeItem.EY()+"","广点通","API",nativeItem.EZ(),"");
                nativeItem.c(nativeItem, bigHolder.bcb);
            }
        });
    }
}
