package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration
import java.util.ArrayList
import java.util.HashMap

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private var areaUnitTitleTv: TextView? = null
    private var bathTitleTv: TextView? = null
    private var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var bedTitleTv: TextView? = null
    private var btnBack: ImageButton? = null
    private var currencyUnitTitleTv: TextView? = null
    private var dividerBaths: View? = null
    private var dividerBeds: View? = null
    private var groupBaths: View? = null
    private var groupBedrooms: View? = null
    private var hasDisplayedPreviousFilterBottomSheet: Boolean = false
    private var lottieAnimationView: LottieAnimationView? = null
    private var mainScroll: ScrollView? = null
    private var parentPropertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    lateinit var priceToolTip: TextView
    private var priceUnitSelectionView: PriceUnitSelectionView? = null
    private var recyclerBaths: RecyclerView? = null
    private var recyclerBeds: RecyclerView? = null
    private var recyclerPropertyTypeParent: RecyclerView? = null
    private var subCategoryAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    private var fromScreen: String = ""
    private var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()

    open fun setAreaSliderValue() {
        // The area range reads the live search query together with the area repository and unit
        // constraints.
        areaUnitSelectionView?.setAreaRange(
            viewModel.propertySearchQueryModel,
            viewModel.getAreaRepository(),
            viewModel.getAreaUnitConstraints(),
            101
        )
        // Listeners are attached after the range is set.
        areaUnitSelectionView?.setScrollToViewListener(this)
        areaUnitSelectionView?.setInteractionListener(this)
        (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
    }

    open fun setAreaUnitTitleTv(areaUnitTitleTv: TextView?) {
        this.areaUnitTitleTv = areaUnitTitleTv
    }

    open fun setBathTitleTv(bathTitleTv: TextView?) {
        this.bathTitleTv = bathTitleTv
    }

    open fun setBathsVisibility(visible: Boolean) {
        // Same layout rule as for beds: separate views inside a RelativeLayout, else the group
        // view when present.
        if (getMainScroll()?.getChildAt(0) is RelativeLayout) {
            dividerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
            getBathTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
        } else if (getGroupBaths() != null) {
            getGroupBaths()?.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            dividerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
            getBathTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Hidden bath filters are cleared so they no longer affect the search.
        if (!visible) {
            clearBathsSelection()
        }
        hideBathOnParentType()
    }

    open fun setBedSelectionAdapter(bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>?) {
        this.bedSelectionAdapter = bedSelectionAdapter
    }

    open fun setBedTitleTv(bedTitleTv: TextView?) {
        this.bedTitleTv = bedTitleTv
    }

    open fun setBedsVisibility(visible: Boolean) {
        // A RelativeLayout inside the scroll view means each bed view is toggled on its own
        if (getMainScroll()?.getChildAt(0) is RelativeLayout) {
            dividerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
            getBedTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
        } else if (getGroupBedrooms() != null) {
            getGroupBedrooms()?.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            dividerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
            getBedTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Hidden bed filters are cleared so a selection the user can no longer see does not stay
        // in the query.
        if (!visible) {
            clearBedsSelection()
        }

        // This runs on both shown and hidden paths, so the parent type can still override the
        // visibility just set.
        hideBedOnParentType()
    }

    open fun setBtnBack(btnBack: ImageButton?) {
        this.btnBack = btnBack
    }

    open fun setCurrencyUnitTitleTv(currencyUnitTitleTv: TextView?) {
        this.currencyUnitTitleTv = currencyUnitTitleTv
    }

    fun setFromScreen(fromScreen: String) {
        this.fromScreen = fromScreen
    }

    /**
     * View type should be nullable
     */
    open fun setGroupBaths(groupBaths: View?) {
        this.groupBaths = groupBaths
    }

    /**
     * View type should be nullable
     */
    open fun setGroupBedrooms(groupBedrooms: View?) {
        this.groupBedrooms = groupBedrooms
    }

    fun setHasDisplayedPreviousFilterBottomSheet(hasDisplayedPreviousFilterBottomSheet: Boolean) {
        this.hasDisplayedPreviousFilterBottomSheet = hasDisplayedPreviousFilterBottomSheet
    }

    fun setHashMapOfEvents(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {
        this.hashMapOfEvents = hashMapOfEvents
    }

    open fun setLottieAnimationView(lottieAnimationView: LottieAnimationView?) {
        this.lottieAnimationView = lottieAnimationView
    }

    open fun setMainScroll(mainScroll: ScrollView?) {
        this.mainScroll = mainScroll
    }

    /**
     * set parent property type adapter
     */
    open fun setParentPropTypeAdapter(propertyTypeInfos: List<PropertyTypeInfo>) {
        // Without the parent recycler there is nowhere to show the adapter, so setup is skipped
        // entirely.
        if (recyclerPropertyTypeParent == null) {
            return
        }
        if (viewModel.getPropertySearchQueryModel() != null) {
            // The current property type is cleared before the new adapter is built.
            setPropertyTypeToNull()
            parentPropertyTypeAdapter =
                SelectionAdapter(PropertyTypeInfo::class.java, context, R.layout.row_property_type)

            // The initial position follows the same select-all resource, so index 0 is preselected
            // when it is true and no row is preselected (-1) when it is false.
            parentPropertyTypeAdapter?.setInitialPosition(
                if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
            )

            // When the query has no property type yet, the initial selection is index 0 if the
            // select-all resource is set, otherwise -1 for nothing selected; an existing type uses
            // the view model's stored id instead.
            parentPropertyTypeAdapter?.setData(
                if (null == viewModel.getPropertySearchQueryModel()?.propertyType) if (context?.resources?.getBoolean(
                        R.bool.filter_property_type_select_all
                    ) == true
                ) 0 else -1 else viewModel.getInitialSelectionPropertyTypeId(),
                propertyTypeInfos, "typeId"
            )
            parentPropertyTypeAdapter?.isMultiSelection = false
            // The query was checked non-null above, so the forced unwrap relies on that check
            // still holding.
            getPropertyTypeById(viewModel.getPropertySearchQueryModel()!!.typeParentId)
            parentPropertyTypeAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    viewHolder: SelectionAdapter.ViewHolder,
                    position: Int,
                    propertyModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    val lytPropType: CheckableLinearLayout = viewHolder.view.findViewById(R.id.property_type_layout)
                    val cbPropertyType: CheckBox = viewHolder.view.findViewById(R.id.property_type_cb)
                    val propertyTypeInfo: PropertyTypeInfo = propertyModel.model as PropertyTypeInfo
                    cbPropertyType.text = propertyTypeInfo.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()))
                    cbPropertyType.isChecked = propertyModel.isChecked
                    // Clicks on the whole row are routed to the adapter so it handles single
                    // selection and calls onItemSelected.
                    lytPropType.setOnClickListener {
                        parentPropertyTypeAdapter?.clickAction(position)
                    }
                }

                // A null selected item means the user cleared the choice; the query is only reset
                // when it still holds a property type, so repeated deselects do not re-post the
                // query.
                override fun onItemSelected(position: Int) {
                    val propertyType: PropertyTypeInfo? = parentPropertyTypeAdapter?.selectedItem as PropertyTypeInfo?
                    if (propertyType != null) {
                        // The parent id is read from the adapter's selection, not from the bound
                        // position, so it matches what the adapter treats as checked.
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            parentPropertyTypeAdapter!!.selectedItem.typeId.toInt()
                        viewModel.getPropertySearchQueryModel()?.propertyType = parentPropertyTypeAdapter?.selectedItem
                        // Changing the parent type can make earlier bed and bath choices invalid,
                        // so they are cleared when this resource enables beds and baths in
                        // commercial types.
                        if (context?.resources?.getBoolean(R.bool.is_beds_and_baths_enabled_in_commercial) == true) {
                            viewModel.propertySearchQueryModel.value?.beds?.clear()
                            viewModel.propertySearchQueryModel.value?.baths?.clear()
                        }
                        // The lookup uses the list passed to this method by position, so the
                        // adapter's data must stay in the same order as propertyTypeInfos.
                        getPropertyTypeById(propertyTypeInfos[position].typeId.toInt())
                        updateAreaUnitTitle()
                        (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this@FilterFragment)
                        viewModel.fetchPriceAggregateAlgolia(context)
                        viewModel.updatePostPropertySearchQueryModelJob()
                    } else if (viewModel.getPropertySearchQueryModel()?.propertyType != null) {
                        if (subCategoryAdapter != null) {
                            // Sub-categories belong to the deselected parent, so they are emptied
                            // before the type is cleared.
                            setSubCategoryAdapter(ArrayList())
                        }
                        viewModel.getPropertySearchQueryModel()?.propertyType = null
                        // A parent id of -1 marks that no parent type is chosen.
                        viewModel.getPropertySearchQueryModel()?.typeParentId = -1
                        // With select-all enabled, deselecting falls back to row 0 rather than
                        // leaving no row checked.
                        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
                            parentPropertyTypeAdapter?.setSelectedItemPosition(0)
                            parentPropertyTypeAdapter?.notifyDataSetChanged()
                        }
                        viewModel.updatePostPropertySearchQueryModelJob()
                    }
                    // Beds and baths visibility is recomputed after every selection change,
                    // whichever branch ran, because both depend on the current parent type.
                    viewModel.getPropertySearchQueryModel()?.let { propSearchQueryModel ->
                        setBedsVisibility(propSearchQueryModel.canShowBedsBaths(true, false))
                    }
                    viewModel.getPropertySearchQueryModel()?.let { propSearchQueryModel ->
                        setBathsVisibility(propSearchQueryModel.canShowBedsBaths(false, true))
                    }
                    // Price aggregates are fetched again here even after the selected branch
                    // already fetched them, so a cleared selection also refreshes prices.
                    viewModel.fetchPriceAggregateAlgolia(context)
                }
            })
            recyclerPropertyTypeParent?.adapter = parentPropertyTypeAdapter
        }
    }

    open fun setPriceSliderValue() {
        // In filters revision mode the price range is not set up here, and neither listener is
        // attached.
        if (viewModel.isFiltersRevision())
            return
        // The same value 101 is passed as for the area range.
        priceUnitSelectionView?.setPriceRange(
            viewModel.propertySearchQueryModel,
            viewModel.getCurrencyRepository(),
            101
        )
        priceUnitSelectionView?.setScrollToViewListener(this)
        priceUnitSelectionView?.setInteractionListener(this)
    }
}
