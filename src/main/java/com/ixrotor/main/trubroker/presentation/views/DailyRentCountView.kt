/*
 * Adds a daily-rent properties label to the agent about view. After the parent binds its views,
 * the label is found and its click is wired to the chip callback and analytics. Each properties
 * update then shows or hides the label by count and sets its text.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.ProfileSection
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.setSafeClickListener

class DailyRentCountView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgentDetailsViewModel,
    private val onPropertyChipClick: (PurposeEnum) -> Unit,
    private val eventLogger: TruBrokerAnalytics,
) : AgentAboutView(
    context,
    container,
    lifecycleOwner,
    viewModel,
    onPropertyChipClick,
    eventLogger
) {
    /**
     * Assigned only in initUi, so updatePropertiesCount must not run before initUi or this
     * lateinit access throws.
     */
    private lateinit var tvPropertiesForDailyRent: TextView
    override fun initUi(view: View) {
        // The parent's views are bound first, keeping its setup intact before the extra label is
        // wired.
        super.initUi(view)
        tvPropertiesForDailyRent = view.findViewById(R.id.tv_properties_for_daily_rent)
        // A click reports the daily_rent purpose to the caller, then logs the view-properties
        // event with that purpose's analytics name.
        tvPropertiesForDailyRent.setSafeClickListener {
            onPropertyChipClick(PurposeEnum.daily_rent)
            eventLogger.logViewPropertiesEvent(PurposeEnum.daily_rent.value.gaName)
        }
    }

    override fun updatePropertiesCount(properties: ProfileSection.PropertiesSection) {
        super.updatePropertiesCount(properties)
        // A null count is treated as zero, so the label is gone for null or 0 and visible for a
        // count such as 3.
        tvPropertiesForDailyRent.visibility =
            if ((properties.dailyRentCount ?: 0) > 0) View.VISIBLE else View.GONE
        // Text is set even while the label is hidden, and the raw, possibly null count is passed
        // to the formatter rather than the zero-defaulted value.
        tvPropertiesForDailyRent.text =
            context.getString(
                R.string.n_properties_for_daily_rent,
                ConversionUtils.getCommaFormattedNumber(properties.dailyRentCount)
            )
    }

}
