package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Carousel row of the video detail list; the ads are added to its container. */
public class CarouselAdContainerViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup containerView;

    public CarouselAdContainerViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.item_native_video_banner_container);
    }
}
