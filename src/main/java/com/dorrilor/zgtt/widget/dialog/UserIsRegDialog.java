/*
 * Shows one of three panels of a custom-styled dialog, chosen by type: a login prompt for
 * TYPE_REG_NO, a new-user reward panel for TYPE_REG_NEW that sends a SendAuth login request, and a
 * reward summary for TYPE_REG_YES that opens a link. Both constructors set the layout and then run
 * initView, which binds the views, wires the close button and the chosen panel's clicks, and
 * installs one dismiss listener. The click handlers set isGoLook or isGoLogin before dismissing,
 * and the dismiss listener reads those flags to pick which MyApplication flag and which local
 * broadcasts follow.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.ContentProviderShare;
import com.dorrilor.zgtt.net.response.NewRecuit;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class UserIsRegDialog extends Dialog {

    /**
     * Used, rather than the dialog's own context, for navigation, string formatting and the
     * ContentResolver insert.
     */
    private Activity activity;

    private ImageView no_reg_iv, btn_reg;

    private ImageView new_reg_iv;
    private ImageView bg_noreg;
    //未注册
    public static final int TYPE_REG_NO = 0;
    //已注册
    public static final int TYPE_REG_YES = 1;
    //新人奖励
    public static final int TYPE_REG_NEW = 2;

    private ImageView closeButton;
    private TextView new_money;

    //注册
    private RelativeLayout rl_noreg;
    private RelativeLayout rl_yesreg;
    private RelativeLayout rl_new;

    private TextView red_money;
    private TextView red_monetOne;
    private TextView red_monetTwo;
    private TextView red_monetThree;
    private RelativeLayout oneRl;
    private RelativeLayout twoRl;
    private RelativeLayout threeRl;
    private TextView go_contract;
    private TextView go_conceal;

    private String mPic;
    private String mUrl;
    /**
     * Set by the "go look" click and read in onDismiss; it stays false for the close button and
     * the other panels.
     */
    private boolean isGoLook = false;
    /**
     * Set by the login click; when true, onDismiss sets the main-activity flag to false and sends
     * no broadcast.
     */
    private boolean isGoLogin = false;
    /**
     * Read only during initView, so changing it after construction does not switch panels.
     */
    public int type;
    /**
     * Null with the first constructor; then the new-user amount is left as the layout has it, and
     * the registered panel keeps its default texts with no link.
     */
    private NewRecuit mRecuitBean;

    public UserIsRegDialog(@NonNull Context context, Activity activity, int type) {
        // setContentView must come before initView, because findViewById looks up views in the
        // dialog's content.
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_newuser);
        this.activity = activity;
        this.type = type;
        initView();
    }

    public UserIsRegDialog(@NonNull Context context, Activity activity, int type, NewRecuit recuitBean) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_newuser);
        this.activity = activity;
        this.type = type;
        this.mRecuitBean = recuitBean;
        initView();
    }

    private void initView() {

        //新人奖励
        new_money = (TextView) findViewById(R.id.new_money);

        rl_noreg = (RelativeLayout) findViewById(R.id.rl_noreg);
        rl_yesreg = (RelativeLayout) findViewById(R.id.rl_yesreg);

        //新人奖励
        rl_new = (RelativeLayout) findViewById(R.id.rl_new);

        //未注册
        no_reg_iv = (ImageView) findViewById(R.id.no_reg_iv);
        btn_reg = (ImageView) findViewById(R.id.btn_reg);
        //新人奖励
        new_reg_iv = (ImageView) findViewById(R.id.new_reg_iv);
        bg_noreg = (ImageView) findViewById(R.id.bg_noreg);


        red_money = (TextView) findViewById(R.id.red_money);
        red_monetOne = (TextView) findViewById(R.id.red_monetOne);
        red_monetTwo = (TextView) findViewById(R.id.red_monetTwo);
        red_monetThree = (TextView) findViewById(R.id.red_monetThree);

        oneRl = (RelativeLayout) findViewById(R.id.oneRl);
        twoRl = (RelativeLayout) findViewById(R.id.twoRl);
        threeRl = (RelativeLayout) findViewById(R.id.threeRl);

        //新人奖励的用户协议和隐私政策
        go_contract = (TextView) findViewById(R.id.go_contract);
        go_conceal = (TextView) findViewById(R.id.go_conceal);

        closeButton = (ImageView) findViewById(R.id.close_button);
        // With outside touches ignored, the dialog closes only through the close button, a panel
        // click or the back key.
        setCanceledOnTouchOutside(false);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A type other than 0, 1 or 2 changes no panel visibility and wires no panel click; only
        // the close button and the dismiss listener are set.
        if (type == TYPE_REG_NO) {//未注册
            rl_new.setVisibility(View.GONE);
            rl_yesreg.setVisibility(View.GONE);
            rl_noreg.setVisibility(View.VISIBLE);

            no_reg_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before dismiss so the dismiss listener, which runs during dismiss,
                    // already sees it.
                    isGoLogin = true;
                    MyApplication.getSingleton().setMainActivity(false);
                    ActivityNavigator.getInstance().openLoginOptionalFinish(activity, true);
                    dismiss();
                }
            });
        } else if (type == TYPE_REG_NEW) {//新人注册
            rl_yesreg.setVisibility(View.GONE);
            rl_noreg.setVisibility(View.GONE);
            rl_new.setVisibility(View.VISIBLE);
            if (mRecuitBean != null) {
                // The sum is inserted into the money_new_string resource format.
                String money_new = String.format(activity.getString(R.string.money_new_string), mRecuitBean.sumProfit);
                new_money.setText(money_new);
            }

            //新人活动的用户协议点击事件
            go_contract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty default means the link does nothing until a URL has been stored
                    // under this key.
                    String userAgreementUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_user_agreement_url", "");
                    if(!TextUtils.isEmpty(userAgreementUrl)){
                        ActivityNavigator.getInstance().openDoWebView(activity, userAgreementUrl);
                    }
                }
            });
            //新人活动的隐私政策点击事件
            go_conceal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String concealPolicyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_conceal_policy_url", "");
                    if (!TextUtils.isEmpty(concealPolicyUrl)) {
                        ActivityNavigator.getInstance().openDoWebView(activity, concealPolicyUrl);
                    }
                }
            });

            //新人点击时
            rl_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs before the login attempt, whether or not the client is installed.
                    insert();
                    // 检查微信是否安装
                    if (DeviceUtils2.isPackageInstalled("com.tencent.mm")) {
                        // The request asks for the snsapi_userinfo scope; the state string travels
                        // with the request and comes back in the response, so the handler can
                        // match the two.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "carjob_wx_login";
                        MyApplication.mWXApi.sendReq(req);
                        DeviceUtils2.showToast("正在启动微信...");
                    } else {
                        // 引导安装微信
                        DeviceUtils2.showToast("请先安装微信客户端");
                    }
                    // Dismisses in both branches; neither flag is set here, so onDismiss sends
                    // both broadcasts.
                    dismiss();
                }
            });

        } else if (type == TYPE_REG_YES) {//一元红包
            rl_yesreg.setVisibility(View.VISIBLE);
            rl_new.setVisibility(View.GONE);
            rl_noreg.setVisibility(View.GONE);
            if (mRecuitBean != null) {
                red_money.setText(mRecuitBean.sumProfit);
                // Each breakdown row shows only when its value is non-empty; for example, a
                // registProfit of "" hides oneRl while the other two rows are still decided on
                // their own.
                if (mRecuitBean.registProfit != null && !mRecuitBean.registProfit.equals("")) {
                    oneRl.setVisibility(View.VISIBLE);
                    red_monetOne.setText(mRecuitBean.registProfit);
                } else {
                    oneRl.setVisibility(View.GONE);
                }

                if (mRecuitBean.recruitProfit != null && !mRecuitBean.recruitProfit.equals("")) {
                    twoRl.setVisibility(View.VISIBLE);
                    red_monetTwo.setText(mRecuitBean.recruitProfit);
                } else {
                    twoRl.setVisibility(View.GONE);
                }

                if (mRecuitBean.cashProfit != null && !mRecuitBean.cashProfit.equals("")) {
                    threeRl.setVisibility(View.VISIBLE);
                    red_monetThree.setText(mRecuitBean.cashProfit);
                } else {
                    threeRl.setVisibility(View.GONE);
                }

                // Null or empty leaves the "go look" click without a page to open; it still
                // dismisses.
                mUrl = mRecuitBean.linkurl;
            }
            rl_yesreg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With isGoLook true, onDismiss sends only "act_main_msg_push" and returns
                    // early.
                    isGoLook = true;
                    if (!TextUtils.isEmpty(mUrl)) {
                        ActivityNavigator.getInstance().openDoWebView(activity, mUrl);
                    }
                    Logger.error("----去看看:" + mUrl);
                    MyApplication.getSingleton().setMainActivity(true);
                    dismiss();
                }
            });

        }
        // isGoLook takes precedence: it sets the main-activity flag to true and sends one
        // broadcast; isGoLogin only sets the flag to false; with neither (close button, new-user
        // panel) both "act_main_msg_push" and "act_activity_close" are sent.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Logger.error("-----onDismiss:一元红包关掉");
                Logger.error("-----onDismiss:一元红包关掉isGoLook:" + isGoLook);
                Logger.error("-----onDismiss:一元红包关掉isGoLogin:" + isGoLogin);

                if (isGoLook) {
                    MyApplication.getSingleton().setMainActivity(true);
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_main_msg_push");
                    return;
                }
                if (isGoLogin) {
                    MyApplication.getSingleton().setMainActivity(false);
                } else {
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_main_msg_push");
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_activity_close");
                }

            }
        });
    }

    /**
     * 添加数据到ContentProvider中
     */
    public void insert() {
        // Any failure, including a missing provider, is swallowed, so the login request that
        // follows in the new-user click still runs.
        try {
            Uri uri = Uri
                    .parse(ContentProviderShare.shareUri);
            ContentValues values = new ContentValues();
            // A fixed literal is stored under the "shareappid" key of the row inserted at
            // ContentProviderShare.shareUri.
            values.put("shareappid", "7BrYYCqZelUYsaD+qhZaMYPpJvmkC2an,QN+Qg5Qka/BzX+GpydsLI3cyBCujL7a1");
            activity.getContentResolver().insert(uri, values);
        } catch (Exception e) {
        }
    }
}
