/*
 * Shows a full-screen, non-cancelable daily sign-in dialog built from a V2SignResponse. The
 * constructor inflates the layout, initView binds the views into static fields and five parallel
 * seven-cell lists, and initData fills the profit labels, the activity list and each of the seven
 * day cells. Every view and the response sit in static fields, so the static setSigned and
 * sendSign act on whichever dialog was constructed last. A tap on the sign button, or a call to
 * sendSign, sends a sign request through SignManager. On success the dialog swaps from the
 * not-signed layout to the signed one and marks the cell at index getSignDays() as signed; the
 * nested adapter lists activity items whose taps open links through LinkJumper.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so the close and sign buttons both route through onClick
 * and are told apart by view id.
 */
public class V2SignDialog extends Dialog implements View.OnClickListener {

    /**
     * Response for the most recently constructed dialog, read by initData, setSign, setSigned and
     * both sign callbacks; each new dialog overwrites it.
     */
    private static V2SignResponse mbean;
    /**
     * Used for loading the animation, building the adapter and getting the SignManager instance;
     * joinQQ also checks it for null.
     */
    private static Context mContext;
    /**
     * Passed to LinkJumper and DeviceUtils2 when a link is opened.
     */
    private static Activity mActivity;

    //根布局
    private static RelativeLayout v2_sign_yes_layout;
    /**
     * Only one of the two root layouts is visible at a time; both sign success callbacks hide this
     * one and show v2_sign_yes_layout.
     */
    private static RelativeLayout v2_sign_no_layout;
    /**
     * Handed unchanged to SignManager.requestHomeSign on every sign request.
     */
    private static AdvertEntity advert;
    /**
     * Reset to false by each new dialog, so a sign in an earlier dialog does not carry over.
     */
    private static boolean issign;

    /**
     * Loaded in initView and attached to the sign button, which it animates.
     */
    private static Animation zoom_anim;

    //控件
    private static TextView v2_sign_today_profit_text;//今日签到可得
    private static TextView v2_sign_today_day_text;//已连续签到天数
    private static TextView v2_sign_tomorrow_profit_text;//明日签到可得
    private static TextView v2_sign_tomorrow_day_text;//已连续签到天数
    private static ImageView v2_sign_close_button;
    private static ImageView v2_sign_sign_button;
    private static RecyclerView v2_sign_activity_recyclerview;//活动广告
    /**
     * Reads from the same list object as mActivityData, because initData passes that list in
     * directly.
     */
    private static V2SignActivityAdapter v2SignActivityAdapter;
    private static ArrayList<Object> mActivityData;
    private static LinearLayoutManager mLayoutManager;

    //未签到七天显示
    private static TextView v2SignDay1;
    private static TextView v2SignDay2;
    private static TextView v2SignDay3;
    private static TextView v2SignDay4;
    private static TextView v2SignDay5;
    private static TextView v2SignDay6;
    private static TextView v2SignDay7;
    private static TextView v2SignProfit1;
    private static TextView v2SignProfit2;
    private static TextView v2SignProfit3;
    private static TextView v2SignProfit4;
    private static TextView v2SignProfit5;
    private static TextView v2SignProfit6;
    private static TextView v2SignProfit7;
    private static TextView v2SignExtra1;
    private static TextView v2SignExtra2;
    private static TextView v2SignExtra3;
    private static TextView v2SignExtra4;
    private static TextView v2SignExtra5;
    private static TextView v2SignExtra6;
    private static TextView v2SignExtra7;
    /**
     * The five lists days, profits, extra_profits, signBgs and signOks are parallel: index i in
     * each refers to the cell for signArr item i, so a valid index is 0 to 6.
     */
    private static List<TextView> days;
    private static List<TextView> profits;
    private static List<TextView> extra_profits;
    private static ImageView v2SignBg1;
    private static ImageView v2SignBg2;
    private static ImageView v2SignBg3;
    private static ImageView v2SignBg4;
    private static ImageView v2SignBg5;
    private static ImageView v2SignBg6;
    private static ImageView v2SignBg7;
    private static ImageView v2SignOk1;
    private static ImageView v2SignOk2;
    private static ImageView v2SignOk3;
    private static ImageView v2SignOk4;
    private static ImageView v2SignOk5;
    private static ImageView v2SignOk6;
    private static ImageView v2SignOk7;
    private static List<ImageView> signBgs;
    private static List<ImageView> signOks;

    /**
     * Must be called on the UI thread because it inflates and configures views; any fields set by
     * an earlier dialog are replaced here.
     */
    public V2SignDialog(Context context, Activity activity, V2SignResponse bean, AdvertEntity advertSelf) {
        super(context, R.style.dialog_sign);
        // Content must be set before initView, since the findViewById calls there search this
        // content.
        setContentView(R.layout.dialog_sign_v2);
        mContext = context;
        mActivity = activity;
        mbean = bean;
        advert = advertSelf;
        issign = false;
        setCanceledOnTouchOutside(false);//点击外部区域弹窗不消失
        // Together with the line above, this leaves the close button's dismiss() as the one way
        // out; outside taps and the back key are ignored.
        setCancelable(false);
        Window window = getWindow();
        // Clears the decor view's default padding so the MATCH_PARENT size below really covers the
        // full window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Order matters: initData writes into the views and lists that initView creates.
        initView();
        initData();
    }

    private void initView() {
        v2_sign_yes_layout = findViewById(R.id.v2_sign_yes_layout);
        v2_sign_no_layout = findViewById(R.id.v2_sign_no_layout);
        v2_sign_today_profit_text = findViewById(R.id.v2_sign_today_profit_text);
        v2_sign_today_day_text = findViewById(R.id.v2_sign_today_day_text);
        v2_sign_tomorrow_profit_text = findViewById(R.id.v2_sign_tomorrow_profit_text);
        v2_sign_tomorrow_day_text = findViewById(R.id.v2_sign_tomorrow_day_text);
        v2_sign_close_button = findViewById(R.id.v2_sign_close_button);
        v2_sign_sign_button = findViewById(R.id.v2_sign_sign_button);
        v2_sign_activity_recyclerview = findViewById(R.id.v2_sign_activity_recyclerview);
        // The layout is chosen from the flag, which the constructor has just reset.
        if (issign) {
            v2_sign_yes_layout.setVisibility(View.VISIBLE);
            v2_sign_no_layout.setVisibility(View.GONE);
        } else {
            v2_sign_yes_layout.setVisibility(View.GONE);
            v2_sign_no_layout.setVisibility(View.VISIBLE);
        }
        v2_sign_close_button.setOnClickListener(this);
        v2_sign_sign_button.setOnClickListener(this);

        //初始化动画
        zoom_anim = AnimationUtils.loadAnimation(mContext, R.anim.zoom_anim);
        // The animation is attached and then started explicitly so the sign button animates as
        // soon as the dialog shows.
        v2_sign_sign_button.setAnimation(zoom_anim);
        zoom_anim.start();

        //未签到七天控件
        v2SignDay1 = findViewById(R.id.v2_sign_day1);
        v2SignDay2 = findViewById(R.id.v2_sign_day2);
        v2SignDay3 = findViewById(R.id.v2_sign_day3);
        v2SignDay4 = findViewById(R.id.v2_sign_day4);
        v2SignDay5 = findViewById(R.id.v2_sign_day5);
        v2SignDay6 = findViewById(R.id.v2_sign_day6);
        v2SignDay7 = findViewById(R.id.v2_sign_day7);
        v2SignProfit1 = findViewById(R.id.v2_sign_profit1);
        v2SignProfit2 = findViewById(R.id.v2_sign_profit2);
        v2SignProfit3 = findViewById(R.id.v2_sign_profit3);
        v2SignProfit4 = findViewById(R.id.v2_sign_profit4);
        v2SignProfit5 = findViewById(R.id.v2_sign_profit5);
        v2SignProfit6 = findViewById(R.id.v2_sign_profit6);
        v2SignProfit7 = findViewById(R.id.v2_sign_profit7);
        v2SignExtra1 = findViewById(R.id.v2_sign_extra1);
        v2SignExtra2 = findViewById(R.id.v2_sign_extra2);
        v2SignExtra3 = findViewById(R.id.v2_sign_extra3);
        v2SignExtra4 = findViewById(R.id.v2_sign_extra4);
        v2SignExtra5 = findViewById(R.id.v2_sign_extra5);
        v2SignExtra6 = findViewById(R.id.v2_sign_extra6);
        v2SignExtra7 = findViewById(R.id.v2_sign_extra7);
        v2SignBg1 = findViewById(R.id.v2_sign_bg1);
        v2SignBg2 = findViewById(R.id.v2_sign_bg2);
        v2SignBg3 = findViewById(R.id.v2_sign_bg3);
        v2SignBg4 = findViewById(R.id.v2_sign_bg4);
        v2SignBg5 = findViewById(R.id.v2_sign_bg5);
        v2SignBg6 = findViewById(R.id.v2_sign_bg6);
        v2SignBg7 = findViewById(R.id.v2_sign_bg7);
        v2SignOk1 = findViewById(R.id.v2_sign_ok1);
        v2SignOk2 = findViewById(R.id.v2_sign_ok2);
        v2SignOk3 = findViewById(R.id.v2_sign_ok3);
        v2SignOk4 = findViewById(R.id.v2_sign_ok4);
        v2SignOk5 = findViewById(R.id.v2_sign_ok5);
        v2SignOk6 = findViewById(R.id.v2_sign_ok6);
        v2SignOk7 = findViewById(R.id.v2_sign_ok7);
        // Each list is rebuilt from scratch here, so no view from an earlier dialog stays in it.
        days = new ArrayList<>();
        days.add(v2SignDay1);
        days.add(v2SignDay2);
        days.add(v2SignDay3);
        days.add(v2SignDay4);
        days.add(v2SignDay5);
        days.add(v2SignDay6);
        days.add(v2SignDay7);
        profits = new ArrayList<>();
        profits.add(v2SignProfit1);
        profits.add(v2SignProfit2);
        profits.add(v2SignProfit3);
        profits.add(v2SignProfit4);
        profits.add(v2SignProfit5);
        profits.add(v2SignProfit6);
        profits.add(v2SignProfit7);
        extra_profits = new ArrayList<>();
        extra_profits.add(v2SignExtra1);
        extra_profits.add(v2SignExtra2);
        extra_profits.add(v2SignExtra3);
        extra_profits.add(v2SignExtra4);
        extra_profits.add(v2SignExtra5);
        extra_profits.add(v2SignExtra6);
        extra_profits.add(v2SignExtra7);
        signBgs = new ArrayList<>();
        signBgs.add(v2SignBg1);
        signBgs.add(v2SignBg2);
        signBgs.add(v2SignBg3);
        signBgs.add(v2SignBg4);
        signBgs.add(v2SignBg5);
        signBgs.add(v2SignBg6);
        signBgs.add(v2SignBg7);
        signOks = new ArrayList<>();
        signOks.add(v2SignOk1);
        signOks.add(v2SignOk2);
        signOks.add(v2SignOk3);
        signOks.add(v2SignOk4);
        signOks.add(v2SignOk5);
        signOks.add(v2SignOk6);
        signOks.add(v2SignOk7);
    }

    /**
     * Fills the four HTML labels, the activity list and the seven day cells, in that order, from
     * mbean.
     */
    private void initData() {
        //初始化状态
        v2_sign_today_profit_text.setText(Html.fromHtml("<font color='#333333'>今日签到可得</font>" + "<font color='#cc310d'>" + mbean.getNewTodaySignProfit() + "</font>" + "<font color='#333333'>" + mbean.getTodaySignProfitType() + "</font>"));
        v2_sign_today_day_text.setText(Html.fromHtml("<font color='#666666'>已连续签到</font>" + "<font color='#cc310d'>" + mbean.getSignDays() + "</font>" + "<font color='#666666'>天</font>"));
        v2_sign_tomorrow_profit_text.setText(Html.fromHtml("<font color='#cc310d'>明日</font>" + "<font color='#333333'>签到可得</font>" + "<font color='#cc310d'>" + mbean.getNewTomorrowSignProfit() + "</font>" + "<font color='#333333'>" + mbean.getTomorrowSignProfitType() + "</font>"));
        v2_sign_tomorrow_day_text.setText(Html.fromHtml("<font color='#666666'>已连续签到</font>" + "<font color='#cc310d'>" + mbean.getTomorrowSignDays() + "</font>" + "<font color='#666666'>天</font>"));

        //活动图标
        mActivityData = new ArrayList<>();
        // getInfoMeItems() must return a non-null collection, since addAll is called on it
        // directly.
        mActivityData.addAll(mbean.getInfoMeItems());
        // The adapter shows non-ActivityBean entries as placeholder rows rather than skipping
        // them.
        v2SignActivityAdapter = new V2SignActivityAdapter(mActivityData, mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        v2_sign_activity_recyclerview.setLayoutManager(mLayoutManager);
        v2_sign_activity_recyclerview.setAdapter(v2SignActivityAdapter);

        //未签到七天控件
        if (mbean.getSignArr() != null && mbean.getSignArr().size() == 7) {
            // Each entry picks its renderer: getIsSign() == 1 uses setSigned, any other value uses
            // setSign.
            for (int i = 0; i < mbean.getSignArr().size(); i++) {
                if (mbean.getSignArr().get(i).getIsSign() == 1) {
                    setSigned(i);
                } else {
                    setSign(i);
                }
            }
        }
    }

    /**
     * Renders cell position as not yet signed; the readPacket branch shows the package image and
     * the read-packet profit, the other branch shows the sign profit in orange.
     */
    public void setSign(int position) {
        days.get(position).setText(mbean.getSignArr().get(position).getSignday());
        // When getReadPacket() is 1 the plain profit text and the check mark are hidden, and the
        // extra label carries the read-packet profit instead.
        if (mbean.getSignArr().get(position).getReadPacket() == 1) {
            profits.get(position).setVisibility(View.GONE);
            signOks.get(position).setVisibility(View.GONE);
            signBgs.get(position).setImageResource(R.drawable.v2_sign_package_no);
            extra_profits.get(position).setBackgroundResource(R.drawable.v2_sign_profit_monery_yes_bg);
            extra_profits.get(position).setText("+"+mbean.getSignArr().get(position).getReadPacketProfit());
        } else {
            profits.get(position).setText(""+mbean.getSignArr().get(position).getSignProfit());
            profits.get(position).setTextColor(Color.parseColor("#F38A00"));
            signBgs.get(position).setImageResource(R.drawable.v2_sign_yes_bg);
            signOks.get(position).setVisibility(View.GONE);
            // Only a positive extra profit gets a label, e.g. 5 shows as "+5"; 0 or less hides it.
            if(mbean.getSignArr().get(position).getExtra_profit()>0){
                extra_profits.get(position).setBackgroundResource(R.drawable.v2_sign_profit_num_yes_bg);
                extra_profits.get(position).setText("+"+mbean.getSignArr().get(position).getExtra_profit());
            }else{
                // INVISIBLE rather than GONE keeps the label's space, so the cell keeps its
                // height.
                extra_profits.get(position).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Static so the static sendSign callback can call it; it uses whatever lists and mbean the
     * last constructed dialog set, so a dialog must exist first.
     */
    public static void setSigned(int position) {
        days.get(position).setText(mbean.getSignArr().get(position).getSignday());
        if (mbean.getSignArr().get(position).getReadPacket() == 1) {
            profits.get(position).setVisibility(View.GONE);
            signOks.get(position).setVisibility(View.GONE);
            signBgs.get(position).setImageResource(R.drawable.v2_sign_package_yes);
            extra_profits.get(position).setBackgroundResource(R.drawable.v2_sign_profit_num_no_bg);
            extra_profits.get(position).setText("+"+mbean.getSignArr().get(position).getReadPacketProfit());
        } else {
            // A signed plain day drops its profit text and shows the check mark instead.
            profits.get(position).setVisibility(View.GONE);
            signOks.get(position).setVisibility(View.VISIBLE);
            if(mbean.getSignArr().get(position).getExtra_profit()>0){
                extra_profits.get(position).setBackgroundResource(R.drawable.v2_sign_profit_num_no_bg);
                extra_profits.get(position).setText("+"+mbean.getSignArr().get(position).getExtra_profit());
            }else{
                extra_profits.get(position).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The close button dismisses, the sign button sends a request, and any other id does
        // nothing.
        int id = view.getId();
        if (id != R.id.v2_sign_close_button) {
            if (id == R.id.v2_sign_sign_button) {
                // Passes 0 as the second argument, where sendSign passes 1; the callback runs
                // later, after the request completes.
                SignManager.getInstance(mContext).requestHomeSign(advert, 0, new SignManager.SignSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        issign = true;
                        v2_sign_yes_layout.setVisibility(View.VISIBLE);
                        v2_sign_no_layout.setVisibility(View.GONE);
                        //未签到七天修改状态——设置已签
                        try {
                            // getSignDays() is read as the index of the cell to mark: e.g. "3"
                            // marks index 3, the fourth cell, while "7" or more marks nothing
                            // because the lists hold only indices 0 to 6.
                            if (Integer.parseInt(mbean.getSignDays()) <= 6) {
                                setSigned(Integer.parseInt(mbean.getSignDays()));
                            }
                        } catch (Exception e) {
                        }
                    }

                    // A failed request leaves the dialog unchanged, so the user can tap sign
                    // again.
                    public void onFailed(String msg) {
                    }
                });
            }
        } else {
            dismiss();
        }
    }

    /**
     * Shows a small confirm dialog; only the confirm button opens linkUrl through
     * DeviceUtils2.openQqQrLink, and cancel just closes it.
     */
    private void joinQQ(final String linkUrl) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_login_layout, null);
        TextView textView = view.findViewById(R.id.dialog_login_content);
        TextView cancle = view.findViewById(R.id.dialog_login_cancle);
        TextView go = view.findViewById(R.id.dialog_login_go);
        textView.setText("即将跳转客服QQ群?");
        cancle.setText("取消");
        go.setText("确定");
        dialog.setContentView(view);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DeviceUtils2.openQqQrLink(mActivity, linkUrl);
            }
        });
        // Unlike the sign dialog, this confirm dialog can be closed with the back key or an
        // outside tap.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // With no context the link is opened at once without asking; the dialog above was already
        // built with mContext before this check.
        if (mContext != null) {
            dialog.show();
        } else {
            DeviceUtils2.openQqQrLink(mActivity, linkUrl);
        }
    }

    /**
     * Sends a sign request from outside the dialog, using the static advert, mContext and views of
     * the last constructed dialog; its success path matches onClick's.
     */
    public static void sendSign() {
        // Passes 1 as the second argument, where the sign button passes 0.
        SignManager.getInstance(mContext).requestHomeSign(advert, 1, new SignManager.SignSuccessCallback() {
            @Override
            public void onSuccess() {
                issign = true;
                v2_sign_yes_layout.setVisibility(View.VISIBLE);
                v2_sign_no_layout.setVisibility(View.GONE);
                try {
                    if (Integer.parseInt(mbean.getSignDays()) <= 6) {
                        setSigned(Integer.parseInt(mbean.getSignDays()));
                    }
                } catch (Exception e) {
                }
            }

            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Inner class, so it reads the outer mActivity when an item is tapped.
     */
    public class V2SignActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int ACTIVITY_ITEM = 1;
        /**
         * Any item that is not an ActivityBean gets this view type and is bound as an empty
         * placeholder row.
         */
        private static final int ITEM_AD_ZHANWEI = 88;//ItemViewType
        private ArrayList<Object> mDataset;
        private LayoutInflater inflater;

        //构造函数，用来获取数据源
        public V2SignActivityAdapter(ArrayList<Object> dataset, Context context) {
            mDataset = dataset;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            // A type other than the two handled here returns null.
            switch (itemType) {
                case ITEM_AD_ZHANWEI:
                    View zhanweiView = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                    return new DefaultNoLayoutViewHolder(zhanweiView);
                case ACTIVITY_ITEM:
                    View item_view = inflater.inflate(R.layout.item_v2_sign_activity, parent, false);
                    return new V2SignViewHolder(item_view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                // Recycled holders may still carry the previous item's animation and click
                // listener, so both are cleared before binding.
                holder.itemView.clearAnimation();
                holder.itemView.setOnClickListener(null);
                int itemViewType = getItemViewType(position);
                switch (itemViewType) {
                    case ITEM_AD_ZHANWEI:

                        break;
                    case ACTIVITY_ITEM: {
                        // This local mbean is the tapped activity item and hides the dialog's
                        // static mbean inside this block.
                        final V2SignResponse.ActivityBean mbean;
                        mbean = (V2SignResponse.ActivityBean) mDataset.get(position);
                        // Glide loads the picture as a bitmap through the application context,
                        // showing the loading drawable until it arrives.
                        Glide.with(MyApplication.getSingleton())
                                .load(mbean.getSignActPic())
                                .asBitmap()
                                .placeholder(R.drawable.activity_loading_img)
                                .into(((V2SignViewHolder) holder).v2_sign_activity_img);
                        ((V2SignViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type and URL are read when the tap happens, from the item bound
                                // at that time.
                                String openType = mbean.getOpentype();
                                String linkUrl = mbean.getLinkUrl();
                                LinkJumper.getInstance().openLink(mActivity, linkUrl, openType);
                            }
                        });
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public int getItemCount() {
            // Counts placeholder entries as well as activity items.
            return mDataset.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on the runtime class of the entry, e.g. an ActivityBean
            // gives 1 and anything else gives 88.
            if (mDataset.get(position) instanceof V2SignResponse.ActivityBean) {
                return ACTIVITY_ITEM;
            }
            return ITEM_AD_ZHANWEI;
        }

        @Override
        public long getItemId(int position) {
            // Logs each request and returns the base class result, which is RecyclerView.NO_ID
            // unless stable ids are set up.
            Logger.debugWithTag("test","getItemId   position="+position);
            return super.getItemId(position);
        }
    }

    /**
     * Looks up the image view once per holder so binding does not search the item view again.
     */
    public class V2SignViewHolder extends RecyclerView.ViewHolder {//活动广告
        public ImageView v2_sign_activity_img;

        public V2SignViewHolder(View itemView) {
            super(itemView);
            v2_sign_activity_img = itemView.findViewById(R.id.v2_sign_activity_img);
        }
    }
}
