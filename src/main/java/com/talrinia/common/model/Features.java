/*
 * Models one feature entry with ids, format, value, icon, two titles, two options, slug and
 * options text, read by Gson from the annotated names and passed between components as a
 * Parcelable. Language-taking getters return the first title or option for the primary language
 * value and the second for anything else. As a data-binding observable, only setFeatureTitle1,
 * setFeatureTitle2 and setFeatureValue call notifyPropertyChanged; the other setters change state
 * silently.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import binding.BR;

import com.talrinia.common.enums.LanguageEnum;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Features extends BaseObservable implements Parcelable, Cloneable {

    public static final String KEY = "features";
    public static final Creator<Features> CREATOR
            = new Creator<Features>() {
        public Features createFromParcel(Parcel in) {
            return new Features(in);
        }

        public Features[] newArray(int size) {
            return new Features[size];
        }
    };
    @SerializedName("id")
    Integer id;
    @SerializedName("feature_id")
    Integer featureId;
    @SerializedName("group_fk")
    Integer featureGroupFk;
    @SerializedName("format")
    String featureFormat;
    @SerializedName("value")
    String featureValue;
    /**
     * Gson reads either "icon" or "feature_icon" into this field and writes it back as "icon".
     */
    @SerializedName(value = "icon", alternate = "feature_icon")
    String featureIcon;
    @SerializedName("title_en")
    String featureTitle1;
    /**
     * The second title is read from title_ar, title_bn or title_ur, whichever the JSON carries,
     * and written back as title_ar.
     */
    @SerializedName(value = "title_ar", alternate = {"title_bn", "title_ur"})
    String featureTitle2;
    String featureOption1;
    String featureOption2;
    String slug;
    boolean excluded = false;

    String options;

    /**
     * Selection state is part of equals and hashCode, so toggling it changes how the object
     * compares and hashes; an instance held in a HashSet or as a HashMap key must be removed
     * before it is toggled.
     */
    boolean isSelected = false;

    public Features() {
    }

    @Override
    public Object clone() {
        // super.clone makes a shallow field copy, including fields inherited from BaseObservable;
        // the null return applies only if cloning is refused, which implementing Cloneable
        // prevents.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Features that = (Features) o;
        // Only featureId, featureFormat, featureValue and isSelected are compared, so two features
        // differing only in id, group, titles, icon or slug are equal.
        return isSelected == that.isSelected &&
                Objects.equals(featureId, that.featureId) &&
                Objects.equals(featureFormat, that.featureFormat) &&
                Objects.equals(featureValue, that.featureValue);
    }

    public String getFeatureFormat() {
        return featureFormat;
    }

    public Integer getFeatureGroupFk() {
        return featureGroupFk;
    }


    public String getFeatureIcon() {
        return featureIcon;
    }


    public Integer getFeatureId() {
        return featureId;
    }

    public String getFeatureOption(String languageSelected) {
        // languageSelected must be non-null since equals is called on it; any value other than the
        // primary one, the secondary included, returns featureOption2.
        if (languageSelected.equals(LanguageEnum.PRIMARY_LANGUAGE.getValue()))
            return featureOption1;
        else
            return featureOption2;
    }

    public String getFeatureOption1() {
        return featureOption1;
    }

    public String getFeatureOption2() {
        return featureOption2;
    }

    public String getFeatureTitle1() {
        return featureTitle1;
    }

    public String getFeatureTitle2() {
        return featureTitle2;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public Integer getId() {
        return id;
    }

    public String getOptions() {
        return options;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle(String languageSelected) {
        // Same rule as getFeatureOption: the primary language gives featureTitle1 and every other
        // non-null value gives featureTitle2.
        if (languageSelected.equals(LanguageEnum.PRIMARY_LANGUAGE.getValue()))
            return featureTitle1;
        else
            return featureTitle2;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(featureId, featureFormat, featureValue, isSelected);
    }

    public boolean isExcluded() {
        return excluded;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFeatureFormat(String featureFormat) {
        this.featureFormat = featureFormat;
    }

    public void setFeatureGroupFk(Integer featureGroupFk) {
        this.featureGroupFk = featureGroupFk;
    }

    public void setFeatureIcon(String featureIcon) {
        this.featureIcon = featureIcon;
    }

    public void setFeatureId(Integer featureId) {
        this.featureId = featureId;
    }

    public void setFeatureOption1(String featureOption1) {
        this.featureOption1 = featureOption1;
    }

    public void setFeatureOption2(String featureOption2) {
        this.featureOption2 = featureOption2;
    }

    public void setFeatureTitle1(String featureTitle1) {
        this.featureTitle1 = featureTitle1;
        notifyPropertyChanged(BR.featureTitle1);
    }

    public void setFeatureTitle2(String featureTitle2) {
        this.featureTitle2 = featureTitle2;
        notifyPropertyChanged(BR.featureTitle1);
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
        notifyPropertyChanged(BR.featureTitle1);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    /**
     * Changes equality and hash as noted on isSelected, and raises no binding notification.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer is preceded by a presence byte, 0 for null or 1 followed by the
        // int, so null survives the round trip instead of becoming 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (featureId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(featureId);
        }
        if (featureGroupFk == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(featureGroupFk);
        }
        // excluded and isSelected are not written, so a parceled copy comes back with both false
        // and may then compare unequal to the original.
        dest.writeString(featureFormat);
        dest.writeString(featureValue);
        dest.writeString(featureIcon);
        dest.writeString(featureTitle1);
        dest.writeString(featureTitle2);
        dest.writeString(featureOption1);
        dest.writeString(featureOption2);
        dest.writeString(slug);
        dest.writeString(this.options);
    }

    protected Features(Parcel in) {
        // Reads presence bytes and values in exactly the order writeToParcel emitted them; any
        // change to one side must be mirrored on the other.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            featureId = null;
        } else {
            featureId = in.readInt();
        }
        if (in.readByte() == 0) {
            featureGroupFk = null;
        } else {
            featureGroupFk = in.readInt();
        }
        this.featureFormat = in.readString();
        this.featureValue = in.readString();
        this.featureIcon = in.readString();
        this.featureTitle1 = in.readString();
        this.featureTitle2 = in.readString();
        this.featureOption1 = in.readString();
        this.featureOption2 = in.readString();
        this.slug = in.readString();
        this.options = in.readString();
    }
}
