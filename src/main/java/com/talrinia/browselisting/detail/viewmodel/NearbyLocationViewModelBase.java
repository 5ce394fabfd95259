/*
 * Holds state for a nearby-places screen: two geographies, a property id and the LiveData from the
 * latest nearby request. requestNearby gets results from the injected nearbyRepository and keeps
 * the LiveData it returns. getClickedMarkerPosition searches that same list to turn a tapped map
 * point into a list index.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.talrinia.browselisting.repository.NearbyRepository;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.api7.NearbyData;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class NearbyLocationViewModelBase extends BaseViewModel {
    /**
     * Set only by requestNearby, and null until the first request.
     */
    protected LiveData listLiveData;
    private Geography geography;
    private Geography myGeography;
    private String propertyId;

    /**
     * Assigned by NearbyLocationViewModelBase_MembersInjector.injectNearbyRepository after
     * construction, so requestNearby works only once that injection has happened.
     */
    public NearbyRepository nearbyRepository;

    public NearbyLocationViewModelBase(Application application) {
        super(application);
    }

    /**
     * Returns the index of the first item whose location latitude and longitude both equal the
     * tapped point's values by equals, skipping items that lack a location or a coordinate. It
     * returns 0 when there is no list or no match, the same result as a match on the first item.
     * With three items where only the third matches, the result is 2.
     */
    public int getClickedMarkerPosition(LatLng latLng) {
        if (listLiveData != null && listLiveData.getValue() != null) {
            for (int i = 0; i < ((List<NearbyData>) listLiveData.getValue()).size(); i++) {
                NearbyData nearbyData = ((List<NearbyData>) listLiveData.getValue()).get(i);
                if (nearbyData.getLocation() != null && nearbyData.getLocation().getLatitude() != null && nearbyData.getLocation().getLongitude() != null && nearbyData.getLocation().getLatitude().equals(latLng.getLatitude()) && nearbyData.getLocation().getLongitude().equals(latLng.getLongitude())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public Geography getGeography() {
        return geography;
    }

    public Geography getMyGeography() {
        return myGeography;
    }

    public String getPropertyId() {
        return propertyId;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData requestNearby(Geography geography, String type, String categoryId) {
        // Each call replaces the kept LiveData, so later marker lookups search only the newest
        // request's list.
        listLiveData = nearbyRepository.requestNearby(this, geography, type, categoryId);
        return listLiveData;
    }

    public String getLocation(Context ctx, String propertyName) {
        return "";
    }

    public void setGeography(Geography geography) {
        this.geography = geography;
    }

    public void setMyGeography(Geography myGeography) {
        this.myGeography = myGeography;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }
}
