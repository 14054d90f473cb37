package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * 广告条目适配器
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every Glide.with call below, so it must be set before any bind method runs.
     */
    private Context context;

    //监听器相关
    public interface AdClickListener {
        void onItemAction(int type, int position, String newsUrl, String newsImg, int loadBg);
    }

    /**
     * Binds an aty ad into a recycled three-image row and returns at once if either argument is
     * null. The view must come from the three-image layout, because findViewById gives null for
     * ids it lacks and the first setter would then throw. EW() and EZ() must not return null,
     * since methods are called on their results directly.
     */
    private void bindThreeImageToutiao(View convertView, aty nativeAd) {
        if (nativeAd == null || convertView == null) {
            return;
        }
        //布局
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView nativeAdLeftImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView nativeAdCenterImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView nativeAdRightimage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_desc);
        //广告标题处理
        nativeAdTitleTv.setSingleLine();
        nativeAdTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        String title = "";
        // Title rule: EV() wins if it is longer than 5 characters, then EW() if that is longer
        // than 5, else a non-empty EV(), else a non-empty EW(), else "大家都在看". Example: EV "abc",
        // EW "abcdefg" gives "abcdefg"; EV "abc", EW "ab" gives "abc".
        if (!TextUtils.isEmpty(nativeAd.EV())) {
            if (nativeAd.EV().length() > 5) {
                title = nativeAd.EV();
            } else {
                if (!TextUtils.isEmpty(nativeAd.EW())) {
                    if (nativeAd.EW().length() > 5) {
                        title = nativeAd.EW();
                    } else {
                        title = nativeAd.EV();
                    }
                } else {
                    title = nativeAd.EV();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.EW())) {
            title = nativeAd.EW();
        } else {
            title = "大家都在看";
        }
        // i never changes, so the split below always keeps the first URL.
        int i = 0;
        //取第一张图片地址
        String picUrl = nativeAd.EZ();
        // Only a comma after index 0 splits the string: "a.jpg,b.jpg" keeps "a.jpg", while
        // ",a.jpg" stays whole.
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }
        //广告类型处理
        nativeTypeTag.setText(!nativeAd.EW().equals("") ? nativeAd.EW() : "头条");
        nativeAdIcon.setVisibility(View.GONE);
        nativeToutiaoIcon.setVisibility(View.VISIBLE);
        // When no icon URL is stored, nothing is loaded and the logo view keeps its current
        // drawable.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeToutiaoIcon);
        }
        nativeAdTitleTv.setText(title);
        // Slots fill from left to right: three URLs fill all slots, two leave the right slot
        // untouched, and one fills only the left. String.split drops trailing empty parts, so
        // "a,b," counts as two URLs.
        if (nativeAd.EZ().indexOf(",") > 0) {
            String[] imageUrls = nativeAd.EZ().split(",");
            if (imageUrls.length == 3) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
                Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdRightimage);
            } else if (imageUrls.length == 2) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
            } else if (imageUrls.length == 1) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
            }
        }
        // onAdShow runs after the views are filled and before the show report, and the click hook
        // on nativeAdLayout is attached last.
        nativeAd.onAdShow();
        //上报
        AdReportApi.reportShow("video_detail", "tt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "头条", "API", nativeAd.EZ(), "");
        // The click report for this ad is sent only from this callback, not from a listener set in
        // this class.
        nativeAd.b(nativeAd, nativeAdLayout, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                //上报
                AdReportApi.reportClick("video_detail", "tt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "头条", "API", nativeAd.EZ(), "");
            }
        });
    }


    /**
     * The small-row counterpart of bindThreeImageToutiao: it uses the same title and tag rules but
     * loads only one image, and its title is not forced to a single line.
     */
    private void bindSmallToutiao(View convertView, aty nativeAd) {
        if (nativeAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView nativeAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        if (!TextUtils.isEmpty(nativeAd.EV())) {
            if (nativeAd.EV().length() > 5) {
                title = nativeAd.EV();
            } else {
                if (!TextUtils.isEmpty(nativeAd.EW())) {
                    if (nativeAd.EW().length() > 5) {
                        title = nativeAd.EW();
                    } else {
                        title = nativeAd.EV();
                    }
                } else {
                    title = nativeAd.EV();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.EW())) {
            title = nativeAd.EW();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        String picUrl = nativeAd.EZ();
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }
        nativeTypeTag.setText(!nativeAd.EW().equals("") ? nativeAd.EW() : "头条");
        nativeAdIcon.setVisibility(View.GONE);
        nativeToutiaoIcon.setVisibility(View.VISIBLE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeToutiaoIcon);
        }
        nativeAdTitleTv.setText(title);
        // picUrl holds the first URL of a comma list, otherwise the whole EZ() string.
        Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdImage);

        nativeAd.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "头条", "API", nativeAd.EZ(), "");
        nativeAd.b(nativeAd, nativeAdLayout, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                //上报
                AdReportApi.reportClick("video_detail", "tt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "头条", "API", nativeAd.EZ(), "");
            }
        });
    }

    /**
     * Binds an atv ad into a small row. It shows the GDT logo and hides the other logo, and the
     * tag falls back to "广点通". EW() and EZ() must not be null.
     */
    private void bindSmallGdtApi(View convertView, atv nativeAd) {
        if (nativeAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView nativeAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "";
        if (!TextUtils.isEmpty(nativeAd.EV())) {
            if (nativeAd.EV().length() > 5) {
                title = nativeAd.EV();
            } else {
                if (!TextUtils.isEmpty(nativeAd.EW())) {
                    if (nativeAd.EW().length() > 5) {
                        title = nativeAd.EW();
                    } else {
                        title = nativeAd.EV();
                    }
                } else {
                    title = nativeAd.EV();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.EW())) {
            title = nativeAd.EW();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        String picUrl = nativeAd.EZ();
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }

        String typeStr = "";
        typeStr += nativeAd.EW();
        // typeStr holds only EW(), so the tag shows EW() unless it is empty.
        nativeTypeTag.setText(!nativeAd.EW().equals("") ? typeStr : "广点通");
        nativeAdIcon.setVisibility(View.VISIBLE);
        nativeToutiaoIcon.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeAdIcon);
        }
        nativeAdTitleTv.setText(title);
        Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdImage);
        // b(nativeAd) runs after the views are filled and before the click listener is set.
        nativeAd.b(nativeAd);
        // setOnClickListener replaces any listener a recycled row kept from an earlier bind. The
        // click is reported before c(...) runs.
        nativeAdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //上报
                AdReportApi.reportClick("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");
                nativeAd.c(nativeAd, nativeAdLayout);
            }
        });
    }

    /**
     * Binds an atw ad into a small row. Unlike the other binders, the second title choice here is
     * EX(), not EW(), while the tag still uses EW(). EV(), EW() and EZ() must not be null where
     * methods are called on them.
     */
    private void bindSmallGdtSdk(View convertView, atw gdtVideoAd) {
        if (gdtVideoAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView nativeAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        if (!TextUtils.isEmpty(gdtVideoAd.EV())) {
            if (gdtVideoAd.EV().length() > 5) {
                title = gdtVideoAd.EV();
            } else {
                // Example: EV "abc", EX "abcdefg" gives "abcdefg"; with EX "ab" the title stays
                // "abc".
                if (!TextUtils.isEmpty(gdtVideoAd.EX())) {
                    if (gdtVideoAd.EX().length() > 5) {
                        title = gdtVideoAd.EX();
                    } else {
                        title = gdtVideoAd.EV();
                    }
                } else {
                    title = gdtVideoAd.EV();
                }
            }
        } else if (!TextUtils.isEmpty(gdtVideoAd.EX())) {
            title = gdtVideoAd.EX();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        String picUrl = gdtVideoAd.EZ();
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }
        String typeStr = "";
        typeStr += gdtVideoAd.EW();
        nativeTypeTag.setText(!gdtVideoAd.EW().equals("") ? typeStr : "广点通");
        nativeAdIcon.setVisibility(View.VISIBLE);
        nativeToutiaoIcon.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeAdIcon);
        }
        nativeAdTitleTv.setText(title);
        Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdImage);
        // P(...) is given the layout before the show report; the click handler reports first and
        // then calls O(...) with the same layout.
        gdtVideoAd.P(nativeAdLayout);
        AdReportApi.reportShow("video_detail", "gdt_sdk", gdtVideoAd.ET(), gdtVideoAd.getAppId(), gdtVideoAd.EU(), gdtVideoAd.EV(), gdtVideoAd.EW(), gdtVideoAd.EX(), gdtVideoAd.EY() + "", "广点通", "SDK", gdtVideoAd.EZ(), "");
        nativeAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上报
                AdReportApi.reportClick("video_detail", "gdt_sdk", gdtVideoAd.ET(), gdtVideoAd.getAppId(), gdtVideoAd.EU(), gdtVideoAd.EV(), gdtVideoAd.EW(), gdtVideoAd.EX(), gdtVideoAd.EY() + "", "广点通", "SDK", gdtVideoAd.EZ(), "");
                gdtVideoAd.O(nativeAdLayout);
            }
        });
    }

    /**
     * Binds an atv ad into a three-image row with the GDT logo. Unlike the Toutiao three-image
     * binder, a string without a usable comma still fills every slot.
     */
    private void bindThreeImageGdtApi(View convertView, atv nativeAd) {
        if (nativeAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView nativeAdLeftImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView nativeAdCenterImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView nativeAdRightimage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_desc);
        //广告标题处理
        nativeAdTitleTv.setSingleLine();
        nativeAdTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        // typeStr copies EW() before the title is chosen and is used only for the tag.
        String typeStr = "";
        typeStr += nativeAd.EW();
        String title = "";
        if (!TextUtils.isEmpty(nativeAd.EV())) {
            if (nativeAd.EV().length() > 5) {
                title = nativeAd.EV();
            } else {
                if (!TextUtils.isEmpty(nativeAd.EW())) {
                    if (nativeAd.EW().length() > 5) {
                        title = nativeAd.EW();
                    } else {
                        title = nativeAd.EV();
                    }
                } else {
                    title = nativeAd.EV();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.EW())) {
            title = nativeAd.EW();
        } else {
            title = "大家都在看";
        }
        //图片地址，多张以逗号分隔
        String picUrl = nativeAd.EZ();
        nativeTypeTag.setText(!nativeAd.EW().equals("") ? typeStr : "广点通");
        nativeAdIcon.setVisibility(View.VISIBLE);
        nativeToutiaoIcon.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeAdIcon);
        }
        nativeAdTitleTv.setText(title);
        // When EZ() has no comma, or only one at index 0, the same URL is loaded into all three
        // slots.
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length == 3) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
                Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdRightimage);
            } else if (imageUrls.length == 2) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
            } else if (imageUrls.length == 1) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
            }
        } else {
            Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
            Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
            Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdRightimage);
        }
        // b(nativeAd) runs after the views are filled and before the show report.
        nativeAd.b(nativeAd);
        //上报
        AdReportApi.reportShow("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");

        // The listener captures nativeAd and nativeAdLayout, so neither may be reassigned in this
        // method. The click is reported before c(...) runs.
        nativeAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上报
                AdReportApi.reportClick("video_detail", "gdt_api", nativeAd.ET(), nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(), nativeAd.EW(), nativeAd.EX(), nativeAd.EY() + "", "广点通", "API", nativeAd.EZ(), "");
                nativeAd.c(nativeAd, nativeAdLayout);
            }
        });
    }
}
