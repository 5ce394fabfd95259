package com.talrinia.browselisting.listing.ui.fragment

import android.widget.CheckBox
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener,
        OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
        AreaUnitSelectionView.OnAreaUnitInteractionListener {

    /**
     * Adapter for property type
     */
    private var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null

    /**
     * Recycler view instance to display list of property type
     */
    private var recyclerPropertyType: RecyclerView? = null

    /**
     * Holds the last chosen value for each filter, keyed by filter name.
     */
    var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()

    private fun setPropTypeAdapter(result: List<PropertyTypeInfo>) {
        // Clear any earlier adapter before building a new one for the given list.
        setPropertyTypeToNull()

        propertyTypeAdapter = SelectionAdapter(PropertyTypeInfo::class.java, context, R.layout.row_property_type)
        propertyTypeAdapter?.apply {
            val hasSelectAll = context?.resources?.getBoolean(R.bool.filter_property_type_select_all) ?: false
            // Start at row 0 when a "select all" row exists, or at -1 for no selection.
            setInitialPosition(if (hasSelectAll) 0 else -1)

            // Fall back to the "select all" row or no selection when no property type is set
            val propertyType = viewModel.propertySearchQueryModel?.propertyType
            // The same fallback is applied to the data: 0 or -1 when the query has no property
            // type, otherwise the query's type id.
            val typeId = if (propertyType == null) {
                if (hasSelectAll) 0 else -1
            } else propertyType.typeId

            propertyTypeAdapter?.setData(typeId, result, "typeId")
            // Only one property type may be chosen at a time.
            setMultiSelection(false)


            setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                    val imageBg = holder.view.findViewById<ImageView>(R.id.property_type_iv)
                    val layoutContainer = holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                    val cbType = holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                    val typeStr = (itemModel.model as PropertyTypeInfo).getTitle(
                        Configuration.getLanguageEnum(viewModel.preferenceHandler))
                    // A type id of 0 marks the "select all" row, which takes its label from
                    // resources instead of the type title.
                    cbType.text =  if ((itemModel.model as PropertyTypeInfo).typeId == 0) context?.resources?.getString(R.string.property_type_select_all) else typeStr

                    // Set image resource.
                    val resourceId = viewModel.propertyTypeDrawableUtils.getDrawableResource(
                        (itemModel.model as PropertyTypeInfo).typeId)
                    if (resourceId != -1) {
                        imageBg.setImageResource(resourceId)
                        itemModel.unCheckedDrawableId = resourceId
                    } else {
                        imageBg.setImageDrawable(null)
                        itemModel.unCheckedDrawableId = -1
                    }
                    if (resourceId != -1) {
                        imageBg.setImageResource(resourceId)
                    }
                    itemModel.unCheckedDrawableId = resourceId

                    // Reflect the selection state on the row.
                    layoutContainer.isChecked = itemModel.isChecked

                    context?.let { context ->
                        if (itemModel.isChecked) {
                            // Each checked row reports its position while it is bound, so the
                            // adapter keeps its last selected position in step with what is drawn.
                            propertyTypeAdapter?.setLastSelectedPosition(position)
                            if (viewModel.isSelectionBold) {
                                cbType.typeface = empgBold
                            }
                        } else
                            cbType.typeface = empgReg
                    }
                    val checkedResId = viewModel.propertyTypeDrawableUtils.getCheckedDrawableResource(
                        (itemModel.model as PropertyTypeInfo).typeId)
                    if (checkedResId != -1) {
                        itemModel.checkedDrawableId = checkedResId
                        // The checked image replaces the plain one only when the row is checked
                        // and the resource flag enables checked drawables. Otherwise the unchecked
                        // image set above stays.
                        if (itemModel.isChecked && resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                            imageBg.setImageResource(checkedResId)
                        }
                    }

                    // The listener is replaced on every bind and captures this bind's position, so
                    // a click always acts on the row currently shown.
                    layoutContainer.setOnClickListener {
                        propertyTypeAdapter?.clickAction(position)
                    }

                }

                override fun onItemSelected(position: Int) {
                    onPropertyTypeSelected(propertyTypeAdapter?.getSelectedItem() as PropertyTypeInfo?)
                    val selectAll = resources.getBoolean(R.bool.filter_property_type_select_all)
                    // Position 0 is the "select all" row only when the select-all flag is set.
                    // Choosing it clears the property type so the query covers every type. Beds
                    // and baths are shown again only under the residential parent.
                    if (selectAll && position == 0) {

                        viewModel.propertySearchQueryModel?.propertyType = null
                        propertyTypeAdapter?.setSelectedItemPosition(0)
                        if (viewModel.propertySearchQueryModel?.typeParentId ==
                            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                            setBedsVisibility(true)
                            setBathsVisibility(true)
                        }
                    } else {

                        // Stores the chosen type's first-language title under the property type
                        // filter key, replacing any earlier value.
                        if (propertyTypeAdapter?.selectedItem != null) {
                            viewModel.propertySearchQueryModel?.propertyType = propertyTypeAdapter?.selectedItem as PropertyTypeInfo?
                            hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] = propertyTypeAdapter!!.selectedItem.titleLang1
                        } else if (viewModel.propertySearchQueryModel?.propertyType != null) {
                            viewModel.propertySearchQueryModel?.propertyType =
                                viewModel.propertySearchQueryModel?.propertyType?.parentId?.let {
                                    viewModel.getPropertyTypeByTypeId(it)
                                }
                            if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
                                propertyTypeAdapter?.setSelectedItemPosition(0)
                                propertyTypeAdapter?.notifyDataSetChanged()
                            }
                        }

                        // Beds and baths visibility is recomputed from the updated query, so it
                        // follows whichever type was just stored.
                        viewModel.propertySearchQueryModel?.canShowBedsBaths(true, false)?.let {
                            setBedsVisibility(it)
                        }
                        viewModel.propertySearchQueryModel?.canShowBedsBaths(false, true)?.let {
                            setBathsVisibility(it)
                        }
                    }
                    // Every selection refreshes the price aggregates and the pending search query.
                    // It also updates the area unit title and the area slider for the active
                    // filter revision.
                    viewModel.fetchPriceAggregateAlgolia(context)
                    viewModel.updatePostPropertySearchQueryModelJob()
                    updateAreaUnitTitle()

                    if (viewModel.isFiltersRevision){
                        updateAreaRangeRev1Slider()
                    }else{
                        updateAreaRangeSlider()
                    }
                }

            })

            recyclerPropertyType?.setHasFixedSize(true)
            recyclerPropertyType?.adapter = propertyTypeAdapter

            propertyTypeAdapter?.selectedItemPosition?.let { selectedPositoin ->
                if (selectedPositoin != SelectionAdapter.INITIAL_POSITION) {
                    // Scroll toward the selected row one step past it, so a neighbour stays in
                    // view. Example: with rows 2 to 8 visible, the middle is 5; a selection of 7
                    // scrolls to 8 and a selection of 3 scrolls to 2. A selection exactly at the
                    // middle does not scroll.
                    val middle =
                        ((recyclerPropertyType?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() +
                                (recyclerPropertyType?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) / 2
                    if (selectedPositoin > middle) {
                        // The delay lets the list lay out its rows first, so the visible positions
                        // and the scroll target are valid.
                        recyclerPropertyType?.postDelayed({
                            recyclerPropertyType?.smoothScrollToPosition(selectedPositoin + 1)
                        }, 100)
                    } else if (selectedPositoin < middle) {
                        recyclerPropertyType?.postDelayed({
                            recyclerPropertyType?.smoothScrollToPosition(selectedPositoin - 1)
                        }, 100)
                    }
                }
            }

        }
    }

}
