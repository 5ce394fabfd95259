/*
 * A floor-plan record with room counts, state, type identifiers, unit and block details, and four
 * nested lists. Gson fills it, and it travels between components through a Parcel. The lists take
 * the JSON keys category, location, images and models; the other fields use their own names. Each
 * list is written with writeTypedList and rebuilt with createTypedArrayList and its element type's
 * CREATOR, so a null list comes back as null. The constructor must read in exactly the order
 * writeToParcel writes.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloorPlan implements Parcelable {

    private int id;
    private int bedroomCount;
    private int bathroomCount;
    /**
     * Held as a double and parceled with writeDouble, so any fractional part survives a round
     * trip.
     */
    private double createdAt;
    private String state;
    private String typeIdentifier;
    private String typeIdentifierValue;
    private String unit;
    private String block;
    private String blockNumber;


    @SerializedName("category")
    private List<Category> categories;

    /**
     * The JSON key location is a list here, so one plan can carry several FloorPlanLocation
     * entries.
     */
    @SerializedName("location")
    private List<FloorPlanLocation> planLocation;

    @SerializedName("images")
    private List<FloorPlanImage> floorPlanImage;

    @SerializedName("models")
    private List<FloorPlanModel> floorPlanModels;


    /**
     * Gson can use this no-argument constructor. Fields it does not fill stay at their defaults:
     * zero for the counts and createdAt, and null for the strings and lists.
     */
    public FloorPlan() {
    }

    public int getBathroomCount() {
        return bathroomCount;
    }

    public int getBedroomCount() {
        return bedroomCount;
    }

    public String getBlock() {
        return block;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public double getCreatedAt() {
        return createdAt;
    }

    public List<FloorPlanImage> getFloorPlanImage() {
        return floorPlanImage;
    }

    public List<FloorPlanModel> getFloorPlanModels() {
        return floorPlanModels;
    }

    public int getId() {
        return id;
    }

    public List<FloorPlanLocation> getPlanLocation() {
        return planLocation;
    }

    public String getState() {
        return state;
    }

    public String getTypeIdentifier() {
        return typeIdentifier;
    }

    public String getTypeIdentifierValue() {
        return typeIdentifierValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setBathroomCount(int bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public void setBedroomCount(int bedroomCount) {
        this.bedroomCount = bedroomCount;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setFloorPlanImage(List<FloorPlanImage> floorPlanImage) {
        this.floorPlanImage = floorPlanImage;
    }

    public void setFloorPlanModels(List<FloorPlanModel> floorPlanModels) {
        this.floorPlanModels = floorPlanModels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlanLocation(List<FloorPlanLocation> planLocation) {
        this.planLocation = planLocation;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTypeIdentifier(String typeIdentifier) {
        this.typeIdentifier = typeIdentifier;
    }

    public void setTypeIdentifierValue(String typeIdentifierValue) {
        this.typeIdentifierValue = typeIdentifierValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives come first, then the six strings, then the four lists. Any reordering must be
        // mirrored in the Parcel constructor, or the fields will be read into the wrong places.
        dest.writeInt(this.id);
        dest.writeInt(this.bedroomCount);
        dest.writeInt(this.bathroomCount);
        dest.writeDouble(this.createdAt);
        dest.writeString(this.state);
        dest.writeString(this.typeIdentifier);
        dest.writeString(this.typeIdentifierValue);
        dest.writeString(this.unit);
        dest.writeString(this.block);
        dest.writeString(this.blockNumber);
        // writeTypedList writes a length and then each element's own writeToParcel, with no class
        // names. This is why the constructor has to name each element type's CREATOR.
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.planLocation);
        dest.writeTypedList(this.floorPlanImage);
        dest.writeTypedList(this.floorPlanModels);
    }

    protected FloorPlan(Parcel in) {
        this.id = in.readInt();
        this.bedroomCount = in.readInt();
        this.bathroomCount = in.readInt();
        this.createdAt = in.readDouble();
        this.state = in.readString();
        this.typeIdentifier = in.readString();
        this.typeIdentifierValue = in.readString();
        this.unit = in.readString();
        this.block = in.readString();
        this.blockNumber = in.readString();
        // These four lists are read in the same order they were written: categories, locations,
        // images, models.
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.planLocation = in.createTypedArrayList(FloorPlanLocation.CREATOR);
        this.floorPlanImage = in.createTypedArrayList(FloorPlanImage.CREATOR);
        this.floorPlanModels = in.createTypedArrayList(FloorPlanModel.CREATOR);
    }

    public static final Creator<FloorPlan> CREATOR = new Creator<FloorPlan>() {
        @Override
        public FloorPlan createFromParcel(Parcel source) {
            return new FloorPlan(source);
        }

        @Override
        public FloorPlan[] newArray(int size) {
            return new FloorPlan[size];
        }
    };
}
