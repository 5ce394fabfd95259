/*
 * Models one trend entry with two titles, two percentages, and category, location and date fields,
 * filled from JSON by Gson and passed between Android components as a Parcelable. getTitle and
 * setTitle choose between the two title slots by comparing a LanguageEnum value with the primary
 * language's value. writeToParcel and the Parcel constructor move every instance field in one
 * fixed order. CREATOR rebuilds a Trend through that constructor, so the two sequences must change
 * together.
 */
package com.talrinia.common.model.api7;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.LocationInfo;

import com.google.gson.annotations.SerializedName;

public class Trend extends BaseObservable implements Parcelable {
    
    public static final String TAG = Trend.class.getSimpleName();
    /**
     * Title for the primary language; title2 holds the title for any other language. Neither has
     * an annotation, so Gson reads them under the keys title1 and title2.
     */
    private String title1;
    private String title2;
    @SerializedName("month_year")
    protected String monthYear;
    protected float percentage;
    protected String url;
    protected int childCount;
    protected String position;
    @SerializedName("tr_cat_id")
    private String trendCategoryId;
    @SerializedName("stats_daily_date")
    private String statsDailDate;
    @SerializedName("cat_id")
    private String categoryId;
    @SerializedName("location_id")
    private int locationId;
    @SerializedName("level")
    private int level;
    @SerializedName("percentage_rel")
    private float percentageRel;
    /**
     * Package-private and unannotated: Gson reads it under the key localityID, and it is the first
     * value written to the parcel.
     */
    String localityID;
    private LocationInfo locationInfo;
    
    /**
     * Android looks up this static field to recreate Trend objects; createFromParcel hands the
     * parcel to the protected constructor, and newArray only allocates an empty array.
     */
    public static final Creator<Trend> CREATOR = new Creator<Trend>() {
        @Override
        public Trend createFromParcel(Parcel in) {
            return new Trend(in);
        }
        
        @Override
        public Trend[] newArray(int size) {
            return new Trend[size];
        }
    };
    
    public Trend() {
        
    }
    
    public int getChildCount() {
        return childCount;
    }
    
    public int getLevel() {
        return level;
    }
    
    public String getLocalityID() {
        return localityID;
    }
    
    public int getLocationId() {
        return locationId;
    }
    
    public LocationInfo getLocationInfo() {
        return locationInfo;
    }
    
    public String getMonthYear() {
        return monthYear;
    }
    
    public float getPercentage() {
        return percentage;
    }
    
    /**
     * The cast truncates toward zero, so 12.7 gives 12 and -3.9 gives -3.
     */
    public int getPercentageInt() {
        return (int) percentage;
    }
    
    public float getPercentageRel() {
        return percentageRel;
    }
    
    public int getPercentageRelInt() {
        return (int) percentageRel;
    }
    
    /**
     * String concatenation uses Float.toString, so 5f gives "5.0" and 0.25f gives "0.25".
     */
    public String getPercentageRelStr() {
        return percentageRel + "";
    }
    
    public String getPosition() {
        return position;
    }
    
    public String getStatsDailDate() {
        return statsDailDate;
    }
    
    /**
     * Only an exact, case-sensitive match of the two getValue strings returns title1; any other
     * language returns title2. A null languageEnum, or a null getValue() from it, throws
     * NullPointerException.
     */
    public String getTitle(LanguageEnum languageEnum) {
        if (languageEnum.getValue().equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            return title1;
        }
        
        else {
            return title2;
        }
    }
    
    public String getTitle1() {
        return title1;
    }
    
    public String getTitle2() {
        return title2;
    }
    
    public String getTrendCategoryId() {
        return trendCategoryId;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public void setLocalityID(String localityID) {
        this.localityID = localityID;
    }
    
    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
    
    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
    
    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }
    
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
    
    /**
     * Takes a boxed Float; passing null throws NullPointerException when it is unboxed into the
     * float field.
     */
    public void setPercentageRel(Float value) {
        this.percentageRel = value;
    }
    
    public void setPosition(String position) {
        this.position = position;
    }
    
    public void setStatsDailDate(String statsDailDate) {
        this.statsDailDate = statsDailDate;
    }
    
    /**
     * A value equal to the primary language's value, ignoring case, is stored in title1; any other
     * value is stored in title2.
     */
    public void setTitle(LanguageEnum languageEnum, String title) {
        if (languageEnum.getValue().equalsIgnoreCase(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            title1 = title;
        }
        
        else {
            title2 = title;
        }
    }
    
    public void setTitle1(String title1) {
        this.title1 = title1;
    }
    
    public void setTitle2(String title2) {
        this.title2 = title2;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * This order must match the read order in the Parcel constructor. A Parcel carries no field
     * names, so adding, removing or reordering a write without the matching read shifts every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(localityID);
        parcel.writeString(title1);
        parcel.writeString(title2);
        parcel.writeString(monthYear);
        parcel.writeFloat(percentage);
        parcel.writeString(url);
        parcel.writeInt(childCount);
        parcel.writeString(position);
        parcel.writeString(trendCategoryId);
        parcel.writeString(statsDailDate);
        parcel.writeString(categoryId);
        parcel.writeInt(locationId);
        parcel.writeInt(level);
        parcel.writeFloat(percentageRel);
        // A null locationInfo is written as a null marker and read back as null.
        parcel.writeParcelable(locationInfo, i);
        
    }
    
    /**
     * Reads the fifteen values in exactly the order writeToParcel wrote them; the LocationInfo
     * class loader lets readParcelable find that class's CREATOR.
     */
    protected Trend(Parcel parcel) {
        this.localityID = parcel.readString();
        this.title1 = parcel.readString();
        this.title2 = parcel.readString();
        this.monthYear = parcel.readString();
        this.percentage = parcel.readFloat();
        this.url = parcel.readString();
        this.childCount = parcel.readInt();
        this.position = parcel.readString();
        trendCategoryId = parcel.readString();
        statsDailDate = parcel.readString();
        categoryId = parcel.readString();
        locationId = parcel.readInt();
        this.level = parcel.readInt();
        this.percentageRel = parcel.readFloat();
        this.locationInfo = parcel.readParcelable(LocationInfo.class.getClassLoader());
    }
}
