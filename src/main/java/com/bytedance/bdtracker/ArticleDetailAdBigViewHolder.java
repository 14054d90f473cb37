/*
 * Caches two sets of ad views from one item layout: a big set (title, logos, picture) and a small
 * set with its own title, picture and logos, plus a shared description. Both sets are looked up at
 * construction, and any id the inflated layout lacks leaves that field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A big (or small) ad in the article detail list with its title, logo marks, picture and description. */
public class ArticleDetailAdBigViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup rootView;
    public TextView titleText;
    public ImageView logoView;
    /**
     * A plain View, like smallOtherLogoView below, so the id may hold any view type.
     */
    public View otherLogoView;
    public ImageView imageView;
    public TextView smallTitleText;
    public ImageView smallImageView;
    public ImageView smallLogoView;
    public View smallOtherLogoView;
    public TextView descText;

    public ArticleDetailAdBigViewHolder(View itemView) {
        super(itemView);
        // Each cast runs at construction, so a view type mismatch in the layout fails as soon as
        // the holder is created.
        rootView = (ViewGroup) itemView.findViewById(R.id.c_detail_ad_layout);
        titleText = (TextView) itemView.findViewById(R.id.c_detail_ad_title);
        logoView = (ImageView) itemView.findViewById(R.id.c_detail_ad_logo);
        otherLogoView = itemView.findViewById(R.id.c_detail_ad_other_logo);
        imageView = (ImageView) itemView.findViewById(R.id.c_detail_ad_image);
        smallTitleText = (TextView) itemView.findViewById(R.id.c_detail_ad_small_title);
        smallImageView = (ImageView) itemView.findViewById(R.id.c_detail_ad_small_image);
        smallLogoView = (ImageView) itemView.findViewById(R.id.c_detail_ad_small_logo);
        smallOtherLogoView = itemView.findViewById(R.id.c_detail_ad_small_other_logo);
        descText = (TextView) itemView.findViewById(R.id.c_detail_ad_desc);
    }
}
