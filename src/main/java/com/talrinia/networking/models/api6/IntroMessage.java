package com.talrinia.networking.models.api6;

import com.talrinia.common.enums.LanguageEnum;

import com.google.gson.annotations.SerializedName;

/**
 * The "intro_message" of the welcome message response, one text a language under the same keys as
 * WellcomeMessage.
 */
public class IntroMessage {
    @SerializedName("en")
    private String en;

    @SerializedName("ur")
    private String ur;

    public String getEn() {
        return en;
    }

    public String getUr() {
        return ur;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setUr(String ur) {
        this.ur = ur;
    }

    /**
     * The text for the given language: the secondary language reads "ur", any other "en".
     */
    public String getWelcomeMessage(LanguageEnum languageEnum) {
        return languageEnum == LanguageEnum.SECONDARY_LANGUAGE ? ur : en;
    }
}
