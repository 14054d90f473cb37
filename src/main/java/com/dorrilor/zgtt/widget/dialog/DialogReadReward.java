package com.dorrilor.zgtt.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrilor.zgtt.activity.ReadRewardUI;
import com.dorrilor.zgtt.activity.ReadRewardUIArtical;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;

import org.xutils.x;

/** Opens the reward popup (ReadRewardUI, or ReadRewardUIArtical with an ad) over whatever screen is showing. */
public class DialogReadReward {

    private static final DialogReadReward INSTANCE = new DialogReadReward();

    public static DialogReadReward instance() {
        return INSTANCE;
    }

    /**
     * The web article page's form, naming the ad slot of its page as well: the notice with that
     * ad (ReadRewardUIArtical).
     */
    public void showReward(String txt, String linkUrl, String readNums, String total, int showType,
                           int dismissType, long duration, String adAppId, String adPosId,
                           String providerCode, String adType) {
        Bundle bundle = new Bundle();
        bundle.putString("appid", adAppId);
        bundle.putString("posid", adPosId);
        bundle.putString("provider_code", providerCode);
        bundle.putString("ad_type", adType);
        show(ReadRewardUIArtical.class, bundle, txt, linkUrl, readNums, total, showType, dismissType, duration);
    }

    /**
     * txt: the profit or text; linkUrl: the page its button opens; readNums/total: the read
     * progress; showType: which popup; dismissType: how it leaves; duration: when it closes (ms).
     */
    public void showReward(String txt, String linkUrl, String readNums, String total, int showType,
                           int dismissType, long duration) {
        show(ReadRewardUI.class, new Bundle(), txt, linkUrl, readNums, total, showType, dismissType, duration);
    }

    private void show(Class<?> screen, Bundle bundle, String txt, String linkUrl, String readNums,
                      String total, int showType, int dismissType, long duration) {
        RewardParcel parcel = new RewardParcel();
        parcel.txt = txt;
        parcel.linkUrl = linkUrl;
        parcel.artNums = readNums;
        parcel.artTotal = total;
        parcel.showType = showType;
        parcel.dismissType = dismissType;
        parcel.duration = duration;
        bundle.putParcelable("parcel", parcel);
        Context context = x.app();
        Intent intent = new Intent(context, screen);
        intent.putExtra("reward_dialog_bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
