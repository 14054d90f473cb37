package com.dorrilor.zgtt.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrilor.zgtt.activity.ReadRewardUI;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;

import org.xutils.x;

/** Opens the reward popup (ReadRewardUI) over whatever screen is showing. */
public class DialogReadReward {

    private static final DialogReadReward INSTANCE = new DialogReadReward();

    public static DialogReadReward instance() {
        return INSTANCE;
    }

    /**
     * The web article page's form, naming the ad slot of its page as well; the notice screen
     * loads its own ad, so it is the notice above.
     */
    public void showReward(String txt, String linkUrl, String readNums, String total, int showType,
                           int dismissType, long duration, String adAppId, String adPosId,
                           String providerCode, String adType) {
        showReward(txt, linkUrl, readNums, total, showType, dismissType, duration);
    }

    /**
     * txt: the profit or text; linkUrl: the page its button opens; readNums/total: the read
     * progress; showType: which popup; dismissType: how it leaves; duration: when it closes (ms).
     */
    public void showReward(String txt, String linkUrl, String readNums, String total, int showType,
                           int dismissType, long duration) {
        RewardParcel parcel = new RewardParcel();
        parcel.txt = txt;
        parcel.linkUrl = linkUrl;
        parcel.artNums = readNums;
        parcel.artTotal = total;
        parcel.showType = showType;
        parcel.dismissType = dismissType;
        parcel.duration = duration;
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcel", parcel);
        Context context = x.app();
        Intent intent = new Intent(context, ReadRewardUI.class);
        intent.putExtra("reward_dialog_bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
