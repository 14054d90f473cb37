/*
 * Activity whose only content is a non-cancelable dialog asking the user to review the app in a
 * store or upload a screenshot of the review. A new dialog is built on each resume and closed on
 * pause. isTo is set once the user is sent to a store, and makes the next resume show the second
 * layout instead of the first. The store button opens the first installed market. The upload
 * buttons open the linkurl extra in a web view and finish. The close and cancel buttons finish,
 * with a fade.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.MarketUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.RoundAngleFrameLayout;

import java.util.ArrayList;

public class AppStoreCommentUI extends AppCompatActivity {
    private boolean isTo = false;
    private AppStoreCommmentDialog dialog;
    private TextView tv_coin_award_des, tv_how_to_get;
    private String linkUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no such extra; the upload buttons then only finish the
        // activity.
        linkUrl = getIntent().getStringExtra("linkurl");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isTo becomes true only when a store was opened, so returning from it shows the second
        // layout.
        if (isTo) {
            dialog = new AppStoreCommmentDialog(this, AppStoreCommmentDialog.Type_two);
        } else {
            dialog = new AppStoreCommmentDialog(this, AppStoreCommmentDialog.Type_one);
        }
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume builds a fresh dialog every time, so the current one is closed here rather than
        // kept.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void finish() {
        // The dialog is dismissed whether or not it is showing, so finishing leaves no dialog
        // window behind.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Resetting isTo means a later resume of this instance starts again at the first layout.
        isTo = false;
        super.finish();
        // Replaces the default closing transition with the fade-in and fade-out animations.
        overridePendingTransition(R.anim.umeng_socialize_fade_in,
                R.anim.umeng_socialize_fade_out);
    }

    public class AppStoreCommmentDialog extends Dialog implements View.OnClickListener {
        private RoundAngleFrameLayout rootOne, rootTwo;
        private TextView cancel, tocomment, toupload, toupload_text;
        private ImageView closeOne, closeTwo;
        private int type;
        /**
         * The type picks which of the two root layouts is visible.
         */
        public static final int Type_one = 0x001;
        public static final int Type_two = 0x002;

        public AppStoreCommmentDialog(@NonNull Context context, int type) {
            super(context, R.style.dialog_custom);
            setContentView(R.layout.dialog_appstore_comment);
            setCanceledOnTouchOutside(false);
            // The dialog cannot be closed by touching outside it or by the back key, only through
            // its own buttons.
            setCancelable(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Stretches the dialog window to the full screen width, centered, with a light dim
            // behind it.
            lp.width = DeviceUtils.getScreenWidth(getContext());
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.3f;
            dialogWindow.setAttributes(lp);
            this.type = type;
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            initView();
        }

        private void initView() {
            rootOne = (RoundAngleFrameLayout) findViewById(R.id.root_one);
            rootTwo = (RoundAngleFrameLayout) findViewById(R.id.root_two);
            cancel = (TextView) findViewById(R.id.cancel);
            tocomment = (TextView) findViewById(R.id.tocomment);
            toupload = (TextView) findViewById(R.id.toupload);
            toupload_text = (TextView) findViewById(R.id.toupload_text);
            closeOne = (ImageView) findViewById(R.id.close_one);
            closeTwo = (ImageView) findViewById(R.id.close_two);

            cancel.setOnClickListener(this);
            tocomment.setOnClickListener(this);
            closeOne.setOnClickListener(this);
            closeTwo.setOnClickListener(this);
            toupload.setOnClickListener(this);
            toupload_text.setOnClickListener(this);
            tv_coin_award_des = (TextView) findViewById(R.id.tv_coin_award_des);
            tv_how_to_get = (TextView) findViewById(R.id.tv_how_to_get);
            // The stored reward count is inserted unchanged into both texts, followed by the
            // reward unit name.
            String coin_award = SpUtils.getString(MyApplication.getAppContext(),"sp_profit_count_marketcomment","");
            String coin_award_des = "根据评论质量和字数，截图上传APP\n最高奖励"+coin_award+
                    MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"！";
            tv_coin_award_des.setText(coin_award_des);
            tv_how_to_get.setText("如何获得最高"+coin_award+
                    MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"？");

            // Type_one shows the first root; any other value shows the second.
            if (type == Type_one) {
                rootOne.setVisibility(View.VISIBLE);
                rootTwo.setVisibility(View.GONE);
            } else {
                rootOne.setVisibility(View.GONE);
                rootTwo.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                case R.id.close_one:
                case R.id.close_two:
                    // Cleared so finish runs with no pending store visit.
                    isTo = false;
                    AppStoreCommentUI.this.finish();
                    break;
                case R.id.tocomment:
                    ArrayList<String> markets = MarketUtils.getMarketPackages();
                    ArrayList<String> userData = new ArrayList<>();
                    // Keeps only the installed markets from the known list and opens the first. If
                    // none is installed, a toast is shown and the activity finishes.
                    ArrayList<String> userMarkets = MarketUtils.filterInstalled(MyApplication.getSingleton()
                            .getApplicationContext(), markets);
                    if (userMarkets.size() > 0) {
                        // Set before leaving, so returning from the store resumes into the second
                        // layout.
                        isTo = true;
                        MarketUtils.openMarket(MyApplication.getSingleton(), getPackageName(),
                                userMarkets.get(0));
                    } else {
                        Toast.makeText(MyApplication.getSingleton(), "没有任何市场！！", Toast.LENGTH_LONG)
                                .show();
                        AppStoreCommentUI.this.finish();
                    }
                    break;
                case R.id.toupload_text:
                case R.id.toupload:
                    // A null or empty link skips the web view, but the activity still finishes.
                    if (!TextUtils.isEmpty(linkUrl)) {
                        ActivityNavigator.getInstance().openDoWebView(AppStoreCommentUI.this,linkUrl);
                    }
                    AppStoreCommentUI.this.finish();
                    break;
            }
        }
    }
}
