package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.repository.RangesRepository
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.loadingdots.LoadingDots
import com.google.android.material.slider.RangeSlider

open class FilterFragment<VM : SearchResultsViewModelBase?> : BaseFragment<VM, ViewDataBinding?>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    override fun onPriceUnitValueChange(
        availablePriceUnits: MutableList<Int>?,
        priceFrom: Float,
        priceTo: Float
    ) {
        // The type check keeps the cast safe, because VM is nullable.
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).setPriceUnitTags(
                priceFrom, priceTo, getString(R.string.msg_pu_tag)
            )
        }
    }

    override fun onRentalAreaUnitValueChanged(
        availableRentalPriceUnist: MutableList<Int>?,
        minValue: Double,
        maxValue: Double
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).setRentalPriceUnitTags(
                minValue, maxValue, getString(R.string.msg_pu_tag)
            )
        }
    }

    /**
     * Commercial rental tags also carry the view model's amount-on-request flag, which counts as
     * false when the view model is null.
     */
    override fun onCommercialRentalAreaUnitValueChanged(minValue: Double, maxValue: Double) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).setCommercialRentalPriceUnitTags(
                minValue, maxValue, getString(R.string.msg_pu_tag), true,
                viewModel?.isAmountOnRequest?:false
            )
        }
    }

    override fun onCommercialSaleAreaUnitValueChanged(minValue: Double, maxValue: Double) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).setCommercialSalePriceUnitTags(
                minValue, maxValue, getString(R.string.msg_pu_tag), true               )
        }
    }

    override fun onPriceRentUnitValueChange(
        availablePriceUnits: MutableList<Int>?,
        valueMultiple: Int,
        newMin: Double,
        newMax: Double
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).setPriceUnitTags(
                newMin, newMax, getString(R.string.msg_pu_tag)
            )
        }
    }

    override fun onAreaUnitValueChange(
        available_area_units: MutableList<Int>?,
        minArea: Int,
        maxArea: Int
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).setAreaUnitTags(
                minArea, maxArea, getString(R.string.msg_au_tag)
            )
        }
    }

    override fun onCheckBoundaryCallResult() {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel?.checkBoundaryCall()
        }
    }

    override fun onLoadAreaUnitItem(pageSize: Int, isFromHotButtons: Boolean) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).onLoadAreaUnitItems(pageSize, isFromHotButtons)
        }
    }

    override fun onLoadPopularAreaItem(pageSize: Int, isFromHotButtons: Boolean) {
        if (viewModel is SearchResultsViewModelBase) {
            (viewModel as SearchResultsViewModelBase).onLoadPopularAreaItems(pageSize, isFromHotButtons)
        }
    }

    override fun onPriceUnitSelected(priceUnit: Int) {
        viewModel?.updateIsFrequentPriceUnit(priceUnit)
    }



    /**
     * Sets the selected unit as the repository default and on the current query, so both stay in
     * step.
     */
    open fun updateSelectedAreaUnit(selectedItem: AreaUnitInfo?) {
        viewModel.areaRepository.setDefaultSelectedAreaUnit(selectedItem)


        viewModel.propertySearchQueryModel?.areaInfo = selectedItem

    }

    private lateinit var noOfPropertiesObserver: Observer<Any?>
    private lateinit var numberOfProperties: Observer<Any?>
    private lateinit var numberOfCommutePropertiesObserver: Observer<Any?>


    protected open fun updateAreaRangeSlider() {

        if (this.areaUnitSelectionView!=null) {

            areaUnitSelectionView?.let { areaUnitSelectionView->

                viewModel.run {
                    // The range is only reset and reapplied when updateAreaValues reports a
                    // change.
                    if (updateAreaValues()) {
                        areaUnitSelectionView.setAreaRange(
                            propertySearchQueryModel,
                            areaRepository,
                            areaUnitConstraints,
                            101
                        )
                        resetAreaUnitValues()
                    }
                }
            }
        }
    }

    protected open fun updateAreaRangeRev1Slider() {

        if (this.areaUnitSelectionViewRev1!=null) {

            areaUnitSelectionViewRev1?.let { areaUnitSelectionViewRev1->

                viewModel.run {
                    if (updateAreaValues()) {
                        areaUnitSelectionViewRev1.setAreaRange(
                            propertySearchQueryModel,
                            areaRepository,
                            areaUnitConstraints,
                            101
                        )
                        resetAreaUnitValues()
                    }
                }
            }
        }
    }

    open fun updateAreaUnitTitle() {

        // Nothing happens until an area unit for the search is set. The query's areaInfo follows
        // that unit, and the query job is only reposted when the area values change.
        viewModel.areaUnitForSearch?.let { selectedAreaUnit ->
            areaUnitTitleTv?.let { areaUnitTitle ->
                areaUnitTitle.text = String.format(resources.getString(R.string.filter_unit_lbl), viewModel.getAreaUnitTitle(selectedAreaUnit))
            }
            viewModel.propertySearchQueryModel?.areaInfo = selectedAreaUnit

            viewModel.run {
                if (updateAreaValues())
                    updatePostPropertySearchQueryModelJob()
            }
        }

    }
    open fun updateNoOfPropertiesSearchButton() {

        // The smart share flow always shows a fixed label and never observes property counts.
        if (viewModel.isSmartShareFlow) {
            searchTv?.text = getString(R.string.show_properties)
        } else {
            // The count observers are only attached when the resource flag enables counts on the
            // search button.
            if (resources.getBoolean(R.bool.enable_filter_search_property_count)) {
                viewModel.run {
                    if (useNewNumberPropertiesObserver()) {
                        // Each observer is removed before it is observed again, so repeated calls
                        // never attach the same observer twice.
                        numberOfPropertiesLiveData.removeObserver(numberOfProperties)
                        numberOfPropertiesLiveData.observe(viewLifecycleOwner, numberOfProperties)
                    } else {
                        noOfPropertiesLiveData.removeObserver(noOfPropertiesObserver)
                        noOfPropertiesLiveData.observe(viewLifecycleOwner, noOfPropertiesObserver)
                    }
                    numberOfCommutePropertiesLiveData.removeObserver(
                        numberOfCommutePropertiesObserver
                    )
                    numberOfCommutePropertiesLiveData.observe(
                        viewLifecycleOwner, numberOfCommutePropertiesObserver
                    )
                }
            }
        }
    }


    fun showHideDotsAnimation(show: Boolean) {
        if (threeDots != null) {
            if (show) {
                // The label is cleared while the dots are visible so the two don't overlap. Hiding
                // the dots leaves the label empty until an observer sets it again.
                searchTv?.text = ""
                threeDots?.visibility = View.VISIBLE
            } else {
                threeDots?.visibility = View.GONE
            }
        }
    }

    open var purposeRadioGroup: RadioGroup? = null

    open var tabRadioGroup: RadioGroup? = null

    open var searchTv: TextView? = null

    open var tvResetFilters: TextView? = null

    private var recyclerSubCategory: RecyclerView? = null

    private var subCategoryTitle: TextView? = null

    private var subCategoryAdapter: SelectionAdapter<PropertyTypeInfo?>? = null
    /**
     * Builds a fresh single-select adapter on every call. Nothing happens when the sub-category
     * list view is absent.
     */
    open fun setSubCategoryAdapter(subCategories: MutableList<out PropertyTypeInfo?>?) {
        if (recyclerSubCategory != null) {
            setPropertyTypeToNull()
            subCategoryAdapter = SelectionAdapter<PropertyTypeInfo?>(
                PropertyTypeInfo::class.java,
                context,
                R.layout.row_property_type
            )
            // Position 0 is the "all types" entry when that option is enabled
            val defCheck =
                if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
            subCategoryAdapter!!.setInitialPosition(defCheck)
            var defSearchQueryPropType =
                if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
            val propType: PropertyTypeInfo? =
                viewModel.propertySearchQueryModel?.propertyType
            if (propType != null) defSearchQueryPropType = propType.typeId

            // typeId is the field the adapter uses to match the pre-selected value against items.
            subCategoryAdapter!!.setData(defSearchQueryPropType, subCategories, "typeId")
            subCategoryAdapter!!.setMultiSelection(false)

            // An empty or null list hides both the title and the list.
            if (!subCategories.isNullOrEmpty()) {
                subCategoryTitle?.visibility = View.VISIBLE
                recyclerSubCategory?.visibility = View.VISIBLE
            } else {
                subCategoryTitle?.visibility = View.GONE
                recyclerSubCategory?.visibility = View.GONE

            }
            subCategoryAdapter?.setOnAdapterCallBack(object :
                SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    itemModel: SelectionAdapter.ItemSelectionModel<*>
                ) {

                    val layout =
                        holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                    val cb =
                        holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                    cb.text = (itemModel.model as PropertyTypeInfo).getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
                    cb.isChecked = itemModel.isChecked
                    // Clicks go through the adapter so it can update its selection and then call
                    // onItemSelected.
                    layout.setOnClickListener { subCategoryAdapter?.clickAction(position) }
                }

                override fun onItemSelected(selectedPosition: Int) {

                    // When the "select all" option is enabled, position 0 means no type filter, so
                    // the property type is cleared and the adapter is forced back to the all-types
                    // row.
                    if (resources.getBoolean(R.bool.filter_property_type_select_all) && selectedPosition == 0) {
                        viewModel.propertySearchQueryModel?.propertyType = null
                        subCategoryAdapter?.setSelectedItemPosition(0)
                        subCategoryAdapter?.notifyDataSetChanged()
                    } else {
                        // A null selected item means the current row was deselected; the query
                        // then falls back to the parent of the current type, looked up by its
                        // parentId.
                        if (subCategoryAdapter?.getSelectedItem() != null) {
                            viewModel.propertySearchQueryModel
                                ?.propertyType = subCategoryAdapter?.getSelectedItem() as PropertyTypeInfo?
                        } else if (viewModel.propertySearchQueryModel?.propertyType != null) {
                            viewModel.propertySearchQueryModel?.propertyType =
                                viewModel.propertySearchQueryModel?.propertyType?.parentId?.toInt()
                                    ?.let {
                                        viewModel.getPropertyTypeByTypeId(
                                            it
                                        )
                                    }
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()

                            // After falling back to the parent type, the highlight returns to the
                            // all-types row, because the parent has no row of its own in this
                            // list.
                            if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
                                subCategoryAdapter?.setSelectedItemPosition(0)
                                subCategoryAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // Every selection path ends here: the price aggregate and the query model are
                    // refreshed, then the area title and slider are brought in line with the new
                    // type. On the fallback path the fetch and the update run twice.
                    viewModel.fetchPriceAggregateAlgolia(context)
                    viewModel.updatePostPropertySearchQueryModelJob()
                    updateAreaUnitTitle()
                    // Only one area slider variant is refreshed, chosen by isFiltersRevision.
                    viewModel.run {
                        if (isFiltersRevision) updateAreaRangeRev1Slider()
                        else updateAreaRangeSlider()
                    }
                }


            })


            recyclerSubCategory?.adapter = subCategoryAdapter

        }
    }

    lateinit var rangesRepository: RangesRepository




    open var areaUnitTitleTv: TextView? = null
    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null

    open var threeDots: LoadingDots? = null

    private var tvTravelTimeTooltip: TextView? = null


    protected lateinit var priceUnitSelectionViewV1: RangeSlider

    fun setTooltipPosition(biasValue: Int) {
        if (tvTravelTimeTooltip != null) {
            // The tooltip is assumed to sit inside a ConstraintLayout; any other parent makes this
            // cast throw.
            val par = tvTravelTimeTooltip?.layoutParams as ConstraintLayout.LayoutParams
            // The bias is the value over 45, so 0 puts the tooltip at the left edge, 45 at the
            // right, and 22 near the middle (about 0.49). Values above 45 push the bias past 1.
            par.horizontalBias = (biasValue).toFloat() / 45f
            tvTravelTimeTooltip?.layoutParams = par
        }
    }

    open var truCheckSwitch: SwitchCompat? = null

    fun showSnack(msg: String?) {
        context?.let {
            // Shows the snack bar on mainScroll with 0 and 80 as the last two arguments. It is
            // skipped when the fragment has no context.
            AppAlerts.showSnackBarWithoutAction(
                mainScroll, context, msg, 0, 80
            )
        }
    }


    override fun scrollToTargetView(targetView: View?) {
        if (targetView != null && mainScroll != null) {
            // Scrolls so that the target's bottom edge lines up with the top of the scroll view's
            // viewport.
            mainScroll!!.scrollTo(0, targetView.bottom)
        }
    }


    override fun scrollToTargetView(targetView: View?, _mainScroll: ScrollView?) {
        if (targetView != null && mainScroll != null) {
            // Only mainScroll is null-checked, but _mainScroll is the one scrolled, so a null
            // _mainScroll throws here.
            _mainScroll!!.scrollTo(0, targetView.bottom)
        }
    }

}
