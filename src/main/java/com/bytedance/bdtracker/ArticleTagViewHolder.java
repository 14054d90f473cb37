package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import co.lujun.androidtagview.TagContainerLayout;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Tag row under an article: its tags and the complain, share and collect buttons. */
public class ArticleTagViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TagContainerLayout tagContainer;
    /**
     * The action views are plain View fields, so any widget type under these ids is accepted; a
     * missing id leaves its field null.
     */
    public View complainView;
    public View cancelComplainView;
    public View shareView;
    public View collectView;
    public View copyrightView;

    public ArticleTagViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_tag_title);
        tagContainer = itemView.findViewById(R.id.b_tag_container);
        complainView = itemView.findViewById(R.id.b_tag_complain);
        cancelComplainView = itemView.findViewById(R.id.b_tag_cancel_complain);
        shareView = itemView.findViewById(R.id.b_tag_share);
        collectView = itemView.findViewById(R.id.b_tag_collect);
        copyrightView = itemView.findViewById(R.id.b_tag_copyright);
    }
}
