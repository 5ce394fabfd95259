/*
 * Bundles a PropertyInfo and a PropertySearchQueryModel from the constructor into public,
 * non-final fields that receivers read directly; neither argument is validated.
 */
package com.talrinia.browselisting.detail.events;

import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;

public class TrendAndIndexUpdateEvent {

  public PropertyInfo propertyInfo;
  public PropertySearchQueryModel propertySearchQueryModel;

  public TrendAndIndexUpdateEvent(PropertyInfo propertyInfo, PropertySearchQueryModel propertySearchQueryModel) {
    this.propertyInfo = propertyInfo;
    this.propertySearchQueryModel = propertySearchQueryModel;
  }
}
