/*
 * Specializes AgencyAboutView by passing every constructor argument straight to it and changing
 * only how license numbers are populated.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.AgencyInfo
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel
import com.talrinia.common.enums.PurposeEnum

class AgencyLicenseView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgencyViewModel,
    private val onPropertyChipClick: (PurposeEnum) -> Unit,
    private val eventLogger: TruBrokerAnalytics,
) : AgencyAboutView(
    context,
    container,
    lifecycleOwner,
    viewModel,
    onPropertyChipClick,
    eventLogger
) {
    /**
     * The body never calls super, so the parent's version of this hook does not run here, whatever
     * agency info list is passed.
     */
    override fun populateLicenseNumbers(agencyInfo: List<AgencyInfo>) {
        // No license numbers are shown in this view
    }
}
