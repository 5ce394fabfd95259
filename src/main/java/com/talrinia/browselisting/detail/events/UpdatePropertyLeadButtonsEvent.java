/*
 * Carries either a PropertyInfo or an AdInfo, depending on which constructor is used; the other
 * field stays null, so receivers must check which one is set.
 */
package com.talrinia.browselisting.detail.events;

import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.ui.AdInfo;

public class UpdatePropertyLeadButtonsEvent {

    public PropertyInfo propertyInfo;
    public AdInfo adInfo;


    public UpdatePropertyLeadButtonsEvent(PropertyInfo propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    public UpdatePropertyLeadButtonsEvent(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
