package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Red packet row of a detail list. */
public class RedPackageViewHolder extends RecyclerView.ViewHolder {

    public ImageView baE;
    public TextView baF;
    public TextView baG;

    public RedPackageViewHolder(View itemView) {
        super(itemView);
        baE = itemView.findViewById(R.id.item_red_package_image);
        baF = itemView.findViewById(R.id.item_red_package_title);
        baG = itemView.findViewById(R.id.item_red_package_action);
    }
}
