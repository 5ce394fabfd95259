package com.talrinia.browselisting.listing.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.dialog.RangesDialog
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum

open class FilterFragment<VM: SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener,
    OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var llLocationContainer: LinearLayout? = null
    private var llCommuteLocationContainer: LinearLayout? = null
    private var maxTravelTimeLayout: View? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var tvCommuteLocationBTitle: TextView? = null
    private var ivRemoveCommuteLocationA: ImageView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null
    private var commuteCardLayout: View? = null
    private var truCheckConstraintGroup: View? = null
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText
    private var rentFrequencySection: ConstraintLayout? = null
    private var rentFrequencySectionGroup: View? = null
    private var keywordLayoutGroup: View? = null
    private var agencyLayoutGroup: View? = null

    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null
    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private lateinit var threeDots: LoadingDots
    private var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()

    // Click handler of the reset action.
    private fun onResetClick(view: View) {
        resetValues(view)
    }

    // Switches the filter screen between the regular and the commute based search.
    private fun onCommuteSearchCheckedChanged(isChecked: Boolean) {
        (viewModel as SearchResultsViewModelBase).toggleCommuteSearch(isChecked)
        // The advanced filters, agency, keyword, TruCheck and commute card all hide while commute
        // search is on and show again when it is off.
        getAdvanceFiltersLayoutGroup()?.visibility = if (isChecked) View.GONE else View.VISIBLE
        agencyLayoutGroup?.visibility = if (isChecked) View.GONE else View.VISIBLE
        keywordLayoutGroup?.visibility = if (isChecked) View.GONE else View.VISIBLE
        if (!isChecked) {
            // The loading dots are hidden only when commute search is turned off. Turning it on
            // leaves them as they are.
            getThreeDots()?.visibility = View.GONE
        }
        truCheckConstraintGroup?.visibility = if (isChecked) View.GONE else View.VISIBLE
        commuteCardLayout?.visibility = if (isChecked) View.GONE else View.VISIBLE
        // onCommuteSearchToggled runs only when the requested state differs from what the query
        // model already holds. Re-applying the current state does not fire it again.
        if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.isCommuteBasedSearchEnabled != isChecked) {
            onCommuteSearchToggled(isChecked)
        }
        if (isChecked) {
            // Contour sorting is started only if at least one commute location is already set.
            // Without one there is nothing to measure travel time from.
            if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.commuteLocationA != null
                || (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.commuteLocationB != null) {
                (viewModel as SearchResultsViewModelBase).startPropertyContourFilterSortTask()
            }
        }
        // The search button count is refreshed only after the view model has been toggled and any
        // contour task started.
        updateNoOfPropertiesSearchButton()
        llLocationContainer?.visibility = if (isChecked) View.GONE else View.VISIBLE
        llCommuteLocationContainer?.visibility = if (isChecked) View.VISIBLE else View.GONE
        maxTravelTimeLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
        // Onboarding is shown only when switching commute search on, and the open event is logged
        // just before it appears.
        if (isChecked && shouldShowCbsOnboarding()) {
            (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingOpenEvent()
            showCbsOnboarding()
        }
    }

    private fun openAddCommuteLocationActivity(locationTitle: String) {
        val intent = getAddCommuteLocationActivityIntent()
        intent.putExtra("LOCATION_TITLE", locationTitle)
        // The result comes back under REQUEST_ADD_COMMUTE_LOCATION, and LOCATION_TITLE tells the
        // started screen which location slot is being filled.
        startActivityForResult(intent, REQUEST_ADD_COMMUTE_LOCATION)
    }

    internal fun removeCommuteLocation(selectedLocationEnum: CommuteLocationEnum) {
        // The title is cleared and the remove icon hidden only in the view. The query model's
        // commute location is not touched here.
        if (selectedLocationEnum === CommuteLocationEnum.A) {
            tvCommuteLocationATitle?.text = ""
            ivRemoveCommuteLocationA?.visibility = View.GONE
        } else if (selectedLocationEnum === CommuteLocationEnum.B) {
            tvCommuteLocationBTitle?.text = ""
            ivRemoveCommuteLocationB?.visibility = View.GONE
        }
    }

    private fun removePropertyTypeItem(propertyId: Int, propertyTypeList: MutableList<PropertyTypeInfo>?) {
        propertyTypeList?.let {
            // Only the first entry with a matching typeId is removed, so any duplicates stay in
            // the list. A null list or no match leaves everything unchanged.
            val propertyTypeItem = propertyTypeList.firstOrNull { item -> item.typeId == propertyId }
            if (propertyTypeItem != null) {
                propertyTypeList.remove(propertyTypeItem)
            }
        }
    }

    private val minPriceTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Delimiters are stripped before parsing. Empty or unparsable text falls back to 0, so
            // priceMin is always a numeric string and never blank.
            val value = StringUtils.toInt(StringUtils.getUnDelimeterString(s.toString()), 0)
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.priceMin = value.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val maxPriceTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Same parsing as the min watcher: empty or invalid input stores "0" as priceMax.
            val value = StringUtils.toInt(StringUtils.getUnDelimeterString(s.toString()), 0)
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.priceMax = value.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun rentFrequencyVisibility(){
        val propertySearchQueryModel = (viewModel as SearchResultsViewModelBase).propertySearchQueryModel
        // Rent frequency is shown only when the resource flag allows it and the purpose slug is
        // to_rent.
        if(resources.getBoolean(R.bool.is_frequency_required)
            && propertySearchQueryModel?.purpose?.getSlug() == PurposeEnum.to_rent.slug){
            // Some layouts have the rent frequency section as a ConstraintLayout and others only
            // as a group view. When the section is absent, the group is used instead.
            rentFrequencySection?.let {
                it.visibility = View.VISIBLE
            } ?: run{
                rentFrequencySectionGroup?.visibility =View.VISIBLE
            }
        }else{
            rentFrequencySection?.let {
                it.visibility = View.GONE
            } ?: run{
                rentFrequencySectionGroup?.visibility =View.GONE
            }
        }
    }

    private fun resetAds() {
        // The ad state lives in the search result fragment, a sibling reached through the parent's
        // child fragment manager. Nothing happens if the parent is another type or the tag lookup
        // finds no SearchResultFragmentRevision1.
        if (parentFragment is FilterSearchBaseFragment) {
            parentFragment?.let {
                val childFragmentManager1 = it.childFragmentManager

                val fragment = childFragmentManager1.findFragmentByTag(getString(R.string.STR_SEARCH_RESULT))

                if(fragment is SearchResultFragmentRevision1){
                    fragment.reinitiateAdsVariables()
                }

            }
        }

    }

    private fun resetAreaUnitValues() {
        (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.run {
            // "0" is the query model's value for no area bound, matching what the ranges dialog
            // stores for the placeholder labels.
            areaMin = "0"
            areaMax = "0"
        }

        // Only the selection view matching the active filter revision is reset. The other one may
        // not exist in this layout.
        if((viewModel as SearchResultsViewModelBase).isFiltersRevision) {
            areaUnitSelectionViewRev1?.resetAreaRangeValues()
        }else{
            areaUnitSelectionView?.resetAreaRangeValues()
        }
        (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)
        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()
    }

    private fun resetPriceEditTextV1() {
        val priceEtMin: TextView = priceEtMin
        // The watcher is taken off while the field is cleared. Otherwise onTextChanged would run
        // and write "0" into priceMin. It is then put back so later typing still updates the query
        // model.
        priceEtMin.removeTextChangedListener(minPriceTextWatcher)
        priceEtMin.setText(null)
        priceEtMin.addTextChangedListener(minPriceTextWatcher)
        val priceEtMax: TextView = priceEtMax
        // The max field is cleared the same way, so priceMax is not overwritten by the reset.
        priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
        priceEtMax.setText(null)
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)
    }

    // Applies the area range chosen in the ranges dialog once it is dismissed.
    private fun onAreaRangeDialogDismissed(rangesDialog: RangesDialog) {
        // Position 0 means no range was picked. In that case the query model, the analytics map
        // and the displayed value are all left untouched.
        if (rangesDialog.selectedPosition != 0) {
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.areaMin = if(rangesDialog.selectedValueMin == getString(R.string.STR_MIN_AREA)){
                "0"
            }else{
                // Area values are converted from the default area unit into the query's areaInfo
                // unit, with 5 as the last argument to the conversion. The "Min" placeholder label
                // maps to "0" instead.
                ConversionUtils.getConvertedArea(
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.areaInfo,
                    (viewModel as SearchResultsViewModelBase).areaRepository.stratDefaultAreaUnit,
                    StringUtils.toDouble(StringUtils.getUnDelimeterString(rangesDialog.selectedValueMin), 0.0),
                    5
                )
            }
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.areaMax = if(rangesDialog.selectedValueMax == getString(R.string.STR_MAX_AREA)){
                "0"
            }else{
                ConversionUtils.getConvertedArea(
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.areaInfo,
                    (viewModel as SearchResultsViewModelBase).areaRepository.stratDefaultAreaUnit,
                    StringUtils.toDouble(StringUtils.getUnDelimeterString(rangesDialog.selectedValueMax), 0.0),
                    5
                )
            }

            (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)
            (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()

            // Only real selections are recorded for events. The placeholder labels are kept out of
            // hashMapOfEvents, so earlier entries stay as they were.
            if(rangesDialog.selectedValueMin != getString(R.string.STR_MIN_AREA)){
                hashMapOfEvents[FiltersNameEnum.AREA_FILTER] = rangesDialog.selectedValueMin
            }

            if(rangesDialog.selectedValueMax != getString(R.string.STR_MAX_AREA)){
                hashMapOfEvents[FiltersNameEnum.AREA_MAX_FILTER] = rangesDialog.selectedValueMax
            }

            updateAreaValue()
        }
    }

    // Applies the price range chosen in the ranges dialog once it is dismissed.
    private fun onPriceRangeDialogDismissed(rangesDialog: RangesDialog) {
        // isAdded is checked because getString needs an attached fragment, and the dialog can be
        // dismissed after the fragment is detached.
        if (isAdded && rangesDialog.selectedPosition != 0) {
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.priceMin = if(rangesDialog.selectedValueMin == getString(R.string.STR_MIN_PRICE)){
                "0"
            }else{
                // Price values are stored exactly as the dialog shows them, without the unit
                // conversion applied to area.
                rangesDialog.selectedValueMin
            }
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.priceMax  = if(rangesDialog.selectedValueMax == getString(R.string.STR_MAX_PRICE)){
                "0"
            }else{
                rangesDialog.selectedValueMax
            }

            (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()

            if(rangesDialog.selectedValueMin != getString(R.string.STR_MIN_PRICE)){
                hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] = rangesDialog.selectedValueMin
            }

            if(rangesDialog.selectedValueMax != getString(R.string.STR_MAX_PRICE)){
                hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] = rangesDialog.selectedValueMax
            }

            updatePriceValue()
        }
    }

    /**
     * Rounds up to a step that grows with the size of the number. 12,345,678 falls in the
     * ten-million bucket, so 12,345,678 / 10,000 = 1234.57, ceiling 1235, giving 12,350,000.
     * Anything below 1000 that is above zero becomes 1000; 0 stays 0.
     */
    private fun roundToCeil(number: Float): Long {
        val roundedValue =  when {
            // The threshold is 1e12 written with four-digit grouping. Float keeps only about seven
            // significant digits, so inputs this large are already approximate before rounding.
            number >= 1_0000_0000_0000f -> Math.ceil((number / 10_000_000f).toDouble()).toFloat() * 10_000_000f
            number >= 1_000_000_000f -> Math.ceil((number / 1_000_000f).toDouble()).toFloat() * 1_000_000f
            // This bucket uses the same million step as the one above, so the two branches give
            // the same result.
            number >= 100_000_000f -> Math.ceil((number / 1_000_000f).toDouble()).toFloat() * 1_000_000f
            number >= 10_000_000f -> Math.ceil((number / 10_000f).toDouble()).toFloat() * 10_000f
            number >= 1_000_000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            number >= 100_000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            number >= 10_000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            number >= 1000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            else -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
        }
        // The Float result is truncated to Long. It is already a whole multiple of the step, so
        // only Float imprecision can change it here.
        return roundedValue.toLong()
    }

    companion object {
        private const val REQUEST_ADD_COMMUTE_LOCATION = 1000
    }
}
