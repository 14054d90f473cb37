/*
 * Holds the views of a video ad row, looked up once by id from the item_list_ad_video_* family and
 * kept in public fields for binding. An id missing from the layout leaves its field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Video ad row. */
public class TtListAdVideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * The container and the root layout are looked up under different ids, so the holder exposes
     * two separate groups.
     */
    public ViewGroup containerView;
    public ViewGroup rootView;
    public TextView titleText;
    public TextView sourceText;
    public TextView actionView;
    public ImageView logoView;
    /**
     * Typed as a plain View rather than ImageView, so any kind of view under that id fits.
     */
    public View closeView;
    public ImageView iconView;

    public TtListAdVideoViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.item_list_ad_video_container);
        rootView = itemView.findViewById(R.id.item_list_ad_video_layout);
        titleText = itemView.findViewById(R.id.item_list_ad_video_title);
        sourceText = itemView.findViewById(R.id.item_list_ad_video_source);
        actionView = itemView.findViewById(R.id.item_list_ad_video_action);
        logoView = itemView.findViewById(R.id.item_list_ad_video_logo);
        closeView = itemView.findViewById(R.id.item_list_ad_video_close);
        iconView = itemView.findViewById(R.id.item_list_ad_video_icon);
    }
}
