/*
 * Holds a highlight duration, an expiry string and two language strings. Gson fills them from JSON
 * through the annotated key names, and Android carries them between components as a Parcel. The
 * Parcel order differs from the order the fields are declared in, so writeToParcel and the Parcel
 * constructor must keep matching each other rather than the declarations.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdProductAlias implements Parcelable {
    @SerializedName("highlightDuration")
    private int highlightDuration;
    /**
     * Gson reads the JSON keys "exp", "l1" and "l2" into these fields. Renaming a Java field
     * leaves the JSON mapping unchanged, while editing a key string changes which JSON key is
     * read.
     */
    @SerializedName("exp")
    private String highlightExpiry;
    @SerializedName("l1")
    private String lang1;
    @SerializedName("l2")
    private String lang2;

    public int getHighlightDuration() {
        return highlightDuration;
    }

    public String getHighlightExpiry() {
        return highlightExpiry;
    }

    public String getLang1() {
        return lang1;
    }

    public String getLang2() {
        return lang2;
    }

    public void setHighlightDuration(int highlightDuration) {
        this.highlightDuration = highlightDuration;
    }

    public void setHighlightExpiry(String highlightExpiry) {
        this.highlightExpiry = highlightExpiry;
    }

    public void setLang1(String lang1) {
        this.lang1 = lang1;
    }

    public void setLang2(String lang2) {
        this.lang2 = lang2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as lang1, lang2, duration, then expiry, and the Parcel constructor reads them
        // back in this same order.
        dest.writeString(this.lang1);
        dest.writeString(this.lang2);
        dest.writeInt(this.highlightDuration);
        dest.writeString(this.highlightExpiry);
    }

    public AdProductAlias() {
    }

    protected AdProductAlias(Parcel in) {
        this.lang1 = in.readString();
        this.lang2 = in.readString();
        this.highlightDuration = in.readInt();
        this.highlightExpiry = in.readString();
    }

    public static final Parcelable.Creator<AdProductAlias> CREATOR =
            new Parcelable.Creator<AdProductAlias>() {
                @Override
                public AdProductAlias createFromParcel(Parcel source) {
                    return new AdProductAlias(source);
                }

                @Override
                public AdProductAlias[] newArray(int size) {
                    return new AdProductAlias[size];
                }
            };
}
