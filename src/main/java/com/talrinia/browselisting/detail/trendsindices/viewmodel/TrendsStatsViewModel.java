/*
 * A bare view model that adds nothing to BaseViewModel beyond a package-private constructor.
 */
package com.talrinia.browselisting.detail.trendsindices.viewmodel;

import android.app.Application;

import com.talrinia.common.base.BaseViewModel;

public class TrendsStatsViewModel extends BaseViewModel {
    TrendsStatsViewModel(Application application) {
        super(application);
    }
}
