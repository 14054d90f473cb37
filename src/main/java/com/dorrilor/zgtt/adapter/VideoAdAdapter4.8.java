package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bytedance.bdtracker.BaiduBigAdViewHolder;
import com.bytedance.bdtracker.SmallAdViewHolder;
import com.bytedance.bdtracker.ThreeImageAdViewHolder;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.ImageAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import java.util.List;

/**
 * 广告适配器
 */

public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds both BrandAdItem and ImageAd items. Each bind method casts the item at its position to
     * the type it expects.
     */
    private List<Object> list;

    /**
     * May be null. Every call site checks it before notifying.
     */
    private AdClickListener listener;

    /**
     * 广告点击回调
     */
    public interface AdClickListener{
        //广告被点击
        void onAdClicked(int position, int index, String ad_time, String readcount, int is_hot);
    }

    /**
     * 绑定百度——组图
     */
    private void bindBaiduAdLarge(RecyclerView.ViewHolder holder, final int position) {
        // Binds a BrandAdItem into the three-image holder. The cast runs before the guard, so the
        // item at this position must be a BrandAdItem or null. The guard only skips null items and
        // other holder types.
        final BrandAdItem brandItem = (BrandAdItem) list.get(position);
        if (brandItem != null && holder != null && holder instanceof ThreeImageAdViewHolder) {
            // Text rule: a description longer than 5 characters wins. Otherwise a posId longer
            // than 5 characters is used, and failing that the short description. With no
            // description, any non-empty posId is used, else this default. For example, desc "abc"
            // with posId "1234567" gives "1234567", and desc "abc" with posId "12" gives "abc".
            String ad_content = "大家都在看";
            if (!TextUtils.isEmpty(brandItem.getDesc())) {
                if (brandItem.getDesc().length() > 5) {
                    ad_content = brandItem.getDesc();
                } else {
                    if (!TextUtils.isEmpty(brandItem.getPosId())) {
                        if (brandItem.getPosId().length() > 5) {
                            ad_content = brandItem.getPosId();
                        } else {
                            ad_content = brandItem.getDesc();
                        }
                    } else {
                        ad_content = brandItem.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandItem.getPosId())) {
                    ad_content = brandItem.getPosId();
                } else {
                    ad_content = "大家都在看";
                }
            }
            String imageUrl = brandItem.getExtra();

            // Source label: a non-empty brand name, else the stored user city passed through
            // formatCityName, else "百度".
            String ad_from_name = "百度";//来源
            if (brandItem.getBrandName() != null && !brandItem.getBrandName().equals("")) {
                ad_from_name = brandItem.getBrandName();//来源
            } else {
                if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    ad_from_name = CommonUtils.formatCityName(
                            SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }
            // bindToutiaoAdLarge binds this same holder type and shows the other logo view. Both
            // logo visibilities are therefore set on every bind, so a reused holder never shows
            // both.
            ThreeImageAdViewHolder viewHolder = (ThreeImageAdViewHolder) holder;
            viewHolder.bcH.setText(ad_from_name);
            //加载百度logo
            viewHolder.bcF.setVisibility(View.VISIBLE);
            viewHolder.bcF.setImageResource(R.drawable.icon_bd_logo);
            viewHolder.bcG.setVisibility(View.GONE);

            //加载配置的百度logo
            String ad_bd_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_baiduicon", "");//百度
            // The bundled logo is set first so it remains when no logo URL is configured. A
            // configured URL replaces it.
            if (!TextUtils.isEmpty(ad_bd_logo)) {
                com.bumptech.glide.i.W(context).aF(ad_bd_logo).c(viewHolder.bcF);
            }

            //广告标题，描述
            setupTextView(viewHolder.bcB);
            viewHolder.bcB.setText(ad_content);

            //加载图片
            if (imageUrl.indexOf(";") > 0) {
                // Only reached when ';' occurs after the first character, so a string starting
                // with ';' takes the else branch and is used whole. split drops trailing empty
                // parts, so "a;b;" gives 2 URLs and "a;;" gives 1. Four or more parts load
                // nothing, and image views not covered by a branch get no new request here.
                String[] imageUrl_local = imageUrl.split(";");
                if (imageUrl_local.length == 3) {//3张组图
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcD);
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcE);
                } else if (imageUrl_local.length == 2) {//两张组图
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcD);
                } else if (imageUrl_local.length == 1) {
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcC);
                }
            } else {
                // With no separator, the same URL goes into all three image views.
                com.bumptech.glide.i.W(context)
                        .aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(viewHolder.bcC);
                com.bumptech.glide.i.W(context)
                        .aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(viewHolder.bcD);
                com.bumptech.glide.i.W(context)
                        .aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(viewHolder.bcE);
            }

            //添加广告监测
            brandItem.recordImpression(viewHolder.bcA);

            // Show is reported on every bind, so an item scrolled back into view is reported
            // again.
            AdReportApi.reportAdShow("video_detail",
                    "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                    brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                    "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());

            //添加广告点击监听事件
            viewHolder.bcA.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    int clickNum;
                    // Clicks are counted in process-wide MyApplication counters, not per adapter.
                    // clickCountType 1 uses the BD_MB counter and any other value uses the BD_ZXR
                    // counter.
                    if (brandItem.getClickCountType() == 1) {
                        clickNum = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickNum);
                    } else {
                        clickNum = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(clickNum);
                    }
                    // The counter is raised before this check. With a cap of 5, clicks 1 to 5 are
                    // reported and opened. The 6th and later clicks only show the dialog, and they
                    // still raise the count.
                    if (clickNum > CommonUtils.getMaxClickAdNum()) {
                        // show() can throw when the context cannot host a dialog. The exception is
                        // only printed, and the click is then dropped without reporting or
                        // opening.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(R.string.ad_click_count_toast));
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

                        // Order kept: report the click, notify the listener, then let the ad item
                        // handle the click.
                        AdReportApi.reportAdClick("video_detail", "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                                brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                                "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());
                        if (listener != null) {
                            // position is the one captured when this holder was bound.
                            listener.onAdClicked(position, brandItem.getIndex(),
                                    brandItem.getAd_time(), brandItem.getReadcount(), brandItem.getIs_hot());
                        }
                        brandItem.handleClick(v);
                    }
                }
            });
        }
    }

    /**
     * 绑定百度——小图
     */
    private void bindBaiduAdSmall(RecyclerView.ViewHolder holder, final int position) {
        // Same item precondition, text rule and source label as bindBaiduAdLarge, but only one
        // image is shown.
        final BrandAdItem brandItem = (BrandAdItem) list.get(position);
        if (brandItem != null && holder != null && holder instanceof SmallAdViewHolder) {
            String ad_content = "大家都在看";
            if (!TextUtils.isEmpty(brandItem.getDesc())) {
                if (brandItem.getDesc().length() > 5) {
                    ad_content = brandItem.getDesc();
                } else {
                    if (!TextUtils.isEmpty(brandItem.getPosId())) {
                        if (brandItem.getPosId().length() > 5) {
                            ad_content = brandItem.getPosId();
                        } else {
                            ad_content = brandItem.getDesc();
                        }
                    } else {
                        ad_content = brandItem.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandItem.getPosId())) {
                    ad_content = brandItem.getPosId();
                } else {
                    ad_content = "大家都在看";
                }
            }
            String imageUrl = brandItem.getExtra();
            // Keeps only the first URL, so "a;b" gives "a". A string without ';' after the first
            // character is used whole.
            if (imageUrl.indexOf(";") > 0) {
                String[] imageUrl_local = imageUrl.split(";");
                if (imageUrl_local.length > 0) {
                    imageUrl = imageUrl_local[0];
                }
            }
            Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrl);
            String ad_from_name = "百度";//来源
            if (brandItem.getBrandName() != null && !brandItem.getBrandName().equals("")) {
                ad_from_name = brandItem.getBrandName();//来源
            } else {
                if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    ad_from_name = CommonUtils.formatCityName(
                            SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            SmallAdViewHolder viewHolder = (SmallAdViewHolder) holder;
            // Hides the logo view that bindToutiaoAdSmall shows on this same holder type, then
            // shows the bundled logo.
            viewHolder.bcO.setVisibility(View.GONE);
            viewHolder.bcN.setVisibility(View.VISIBLE);
            viewHolder.bcN.setImageResource(R.drawable.icon_bd_logo);
            //头像
            String ad_bd_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_baiduicon", "");

            if (!TextUtils.isEmpty(ad_bd_logo)) {
                com.bumptech.glide.i.W(context).aF(ad_bd_logo).c(viewHolder.bcN);

            }

            viewHolder.bcP.setText(ad_from_name);
            //内容
            setupTextView(viewHolder.bcL);
            viewHolder.bcL.setText(ad_content);
            //广告图加载
            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(viewHolder.bcM);
            //添加广告监测
            brandItem.recordImpression(viewHolder.bcK);

            AdReportApi.reportAdShow("video_detail",
                    "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                    brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                    "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());
            viewHolder.bcK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广告点击量统计加一，每个app最大可点击数根据CommonUtils.getMaxClickAdNum()定义
                    int clickNum;
                    // Same per-type counter, cap and dialog as the large layout.
                    if (brandItem.getClickCountType() == 1) {
                        clickNum = MyApplication.getAdClickCountBD_MB() + 1;

                        MyApplication.setAdClickCountBD_MB(clickNum);
                    } else {
                        clickNum = MyApplication.getAdClickCountBD_ZXR() + 1;

                        MyApplication.setAdClickCountBD_ZXR(clickNum);
                    }
                    if (clickNum > CommonUtils.getMaxClickAdNum()) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(R.string.ad_click_count_toast));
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
                        //广告点击埋点统计
                        AdReportApi.reportAdClick("video_detail", "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                                brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                                "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());
                        if (listener != null) {
                            listener.onAdClicked(position, brandItem.getIndex(),
                                    brandItem.getAd_time(), brandItem.getReadcount(), brandItem.getIs_hot());
                        }
                        brandItem.handleClick(v);
                    }
                }
            });
        }
    }

    /**
     * 绑定头条——小图
     */
    private void bindToutiaoAdSmall(RecyclerView.ViewHolder holder, final int position) {
        // Binds an ImageAd into the small holder. The item at this position must be an ImageAd or
        // null. The text rule is the Baidu one with source in place of posId, including the
        // 5-character threshold.
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd != null && holder != null && holder instanceof SmallAdViewHolder) {
            String ad_content_new = "大家都在看";
            if (!TextUtils.isEmpty(imageAd.getDesc())) {
                if (imageAd.getDesc().length() > 5) {
                    ad_content_new = imageAd.getDesc();
                } else {
                    if (!TextUtils.isEmpty(imageAd.getSource())) {
                        if (imageAd.getSource().length() > 5) {
                            ad_content_new = imageAd.getSource();
                        } else {
                            ad_content_new = imageAd.getDesc();
                        }
                    } else {
                        ad_content_new = imageAd.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageAd.getSource())) {
                    ad_content_new = imageAd.getSource();
                } else {
                    ad_content_new = "大家都在看";
                }
            }


            String imageUrl = imageAd.getExtra();
            // Toutiao URL lists are separated by ',' rather than ';'. Only the first entry is
            // kept, so "a,b" gives "a". A string without ',' after the first character is used
            // whole.
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrl_local = imageUrl.split(",");
                if (imageUrl_local.length > 0) {
                    imageUrl = imageUrl_local[0];
                }
            }

            String ad_from_name = "头条";//来源
            // Any non-empty source replaces the default label, whatever its length, unlike the
            // text rule above.
            if (!imageAd.getSource().equals("")) {
                ad_from_name = imageAd.getSource();//来源
            }
            SmallAdViewHolder viewHolder = (SmallAdViewHolder) holder;
            viewHolder.bcP.setText(ad_from_name);
            //加载头像
            viewHolder.bcN.setVisibility(View.GONE);
            // Shows the configured logo view and hides the one bindBaiduAdSmall uses on the same
            // holder type. With no configured URL, this view gets no new image here.
            viewHolder.bcO.setVisibility(View.VISIBLE);
            String ad_toutiao_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(ad_toutiao_logo)) {
                com.bumptech.glide.i.W(context).aF(ad_toutiao_logo).c(viewHolder.bcO);
            }
            //广告内容
            setupTextView(viewHolder.bcL);
            viewHolder.bcL.setText(ad_content_new);

            //加载图片
            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(viewHolder.bcM);
            //添加广告监测
            imageAd.onAdShow();

            // Toutiao reports pass "tt_api" and "API", with an empty brand name as the last
            // argument.
            AdReportApi.reportAdShow("video_detail",
                    "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                    imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                    "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
            // Toutiao clicks are not counted against the click cap. Every click is reported and
            // passed to the listener.
            imageAd.bindClickView(imageAd, viewHolder.bcK, new com.bytedance.bdtracker.ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {

                    AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                            imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                            "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                    if (listener != null) {
                        listener.onAdClicked(position, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                    }
                }
            });

        }
    }

    /**
     * 绑定头条——大图
     */
    private void bindToutiaoAdLarge(RecyclerView.ViewHolder holder, final int position) {
        // Binds an ImageAd into the three-image holder, with the same text and label rules as the
        // small Toutiao layout.
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd != null && holder != null && holder instanceof ThreeImageAdViewHolder) {

            String ad_content_new = "大家都在看";
            if (!TextUtils.isEmpty(imageAd.getDesc())) {
                if (imageAd.getDesc().length() > 5) {
                    ad_content_new = imageAd.getDesc();
                } else {
                    if (!TextUtils.isEmpty(imageAd.getSource())) {
                        if (imageAd.getSource().length() > 5) {
                            ad_content_new = imageAd.getSource();
                        } else {
                            ad_content_new = imageAd.getDesc();
                        }
                    } else {
                        ad_content_new = imageAd.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageAd.getSource())) {
                    ad_content_new = imageAd.getSource();
                } else {
                    ad_content_new = "大家都在看";
                }
            }


            String imageUrl = imageAd.getExtra();

            String ad_from_name = "头条";//来源
            if (!imageAd.getSource().equals("")) {
                ad_from_name = imageAd.getSource();//来源
            }
            ThreeImageAdViewHolder viewHolder = (ThreeImageAdViewHolder) holder;
            viewHolder.bcH.setText(ad_from_name);
            //加载头条Logo
            viewHolder.bcF.setVisibility(View.GONE);//百度的logo隐藏
            // Shows the configured logo view and hides the bundled one that bindBaiduAdLarge sets
            // on this holder type.
            viewHolder.bcG.setVisibility(View.VISIBLE);
            String ad_toutiao_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(ad_toutiao_logo)) {
                com.bumptech.glide.i.W(context).aF(ad_toutiao_logo).c(viewHolder.bcG);
            }

            //设置广告内容
            setupTextView(viewHolder.bcB);
            viewHolder.bcB.setText(ad_content_new);

            //加载多图
            if (imageUrl.indexOf(",") > 0) {
                // Unlike the Baidu layout, there is no branch for a string without a separator.
                // Without ',' after the first character, no image request is made for the three
                // image views. As with ';', trailing empty parts are dropped, so "a,b," gives 2
                // URLs.
                String[] imageUrl_local = imageUrl.split(",");
                if (imageUrl_local.length == 3) {
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcD);
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcE);
                } else if (imageUrl_local.length == 2) {
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcD);
                } else if (imageUrl_local.length == 1) {
                    com.bumptech.glide.i.W(context)
                            .aF(imageUrl_local[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(viewHolder.bcC);

                }
            }

            //添加广告监测,触发广告曝光
            imageAd.onAdShow();
            // Show is reported on every bind, even when no image request was made above.
            AdReportApi.reportAdShow("video_detail",
                    "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                    imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                    "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
            //添加广告点击事件
            imageAd.bindClickView(imageAd, viewHolder.bcA, new com.bytedance.bdtracker.ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {
                    AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                            imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                            "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                    if (listener != null) {
                        listener.onAdClicked(position, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());

                    }
                }
            });

        }
    }

    /**
     * 绑定头条——组图
     */
    private void bindToutiaoAdGroup(RecyclerView.ViewHolder holder, final int position) {
        final ImageAd imageAd = (ImageAd) list.get(position);
        // Binds an ImageAd into the BaiduBigAdViewHolder and shows only the first URL of the comma
        // list.
        if (imageAd != null && holder != null && holder instanceof BaiduBigAdViewHolder) {

            String ad_content_new = "大家都在看";
            if (!TextUtils.isEmpty(imageAd.getDesc())) {
                if (imageAd.getDesc().length() > 5) {
                    ad_content_new = imageAd.getDesc();
                } else {
                    if (!TextUtils.isEmpty(imageAd.getSource())) {
                        if (imageAd.getSource().length() > 5) {
                            ad_content_new = imageAd.getSource();
                        } else {
                            ad_content_new = imageAd.getDesc();
                        }
                    } else {
                        ad_content_new = imageAd.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageAd.getSource())) {
                    ad_content_new = imageAd.getSource();
                } else {
                    ad_content_new = "大家都在看";
                }
            }

            String imageUrl = imageAd.getExtra();
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrl_local = imageUrl.split(",");
                if (imageUrl_local.length > 0) {
                    imageUrl = imageUrl_local[0];
                }
            }

            String ad_from_name = "头条";//来源
            if (!imageAd.getSource().equals("")) {
                ad_from_name = imageAd.getSource();//来源
            }
            BaiduBigAdViewHolder viewHolder = (BaiduBigAdViewHolder) holder;
            viewHolder.bcI.setText(ad_from_name);
            // Sets both logo views on every bind so a reused holder shows only this one.
            viewHolder.bcd.setVisibility(View.GONE);
            viewHolder.bce.setVisibility(View.VISIBLE);
            String ad_toutiao_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(ad_toutiao_logo)) {
                com.bumptech.glide.i.W(context).aF(ad_toutiao_logo).c(viewHolder.bce);
            }
            setupTextView(viewHolder.bcc);
            viewHolder.bcc.setText(ad_content_new);
            //加载图片
            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(viewHolder.bcj);
            //添加广告监测
            imageAd.onAdShow();
            AdReportApi.reportAdShow("video_detail",
                    "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                    imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                    "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
            imageAd.bindClickView(imageAd, viewHolder.bcb, new com.bytedance.bdtracker.ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {
                    AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                            imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                            "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                    if (listener != null) {
                        listener.onAdClicked(position, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                    }
                }
            });
        }
    }
}
