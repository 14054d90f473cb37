/*
 * Caches the article body's BaseWebView and the expand bar with its arrow, found once when the row
 * is created so binding does not search the layout again.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.widget.BaseWebView;
import android.view.View;
import com.dorrilor.zgtt.R;

/** Article body on the system web view, folded under an "expand" bar. */
public class ArticleSystemWebViewHolder extends RecyclerView.ViewHolder {
    public BaseWebView webView;
    public View expandView;
    public View expandArrowView;

    public ArticleSystemWebViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.b_web_view);
        expandView = itemView.findViewById(R.id.b_web_expand);
        expandArrowView = itemView.findViewById(R.id.b_web_expand_arrow);
    }
}
