/*
 * Holds one message in two languages, English under "en" and Urdu under "ur", filled by Gson from
 * those keys.
 */
package com.talrinia.networking.models.api6;

import com.google.gson.annotations.SerializedName;

public class WellcomeMessage {
    @SerializedName("en")
    private String en;

    @SerializedName("ur")
    private String ur;

    @SerializedName("en")
    public String getEn() {
        return en;
    }


    @SerializedName("ur")
    public String getUr() {
        return ur;
    }

    @SerializedName("en")
    public void setEn(String en) {
        this.en = en;
    }

    @SerializedName("ur")
    public void setUr(String ur) {
        this.ur = ur;
    }
}
