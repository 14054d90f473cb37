package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A big ad under the article with its title and logo marks, and up to three pictures (bcf, bcg, bch). */
public class ArticleDetailAdBigBottomViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup bcb;
    public TextView bcc;
    public ImageView bcd;
    public View bce;
    public ImageView bcf;
    public ImageView bcg;
    public ImageView bch;

    public ArticleDetailAdBigBottomViewHolder(View itemView) {
        super(itemView);
        bcb = (ViewGroup) itemView.findViewById(R.id.c_detail_ad_layout);
        bcc = (TextView) itemView.findViewById(R.id.c_detail_ad_title);
        bcd = (ImageView) itemView.findViewById(R.id.c_detail_ad_logo);
        bce = itemView.findViewById(R.id.c_detail_ad_other_logo);
        bcf = (ImageView) itemView.findViewById(R.id.c_detail_ad_pic1);
        bcg = (ImageView) itemView.findViewById(R.id.c_detail_ad_pic2);
        bch = (ImageView) itemView.findViewById(R.id.c_detail_ad_pic3);
    }
}
