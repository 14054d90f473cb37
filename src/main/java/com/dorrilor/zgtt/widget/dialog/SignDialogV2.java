/*
 * Shows a sign-in dialog over an activity, built from a V2SignResponse and an AdvertEntity passed
 * in as serializable intent extras. onCreate reads the extras, onResume builds and shows a new
 * MyDialog each time, and onPause and finish dismiss it. MyDialog fills its texts with colored
 * HTML taken from the response and lists the response's items in a RecyclerView through
 * V2SignActivityAdapter. Tapping the sign button asks SignManager to sign in and switches to the
 * signed layout on success, while tapping close finishes the activity.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.V2SignResponse;
import com.dorrilor.zgtt.proconfig.SignManager;
import com.dorrilor.zgtt.proconfig.LinkJumper;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;

public class SignDialogV2 extends AppCompatActivity{
    private MyDialog dialog;
    private V2SignResponse mbean;
    private AdvertEntity advert;
    /**
     * Read only once, in MyDialog.initView, to pick the visible layout, and set true by the sign
     * success callback; because it lives on the activity, a dialog rebuilt on a later onResume
     * after a successful sign starts in the signed layout.
     */
    private boolean issign = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while reading or casting either extra is swallowed, so a field not yet
        // assigned stays null.
        try{
            mbean = (V2SignResponse) getIntent().getSerializableExtra("signData");
            advert = (AdvertEntity) getIntent().getSerializableExtra("advert");

        }catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh dialog is built on every resume, so the layout choice and the text contents are
        // recomputed from the current activity fields each time.
        dialog = new MyDialog(this);
        dialog.show();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses only a dialog that is showing and drops the reference so the next onResume
        // creates a new one.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void finish() {
        // Dismisses the dialog whether or not it is showing, before super.finish, so its window is
        // removed before the activity goes away.
        if (dialog!=null) {
            dialog.dismiss();
            dialog = null;
        }
        super.finish();
    }


    /**
     * Non-static inner class: it reads the activity's mbean, advert and issign and calls the
     * activity's finish.
     */
    public class MyDialog extends Dialog implements View.OnClickListener{
        private RelativeLayout v2_sign_yes_layout, v2_sign_no_layout;
        private TextView v2_sign_today_profit_text, v2_sign_today_day_text, v2_sign_tomorrow_profit_text, v2_sign_tomorrow_day_text;
        private ImageView v2_sign_close_button, v2_sign_sign_button;
        private RecyclerView v2_sign_activity_recyclerview;
        private Animation zoom_anim;

        private ArrayList<Object> mActivityData;
        private LinearLayoutManager mLayoutManager;
        private V2SignActivityAdapter v2SignActivityAdapter;

        public MyDialog( @NonNull Context context) {
            super(context, R.style.dialog_custom);
            setContentView(R.layout.dialog_sign_v2);
            // With both cancel paths disabled, neither the back key nor a touch outside closes the
            // dialog, leaving the close button as the way its own views end it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            // initView must run first because initData writes into the views that initView looks
            // up.
            initView();
            initData();
        }

        private void initView() {
            v2_sign_yes_layout = (RelativeLayout)findViewById(R.id.v2_sign_yes_layout);
            v2_sign_no_layout = (RelativeLayout)findViewById(R.id.v2_sign_no_layout);
            v2_sign_today_profit_text = (TextView) findViewById(R.id.v2_sign_today_profit_text);
            v2_sign_today_day_text = (TextView) findViewById(R.id.v2_sign_today_day_text);
            v2_sign_tomorrow_profit_text = (TextView) findViewById(R.id.v2_sign_tomorrow_profit_text);
            v2_sign_tomorrow_day_text = (TextView) findViewById(R.id.v2_sign_tomorrow_day_text);
            v2_sign_close_button = (ImageView) findViewById(R.id.v2_sign_close_button);
            v2_sign_sign_button = (ImageView) findViewById(R.id.v2_sign_sign_button);
            v2_sign_activity_recyclerview = (RecyclerView) findViewById(R.id.v2_sign_activity_recyclerview);
            // Exactly one of the two layouts is visible: the signed one when issign is true,
            // otherwise the unsigned one.
            if(issign){
                v2_sign_yes_layout.setVisibility(View.VISIBLE);
                v2_sign_no_layout .setVisibility(View.GONE);
            } else {
                v2_sign_yes_layout.setVisibility(View.GONE);
                v2_sign_no_layout .setVisibility(View.VISIBLE);
            }
            v2_sign_close_button.setOnClickListener(this);
            v2_sign_sign_button.setOnClickListener(this);
            // The zoom animation is loaded with the activity as context, attached to the sign
            // button and started at once.
            zoom_anim = AnimationUtils.loadAnimation(SignDialogV2.this, R.anim.zoom_anim);
            v2_sign_sign_button.setAnimation(zoom_anim);
            zoom_anim.start();
        }

        private void initData(){
            // Builds three colored spans: the fixed prefix in #333333, the profit value in
            // #cc310d, then the reward unit name from resources; for example, a today profit of 50
            // shows the prefix, a red "50", and the unit name.
            v2_sign_today_profit_text.setText(Html.fromHtml("<font color='#333333'>"+"今日签到可得"+"</font>"+"<font color='#cc310d'>"+mbean.getTodaySignProfit()+"</font>"+"<font color='#333333'>"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font>"));
            // Same pattern for the streak: the prefix and the day suffix in #666666 around the day
            // count in #cc310d.
            v2_sign_today_day_text.setText(Html.fromHtml("<font color='#666666'>"+"已连续签到"+"</font>"+"<font color='#cc310d'>"+mbean.getSignDays()+"</font>"+"<font color='#666666'>"+"天"+"</font>"));
            v2_sign_tomorrow_profit_text.setText(Html.fromHtml("<font color='#cc310d'>"+"明日"+"</font>"+"<font color='#333333'>"+"签到可得"+"</font>"+"<font color='#cc310d'>"+mbean.getTomorrowSignProfit()+"</font>"+"<font color='#333333'>"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font>"));
            // Tomorrow's texts use the tomorrow profit and tomorrow day count from the same
            // response, so both states are ready before signing.
            v2_sign_tomorrow_day_text.setText(Html.fromHtml("<font color='#666666'>"+"已连续签到"+"</font>"+"<font color='#cc310d'>"+mbean.getTomorrowSignDays()+"</font>"+"<font color='#666666'>"+"天"+"</font>"));
            // Items are copied into a new Object list, so the adapter can hold both ActivityBean
            // entries and other kinds in one list.
            mActivityData = new ArrayList<>();
            mActivityData.addAll(mbean.getInfoMeItems());
            // When the response has no items, the list is hidden and no adapter is set.
            if(mActivityData!= null && mActivityData.size()!=0) {
                v2_sign_activity_recyclerview.setVisibility(View.VISIBLE);
                v2SignActivityAdapter = new V2SignActivityAdapter(mActivityData,SignDialogV2.this);
                mLayoutManager = new LinearLayoutManager(SignDialogV2.this);
                // Vertical and not reversed, so items appear top to bottom in response order.
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mLayoutManager.setReverseLayout(false);
                v2_sign_activity_recyclerview.setLayoutManager(mLayoutManager);
                v2_sign_activity_recyclerview.setAdapter(v2SignActivityAdapter);
            } else {
                v2_sign_activity_recyclerview.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){

                case R.id.v2_sign_close_button:
                    // Calls the activity's finish, which also dismisses this dialog.
                    finish();
                    break;

                case R.id.v2_sign_sign_button:
                    // On success the layouts are switched here directly, because initView reads
                    // issign only when the dialog is built; the flag is still set so a rebuilt
                    // dialog keeps the signed state.
                    SignManager.getInstance(SignDialogV2.this).requestHomeSign(advert, 0, new SignManager.SignSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            issign = true;
                            v2_sign_yes_layout.setVisibility(View.VISIBLE);
                            v2_sign_no_layout .setVisibility(View.GONE);
                        }

                        public void onFailed(String message) {

                        }
                    });
                    break;

                    default:
                        break;


            }
        }
    }

    /**
     * Holder for activity rows; it keeps the image view that onBindViewHolder loads each bean's
     * picture into.
     */
    public class V2SignViewHolder extends RecyclerView.ViewHolder{

        public ImageView v2_sign_activity_img;
        public V2SignViewHolder(View itemView){
            super(itemView);
            v2_sign_activity_img = (ImageView) itemView.findViewById(R.id.v2_sign_activity_img);
        }
    }

    /**
     * Two view types: ActivityBean entries become image rows that open their link when tapped, and
     * any other object becomes an empty placeholder row.
     */
    public class V2SignActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These two ints are just the view type ids that getItemViewType returns and
         * onCreateViewHolder switches on.
         */
        private static final int ITEM_AD_ZHANWEI = 88;
        private final int ACTIVITY_ITEM =  1;
        private LayoutInflater inflater;
        private ArrayList<Object> mDataset;

        public V2SignActivityAdapter(ArrayList<Object> mDataset, Context context) {
            this.mDataset = mDataset;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null for any other type, but getItemViewType returns only the two handled ids.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case ACTIVITY_ITEM:
                    View v_act;
                    v_act = inflater.inflate(R.layout.item_v2_sign_activity, parent, false);
                    holder = new V2SignViewHolder(v_act);
                    break;

                case ITEM_AD_ZHANWEI:
                    View v;
                    v = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                    holder = new DefaultNoLayoutViewHolder(v);
                    break;

                default:
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // A recycled row may still carry the animation and click listener from its
                // previous position, so both are cleared before binding; activity rows then get a
                // new listener.
                holder.itemView.clearAnimation();
                holder.itemView.setOnClickListener(null);
                int viewTpye = getItemViewType(position);
                switch (viewTpye) {
                    case ITEM_AD_ZHANWEI:
                        break;

                    case ACTIVITY_ITEM:
                        // This local mbean hides the activity's field; it is final so the click
                        // listener captures this row's bean.
                        final V2SignResponse.ActivityBean mbean = (V2SignResponse.ActivityBean) mDataset.get(position);
                        // Glide uses the application singleton as its context, loads the picture
                        // as a bitmap and shows the loading drawable until it arrives.
                        Glide.with(MyApplication.getSingleton()).load(mbean.getSignActPic()).asBitmap().placeholder(R.drawable.activity_loading_img).into(((V2SignViewHolder)holder).v2_sign_activity_img);
                        ((V2SignViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v){
                                String opentype = mbean.getOpentype();
                                String linkUrl  = mbean.getLinkUrl();
                                // The bean's open type and link are handed to LinkJumper, with the
                                // activity as the context to open from.
                                LinkJumper.getInstance().openLink(SignDialogV2.this, linkUrl, opentype);
                            }
                        });
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any binding exception, such as a failed cast, is only printed, and the row keeps
                // the cleared state.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() { return mDataset.size(); }

        @Override
        public int getItemViewType(int position) {
            // The type comes from each item's runtime class: for the list [ActivityBean, "x"],
            // positions 0 and 1 return 1 and 88.
            if (mDataset.get(position) instanceof V2SignResponse.ActivityBean){
                return ACTIVITY_ITEM;
            } else return ITEM_AD_ZHANWEI;
        }

        @Override
        public long getItemId(int position) {
            // Logs each lookup under the tag "test" and returns the default id from
            // RecyclerView.Adapter.
            Logger.debugWithTag("test","getItemId   position=" + position);
            return super.getItemId(position);
        }
    }

    /**
     * Asks for confirmation before opening a QQ group link; cancel only closes the prompt, and
     * confirm closes it and hands the link to DeviceUtils2.openQqQrLink.
     */
    private void joinQQ(final String linkUrl){
        final Dialog dialog = new Dialog(SignDialogV2.this, R.style.dialog_custom);
        View v = LayoutInflater.from(SignDialogV2.this).inflate(R.layout.dialog_to_login_layout, null);
        TextView dialog_login_content = (TextView) v.findViewById(R.id.dialog_login_content);
        TextView dialog_login_cancle = (TextView) v.findViewById(R.id.dialog_login_cancle);
        TextView dialog_login_go = (TextView) v.findViewById(R.id.dialog_login_go);
        dialog_login_content.setText("即将跳转客服QQ群?");
        dialog_login_cancle.setText("取消");
        dialog_login_go.setText("确定");
        dialog.setContentView(v);

        dialog_login_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_login_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DeviceUtils2.openQqQrLink(SignDialogV2.this, linkUrl);
            }
        });

        // Unlike MyDialog, this prompt may be closed with the back key or by touching outside.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A finishing activity cannot host a new dialog window, so in that case the link is opened
        // at once without asking.
        if(!isFinishing()){
            dialog.show();
        } else {
            DeviceUtils2.openQqQrLink(SignDialogV2.this, linkUrl);
        }

    }

    /**
     * Acts on the activity's own window, not on MyDialog's: it sets the width to the screen width,
     * anchors the window to the bottom and applies the bottom animation style.
     */
    private void initLayoutParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DeviceUtils.getScreenWidth(SignDialogV2.this);
        dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }


}
