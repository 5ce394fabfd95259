/*
 * Holds the reply to a quick delete request: a success value as a string and a list of message
 * strings, filled by Gson and Serializable for Java serialization.
 */
package com.talrinia.networking.models.legion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuickDeleteModel implements Serializable {
    /**
     * The JSON key is "listing", not the field name, so renaming the field leaves the mapping
     * intact.
     */
    @SerializedName("listing")
    private ArrayList<String> responseMsgArray;
    @SerializedName("success")
    private String success;


    public final ArrayList<String> getResponseMsgArray() {
        return this.responseMsgArray;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setResponseMsgArray(ArrayList<String> responseMsgArray) {
        this.responseMsgArray = responseMsgArray;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
