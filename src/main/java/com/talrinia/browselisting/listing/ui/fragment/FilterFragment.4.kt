package com.talrinia.browselisting.listing.ui.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyTypeEnum

class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM?, ViewDataBinding?>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    /**
     * Holds one value per filter name and is filled as the user taps property type options.
     */
    private var hashMapOfEvents: HashMap<com.talrinia.browselisting.FiltersNameEnum, String?> = hashMapOf()

    private fun initPropertyTypeRadioWidget(propertyTypeRadio: RadioGroup) {
        val residentialRadioButton =
            propertyTypeRadio.findViewById<RadioButton>(R.id.residential_rb)
        val commercialRadioButton =
            propertyTypeRadio.findViewById<RadioButton>(R.id.commercial_rb)

        // This listener is attached before the initial check() below, so restoring the saved
        // parent type goes through the same model and typeface updates as a tap.
        propertyTypeRadio.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
            val isChecked = checkedRadioButton.isChecked
            // Work is done only for the button that became checked.
            if (isChecked) {
                when (checkedId) {
                    R.id.residential_rb -> {
                        if (viewModel.isSelectionBold) {
                            residentialRadioButton.typeface = empgBold
                            commercialRadioButton.typeface = empgReg
                        }
                        // The parent id must be set before the mismatched property type is dropped
                        // and the types for this parent are loaded, because those steps read the
                        // new parent.
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                        // Drop a selected property type that belongs to another parent type
                        if (viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.COMMERCIAL.getTypeId(
                                    context
                                )
                            ) == true || viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.PLOTS.getTypeId(
                                    context
                                )
                            ) == true
                        ) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = null
                        }
                        getPropertyTypeById(PropertyTypeEnum.RESIDENTIAL.getTypeId(context))

                        // This runs after typeParentId is set, so the area unit title reflects the
                        // newly chosen parent type.
                        updateAreaUnitTitle()
                        // Programmatic check() calls below also run this listener, but the button
                        // is not pressed then. So the query model is updated on every change,
                        // while loading category data, fetching price aggregates, scheduling the
                        // query update and recording the event only happen on a user tap.
                        if (checkedRadioButton.isPressed) {
                            (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
                            onPropertyPurposeSelected()
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()
                            // put replaces any earlier value for this key, so only the most recent
                            // property type selection is kept for the event.
                            hashMapOfEvents.put(
                                FiltersNameEnum.PROPERTY_TYPE_FILTER,
                                PropertyTypeEnum.RESIDENTIAL.getTypeName(context)
                            )
                        }
                    }

                    R.id.commercial_rb -> {
                        if (viewModel.isSelectionBold) {
                            residentialRadioButton.typeface = empgReg
                            commercialRadioButton.typeface = empgBold
                        }
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            PropertyTypeEnum.COMMERCIAL.getTypeId(context)

                        // Drop a selected property type that belongs to another parent type
                        if (viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.RESIDENTIAL.getTypeId(
                                    context
                                )
                            ) == true || viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.PLOTS.getTypeId(
                                    context
                                )
                            ) == true
                        ) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = null
                        }

                        // The getBoolean result is compared with true so that a null context skips
                        // the clearing.
                        if (context?.resources?.getBoolean(R.bool.is_beds_and_baths_enabled_in_commercial) == true) {
                            viewModel.propertySearchQueryModel.value?.beds?.clear()
                            viewModel.propertySearchQueryModel.value?.baths?.clear()
                        }
                        getPropertyTypeById(PropertyTypeEnum.COMMERCIAL.getTypeId(context))

                        updateAreaUnitTitle()
                        if (checkedRadioButton.isPressed) {
                            (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
                            onPropertyPurposeSelected()
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()
                            hashMapOfEvents.put(
                                FiltersNameEnum.PROPERTY_TYPE_FILTER,
                                PropertyTypeEnum.COMMERCIAL.getTypeName(context)
                            )
                        }
                    }

                    // Plots leaves the typefaces unchanged even when bold selection is on, so the
                    // last residential or commercial styling stays.
                    R.id.plots_rb -> {
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            PropertyTypeEnum.PLOTS.getTypeId(context)

                        // Drop a selected property type that belongs to another parent type
                        if (viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.COMMERCIAL.getTypeId(
                                    context
                                )
                            ) == true || viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.RESIDENTIAL.getTypeId(
                                    context
                                )
                            ) == true
                        ) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = null
                        }

                        getPropertyTypeById(PropertyTypeEnum.PLOTS.getTypeId(context))

                        // Beds and baths are always cleared for plots. For commercial they are
                        // cleared only when the resource flag enables it.
                        viewModel.propertySearchQueryModel.value?.beds?.clear()
                        viewModel.propertySearchQueryModel.value?.baths?.clear()
                        updateAreaUnitTitle()
                        // Unlike the other branches, plots neither refetches price aggregates nor
                        // records a property type event.
                        if (checkedRadioButton.isPressed) {
                            (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
                            onPropertyPurposeSelected()
                            viewModel.updatePostPropertySearchQueryModelJob()
                        }
                    }
                }
            }
            // Runs for every change, including one whose button is not checked. It reads the
            // updated model, so beds and baths visibility follows the new parent type and the
            // cleared beds and baths lists.
            viewModel.getPropertySearchQueryModel()?.let {
                setBedsVisibility(it.canShowBedsBaths(true, false))
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBathsVisibility(it.canShowBedsBaths(false, true))
            }
        }
        // Only residential and commercial are restored here. A saved plots parent id, or any other
        // id, leaves the group as it is, and the listener does not run for it.
        if (viewModel.getPropertySearchQueryModel()?.typeParentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(
                context
            )
        ) {
            propertyTypeRadio.check(R.id.residential_rb)
        } else if (viewModel.getPropertySearchQueryModel()?.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                context
            )
        ) {
            propertyTypeRadio.check(R.id.commercial_rb)
        }
    }
}
