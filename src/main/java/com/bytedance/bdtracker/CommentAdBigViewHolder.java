/*
 * Caches the views of one big-picture ad row so an adapter can fill them on every bind without
 * repeated lookups. Each reference is found once, by id, in the constructor from the inflated row.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * A big-picture ad row of the comment list: source, tag, icon, cover, the three logo marks of which
 * one shows and the title.
 */
public class CommentAdBigViewHolder extends RecyclerView.ViewHolder {

    public TextView sourceText;
    public TextView tagText;
    public ImageView iconView;
    public ImageView coverView;
    public ImageView logoView;
    /**
     * Typed as plain View, so no cast is made here. A binder can show or hide these logo marks
     * through these fields but cannot set an image on them.
     */
    public View baiduLogoView;
    public View apiLogoView;
    public TextView titleText;

    public CommentAdBigViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null when the layout lacks an id, and casting null still succeeds, so
        // a missing view only shows up when a binder uses the field.
        sourceText = (TextView) itemView.findViewById(R.id.comment_ad_source);
        tagText = (TextView) itemView.findViewById(R.id.comment_ad_tag);
        iconView = (ImageView) itemView.findViewById(R.id.comment_ad_icon);
        coverView = (ImageView) itemView.findViewById(R.id.comment_ad_cover);
        logoView = (ImageView) itemView.findViewById(R.id.comment_ad_logo);
        baiduLogoView = itemView.findViewById(R.id.comment_ad_logo_baidu);
        apiLogoView = itemView.findViewById(R.id.comment_ad_logo_api);
        titleText = (TextView) itemView.findViewById(R.id.comment_ad_title);
    }
}
