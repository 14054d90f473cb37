package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Comment row of a detail list. */
public class DetailCommentViewHolder extends RecyclerView.ViewHolder {

    public ImageView bcn;
    public TextView bco;
    public TextView bcp;
    public View bcq;
    public ImageView bcr;
    public TextView bcs;
    public TextView bct;
    public View bcu;
    public RecyclerView bcv;
    public View aRh;
    public TextView aRi;
    public TextView aRj;
    public View aRm;

    public DetailCommentViewHolder(View itemView) {
        super(itemView);
        bcn = itemView.findViewById(R.id.native_video_comment_header);
        bco = itemView.findViewById(R.id.native_video_comment_nick);
        bcp = itemView.findViewById(R.id.native_video_comment_reply_num);
        bcq = itemView.findViewById(R.id.native_video_comment_zan_layout);
        bcr = itemView.findViewById(R.id.img_iszan);
        bcs = itemView.findViewById(R.id.native_video_comment_zan_num);
        bct = itemView.findViewById(R.id.native_video_comment_content);
        bcu = itemView.findViewById(R.id.native_video_comment_child_layout);
        bcv = itemView.findViewById(R.id.native_video_comment_child_list);
        aRh = itemView.findViewById(R.id.native_video_comment_reply_layout);
        aRi = itemView.findViewById(R.id.native_video_comment_usertype);
        aRj = itemView.findViewById(R.id.native_video_comment_time);
        aRm = itemView.findViewById(R.id.native_video_comment_more);
    }
}
