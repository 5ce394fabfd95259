package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.CheckBox
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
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
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.StringUtils
import java.util.ArrayList
import java.util.HashMap

open class FilterFragment<VM : SearchResultsViewModelBase>() : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener,
    OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private var recyclerBeds: RecyclerView? = null
    private var recyclerCompletionStatus: RecyclerView? = null
    private var recyclerFurnishingStatus: RecyclerView? = null
    private var completionStatusAdapter: SelectionAdapter<CompletionStatusEnum>? = null
    private var furnishingStatusAdapter: SelectionAdapter<FurnishingStatus>? = null
    open var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    /**
     * Holds the last chosen value per filter as a string, one entry per filter, overwritten on
     * each change.
     */
    var hashMapOfEvents = HashMap<FiltersNameEnum, String>()

    private var locationClickView: View? = null

    private fun setBedsAdapter() {
        bedSelectionAdapter =
            SelectionAdapter(
                KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>,
                context,
                R.layout.row_bed_bath
            )
        // Without a search query the adapter gets no data here; the saved beds are converted to
        // adapter ids before being marked as selected.
        if (viewModel.propertySearchQueryModel != null) {
            bedSelectionAdapter?.setData(
                viewModel.convertValueToIds(
                    viewModel.propertySearchQueryModel!!.beds, viewModel.bedList
                ), viewModel.bedList
            )
        }
        bedSelectionAdapter?.setMultiSelection(true)
        bedSelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                index: Int,
                itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val cb = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                cb.isChecked = itemSelectionModel.isChecked
                val keyModel = itemSelectionModel.model as KeyValueModel<*>
                cb.text = StringUtils.getStringFromId(context, keyModel.value as Int)

                cb.setOnClickListener {
                    bedSelectionAdapter?.clickAction(index)
                }
                if (resources.getBoolean(R.bool.is_show_beds_bath_in_grid)) {
                    bedsBathGirdView(cb, index)
                }
                // Typeface changes are skipped when the fragment has no context, since the bold
                // and regular fonts need it.
                if (context != null)
                    if (itemSelectionModel.isChecked) {
                        // A checked item is bolded only when the view model asks for bold
                        // selection; otherwise it keeps its current typeface.
                        if (viewModel.isSelectionBold) {
                            cb.typeface = empgBold
                        }
                    } else
                        cb.typeface = empgReg
            }

            override fun onItemSelected(position: Int) {

                // The view model receives the full multi-selection before the price aggregate is
                // fetched, so the fetch reflects the new bed set.
                viewModel.setBeds(bedSelectionAdapter!!.selectedItems)
                viewModel.fetchPriceAggregateAlgolia(context)
                onBedFilterSelected()
                if (viewModel.propertySearchQueryModel != null) {
                    // The event value is rebuilt from the query after setBeds, so it holds the
                    // stored bed values rather than adapter indices.
                    hashMapOfEvents[FiltersNameEnum.BEDS_FILTER] = viewModel.getBedsCommaSeparatedList(viewModel.propertySearchQueryModel!!.beds)
                }

            }
        })
        recyclerBeds?.setHasFixedSize(true)
        recyclerBeds?.adapter = bedSelectionAdapter
        if (resources.getBoolean(R.bool.is_show_beds_bath_in_grid)) {
            val gridLayoutManager = GridLayoutManager(context, 7)
            // First and last items take two columns, the rest one.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The 7-column grid gives a two-column span to the first and last bed items;
                    // with a bed list of n items the row holds 2 + (n - 2) + 2 cells, so seven
                    // cells fit five items in one row.
                    return if (position == 0 || position == viewModel.bedList.size - 1)
                        2
                    else 1
                }
            }
            recyclerBeds?.layoutManager = gridLayoutManager
        }
        // Scrolling is posted so it runs after the adapter and layout manager have been attached
        // and laid out.
        recyclerBeds?.post { recyclerBeds?.scrollToPosition(0) }
    }

    private fun setCompletionStatusAdapter(completionStatusList: List<CompletionStatusEnum>) {
        completionStatusAdapter = SelectionAdapter(
            CompletionStatusEnum::class.java,
            context,
            R.layout.row_filter_frequency
        )

        // Starts with no preselected ids; the checked row comes from the query during binding.
        completionStatusAdapter?.setData(ArrayList<Int>(), completionStatusList)

        completionStatusAdapter?.setMultiSelection(false)

        completionStatusAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                index: Int,
                itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val cb = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val completionStatusEnum = itemSelectionModel.model as CompletionStatusEnum
                cb.text = getString(completionStatusEnum.displayText)
                // Checked state is recomputed from the search query on every bind instead of kept
                // by the adapter, so a reset of the query clears the checkbox once the list is
                // rebound.
                itemSelectionModel.isChecked =
                    viewModel.propertySearchQueryModel?.completionStatus == completionStatusEnum.value
                cb.isChecked = itemSelectionModel.isChecked
                if (context != null) {
                    if (itemSelectionModel.isChecked) {
                        if (viewModel.isSelectionBold) cb.typeface = empgBold
                    } else cb.typeface = empgReg

                    cb.setOnClickListener{
                        completionStatusAdapter?.clickAction(index)
                    }
                }
            }

            override fun onItemSelected(position: Int) {
                // A null selected item means the tap deselected the current choice; the filter is
                // then cleared with an empty value and the event recorded as "all".
                if (completionStatusAdapter?.selectedItem as CompletionStatusEnum? != null) {
                    viewModel.updateFilterCompletionStatus(completionStatusList[position].value)
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = when
                        (completionStatusList[position]) {
                        CompletionStatusEnum.ALL -> "all"
                        CompletionStatusEnum.READY -> "ready"
                        CompletionStatusEnum.OFF_PLAN -> "offplan"
                    }
                }else{
                    viewModel.updateFilterCompletionStatus("")
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = "all"
                    // Rebinding after deselection makes every row re-read the cleared query and
                    // drop its checked look and bold typeface.
                    completionStatusAdapter?.notifyDataSetChanged()
                }
                // The price aggregate is refreshed after both selecting and clearing a completion
                // status.
                viewModel.fetchPriceAggregateAlgolia(context)
            }
        })
        recyclerCompletionStatus?.setHasFixedSize(true)
        recyclerCompletionStatus?.adapter = completionStatusAdapter
    }

    private fun setFurnishingStatusAdapter(furnishingStatusList: List<FurnishingStatus>) {
        furnishingStatusAdapter = SelectionAdapter(
            FurnishingStatus::class.java,
            context,
            R.layout.row_filter_frequency
        )

        furnishingStatusAdapter?.setData(ArrayList<Int>(), furnishingStatusList)

        furnishingStatusAdapter?.setMultiSelection(false)

        furnishingStatusAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                index: Int,
                itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val cb = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val furnishingStatusEnum = itemSelectionModel.model as FurnishingStatus
                cb.text = getString(furnishingStatusEnum.displayText)
                // Checked state comes from the query's furnishing status on every bind, so it
                // follows changes made outside this list when the rows are rebound.
                itemSelectionModel.isChecked =
                    viewModel.propertySearchQueryModel?.furnishingStatus == furnishingStatusEnum.furnishingStatus
                cb.isChecked = itemSelectionModel.isChecked
                if (context != null) if (itemSelectionModel.isChecked) {
                    if (viewModel.isSelectionBold) cb.typeface = empgBold
                } else cb.typeface = empgReg

                cb.setOnClickListener{
                    furnishingStatusAdapter?.clickAction(index)
                }
            }

            override fun onItemSelected(position: Int) {
                // A null selected item means the choice was deselected, so the filter is cleared
                // and logged as "all" instead of reading the tapped position.
                if (furnishingStatusAdapter?.selectedItem as FurnishingStatus? != null) {
                    viewModel.updateFilterFurnishingStatus(furnishingStatusList[position].furnishingStatus)
                    hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] = when
                        (furnishingStatusList[position]) {
                        FurnishingStatus.ALL -> "all"
                        else -> {
                            // Any status other than ALL is logged with its own query value, so the
                            // event string matches what is sent as the filter.
                            furnishingStatusList[position].furnishingStatus
                        }
                    }
                }else{
                    viewModel.updateFilterFurnishingStatus("")
                    hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] = "all"
                    furnishingStatusAdapter?.notifyDataSetChanged()
                }
                viewModel.fetchPriceAggregateAlgolia(context)
            }
        })
        recyclerFurnishingStatus?.setHasFixedSize(true)
        recyclerFurnishingStatus?.adapter = furnishingStatusAdapter
    }

    private fun setLocationClickViewVisibility(visibility: Int) {
        locationClickView?.visibility = visibility
    }
}
