/*
 * Event-bus payload reporting the result of an add-property request: job id, listing status,
 * property id, a review listing value, two status codes, a response type and ad info. The first
 * four fields are public and the rest private, set only through setters, so a subscriber reads
 * whatever the sender filled in, and any int that was never set stays 0.
 */
package com.talrinia.pm.event;

import com.talrinia.common.events.BaseNetworkEventBus;
import com.talrinia.common.model.ui.AdInfo;

public class AddPropertyApiEvent extends BaseNetworkEventBus {
    public String jobId;
    public String listingStatus;
    public String propertyId;
    /**
     * Stored as an int rather than a boolean, and 0 when never set.
     */
    public int reviewListing;
    /**
     * apiStatusCode and apiStatusEnumCode are kept as separate ints, and both stay 0 until they
     * are set.
     */
    private int apiStatusCode;
    private int apiStatusEnumCode;
    private int responseType;
    private AdInfo adInfo;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public int getApiStatusCode() {
        return apiStatusCode;
    }

    public int getApiStatusEnumCode() {
        return apiStatusEnumCode;
    }

    public String getJobId() {
        return jobId;
    }

    public String getListingStatus() {
        return listingStatus;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public int getResponseType() {
        return responseType;
    }

    public int getReviewListing() {
        return reviewListing;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setApiStatusCode(int apiStatusCode) {
        this.apiStatusCode = apiStatusCode;
    }

    public void setApiStatusEnumCode(int apiStatusEnumCode) {
        this.apiStatusEnumCode = apiStatusEnumCode;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setListingStatus(String listingStatus) {
        this.listingStatus = listingStatus;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setReviewListing(int reviewListing) {
        this.reviewListing = reviewListing;
    }
}
