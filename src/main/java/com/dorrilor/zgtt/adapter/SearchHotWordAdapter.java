/*
 * Turns a mixed list of hot-word entries into one TextView per word. Holder keeps the inflated
 * view, which must itself be a TextView because onCreateViewHolder casts it. onBindViewHolder
 * reads the word from whichever of the two entry types the item is, and every tap reports the
 * clicked view and its position to the listener.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.SGHotWordResponse;
import com.dorrilor.zgtt.net.response.SearchHotWorldResponse;

import java.util.List;

/** The hot words of the in-app search: the server's words and the Sogou words, each a tappable text. */
public class SearchHotWordAdapter extends RecyclerView.Adapter<SearchHotWordAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    /**
     * Holds HotwordBean and SGHotWordBean entries side by side; the list also accepts other types,
     * but those get no text.
     */
    private final List<Object> list;
    private final LayoutInflater inflater;
    private OnRecyclerViewClickListener listener;

    public SearchHotWordAdapter(Context context, List<Object> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) inflater.inflate(R.layout.e_item_search_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Object word = list.get(position);
        // An item of neither type leaves the text unset, so a recycled view keeps the word it
        // showed before.
        if (word instanceof SearchHotWorldResponse.DatasBean.HotwordBean) {
            holder.text.setText(((SearchHotWorldResponse.DatasBean.HotwordBean) word).getHot_word());
        } else if (word instanceof SGHotWordResponse.SGHotWordBean) {
            holder.text.setText(((SGHotWordResponse.SGHotWordBean) word).getKwd());
        }
        holder.text.setOnClickListener(v -> {
            // getAdapterPosition is read at click time; it may be -1 (NO_POSITION) once the item
            // has been removed.
            if (listener != null) listener.onRecyclerViewClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
