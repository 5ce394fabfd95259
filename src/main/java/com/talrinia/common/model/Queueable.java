/*
 * Carries the state of one API call (its name, response message, status enum and numeric status
 * code) as a Parcelable that data binding can observe. Only status changes raise a binding
 * notification, through setApiStatus; the name, message and code setters change fields silently.
 * Parceling writes and reads the four fields in one fixed order, and subclasses build on it
 * through the protected constructors and readFromParcel.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import app.res.BindingIds;

import com.talrinia.common.enums.ApiStatusEnum;

public class Queueable extends BaseObservable implements Parcelable {

    private String apiName;
    private String responseMessage;
    /**
     * Starts as PENDING, so a new object reports a pending call before any status is set.
     */
    private ApiStatusEnum apiStatus = ApiStatusEnum.PENDING;
    private int apiStatusCode;

    protected Queueable() {
    }

    /**
     * Lets a subclass restore these base fields first; anything it reads afterwards must follow
     * these four fields in the parcel.
     */
    protected Queueable(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<Queueable> CREATOR = new Creator<Queueable>() {
        @Override
        public Queueable createFromParcel(Parcel in) {
            return new Queueable(in);
        }

        @Override
        public Queueable[] newArray(int size) {
            return new Queueable[size];
        }
    };

    public String getApiName() {
        return apiName;
    }

    public ApiStatusEnum getApiStatus() {
        return apiStatus;
    }

    public int getApiStatusCode() {
        return apiStatusCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * The order must mirror writeToParcel exactly (message, status, name, then code); reordering
     * only one side would load bytes into the wrong fields.
     */
    protected void readFromParcel(Parcel in) {
        responseMessage = in.readString();
        apiStatus = (ApiStatusEnum) in.readSerializable();
        apiName = in.readString();
        apiStatusCode = in.readInt();
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setApiStatus(ApiStatusEnum loadingState) {
        this.apiStatus = loadingState;
        notifyPropertyChanged(BindingIds.apiStatus);
    }

    public void setApiStatusCode(int apiStatusCode) {
        this.apiStatusCode = apiStatusCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseMessage);
        dest.writeSerializable(apiStatus);
        dest.writeString(apiName);
        dest.writeInt(apiStatusCode);
    }

    /**
     * Sets the code before the status so that observers notified by the status change already see
     * the new code.
     */
    public void setApiStatus(ApiStatusEnum loadingState, int errorCode) {
        this.apiStatusCode = errorCode;
        this.setApiStatus(loadingState);
    }
}
