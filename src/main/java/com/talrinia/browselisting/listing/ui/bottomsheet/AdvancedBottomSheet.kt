/*
 * Presents a bottom sheet for picking one advanced filter from the view model's list, holding the
 * pick in selectedItem as an AdvancedFilterEnum key, with "" meaning none, until the user
 * confirms. init inflates the binding, seeds selectedItem from the current query model, sets the
 * content and then runs initUI, which sets up the selection adapter and the reset and confirm
 * actions. The adapter's bind callback derives each row's checked state from selectedItem, and
 * onItemSelected writes the user's click back into it. Confirm passes selectedItem to the view
 * model, fires the callbacks and dismisses; reset only clears local state and notifies the
 * callback.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.BottomSheetAdvancedLayoutBinding
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnAdvancedBottomSheetCallback
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class AdvancedBottomSheet(
    context: Context,
    themeResId: Int,
    val viewModel : SearchResultsViewModelBase,
    private var onAdvancedBottomSheetCallback: OnAdvancedBottomSheetCallback
):
    BaseBottomSheetDialog(context, themeResId) {

    private var propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>? = null

    var binding: BottomSheetAdvancedLayoutBinding
    /**
     * Key of the chosen AdvancedFilterEnum; "" when nothing is chosen.
     */
    private var selectedItem: String
    private var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum>? = null
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.bottom_sheet_advanced_layout, null, false
        )
        val searchQueryModel = viewModel.getPropertySearchQueryModel()
        // A missing query model or filter both start the sheet with no selection.
        selectedItem = searchQueryModel?.advancedFilter?:""

        setContentView(binding.root)
        this.propertySearchQueryModel = viewModel.propertySearchQueryModel

        // initUI runs after binding and selectedItem are assigned, because the adapter callbacks
        // read both.
        initUI()
    }
    private fun initUI() {

        setAdvancedFilterAdapter(viewModel.getAdvancedFiltersList())
        binding.resetTv.setOnClickListener {
            // Reset hides itself; binding a checked row or selecting one makes it visible again.
            binding.resetTv.visibility = View.INVISIBLE
            resetValues()
        }

        binding.headerString.text = context.getString(R.string.viewing_options_string)
        binding.confirmTv.setOnClickListener {
            viewModel.setAdvancedFilter(selectedItem)
            // The filter is read back from the query model after the set, so onItemSelected fires
            // only when that stored filter is non-empty, not when confirming with no selection.
            if (viewModel.getPropertySearchQueryModel()?.advancedFilter?.isNotEmpty() == true) {
                onAdvancedBottomSheetCallback.onItemSelected(viewModel.getAdvancedFilterEvent(selectedItem))
            }
            // Maps the stored key to its event key; any other value, including "" or a null query
            // model, yields "" and onApplyBtnClicked is still called.
            val eventValue = when (viewModel.getPropertySearchQueryModel()?.advancedFilter) {
                AdvancedFilterEnum.FLOOR_PLANS.key -> AdvancedFilterEnum.FLOOR_PLANS.eventKey
                AdvancedFilterEnum.VIDEOS.key -> AdvancedFilterEnum.VIDEOS.eventKey
                AdvancedFilterEnum.VIRTUAL_TOURS.key -> AdvancedFilterEnum.VIRTUAL_TOURS.eventKey
                else -> ""
            }
            onAdvancedBottomSheetCallback.onApplyBtnClicked(eventValue)
            onAdvancedBottomSheetCallback.onDismissDialog()
            dismiss()
        }
    }
    /**
     * Clears the local pick and the adapter's selection; the view model keeps its filter until
     * confirm writes the empty value.
     */
    private fun resetValues() {
        selectedItem = ""
        advancedFilterAdapter?.deSelectAll()
        onAdvancedBottomSheetCallback.onResetBtnClicked()
    }

    private fun setAdvancedFilterAdapter(advancedFilterList: List<AdvancedFilterEnum>) {
        val adapter = SelectionAdapter(
            AdvancedFilterEnum::class.java, context, R.layout.row_property_type)
        advancedFilterAdapter = adapter
        adapter.setData(
            ArrayList(), advancedFilterList
        )
        // Single selection mode, so at most one row is meant to be chosen at a time.
        adapter.setMultiSelection(false)
        adapter.setOnAdapterCallBack(object: SelectionAdapter.OnAdapterCallBack {

            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                position: Int,
                itemModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val ivPropertyType = holder.view.findViewById<ImageView>(R.id.property_type_iv)
                val padding = context.resources.getDimension(R.dimen._12sdp).toInt()
                ivPropertyType.setPadding(padding, padding, padding, padding)

                val propertySelectionLayout: CheckableLinearLayout = holder.view.findViewById(
                    R.id.property_type_layout
                )
                val propertySelectionCB = holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                val advancedFilter = itemModel.model as AdvancedFilterEnum
                propertySelectionCB.text = advancedFilter.getStringName(context)

                // A resId of -1 means the filter has no icon, so the row's image and unchecked
                // drawable are left unchanged.
                if (advancedFilter.resId != -1) {
                    ivPropertyType.setImageResource(advancedFilter.resId)
                    itemModel.unCheckedDrawableId = advancedFilter.resId
                }
                // The checked state is recomputed from selectedItem on every bind: if selectedItem
                // equals VIDEOS.key, only the VIDEOS row is checked.
                itemModel.isChecked = selectedItem == advancedFilter.key
                propertySelectionLayout.isChecked = itemModel.isChecked
                // A checked row also shows reset, so a filter already present in the query model
                // makes reset visible when its row binds.
                if (itemModel.isChecked) {
                    adapter.setLastSelectedPosition(position)
                    binding.resetTv.visibility = View.VISIBLE
                }

                if (advancedFilter.checkedResId != -1) {
                    itemModel.checkedDrawableId = advancedFilter.checkedResId

                    // The checked icon is applied only when the row is checked and the
                    // is_property_type_checked_drawable_enabled resource is true.
                    if (itemModel.isChecked && context.resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                        ivPropertyType.setImageResource(advancedFilter.checkedResId)
                    }
                }

                propertySelectionLayout.setOnClickListener {
                    adapter.clickAction(position)
                }
            }

            override fun onItemSelected(position: Int) {
                // When the adapter holds no selected item after the click, the pick is cleared;
                // otherwise the key at the clicked position becomes the pick.
                if (adapter.selectedItem != null) {
                    selectedItem = advancedFilterList[position].key
                    binding.resetTv.visibility = View.VISIBLE
                } else {
                    selectedItem = ""
                    binding.resetTv.visibility = View.INVISIBLE
                }
                // Rebinding this row recomputes its checked state from the updated selectedItem.
                adapter.notifyItemChanged(position)
            }

        })
        binding.recyclerAdvancedFilter.adapter = adapter
    }
}
