/*
 * Binds each search word of the list to a SearchHistoryViewHolder inflated from
 * item_search_history_layout2. aIo and baS share one click handler, so the listener tells them
 * apart by the view it receives, along with the row's adapter position.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.SearchHistoryViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.dorrilor.zgtt.R;

import java.util.List;

/** The search history rows of the in-app search: the word, and its delete mark; both report clicks. */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryViewHolder> {

    /**
     * Held by reference; null counts as zero rows.
     */
    private final List<String> list;
    private final LayoutInflater inflater;
    private OnRecyclerViewClickListener listener;

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryViewHolder(inflater.inflate(R.layout.item_search_history_layout2, parent, false));
    }

    @Override
    public void onBindViewHolder(final SearchHistoryViewHolder holder, int position) {
        // baR is hidden on the first row only and shown on every other row.
        holder.baR.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.baQ.setText(list.get(position));
        // The position is read at click time, since rows can shift after binding, for example when
        // a word is deleted.
        View.OnClickListener click = v -> {
            if (listener != null) listener.onRecyclerViewClick(v, holder.getAdapterPosition());
        };
        holder.aIo.setOnClickListener(click);
        holder.baS.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
