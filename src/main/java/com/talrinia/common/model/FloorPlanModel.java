/*
 * One model entry of a floor plan: an id, an external id, an ordering index, a label, a URL and a
 * placeholder image. The only constructor reads from a Parcel. Outside this package and its
 * subclasses, instances come through CREATOR, and Parcel reading is the only construction route
 * shown. Fields are written and read in declaration order. The placeholder goes through writeValue
 * and readValue, so null survives the round trip.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FloorPlanModel implements Parcelable {

    private int id;
    private String externalID;
    private int orderIndex;
    private String label;
    private String modelURL;
    private Image placeholderImage;

    /**
     * Reads in exactly the order writeToParcel writes. The cast is needed because readValue
     * returns Object, and the Image named here is this class's nested Image.
     */
    protected FloorPlanModel(Parcel in) {
        id = in.readInt();
        externalID = in.readString();
        orderIndex = in.readInt();
        label = in.readString();
        modelURL = in.readString();
        placeholderImage = (Image) in.readValue(Image.class.getClassLoader());
    }

    public String getExternalID() {
        return externalID;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getModelURL() {
        return modelURL;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public Image getPlaceholderImage() {
        return placeholderImage;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModelURL(String modelURL) {
        this.modelURL = modelURL;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPlaceholderImage(Image placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(externalID);
        dest.writeInt(orderIndex);
        dest.writeString(label);
        dest.writeString(modelURL);
        // writeValue tags the value's type and, for a Parcelable, its class name. That is what
        // lets readValue in the constructor rebuild the Image or return null.
        dest.writeValue(placeholderImage);
    }

    /**
     * Holds a single id, like FloorPlanImage.Image, but it is a distinct type. Its only
     * constructor reads from a Parcel, so instances come from CREATOR or from code in this package
     * or its subclasses.
     */
    public static class Image implements Parcelable {
        private int id;

        protected Image(Parcel in) {
            id = in.readInt();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    public static final Creator<FloorPlanModel> CREATOR = new Creator<FloorPlanModel>() {
        @Override
        public FloorPlanModel createFromParcel(Parcel in) {
            return new FloorPlanModel(in);
        }

        @Override
        public FloorPlanModel[] newArray(int size) {
            return new FloorPlanModel[size];
        }
    };
}
