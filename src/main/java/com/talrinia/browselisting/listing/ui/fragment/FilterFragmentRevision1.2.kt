package com.talrinia.browselisting.listing.ui.fragment

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.KeywordsSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.util.Configuration

open class FilterFragmentRevision1<VM: SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private var truBrokerSortView: TruBrokerSortView? = null
    private var keywordSelectionView: KeywordsSelectionView? = null
    /**
     * Filter analytics values keyed by filter, stored as display strings, such as the property
     * type name or "true"/"false".
     */
    private var hashMapOfEvents = HashMap<FiltersNameEnum, String>()
    private var truCheckSelectionView: TruCheckSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    private fun initKeywordLayoutRevision1(keywords: List<String>) {
        // On removal, the query model receives the updated list and the backend query and price
        // aggregate are refreshed. The analytics value holds the remaining keywords joined by ';',
        // for example "pool;garden". The entry is dropped once the list is empty.
        keywordSelectionView?.setOnItemRemoved { itemData: String ->
            viewModel.keywordsList.remove(itemData)
            viewModel.getPropertySearchQueryModel()?.setKeywords(viewModel.keywordsList)
            viewModel.updatePostPropertySearchQueryModelJob()
            viewModel.fetchPriceAggregateAlgolia(context)
            if (viewModel.keywordsList.isNotEmpty()) {
                val s = TextUtils.join(";", viewModel.keywordsList)
                hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = s
            } else {
                hashMapOfEvents.remove(FiltersNameEnum.KEYWORDS_FILTER)
            }
        }
        keywordSelectionView?.setOnItemsCleared {
            // The list is replaced with a new empty list rather than cleared in place, and the
            // query model is then pointed at it.
            viewModel.keywordsList = ArrayList()
            viewModel.getPropertySearchQueryModel()?.setKeywords(viewModel.keywordsList)
            viewModel.updatePostPropertySearchQueryModelJob()
            viewModel.fetchPriceAggregateAlgolia(context)
            hashMapOfEvents.remove(FiltersNameEnum.KEYWORDS_FILTER)
        }
        keywordSelectionView?.setKeywordAdapter(keywords)
    }

    private fun initKeywordsSearchV1() {
        keywordSelectionView?.setKeywordsEditTextClickListener(
            viewModel.getPropertySearchQueryModel(), this,
            getAddKeyWordsActivityClass()
        )
    }

    private fun initPropertyTypeWidget() {
        propertyTypeSelectionView?.setResidentialCallBack { rb ->
            viewModel.getPropertySearchQueryModel()?.setTypeParentId(
                PropertyTypeEnum.RESIDENTIAL.getTypeId(
                    context
                )
            )
            // A property type from another parent category no longer applies
            if (viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.COMMERCIAL.getTypeId(
                            context
                        )
                    ) == true || viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.PLOTS.getTypeId(
                            context
                        )
                    ) == true
            ) {
                viewModel.getPropertySearchQueryModel()?.propertyType = null
            }
            getPropertyTypeById(PropertyTypeEnum.RESIDENTIAL.getTypeId(context))
            updateAreaUnitTitle()
            // Only a user press triggers reloading, the price aggregate fetch, the query update
            // and analytics. A programmatic check, such as during widget initialisation, just
            // updates the model and titles.
            if (rb.isPressed) {
                (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
                onPropertyPurposeSelected()
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] =
                    PropertyTypeEnum.RESIDENTIAL.getTypeName(context)
            }
        }

        propertyTypeSelectionView?.setCommercialCallBack { rb ->
            viewModel.getPropertySearchQueryModel()?.setTypeParentId(
                PropertyTypeEnum.COMMERCIAL.getTypeId(
                    context
                )
            )
            // A property type from another parent category no longer applies
            if (viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.RESIDENTIAL.getTypeId(
                            context
                        )
                    ) == true || viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.PLOTS.getTypeId(
                            context
                        )
                    ) == true
            ) {
                viewModel.getPropertySearchQueryModel()?.propertyType = null
            }
            val isBedsAndBathsEnabledInCommercial =
                context?.resources?.getBoolean(R.bool.is_beds_and_baths_enabled_in_commercial)
                    ?: false
            // Beds and baths are cleared on switching to commercial only when the resource flag
            // enables them for commercial. Otherwise they are left as they were.
            if (isBedsAndBathsEnabledInCommercial) {
                viewModel.propertySearchQueryModel.value?.beds?.clear()
                viewModel.propertySearchQueryModel.value?.baths?.clear()
            }
            getPropertyTypeById(PropertyTypeEnum.COMMERCIAL.getTypeId(context))
            updateAreaUnitTitle()
            if (rb.isPressed) {
                (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
                onPropertyPurposeSelected()
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] =
                    PropertyTypeEnum.COMMERCIAL.getTypeName(context)
            }
        }

        // Beds and baths visibility is computed separately, asking for beds only (true, false) and
        // then for baths only (false, true).
        propertyTypeSelectionView?.setOnTabChangeCallBack {
            viewModel.getPropertySearchQueryModel()?.let {
                setBedsVisibility(
                    it.canShowBedsBaths(
                        true,
                        false
                    )
                )
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBathsVisibility(
                    it.canShowBedsBaths(
                        false,
                        true
                    )
                )
            }
        }

        // Callbacks are registered before the radio widget is initialised, so any selection it
        // applies can reach them. Unpressed selections skip the refresh block.
        propertyTypeSelectionView?.initPropertyTypeRadioWidget(
            viewModel.isSelectionBold,
            viewModel.getPropertySearchQueryModel()
        )
    }

    private fun initTruBrokerSortView() {
        // When tru-broker-first sort is disabled, the sort view is neither initialised nor given a
        // callback.
        if (!viewModel.truBrokerFirstSortEnabled()) return
        truBrokerSortView?.setChecked(
            viewModel.getPropertySearchQueryModel()?.sort == Configuration.TRU_BROKER_SORT
        )
        truBrokerSortView?.setCheckedIdCallBack { checkedId ->
            if (getTruCheckSelectionView()?.truCheckSwitch?.isPressed == false) {
                viewModel.getPropertySearchQueryModel()?.apply {
                    sort = if (checkedId) {
                        // Turning tru-broker sort on forces the TruCheck toggle off. Unchecking
                        // falls back to popularity sort rather than restoring any earlier sort.
                        getTruCheckSelectionView()?.setTruCheckToggleState(false)
                        Configuration.TRU_BROKER_SORT
                    } else {
                        Configuration.POPULARITY
                    }
                }
                viewModel.updatePostPropertySearchQueryModelJob()
            }
            hashMapOfEvents[FiltersNameEnum.TRUBROKER_ENABLED] = if (checkedId) "true" else "false"
        }
    }
}
