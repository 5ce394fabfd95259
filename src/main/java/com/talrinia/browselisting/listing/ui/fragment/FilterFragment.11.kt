package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.Configuration
import kotlinx.coroutines.launch

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    var purposeRadioGroup: RadioGroup? = null
    private var completionStatusAdapter: SelectionAdapter<CompletionStatusEnum>? = null
    private var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var priceUnitSelectionView: PriceUnitSelectionView? = null
    var truCheckSwitch: SwitchCompat? = null
    private var truCheckConstraint: ConstraintLayout? = null
    private var truCheckConstraintGroup: View? = null

    private val hashMapOfEvents = HashMap<FiltersNameEnum, String>()

    /**
     * Clears the selected property type when it is one of the top-level types
     * and selecting all property types is enabled.
     * **/
    private fun setPropertyTypeToNull() {
        if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) {
            when {
                // Each typeId null check guards against matching when getTypeId also returns null;
                // only the three top-level types are cleared, so subtypes stay selected.
                viewModel.getPropertySearchQueryModel()?.propertyType?.typeId != null
                        && viewModel.getPropertySearchQueryModel()?.propertyType?.typeId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context) ||
                        viewModel.getPropertySearchQueryModel()?.propertyType?.typeId != null
                        && viewModel.getPropertySearchQueryModel()?.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.getTypeId(context) ||
                        viewModel.getPropertySearchQueryModel()?.propertyType?.typeId != null
                        && viewModel.getPropertySearchQueryModel()?.propertyType?.typeId == PropertyTypeEnum.PLOTS.getTypeId(context) -> {
                    viewModel.getPropertySearchQueryModel()?.propertyType = null
                }
            }
        }
    }

    /**
     * This method shows or hides the TruCheck filter and binds its switch to the search query.
     * **/
    private fun setTrucheckSwitch() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        if (resources.getBoolean(R.bool.is_trucheck_filter_enabled) && queryModel != null) {
            // The TruCheck row is shown only while the sort is popularity or TruCheck
            // (case-insensitive); any other sort hides it.
            val sort =
                if (queryModel.sort.equals(Configuration.POPULARITY, true) ||
                    queryModel.sort.equals(Configuration.TRUCHECK_SORT, true)
                ) View.VISIBLE else View.GONE
            // Layouts provide either a ConstraintLayout or a plain group view for TruCheck; the
            // constraint layout is used when present.
            if (truCheckConstraint != null) {
                truCheckConstraint?.visibility = sort
            } else {
                truCheckConstraintGroup?.visibility = sort
            }
            truCheckSwitch = view?.findViewById(R.id.trucheck_switch)
            // The switch state is set before the listener is attached, so restoring it does not
            // write a sort or log an event.
            truCheckSwitch?.isChecked = queryModel.isTrucheckEnabled
            truCheckSwitch?.setOnCheckedChangeListener { _, isChecked ->
                val filterModel = viewModel.getPropertySearchQueryModel()
                // The previous sort is saved before being overwritten, which keeps the sort that
                // was active before TruCheck was toggled.
                viewModel.getPreferenceHandler().setLastSelectedSort(filterModel?.sort)
                filterModel?.isTrucheckEnabled = isChecked
                // TruCheck is tied to the sort: turning it on selects the TruCheck sort, and
                // turning it off falls back to popularity, not to the saved sort.
                filterModel?.sort =
                    if (isChecked) Configuration.TRUCHECK_SORT else Configuration.POPULARITY
                hashMapOfEvents[FiltersNameEnum.TRUCHECK_ENABLED] = "$isChecked"
                // Reassigning the LiveData value notifies observers even though the same model
                // object was changed in place.
                viewModel.propertySearchQueryModel.value = filterModel
            }
        } else {
            if (truCheckConstraint != null) {
                truCheckConstraint?.visibility = View.GONE
            } else {
                truCheckConstraintGroup?.visibility = View.GONE
            }
        }
    }

    private fun setupObservers() {
        if (viewModel.isFiltersRevision) {
            viewModel.priceBarsLiveData.observe(viewLifecycleOwner) {
            }
            // repeatOnLifecycle stops collecting below STARTED and restarts it on return, so the
            // slider and tiles are only rebuilt while the view is visible.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.filtersRevision.collect {
                        // The shimmer covers the rebuild of the price slider and area tiles for
                        // each revision emission.
                        viewModel.showShimmerData()
                        setPriceSliderAndAreaTiles()
                        viewModel.hideShimmerData()
                    }
                }
            }
        }
    }

    /**
     * This method set up the `Rent` or `Buy` purposes on ui.
     */
    private fun setupPurposeUI() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        purposeRadioGroup = view?.findViewById(R.id.buy_rent_rg)
        purposeRadioGroup?.let { radioGroup ->
            val rent = radioGroup.findViewById<RadioButton>(R.id.rent_rb)
            val buy = radioGroup.findViewById<RadioButton>(R.id.buy_rb)
            queryModel?.purpose?.let { purpose ->
                if (purpose.slug == PurposeEnum.for_sale.slug) {
                    if (viewModel.isSelectionBold){
                    rent.typeface = empgReg
                        buy.typeface = empgBold}
                    radioGroup.check(R.id.buy_rb)
                } else {
                    if (viewModel.isSelectionBold){
                        buy.typeface = empgReg
                        rent.typeface = empgBold}
                    radioGroup.check(R.id.rent_rb)
                }
                rentFrequencyVisibility()
                completionStatusVisibility()
            }
            // The listener is attached after the initial check() above, so restoring the saved
            // purpose does not run the whole purpose-change path.
            purposeRadioGroup?.setOnCheckedChangeListener { radioGroup, id ->
                val checkedRadioButton = radioGroup.findViewById(id) as RadioButton

                if (id == R.id.buy_rb) {
                    if (viewModel.isSelectionBold){
                        rent.typeface = empgReg
                        buy.typeface = empgBold}
                    viewModel.getPropertySearchQueryModel()?.let { query ->
                        if (query.completionStatus == null) {
                            // Switching to buy keeps an existing completion status and only falls
                            // back to ALL when none is set, so the completion filter always has a
                            // value for sale searches.
                            query.completionStatus =
                                CompletionStatusEnum.ALL.value
                        }
                        query.purpose =
                            PurposeEnum.for_sale.value
                    }
                    // Area tiles and the price slider are redrawn only when the view model reports
                    // that the area values actually changed.
                    if (viewModel.updateAreaValues()) {
                        setPriceSliderAndAreaTiles()
                    }

                    // Only a press by the user counts: radioGroup.check() during setup also fires
                    // this listener, so the fetch, query job and click event run for real taps and
                    // not for restored state.
                    if (checkedRadioButton.isPressed) {
                        viewModel.fetchPriceAggregateAlgolia(context)
                        viewModel.updatePostPropertySearchQueryModelJob()
                        viewModel.logClickFilterEvent(
                            PurposeEnum.for_sale.value
                        )
                    }
                    /*Update completion status adapter*/
                    completionStatusAdapter?.setData(
                        arrayListOf(),
                        viewModel.getCompletionStatusList()
                    )
                    completionStatusAdapter?.notifyDataSetChanged()
                    /*End region*/
                    if (viewModel.resetPriceOnPurposeChange()) {
                        setPriceSliderValue()
                        priceUnitSelectionView?.resetPriceValues()
                    }
                } else if (id == R.id.rent_rb) {
                    if (viewModel.isSelectionBold){buy.typeface = empgReg
                        rent.typeface = empgBold}
                    viewModel.getPropertySearchQueryModel()?.let { query ->
                        query.completionStatus = null
                        query.purpose = PurposeEnum.to_rent.value
                    }
                    if (viewModel.updateAreaValues()) {
                        setPriceSliderAndAreaTiles()
                    }

                    // As with buy, isPressed keeps the price fetch, query job and click event from
                    // running when the rent button is checked by code rather than by touch.
                    if (checkedRadioButton.isPressed) {
                        viewModel.fetchPriceAggregateAlgolia(context)
                        viewModel.updatePostPropertySearchQueryModelJob()
                        viewModel.logClickFilterEvent(
                            PurposeEnum.to_rent.value
                        )
                    }
                    /*Reset date frequency*/
                    viewModel.getPropertySearchQueryModel()?.frequency = Configuration.defaultRentalFrequency
                    frequencySelectionAdapter?.setData(
                        viewModel.getSelectedFrequencyId(),
                        viewModel.getFrequencyList(),
                        "id"
                    )
                    frequencySelectionAdapter?.notifyDataSetChanged()
                    /*End region*/
                    if (viewModel.resetPriceOnPurposeChange()) {
                        setPriceSliderValue()
                        priceUnitSelectionView?.resetPriceValues()
                    }
                }
                rentFrequencyVisibility()
                completionStatusVisibility()
                viewModel.saveUserSelectedPurpose()
                // queryModel was read when the UI was set up, so this reports the purpose of that
                // same model object; after the purpose was set in this callback that is the new
                // slug, as long as the view model still returns the same instance.
                if (queryModel?.purpose != null) {
                    hashMapOfEvents[FiltersNameEnum.PURPOSE_FILTER] =
                        queryModel.purpose.slug
                }
            }
        }
    }
}
