package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A three-picture ad row of the comment list: the header of CommentAdBigViewHolder and the pictures baj, bak, bal. */
public class CommentAdThreeViewHolder extends RecyclerView.ViewHolder {

    public TextView bab;
    public TextView bac;
    public ImageView bad;
    public ImageView baf;
    public View bag;
    public View bah;
    public TextView bai;
    public ImageView baj;
    public ImageView bak;
    public ImageView bal;

    public CommentAdThreeViewHolder(View itemView) {
        super(itemView);
        bab = (TextView) itemView.findViewById(R.id.comment_ad_source);
        bac = (TextView) itemView.findViewById(R.id.comment_ad_tag);
        bad = (ImageView) itemView.findViewById(R.id.comment_ad_icon);
        baf = (ImageView) itemView.findViewById(R.id.comment_ad_logo);
        bag = itemView.findViewById(R.id.comment_ad_logo_baidu);
        bah = itemView.findViewById(R.id.comment_ad_logo_api);
        bai = (TextView) itemView.findViewById(R.id.comment_ad_title);
        baj = (ImageView) itemView.findViewById(R.id.comment_ad_pic1);
        bak = (ImageView) itemView.findViewById(R.id.comment_ad_pic2);
        bal = (ImageView) itemView.findViewById(R.id.comment_ad_pic3);
    }
}
