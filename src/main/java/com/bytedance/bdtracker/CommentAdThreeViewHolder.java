/*
 * Caches the views of a three-picture ad row. The header uses the same ids as
 * CommentAdBigViewHolder, so one layout convention serves both kinds of row, and it adds three
 * numbered picture slots after them.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A three-picture ad row of the comment list: the header of CommentAdBigViewHolder and three pictures. */
public class CommentAdThreeViewHolder extends RecyclerView.ViewHolder {

    public TextView sourceText;
    public TextView tagText;
    public ImageView iconView;
    public ImageView logoView;
    public View baiduLogoView;
    public View apiLogoView;
    public TextView titleText;
    /**
     * The picture slots found by ids pic1 to pic3. Rows are recycled, so when an ad has fewer than
     * three pictures the binder must clear or hide the unused slots itself, or they keep the
     * images of an earlier ad.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;

    public CommentAdThreeViewHolder(View itemView) {
        super(itemView);
        sourceText = (TextView) itemView.findViewById(R.id.comment_ad_source);
        tagText = (TextView) itemView.findViewById(R.id.comment_ad_tag);
        iconView = (ImageView) itemView.findViewById(R.id.comment_ad_icon);
        logoView = (ImageView) itemView.findViewById(R.id.comment_ad_logo);
        baiduLogoView = itemView.findViewById(R.id.comment_ad_logo_baidu);
        apiLogoView = itemView.findViewById(R.id.comment_ad_logo_api);
        titleText = (TextView) itemView.findViewById(R.id.comment_ad_title);
        imageView1 = (ImageView) itemView.findViewById(R.id.comment_ad_pic1);
        imageView2 = (ImageView) itemView.findViewById(R.id.comment_ad_pic2);
        imageView3 = (ImageView) itemView.findViewById(R.id.comment_ad_pic3);
    }
}
