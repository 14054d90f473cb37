package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import co.lujun.androidtagview.TagContainerLayout;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Tag row under an article: its tags and the complain, share and collect buttons. */
public class ArticleTagViewHolder extends RecyclerView.ViewHolder {
    public TextView bck;
    public TagContainerLayout ayo;
    public View aDy;
    public View aDB;
    public View aDz;
    public View aDA;
    public View aDC;

    public ArticleTagViewHolder(View itemView) {
        super(itemView);
        bck = itemView.findViewById(R.id.b_tag_title);
        ayo = itemView.findViewById(R.id.b_tag_container);
        aDy = itemView.findViewById(R.id.b_tag_complain);
        aDB = itemView.findViewById(R.id.b_tag_cancel_complain);
        aDz = itemView.findViewById(R.id.b_tag_share);
        aDA = itemView.findViewById(R.id.b_tag_collect);
        aDC = itemView.findViewById(R.id.b_tag_copyright);
    }
}
