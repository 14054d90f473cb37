package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.widget.RiseNumberTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** User row of the Mine menu: who, today's reading time, cash, coins, wallet; or the login prompt. */
public class MineUserInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView bbB;
    public View bbC;
    public View bbD;
    public ImageView bbE;
    public TextView bbF;
    public TextView bbG;
    public TextView bbH;
    public RiseNumberTextView bbI;
    public TextView bbJ;
    public RiseNumberTextView bbK;
    public TextView bbL;
    public RiseNumberTextView bbM;
    public TextView bbN;
    public ImageView bbO;
    public TextView bbP;
    public ImageView bbQ;
    public View bbR;
    public View bbS;

    public MineUserInfoViewHolder(View itemView) {
        super(itemView);
        bbB = itemView.findViewById(R.id.b_mine_gold_money);
        bbC = itemView.findViewById(R.id.b_mine_login_block);
        bbD = itemView.findViewById(R.id.b_mine_user_block);
        bbE = itemView.findViewById(R.id.b_mine_head);
        bbF = itemView.findViewById(R.id.b_mine_name);
        bbG = itemView.findViewById(R.id.b_mine_use_time);
        bbH = itemView.findViewById(R.id.b_mine_code);
        bbI = itemView.findViewById(R.id.b_mine_sum_cash);
        bbJ = itemView.findViewById(R.id.b_mine_sum_cash_title);
        bbK = itemView.findViewById(R.id.b_mine_cur_cash);
        bbL = itemView.findViewById(R.id.b_mine_cur_cash_title);
        bbM = itemView.findViewById(R.id.b_mine_gold);
        bbN = itemView.findViewById(R.id.b_mine_gold_title);
        bbO = itemView.findViewById(R.id.b_mine_gold_pic);
        bbP = itemView.findViewById(R.id.b_mine_wallet_title);
        bbQ = itemView.findViewById(R.id.b_mine_wallet_pic);
        bbR = itemView.findViewById(R.id.b_mine_login);
        bbS = itemView.findViewById(R.id.b_mine_recruit);
    }
}
