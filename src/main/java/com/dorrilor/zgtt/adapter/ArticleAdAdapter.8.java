package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdStatistics;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SPUtils;

import java.util.ArrayList;

// Adapter of the article detail list; binds the GDT SDK and in-house ad items to their
// view holders, reports their show and click events and wires up their clicks.
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null. Every call through it is guarded.
     */
    private ArticleActionListener listener;
    /**
     * Holds both atw and atx items, indexed by adapter position. Each bind method casts the item
     * to the type its layout expects.
     */
    private ArrayList<Object> mDataset;

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);

        }
    }

    public interface ArticleActionListener {
        /**
         * pos is the adapter position at bind time, not at click time.
         */
        void onAdClick2(int pos, int index, String ad_time, String readcount,int is_hot);

        void onAdDismiss();

        void onAdRefresh();

        void onAdDislike();

        void onAdClosed();

        void onAdDismiss2();

        void onRelateItemClick(View view, int type, ArticalInfoExtendResponseEntity.RelateBean relateBean);

    }

    //bind数据--gdt
    /**
     * 多图
     */
    private void bindGdtGroupHolder(RecyclerView.ViewHolder holder, int position) {
        // The item at this position must be an atw, or the cast throws before any check runs. A
        // null item or a holder of another type makes the whole bind do nothing.
        final atw aid = (atw) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof alg) {
            // Title rule: EV() is used when it is longer than 5 characters. Otherwise EW() is used
            // only if it is longer than 5, else the short EV() stays. EW() is used alone only when
            // EV() is empty, and the fixed text stays when both are empty. Example: EV "abc" (3)
            // with EW "abcdefg" (7) gives "abcdefg". EV "abc" with EW "ab" gives "abc".
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.EV())) {
                if (aid.EV().length() > 5) {
                    title = aid.EV();
                } else {
                    if (!TextUtils.isEmpty(aid.EW())) {
                        if (aid.EW().length() > 5) {
                            title = aid.EW();
                        } else {
                            title = aid.EV();
                        }
                    } else {
                        title = aid.EV();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.EW())) {
                title = aid.EW();
            }

            String imageUrl = aid.EZ();

            String subt = "";
            // The subtitle is EW(), or the platform name when EW() is the empty string.
            if (!aid.EW().equals("")) {
                subt += aid.EW();
            } else {
                subt = "广点通";
            }

            alg holderReal = (alg) holder;
            holderReal.bcH.setText(subt);
            holderReal.bcF.setVisibility(View.VISIBLE);
            holderReal.bcG.setVisibility(View.GONE);

            //设置icon
            String urlString = SPUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.bcF);
            }

            holderReal.bcB.setText(title);

            // indexOf > 0 needs a comma after the first character, so a string with a leading
            // comma or no comma goes to the else branch and loads one URL into all three slots.
            // String.split drops trailing empty parts, so "a,b," gives 2 entries: bcC and bcD are
            // loaded and bcE is left as it was. Four or more entries load no image at all.
            if (imageUrl.indexOf(",") > 0) {
                String[] imgArray = imageUrl.split(",");
                if (imgArray.length == 3) {
                    Glide.with(mContext).load(imgArray[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcC);
                    Glide.with(mContext).load(imgArray[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcD);
                    Glide.with(mContext).load(imgArray[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcE);
                } else if (imgArray.length == 2) {
                    Glide.with(mContext).load(imgArray[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcC);
                    Glide.with(mContext).load(imgArray[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcD);
                } else if (imgArray.length == 1) {
                    Glide.with(mContext).load(imgArray[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcC);
                }
            } else {
                Glide.with(mContext).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(holderReal.bcC);
                Glide.with(mContext).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(holderReal.bcD);
                Glide.with(mContext).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(holderReal.bcE);
            }
            // The view passed to P() here is the same one that gets the click listener below and
            // is passed to O() on click.
            aid.P(holderReal.bcA);

            // The show event is reported on every bind, so an item that scrolls back into view is
            // reported again. It sends EZ() before any split, so all image URLs go into the
            // report.
            AdStatistics.reportShow(
                    "article_detail",
                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.ET(),
                    aid.getAppId(),
                    aid.EU(),
                    aid.EV(),
                    aid.EW(),
                    aid.EX(),
                    aid.EY() + "",
                    "广点通",
                    "SDK",
                    aid.EZ(),
                    "");

            // A new listener replaces the old one on every bind, so a recycled holder only acts
            // for the ad bound last. position is captured at bind time and passed unchanged to
            // onAdClick2.
            holderReal.bcA.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdStatistics.reportClick(
                                    "article_detail",
                                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.ET(),
                                    aid.getAppId(),
                                    aid.EU(),
                                    aid.EV(),
                                    aid.EW(),
                                    aid.EX(),
                                    aid.EY() + "",
                                    "广点通",
                                    "SDK",
                                    aid.EZ(),
                                    "");
                            // The order on click is: report, then the optional listener, then O()
                            // on the same view that was passed to P() at bind.
                            if (listener != null) {
                                listener.onAdClick2(position, aid.getIndex(), aid.getAd_time(), aid.getReadcount(), aid.getIs_hot()    );
                            }
                            aid.O(((alg) holder).bcA);
                        }
                    }
            )
            ;
        }

    }

    /**
     * 大图
     */
    private void bindGdtLargeHolder(RecyclerView.ViewHolder holder, int position) {
        final atw aid = (atw) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof alh) {
            // Same title rule as the group layout: the longer-than-5 EV() first, then the
            // longer-than-5 EW(), then the short EV(), then EW(), then the fixed text.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.EV())) {
                if (aid.EV().length() > 5) {
                    title = aid.EV();
                } else {
                    if (!TextUtils.isEmpty(aid.EW())) {
                        if (aid.EW().length() > 5) {
                            title = aid.EW();
                        } else {
                            title = aid.EV();
                        }
                    } else {
                        title = aid.EV();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.EW())) {
                title = aid.EW();
            }

            String imageUrl = aid.EZ();

            // The large layout shows only the first entry of a comma list. With a leading comma or
            // no comma, the whole string is loaded as one URL. Example: "a,b,c" loads "a".
            if (imageUrl.indexOf(",") > 0) {
                String[] imgArray = imageUrl.split(",");
                if (imgArray.length > 0) {
                    imageUrl = imgArray[0];
                }
            }

            String subt = "";
            // Same subtitle rule as the group layout.
            if (!aid.EW().equals("")) {
                subt += aid.EW();
            } else {
                subt = "广点通";
            }

            alh holderReal = (alh) holder;
            holderReal.bcI.setText(subt);
            holderReal.bcd.setVisibility(View.VISIBLE);
            holderReal.bce.setVisibility(View.GONE);

            //设置icon
            String urlString = SPUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.bcd);
            }

            holderReal.bcc.setText(title);
            Glide.with(mContext).load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(holderReal.bcj);

            // The view passed to P() here is the same one used for the click listener and for O().
            aid.P(holderReal.bcb);

            AdStatistics.reportShow(
                    "article_detail",
                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.ET(),
                    aid.getAppId(),
                    aid.EU(),
                    aid.EV(),
                    aid.EW(),
                    aid.EX(),
                    aid.EY() + "",
                    "广点通",
                    "SDK",
                    aid.EZ(),
                    "");

            holderReal.bcb.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdStatistics.reportClick(
                                    "article_detail",
                                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.ET(),
                                    aid.getAppId(),
                                    aid.EU(),
                                    aid.EV(),
                                    aid.EW(),
                                    aid.EX(),
                                    aid.EY() + "",
                                    "广点通",
                                    "SDK",
                                    aid.EZ(),
                                    "");
                            if (listener != null) {
                                listener.onAdClick2(position, aid.getIndex(), aid.getAd_time(), aid.getReadcount(), aid.getIs_hot());
                            }
                            aid.O(((alh) holder).bcb);
                        }
                    }
            )
            ;
        }

    }

    /**
     * 小图
     */
    private void bindGdtSmallHolder(RecyclerView.ViewHolder holder, int position) {
        final atw aid = (atw) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof ali) {
            // Same title rule as the group layout, applied to the small layout.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.EV())) {
                if (aid.EV().length() > 5) {
                    title = aid.EV();
                } else {
                    if (!TextUtils.isEmpty(aid.EW())) {
                        if (aid.EW().length() > 5) {
                            title = aid.EW();
                        } else {
                            title = aid.EV();
                        }
                    } else {
                        title = aid.EV();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.EW())) {
                title = aid.EW();
            }

            String imageUrl = aid.EZ();

            // Same as the large layout: the first comma-separated entry is used, otherwise the
            // whole string.
            if (imageUrl.indexOf(",") > 0) {
                String[] imgArray = imageUrl.split(",");
                if (imgArray.length > 0) {
                    imageUrl = imgArray[0];
                }
            }

            String subt = "";
            // Same subtitle rule as the group layout.
            if (!aid.EW().equals("")) {
                subt += aid.EW();
            } else {
                subt = "广点通";
            }

            ali holderReal = (ali) holder;
            holderReal.bcP.setText(subt);
            holderReal.bcN.setVisibility(View.VISIBLE);
            holderReal.bcO.setVisibility(View.GONE);

            //设置icon
            String urlString = SPUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.bcN);
            }

            holderReal.bcL.setText(title);
            Glide.with(mContext).load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(holderReal.bcM);

            // The view passed to P() here is the same one used for the click listener and for O().
            aid.P(holderReal.bcK);

            AdStatistics.reportShow(
                    "article_detail",
                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.ET(),
                    aid.getAppId(),
                    aid.EU(),
                    aid.EV(),
                    aid.EW(),
                    aid.EX(),
                    aid.EY() + "",
                    "广点通",
                    "SDK",
                    aid.EZ(),
                    "");

            holderReal.bcK.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdStatistics.reportClick(
                                    "article_detail",
                                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.ET(),
                                    aid.getAppId(),
                                    aid.EU(),
                                    aid.EV(),
                                    aid.EW(),
                                    aid.EX(),
                                    aid.EY() + "",
                                    "广点通",
                                    "SDK",
                                    aid.EZ(),
                                    "");
                            if (listener != null) {
                                listener.onAdClick2(position, aid.getIndex(), aid.getAd_time(), aid.getReadcount(), aid.getIs_hot());
                            }
                            aid.O(((ali) holder).bcK);
                        }
                    }
            )
            ;
        }

    }

    //bind数据--inzy
    /**
     * 多图
     */
    private void bindInzyGroupHolder(RecyclerView.ViewHolder holder, int position) {
        // The item at this position must be an atx, or the cast throws. A null item or a holder
        // that is not alg makes the bind do nothing.
        final atx aid = (atx) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof alg) {
            // Same title rule as the GDT layouts, with the values taken from atx.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.EV())) {
                if (aid.EV().length() > 5) {
                    title = aid.EV();
                } else {
                    if (!TextUtils.isEmpty(aid.EW())) {
                        if (aid.EW().length() > 5) {
                            title = aid.EW();
                        } else {
                            title = aid.EV();
                        }
                    } else {
                        title = aid.EV();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.EW())) {
                title = aid.EW();
            }

            String imageUrl = aid.EZ();

            String subt = "";
            // The subtitle is EX() when it is non-null and non-empty, otherwise a tag built from
            // the ad's city.
            if (aid.EX() != null && !aid.EX().equals("")) {
                subt = aid.EX();
            } else {
                subt = CommonUtils.buildRandomTag(aid.getCity());
            }

            alg holderReal = (alg) holder;
            holderReal.bcH.setText(subt);
            holderReal.bcF.setVisibility(View.VISIBLE);
            // The bundled logo is set before the stored icon URL is read. When that URL is
            // non-empty, Glide later replaces the logo, so this order has to stay.
            holderReal.bcF.setImageResource(R.drawable.icon_in_zy_logo);
            holderReal.bcG.setVisibility(View.GONE);

            //设置icon
            String urlString = SPUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.bcF);
            }

            holderReal.bcB.setText(title);

            // Same rule as the GDT group layout, but this list is split on ';' instead of ','. For
            // example, "a;b;c" gives 3 entries that fill bcC, bcD and bcE in that order.
            if (imageUrl.indexOf(";") > 0) {
                String[] imgArray = imageUrl.split(";");
                if (imgArray.length == 3) {
                    Glide.with(mContext).load(imgArray[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcC);
                    Glide.with(mContext).load(imgArray[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcD);
                    Glide.with(mContext).load(imgArray[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcE);
                } else if (imgArray.length == 2) {
                    Glide.with(mContext).load(imgArray[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcC);
                    Glide.with(mContext).load(imgArray[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcD);
                } else if (imgArray.length == 1) {
                    Glide.with(mContext).load(imgArray[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(holderReal.bcC);
                }
            } else {
                Glide.with(mContext).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(holderReal.bcC);
                Glide.with(mContext).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(holderReal.bcD);
                Glide.with(mContext).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(holderReal.bcE);
            }
            //显示
            aid.onADShow();
            // The show event is sent right after onADShow(), on every bind, and carries the
            // unsplit image string.
            AdStatistics.reportShow(
                    "article_detail",
                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.ET(),
                    aid.getAppId(),
                    aid.EU(),
                    aid.EV(),
                    aid.EW(),
                    aid.EX(),
                    aid.EY() + "",
                    "站内自营",
                    "API",
                    aid.EZ(),
                    "");
            //点击
            aid.a(
                    holderReal.itemView,
                    null,
                    new atx.a() {
                        // When show is true, the target URL opens in a web view. mContext must be
                        // an Activity, or the cast throws. The click is reported whether or not
                        // the page was opened.
                        @Override
                        public void a(View view, atx ad, boolean show) {
                            //需要时在网页中打开目标链接
                            if (show) {
                                ActivityNavigator.getInstance().openINZYWebView((Activity) mContext, aid.getTarget_url());
                            }
                            //上报点击
                            AdStatistics.reportClick(
                                    "article_detail",
                                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.ET(),
                                    aid.getAppId(),
                                    aid.EU(),
                                    aid.EV(),
                                    aid.EW(),
                                    aid.EX(),
                                    aid.EY() + "",
                                    "站内自营",
                                    "API",
                                    aid.EZ(),
                                    "");
                        }

                        // This callback is left empty, so only the three-argument callback acts on
                        // a click.
                        @Override
                        public void a(View view, atx ad) {
                        }
                    }
            );
        }

    }

    /**
     * 大图
     */
    private void bindInzyLargeHolder(RecyclerView.ViewHolder holder, int position) {
        final atx aid = (atx) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof alh) {
            // Same title rule as the GDT layouts, with the values taken from atx.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.EV())) {
                if (aid.EV().length() > 5) {
                    title = aid.EV();
                } else {
                    if (!TextUtils.isEmpty(aid.EW())) {
                        if (aid.EW().length() > 5) {
                            title = aid.EW();
                        } else {
                            title = aid.EV();
                        }
                    } else {
                        title = aid.EV();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.EW())) {
                title = aid.EW();
            }

            // String concatenation turns a null EW() into the text "null".
            String subt = "" + aid.EW();

            String imageUrl = aid.EZ();
            Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imageUrl);
            // The image view is shown only when EZ() is non-null and non-empty. The other branch
            // changes only bci, bcJ and bcI.
            if (imageUrl != null && !imageUrl.equals("")) {
                ((alh) holder).bcj.setVisibility(View.VISIBLE);
                // The first ';' entry is kept for the single image. Example: "a;b" loads "a".
                if (imageUrl.indexOf(";") > 0) {
                    String[] imgArray = imageUrl.split(";");
                    if (imgArray.length > 0) {
                        imageUrl = imgArray[0];
                    }
                }
            } else {
                ((alh) holder).bci.setVisibility(View.GONE);
                ((alh) holder).bcJ.setVisibility(View.VISIBLE);
                ((alh) holder).bcI.setText(subt);
            }

            String subt1 = "";
            // Same subtitle rule as the group layout: EX() when present, otherwise the city tag.
            if (aid.EX() != null && !aid.EX().equals("")) {
                subt1 = aid.EX();
            } else {
                subt1 = CommonUtils.buildRandomTag(aid.getCity());
            }

            alh holderReal = (alh) holder;
            holderReal.bcI.setText(subt1);
            holderReal.bcd.setVisibility(View.VISIBLE);
            // Same order as the group layout: the bundled logo first, then the stored icon URL on
            // top of it if present.
            holderReal.bcd.setImageResource(R.drawable.icon_in_zy_logo);
            holderReal.bce.setVisibility(View.GONE);

            //设置icon
            String urlString = SPUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.bcd);
            }

            holderReal.bcc.setText(title);
            Glide.with(mContext).load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(holderReal.bcj);

            //显示
            aid.onADShow();
            AdStatistics.reportShow(
                    "article_detail",
                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.ET(),
                    aid.getAppId(),
                    aid.EU(),
                    aid.EV(),
                    aid.EW(),
                    aid.EX(),
                    aid.EY() + "",
                    "百度",
                    "SDK",
                    aid.EZ(),
                    "");
            //点击
            aid.a(
                    holderReal.itemView,
                    null,
                    new atx.a() {
                        // Same as the group layout: the web view opens only when show is true,
                        // mContext must be an Activity, and the click is always reported.
                        @Override
                        public void a(View view, atx ad, boolean show) {
                            //需要时在网页中打开目标链接
                            if (show) {
                                ActivityNavigator.getInstance().openINZYWebView((Activity) mContext, aid.getTarget_url());
                            }
                            //上报点击
                            AdStatistics.reportClick(
                                    "article_detail",
                                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.ET(),
                                    aid.getAppId(),
                                    aid.EU(),
                                    aid.EV(),
                                    aid.EW(),
                                    aid.EX(),
                                    aid.EY() + "",
                                    "站内自营",
                                    "API",
                                    aid.EZ(),
                                    "");
                        }

                        // This callback is left empty, so only the three-argument callback acts on
                        // a click.
                        @Override
                        public void a(View view, atx ad) {
                        }
                    }
            );
        }

    }

}
