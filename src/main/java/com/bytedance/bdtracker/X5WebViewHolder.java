/*
 * Holds an article body row: the X5WebView and the expand bar with its arrow, each looked up once
 * by its b_web_* id and kept in a public field.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.base.X5WebView;
import android.view.View;
import com.dorrilor.zgtt.R;

/** Article body on the X5 web view, folded under an "expand" bar. */
public class X5WebViewHolder extends RecyclerView.ViewHolder {
    public X5WebView webView;
    public View expandView;
    public View expandArrowView;

    public X5WebViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.b_web_view);
        expandView = itemView.findViewById(R.id.b_web_expand);
        expandArrowView = itemView.findViewById(R.id.b_web_expand_arrow);
    }
}
