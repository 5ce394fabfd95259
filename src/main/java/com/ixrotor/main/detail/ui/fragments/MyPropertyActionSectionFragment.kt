/*
 * Extends the shared property action section with analytics for the owner's own listing. Each
 * click and success override first lets the base class do its work, then logs an event through
 * PropertyActionViewModel using the current propertyInfo. Click events also tag the source as the
 * my-property details screen. openStaticActivity instead replaces the base behaviour entirely and
 * only publishes a begin checkout event for credits.
 */
package com.ixrotor.main.detail.ui.fragments

import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums

open class MyPropertyActionSectionFragment : com.talrinia.browselisting.detail.ui.fragment.MyPropertyActionSectionFragment<PropertyActionViewModel>()
{
    override fun getViewModel(): Class<PropertyActionViewModel>
    {
        return PropertyActionViewModel::class.java
    }

    override fun isToUseActivityContext(): Boolean
    {
        return true
    }

    override fun onEditItemClick()
    {
        // super runs before logging, so any state the base changes is already in place when
        // propertyInfo is read.
        super.onEditItemClick()
        viewModel.logEditPropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    override fun onDeleteItemClick()
    {
        super.onDeleteItemClick()
        viewModel.logDeletePropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    override fun onShareItemClick()
    {
        super.onShareItemClick()
        viewModel.logSharePropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    override fun onHotPropertyClick()
    {
        super.onHotPropertyClick()
        viewModel.logHotPropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    override fun onSuperHotPropertyClick()
    {
        super.onSuperHotPropertyClick()
        viewModel.logSuperHotPropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    override fun onRefreshPropertyClick()
    {
        super.onRefreshPropertyClick()
        viewModel.logRefreshPropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    override fun onHideItemClick()
    {
        super.onHideItemClick()
        viewModel.logHidePropertyEvent(viewModel.propertyInfo, InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom)
    }

    /**
     * The success callbacks log without an interaction source, unlike the click handlers.
     */
    override fun onSuperHotSuccess()
    {
        super.onSuperHotSuccess()
        viewModel.logSuperHotSuccessEvent(viewModel.propertyInfo)
    }

    override fun onHotSuccess()
    {
        super.onHotSuccess()
        viewModel.logHotSuccessEvent(viewModel.propertyInfo)
    }

    override fun onRefreshSuccess()
    {
        super.onRefreshSuccess()
        viewModel.logRefreshSuccessEvent(viewModel.propertyInfo)
    }

    override fun openStaticActivity()
    {
        // The base version is not called, so this override only records the checkout event, with
        // the item name credits and a null third argument.
        viewModel.publishBeginCheckoutEvent(FirebaseEventsEnums.BEGIN_CHECKOUT, "credits", null, viewModel.propertyInfo)
    }

    companion object
    {
        const val REQUEST_CODE_BUY_QUOTA = 222
    }
}
