/*
 * Callback for a book-now click, handing over a three-argument function, the property, a metric
 * source and lead event data.
 */
package com.talrinia.browselisting.leadsButtonModule;

import com.talrinia.common.model.PropertyInfo;
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum;

import kotlin.jvm.functions.Function3;

public interface BookNowListener {
    void onBookNowClick(Function3 openListingPRoperty, PropertyInfo property, MetricSourceEnum source, LeadsEventParamsProvider ovationData);
}
