/*
 * Pairs a PropertyInfo with a PropertySearchQueryModel, both stored by the constructor in public,
 * non-final fields; neither argument is checked, so either may be null.
 */
package com.talrinia.browselisting.detail.events;

import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;

public class SimilarPropertiesUpdateEvent {

  public PropertyInfo propertyInfo;
  public PropertySearchQueryModel propertySearchQueryModel;


  public SimilarPropertiesUpdateEvent(PropertyInfo propertyInfo,
      PropertySearchQueryModel propertySearchQueryModel) {
    this.propertyInfo = propertyInfo;
    this.propertySearchQueryModel = propertySearchQueryModel;
  }
}
