/*
 * Holds a listing's rank numbers, improvement text and a newScore flag. Gson fills it from JSON,
 * or the public constructor builds it, and it moves between Android components as a Parcel.
 * writeToParcel and the protected Parcel constructor share the field order listingRank,
 * listingRankL1, improvements, newScore, so the two must change together.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Quality implements Parcelable {
    @SerializedName("listing_rank")
    private int listingRank;
    @SerializedName("listing_rank_l1")
    private int listingRankL1;
    @SerializedName("improvements")
    private String improvements;
    @SerializedName("newScore")
    private boolean newScore;

    public Quality(int listingRank, int listingRankL1, String improvements, boolean newScore) {
        this.listingRank = listingRank;
        this.listingRankL1 = listingRankL1;
        this.improvements = improvements;
        this.newScore = newScore;
    }

    public String getImprovements() {
        return improvements;
    }

    public int getListingRank() {
        return listingRank;
    }

    public int getListingRankL1() {
        return listingRankL1;
    }

    public boolean isNewScore() {
        return newScore;
    }

    public void setImprovements(String improvements) {
        this.improvements = improvements;
    }

    public void setListingRank(int listingRank) {
        this.listingRank = listingRank;
    }

    public void setListingRankL1(int listingRankL1) {
        this.listingRankL1 = listingRankL1;
    }

    public void setNewScore(boolean newScore) {
        this.newScore = newScore;
    }

    /**
     * Recreates instances through the Parcel constructor; Android finds this field by the name
     * CREATOR.
     */
    public static final Parcelable.Creator<Quality> CREATOR = new Parcelable.Creator<Quality>() {
        @Override
        public Quality createFromParcel(Parcel in) {
            return new Quality(in);
        }

        @Override
        public Quality[] newArray(int size) {
            return new Quality[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.listingRank);
        dest.writeInt(this.listingRankL1);
        dest.writeString(this.improvements);
        // The flag goes into the parcel as a byte of 1 for true and 0 for false.
        dest.writeByte(this.newScore ? (byte) 1 : (byte) 0);
    }

    protected Quality(Parcel in) {
        this.listingRank = in.readInt();
        this.listingRankL1 = in.readInt();
        this.improvements = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.newScore = in.readByte() != 0;
    }
}
