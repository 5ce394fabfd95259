/*
 * Carries one PropertyInfo on top of what BaseNetworkEventBus holds; the field is public, so
 * callers can read or write it without the accessors.
 */
package com.talrinia.browselisting.detail.events;

import com.talrinia.common.events.BaseNetworkEventBus;
import com.talrinia.common.model.PropertyInfo;

public class PropertyDetailsApiEvent extends BaseNetworkEventBus {

    public PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(PropertyInfo propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    public PropertyInfo propertyInfo;

}
