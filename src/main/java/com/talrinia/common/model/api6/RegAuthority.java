/*
 * Holds a government registration authority and registration number as two strings, mapped from
 * JSON by Gson and usable with Java serialization.
 */
package com.talrinia.common.model.api6;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RegAuthority implements Serializable {

    @SerializedName("gov_reg_authority")
    String govRegAuthority;
    @SerializedName("gov_reg_number")
    String govRegNumber;

    public String getGovRegAuthority() {
        return govRegAuthority;
    }

    public String getGovRegNumber() {
        return govRegNumber;
    }

    public void setGovRegAuthority(String govRegAuthority) {
        this.govRegAuthority = govRegAuthority;
    }

    public void setGovRegNumber(String govRegNumber) {
        this.govRegNumber = govRegNumber;
    }
}
