/*
 * Wraps a PropertyInfo set by the constructor; the field has package access and no getter, so only
 * this package reads it.
 */
package com.talrinia.browselisting.detail.events;

import com.talrinia.common.model.PropertyInfo;

public class PropertyInfoUpdatedEvent {

  PropertyInfo propertyInfo;

  public PropertyInfoUpdatedEvent(PropertyInfo propertyInfo) {
    this.propertyInfo = propertyInfo;
  }
}
