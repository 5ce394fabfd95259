/*
 * BaseViewModel subclass whose own logic only supplies an AmenityDrawableMapBase; onCleared just
 * defers to the base class.
 */
package com.talrinia.browselisting.detail;

import android.app.Application;

import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase;
import com.talrinia.common.base.BaseViewModel;

public class PropertyAmenitiesViewModelBase extends BaseViewModel {

    public PropertyAmenitiesViewModelBase(Application context) {
        super(context);
    }

    /**
     * Builds a new map on every call rather than caching one.
     */
    public AmenityDrawableMapBase getAmenityDrawableMap() {
        return new AmenityDrawableMapBase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
