/*
 * Binds a module's entries to a grid of icon-and-title cells; tapping a cell passes that entry's
 * open type and link to the listener, which decides what to open. The list is typed as Object, but
 * each element is cast to the Item type, so the list must hold only Items.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.V2MineResponseEntity;

import java.util.List;

/**
 * The entries of one Mine menu module (four to a row): icon and title; a tap opens the entry.
 */
public class ModuleItemAdapter extends RecyclerView.Adapter<ModuleItemAdapter.ItemHolder> {

    public interface ModuleItemListener {
        void onModuleItemOpen(String opentype, String linkUrl);
    }

    private final Context context;
    private final String mainTitle;
    private final List<Object> items;
    private final LayoutInflater inflater;
    /**
     * Optional and may be set after binding: each click reads the field at tap time, and with none
     * set a tap does nothing.
     */
    private ModuleItemListener listener;

    public ModuleItemAdapter(Context context, String mainTitle, List<Object> items) {
        this.context = context;
        this.mainTitle = mainTitle;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setModuleItemListener(ModuleItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.item_mine_module_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Any element that is not an Item throws ClassCastException here.
        final V2MineResponseEntity.Module.Item item = (V2MineResponseEntity.Module.Item) items.get(position);
        // The same default image shows while loading and when the icon fails to load.
        Glide.with(context).load(item.getIcon()).placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(holder.iconView);
        holder.titleView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModuleItemOpen(item.getOpentype(), item.getLinkUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the icon and title views once per holder so binding does not search the layout
     * again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleView;
        ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.b_module_item_icon);
            titleView = itemView.findViewById(R.id.b_module_item_title);
        }
    }
}
