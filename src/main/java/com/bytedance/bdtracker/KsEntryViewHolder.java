package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Kuaishou entry row: the SDK entry view goes into containerView. */
public class KsEntryViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup containerView;

    public KsEntryViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.b_ks_entry_container);
    }
}
