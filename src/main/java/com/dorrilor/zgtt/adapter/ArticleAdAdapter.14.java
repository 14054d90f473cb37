package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aty;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannerBeanArtical;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Object> mDataset;

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View v) {
            super(v);
        }


    }

    public interface ArticleActionListener {
        void onAdClick2(int position, int adType, String title, String desc, int type);
        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean bean);
        void onAdDislike();
        void onAdClosed();
        void onAdDismiss();
        void onAdDismiss2();
        void onAdRefresh();
    }

    /**
     * Binds the small single-image layout from an aty item. It returns early when either argument
     * is null.
     */
    private void bindToutiaoSmallAd(View convertView, aty mData) {
        if (mData == null || convertView == null) {
            return;
        }
        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView itemAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        String bdTitle = mData.EV();
        // The title is EV() when it is longer than 5 characters, otherwise EW() if that is longer
        // than 5, otherwise EV() again. For example, EV "新品" with EW "限时特惠活动开始" shows EW, but with
        // EW "好" it keeps "新品". When EV() is empty, EW() is used, and "大家都在看" only when both are
        // empty.
        if (!TextUtils.isEmpty(mData.EV())) {
            if (mData.EV().length() > 5) {
                bdTitle = mData.EV();
            } else if (!TextUtils.isEmpty(mData.EW())){
                if (mData.EW().length() > 5) {
                    bdTitle = mData.EW();
                }
            } else {
                bdTitle = mData.EV();
            }
        } else {
            if (!TextUtils.isEmpty(mData.EW())) {
                bdTitle = mData.EW();
            } else {
                bdTitle = "大家都在看";
            }
        }
        //获取广告图片
        String bdImage = mData.EZ();
        // The comma check uses > 0, so a string that starts with a comma is not split and is kept
        // whole. "a.jpg,b.jpg" becomes "a.jpg".
        if (bdImage.indexOf(",") > 0) {
            String[] image = bdImage.split(",");
            if (image.length > 0) {
                bdImage = image[0];
            }
        }
        // An empty EW() shows "头条" as the label in place of the brand text.
        String bdBrand = mData.EW().equals("") ? "头条" : mData.EW();
        itemAdDesc.setText(bdBrand);
        itemAdGdtLogo.setVisibility(View.GONE);
        itemAdOtherLogo.setVisibility(View.VISIBLE);
        // The icon is replaced only when a URL is stored under sp_ad_icon_toutiaoicon. With no URL
        // stored, this code leaves the other-logo view's image unchanged.
        String toutiaoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(toutiaoUrl)) {
            com.bumptech.glide.i.W(mContext).aF(toutiaoUrl).c(itemAdOtherLogo);
        }
        itemAdTitle.setText(bdTitle);
        com.bumptech.glide.i.W(mContext).aF(bdImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage);
        // onAdShow() and the AdReportApi.c call run on every bind of this view, so rebinding the
        // same ad repeats both.
        mData.onAdShow();
        AdReportApi.c("article_detail", "tt_api", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "头条", "API", mData.EZ(), "");
        // The callback passed here calls AdReportApi.b with the same arguments as the bind-time
        // AdReportApi.c call.
        mData.b(mData, itemAdLayout, new aty.a() {
            @Override
            public void onAdClick(aty brandAdItem) {
                AdReportApi.b("article_detail", "tt_api", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "头条", "API", mData.EZ(), "");
            }
        });
    }

    /**
     * 整条一张图
     */
    private void bindBaiduBigAd(View convertView, att mData) {


        if (mData == null || convertView == null) {
            return;
        }

        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout itemAdImageLayout = (FrameLayout) convertView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView itemAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout itemBigBottomLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_big_desc);
        //获取描述
        String bdDesc = "" + mData.EW();
        //获取文案
        String bdTitle = mData.EV();
        if (!TextUtils.isEmpty(mData.EV())) {
            if (mData.EV().length() > 5) {
                bdTitle = mData.EV();
            } else if (!TextUtils.isEmpty(mData.EW())){
                if (mData.EW().length() > 5) {
                    bdTitle = mData.EW();
                }
            } else {
                bdTitle = mData.EV();
            }
        } else {
            if (!TextUtils.isEmpty(mData.EW())) {
                bdTitle = mData.EW();
            } else {
                bdTitle = "大家都在看";
            }

        }
        //获取广告图片
        String bdImage = mData.EZ();

        // Without an image, the image area is hidden and the bottom layout is shown instead.
        // Otherwise only the first ';'-separated URL is used, e.g. "x.jpg;y.jpg" becomes "x.jpg".
        if (bdImage == null || (bdImage != null && bdImage.equals(""))) {
            itemAdImageLayout.setVisibility(View.GONE);
            itemBigBottomLayout.setVisibility(View.VISIBLE);
            itemAdDesc.setText(bdDesc);
        } else {
            itemAdImage.setVisibility(View.VISIBLE);
            if (bdImage.indexOf(";") > 0) {
                String[] image = bdImage.split(";");
                if (image.length > 0) {
                    bdImage = image[0];
                }
            }


        }

        // The label is getBrandName() when it is non-empty. Otherwise it is the buildRandomTag
        // result for the stored sp_user_city value, and "百度" only when no city is stored.
        String renameStr = "百度";
        if (mData.getBrandName() != null && !mData.getBrandName().equals("")) {
            renameStr = mData.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                renameStr = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }
        itemAdDesc.setText(renameStr);
        itemAdGdtLogo.setVisibility(View.VISIBLE);
        itemAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        itemAdOtherLogo.setVisibility(View.GONE);
        // The icon URL under sp_ad_icon_baiduicon, when present, replaces the icon_bd_logo
        // resource that was just set on the same view.
        String baiduIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(baiduIconUrl)) {
            com.bumptech.glide.i.W(mContext).aF(baiduIconUrl).c(itemAdGdtLogo);
        }
        itemAdTitle.setText(bdTitle);
        com.bumptech.glide.i.W(mContext).aF(bdImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage);

        // M receives the layout before the click listener is attached. On click, AdReportApi.b
        // runs before N receives the clicked view.
        mData.M(itemAdLayout);
        AdReportApi.c("article_detail", "bd_sdk", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "百度", "SDK", mData.EZ(), mData.getBrandName());
        itemAdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.b("article_detail", "bd_sdk", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "百度", "SDK", mData.EZ(), mData.getBrandName());
                mData.N(v);
            }
        });
    }

    /**
     * Binds the three-image layout from an att item. The title is limited to one line and cut with
     * an ellipsis at the end.
     */
    private void bindBaiduThreeImageAd(View convertView, att mData) {


        if (mData == null || convertView == null) {
            return;
        }

        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView itemAdImage1 = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView itemAdImage2 = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView itemAdImage3 = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_desc);
        itemAdTitle.setSingleLine();
        itemAdTitle.setEllipsize(TextUtils.TruncateAt.END);
        //获取文案
        String bdTitle = mData.EV();
        // Same title rule as the other binders, but the fallback text comes from EX() instead of
        // EW(). Example: EV "新品" with EX "今日爆款推荐文章" shows EX.
        if (!TextUtils.isEmpty(mData.EV())) {
            if (mData.EV().length() > 5) {
                bdTitle = mData.EV();
            } else if (!TextUtils.isEmpty(mData.EX())){
                if (mData.EX().length() > 5) {
                    bdTitle = mData.EX();
                }
            } else {
                bdTitle = mData.EV();
            }
        } else {
            if (!TextUtils.isEmpty(mData.EX())) {
                bdTitle = mData.EX();
            } else {
                bdTitle = "大家都在看";
            }
        }
        //获取广告图片
        String bdImage = mData.EZ();

        String renameStr = "百度";
        if (mData.getBrandName() != null && !mData.getBrandName().equals("")) {
            renameStr = mData.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                renameStr = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }
        itemAdDesc.setText(renameStr);
        itemAdGdtLogo.setVisibility(View.VISIBLE);
        itemAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        itemAdOtherLogo.setVisibility(View.GONE);
        String baiduIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(baiduIconUrl)) {
            com.bumptech.glide.i.W(mContext).aF(baiduIconUrl).c(itemAdGdtLogo);
        }
        itemAdTitle.setText(bdTitle);

        // Parts split on ';' fill the three slots in order: 3 parts fill all three, 2 fill the
        // first two, and 1 fills only the first. Four or more parts match no branch, so no image
        // is loaded. With no ';' at position 1 or later, the same URL goes into all three slots.
        if (bdImage.indexOf(";") > 0) {
            String[] image = bdImage.split(";");
            if (image.length == 3) {
                com.bumptech.glide.i.W(mContext).aF(image[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage1);
                com.bumptech.glide.i.W(mContext).aF(image[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage2);
                com.bumptech.glide.i.W(mContext).aF(image[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage3);
            } else if (image.length == 2) {
                com.bumptech.glide.i.W(mContext).aF(image[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage1);
                com.bumptech.glide.i.W(mContext).aF(image[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage2);
            } else if (image.length == 1) {
                com.bumptech.glide.i.W(mContext).aF(image[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage1);
            }
        } else {
            com.bumptech.glide.i.W(mContext).aF(bdImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage1);
            com.bumptech.glide.i.W(mContext).aF(bdImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage2);
            com.bumptech.glide.i.W(mContext).aF(bdImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage3);
        }


        mData.M(itemAdLayout);
        AdReportApi.c("article_detail", "bd_sdk", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "百度", "SDK", mData.EZ(), mData.getBrandName());
        itemAdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.b("article_detail", "bd_sdk", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "百度", "SDK", mData.EZ(), mData.getBrandName());
                mData.N(v);
            }
        });
    }


    /**
     * Binds the small single-image layout from an att item, using the same view ids as
     * bindToutiaoSmallAd.
     */
    private void bindBaiduSmallAd(View convertView, att mData) {


        if (mData == null || convertView == null) {
            return;
        }

        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView itemAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        //获取文案
        String bdTitle = mData.EV();
        if (!TextUtils.isEmpty(mData.EV())) {
            if (mData.EV().length() > 5) {
                bdTitle = mData.EV();
            } else if (!TextUtils.isEmpty(mData.EX())){
                if (mData.EX().length() > 5) {
                    bdTitle = mData.EX();
                }
            } else {
                bdTitle = mData.EV();
            }
        } else {
            if (!TextUtils.isEmpty(mData.EX())) {
                bdTitle = mData.EX();
            } else {
                bdTitle = "大家都在看";
            }

        }
        //获取广告图片
        String bdImage = mData.EZ();

        // Only the first ';'-separated URL is shown in the single small image slot.
        if (bdImage.indexOf(";") > 0) {
            String[] image = bdImage.split(";");
            if (image.length > 0) {
                bdImage = image[0];
            }
        }

        String renameStr = "百度";
        if (mData.getBrandName() != null && !mData.getBrandName().equals("")) {
            renameStr = mData.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                renameStr = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }
        itemAdOtherLogo.setVisibility(View.GONE);
        itemAdGdtLogo.setVisibility(View.VISIBLE);
        itemAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        String baiduIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(baiduIconUrl)) {
            com.bumptech.glide.i.W(mContext).aF(baiduIconUrl).c(itemAdGdtLogo);
        }
        itemAdDesc.setText(renameStr);
        itemAdTitle.setText(bdTitle);
        com.bumptech.glide.i.W(mContext).aF(bdImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(itemAdImage);

        mData.M(itemAdLayout);
        AdReportApi.c("article_detail", "bd_sdk", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "百度", "SDK", mData.EZ(), mData.getBrandName());
        itemAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.b("article_detail", "bd_sdk", mData.ET(), mData.getAppId(), mData.EU(), mData.EV(), mData.EW(), mData.EX(), mData.EY() + "", "百度", "SDK", mData.EZ(), mData.getBrandName());
                mData.N(v);
            }
        });


    }

    /**
     * Attaches one ad to a BannerBeanArtical item and refreshes only that row. A null or empty
     * mDataset, or a rule other than 1 or 2, changes nothing.
     */
    public void addAdData(Object adData, int rule) {
        Logger.infoWithTag("spsp", "addADDataLun");
        if (mDataset != null && mDataset.size() > 0) {
            if (rule == 1) {
                // Rule 1 adds the ad to the first BannerBeanArtical found and stops. If the list
                // holds none, nothing is added.
                for (int i = 0; i < mDataset.size(); i++) {
                    Object object = mDataset.get(i);
                    if (object instanceof BannerBeanArtical) {
                        BannerBeanArtical beanArtical = (BannerBeanArtical) object;
                        List<Object> objects = beanArtical.getAdList();
                        // A banner with no ad list gets a new list, which is stored back through
                        // setAdList before the row is refreshed.
                        if (objects == null) {
                            objects = new ArrayList<>();
                        }
                        objects.add(adData);
                        beanArtical.setAdList(objects);
                        notifyItemChanged(i);
                        break;
                    }
                }
            } else if (rule == 2) {
                // Rule 2 requires the last item of mDataset to be a BannerBeanArtical; any other
                // type makes this cast throw ClassCastException.
                BannerBeanArtical beanArtical = (BannerBeanArtical) mDataset.get(mDataset.size() - 1);
                List<Object> objects = beanArtical.getAdList();
                if (objects == null) {
                    objects = new ArrayList<>();
                }
                objects.add(adData);
                beanArtical.setAdList(objects);
                notifyItemChanged(mDataset.size() - 1);
            }
        }
    }

    /**
     * Drops the card at position from the list and then requests the reward for articleId. Nothing
     * happens when the request fails.
     */
    private void removeAdAndClaimReward(int position, String articleId) {
        //删掉卡片
        notifyItemRemoved(position);
        // Only a position different from the list size is removed from mDataset. The range covers
        // every row from position to the end: with 10 items and position 3 it starts at 3 and
        // spans 7 rows.
        if (position != mDataset.size()) {
            notifyItemRangeChanged(position, mDataset.size() - position);
            mDataset.remove(position);
        }
        RedPackageApi.requestRedPackageCount(articleId, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse response) {
                // A response that carries an advert opens NoButtonRewardActivity with it.
                // Otherwise only the profit is shown through DialogReadReward.
                if (response.getAdvert() != null) {

                    // NoButtonRewardActivity can find these values only under the exact keys
                    // "rewardADBean", "profit" and "awardDes" inside the "reward_activity_bundle"
                    // extra.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", response.getAdvert());
                    bundle.putString("profit", response.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    // The activity is started from the application context rather than an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case or
                    // startActivity throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);

                } else {
                    // Concatenating with "" passes a String even when getProfit() returns null.
                    DialogReadReward.instance().showReward(response.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }
}
