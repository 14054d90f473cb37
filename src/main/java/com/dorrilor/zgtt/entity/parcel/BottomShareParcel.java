/*
 * Carries three Strings across Android component boundaries as a Parcelable: writeToParcel
 * flattens them, and CREATOR rebuilds a copy through the Parcel constructor. The fields are public
 * and mutable.
 */
package com.dorrilor.zgtt.entity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** What the bottom share board shares: the text, the page address and the article or video id. */
public class BottomShareParcel implements Parcelable {
    public String shareTxt;
    public String loadUrl;
    public String artid;

    public BottomShareParcel(String shareTxt, String loadUrl, String artid) {
        this.shareTxt = shareTxt;
        this.loadUrl = loadUrl;
        this.artid = artid;
    }

    /**
     * Must read in the same order that writeToParcel writes, because a Parcel holds values by
     * position, not by name; reordering one side swaps the fields.
     */
    protected BottomShareParcel(Parcel in) {
        shareTxt = in.readString();
        loadUrl = in.readString();
        artid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTxt);
        dest.writeString(loadUrl);
        dest.writeString(artid);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, so it must stay
     * public static final.
     */
    public static final Creator<BottomShareParcel> CREATOR = new Creator<BottomShareParcel>() {
        @Override
        public BottomShareParcel createFromParcel(Parcel in) {
            return new BottomShareParcel(in);
        }

        @Override
        public BottomShareParcel[] newArray(int size) {
            return new BottomShareParcel[size];
        }
    };
}
