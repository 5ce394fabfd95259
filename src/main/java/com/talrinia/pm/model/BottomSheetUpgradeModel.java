/*
 * Plain mutable holder that groups credit and quota responses, consumed and total credits, three
 * display flags, the AdInfo concerned, title, message, language, property id and property package.
 * It has no logic beyond accessors: callers fill it through setters and read it back through
 * getters. Only the title getter substitutes a value for null.
 */
package com.talrinia.pm.model;

import com.talrinia.common.model.legion.CreditsResponseModel;
import com.talrinia.common.model.legion.QuotaResponseModel;
import com.talrinia.common.model.ui.AdInfo;

public final class BottomSheetUpgradeModel {
    public static final int $stable = 8;

    private CreditsResponseModel creditsResponseModel;

    private QuotaResponseModel quotaResponseModel;

    /**
     * Both credit amounts are floats that start at 0 until set; nothing here checks consumed
     * against total.
     */
    private float consumedCredits;
    private float totalCredits;

    private boolean showProductDetailMessage;
    private boolean isZonefactorApplied;
    private boolean showTimeSelectionView;

    private AdInfo adInfo;

    private String title;
    private String dialogMessage;
    private String language;
    private String propertyId;

    /**
     * Stays 0 when never set, and the setter applies no range check.
     */
    private int propertyPackage;

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    public final void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public final float getConsumedCredits() {
        return this.consumedCredits;
    }

    public final void setConsumedCredits(float consumedCredits) {
        this.consumedCredits = consumedCredits;
    }

    public final CreditsResponseModel getCreditsResponseModel() {
        return this.creditsResponseModel;
    }

    public final void setCreditsResponseModel(CreditsResponseModel creditsResponseModel) {
        this.creditsResponseModel = creditsResponseModel;
    }

    /**
     * A null message comes back as null, unlike getTitle, so callers must null-check this value.
     */
    public final String getDialogMessage() {
        String dialogMessage = this.dialogMessage;
        return dialogMessage == null ? null : dialogMessage;
    }

    public final void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getPropertyId() {
        return this.propertyId;
    }

    public final void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public final int getPropertyPackage() {
        return this.propertyPackage;
    }

    public final void setPropertyPackage(int propertyPackage) {
        this.propertyPackage = propertyPackage;
    }

    public final QuotaResponseModel getQuotaResponseModel() {
        return this.quotaResponseModel;
    }

    public final void setQuotaResponseModel(QuotaResponseModel quotaResponseModel) {
        this.quotaResponseModel = quotaResponseModel;
    }

    public final boolean getShowProductDetailMessage() {
        return this.showProductDetailMessage;
    }

    public final void setShowProductDetailMessage(boolean showProductDetailMessage) {
        this.showProductDetailMessage = showProductDetailMessage;
    }

    public final boolean getShowTimeSelectionView() {
        return this.showTimeSelectionView;
    }

    public final void setShowTimeSelectionView(boolean showTimeSelectionView) {
        this.showTimeSelectionView = showTimeSelectionView;
    }

    /**
     * Never returns null: an unset or null title comes back as an empty string, so callers can
     * bind it directly.
     */
    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final float getTotalCredits() {
        return this.totalCredits;
    }

    public final void setTotalCredits(float totalCredits) {
        this.totalCredits = totalCredits;
    }

    /**
     * This flag's accessors are isZonefactorApplied and setZonefactorApplied, while the other
     * boolean flags use the get prefix.
     */
    public final boolean isZonefactorApplied() {
        return this.isZonefactorApplied;
    }

    public final void setZonefactorApplied(boolean isZonefactorApplied) {
        this.isZonefactorApplied = isZonefactorApplied;
    }
}
