// Stands in for com.moengage.core.analytics.MoEAnalyticsHelper (MoEngage SDK, not served): calls succeed and send nothing.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

public object MoEAnalyticsHelper {

    public fun setAppStatus(context: Context, status: AppStatus) {
    }

    public fun setEmailId(context: Context, value: String) {
    }

    public fun setFirstName(context: Context, value: String) {
    }

    public fun setLastName(context: Context, value: String) {
    }

    public fun setMobileNumber(context: Context, value: String) {
    }

    public fun setUniqueId(context: Context, uniqueId: String) {
    }

    public fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
    }

    public fun setUserAttribute(context: Context, attributes: Map<String, Any>) {
    }

    public fun setUserName(context: Context, value: String) {
    }

    public fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }
}
