/*
 * Shows a single-choice list of lead types and returns the chosen value through
 * LeadsTypeSelectionListener when Apply is pressed. Each pair in leadsArray holds a display label
 * first and the value passed back second. onItemSelected maps the picked label back to its value.
 * The reset link is shown only while the chosen value differs from the first entry. Reset returns
 * the list to the first entry.
 */
package com.ixrotor.main.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class LeadsFilterBottomSheet(
    context: Context,
    private var leadsArray: List<Pair<String, String>>,
    private var selectedValue: String,
    private var leadsBottomSheetCallback: LeadsTypeSelectionListener
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme), CompoundButton.OnCheckedChangeListener {

    /**
     * From indexOfFirst on the pair values, e.g. pairs ("All","all"), ("Hot","hot") with
     * selectedValue "hot" give 1; an unmatched value gives -1.
     */
    private var selectedPos: Int = 0
    private var leadsSelectionAdapter: SelectionAdapter<String>? = null
    private var tvReset: AppCompatTextView? = null

    /**
     * Swaps the text style as a row checks or unchecks; registered on every bound row.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            buttonView.setTextAppearance(R.style.toggle_selected_state)
        } else {
            buttonView.setTextAppearance(R.style.toggle_unselected_state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ovation_leads_filter_bottom_sheet)

        tvReset = findViewById(R.id.tv_reset_filters)
        selectedPos = leadsArray.indexOfFirst { it.second == selectedValue }
        tvReset?.setOnClickListener {
            // Reset hides itself, clears every check and selects row 0, then mirrors that choice
            // in selectedValue so Apply sends the first entry's value.
            it.isVisible = false
            leadsSelectionAdapter?.run {
                this.deSelectAll()
                this.setSelectedItemPosition(0)
                this.notifyDataSetChanged()
            }
            // leadsArray[0] here and on the visibility lines throws on an empty list, so at least
            // one pair is required.
            selectedValue = leadsArray[0].second
        }
        findViewById<AppCompatButton>(R.id.tv_apply_filters)?.setOnClickListener {
            leadsBottomSheetCallback.selectedLeadsType(selectedValue)
            dismiss()
        }
        // Computed before the adapter exists, from the selectedValue passed in.
        tvReset?.isVisible = selectedValue != leadsArray[0].second
        initializeLeadsAdapter()
    }

    private fun initializeLeadsAdapter() {
        findViewById<RecyclerView>(R.id.rv_leads_options)?.apply {
            // The adapter holds only the labels; values are looked up again from leadsArray in
            // onItemSelected.
            leadsSelectionAdapter = SelectionAdapter(String::class.java, context, R.layout.row_filter_frequency_rev_1)
            leadsSelectionAdapter?.setData(selectedPos, leadsArray.map {
                it.first
            })
            leadsSelectionAdapter?.setMultiSelection(false)
            leadsSelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    item: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    val tvLeadsOption = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                    // Set before isChecked so that, on a recycled row, a change of checked state
                    // also restyles its text.
                    tvLeadsOption.setOnCheckedChangeListener(this@LeadsFilterBottomSheet)
                    tvLeadsOption.isChecked = item.isChecked
                    tvLeadsOption.text = item.model as String
                    tvLeadsOption.setOnClickListener {
                        leadsSelectionAdapter?.clickAction(position)
                    }
                }

                override fun onItemSelected(position: Int) {
                    selectedValue = leadsSelectionAdapter?.selectedItem.toString()
                    // Label back to value, e.g. picking "Hot" gives "hot"; with duplicate labels
                    // the first match wins, and with no match, as with a null selection read as
                    // "null", it falls back to the first entry's value.
                    selectedValue = leadsArray.find { it.first == selectedValue }?.second ?: leadsArray[0].second
                    tvReset?.isVisible = selectedValue != leadsArray[0].second
                }
            })
            adapter = this@LeadsFilterBottomSheet.leadsSelectionAdapter
        }
    }


}
