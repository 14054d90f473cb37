// Stand-in for the resource ids of the xiangzi ad library (com.zenreren.xzlib) that the app looks up: the
// library's own R is not generated here, so each id names the app's id of the same name.
package com.zenreren.xzlib;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int zmt_ad_image_layout4 = com.dorrilor.zgtt.R.id.zmt_ad_image_layout4;
        public static final int zmt_item_ad_RelativeLayout1 = com.dorrilor.zgtt.R.id.zmt_item_ad_RelativeLayout1;
        public static final int zmt_item_ad_des_textView1 = com.dorrilor.zgtt.R.id.zmt_item_ad_des_textView1;
        public static final int zmt_item_ad_des_textView3 = com.dorrilor.zgtt.R.id.zmt_item_ad_des_textView3;
        public static final int zmt_item_ad_des_textView4 = com.dorrilor.zgtt.R.id.zmt_item_ad_des_textView4;
        public static final int zmt_item_ad_imageView1 = com.dorrilor.zgtt.R.id.zmt_item_ad_imageView1;
        public static final int zmt_item_ad_imageView2 = com.dorrilor.zgtt.R.id.zmt_item_ad_imageView2;
        public static final int zmt_item_ad_imageView3 = com.dorrilor.zgtt.R.id.zmt_item_ad_imageView3;
        public static final int zmt_item_ad_title_textView1 = com.dorrilor.zgtt.R.id.zmt_item_ad_title_textView1;
        public static final int zmt_item_ad_title_textView3 = com.dorrilor.zgtt.R.id.zmt_item_ad_title_textView3;
        public static final int zmt_item_ad_title_textView4 = com.dorrilor.zgtt.R.id.zmt_item_ad_title_textView4;
        public static final int zmt_item_ad_video5 = com.dorrilor.zgtt.R.id.zmt_item_ad_video5;
        public static final int zmt_item_advertising_textView1 = com.dorrilor.zgtt.R.id.zmt_item_advertising_textView1;
        public static final int zmt_item_close_imageView1 = com.dorrilor.zgtt.R.id.zmt_item_close_imageView1;
        public static final int zmt_item_logo_imageView1 = com.dorrilor.zgtt.R.id.zmt_item_logo_imageView1;

        private id() {
        }
    }
}
