/*
 * Keeps references to the views of a native ad row, found once at creation so an adapter can bind
 * recycled rows. The row holds both an ImageView and a MediaView, so one layout can show either a
 * picture or a video.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.qq.e.ads.nativ.MediaView;
import android.view.ViewGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Native (GDT/TT) ad row with an image or a video. */
public class GdtNativeViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup rootView;
    public TextView titleView;
    public TextView descView;
    public ImageView imageView;
    /**
     * Typed as the ad SDK's MediaView, so the layout view with this id must be of that class, or a
     * ClassCastException follows.
     */
    public MediaView videoView;
    public ImageView playView;
    public ImageView avatarView;
    public ImageView iconView;
    public TextView actionView;
    public View clickView;

    public GdtNativeViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.b_ad_root);
        titleView = itemView.findViewById(R.id.b_ad_title);
        descView = itemView.findViewById(R.id.b_ad_desc);
        imageView = itemView.findViewById(R.id.b_ad_image);
        videoView = itemView.findViewById(R.id.b_ad_media);
        playView = itemView.findViewById(R.id.b_ad_play);
        avatarView = itemView.findViewById(R.id.b_ad_avatar);
        iconView = itemView.findViewById(R.id.b_ad_icon);
        actionView = itemView.findViewById(R.id.b_ad_action);
        clickView = itemView.findViewById(R.id.b_ad_click);
    }
}
