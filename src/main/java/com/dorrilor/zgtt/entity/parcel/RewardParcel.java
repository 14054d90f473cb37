package com.dorrilor.zgtt.entity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the reward popup (ReadRewardUI) shows: the text, the read count and total, the linked page,
 * the show type (10 read, 11 video, 13 sign-in, 14 box, 16 coins, 20 first withdrawal), how it goes
 * away, and for how long.
 */
public class RewardParcel implements Parcelable {
    public String txt;
    public String linkUrl;
    public String artNums;
    public String artTotal;
    public int showType;
    public int dismissType;
    public long duration;

    public RewardParcel() {
    }

    protected RewardParcel(Parcel in) {
        txt = in.readString();
        linkUrl = in.readString();
        artNums = in.readString();
        artTotal = in.readString();
        showType = in.readInt();
        dismissType = in.readInt();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txt);
        dest.writeString(linkUrl);
        dest.writeString(artNums);
        dest.writeString(artTotal);
        dest.writeInt(showType);
        dest.writeInt(dismissType);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardParcel> CREATOR = new Creator<RewardParcel>() {
        @Override
        public RewardParcel createFromParcel(Parcel in) {
            return new RewardParcel(in);
        }

        @Override
        public RewardParcel[] newArray(int size) {
            return new RewardParcel[size];
        }
    };
}
