/*
 * Caches the views of a big ad placed under the article: its layout root, title, network logo, a
 * second logo mark and three picture slots, all found once when the holder is built.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A big ad under the article with its title and logo marks, and up to three pictures. */
public class ArticleDetailAdBigBottomViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup rootView;
    public TextView titleText;
    public ImageView logoView;
    /**
     * Kept as a plain View rather than ImageView, so any view type under this id is accepted.
     */
    public View otherLogoView;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;

    public ArticleDetailAdBigBottomViewHolder(View itemView) {
        super(itemView);
        rootView = (ViewGroup) itemView.findViewById(R.id.c_detail_ad_layout);
        titleText = (TextView) itemView.findViewById(R.id.c_detail_ad_title);
        logoView = (ImageView) itemView.findViewById(R.id.c_detail_ad_logo);
        otherLogoView = itemView.findViewById(R.id.c_detail_ad_other_logo);
        // These explicit casts throw ClassCastException if the layout puts another view type under
        // these ids.
        imageView1 = (ImageView) itemView.findViewById(R.id.c_detail_ad_pic1);
        imageView2 = (ImageView) itemView.findViewById(R.id.c_detail_ad_pic2);
        imageView3 = (ImageView) itemView.findViewById(R.id.c_detail_ad_pic3);
    }
}
