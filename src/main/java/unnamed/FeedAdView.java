/*
 * Builds one feed ad as a RelativeLayout. The constructor picks a layout from the ad's image mode,
 * inflates it, fills it from the ad data and adds it as the only child. Modes 1 to 3 show at most
 * one image, mode 4 shows three, and mode 5 or any other value hosts a view supplied by the ad
 * data. Every style shares bindLogoTitleDesc for the logo, title and description, plus a close
 * button that removes the inflated view and notifies the AdCloseCallback. adData must be non-null,
 * and modes 1 to 4 call size() on its image list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.R;

/**
 * The constructor does all binding, so the ad data is fixed for the life of this view; showing a
 * different ad needs a new instance.
 */
public class FeedAdView extends RelativeLayout {


    /**
     * The inflated layout for the chosen style. Exactly one bindStyle method sets it before
     * initView adds it, and close removes it.
     */
    private View adView;
    private ZadFeedDataAdBean adData;

    /**
     * May be null; close checks it before calling.
     */
    private AdCloseCallback listener;


    public FeedAdView(Context context, ZadFeedDataAdBean ad, AdCloseCallback l) {
        super(context);
        adData = ad;
        listener = l;
        initView();
    }

    private void initView() {
        // Example: mode 4 inflates the style4 layout, while mode 0 or 7 falls to the default
        // branch and gets the style5 layout.
        switch (adData.getImageMode()) {
            case 1:
                bindStyle1();
                break;
            case 2:
                bindStyle2();
                break;
            case 3:
                bindStyle3();
                break;
            case 4://下三图
                bindStyle4();
                break;
            case 5://视频
                bindStyle5();
                break;
            default:
                bindStyle5();
        }
        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        // addView gives the child default parameters of this RelativeLayout.
        addView(adView);

    }

    /**
     * Instead of loading image URLs, this style places a view taken from the ad data into the
     * frame.
     */
    private void bindStyle5() {
        adView = View.inflate(getContext(), R.layout.collect_adapter_item_ad_style5, null);
        RelativeLayout rl_item_root = (RelativeLayout) adView.findViewById(R.id.zmt_item_ad_RelativeLayout1);
        TextView tv_item_adTitle = (TextView) adView.findViewById(R.id.zmt_item_ad_title_textView5);
        TextView tv_item_adDesc = (TextView) adView.findViewById(R.id.zmt_item_ad_des_textView5);
        FrameLayout fl_item_imgList = (FrameLayout) adView.findViewById(R.id.zmt_item_ad_video5);
        TextView tv_item_advertising = (TextView) adView.findViewById(R.id.zmt_item_advertising_textView5);
        ImageView iv_item_close = (ImageView) adView.findViewById(R.id.zmt_item_close_imageView5);
        ImageView iv_item_adLogo = (ImageView) adView.findViewById(R.id.zmt_item_logo_imageView5);

        // A View can have only one parent, and adding one that is already attached throws. The ad
        // view is therefore added only while it is detached; otherwise the frame keeps its
        // inflated content. removeAllViews clears whatever the layout put in the frame.
        if(adData.getAdView() != null && adData.getAdView().getParent() ==null){
            fl_item_imgList.removeAllViews();
            fl_item_imgList.addView(adData.getAdView());
        }
        bindLogoTitleDesc(iv_item_adLogo, tv_item_adTitle, tv_item_adDesc);

        iv_item_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });


    }


    /**
     * Three-image layout, filled with the first three URLs; any further URLs are ignored.
     */
    private void bindStyle4() {
        adView = View.inflate(getContext(), R.layout.collect_adapter_item_ad_style4, null);
        RelativeLayout rl_item_root = (RelativeLayout)
                adView.findViewById(R.id.zmt_item_ad_RelativeLayout3);
        TextView tv_item_adTitle = (TextView) adView.findViewById(R.id.zmt_item_ad_title_textView4);
        TextView tv_item_adDesc = (TextView) adView.findViewById(R.id.zmt_item_ad_des_textView4);
        LinearLayout ll_item_imgList = (LinearLayout) adView.findViewById(R.id.zmt_ad_image_layout4);
        ImageView iv_item_img1 = (ImageView) adView.findViewById(R.id.zmt_item_ad_imageView1);
        ImageView iv_item_img2 = (ImageView) adView.findViewById(R.id.zmt_item_ad_imageView2);
        ImageView iv_item_img3 = (ImageView) adView.findViewById(R.id.zmt_item_ad_imageView3);
        TextView tv_item_advertising = (TextView) adView.findViewById(R.id.zmt_item_advertising_textView4);
        ImageView iv_item_close = (ImageView) adView.findViewById(R.id.zmt_item_close_imageView4);
        ImageView iv_item_adLogo = (ImageView) adView.findViewById(R.id.zmt_item_logo_imageView4);

        // Needs at least three URLs. With two or fewer, nothing is loaded and the image views keep
        // whatever visibility the layout gives them.
        if (adData.getImageList().size() > 2) {
            iv_item_img1.setVisibility(VISIBLE);
            iv_item_img2.setVisibility(VISIBLE);
            iv_item_img3.setVisibility(VISIBLE);

            // fit() scales the image to the ImageView's measured size, so Picasso waits until the
            // view has been laid out before loading.
            Picasso.with(getContext()).load(adData.getImageList().get(0)).fit().into(iv_item_img1);
            Picasso.with(getContext()).load(adData.getImageList().get(1)).fit().into(iv_item_img2);
            Picasso.with(getContext()).load(adData.getImageList().get(2)).fit().into(iv_item_img3);
        }
        bindLogoTitleDesc(iv_item_adLogo, tv_item_adTitle, tv_item_adDesc);

        iv_item_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });


    }

    /**
     * Single-image layout that uses only the first URL.
     */
    private void bindStyle3() {
        adView = View.inflate(getContext(), R.layout.collect_adapter_item_ad_style3, null);
        RelativeLayout rl_item_root = (RelativeLayout)
                adView.findViewById(R.id.zmt_item_ad_RelativeLayout3);
        TextView tv_item_adTitle = (TextView) adView.findViewById(R.id.zmt_item_ad_title_textView3);
        TextView tv_item_adDesc = (TextView) adView.findViewById(R.id.zmt_item_ad_des_textView3);
        ImageView iv_item_img1 = (ImageView) adView.findViewById(R.id.zmt_item_ad_imageView3);
        TextView tv_item_advertising = (TextView) adView.findViewById(R.id.zmt_item_advertising_textView3);
        ImageView iv_item_close = (ImageView) adView.findViewById(R.id.zmt_item_close_imageView3);
        ImageView iv_item_adLogo = (ImageView) adView.findViewById(R.id.zmt_item_logo_imageView3);

        // Unlike style1, an empty list does not hide the image view; it keeps the layout's
        // visibility.
        if (adData.getImageList().size() > 0) {
            iv_item_img1.setVisibility(VISIBLE);

            Picasso.with(getContext()).load(adData.getImageList().get(0)).fit().into(iv_item_img1);

        }
        bindLogoTitleDesc(iv_item_adLogo, tv_item_adTitle, tv_item_adDesc);

        iv_item_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

    }

    /**
     * 创建广告布局.
     */
    private void bindStyle2() {
        // Same binding as bindStyle3, but against the style2 layout and its IDs.
        adView = View.inflate(getContext(), R.layout.collect_adapter_item_ad_style2, null);

        RelativeLayout rl_item_root = (RelativeLayout) adView.findViewById(R.id.zmt_item_ad_RelativeLayout2);
        TextView tv_item_adTitle = (TextView) adView.findViewById(R.id.zmt_item_ad_title_textView2);
        TextView tv_item_adDesc = (TextView) adView.findViewById(R.id.zmt_item_ad_des_textView2);
        ImageView iv_item_img1 = (ImageView) adView.findViewById(R.id.zmt_item_ad_imageView2);
        TextView tv_item_advertising = (TextView) adView.findViewById(R.id.zmt_item_advertising_textView2);
        ImageView iv_item_close = (ImageView) adView.findViewById(R.id.zmt_item_close_imageView2);
        ImageView iv_item_adLogo = (ImageView) adView.findViewById(R.id.zmt_item_logo_imageView2);

        if (adData.getImageList().size() > 0) {
            iv_item_img1.setVisibility(VISIBLE);

            Picasso.with(getContext()).load(adData.getImageList().get(0)).fit().into(iv_item_img1);

        }
        bindLogoTitleDesc(iv_item_adLogo, tv_item_adTitle, tv_item_adDesc);

        iv_item_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    /**
     * 创建广告布局.
     */
    private void bindStyle1() {
        // Single-image layout whose root is a LinearLayout rather than a RelativeLayout.
        adView = View.inflate(getContext(), R.layout.collect_adapter_item_ad_style1, null);

        LinearLayout rl_item_root = (LinearLayout) adView.findViewById(R.id.zmt_item_ad_RelativeLayout1);
        TextView tv_item_adTitle = (TextView) adView.findViewById(R.id.zmt_item_ad_title_textView1);
        TextView tv_item_adDesc = (TextView) adView.findViewById(R.id.zmt_item_ad_des_textView1);
        ImageView iv_item_img1 = (ImageView) adView.findViewById(R.id.zmt_item_ad_imageView1);
        TextView tv_item_advertising = (TextView) adView.findViewById(R.id.zmt_item_advertising_textView1);
        ImageView iv_item_close = (ImageView) adView.findViewById(R.id.zmt_item_close_imageView1);
        ImageView iv_item_adLogo = (ImageView) adView.findViewById(R.id.zmt_item_logo_imageView1);

        //添加广告图片
        if (adData.getImageList().size() > 0) {
            iv_item_img1.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(adData.getImageList().get(0)).fit().into(iv_item_img1);

        } else {
            // With no images, GONE removes the image from layout so it takes no space.
            iv_item_img1.setVisibility(GONE);
        }

        bindLogoTitleDesc(iv_item_adLogo, tv_item_adTitle, tv_item_adDesc);

        //点击关闭按钮
        iv_item_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

    }

    /**
     * 绑定公共样式.
     */
    private void bindLogoTitleDesc(ImageView iv_item_adLogo, TextView tv_item_adTitle, TextView tv_item_adDesc) {
        // Each of the logo, title and description shows only when its value is non-empty.
        // TextUtils.isEmpty treats null and "" alike, so a missing field collapses its view with
        // GONE.
        if (!TextUtils.isEmpty(adData.getAdLogoUrl())) {
            iv_item_adLogo.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(adData.getAdLogoUrl()).fit().into(iv_item_adLogo);
        } else {
            iv_item_adLogo.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adData.getTitle())) {
            tv_item_adTitle.setVisibility(VISIBLE);
            tv_item_adTitle.setText(adData.getTitle());
        } else {
            tv_item_adTitle.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adData.getDescription())) {
            tv_item_adDesc.setVisibility(VISIBLE);
            tv_item_adDesc.setText(adData.getDescription());
        } else {
            tv_item_adDesc.setVisibility(GONE);
        }
    }

    /**
     * 点击关闭回调.
     */
    private void close() {
        // Only the inflated child is removed. This FeedAdView stays in its parent, now empty,
        // unless the callback removes it.
        removeView(adView);
        if (listener != null) {
            listener.onAdClose();
        }
    }

}
