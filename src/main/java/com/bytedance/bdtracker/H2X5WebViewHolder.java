package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.base.X5WebView;
import android.view.View;
import com.dorrilor.zgtt.R;

/** Web part of an H2 X5 detail (the page with the app's JS bridge). */
public class H2X5WebViewHolder extends RecyclerView.ViewHolder {
    public X5WebView webView;

    public H2X5WebViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.b_web_view);
    }
}
