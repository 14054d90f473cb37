/*
 * Keeps the views of the Mine tab's user row, found once when the row is created. The row has a
 * login block and a user block, between which binding code can switch, and amount fields typed as
 * RiseNumberTextView, so amounts use that widget's display.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import com.dorrilor.zgtt.widget.RiseNumberTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** User row of the Mine menu: who, today's reading time, cash, coins, wallet; or the login prompt. */
public class MineUserInfoViewHolder extends RecyclerView.ViewHolder {
    /**
     * A plain TextView, unlike the RiseNumberTextView fields that hold the cash and coin amounts.
     */
    public TextView goldMoneyText;
    public View loginBlock;
    public View userBlock;
    public ImageView avatarView;
    public TextView nameText;
    public TextView useTimeText;
    public TextView userCodeText;
    /**
     * Each RiseNumberTextView amount has a plain TextView title beside it: sum cash, current cash
     * and gold.
     */
    public RiseNumberTextView sumCashText;
    public TextView sumCashTitleText;
    public RiseNumberTextView curCashText;
    public TextView curCashTitleText;
    public RiseNumberTextView goldText;
    public TextView goldTitleText;
    public ImageView goldIconView;
    public TextView walletTitleText;
    public ImageView walletIconView;
    public View loginView;
    public View recruitView;

    /**
     * Eighteen lookups run here; any id absent from the layout leaves its field null, and a view
     * of the wrong class throws ClassCastException.
     */
    public MineUserInfoViewHolder(View itemView) {
        super(itemView);
        goldMoneyText = itemView.findViewById(R.id.b_mine_gold_money);
        loginBlock = itemView.findViewById(R.id.b_mine_login_block);
        userBlock = itemView.findViewById(R.id.b_mine_user_block);
        avatarView = itemView.findViewById(R.id.b_mine_head);
        nameText = itemView.findViewById(R.id.b_mine_name);
        useTimeText = itemView.findViewById(R.id.b_mine_use_time);
        userCodeText = itemView.findViewById(R.id.b_mine_code);
        sumCashText = itemView.findViewById(R.id.b_mine_sum_cash);
        sumCashTitleText = itemView.findViewById(R.id.b_mine_sum_cash_title);
        curCashText = itemView.findViewById(R.id.b_mine_cur_cash);
        curCashTitleText = itemView.findViewById(R.id.b_mine_cur_cash_title);
        goldText = itemView.findViewById(R.id.b_mine_gold);
        goldTitleText = itemView.findViewById(R.id.b_mine_gold_title);
        goldIconView = itemView.findViewById(R.id.b_mine_gold_pic);
        walletTitleText = itemView.findViewById(R.id.b_mine_wallet_title);
        walletIconView = itemView.findViewById(R.id.b_mine_wallet_pic);
        loginView = itemView.findViewById(R.id.b_mine_login);
        recruitView = itemView.findViewById(R.id.b_mine_recruit);
    }
}
