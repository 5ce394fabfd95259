package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    open var purposeRadioGroup: RadioGroup? = null

    open var truCheckSwitch : SwitchCompat? = null

    open var mainScroll:ScrollView? = null

    open var tabRadioGroup: RadioGroup? = null
    private var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    open var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var priceUnitSelectionView: PriceUnitSelectionView? = null
    private var priceMinTv: TextView? = null
    private var  priceMaxTv:TextView? = null
    private var  areaMinTv:TextView? = null
    private var  areaMaxTv:TextView? = null
    private lateinit var  priceEtMin: EditText
    private lateinit var  priceEtMax: EditText
    private var areaUnitSelectionView: AreaUnitSelectionView? = null

    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null
    private var furnishingStatusAdapter: SelectionAdapter<FurnishingStatus>? = null

    private var completionStatusAdapter: SelectionAdapter<CompletionStatusEnum>? = null

    private var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum>? = null


    /**
     * Copies a search query into every filter control. A null model leaves the screen untouched.
     * The lateinit price fields must be initialized before this runs on the revised layout, or it
     * throws.
     */
    fun updateUiWithSearchQueryModel(model: PropertySearchQueryModel?) {
        model?.let {

            when(model.purpose?.slug){
                PurposeEnum.for_sale.slug-> purposeRadioGroup?.check(R.id.buy_rb)
                else -> {
                    purposeRadioGroup?.check(R.id.rent_rb)
                }
            }
            truCheckSwitch?.isChecked = model.isTrucheckEnabled
            when (model.typeParentId) {
                PropertyTypeEnum.RESIDENTIAL.getTypeId(context) -> {
                    // The adapter is refilled only when the residential tab is already checked;
                    // otherwise the tab is checked first, so the list for that tab can be loaded
                    // before a selection is applied.
                    if (tabRadioGroup?.checkedRadioButtonId == R.id.residential_rb && model.propertyType != null) {
                        // When the model carries no property type, selection falls back to the
                        // first item if the select-all resource flag is set, otherwise to -1 for
                        // no selection.
                        val selectedItemPos = model.propertyType?.typeId ?: if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true)
                            0 else
                            -1
                        viewModel.let { vm ->
                            propertyTypeAdapter?.setData(
                                selectedItemPos,
                                vm.getPropertyTypeManager()
                                        .getPropertyTypeByParentId(model.propertyType!!.parentId),"typeId")
                        }
                        propertyTypeAdapter?.notifyDataSetChanged()
                    } else {
                        tabRadioGroup?.check(R.id.residential_rb)
                    }
                }

                PropertyTypeEnum.COMMERCIAL.getTypeId(context) -> {

                    if (tabRadioGroup?.checkedRadioButtonId == R.id.commercial_rb && model.propertyType != null) {
                        // When the model carries no property type, selection falls back to the
                        // first item if the select-all resource flag is set, otherwise to -1 for
                        // no selection.
                        val selectedItemPos = model?.propertyType?.typeId ?: if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true)
                            0 else
                            -1
                        viewModel.let { vm ->
                            propertyTypeAdapter?.setData(
                                selectedItemPos,
                                vm.getPropertyTypeManager()
                                    .getPropertyTypeByParentId(model.propertyType!!.parentId),"typeId")
                        }
                        propertyTypeAdapter?.notifyDataSetChanged()
                    } else {
                        tabRadioGroup?.check(R.id.commercial_rb)
                    }
                }

            }

            viewModel.let { vm ->
               frequencySelectionAdapter?.setData(vm.getSelectedFrequencyId(), vm.getFrequencyList(),"id")
               frequencySelectionAdapter?.notifyDataSetChanged()

                // price
                val min = if (model.priceMin == 0.toLong()) getString(R.string.STR_MIN_PRICE) else StringUtils.getDelimeterString(model.priceMin.toString())
                val max = if (model.priceMax == 0.toLong())  getString(R.string.STR_MAX_PRICE) else StringUtils.getDelimeterString(model.priceMax.toString())
                // The revised filter layout uses editable fields for price; the older layout uses
                // plain text views. Only one set is filled per call.
                if (vm.isFiltersRevision){
                    priceEtMin.setText(min)
                    priceEtMax.setText(max)
                }else {
                    priceMinTv?.text = min
                    priceMaxTv?.text = max
                }
                priceUnitSelectionView?.setPriceRange(vm.propertySearchQueryModel, vm.getCurrencyRepository(),101)

               bedSelectionAdapter?.setData(vm.convertNewValueToIds(model?.beds, vm.getBedList()), vm.getBedList())
                bedSelectionAdapter?.notifyDataSetChanged()

                bathSelectionAdapter?.setData(vm.convertNewValueToIds(model?.baths, vm.getBathList()), vm.getBathList())
                bathSelectionAdapter?.notifyDataSetChanged()

                // area
                val areaInfo = ConversionUtils.getConvertedArea(vm.getAreaRepository().stratDefaultAreaUnit,model.areaInfo, model.areaMin, 0)
                val areaMaxInfo = ConversionUtils.getConvertedArea(vm.getAreaRepository().stratDefaultAreaUnit,model.areaInfo, model.areaMax, 0)
                // A zero area bound is shown as the placeholder text rather than a converted 0.
                areaMinTv?.text = if (model.areaMin ==  0.toDouble()) getString(R.string.STR_MIN_AREA) else StringUtils.getDelimeterString(areaInfo)
                areaMaxTv?.text = if (model.areaMax == 0.toDouble()) getString(R.string.STR_MAX_AREA) else StringUtils.getDelimeterString(areaMaxInfo)
                  if (vm.isFiltersRevision){
                      areaUnitSelectionViewRev1?.setAreaRange(vm.propertySearchQueryModel, vm.getAreaRepository(),vm.getAreaUnitConstraints(),101)
                  }else {
                      areaUnitSelectionView?.setAreaRange(vm.propertySearchQueryModel, vm.getAreaRepository(),vm.getAreaUnitConstraints(),101)
                  }

                // Default to any rental frequency when none is set
                if (model.frequency.isNullOrEmpty())
                    // The model is changed here, not only the view, so the frequency is set to ANY
                    // for every later reader of this query model.
                    model.frequency = RentalFrequencyEnum.ANY.key

                // The frequency list is bound a second time, after the default above, so the
                // selection reflects the ANY value when none was set before.
                frequencySelectionAdapter?.setData(vm.getSelectedFrequencyId(), vm.getFrequencyList(),"id")
                frequencySelectionAdapter?.notifyDataSetChanged()

                    // furnishing status
                    var index = -1
                    var i = 0
                    vm.furnishingStatusList.forEach {
                        if (it.furnishingStatus == model.furnishingStatus) {
                            index = i
                        }
                        i++
                    }
                    furnishingStatusAdapter?.selectedItemPosition = index
                    furnishingStatusAdapter?.notifyDataSetChanged()


                // completion status
                var completionIndex = -1
                var finishingStaus = 0
                vm.completionStatusList.forEach{
                    if (it.value== model.completionStatus ){
                        completionIndex = finishingStaus
                    }
                    finishingStaus++
                }
                completionStatusAdapter?.selectedItemPosition = completionIndex
                completionStatusAdapter?.notifyDataSetChanged()

                // advanced filter
                var advancedfilterindex = -1
                var advancedFinising = 0
                vm.advancedFiltersList.forEach{
                    if (it.key== model.advancedFilter ){
                        advancedfilterindex = advancedFinising
                    }
                    advancedFinising++
                }
                advancedFilterAdapter?.selectedItemPosition = advancedfilterindex
                advancedFilterAdapter?.notifyDataSetChanged()
                // keywords

                if (!vm.getPropertySearchQueryModel()?.keywords.isNullOrEmpty()){
                    if (vm.isNewKeywords){
                        initKeywordLayoutRevision1(vm.getPropertySearchQueryModel()?.keywords ?: listOf())
                    }else {
                        initializeKeywordFlowLayout(vm.getPropertySearchQueryModel()!!.keywords)
                    }
                }



            }
            // This runs for every non-null model, outside the view model block, after all other
            // filter views are updated.
            addChildViewsToAgencyFlowLayout()
        }
    }
    override fun ScrollToView(view: View?) {
        // Both the scroll container and the target view must be present; otherwise the call does
        // nothing.
        if (mainScroll != null && view != null)
        scrollToView(mainScroll!!, view)
    }

}
