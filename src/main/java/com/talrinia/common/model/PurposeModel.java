/*
 * Describes one listing purpose by id and slug plus three int title references, and parcels these
 * five values in constructor order. getGaName turns the id into a fixed analytics label by
 * comparing it with the ids of PurposeEnum constants.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.PurposeEnum;

public class PurposeModel implements Parcelable {
    private String id;
    private String slug;
    /**
     * These three ints are stored and parcelled as given; nothing in this class resolves them.
     */
    private int titleReference;
    private int titleSingleReference;
    private int alternateTitleReference;

    /**
     * Labels returned by getGaName.
     */
    private static final String GA_NAME_BUY = "Buy";
    private static final String GA_NAME_RENT = "Rent";
    private static final String GA_NAME_DAILY_RENT = "Daily Rental";
    private static final String GA_NAME_OFFPLAN = "Off-Plan";

    public PurposeModel(String slug, String id, int titleReference, int titleSingleReference, int alternateTitleReference) {
        this.slug = slug;
        this.id = id;
        this.titleReference = titleReference;
        this.titleSingleReference = titleSingleReference;
        this.alternateTitleReference = alternateTitleReference;
    }

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public int getTitleReference() {
        return titleReference;
    }

    public int getTitleSingleReference() {
        return titleSingleReference;
    }

    /**
     * Checks for_sale, to_rent and daily_rent in turn, with the enum id as the receiver of equals.
     * A null id, or one that matches none of the three, falls back to "Rent".
     */
    public String getGaName() {
        if (PurposeEnum.for_sale.getId().equals(getId())) {
            return GA_NAME_BUY;
        } else if (PurposeEnum.to_rent.getId().equals(getId())) {
            return GA_NAME_RENT;
        } else if (PurposeEnum.daily_rent.getId().equals(getId())) {
            return GA_NAME_DAILY_RENT;
        }
        return GA_NAME_RENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
        dest.writeString(id);
        dest.writeInt(titleReference);
        dest.writeInt(titleSingleReference);
        dest.writeInt(alternateTitleReference);
    }

    public static final Creator<PurposeModel> CREATOR = new Creator<PurposeModel>() {
        @Override
        public PurposeModel createFromParcel(Parcel in) {
            return new PurposeModel(in);
        }

        @Override
        public PurposeModel[] newArray(int size) {
            return new PurposeModel[size];
        }
    };

    /**
     * Reads slug, id and the three ints in the same order writeToParcel writes them; the two
     * methods must change together.
     */
    protected PurposeModel(Parcel in) {
        slug = in.readString();
        id = in.readString();
        titleReference = in.readInt();
        titleSingleReference = in.readInt();
        alternateTitleReference = in.readInt();
    }
}
