package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity
import com.talrinia.browselisting.listing.ui.dialog.RangesDialog
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.Agency
import com.nex3z.flowlayout.FlowLayout

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener,
    OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var flowLayout: FlowLayout? = null
    private var flowLayoutAgency: FlowLayout? = null


    open fun openAddAgencyActivity(v: View?) {
        // Nothing opens and onAgencyScreenOpen is not called when there is no search query model.
        if (viewModel.propertySearchQueryModel != null) {
            
            if (resources.getBoolean(R.bool.is_new_add_agency_screen))
            {
                AddAgencyActivityRevision1.open(
                    fragment = this@FilterFragment,
                    agencyList = viewModel.propertySearchQueryModel!!.agencyList as ArrayList<Agency> ,
                    selectedCity = viewModel.propertySearchQueryModel!!.selectedCity,
                    activityClass = getAddAgencyRevision1Class()
                )
            }
            else {
                AddAgencyActivity.open(
                    this@FilterFragment,
                    null,
                    false,
                    flowLayoutAgency,
                    viewModel.propertySearchQueryModel!!.selectedCity,
                    viewModel.propertySearchQueryModel!!.agencyList,
                    305,
                    getAddAgencyClass()
                )
            }
            // Called after either agency screen variant is launched.
            onAgencyScreenOpen()
        }
    }


    open fun openAreaRangeDialog(v: View?) {
        val areaRangeFrom = view?.findViewById<TextView>(R.id.area_range_from)
        val areaRangeTo = view?.findViewById<TextView>(R.id.area_range_to)
        // With no search query model, rangesModel stays null and the dialog is still built and
        // shown.
        val rangesModel = viewModel.propertySearchQueryModel?.let {
            getRangesRepository().getAreaRanges(it, viewModel.rangeGenerator)
        }

        val rangesDialog = RangesDialog(
            requireContext(),
            R.style.RangeDialog,
            rangesModel,
            rangeFrom = areaRangeFrom?.text.toString(),
            rangeTo = areaRangeTo?.text.toString()
        )
        rangesDialog.setCancelable(true)
        // The animation attributes are set before show() so the opening transition already uses
        // them.
        rangesDialog.window?.attributes?.windowAnimations = R.style.dialogAnimation
        rangesDialog.show()
        // Set after show(), once the window decor exists, so the dialog's own background is
        // see-through around the styled content.
        rangesDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent);

        rangesDialog.setOnDismissListener { di ->
            onAreaRangeDialogDismiss(rangesDialog, this, di)
        }
    }


    open fun openLocationActivity(v: View?) {

        // Inside a FilterSearchBaseFragment parent, the overload receives no flow layout, so
        // selected locations are not rendered into this fragment's own chips.
        if(parentFragment != null && parentFragment is FilterSearchBaseFragment ) {
            // This passes a FlowLayout argument, so it resolves to the overload taking a
            // FlowLayout, not back to this method.
            openLocationActivity(null)
        }else {
            openLocationActivity(flowLayout)
        }
        onLocationOpen()
    }

    open fun openPriceRangeDialog(v: View?) {

        val rangeFrom = view?.findViewById<TextView>(R.id.price_range_from)
        val rangeTo = view?.findViewById<TextView>(R.id.price_range_to)
        val rangesModel = context?.let { getRangesRepository().getPriceRanges(it,viewModel.propertySearchQueryModel, viewModel.rangeGenerator) }
        val priceRangeDialog = RangesDialog(
            requireContext(),
            R.style.RangeDialog,
            rangesModel,
            rangeFrom = rangeFrom?.text?.toString(),
            rangeTo = rangeTo?.text?.toString()
        )
        priceRangeDialog.setCancelable(true)
        priceRangeDialog.window?.attributes?.windowAnimations = R.style.dialogAnimation
        priceRangeDialog.show()
        priceRangeDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent);

        priceRangeDialog.setOnDismissListener { di ->
            onPriceRangeDialogDismiss(this, priceRangeDialog, di)
        }
    }

    open fun resetParentPropertyType(id: Int) {
        // Checking a radio button in the group, when a tab group exists, also clears the one
        // checked before.
        getTabRadioGroup()?.check(id)
    }

}
