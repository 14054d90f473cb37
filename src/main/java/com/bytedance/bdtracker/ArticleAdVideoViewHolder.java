/*
 * Holds the views of one video ad row in the article list. They are found once by their b_ad_*
 * ids, so binding can reuse them on each recycle.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Video ad row of the article list. */
public class ArticleAdVideoViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup rootView;
    public TextView titleView;
    public TextView descView;
    /**
     * Typed as ViewGroup so views can be added to it; a view of another type under this id makes
     * the assignment throw ClassCastException.
     */
    public ViewGroup adContainer;
    public ImageView avatarView;
    public ImageView iconView;
    public TextView actionView;
    public View clickView;

    public ArticleAdVideoViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.b_ad_root);
        titleView = itemView.findViewById(R.id.b_ad_title);
        descView = itemView.findViewById(R.id.b_ad_desc);
        adContainer = itemView.findViewById(R.id.b_ad_container);
        avatarView = itemView.findViewById(R.id.b_ad_avatar);
        iconView = itemView.findViewById(R.id.b_ad_icon);
        actionView = itemView.findViewById(R.id.b_ad_action);
        clickView = itemView.findViewById(R.id.b_ad_click);
    }
}
