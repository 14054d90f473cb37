/*
 * Shows a reward notice in a popup-styled activity, with a sound effect and a timed close. In
 * onCreate, resLayoutId first copies the values in the intent's parcel into fields. Then initView
 * binds the views, and initData turns the reward text into HTML and passes it to initType, whose
 * branch for each show type decides which views are filled and whether a countdown runs. Types
 * other than 14 close after duration ms once the window gains focus. Type 14 closes through its
 * countdown instead, which counts openings in shared preferences and opens the link once the
 * stored count has reached 9. The look button, the lifecycle callbacks and finish tear down the
 * timer, the pending close and the media player.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.WeakHandler;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.umeng.analytics.MobclickAgent;

public class ReadRewardUI extends AppCompatActivity implements Handler.Callback, View.OnClickListener {
    /**
     * Created in initData, and released there at once when the sound preference is off, otherwise
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;
    private TextView artMsgView;
    private TextView headTxtView;
    private TextView showTextView;
    private RelativeLayout rootLayout;
    /**
     * Delay in ms before a type other than 14 closes itself; replaced by the parcel's duration
     * when a parcel is supplied.
     */
    private long duration = 2000;
    /**
     * Length of the type-14 countdown; initType sets it to 4000 or 5000 before startCountDown
     * reads it.
     */
    private long countDownMillis = 5000;
    /**
     * Chooses the branch in initType; stays 10 when no parcel arrives.
     */
    private int showType = 10;
    private int dissmissType = 0;
    private String showTxt="";
    private String total="0";
    private	String readNums="0";
    private String mUrl="";
    /**
     * Text that initType displays: either HTML built from a JSON entity or showTxt unchanged.
     */
    private String textString="";
    /**
     * Count of type-14 popups, read from and written back to the "sp_box_times" preference.
     */
    private int boxTimes = 0;
    private TextView timeDownView;
    private CountDownTimer countDownTimer;
    private LinearLayout readBtnLayout;
    private TextView lookButton;

    protected WeakHandler<Activity> mHandler;
    private RewardParcel parcel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resLayoutId must run before initView and initData, because besides returning the layout
        // it fills showTxt, showType and the other fields they read.
        setContentView(resLayoutId());
        mHandler = new WeakHandler<>(this);
        initView();
        initData();

    }

    protected void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.readreward_root);
        readBtnLayout = (LinearLayout) findViewById(R.id.read_btn_ll);
        readBtnLayout.setVisibility(View.GONE);
        showTextView = (TextView) findViewById(R.id.showtxt);
        timeDownView = (TextView)findViewById(R.id.time_down);
        artMsgView = (TextView)findViewById(R.id.art_msg);
        lookButton = (TextView) findViewById(R.id.look);
        headTxtView = (TextView) findViewById(R.id.tv_head_txt);
        lookButton.setOnClickListener(this);
        Animation popEnterAnim = AnimationUtils.loadAnimation(this,R.anim.popup_enter);
        rootLayout.startAnimation(popEnterAnim);
    }

    protected void initData() {
        try {
            // A leading "{" marks a JSON RewardDialogEntity. Its value is wrapped in a font tag of
            // its colour between value_pre and value_next, so the result contains "</font>" and
            // initType shows it unchanged.
            if (showTxt.startsWith("{")){
                RewardDialogEntity mRewardDialogEntity = new Gson().fromJson(showTxt,new TypeToken<RewardDialogEntity>(){}.getType());
                if (mRewardDialogEntity !=null) {
                    textString = mRewardDialogEntity.getValue_pre() + "<font color='" + mRewardDialogEntity.getColor() + "'>" + mRewardDialogEntity.getValue() + "</font>" + mRewardDialogEntity.getValue_next();
                    Logger.errorWithTag("DialogReadReward","mShowHtmlText = "+ showTxt);
                }
            }else {
                textString = showTxt;
            }
        }catch (JsonSyntaxException e){

        }
        initType(showType);
        //创建音效
        if (!isFinishing()) {
            try {
                if (mediaPlayer == null) {
                    Logger.infoWithTag("ReadRewardUI", "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(this, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag("ReadRewardUI", "onCreateDialog: 不需要重新创建音效");
                }

                //设置音效
                if (SpUtils.get(MyApplication.getAppContext(), "sp_jiangli_tixing_", true)) {
                    if (mediaPlayer != null) {
                        Logger.infoWithTag("ReadRewardUI", "mediaPlayer.start()");
                        mediaPlayer.start();
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            } catch (Exception e) {
                Logger.errorWithTag("ReadRewardUI", "获取音效失败 == " + e.getMessage());
            }

        }
    }

    /**
     * Fills the views for one show type. Types 10, 11, 12 and 15 share one rule: text that already
     * contains "</font>" is rendered as HTML, otherwise it is wrapped as a reward label plus the
     * amount, so "5" becomes 奖励 followed by the units name and +5. Types 10 and 11 also show the
     * chances left today. Types 13, 14 and 16 send the "act_click_qiandao_" broadcast, 13 and 14
     * show the button, and only 14 starts the countdown. Any other type leaves the layout's
     * default text.
     */
    private void initType(int mShowType) {
        Logger.error("------mShowType:"+mShowType);
        // With null text nothing is filled, and for type 14 no countdown starts.
        if (textString==null){
            return;
        }
        Logger.error("----textString:"+textString);
        switch (mShowType) {
            case 10:
                artMsgView.setVisibility(View.VISIBLE);
                if (textString.contains("</font>")){
                    showTextView.setText(Html.fromHtml(textString));
                }else {
                    String integralBox = ("<font color='#ffffff'>奖励"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>");
                    showTextView.setText(Html.fromHtml(integralBox));
                }
                artMsgView.setText(Html.fromHtml(buildReadText()));
                break;
            case 11:
                artMsgView.setVisibility(View.VISIBLE);
                if (textString.contains("</font>")){
                    showTextView.setText(Html.fromHtml(textString));
                }else {
                    String integralBox = ("<font color='#ffffff'>奖励"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>");
                    showTextView.setText(Html.fromHtml(integralBox));
                }
                artMsgView.setText(Html.fromHtml(video()));
                break;
            case 12:
                Logger.error("textString:"+textString);
                if (textString.contains("</font>")){
                    showTextView.setText(Html.fromHtml(textString));
                }else {
                    String integralBox = ("<font color='#ffffff'>奖励"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>");
                    showTextView.setText(Html.fromHtml(integralBox));
                }
                break;
            case 20:     //首次提现成功
                if (textString.contains("</font>")){
                    showTextView.setText(Html.fromHtml(textString));
                }else {
                    String integralBox = ("<font color='#ffffff'>首次提现奖励</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'><br/>");
                    showTextView.setText(Html.fromHtml(integralBox));
                }
                break;
            case 13:                 //签到成功
                // Sign-in always uses this fixed template, even when textString already holds
                // HTML; the countdown label is hidden because this type never starts one.
                String everydaySign = ("<font color='#ffffff'>签到奖励</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>"+ MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"<br/><font color='#ffffff'>想赚更多"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+",可以来任务中心逛逛</font>");
                showTextView.setText(Html.fromHtml(everydaySign));
                readBtnLayout.setVisibility(View.VISIBLE);
                lookButton.setText("我知道了");
                timeDownView.setVisibility(View.GONE);
                LocalBroadcastSender.sendAction(this, "act_click_qiandao_");
                break;
            case 14:
                boxTimes = SpUtils.get(this, "sp_box_times", 0);
                // Type 14 puts the amount in the header and a fixed prompt in the body.
                String boxReward = ("<font color='#ffffff'>宝箱奖励</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>"+ MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                headTxtView.setText(Html.fromHtml(boxReward));
                headTxtView.setVisibility(View.VISIBLE);
                String integralDown = ("<font color='#ffffff'>想赚更多"+ MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+",可以来任务中心逛逛</font>");
                showTextView.setText(Html.fromHtml(integralDown));
                lookButton.setText("直接进入>>");
                readBtnLayout.setVisibility(View.VISIBLE);
                // While the stored count is below 9, the countdown runs hidden for 4000 ms and
                // only adds one to the count; at 9 or more it shows for 5000 ms and ends by
                // opening mUrl. For example, a stored 3 gives a hidden 4000 ms run and then a
                // stored 4.
                if (boxTimes<9) {
                    timeDownView.setVisibility(View.GONE);
                    countDownMillis = 4000;
                }else {
                    timeDownView.setVisibility(View.VISIBLE);
                    countDownMillis = 5000;
                }
                LocalBroadcastSender.sendAction(this, "act_click_qiandao_");
                startCountDown();
                break;
            case 15:
                if (textString.contains("</font>")){
                    showTextView.setText(Html.fromHtml(textString));
                }else {
                    String integralBox = ("<font color='#ffffff'>奖励"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>");
                    showTextView.setText(Html.fromHtml(integralBox));
                }
                break;
            case 16:
                LocalBroadcastSender.sendAction(this, "act_click_qiandao_");
                if (textString.contains("</font>")){
                    showTextView.setText(Html.fromHtml(textString));
                }else {
                    String integralBox = ("<font color='#ffffff'>奖励"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"</font><font color='#e3a517'>+"+textString+"</font><font color='#ffffff'>"+ MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"<br/>");
                    showTextView.setText(Html.fromHtml(integralBox));
                }
                break;
        }
    }

    // 计算文字内容
    private String buildReadText() {
        return "今日已阅读<font color='#e3a517'>" + readNums + "</font>篇，还有<font color='#e3a517'>"+(Integer.parseInt(total) - Integer.parseInt(readNums)) + "</font>次奖励机会";
    }

    //观看视频赠送
    private String video() {
        return "今日已观看<font color='#e3a517'>" + readNums + "</font>个，还有<font color='#e3a517'>"+(Integer.parseInt(total) - Integer.parseInt(readNums)) + "</font>次奖励机会";
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Type 13 only closes. Every other type first opens mUrl in the web view, and the click
        // event is logged in both cases.
        if(v.getId()==R.id.look){
            if (showType == 13) {
                finish();
            } else {
                ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), mUrl);
                // cancel does not invoke onFinish, so it is called by hand to set the label to 0.
                // Nulling the field keeps onDestroy from repeating this.
                if (countDownTimer!=null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    countDownTimer = null;
                }
                finish();
            }
            MobclickAgent.onEvent(this,"art_dialog_tolook");
        }
    }

    /**
     * Ticks once a second starting from countDownMillis. The activity is closed from onTick rather
     * than onFinish, about a second before the timer would end.
     */
    private void startCountDown() {
        Logger.error("timeDown");
        countDownTimer = new CountDownTimer(countDownMillis,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The shown seconds are one less than the whole seconds left, so 4500 ms left
                // gives 4 - 1 = 3. Between 1999 and 1000 ms it gives 0, which takes the closing
                // branch; later ticks give -1 and change nothing.
                long timeDown = millisUntilFinished / 1000 - 1;
                if (timeDown>0){
                    timeDownView.setText(Html.fromHtml("<font color='#d1ac91'>"+timeDown+"</font><font color='#bdbdbd'>秒后,为您自动跳转到“任务中心”,赚取更多"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"!</font>"));
                }else if (timeDown==0){
                    timeDownView.setText(Html.fromHtml("<font color='#d1ac91'>"+0+"</font><font color='#bdbdbd'>秒后,为您自动跳转到“任务中心”,赚取更多"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"!</font>"));
                    // Below 9 the opening is only counted; at 9 or more the link opens and the
                    // counter restarts at 0, so the stored value cycles from 0 to 9.
                    if (boxTimes<9) {
                        boxTimes++;
                        SpUtils.put(ReadRewardUI.this, "sp_box_times", boxTimes);
                    } else {
                        ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), mUrl);
                        SpUtils.put(ReadRewardUI.this, "sp_box_times", 0);
                    }
                    finish();
                }
            }

            @Override
            public void onFinish() {
                timeDownView.setText(Html.fromHtml("<font color='#d1ac91'>"+0+"</font><font color='#bdbdbd'>秒后,为您自动跳转到“任务中心”,赚取更多"+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)+"!</font>"));
            }
        };
        countDownTimer.start();
    }

    /**
     * Public so that onCreate can get the layout. As a side effect it copies txt, artTotal,
     * artNums, linkUrl, showType, dismissType and duration from the "parcel" entry of the
     * "reward_dialog_bundle" extra. If either is missing, the field defaults remain.
     */
    public int resLayoutId() {

        Bundle bundle = this.getIntent().getBundleExtra("reward_dialog_bundle");
        if (bundle != null) {
            parcel = bundle.getParcelable("parcel");
            if (parcel != null) {
                showTxt = parcel.txt;
                total = parcel.artTotal;
                readNums = parcel.artNums;
                mUrl = parcel.linkUrl;
                showType = parcel.showType;
                dissmissType = parcel.dismissType;
                duration = parcel.duration;
            }
        }

        return R.layout.tst_dialog_readreward;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every type except 14 closes itself after duration ms; type 14 relies on its countdown
        // instead. Each time focus is regained, any pending close is replaced by a new one.
        if (hasFocus && showType != 14 && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Other components get the "act_close_bindactivity" broadcast before this
                    // popup closes.
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_close_bindactivity");
                    ReadRewardUI.this.finish();
                }
            }, duration);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while the sound is playing; onStop then stops the player, and nothing in
        // this class starts it again.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mediaPlayer) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player, then drops any pending delayed close so it cannot run on a
        // destroyed activity, then cancels the countdown so no later tick updates views or
        // preferences.
        super.onDestroy();
        if (mediaPlayer != null) {
            Logger.infoWithTag("ReadRewardUI", "mediaPlayer 不为空");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        } else {
            Logger.infoWithTag("ReadRewardUI", "mediaPlayer 为空");
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer=null;
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect when called right after finish. A dissmissType of
        // 1 selects popup_exit, and any other value selects other_popup_exit.
        super.finish();
        if (dissmissType==1){
            overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
        }else {
            overridePendingTransition(R.anim.popup_enter, R.anim.other_popup_exit);
        }
    }
}
