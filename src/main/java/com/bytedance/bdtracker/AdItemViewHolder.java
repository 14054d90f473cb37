/*
 * Holds the views of one ad list row, found once from the row view when the holder is built so
 * that binding can set them without repeated lookups. The views fall into several content groups:
 * a text block, a layout with two images, a video container, an image with text, and a text block
 * with three images. A logo, an ad label and a close button are shared by all groups.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenreren.xzlib.R;

/**
 * Fields are public so that binding code can show, hide or fill each group directly.
 */
public class AdItemViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout adRootLayout;

    public LinearLayout contentLayout1;
    public TextView titleText1;
    public TextView descText1;

    public RelativeLayout contentLayout;
    public ImageView image1;


    public ImageView image2;

    //视频
    public FrameLayout videoContainer;

    public RelativeLayout contentLayout2;
    public ImageView image3;
    public TextView titleText3;
    public TextView descText3;

    public RelativeLayout contentLayout3;
    public TextView titleText4;
    public TextView descText4;
    public LinearLayout imageLayout4;
    public ImageView image41;
    public ImageView image42;
    public ImageView image43;



    //logo、广告标识、关闭按钮
    public ImageView logoImage;
    public TextView advertisingText;
    public ImageView closeImage;

    public View rootView;


    /**
     * The row view is stored in rootView before initViews runs, because every lookup goes through
     * that field.
     */
    public AdItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        initViews();
    }

    /**
     * Ids come from three different R classes. findViewById returns null for any id the inflated
     * layout lacks, so a row layout missing a group leaves those fields null, and binding code
     * must check them before use.
     */
    private void initViews() {

        adRootLayout = rootView.findViewById(R.id.zmt_item_ad_RelativeLayout1);
        contentLayout1 = rootView.findViewById(com.dorrilor.zgtt.R.id.rl_content1);
        titleText1 = rootView.findViewById(R.id.zmt_item_ad_title_textView1);
        descText1= rootView.findViewById(R.id.zmt_item_ad_des_textView1);

        contentLayout = rootView.findViewById(com.mdad.sdk.mduisdk.R.id.rl_content);
        image1 = rootView.findViewById(R.id.zmt_item_ad_imageView1);

        image2 = rootView.findViewById(R.id.zmt_item_ad_imageView2);

        videoContainer = rootView.findViewById(R.id.zmt_item_ad_video5);

        contentLayout2= rootView.findViewById(com.dorrilor.zgtt.R.id.rl_content2);
        image3 = rootView.findViewById(R.id.zmt_item_ad_imageView3);
        titleText3 = rootView.findViewById(R.id.zmt_item_ad_title_textView3);
        descText3= rootView.findViewById(R.id.zmt_item_ad_des_textView3);

        contentLayout3 = rootView.findViewById(com.dorrilor.zgtt.R.id.rl_content3);
        titleText4 = rootView.findViewById(R.id.zmt_item_ad_title_textView4);
        descText4= rootView.findViewById(R.id.zmt_item_ad_des_textView4);
        imageLayout4 = rootView.findViewById(R.id.zmt_ad_image_layout4);
        // The three images of this group take their ids from a different R class than the group's
        // title and description.
        image41= rootView.findViewById(com.dorrilor.zgtt.R.id.zmt_item_ad_imageView41);
        image42= rootView.findViewById(com.dorrilor.zgtt.R.id.zmt_item_ad_imageView42);
        image43= rootView.findViewById(com.dorrilor.zgtt.R.id.zmt_item_ad_imageView43);


        //logo、广告标识、关闭按钮
        logoImage= rootView.findViewById(R.id.zmt_item_logo_imageView1);
        advertisingText= rootView.findViewById(R.id.zmt_item_advertising_textView1);
        closeImage= rootView.findViewById(R.id.zmt_item_close_imageView1);
    }






}
