package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.widget.BaseWebView;
import android.view.View;
import com.dorrilor.zgtt.R;

/** Article body on the system web view, folded under an "expand" bar. */
public class ArticleSystemWebViewHolder extends RecyclerView.ViewHolder {
    public BaseWebView baq;
    public View aDq;
    public View aDr;

    public ArticleSystemWebViewHolder(View itemView) {
        super(itemView);
        baq = itemView.findViewById(R.id.b_web_view);
        aDq = itemView.findViewById(R.id.b_web_expand);
        aDr = itemView.findViewById(R.id.b_web_expand_arrow);
    }
}
