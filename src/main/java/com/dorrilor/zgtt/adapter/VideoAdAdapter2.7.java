package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.BaiduBigAdViewHolder;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.SmallAdViewHolder;
import com.bytedance.bdtracker.ThreeImageAdViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import java.util.List;

/**
 * Binds ads from two sources for the video detail page: BrandAdItem items (reported as "bd_sdk")
 * and ImageAd items (reported as "tt_api"), each in small, big or three-image layouts.
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds mixed element types. Each bind method casts the element at its position to the type it
     * expects, so the type there must match, or the cast throws ClassCastException.
     */
    private List<Object> list;
    private void bindBaiduBigAd(RecyclerView.ViewHolder holder, final int position) {
        final BrandAdItem item = (BrandAdItem) list.get(position);
        // The cast above lets null through, so a null entry or a holder of another layout leaves
        // the row unbound.
        if (item == null || holder == null || !(holder instanceof BaiduBigAdViewHolder)) {
            return;
        }
        String desc = item.getDesc() + "";
        // Title choice: a title longer than 5 characters wins. Otherwise desc is used if it is
        // longer than 5, else the short title. An empty title falls back to desc, then to the
        // fixed default text. Example: title of 2 chars and desc of 8 chars shows desc.
        String title = !TextUtils.isEmpty(item.getTitle()) ? (item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDesc()) ? (item.getDesc().length() > 5 ? item.getDesc() : item.getTitle()) : item.getTitle())) : (!TextUtils.isEmpty(item.getDesc()) ? item.getDesc() : "大家都在看");
        String iageUrl = item.getImageUrl();
        Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + iageUrl);
        if (iageUrl == null || iageUrl.equals("")) {
            ((BaiduBigAdViewHolder) holder).imageContainer.setVisibility(View.GONE);
            ((BaiduBigAdViewHolder) holder).descContainer.setVisibility(View.VISIBLE);
            ((BaiduBigAdViewHolder) holder).sourceView.setText(desc);
        } else {
            ((BaiduBigAdViewHolder) holder).imageView.setVisibility(View.VISIBLE);
            // Only a ';' after the first character splits. "a.jpg;b.jpg" keeps "a.jpg", while
            // ";b.jpg" is loaded whole.
            if (iageUrl.indexOf(";") > 0) {
                String[] ss = iageUrl.split(";");
                if (ss.length > 0) {
                    iageUrl = ss[0];
                }
            }
        }
        // Brand label order: the item's own brand name, then the city label from the stored user
        // city, then the fixed default.
        String brandName = "百度";
        if (item.getBrandName() != null && !item.getBrandName().equals("")) {
            brandName = item.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            brandName = CommonUtils.getCityLabel(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ((BaiduBigAdViewHolder) holder).sourceView.setText(brandName);
        ((BaiduBigAdViewHolder) holder).baiduLogoView.setVisibility(View.VISIBLE);
        ((BaiduBigAdViewHolder) holder).baiduLogoView.setImageResource(R.drawable.icon_bd_logo);
        ((BaiduBigAdViewHolder) holder).toutiaoLogoView.setVisibility(View.GONE);
        // The bundled logo set just above stays unless a configured icon url is stored; Glide then
        // replaces it.
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((BaiduBigAdViewHolder) holder).baiduLogoView);
        }
        decorateTitleView(((BaiduBigAdViewHolder) holder).titleView);
        ((BaiduBigAdViewHolder) holder).titleView.setText(title);
        // Only the first url of the split string is loaded here. The reports below still send the
        // full unsplit getImageUrl().
        Glide.with(context).load(iageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((BaiduBigAdViewHolder) holder).imageView);
        // Impression and show report run on every bind, so a row that is bound again is reported
        // again.
        item.recordImpression(((BaiduBigAdViewHolder) holder).adLayout);
        AdReportApi.reportShow("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdPosition(), item.getTitle(), item.getDesc(), item.getContent(), item.getAdIndex() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
        ((BaiduBigAdViewHolder) holder).adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                // Type 1 ads and all other ads keep separate click counters. Both live in
                // MyApplication, so they are shared by every adapter that reads them.
                if (item.getAdType() == 1) {
                    // The counter is raised before the limit check, so it keeps growing on clicks
                    // that are refused.
                    count = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Past the click limit only a notice is shown and the ad is not opened
                if (count > CommonUtils.getAdClickLimit()) {
                    // Errors from building or showing the dialog are only logged, so a refused
                    // click never crashes the list.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoAdAdapter2.this.context);
                        builder.setTitle("提示");
                        builder.setMessage(VideoAdAdapter2.this.context.getString(R.string.ad_click_count_toast));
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
                    // The click is reported before handleClick opens the ad, and only for clicks
                    // under the limit.
                    AdReportApi.reportClick("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdPosition(), item.getTitle(), item.getDesc(), item.getContent(), item.getAdIndex() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(v);
                }
            }
        });
    }
    /**
     * Same flow as the big layout, but the title falls back to content instead of desc, and up to
     * three images are shown.
     */
    private void bindBaiduGroupAd(RecyclerView.ViewHolder holder, final int position) {
        final BrandAdItem item = (BrandAdItem) list.get(position);
        if (item == null || holder == null || !(holder instanceof ThreeImageAdViewHolder)) {
            return;
        }
        // Same title rule as the big layout, with content in place of desc. Example: a 3-char
        // title and 10-char content shows content.
        String title = !TextUtils.isEmpty(item.getTitle()) ? (item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getContent()) ? (item.getContent().length() > 5 ? item.getContent() : item.getTitle()) : item.getTitle())) : (!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "大家都在看");
        String iageUrl = item.getImageUrl();
        String brandName = "百度";
        if (item.getBrandName() != null && !item.getBrandName().equals("")) {
            brandName = item.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            brandName = CommonUtils.getCityLabel(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ((ThreeImageAdViewHolder) holder).sourceView.setText(brandName);
        ((ThreeImageAdViewHolder) holder).baiduLogoView.setVisibility(View.VISIBLE);
        ((ThreeImageAdViewHolder) holder).baiduLogoView.setImageResource(R.drawable.icon_bd_logo);
        ((ThreeImageAdViewHolder) holder).toutiaoLogoView.setVisibility(View.GONE);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((ThreeImageAdViewHolder) holder).baiduLogoView);
        }
        decorateTitleView(((ThreeImageAdViewHolder) holder).titleView);
        ((ThreeImageAdViewHolder) holder).titleView.setText(title);
        // Only a ';' after the first character splits the urls. "a.jpg;" splits to one element
        // because split drops trailing empty strings.
        if (iageUrl.indexOf(";") > 0) {
            String[] ss = iageUrl.split(";");
            // Each part goes to the matching image view in order. With more than three parts, none
            // of the three views is loaded.
            if (ss.length == 3) {
                Glide.with(context).load(ss[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
                Glide.with(context).load(ss[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView2);
                Glide.with(context).load(ss[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView3);
            } else if (ss.length == 2) {
                Glide.with(context).load(ss[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
                Glide.with(context).load(ss[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView2);
            } else if (ss.length == 1) {
                Glide.with(context).load(ss[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
            }
        } else {
            // A single url, or one starting with ';', is shown in all three image views.
            Glide.with(context).load(iageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
            Glide.with(context).load(iageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView2);
            Glide.with(context).load(iageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView3);
        }
        item.recordImpression(((ThreeImageAdViewHolder) holder).adLayout);
        AdReportApi.reportShow("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdPosition(), item.getTitle(), item.getDesc(), item.getContent(), item.getAdIndex() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
        ((ThreeImageAdViewHolder) holder).adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                // Same per-type counters and limit as the big layout.
                if (item.getAdType() == 1) {
                    count = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Past the click limit only a notice is shown and the ad is not opened
                if (count > CommonUtils.getAdClickLimit()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoAdAdapter2.this.context);
                        builder.setTitle("提示");
                        builder.setMessage(VideoAdAdapter2.this.context.getString(R.string.ad_click_count_toast));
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
                    // Reported only when the ad is actually opened.
                    AdReportApi.reportClick("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdPosition(), item.getTitle(), item.getDesc(), item.getContent(), item.getAdIndex() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(v);
                }
            }
        });
    }
    /**
     * Single-image layout. Only the first of several ';'-separated urls is shown.
     */
    private void bindBaiduSmallAd(RecyclerView.ViewHolder holder, final int position) {
        final BrandAdItem item = (BrandAdItem) list.get(position);
        if (item == null || holder == null || !(holder instanceof SmallAdViewHolder)) {
            return;
        }
        // Same title rule as the group layout.
        String title = !TextUtils.isEmpty(item.getTitle()) ? (item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getContent()) ? (item.getContent().length() > 5 ? item.getContent() : item.getTitle()) : item.getTitle())) : (!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "大家都在看");
        String imageUrl = item.getImageUrl();
        // The same leading-';' rule as the other Baidu layouts applies.
        if (imageUrl.indexOf(";") > 0) {
            String[] split = imageUrl.split(";");
            if (split.length > 0) {
                imageUrl = split[0];
            }
        }
        Logger.e("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrl);
        String brandName = "百度";
        if (item.getBrandName() != null && !item.getBrandName().equals("")) {
            brandName = item.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            brandName = CommonUtils.getCityLabel(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ((SmallAdViewHolder) holder).toutiaoLogoView.setVisibility(View.GONE);
        ((SmallAdViewHolder) holder).baiduLogoView.setVisibility(View.VISIBLE);
        ((SmallAdViewHolder) holder).baiduLogoView.setImageResource(R.drawable.icon_bd_logo);
        // The configured icon replaces the bundled logo only when a url is stored.
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((SmallAdViewHolder) holder).baiduLogoView);
        }
        ((SmallAdViewHolder) holder).sourceView.setText(brandName);
        decorateTitleView(((SmallAdViewHolder) holder).titleView);
        ((SmallAdViewHolder) holder).titleView.setText(title);
        Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((SmallAdViewHolder) holder).imageView);
        item.recordImpression(((SmallAdViewHolder) holder).adLayout);
        // The report sends the raw url string, not the first url shown.
        AdReportApi.reportShow("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdPosition(), item.getTitle(), item.getDesc(), item.getContent(), item.getAdIndex() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
        ((SmallAdViewHolder) holder).adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                // Shares the per-type click counters and limit with the other Baidu layouts.
                if (item.getAdType() == 1) {
                    count = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Past the click limit only a notice is shown and the ad is not opened
                if (count > CommonUtils.getAdClickLimit()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoAdAdapter2.this.context);
                        builder.setTitle("提示");
                        builder.setMessage(VideoAdAdapter2.this.context.getString(R.string.ad_click_count_toast));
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
                    AdReportApi.reportClick("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdPosition(), item.getTitle(), item.getDesc(), item.getContent(), item.getAdIndex() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(v);
                }
            }
        });
    }
    /**
     * Toutiao ads separate image urls with ',' rather than ';'. Clicks go through registerAdClick,
     * and no click limit or counter applies.
     */
    private void bindToutiaoSmallAd(RecyclerView.ViewHolder holder, int position) {
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd == null || holder == null || !(holder instanceof SmallAdViewHolder)) {
            return;
        }
        // Title rule as for Baidu, with source as the fallback text. Example: a 4-char title and
        // 7-char source shows source.
        String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd.getTitle() : (!TextUtils.isEmpty(imageAd.getSource()) ? (imageAd.getSource().length() > 5 ? imageAd.getSource() : imageAd.getTitle()) : imageAd.getTitle())) : (!TextUtils.isEmpty(imageAd.getSource()) ? imageAd.getSource() : "大家都在看");
        String imageUrl = imageAd.getImageUrls();
        // Only a ',' after the first character splits. "x.png,y.png" shows "x.png".
        if (imageUrl.indexOf(",") > 0) {
            String[] split = imageUrl.split(",");
            if (split.length > 0) {
                imageUrl = split[0];
            }
        }
        // Source doubles as the brand label. An empty source shows the fixed Toutiao label.
        String brandName = !imageAd.getSource().equals("") ? imageAd.getSource() : "头条";
        ((SmallAdViewHolder) holder).sourceView.setText(brandName);
        ((SmallAdViewHolder) holder).baiduLogoView.setVisibility(View.GONE);
        ((SmallAdViewHolder) holder).toutiaoLogoView.setVisibility(View.VISIBLE);
        // Uses the Toutiao icon key, separate from the Baidu icon key.
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((SmallAdViewHolder) holder).toutiaoLogoView);
        }
        decorateTitleView(((SmallAdViewHolder) holder).titleView);
        ((SmallAdViewHolder) holder).titleView.setText(title);
        Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((SmallAdViewHolder) holder).imageView);
        // onAdShow and the show report run on every bind, like the Baidu impression.
        imageAd.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdPosition(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdIndex() + "", "头条", "API", imageAd.getImageUrls(), "");
        // registerAdClick owns opening the ad. This callback only adds the click report.
        imageAd.registerAdClick(imageAd, ((SmallAdViewHolder) holder).adLayout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd item) {
                AdReportApi.reportClick("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdPosition(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdIndex() + "", "头条", "API", imageAd.getImageUrls(), "");
            }
        });
    }
    /**
     * Three-image Toutiao layout. The urls are split on ',' as in the small layout.
     */
    private void bindToutiaoGroupAd(RecyclerView.ViewHolder holder, int position) {
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd == null || holder == null || !(holder instanceof ThreeImageAdViewHolder)) {
            return;
        }
        String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd.getTitle() : (!TextUtils.isEmpty(imageAd.getSource()) ? (imageAd.getSource().length() > 5 ? imageAd.getSource() : imageAd.getTitle()) : imageAd.getTitle())) : (!TextUtils.isEmpty(imageAd.getSource()) ? imageAd.getSource() : "大家都在看");
        // Comma-separated list of up to three image urls
        String imageUrl = imageAd.getImageUrls();
        // The empty-source fallback matches the small layout.
        String brandName = !imageAd.getSource().equals("") ? imageAd.getSource() : "头条";
        ((ThreeImageAdViewHolder) holder).sourceView.setText(brandName);
        ((ThreeImageAdViewHolder) holder).baiduLogoView.setVisibility(View.GONE);
        ((ThreeImageAdViewHolder) holder).toutiaoLogoView.setVisibility(View.VISIBLE);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((ThreeImageAdViewHolder) holder).toutiaoLogoView);
        }
        decorateTitleView(((ThreeImageAdViewHolder) holder).titleView);
        ((ThreeImageAdViewHolder) holder).titleView.setText(title);
        // Unlike the Baidu group layout, there is no single-url branch. Without a ',' after the
        // first character, none of the three views is loaded.
        if (imageUrl.indexOf(",") > 0) {
            String[] split = imageUrl.split(",");
            // Parts map to image views in order. More than three parts loads none.
            if (split.length == 3) {
                Glide.with(context).load(split[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
                Glide.with(context).load(split[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView2);
                Glide.with(context).load(split[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView3);
            } else if (split.length == 2) {
                Glide.with(context).load(split[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
                Glide.with(context).load(split[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView2);
            } else if (split.length == 1) {
                Glide.with(context).load(split[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).imageView1);
            }
        }
        // Show is reported on every bind.
        imageAd.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdPosition(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdIndex() + "", "头条", "API", imageAd.getImageUrls(), "");
        // There is no click limit here. The callback only reports the click that registerAdClick
        // handles.
        imageAd.registerAdClick(imageAd, ((ThreeImageAdViewHolder) holder).adLayout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd item) {
                AdReportApi.reportClick("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdPosition(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdIndex() + "", "头条", "API", imageAd.getImageUrls(), "");
            }
        });
    }
}
