/*
 * Pairs one FeaturesGroup with a list of features, each tagged with the type ids it applies to,
 * and filters those features by type. getFeatures(int) keeps only the features whose entry lists
 * the type and whose icon passes StringUtils.isNotEmptyOrNULL. getFeatures() returns every feature
 * in list order. setFeature swaps in a new feature object by feature id. The group is parceled as
 * a Parcelable and the entries as a typed list, and both are read back in that order.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeaturesWithGroup implements Parcelable {

    private FeaturesGroup featuresGroup;
    public List<FeaturesWithType> featuresWithType;

    public FeaturesWithGroup() {
    }

    protected FeaturesWithGroup(Parcel in) {
        featuresGroup = in.readParcelable(FeaturesGroup.class.getClassLoader());
        featuresWithType = in.createTypedArrayList(FeaturesWithType.CREATOR);

    }

    public static final Creator<FeaturesWithGroup> CREATOR = new Creator<FeaturesWithGroup>() {
        @Override
        public FeaturesWithGroup createFromParcel(Parcel in) {
            return new FeaturesWithGroup(in);
        }

        @Override
        public FeaturesWithGroup[] newArray(int size) {
            return new FeaturesWithGroup[size];
        }
    };

    /**
     * Builds a new list on every call. It is empty when featuresWithType is null or empty. Each
     * matching entry must hold a non-null feature, because its icon is read. With entries typed
     * {1} and {1,2}, type 2 keeps only the second one, and only if its icon passes the check.
     */
    public List<Features> getFeatures(int type) {
        List<Features> features = new ArrayList<>();
        if (featuresWithType != null && featuresWithType.size() > 0) {
            for (FeaturesWithType featuresWithTypeModel : featuresWithType) {
                if (featuresWithTypeModel.isContainType(type)) {
                    Features feature = featuresWithTypeModel.getFeature();
                    if(StringUtils.isNotEmptyOrNULL(feature.getFeatureIcon()))
                        features.add(feature);
                }
            }
        }
        return features;
    }

    /**
     * Does no type or icon filtering, so null features are copied into the result as they are.
     */
    public List<Features> getFeatures() {
        List<Features> features = new ArrayList<>();
        if (featuresWithType != null && featuresWithType.size() > 0) {
            for (FeaturesWithType featuresWithTypeModel : featuresWithType) {
                features.add(featuresWithTypeModel.getFeature());
            }
        }
        return features;
    }


    public FeaturesGroup getFeaturesGroup() {
        return featuresGroup;
    }

    /**
     * Updates every entry whose feature id equals the given one, so duplicates are all replaced.
     * It throws when featuresWithType is null, or when an entry's feature or feature id is null.
     */
    public void setFeature(Features feature) {
        for (FeaturesWithType featuresWithTypeModel : featuresWithType) {
            if (featuresWithTypeModel.getFeature().getFeatureId().equals(feature.getFeatureId())) {
                featuresWithTypeModel.setFeature(feature);
            }
        }
    }

    public void setFeaturesGroup(FeaturesGroup featuresGroup) {
        this.featuresGroup = featuresGroup;
    }

    public void setFeaturesWithType(List<FeaturesWithType> featuresWithType) {
        this.featuresWithType = featuresWithType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.featuresGroup, flags);
        dest.writeTypedList(this.featuresWithType);
    }
}
