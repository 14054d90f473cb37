package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.widget.BaseWebView;
import android.view.View;
import com.dorrilor.zgtt.R;

/** Web part of an H2 detail on the system web view (the page with the app's JS bridge). */
public class H2SystemWebViewHolder extends RecyclerView.ViewHolder {
    public BaseWebView webView;

    public H2SystemWebViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.b_web_view);
    }
}
