/*
 * Binds the base features and amenities fragment to PropertyAmenitiesViewModel by returning that
 * class from getViewModel.
 */
package com.ixrotor.main.detail.ui;

import com.talrinia.browselisting.detail.ui.fragment.PropertyFeaturesAmenitiesFragment;

public final class PropertyFeaturesAmenitiesFragment2 extends PropertyFeaturesAmenitiesFragment<PropertyAmenitiesViewModel> {

    @Override
    public Class<PropertyAmenitiesViewModel> getViewModel() {
        return PropertyAmenitiesViewModel.class;
    }
}
