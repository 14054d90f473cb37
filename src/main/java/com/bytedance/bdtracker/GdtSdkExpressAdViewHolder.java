/*
 * Keeps the container that receives an express ad view and the mask view laid over it, both found
 * once when the row is created.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Express ad row (GDT) with a mask over the ad. */
public class GdtSdkExpressAdViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup containerView;
    public View adMaskView;

    public GdtSdkExpressAdViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.express_ad_container);
        adMaskView = itemView.findViewById(R.id.ad_mask_view);
    }
}
