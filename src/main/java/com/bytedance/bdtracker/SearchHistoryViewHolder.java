package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A row of the search history: the row (aIo), its word (baQ), the line above it (baR), delete (baS). */
public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

    public final View aIo;
    public final TextView baQ;
    public final View baR;
    public final View baS;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
        aIo = itemView.findViewById(R.id.item_ll_search_history_layout);
        baQ = itemView.findViewById(R.id.e_search_history_text);
        baR = itemView.findViewById(R.id.e_search_history_line);
        baS = itemView.findViewById(R.id.item_search_history_delete_image);
    }
}
