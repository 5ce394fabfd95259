/*
 * Describes one property type within a project, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. Every scalar value, including areas, prices, counts and the
 * sold flag, is kept as the raw string from the payload, with no parsing or checking. The nested
 * type_info entries are PropertyTypeInfo6 objects. writeToParcel and the Parcel constructor handle
 * the 17 strings and then that list in one shared order.
 */
package com.talrinia.networking.models.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.model.api6.PropertyTypeInfo6;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeInfo implements Parcelable{

    @SerializedName("type_id")
    private String typeId;
    @SerializedName("dev_id")
    private String devId;
    @SerializedName("is_sold")
    private String isSold;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("type")
    private String type;
    /**
     * Area and price bounds stay strings, so any numeric comparison or formatting, for example a
     * minimum of "1200" against a maximum of "1500", has to be done by callers.
     */
    @SerializedName("area_min")
    private String areaMin;
    @SerializedName("area_max")
    private String areaMax;
    @SerializedName("area_unit")
    private String areaUnit;
    @SerializedName("beds")
    private String beds;
    @SerializedName("baths")
    private String baths;
    @SerializedName("price_min")
    private String priceMin;
    @SerializedName("price_max")
    private String priceMax;
    @SerializedName("downpayment_percentage")
    private String downpaymentPercentage;
    @SerializedName("installment_amount_percentage")
    private String installmentAmountPercentage;
    @SerializedName("installment_frequency")
    private String installmentFrequency;
    @SerializedName("installment_plan_total_duration")
    private String installmentPlanTotalDuration;
    @SerializedName("total_units")
    private String totalUnits;
    /**
     * Starts as an empty list, so a payload without the type_info key leaves an empty list here
     * rather than null.
     */
    @SerializedName("type_info")
    private List<PropertyTypeInfo6> typeInfo = new ArrayList<>();

    /**
     * Gson can call this private no-arg constructor through reflection, which runs the field
     * initializer above. Other code has to build instances through JSON or CREATOR.
     */
    private ProjectTypeInfo() {
    }

    public String getAreaMax() {
        return areaMax;
    }

    public String getAreaMin() {
        return areaMin;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public String getBaths() {
        return baths;
    }

    public String getBeds() {
        return beds;
    }

    public String getDevId() {
        return devId;
    }

    public String getDownpaymentPercentage() {
        return downpaymentPercentage;
    }

    public String getInstallmentAmountPercentage() {
        return installmentAmountPercentage;
    }

    public String getInstallmentFrequency() {
        return installmentFrequency;
    }

    public String getInstallmentPlanTotalDuration() {
        return installmentPlanTotalDuration;
    }

    public String getIsSold() {
        return isSold;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public String getTotalUnits() {
        return totalUnits;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object's contents.
     */
    public List<PropertyTypeInfo6> getTypeInfo() {
        return typeInfo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAreaMax(String areaMax) {
        this.areaMax = areaMax;
    }

    public void setAreaMin(String areaMin) {
        this.areaMin = areaMin;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setBaths(String baths) {
        this.baths = baths;
    }

    public void setBeds(String beds) {
        this.beds = beds;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDownpaymentPercentage(String downpaymentPercentage) {
        this.downpaymentPercentage = downpaymentPercentage;
    }

    public void setInstallmentAmountPercentage(String installmentAmountPercentage) {
        this.installmentAmountPercentage = installmentAmountPercentage;
    }

    public void setInstallmentFrequency(String installmentFrequency) {
        this.installmentFrequency = installmentFrequency;
    }

    public void setInstallmentPlanTotalDuration(String installmentPlanTotalDuration) {
        this.installmentPlanTotalDuration = installmentPlanTotalDuration;
    }

    public void setIsSold(String isSold) {
        this.isSold = isSold;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public void setTotalUnits(String totalUnits) {
        this.totalUnits = totalUnits;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default with null.
     */
    public void setTypeInfo(List<PropertyTypeInfo6> typeInfo) {
        this.typeInfo = typeInfo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is a contract with the Parcel constructor below. Adding,
        // removing or moving a field means changing both methods in the same way.
        parcel.writeString(this.typeId);
        parcel.writeString(this.devId);
        parcel.writeString(this.isSold);
        parcel.writeString(this.typeName);
        parcel.writeString(this.type);
        parcel.writeString(this.areaMin);
        parcel.writeString(this.areaMax);
        parcel.writeString(this.areaUnit);
        parcel.writeString(this.beds);
        parcel.writeString(this.baths);
        parcel.writeString(this.priceMin);
        parcel.writeString(this.priceMax);
        parcel.writeString(this.downpaymentPercentage);
        parcel.writeString(this.installmentAmountPercentage);
        parcel.writeString(this.installmentFrequency);
        parcel.writeString(this.installmentPlanTotalDuration);
        parcel.writeString(this.totalUnits);
        // writeTypedList writes the element count and then each PropertyTypeInfo6 through its own
        // writeToParcel; a null list is recorded as absent.
        parcel.writeTypedList(this.typeInfo);
    }

    protected ProjectTypeInfo(Parcel in) {
        // Reads the 17 strings in exactly the order writeToParcel wrote them, so each value
        // returns to its own field.
        this.typeId = in.readString();
        this.devId = in.readString();
        this.isSold = in.readString();
        this.typeName = in.readString();
        this.type = in.readString();
        this.areaMin = in.readString();
        this.areaMax = in.readString();
        this.areaUnit = in.readString();
        this.beds = in.readString();
        this.baths = in.readString();
        this.priceMin = in.readString();
        this.priceMax = in.readString();
        this.downpaymentPercentage = in.readString();
        this.installmentAmountPercentage = in.readString();
        this.installmentFrequency = in.readString();
        this.installmentPlanTotalDuration = in.readString();
        this.totalUnits = in.readString();
        // createTypedArrayList uses PropertyTypeInfo6.CREATOR to rebuild each element, and it
        // returns null when the list was written as null.
        this.typeInfo = in.createTypedArrayList(PropertyTypeInfo6.CREATOR);
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<ProjectTypeInfo> CREATOR = new Parcelable.Creator<ProjectTypeInfo>() {
        @Override
        public ProjectTypeInfo createFromParcel(Parcel source) {
            return new ProjectTypeInfo(source);
        }

        @Override
        public ProjectTypeInfo[] newArray(int size) {
            return new ProjectTypeInfo[size];
        }
    };
}
