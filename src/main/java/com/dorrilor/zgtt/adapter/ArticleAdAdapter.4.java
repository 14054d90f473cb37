package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aty;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;

/**
 * Binds one ad item of mDataset into a recycled holder: att items go to alh, alg or ali holders,
 * and aty items go to ali holders. mDataset holds mixed Object items, so the item type at each
 * position must match the layout that calls the binder.
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Context mContext;
    private ArrayList<Object> mDataset;
    private ArticleActionListener listener;

    /* （以下代码为百度大图、组图广告入口代码） */
    private void bindBaiduBigLayout(RecyclerView.ViewHolder holder, final int pos) {
        // The cast runs before the null and holder checks, so a non-att item at this position
        // throws ClassCastException instead of being skipped. Callers must only route att
        // positions here.
        final att brandAd = (att) mDataset.get(pos);
        if (brandAd != null && holder != null && (holder instanceof alh)) {
            String title;
            // Title choice: use EV() if it is longer than 5 chars, else EW() if that is longer
            // than 5, else any non-empty EV(), then EW(), then a fixed fallback. For example,
            // EV()="新品" and EW()="春季全场五折起" give EW(), because 7 > 5. "新品" with "好物" gives "新品".
            // Two empty values give "大家都在看". Length counts UTF-16 chars, so each Chinese character
            // counts as 1.
            if (!TextUtils.isEmpty(brandAd.EV())) {
                if (brandAd.EV().length() > 5) {
                    title = brandAd.EV();
                } else if (!TextUtils.isEmpty(brandAd.EW())) {
                    if (brandAd.EW().length() > 5) {
                        title = brandAd.EW();
                    } else {
                        title = brandAd.EV();
                    }
                } else {
                    title = brandAd.EV();
                }
            } else if (!TextUtils.isEmpty(brandAd.EW())){
                title = brandAd.EW();
            } else {
                title = "大家都在看";
            }

            String source = "" + brandAd.EW();
            String imgUrl = brandAd.EZ();
            Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imgUrl);

            if (imgUrl == null || imgUrl.equals("")) {
                // 无广告配图
                ((alh) holder).bci.setVisibility(View.GONE);
                ((alh) holder).bcJ.setVisibility(View.VISIBLE);
                ((alh) holder).bcI.setText(source);
            } else {
                ((alh) holder).bcj.setVisibility(View.VISIBLE);
                // Only a ';' after index 0 splits the string. "a.jpg;b.jpg" becomes "a.jpg", while
                // ";a.jpg" is loaded whole.
                if (imgUrl.indexOf(";") > 0) {
                    String[] imgs = imgUrl.split(";");
                    if (imgs.length > 0) {
                        imgUrl = imgs[0];
                    }
                }
            }

            String title2 = "百度";
            // Label order: the brand name first, then a tag built from the stored "sp_user_city",
            // then the literal default.
            if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
                title2 = brandAd.getBrandName();
            } else {
                String smallChannelName = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!smallChannelName.equals("")) {
                    title2 = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            ((alh) holder).bcI.setText(title2);
            ((alh) holder).bcd.setVisibility(View.VISIBLE);
            ((alh) holder).bcd.setImageResource(R.drawable.icon_bd_logo);
            ((alh) holder).bce.setVisibility(View.GONE);
            // The bundled logo has already been set, so it stays when no icon URL is stored. A
            // stored URL replaces it.
            String baiduIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(baiduIcon)) {
                i.W(mContext).aF(baiduIcon).c(((alh) holder).bcd);
            }
            ((alh) holder).bcc.setText(title);

            i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alh) holder).bcj);
            brandAd.M(((alh) holder).bcb);

            // This runs on every bind, so a holder that is rebound after scrolling reports
            // exposure again.
            AdReportApi.reportAdExposure("article_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
            ((alh) holder).bcb.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    int clickTime;
                    // ES() == 1 and every other value each keep their own counter in
                    // MyApplication. The counters are shared by all att ads in the process, not
                    // kept per ad.
                    if (brandAd.ES() == 1) {
                        // The count is incremented before the limit check and is stored even when
                        // the limit is exceeded, so it keeps growing.
                        int clickTime_mb = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickTime_mb);
                        Logger.infoWithTag("TAG", "百度模板广告点击次数:" + clickTime_mb);
                        clickTime = clickTime_mb;
                    } else {
                        int clickTime_zxr = MyApplication.getAdClickCountBD_ZXR();
                        Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + clickTime_zxr);
                        clickTime_zxr++;
                        MyApplication.setAdClickCountBD_ZXR(clickTime_zxr);
                        clickTime = clickTime_zxr;
                    }

                    // The comparison is strict. With a maximum of 3, clicks 1 to 3 are reported
                    // and forwarded, and click 4 onward shows only the dialog.
                    if (clickTime > CommonUtils.getMaxClickAdNum()) {
                        // 超出点击次数限制，弹出提示框
                        try {
                            // Showing a dialog can throw when mContext is not a running Activity.
                            // The catch keeps the click handler from crashing.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        // A click is reported only once it is within the limit, and before the
                        // listener and the ad object receive it.
                        AdReportApi.reportAdClick("article_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

                        if (listener != null) {
                            // pos is the adapter position captured at bind time, not the position
                            // at click time.
                            listener.onAdClick2(pos, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                        }

                        // 交由广告对象处理点击
                        brandAd.N(v);
                    }
                }
            });
        }
    }

    private void bindBaiduGroupLayout(RecyclerView.ViewHolder holder, final int pos) {
        // This is the same cast-before-check precondition as the large-image binder: the item at
        // pos must be an att.
        final att brandAd = (att) mDataset.get(pos);
        if (brandAd != null && holder != null && (holder instanceof alg)) {

            String title;
            // This uses the same title rule as the large-image binder.
            if (!TextUtils.isEmpty(brandAd.EV())) {
                if (brandAd.EV().length() > 5) {
                    title = brandAd.EV();
                } else if (!TextUtils.isEmpty(brandAd.EW())) {
                    if (brandAd.EW().length() > 5) {
                        title = brandAd.EW();
                    } else {
                        title = brandAd.EV();
                    }
                } else {
                    title = brandAd.EV();
                }
            } else if (!TextUtils.isEmpty(brandAd.EW())){
                title = brandAd.EW();
            } else {
                title = "大家都在看";
            }

            String imgUrl = brandAd.EZ();

            String title2 = "百度";
            if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
                title2 = brandAd.getBrandName();
            } else {
                String smallChannelName = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!smallChannelName.equals("")) {
                    title2 = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            ((alg) holder).bcH.setText(title2);
            ((alg) holder).bcF.setVisibility(View.VISIBLE);
            ((alg) holder).bcF.setImageResource(R.drawable.icon_bd_logo);
            ((alg) holder).bcG.setVisibility(View.GONE);
            String baiduIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(baiduIcon)) {
                i.W(mContext).aF(baiduIcon).c(((alg) holder).bcF);
            }
            ((alg) holder).bcB.setText(title);
            String[] imgs;
            // The same index > 0 rule decides whether the string is split. split drops trailing
            // empty parts, so "a.jpg;b.jpg;" yields two parts.
            if (imgUrl.indexOf(";") > 0) {
                imgs = imgUrl.split(";");

                if (imgs.length == 3) {
                    // Three parts fill bcC, bcD and bcE in order.
                    i.W(mContext).aF(imgs[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                    i.W(mContext).aF(imgs[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                    i.W(mContext).aF(imgs[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcE);
                } else if(imgs.length == 2) {
                    i.W(mContext).aF(imgs[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                    i.W(mContext).aF(imgs[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                } else if (imgs.length == 1) {
                    i.W(mContext).aF(imgs[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                }

            } else {
                // Without a separator, the one URL is loaded into all three views.
                i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcE);
            }

            brandAd.M(((alg) holder).bcA);
            AdReportApi.reportAdExposure("article_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
            ((alg) holder).bcA.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Here the click is reported before the limit check, so clicks past the limit
                    // are reported too.
                    AdReportApi.reportAdClick("article_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

                    int clickTime;
                    // This uses the same shared counters and strict limit as the large-image
                    // binder.
                    if (brandAd.ES() == 1) {
                        int clickTime_mb = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickTime_mb);
                        Logger.infoWithTag("TAG", "百度模板广告点击次数:" + clickTime_mb);
                        clickTime = clickTime_mb;
                    } else {
                        int clickTime_zxr = MyApplication.getAdClickCountBD_ZXR();
                        Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + clickTime_zxr);
                        clickTime_zxr++;
                        MyApplication.setAdClickCountBD_ZXR(clickTime_zxr);
                        clickTime = clickTime_zxr;
                    }

                    if (clickTime > CommonUtils.getMaxClickAdNum()) {
                        // 超出点击次数限制，弹出提示框
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        if (listener != null) {
                            listener.onAdClick2(pos, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                        }

                        // 交由广告对象处理点击
                        brandAd.N(v);
                    }
                }
            });
        }
    }

    /* （以下代码为百度小图广告入口代码） */
    private void bindBaiduSingleLayout(RecyclerView.ViewHolder holder, final int pos) {
        // The item at pos must be an att, and the holder must be an ali.
        final att brandAd = (att) mDataset.get(pos);
        if (brandAd != null && holder != null && (holder instanceof ali)) {
            String title;
            // This uses the same title rule as the large-image binder.
            if (!TextUtils.isEmpty(brandAd.EV())) {
                if (brandAd.EV().length() > 5) {
                    title = brandAd.EV();
                } else if (!TextUtils.isEmpty(brandAd.EW())) {
                    if (brandAd.EW().length() > 5) {
                        title = brandAd.EW();
                    } else {
                        title = brandAd.EV();
                    }
                } else {
                    title = brandAd.EV();
                }
            } else if (!TextUtils.isEmpty(brandAd.EW())){
                title = brandAd.EW();
            } else {
                title = "大家都在看";
            }

            String imgUrl = brandAd.EZ();

            // Only the part before the first ';' is kept, and only when that ';' is not at index
            // 0.
            if (imgUrl.indexOf(";") > 0) {
                String[] imgs = imgUrl.split(";");
                if (imgs.length > 0) {
                    imgUrl = imgs[0];
                }
            }

            String title2 = "百度";
            if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
                title2 = brandAd.getBrandName();
            } else {
                String smallChannelName = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!smallChannelName.equals("")) {
                    title2 = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }


            ((ali) holder).bcO.setVisibility(View.GONE);
            ((ali) holder).bcN.setVisibility(View.VISIBLE);
            ((ali) holder).bcN.setImageResource(R.drawable.icon_bd_logo);

            String baiduIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(baiduIcon)) {
                i.W(mContext).aF(baiduIcon).c(((ali) holder).bcN);
            }

            ((ali) holder).bcP.setText(title2);
            ((ali) holder).bcL.setText(title);

            i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((ali) holder).bcM);
            brandAd.M(((ali) holder).bcK);

            // Exposure is reported on every bind.
            AdReportApi.reportAdExposure("article_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
            ((ali) holder).bcK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickTime;
                    if (brandAd.ES() == 1) {
                        int clickTime_mb = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickTime_mb);
                        Logger.infoWithTag("TAG", "百度模板广告点击次数:" + clickTime_mb);
                        clickTime = clickTime_mb;
                    } else {
                        int clickTime_zxr = MyApplication.getAdClickCountBD_ZXR();
                        Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + clickTime_zxr);
                        clickTime_zxr++;
                        MyApplication.setAdClickCountBD_ZXR(clickTime_zxr);
                        clickTime = clickTime_zxr;
                    }

                    // The limit here is the same strict > check against
                    // CommonUtils.getMaxClickAdNum().
                    if (clickTime > CommonUtils.getMaxClickAdNum()) {
                        // 超出点击次数限制，弹出提示框
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        AdReportApi.reportAdClick("article_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

                        if (listener != null) {
                            listener.onAdClick2(pos, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                        }

                        // 交由广告对象处理点击
                        brandAd.N(v);
                    }
                }
            });
        }
    }

    /* （以下代码为头条API广告入口代码） */
    private void bindToutiaoApiLayout(RecyclerView.ViewHolder holder, final int pos) {
        // The item at pos must be an aty. The cast throws for any other type before the null check
        // runs.
        final aty imageAd = (aty) mDataset.get(pos);
        if (imageAd != null && holder != null && (holder instanceof ali)) {
            String title;
            // This is the same title rule as for att ads, applied to the aty fields.
            if (!TextUtils.isEmpty(imageAd.EV())) {
                if (imageAd.EV().length() > 5) {
                    title = imageAd.EV();
                } else if (!TextUtils.isEmpty(imageAd.EW())) {
                    if (imageAd.EW().length() > 5) {
                        title = imageAd.EW();
                    } else {
                        title = imageAd.EV();
                    }
                } else {
                    title = imageAd.EV();
                }
            } else if (!TextUtils.isEmpty(imageAd.EW())){
                title = imageAd.EW();
            } else {
                title = "大家都在看";
            }

            String imgUrl = imageAd.EZ();
            // aty image lists are split on ',' rather than ';'. For example, "a.jpg,b.jpg" keeps
            // "a.jpg".
            if (imgUrl.indexOf(",") > 0) {
                String[] imgs = imgUrl.split(",");
                if (imgs.length > 0) {
                    imgUrl = imgs[0];
                }
            }

            // A non-empty EW() is appended after the prefix, giving "头条 · " + EW(). An empty EW()
            // leaves the bare "头条" with no separator.
            String title2 = "头条 · ";
            if (!imageAd.EW().equals("")) {
                title2 = title2 + imageAd.EW();
            } else {
                title2 = "头条";
            }


            ((ali) holder).bcP.setText(title2);
            ((ali) holder).bcN.setVisibility(View.GONE);
            ((ali) holder).bcO.setVisibility(View.VISIBLE);

            String toutiaoIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(toutiaoIcon)) {
                i.W(mContext).aF(toutiaoIcon).c(((ali) holder).bcO);
            }

            ((ali) holder).bcL.setText(title);

            i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((ali) holder).bcM);
            // onAdShow() and the exposure report both run on every bind.
            imageAd.onAdShow();

            AdReportApi.reportAdExposure("article_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
            // The callback only reports the click. aty clicks are not counted against the click
            // limit, and the listener is not notified.
            imageAd.b(imageAd, ((ali) holder).bcK, new aty.a() {
                @Override
                public void onAdClick(aty ad) {
                    AdReportApi.reportAdClick("article_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
                }
            });
        }
    }

    /**
     * This is a plain holder with no bound views.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View v) {
            super(v);
        }

    }


    /**
     * Of these callbacks, the binders shown here only call onAdClick2, and only for att ads that
     * are within the click limit.
     */
    public interface ArticleActionListener {
        void onAdClosed();

        /**
         * adPosition is the adapter position at bind time. The other arguments are taken from the
         * ad item.
         */
        void onAdClick2(int adPosition, int index, String ad_time, String readcount, int is_hot);
        void onAdDislike();
        void onAdDismiss();
        void onAdDismiss2();
        void onAdRefresh();

        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean item);
    }
}
