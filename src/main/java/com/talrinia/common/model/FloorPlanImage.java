/*
 * Describes one floor-plan image: an id, an external id, an ordering index, a label, two URLs, and
 * optional 2D and 3D images. Each image is only an id wrapped in the nested Image class. Fields
 * are parceled in declaration order. The two images go through writeValue and readValue, which
 * record the value's type, so a null image survives and a present one is rebuilt through
 * Image.CREATOR using the class loader given to readValue.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FloorPlanImage implements Parcelable {

    private int id;
    private String externalID;
    private int orderIndex;
    private String label;
    private String modelURL;
    private String modelEmbedURL;
    private Image image2D;
    private Image image3D;

    public FloorPlanImage() {

    }

    public String getExternalID() {
        return externalID;
    }

    public int getId() {
        return id;
    }

    public Image getImage2D() {
        return image2D;
    }

    public Image getImage3D() {
        return image3D;
    }

    public String getLabel() {
        return label;
    }

    public String getModelEmbedURL() {
        return modelEmbedURL;
    }

    public String getModelURL() {
        return modelURL;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage2D(Image image2D) {
        this.image2D = image2D;
    }

    public void setImage3D(Image image3D) {
        this.image3D = image3D;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModelEmbedURL(String modelEmbedURL) {
        this.modelEmbedURL = modelEmbedURL;
    }

    public void setModelURL(String modelURL) {
        this.modelURL = modelURL;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.externalID);
        dest.writeInt(this.orderIndex);
        dest.writeString(this.label);
        dest.writeString(this.modelURL);
        dest.writeString(this.modelEmbedURL);
        // writeValue writes a type marker before the data, and for a Parcelable the class name as
        // well. A null image is written as a null marker, which readValue turns back into null.
        dest.writeValue(this.image2D);
        dest.writeValue(this.image3D);
    }

    protected FloorPlanImage(Parcel in) {
        this.id = in.readInt();
        this.externalID = in.readString();
        this.orderIndex = in.readInt();
        this.label = in.readString();
        this.modelURL = in.readString();
        this.modelEmbedURL = in.readString();
        // readValue returns Object, so a cast is needed. Image here is FloorPlanImage.Image, whose
        // name is recorded by writeValue and resolved through Image's class loader.
        this.image2D = (Image) in.readValue(Image.class.getClassLoader());
        this.image3D = (Image) in.readValue(Image.class.getClassLoader());
    }

    public static final Creator<FloorPlanImage> CREATOR = new Creator<FloorPlanImage>() {
        @Override
        public FloorPlanImage createFromParcel(Parcel source) {
            return new FloorPlanImage(source);
        }

        @Override
        public FloorPlanImage[] newArray(int size) {
            return new FloorPlanImage[size];
        }
    };

    /**
     * Wraps only an integer id. The int constructor sets the id directly, and the Parcel
     * constructor reads the single int that writeToParcel writes. This class is separate from
     * FloorPlanModel.Image, so the two cannot be assigned to each other.
     */
    public static class Image implements Parcelable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Image(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
        }

        protected Image(Parcel in) {
            this.id = in.readInt();
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }
}
