/*
 * Holds one group of features read by Gson from JSON. It picks a display title for a language and
 * can be passed between Android components through a Parcel. Identity rests on groupId alone:
 * equals and hashCode compare only that value, so two groups with the same id count as equal in
 * sets and maps even when their titles or features differ. Both methods throw NullPointerException
 * when groupId is null. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeaturesGroup implements Parcelable, Cloneable {

    @SerializedName("group_id")
    Integer groupId;

    @SerializedName("group_title_en")
    String groupTitle1;

    /**
     * Gson fills this from group_title_ar, or from group_title_bn or group_title_ur when one of
     * those keys appears instead.
     */
    @SerializedName(value = "group_title_ar", alternate ={"group_title_bn","group_title_ur"})
    String groupTitle2;

    @SerializedName("features")
    ArrayList<Features> featuresList;

    /**
     * super.clone makes a shallow copy, so the clone shares the same featuresList instance and the
     * same Features objects with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        FeaturesGroup featuresGroup = (FeaturesGroup) obj;

        return groupId.equals(featuresGroup.groupId);
    }

    public ArrayList<Features> getFeaturesList() {
        return featuresList;
    }

    public Integer getGroupId() {
        return groupId;
    }

    /**
     * Compares the code with the LanguageEnum values and must not be null. For the primary
     * language it falls back to groupTitle2 when groupTitle1 is null, empty or the literal text
     * "null". For the secondary language it returns groupTitle2 as it is, even when it is empty.
     * Any other code yields groupTitle1.
     */
    public String getGroupTitle(String language) {
        if (language.equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            return (!TextUtils.isEmpty(groupTitle1) && !groupTitle1.equals("null")) ? groupTitle1 : groupTitle2;
        } else if (language.equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return groupTitle2;
        }
        return groupTitle1;
    }

    /**
     * Differs from the String overload in the secondary case: an empty or null groupTitle2 falls
     * through to groupTitle1. With groupTitle1 "Kitchen" and groupTitle2 "", SECONDARY_LANGUAGE
     * gives "Kitchen" here but "" from the String overload.
     */
    public String getGroupTitle(LanguageEnum language) {
        if (language.equals(LanguageEnum.PRIMARY_LANGUAGE)) {
            return (!TextUtils.isEmpty(groupTitle1)  && !groupTitle1.equals("null")) ? groupTitle1 : groupTitle2;
        } else if (language.equals(LanguageEnum.SECONDARY_LANGUAGE)) {
            if (groupTitle2 != null && !groupTitle2.isEmpty())
                return groupTitle2;
        }
        return groupTitle1;

    }

    public String getGroupTitle1() {
        return groupTitle1;
    }

    public String getGroupTitle2() {
        return groupTitle2;
    }

    @Override
    public int hashCode() {
        return groupId.hashCode();
    }

    public void setFeaturesList(ArrayList<Features> featuresList) {
        this.featuresList = featuresList;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }


    public void setGroupTitle1(String groupTitle1) {
        this.groupTitle1 = groupTitle1;
    }

    public void setGroupTitle2(String groupTitle2) {
        this.groupTitle2 = groupTitle2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before the int so that a null groupId survives the round trip: 0
        // means null and 1 means an int follows. The constructor reads this byte first.
        if (this.groupId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.groupId);
        }
        dest.writeString(this.groupTitle1);
        dest.writeString(this.groupTitle2);
        // writeList writes each element generically. The constructor reads the list back with
        // readArrayList and the Features class loader, so the element type must be parcelable by
        // that route.
        dest.writeList(this.featuresList);
    }

    public FeaturesGroup() {
    }

    protected FeaturesGroup(Parcel in) {
        if (in.readByte() == 0) {
            this.groupId = null;
        } else {
            this.groupId = in.readInt();
        }
        this.groupTitle1 = in.readString();
        this.groupTitle2 = in.readString();
        this.featuresList = in.readArrayList(Features.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeaturesGroup> CREATOR = new Parcelable.Creator<FeaturesGroup>() {
        @Override
        public FeaturesGroup createFromParcel(Parcel source) {
            return new FeaturesGroup(source);
        }

        @Override
        public FeaturesGroup[] newArray(int size) {
            return new FeaturesGroup[size];
        }
    };
}
