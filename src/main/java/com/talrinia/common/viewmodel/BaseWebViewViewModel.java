/*
 * View model exposing one bindable boolean, true at construction, which views observe and change
 * through the ObservableBoolean the getter returns.
 */
package com.talrinia.common.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.talrinia.common.base.BaseViewModel;

public class BaseWebViewViewModel extends BaseViewModel {
    /**
     * Reassigning this field would leave earlier getter callers observing the old object.
     */
    ObservableBoolean isToShowHamburgerIcon = new ObservableBoolean(true);

    public BaseWebViewViewModel(Application application) {
        super(application);
    }

    public ObservableBoolean getIsToShowHamburgerIcon() {
        return isToShowHamburgerIcon;
    }

    public void logMySubscriptionPaymentEvent(String URL, String mySubscriptionTag, String verticalName) {
    }
}
