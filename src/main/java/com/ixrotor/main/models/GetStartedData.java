package com.ixrotor.main.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Heading and description of one get started page.
 */
public class GetStartedData implements Parcelable {

    private String heading;
    private String description;

    public GetStartedData(String heading, String description) {
        this.heading = heading;
        this.description = description;
    }

    protected GetStartedData(Parcel in) {
        heading = in.readString();
        description = in.readString();
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetStartedData> CREATOR = new Creator<GetStartedData>() {
        @Override
        public GetStartedData createFromParcel(Parcel in) {
            return new GetStartedData(in);
        }

        @Override
        public GetStartedData[] newArray(int size) {
            return new GetStartedData[size];
        }
    };
}
