/*
 * Collects analytics parameters into one Bundle through chained setters, each of which returns the
 * builder. The private constructor routes creation through newBuilder, and build returns that same
 * Bundle, so later setter calls still change it.
 */
package com.ixrotor.main.keycloak.utils

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam

class AnalyticsBundleBuilder private constructor() {

    companion object {
        fun newBuilder() = AnalyticsBundleBuilder()
    }

    private val bundle = Bundle()

    fun setFlowType(flowType: String) = apply {
        bundle.putString(AnalyticsEventParam.FLOW_TYPE.value, flowType)
    }

    fun setPageSection(pageSection: String) = apply {
        bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
    }

    fun build(): Bundle = bundle
}
