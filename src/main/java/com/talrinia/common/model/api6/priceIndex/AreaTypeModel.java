/*
 * Describes one area unit for the price index, read from JSON by Gson and passed between Android
 * components either as a Parcel or through Java serialization. Its five fields go through the
 * Parcel in the order house, title, titleUr, value, calculatedValue. writeToParcel and the Parcel
 * constructor must keep that order in step.
 */
package com.talrinia.common.model.api6.priceIndex;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class AreaTypeModel implements Parcelable, Serializable {

    /**
     * Filled from the JSON key "name", not "house", so renaming this field leaves the JSON mapping
     * unchanged.
     */
    @SerializedName("name")
    private String house;

    @SerializedName("title")
    private String title;

    @SerializedName("title_ur")
    private String titleUr;

    @SerializedName("value")
    private int value;


    /**
     * When a key is absent from the JSON, Gson leaves the field untouched, so each int stays at 0.
     */
    @SerializedName("calculated_value")
    private int calculatedValue;

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch puts strings into the wrong
     * fields or misreads the ints.
     */
    protected AreaTypeModel(Parcel in) {
        house = in.readString();
        title = in.readString();
        titleUr = in.readString();
        value = in.readInt();
        calculatedValue = in.readInt();
    }

    public static final Creator<AreaTypeModel> CREATOR = new Creator<AreaTypeModel>() {
        @Override
        public AreaTypeModel createFromParcel(Parcel in) {
            return new AreaTypeModel(in);
        }

        @Override
        public AreaTypeModel[] newArray(int size) {
            return new AreaTypeModel[size];
        }
    };

    /**
     * Returns the same CREATOR instance that Android uses to rebuild these models.
     */
    public static Creator<AreaTypeModel> getCREATOR() {
        return CREATOR;
    }

    public int getCalculatedValue() {
        return calculatedValue;
    }

    public String getHouse() {
        return house;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUr() {
        return titleUr;
    }

    public int getValue() {
        return value;
    }


    public void setCalculatedValue(int calculatedValue) {
        this.calculatedValue = calculatedValue;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUr(String titleUr) {
        this.titleUr = titleUr;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(house);
        dest.writeString(title);
        dest.writeString(titleUr);
        dest.writeInt(value);
        dest.writeInt(calculatedValue);
    }
}
