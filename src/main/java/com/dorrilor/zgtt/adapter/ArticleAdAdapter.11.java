package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;

// Adapter for the article detail list; binds GDT SDK and API ads into the list item views.
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Object> mDataset;

    /**
     * Replaces the entry at positon and redraws only that row. A null dataset is ignored, as is a
     * positon at or past the end of the list, so callers need not check the upper bound first.
     */
    public void updateItem(int positon, Object object) {
        if (mDataset != null && mDataset.size() > positon) {
            mDataset.set(positon, object);
            notifyItemChanged(positon);
        }
    }

    /**
     * This holder caches no child views, so the bind methods look each one up again with
     * findViewById on every bind.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View convertView) {
            super(convertView);
        }
    }

    public interface OnItemActionListener {
        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean relateBean);

        void onItemAction(int action, int position, String id, String text, int count);

        void onLoadMoreClick();

        void onLikeClick();

        void onDislikeClick();

        void onShareClick();

        void onCommentClick();
    }

    /**
     * 初始化大图广告
     *
     * @param convertView 广告条目视图
     * @param relate      广告数据
     */
    private void bindBigAdView(final View convertView, final atw relate) {
        // A null relate or a null convertView leaves the item as it was. relate.EZ() and
        // relate.EW() must be non-null here, because indexOf and equals are called on them
        // directly.
        if (relate == null) {
            return;
        }
        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);//广告标题
            final FrameLayout mItemImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);//广告图片布局
            final ImageView mItemImage = convertView.findViewById(R.id.item_video_native_ad_big_image);//广告图片
            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);//广告otherLogo
            final LinearLayout mItemBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);//广告底部布局
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);//广告描述

            String adContent = "" + relate.EW();

            //描述过短时改用其他文字作标题，都为空时用默认标题
            String title = "大家都在看";
            // Title rule: relate.EV() wins when it is longer than 5 characters. Otherwise
            // relate.EW() is used only if it is longer than 5, else relate.EV() stays. Example: EV
            // "新品" (2) with EW "今日限时特惠专场" (8) gives EW; EV "新品" with EW "好物" gives "新品"; both
            // empty keep "大家都在看".
            if (!TextUtils.isEmpty(relate.EV())) {
                if (relate.EV().length() > 5) {
                    title = relate.EV();
                } else {
                    if (!TextUtils.isEmpty(relate.EW())) {
                        if (relate.EW().length() > 5) {
                            title = relate.EW();
                        } else {
                            title = relate.EV();
                        }
                    } else {
                        title = relate.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(relate.EW())) {
                    title = relate.EW();
                }
            }

            //取第一个照片
            String imageUrl = relate.EZ();
            // The URL is split only when a comma sits after the first character. "a.jpg,b.jpg"
            // gives "a.jpg", while ",b.jpg" goes to the loader unchanged.
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrlArr = imageUrl.split(",");
                if (imageUrlArr.length > 0) {
                    imageUrl = imageUrlArr[0];
                }
            }

            String adSource = "";
            // An empty relate.EW() falls back to "广点通" as the description text.
            adSource = relate.EW().equals("") ? "" : relate.EW();
            adSource = adSource.equals("") ? "广点通" : adSource;

            mItemDesc.setText(adSource);
            mItemGdtLogo.setVisibility(View.VISIBLE);
            mItemOtherLogo.setVisibility(View.GONE);

            // The icon is loaded only when one is stored. Otherwise the logo view keeps whatever
            // it showed before, which on a recycled view may be an earlier icon.
            String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIcon)) {
                com.bumptech.glide.i.W(mContext).aF(adIcon).c(mItemGdtLogo);
            }

            mItemTitle.setText(title);
            com.bumptech.glide.i.W(mContext).aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(mItemImage);

            //注册广点通模板布局
            relate.P(mItemLayout);

            // This runs on every bind, so rebinding the same row, such as after updateItem,
            // reports the show again. Keep these arguments identical to the click report below so
            // the two records match.
            AdReportApi.reportAdShow("article_detail", "gdt_sdk", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "SDK", relate.EZ(), "");
            // This replaces any listener left from an earlier bind, so a recycled view always
            // clicks through with the relate bound last.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick("article_detail", "gdt_sdk", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "SDK", relate.EZ(), "");
                    //点击事件，广点通模板
                    relate.O(mItemLayout);
                }
            });

        }
    }

    /**
     * 三图广告
     *
     * @param convertView 广告条目视图
     * @param relate      广告数据
     */
    private void bindThreeImageAdView(final View convertView, final atw relate) {
        // Same guards and non-null preconditions on relate.EZ() and relate.EW() as in
        // bindBigAdView.
        if (relate == null) {
            return;
        }

        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_three_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_three_title);//广告标题
            // This is set on every bind so long titles stay on one line and end in an ellipsis.
            mItemTitle.setSingleLine();
            mItemTitle.setEllipsize(TextUtils.TruncateAt.END);

            final ImageView mItemImage1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);//广告图片
            final ImageView mItemImage2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);//广告图片
            final ImageView mItemImage3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);//广告图片

            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);//广告otherLogo
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_three_desc);//广告描述

            //描述过短时改用其他文字作标题，都为空时用默认标题
            String title = "大家都在看";
            // Same length rule as the big-image title, but the fallback here is relate.EX(), not
            // relate.EW(), while the description below still comes from relate.EW().
            if (!TextUtils.isEmpty(relate.EV())) {
                if (relate.EV().length() > 5) {
                    title = relate.EV();
                } else {
                    if (!TextUtils.isEmpty(relate.EX())) {
                        if (relate.EX().length() > 5) {
                            title = relate.EX();
                        } else {
                            title = relate.EV();
                        }
                    } else {
                        title = relate.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(relate.EX())) {
                    title = relate.EX();
                }
            }

            String imageUrl = relate.EZ();
            String adSource = "";
            adSource = relate.EW().equals("") ? "" : relate.EW();
            adSource = adSource.equals("") ? "广点通" : adSource;

            mItemDesc.setText(adSource);
            mItemGdtLogo.setVisibility(View.VISIBLE);
            mItemOtherLogo.setVisibility(View.GONE);

            String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIcon)) {
                com.bumptech.glide.i.W(mContext).aF(adIcon).c(mItemGdtLogo);
            }

            mItemTitle.setText(title);
            // String.split drops trailing empty parts. "a,b," yields two URLs and fills only the
            // first two images, while "a,,b" yields three with an empty middle URL. Images the
            // chosen branch does not load keep what they last showed. More than three parts
            // matches no branch, so no image is loaded.
            if (imageUrl.indexOf(",") > 0) {
                String[] urls = imageUrl.split(",");
                if (urls.length == 3) {
                    com.bumptech.glide.i.W(mContext).aF(urls[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(mItemImage1);

                    com.bumptech.glide.i.W(mContext).aF(urls[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(mItemImage2);

                    com.bumptech.glide.i.W(mContext).aF(urls[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(mItemImage3);
                } else if (urls.length == 2) {
                    com.bumptech.glide.i.W(mContext).aF(urls[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(mItemImage1);

                    com.bumptech.glide.i.W(mContext).aF(urls[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(mItemImage2);
                } else if (urls.length == 1) {
                    com.bumptech.glide.i.W(mContext).aF(urls[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(mItemImage1);
                }
            } else {

                // With no comma after the first character, the same URL goes into all three slots.
                com.bumptech.glide.i.W(mContext).aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(mItemImage1);

                com.bumptech.glide.i.W(mContext).aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(mItemImage2);

                com.bumptech.glide.i.W(mContext).aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(mItemImage3);
            }

            //注册广点通模板布局
            relate.P(mItemLayout);

            AdReportApi.reportAdShow("article_detail", "gdt_sdk", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "SDK", relate.EZ(), "");
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick("article_detail", "gdt_sdk", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "SDK", relate.EZ(), "");
                    //点击事件，广点通模板
                    relate.O(mItemLayout);
                }
            });
        }
    }

    /**
     * 初始化小图广告
     *
     * @param convertView 广告条目视图
     * @param relate      广告数据
     */
    private void bindSmallAdView(final View convertView, final atw relate) {
        if (relate == null) {
            return;
        }

        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_small_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_small_title);//广告标题
            final ImageView mItemImage = convertView.findViewById(R.id.item_video_native_ad_small_image);//广告图片
            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);//广告otherLogo
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_small_desc);//广告描述

            //描述过短时改用其他文字作标题，都为空时用默认标题
            String title = "大家都在看";
            // Same title rule as the three-image ad, falling back to relate.EX().
            if (!TextUtils.isEmpty(relate.EV())) {
                if (relate.EV().length() > 5) {
                    title = relate.EV();
                } else {
                    if (!TextUtils.isEmpty(relate.EX())) {
                        if (relate.EX().length() > 5) {
                            title = relate.EX();
                        } else {
                            title = relate.EV();
                        }
                    } else {
                        title = relate.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(relate.EX())) {
                    title = relate.EX();
                }
            }

            //取第一个照片
            String imageUrl = relate.EZ();
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrlArr = imageUrl.split(",");
                if (imageUrlArr.length > 0) {
                    imageUrl = imageUrlArr[0];
                }
            }

            String adSource = "";
            adSource = relate.EW().equals("") ? "" : relate.EW();
            adSource = adSource.equals("") ? "广点通" : adSource;

            mItemDesc.setText(adSource);
            mItemGdtLogo.setVisibility(View.VISIBLE);
            mItemOtherLogo.setVisibility(View.GONE);

            String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIcon)) {
                com.bumptech.glide.i.W(mContext).aF(adIcon).c(mItemGdtLogo);
            }

            mItemTitle.setText(title);
            com.bumptech.glide.i.W(mContext).aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(mItemImage);

            //注册广点通模板布局
            relate.P(mItemLayout);

            AdReportApi.reportAdShow("article_detail", "gdt_sdk", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "SDK", relate.EZ(), "");
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick("article_detail", "gdt_sdk", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "SDK", relate.EZ(), "");
                    //点击事件，广点通模板
                    relate.O(mItemLayout);
                }
            });
        }
    }

    /**
     * 初始化API大图广告
     *
     * @param relate      广告数据
     * @param convertView 广告条目视图
     */
    private void bindApiBigAdView(final atv relate, final View convertView) {
        // This uses the big-image view IDs, so convertView must come from the same layout as in
        // bindBigAdView. The views are looked up before relate is checked, and a null relate
        // leaves them unchanged.
        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);//广告标题
            final FrameLayout mItemImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);//广告图片布局
            final ImageView mItemImage = convertView.findViewById(R.id.item_video_native_ad_big_image);//广告图片
            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);//广告otherLogo
            final LinearLayout mItemBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);//广告底部布局
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);//广告描述

            if (relate != null) {
                //描述过短时改用其他文字作标题，都为空时用默认标题
                String title = "大家都在看";
                if (!TextUtils.isEmpty(relate.EV())) {
                    if (relate.EV().length() > 5) {
                        title = relate.EV();
                    } else {
                        if (!TextUtils.isEmpty(relate.EW())) {
                            if (relate.EW().length() > 5) {
                                title = relate.EW();
                            } else {
                                title = relate.EV();
                            }
                        } else {
                            title = relate.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(relate.EW())) {
                        title = relate.EW();
                    }
                }

                //取第一个照片
                String imageUrl = relate.EZ();
                // As in bindBigAdView, only the part before the first comma is used, and only when
                // that comma appears after the first character.
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrlArr = imageUrl.split(",");
                    if (imageUrlArr.length > 0) {
                        imageUrl = imageUrlArr[0];
                    }
                }

                String adSource = "";
                adSource = relate.EW().equals("") ? "" : relate.EW();
                adSource = adSource.equals("") ? "广点通" : adSource;

                mItemDesc.setText(adSource);
                mItemGdtLogo.setVisibility(View.VISIBLE);
                mItemOtherLogo.setVisibility(View.GONE);

                String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(adIcon)) {
                    com.bumptech.glide.i.W(mContext).aF(adIcon).c(mItemGdtLogo);
                }

                mItemTitle.setText(title);
                com.bumptech.glide.i.W(mContext).aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(mItemImage);

                relate.b(relate);

                // This is reported as "gdt_api"/"API" rather than the SDK labels, and the click
                // report below must use the same pair.
                AdReportApi.reportAdShow("article_detail", "gdt_api", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "API", relate.EZ(), "");
                mItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdClick("article_detail", "gdt_api", relate.ET(), relate.getAppId(), relate.EU(), relate.EV(), relate.EW(), relate.EX(), relate.EY() + "", "广点通", "API", relate.EZ(), "");
                        relate.c(relate, mItemLayout);
                    }
                });
            }
        }
    }
}
