/*
 * Holds the title, picture and message views of a direct ad card, each looked up once from the
 * row; an id missing from the layout leaves its field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Direct-client ad card (welfare list and zy slots). */
public class ArticleAdViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView imageView;
    public TextView messageText;

    public ArticleAdViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_ad_title);
        imageView = itemView.findViewById(R.id.b_ad_image);
        messageText = itemView.findViewById(R.id.b_ad_message);
    }
}
