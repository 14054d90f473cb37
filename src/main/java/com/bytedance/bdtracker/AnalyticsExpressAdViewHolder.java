/*
 * Looks up the express ad container once, typed as ViewGroup so child views can be added to it.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Express ad row (GDT). */
public class AnalyticsExpressAdViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup containerView;

    public AnalyticsExpressAdViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.express_ad_container);
    }
}
