/*
 * Holds the look of each sign-up button as Android resource IDs: an icon, a label, and fill, text
 * and progress colors. Email uses a green_primary fill with white text and progress, while
 * Facebook and Google share a white fill, text_color_23 text and green_primary progress.
 */
package com.talrinia.login.enums;

import com.talrinia.login.R;

public enum SignUpOptionsEnum {
    EMAIL_ENUM(R.drawable.ic_email_white, R.string.lbl_continue_with_em, R.color.green_primary, R.color.white, R.color.white),
    FACEBOOK_ENUM(R.drawable.ic_facebook_round, R.string.lbl_facebook, R.color.white, R.color.text_color_23, R.color.green_primary),
    GOOGLE_ENUM(R.drawable.ic_google_round_2, R.string.lbl_google, R.color.white, R.color.text_color_23, R.color.green_primary);;
    private final int imageRes;

    private final int titleRes;
    /**
     * fillColor, textColor and progressColor hold color resource IDs, not ARGB values, so callers
     * resolve them through a Context or Resources before drawing.
     */
    private final int fillColor;
    private final int textColor;
    private final int progressColor;

    SignUpOptionsEnum(int imageRes, int titleRes, int fillColor, int textColor, int progressColor) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.progressColor = progressColor;
    }

    public final int getFillColor() {
        return fillColor;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final int getProgressColor() {
        return progressColor;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final int getTitleRes() {
        return titleRes;
    }

}
