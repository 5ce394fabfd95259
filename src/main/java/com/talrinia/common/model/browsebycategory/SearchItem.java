/*
 * Holds one browse-by-category search entry that Gson builds from JSON through the SerializedName
 * keys and that Android components pass to each other as a Parcelable. Name and description each
 * come in two variants, and the language-aware getters return the first only when the given
 * language matches the configured primary language. Area bounds are not stored as numbers but
 * parsed on each call from the area_min and area_max query parameters of url. The area unit is
 * resolved from text in name through an AreaRepository and cached in areaUnitInfo. Only the five
 * text fields travel through a Parcel; unit info, area values and the checked flag come back at
 * their defaults.
 */
package com.talrinia.common.model.browsebycategory;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;

import com.google.gson.annotations.SerializedName;

public class SearchItem implements Parcelable {

    /**
     * Labels that getAreaUnitInfo searches for inside name; every one except the lowercase square
     * meter label is also the short title sent to the repository.
     */
    private static final String AREA_UNIT_SQUARE_FEET = "Sq. Ft.";
    private static final String AREA_UNIT_SQUARE_YARD = "Sq. Yd";
    private static final String AREA_UNIT_SQUARE_METER = "Sq. M.";
    private static final String AREA_UNIT_SQUARE_METER_SMALL = "sqm";
    private static final String AREA_UNIT_KANAL = "Kanal";
    private static final String AREA_UNIT_MARLA = "Marla";

    @SerializedName("name")
    private String name;

    @SerializedName("namel1")
    private String name1;

    @SerializedName("description")
    private String description;

    @SerializedName("descriptionl1")
    private String description1;

    @SerializedName("url")
    private String url;

    /**
     * Overwritten by setAreaUnitInfo and by each getAreaUnitInfo(AreaRepository) call on a
     * non-empty name; not written to a Parcel.
     */
    private AreaUnitInfo areaUnitInfo;
    private AreaUnitInfo areaUnitInfo2;

    private float areaValueMin;
    private float areaValueMax;

    private boolean isChecked;

    /**
     * Query parameter keys that getAreaMin and getAreaMax look up in url.
     */
    private String AREA_MIN= "area_min";
    private String AREA_MAX="area_max";

    /**
     * Reads the five strings in the same order writeToParcel writes them; changing one order
     * without the other moves each value into the wrong field.
     */
    protected SearchItem(Parcel in) {
        name = in.readString();
        name1 = in.readString();
        description = in.readString();
        description1 = in.readString();
        url = in.readString();
    }

    /**
     * Returns the area_max query parameter of url as a double, for example 10.0 for a url ending
     * in ?area_min=5&area_max=10. An empty url or a missing parameter gives 0. A value
     * Double.valueOf cannot parse, such as "ten", throws inside the try, is logged to Crashlytics,
     * and also gives 0.
     */
    public double getAreaMax() {
        double areaMax = 0d;
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String areaMaxToString = uri.getQueryParameter(AREA_MAX);
                if (!TextUtils.isEmpty(areaMaxToString)) {
                    areaMax = Double.valueOf(areaMaxToString);
                }
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return areaMax;
    }

    /**
     * Same lookup as getAreaMax but for area_min, with the same 0 fallback on empty, missing or
     * unparsable input.
     */
    public double getAreaMin() {
        double areaMin = 0d;
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String areaMinToString = uri.getQueryParameter(AREA_MIN);
                if (!TextUtils.isEmpty(areaMinToString)) {
                    areaMin = Double.valueOf(areaMinToString);
                }
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return areaMin;
    }

    /**
     * Maps name to a unit short title by testing the labels in a fixed order, so the first match
     * wins; a name with none of them, say "Plot 5", falls through to Marla. The repository result
     * overwrites the cached areaUnitInfo. With an empty or null name no lookup happens and the
     * cached value, possibly null, is returned.
     */
    public AreaUnitInfo getAreaUnitInfo(AreaRepository areaRepository) {
        if (!TextUtils.isEmpty(name)) {
            String shortTitle="";
            if (name.contains(AREA_UNIT_SQUARE_FEET)) {
                shortTitle = AREA_UNIT_SQUARE_FEET;
            } else if (name.contains(AREA_UNIT_SQUARE_YARD)) {
                shortTitle = AREA_UNIT_SQUARE_YARD;
            } else if (name.contains(AREA_UNIT_SQUARE_METER) || name.contains(AREA_UNIT_SQUARE_METER_SMALL)) {
                shortTitle = AREA_UNIT_SQUARE_METER;
            } else if (name.contains(AREA_UNIT_KANAL)) {
                shortTitle = AREA_UNIT_KANAL;
            } else {
                shortTitle = AREA_UNIT_MARLA;
            }
            areaUnitInfo = areaRepository.getAreaUnitByShortTitle(shortTitle);
        }
        return areaUnitInfo;
    }

    public AreaUnitInfo getAreaUnitInfo2() {
        return areaUnitInfo2;
    }

    /**
     * Returns description when the enum's value equals the configured primary language, otherwise
     * description1, even if that one is null.
     */
    public String getDescription(LanguageEnum languageEnum) {
        if(languageEnum.getValue().equals(Configuration.PRIMARY_LANGUAGE))
            return description;
        return description1;
    }

    public String getDescription1() {
        return description1;
    }

    /**
     * Same language choice as getDescription, between name and name1.
     */
    public String getName(LanguageEnum languageEnum) {
       if(languageEnum.getValue().equals(Configuration.PRIMARY_LANGUAGE))
            return name;
        return name1;
    }

    public String getName1() {
        return name1;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAreaUnitInfo(AreaUnitInfo areaUnitInfo) {
        this.areaUnitInfo = areaUnitInfo;
    }

    public void setAreaValueMax(float areaValueMax) {
        this.areaValueMax = areaValueMax;
    }

    public void setAreaValueMin(float areaValueMin) {
        this.areaValueMin = areaValueMin;
    }

    public void setChecked(boolean checked) {
        if(isChecked != checked){
            isChecked = checked;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel in) {
            return new SearchItem(in);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(name1);
        parcel.writeString(description);
        parcel.writeString(description1);
        parcel.writeString(url);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the cached unit without a repository lookup, so it reflects only the last
     * setAreaUnitInfo or getAreaUnitInfo(AreaRepository) call.
     */
    public AreaUnitInfo getAreaUnitInfo() {
        return areaUnitInfo;
    }
}
