package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * A big-picture ad row of the comment list: source (bab), tag (bac), icon (bad), cover (bae), the
 * three logo marks of which one shows (baf, bag, bah) and the title (bai).
 */
public class CommentAdBigViewHolder extends RecyclerView.ViewHolder {

    public TextView bab;
    public TextView bac;
    public ImageView bad;
    public ImageView bae;
    public ImageView baf;
    public View bag;
    public View bah;
    public TextView bai;

    public CommentAdBigViewHolder(View itemView) {
        super(itemView);
        bab = (TextView) itemView.findViewById(R.id.comment_ad_source);
        bac = (TextView) itemView.findViewById(R.id.comment_ad_tag);
        bad = (ImageView) itemView.findViewById(R.id.comment_ad_icon);
        bae = (ImageView) itemView.findViewById(R.id.comment_ad_cover);
        baf = (ImageView) itemView.findViewById(R.id.comment_ad_logo);
        bag = itemView.findViewById(R.id.comment_ad_logo_baidu);
        bah = itemView.findViewById(R.id.comment_ad_logo_api);
        bai = (TextView) itemView.findViewById(R.id.comment_ad_title);
    }
}
