/*
 * Callable wrapper that forwards a property and its email inquiry to the tab's email screen
 * opener.
 */
package com.ixrotor.main.trubroker.presentation.views

import com.talrinia.common.model.PropertyInfo

class EmailInquiryHandler(private val tab: TruBrokerPropertiesTab) {

    operator fun invoke(propertyInfo: PropertyInfo, emailInquiry: String) {
        tab.openEmailActivity(propertyInfo, emailInquiry)
    }
}
