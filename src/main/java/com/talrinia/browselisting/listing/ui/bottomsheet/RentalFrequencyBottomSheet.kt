/*
 * Shows a bottom sheet where the user picks one rental frequency from chips laid out in a wrapping
 * flex row, and writes that choice into the search query held by the shared view model.
 * Construction inflates the layout, takes the view model's query LiveData and builds the adapter
 * from the view model's frequency list. Tapping a chip updates selectedValue and whether the reset
 * link is shown. Confirm copies selectedValue into the query, passes it to the callback,
 * republishes the query and dismisses; reset reselects the configured default frequency.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.BottomSheetRentalFrequencyLayoutBinding
import com.talrinia.browselisting.listing.interfaces.OnRentalFrequencyBottomSheetCallback
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.HashMap

class RentalFrequencyBottomSheet(
    context: Context,
    themeResId: Int,
    val viewModel: SearchResultsViewModelBase,
    private var rentalFrequencyBottomSheetCallback: OnRentalFrequencyBottomSheetCallback
) : BaseBottomSheetDialog(context, themeResId),
    CompoundButton.OnCheckedChangeListener {
    lateinit var binding: BottomSheetRentalFrequencyLayoutBinding

    lateinit var propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>
    /**
     * Keyed by filter name; on confirm it receives the applied frequency under RENTAL_FREQUENCY.
     */
    private var hashMapOfEvents = HashMap<FiltersNameEnum, String>()
    /**
     * Holds the key, not the id, of the chosen frequency; it stays null unless the adapter is
     * built and the view model's selected id matches a list entry.
     */
    private var selectedValue: String? = null
    private var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.bottom_sheet_rental_frequency_layout, null, false
        )
        setContentView(binding.root)

        propertySearchQueryModel = viewModel.propertySearchQueryModel
        initUI()
    }

    private fun initUI() {
        binding.recyclerRentalFreqFilter.layoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        // Posting defers the scroll until after layout, so the sheet opens at the first chip.
        binding.recyclerRentalFreqFilter.post {
            binding.recyclerRentalFreqFilter.scrollToPosition(0)
        }


        binding.tvReset.setOnClickListener {
            binding.tvReset.visibility = View.GONE
            frequencySelectionAdapter?.deSelectAll()
            frequencySelectionAdapter?.run {
                // If the default key is the third entry this gives 2; if it is absent, -1 falls
                // back to position 0.
                val indexOfitem =
                    viewModel.getFrequencyList().indexOfFirst {
                        it.key == Configuration.defaultRentalFrequency
                    }
                val deFaultPos = if (indexOfitem != -1) indexOfitem else 0
                setSelectedItemPosition(deFaultPos)
            }
            frequencySelectionAdapter?.notifyDataSetChanged()
            // Set directly, so a confirm right after reset applies the default without another
            // tap.
            selectedValue = Configuration.defaultRentalFrequency

        }

        binding.confirmTv.setOnClickListener {
            // A null selectedValue is written through as null.
            viewModel.getPropertySearchQueryModel()?.frequency = selectedValue
            viewModel.getPropertySearchQueryModel()?.frequency?.let {
                hashMapOfEvents[FiltersNameEnum.RENTAL_FREQUENCY] = it
            }
            // A key such as "monthly" reaches the callback as "Monthly".
            rentalFrequencyBottomSheetCallback.onApplyBtnClicked(selectedValue?.replaceFirstChar { it.uppercase() })
            // Reassigning the value notifies LiveData observers even though the same query object
            // was changed in place.
            viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()
            dismiss()
        }

        initializeFrequencyAdapter()

        // Runs after initializeFrequencyAdapter so selectedValue already reflects the current
        // selection.
        binding.tvReset.visibility =
            if (selectedValue == Configuration.defaultRentalFrequency) View.GONE else View.VISIBLE
    }

    private fun initializeFrequencyAdapter() {
        val recyclerView = findViewById<RecyclerView?>(R.id.recycler_rental_freq_filter)
        // The adapter is only created when the resource flag is true and the list view exists;
        // otherwise the list stays empty.
        if (context.resources.getBoolean(R.bool.is_frequency_required) && recyclerView != null) {
            frequencySelectionAdapter =
                SelectionAdapter(
                    KeyValueModel::class.java,
                    context,
                    R.layout.row_filter_frequency_rev_1
                )
            // Rows are matched to the view model's selected id through their "id" field.
            frequencySelectionAdapter?.setData(
                viewModel.getSelectedFrequencyId(),
                viewModel.getFrequencyList(),
                "id"
            )

            val currSlectedFreq = viewModel.getFrequencyList().find {
                it.id == viewModel.getSelectedFrequencyId()
            }

            selectedValue = currSlectedFreq?.key

            frequencySelectionAdapter?.setMultiSelection(false)

            frequencySelectionAdapter?.setOnAdapterCallBack(object :
                SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder, position: Int,
                    itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    val item1CheckBox = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                    // The listener is attached before isChecked is set, so a recycled row gets the
                    // text style for its restored state.
                    item1CheckBox.setOnCheckedChangeListener(this@RentalFrequencyBottomSheet)
                    item1CheckBox.isChecked = itemSelectionModel.isChecked()

                    val keyValueModel = (itemSelectionModel.getModel() as KeyValueModel<*>)
                    // The entry's value is used as a string resource id; a non-Int value would
                    // fail this cast.
                    item1CheckBox.text =
                        StringUtils.getStringFromId(
                            context,
                            keyValueModel.value as Int
                        )
                    // Clicks go through the adapter, which decides the selection, and it reports
                    // back through onItemSelected.
                    item1CheckBox.setOnClickListener {
                        frequencySelectionAdapter?.clickAction(
                            position
                        )
                    }
                }

                override fun onItemSelected(position: Int) {
                    selectedValue =
                        (frequencySelectionAdapter?.selectedItem as KeyValueModel<*>?)?.key
                    // When a tap leaves no item selected, clickAction is called with the last
                    // frequency's id.
                    if (selectedValue == null) {
                        frequencySelectionAdapter?.clickAction(
                            viewModel.getFrequencyList().get(viewModel.getFrequencyList().size - 1).id
                        )
                    }
                    binding.tvReset.visibility =
                        if (selectedValue == Configuration.defaultRentalFrequency) View.GONE else View.VISIBLE
                }
            })
            recyclerView.adapter = frequencySelectionAdapter
        }

    }

    /**
     * Gives checked chips the selected text style and unchecked chips the unselected one.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            buttonView.setTextAppearance(R.style.toggle_selected_state)
        } else {
            buttonView.setTextAppearance(R.style.toggle_unselected_state)
        }

    }
}
