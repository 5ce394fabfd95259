/*
 * Nearby view model whose requestNearby goes through its own injected NearbyRepository rather than
 * the base class's one.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase;
import com.talrinia.browselisting.repository.NearbyRepository;
import com.talrinia.common.model.Geography;

public class NearbyLocationViewModel extends NearbyLocationViewModelBase {
    // Set separately from the base class's repository by NearbyLocationMembersInjector.
    NearbyRepository nearbyRepository;

    public NearbyLocationViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    public androidx.lifecycle.LiveData requestNearby(Geography geography, String type, String keyword) {
        // Stores the repository's LiveData in the inherited listLiveData and returns the same
        // object. The field has no initializer, so this throws NullPointerException if called
        // before injection.
        return listLiveData = nearbyRepository.requestNearby(this, geography, type, keyword);
    }
}
