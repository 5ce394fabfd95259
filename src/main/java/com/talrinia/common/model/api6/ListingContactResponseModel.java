/*
 * Holds the parsed contact payload for a listing: agent details, the listing contact, a phone
 * number and proxy numbers, each with a plain getter and setter. Gson fills the annotated fields
 * from the keys named in their annotations.
 */
package com.talrinia.common.model.api6;

import com.talrinia.common.model.PhoneNumber;

import com.google.gson.annotations.SerializedName;

public class ListingContactResponseModel {

    @SerializedName("agent_details")
    private ListingAgent agentDetails;
    @SerializedName("listing_contact")
    private ListingContact listingContact;

    /**
     * Has no SerializedName, so Gson maps it only from a JSON key spelled exactly phoneNumber.
     */
    private PhoneNumber phoneNumber;
    @SerializedName("proxy_numbers")
    private ProxyNumber proxyNumber;

    public ListingAgent getAgentDetails() {
        return agentDetails;
    }

    public ListingContact getListingContact() {
        return listingContact;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public ProxyNumber getProxyNumber() {
        return proxyNumber;
    }

    public void setAgentDetails(ListingAgent agentDetails) {
        this.agentDetails = agentDetails;
    }

    public void setListingContact(ListingContact listingContact) {
        this.listingContact = listingContact;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProxyNumber(ProxyNumber proxyNumber) {
        this.proxyNumber = proxyNumber;
    }
}
