/*
 * Carries zone and peak factors, a quantity, and confirmation and error flags with their messages
 * for one location, purpose and type, mapped by Gson from snake_case keys. Quota and credit fields
 * without SerializedName are mapped under their Java names. Identity rests on the location,
 * purpose and type ids alone. equals and hashCode compare nothing else, so two instances for the
 * same triple count as equal whatever their quantities or messages.
 */
package com.talrinia.common.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ZoneFactorModel {

    @SerializedName("quantity_zone_factor")
    private float quantityZoneFactor;

    @SerializedName("quantity_peak_factor")
    private float quantityPeakFactor;

    @SerializedName("location_id")
    private int locationId;

    @SerializedName("purpose_id")
    private int purposeId;

    @SerializedName("type_id")
    private int typeId;

    @SerializedName("quantity")
    private float quantity;

    @SerializedName("message")
    private String message;

    @SerializedName("is_confirm")
    private int isConfirm;

    @SerializedName("is_error")
    private int isError;

    @SerializedName("error_message")
    private String errorMessage;

    /**
     * Gson reads and writes this under the name hasQuota, and both getHasQuota and isHasQuota
     * return it.
     */
    private boolean hasQuota;

    private double creditsToDeduct;

    private double availableQuota;

    private double availableQuotaOLX;

    private String olxMessage;

    private String olxErrorMessage;

    /**
     * Public, unlike the other fields, so it can be set directly as well as through
     * setHasOLXQuota.
     */
    public boolean hasOLXQuota;

    public double getAvailableQuota() {
        return availableQuota;
    }

    public void setAvailableQuota(double availableQuota) {
        this.availableQuota = availableQuota;
    }

    public double getAvailableQuotaOLX() {
        return availableQuotaOLX;
    }

    public void setAvailableQuotaOLX(double availableQuotaOLX) {
        this.availableQuotaOLX = availableQuotaOLX;
    }

    public float getQuantityZoneFactor() {
        return quantityZoneFactor;
    }

    public void setQuantityZoneFactor(float quantityZoneFactor) {
        this.quantityZoneFactor = quantityZoneFactor;
    }

    public float getQuantityPeakFactor() {
        return quantityPeakFactor;
    }

    public void setQuantityPeakFactor(float quantityPeakFactor) {
        this.quantityPeakFactor = quantityPeakFactor;
    }

    public boolean getHasQuota() {
        return hasQuota;
    }

    public void setHasQuota(boolean hasQuota) {
        this.hasQuota = hasQuota;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public double getCreditsToDeduct() {
        return creditsToDeduct;
    }

    public void setCreditsToDeduct(double creditsToDeduct) {
        this.creditsToDeduct = creditsToDeduct;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getIsError() {
        return isError;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOlxMessage(String olxMessage) {
        this.olxMessage = olxMessage;
    }

    public String getOlxMessage() {
        return olxMessage;
    }

    public void setHasOLXQuota(boolean hasOLXQuota) {
        this.hasOLXQuota = hasOLXQuota;
    }

    public boolean isHasOLXQuota() {
        return hasOLXQuota;
    }

    public void setOlxErrorMessage(String olxErrorMessage) {
        this.olxErrorMessage = olxErrorMessage;
    }

    public String getOlxErrorMessage() {
        return olxErrorMessage;
    }

    public boolean isHasQuota() {
        return hasQuota;
    }

    /**
     * Compares only locationId, purposeId and typeId. Instances with ids 3, 1 and 2 are equal even
     * if their quantities are 5 and 9. The getClass test makes this method return false for an
     * object of any other class, subclasses included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZoneFactorModel that = (ZoneFactorModel) o;
        return (locationId == that.locationId
                && purposeId == that.purposeId
                && typeId == that.typeId);
    }

    /**
     * Hashes the same three ids as equals, so equal instances hash alike. Changing any of them
     * while the instance is in a hash set or used as a map key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                locationId,
                purposeId,
                typeId
        );
    }
}
