package com.talrinia.browselisting.listing.ui.fragment

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.StringUtils
import com.nex3z.flowlayout.FlowLayout
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.round
import kotlin.math.roundToLong

open class FilterFragment<VM : SearchResultsViewModelBase>
    : BaseFragment<VM, ViewDataBinding>(),
        ScrollToViewListener,
        OnLoadPopularAreaItemData,
        PriceUnitSelectionView.OnPriceUnitInteractionListener,
        AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum>? = null
    private var recyclerBaths: RecyclerView? = null
    private var recyclerAdvancedFilters: RecyclerView? = null
    private var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var mainScroll: ScrollView? = null
    private var flowLayoutKeywords: FlowLayout? = null
    private var recyclerPropertyType: RecyclerView? = null
    val hashMapOfEvents = HashMap<FiltersNameEnum, String>()

    // Rounds the value to a coarser step the larger it is
    private fun roundToClosest(number: Float): Long = when {
        // At 1,000,000,000 and above the step is one million, e.g. 1,234,567,890 becomes
        // 1,235,000,000; the float division happens before rounding, so large inputs carry float
        // precision loss.
        number >= 1_000_000_000 -> (number / 1_000_000.0f).roundToLong() * 1_000_000
        number >= 100_000_000 -> (number / 1_000_000.0f).roundToLong() * 1_000_000
        // From 10,000,000 to just under 100,000,000 the step is ten thousand, e.g. 12,345,678
        // becomes 12,350,000.
        number >= 10_000_000 -> (number / 10_000.0F).roundToLong() * 10_000L
        // From 1,000 up to just under 10,000,000 the step is one thousand, e.g. 1,234,567 becomes
        // 1,235,000.
        number >= 1_000_000 -> (number / 1_000.0f).roundToLong() * 1_000L
        number >= 100_000 -> (number / 1_000.0F).roundToLong() * 1_000L
        number >= 10_000 -> (number / 1_000.0F).roundToLong() * 1_000L
        number >= 1_000 -> (number / 1_000.0F).roundToLong() * 1_000L
        else -> round(number / 1_000.0f).roundToLong() * 1_000
    }

    /**
     * Negative positions fall back to scrolling to the first item; nothing happens while the
     * property type list is not set.
     */
    private fun Context.scrollToInitialPosition(postition: Int) = apply {
        if (postition >= 0)
            this@FilterFragment.recyclerPropertyType?.smoothScrollToPosition(postition)
        else
            this@FilterFragment.recyclerPropertyType?.smoothScrollToPosition(0)

    }

    /**
     * Stays at the top when the view is null, since the point remains (0, 0) and the scroll target
     * becomes -300.
     */
    private fun scrollToView(scrollViewParent: ScrollView, view: View?) {
        val point = Point()
        if (view != null) {
            getDeepChildOffset(scrollViewParent, view.parent, view, point)
        }
        // Stops 300 pixels above the view's offset inside the scroll view so the view is not
        // pinned to the top edge.
        scrollViewParent.smoothScrollTo(0, point.y - 300)

    }

    private fun scrollUIIfRequired() {
        if (getMainScroll() != null) {
            // Posted so the offset is measured after layout; the fragment may be detached by then,
            // hence the isAdded check.
            getMainScroll()!!.post {
                if (isAdded && activity is FilterSearchActivity) {
                    // Scrolls only when the quick filter opened in the hosting activity is the
                    // keyword filter.
                    if ((if (activity is FilterSearchActivity) activity as FilterSearchActivity else null)?.openedQuickFilter?.quickFilterEnum == QuickFilterEnum.FILTER_KEYWORD) {
                        scrollToView(getMainScroll()!!, flowLayoutKeywords)
                    }
                }
            }
        }
    }

    /**
     * Single selection: choosing an item replaces the previous advanced filter, and deselecting
     * clears it to an empty key.
     */
    private fun setAdvancedFilterAdapter(advancedFilterList: List<AdvancedFilterEnum>) {
        advancedFilterAdapter = SelectionAdapter(AdvancedFilterEnum::class.java, context, R.layout.row_advanced_filter)
        advancedFilterAdapter?.setData(ArrayList(), advancedFilterList)
        advancedFilterAdapter?.setMultiSelection(false)

        advancedFilterAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onItemSelected(position: Int) {
                // A null selected item after a click means the item was toggled off.
                if (advancedFilterAdapter?.selectedItem != null) {
                    viewModel.setAdvancedFilter(advancedFilterList[position].key)
                    // The event is recorded only for a non-empty filter here; the clearing branch
                    // below records it even when the filter is empty.
                    if (viewModel.propertySearchQueryModel?.advancedFilter?.isNotEmpty() == true)
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] =
                                viewModel.getAdvancedFilterEvent(viewModel.propertySearchQueryModel!!.advancedFilter)

                } else {
                    viewModel.setAdvancedFilter("")
                    if (viewModel.propertySearchQueryModel != null) {
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] =
                                viewModel.getAdvancedFilterEvent(viewModel.propertySearchQueryModel!!.advancedFilter)
                    }

                    // Rebinding is needed so rows drop the checked state and bold typeface of the
                    // cleared item.
                    advancedFilterAdapter?.notifyDataSetChanged()

                }
                // Price aggregates depend on the active filters, so they are fetched again after
                // each change in either branch.
                viewModel.fetchPriceAggregateAlgolia(context)

            }

            override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder
                    , position: Int
                    , itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val customCheckableLinearLayout = holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                val imageView = holder.view.findViewById<ImageView>(R.id.property_type_iv)
                val checkBox = holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                val label = itemModel.model as AdvancedFilterEnum
                checkBox.text = label.getStringName(context)
                val drawableId = label.resId
                // A resource id of -1 means the item has no icon, and the row keeps whatever image
                // it already shows.
                if (drawableId != -1) {
                    imageView.setImageResource(drawableId)
                    itemModel.unCheckedDrawableId = drawableId
                }
                // The checked state comes from the query model rather than the adapter, so rows
                // always reflect the current search.
                itemModel.isChecked = (viewModel.propertySearchQueryModel?.advancedFilter == label.key)
                customCheckableLinearLayout.isChecked = itemModel.isChecked

                if (context != null) {
                    if (itemModel.isChecked) {
                        // Keeps the adapter's single-selection position in step with the row found
                        // checked while binding.
                        advancedFilterAdapter?.lastSelectedPosition = position
                        //set typeface as bold
                        if (viewModel.isSelectionBold) {
                            checkBox.typeface = empgBold
                        }
                    } else {
                        checkBox.typeface = empgReg
                    }
                }
                val checkedDrawableId = label.checkedResId
                if (checkedDrawableId != -1) {
                    itemModel.checkedDrawableId = checkedDrawableId //add input for checked image
                    // The checked icon is used only when the resource flag enables it; otherwise
                    // the unchecked icon stays.
                    if (itemModel.isChecked && resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                        imageView.setImageResource(checkedDrawableId)
                    }
                }
                customCheckableLinearLayout.setOnClickListener { advancedFilterAdapter?.clickAction(position) }
            }
        })
        recyclerAdvancedFilters?.setHasFixedSize(true)
        recyclerAdvancedFilters?.adapter = advancedFilterAdapter
    }

    private fun setBathsAdapter() {
        // The class literal of a generic type cannot be written directly, so it is taken from an
        // instance and cast.
        bathSelectionAdapter = SelectionAdapter(KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>, context, R.layout.row_bed_bath)
        if (viewModel.propertySearchQueryModel != null) {
            // Preselects the baths already in the query; with no query model, no data is set on
            // the adapter.
            bathSelectionAdapter?.setData(viewModel.convertValueToIds(viewModel.propertySearchQueryModel!!.baths, viewModel.bathList), viewModel.bathList)
        }
        bathSelectionAdapter?.setMultiSelection(true)
        bathSelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onItemSelected(position: Int) {
                // Multi selection: all selected items replace the bath values in the query on
                // every click.
                viewModel.setBaths(bathSelectionAdapter!!.selectedItems)
                if (viewModel.propertySearchQueryModel != null) {
                    hashMapOfEvents[FiltersNameEnum.BATHS_FILTER] = viewModel.getBathsCommaSeparatedList(viewModel.propertySearchQueryModel!!.baths)
                }

                onBathFilterSelected()
                viewModel.fetchPriceAggregateAlgolia(context)
            }

            override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder
                                          , position: Int
                                          , itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val checkBox = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val itemSelectionModel = itemModel as SelectionAdapter.ItemSelectionModel<*>
                checkBox.isChecked = itemSelectionModel.isChecked
                // The model value of each bath entry is a string resource id used for the label.
                val labelResource: Int = (itemSelectionModel.model as KeyValueModel<*>).value as Int
                val strTitle = StringUtils.getStringFromId(context, labelResource)
                checkBox.text = strTitle
                checkBox.setOnClickListener { bathSelectionAdapter?.clickAction(position) }
                if (context != null) {
                    if (itemModel.isChecked) {
                        //set typeface as bold
                        if (viewModel.isSelectionBold) {
                            checkBox.typeface = empgBold
                        }
                    } else {
                        checkBox.typeface = empgReg
                    }
                }
            }
        })
        recyclerBaths?.setHasFixedSize(true)
        recyclerBaths?.adapter = bathSelectionAdapter
    }
}
