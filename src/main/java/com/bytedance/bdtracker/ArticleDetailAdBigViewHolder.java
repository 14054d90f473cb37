package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A big (or small) ad in the article detail list with its title, logo marks, picture and description. */
public class ArticleDetailAdBigViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup bcb;
    public TextView bcc;
    public ImageView bcd;
    public View bce;
    public ImageView bcj;
    public TextView bcL;
    public ImageView bcM;
    public ImageView bcN;
    public View bcO;
    public TextView bcP;

    public ArticleDetailAdBigViewHolder(View itemView) {
        super(itemView);
        bcb = (ViewGroup) itemView.findViewById(R.id.c_detail_ad_layout);
        bcc = (TextView) itemView.findViewById(R.id.c_detail_ad_title);
        bcd = (ImageView) itemView.findViewById(R.id.c_detail_ad_logo);
        bce = itemView.findViewById(R.id.c_detail_ad_other_logo);
        bcj = (ImageView) itemView.findViewById(R.id.c_detail_ad_image);
        bcL = (TextView) itemView.findViewById(R.id.c_detail_ad_small_title);
        bcM = (ImageView) itemView.findViewById(R.id.c_detail_ad_small_image);
        bcN = (ImageView) itemView.findViewById(R.id.c_detail_ad_small_logo);
        bcO = itemView.findViewById(R.id.c_detail_ad_small_other_logo);
        bcP = (TextView) itemView.findViewById(R.id.c_detail_ad_desc);
    }
}
