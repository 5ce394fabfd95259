/*
 * Supplies default answers that subclasses can override: false for both flags, null for the sample
 * property, and an empty LiveData for the credits request.
 */
package com.talrinia.pm.extended.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.model.PropertyInfo;

public class StaticInformationPageViewModelBase extends BaseViewModel {

    public StaticInformationPageViewModelBase(@NonNull Application application) {
        super(application);
    }

    public boolean isOverrideFirebaseScreen() {
        return false;
    }

    public boolean isCalculateArea() {
        return false;
    }

    public PropertyInfo getSamplePropertyInfoModel() {
        return null;
    }


    public LiveData makeBuyCreditsRequest() {
        // A new LiveData with no value is returned on each call, so an observer is never notified
        // unless a subclass supplies its own.
        return new MutableLiveData();
    }

    public void publishRequestCallbackEvent(FirebaseEventsEnums event, String screenName, String message, PropertyInfo property, String pageTitle) {
    }
}
