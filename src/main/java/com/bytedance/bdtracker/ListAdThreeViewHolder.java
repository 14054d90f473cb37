/*
 * Keeps references to the views of a three-picture ad row, found once when the row is created so
 * an adapter can fill recycled rows without repeated lookups.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Ad row, three pictures. */
public class ListAdThreeViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup rootView;
    public TextView titleText;
    public TextView descText;
    public TextView sourceText;
    public ImageView logoView;
    public ImageView closeView;
    /**
     * The three pictures have separate fields and ids, so binding code sets each one by name.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;

    /**
     * Ids absent from the inflated layout leave their fields null, and a call on such a field
     * throws NullPointerException.
     */
    public ListAdThreeViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.b_ad_root);
        titleText = itemView.findViewById(R.id.b_ad_title);
        descText = itemView.findViewById(R.id.b_ad_desc);
        sourceText = itemView.findViewById(R.id.b_ad_source);
        logoView = itemView.findViewById(R.id.b_ad_logo);
        closeView = itemView.findViewById(R.id.b_ad_close);
        imageView1 = itemView.findViewById(R.id.b_ad_image1);
        imageView2 = itemView.findViewById(R.id.b_ad_image2);
        imageView3 = itemView.findViewById(R.id.b_ad_image3);
    }
}
