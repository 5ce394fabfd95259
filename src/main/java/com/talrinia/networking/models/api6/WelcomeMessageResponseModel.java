/*
 * Holds the welcome screen response, made of a background image string and two nested message
 * objects, each with English and Urdu text, all filled by Gson. The accessors only read and
 * replace fields.
 */
package com.talrinia.networking.models.api6;

import com.google.gson.annotations.SerializedName;

public class WelcomeMessageResponseModel {
    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("intro_message")
    private IntroMessage introMessage;
    /**
     * The key is matched exactly as spelled here, so the JSON must use "wellcome_message" for this
     * field to be filled.
     */
    @SerializedName("wellcome_message")
    private WellcomeMessage wellcomeMessage;

    /**
     * The annotations on the accessors repeat the keys already set on the fields.
     */
    @SerializedName("background_image")
    public String getBackgroundImage() {
        return backgroundImage;
    }

    @SerializedName("intro_message")
    public IntroMessage getIntroMessage() {
        return introMessage;
    }

    @SerializedName("wellcome_message")
    public WellcomeMessage getWellcomeMessage() {
        return wellcomeMessage;
    }

    @SerializedName("background_image")
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @SerializedName("intro_message")
    public void setIntroMessage(IntroMessage introMessage) {
        this.introMessage = introMessage;
    }

    @SerializedName("wellcome_message")
    public void setWellcomeMessage(WellcomeMessage wellcomeMessage) {
        this.wellcomeMessage = wellcomeMessage;
    }


}
