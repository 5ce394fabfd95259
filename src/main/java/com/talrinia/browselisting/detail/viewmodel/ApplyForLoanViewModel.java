/*
 * Keeps a loan application form and submits it through the listing repository, and looks up cities
 * through the locations repository. The constructor sets none of the three fields above the form.
 * ApplyForLoanViewModel_Factory or ApplyForLoanViewModel_MembersInjector assigns them afterwards.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.browselisting.detail.model.ApplyForLoanModel;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.locations.LocationsRepository;

public class ApplyForLoanViewModel extends BaseViewModel {

    LocationsRepository locationsRepository;
    ListingRepository listingRepository;
    UserManager userManager;

    /**
     * Starts as a fresh model, so a form that was never replaced is submitted as a default model
     * rather than as null.
     */
    ApplyForLoanModel applyForLoanModel = new ApplyForLoanModel();

    public ApplyForLoanViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData applyForLoan()
    {
        // Sends whichever model is current at call time, so any setApplyForLoanModel call must
        // come before this one to take effect.
        return listingRepository.applyForLoan(this,applyForLoanModel);
    }

    public ApplyForLoanModel getApplyForLoanModel() {
        return applyForLoanModel;
    }

    public void setApplyForLoanModel(ApplyForLoanModel applyForLoanModel) {
        this.applyForLoanModel = applyForLoanModel;
    }

    public LocationsRepository getLocationsRepository()
    {
        return locationsRepository;
    }

    public LiveData getSelectedCityById(String cityId) {
        return getLocationsRepository().getCityByIdAsync(getApplication(),cityId);
    }
}
