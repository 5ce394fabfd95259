/*
 * Shows report issue types in a spinner by their localized descriptions and supports two-way data
 * binding on the selected issue. The constructor works out which row matches an incoming
 * description. bindIssueSelected installs a listener whose first callback applies that row instead
 * of reporting a change. Later callbacks notify the inverse binding listener. getSelectedIssue
 * reads back the selected enum's key rather than its description.
 */
package com.talrinia.browselisting.detail.reportproperty.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import app.databinding.TextValueBinding
import app.databinding.ValueLabelBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.reportproperty.ReportIssueTypeEnum

class ReportIssueTypeSpinnerAdapter(
    context: Context,
    reportIssueTypeList: List<ReportIssueTypeEnum>,
    selectedDescription: String?,
    isShowTitle: Boolean
) :
    ArrayAdapter<ReportIssueTypeEnum?>(context, 0) {
    private val reportIssueTypeList: List<ReportIssueTypeEnum>

    private val initialSelectedPostion: Int
    private var isShowTitle = true

    init {
        // Must be assigned before getPosition runs on the next line, because getPosition iterates
        // this list.
        this.reportIssueTypeList = reportIssueTypeList
        initialSelectedPostion = getPosition(selectedDescription)
        this.isShowTitle = isShowTitle
    }

    /**
     * Returns the index of the first entry whose localized description equals selectedDescription,
     * for example 1 when it matches the second entry; no match gives DEFAULT_SPINNER_SELECTION
     * (-1).
     */
    private fun getPosition(selectedDescription: String?): Int {
        var position = DEFAULT_SPINNER_SELECTION

        run {
            var index = 0
            for (type in reportIssueTypeList) {
                if (selectedDescription == type.getDescription(context)) {
                    position = index
                    break
                }
                index++
            }
        }

        return position
    }


    override fun getCount(): Int {
        return reportIssueTypeList.size
    }

    /**
     * Reuses a recycled row by reading the binding stored in its tag, and inflates and tags a new
     * binding only when none is passed in.
     */
    override fun getDropDownView(i: Int, view: View?, parent: ViewGroup): View {
        var binding: ValueLabelBinding
        var view = view
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.spinner_item_view, parent, false)
            view = binding.getRoot()!!
            view.tag = binding
        } else {
            // The cast assumes the recycled view was created by this method, since getView tags a
            // different binding type.
            binding = view.tag as ValueLabelBinding
        }

        if (isShowTitle) {
            binding.setValue(reportIssueTypeList[i].getDescription(context))
        } else {
            binding.setValue(reportIssueTypeList[i].getDescription(context))
        }

        // Applies the new value immediately so the returned row already shows the description.
        binding.executePendingBindings()
        return view
    }


    /**
     * Closed-spinner view, using the same tag-reuse pattern with the simple_spinner_item layout
     * and TextValueBinding.
     */
    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        var binding: TextValueBinding
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            binding =
                DataBindingUtil.inflate(inflater, R.layout.simple_spinner_item, parent, false)
            view = binding.getRoot()!!
            view.tag = binding
        } else {
            binding = view.tag as TextValueBinding
        }

        if (isShowTitle) {
            binding!!.setValue(
                reportIssueTypeList[i].getDescription(context))
        } else {
            binding!!.setValue(
                reportIssueTypeList[i].getDescription(context))
        }

        return view
    }


    /**
     * Indexes the list directly, so a position outside 0 until size, such as -1, throws.
     */
    override fun getItem(position: Int): ReportIssueTypeEnum {
        return reportIssueTypeList[position]
    }



    /**
     * isInitialSelection is per listener instance and is cleared after the first callback, so only
     * one callback is ever redirected.
     */
    private class SpinnerOnItemSelectedListener(
        private var isInitialSelection: Boolean,
        private val inverseBindingListener: InverseBindingListener?
    ) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            // The first callback restores the initial selection instead of reporting a change
            if (isInitialSelection) {
                // Casts the spinner's adapter to ReportIssueTypeSpinnerAdapter and reads
                // initialSelectedPostion from it.
                val adapter = adapterView.adapter as ReportIssueTypeSpinnerAdapter
                // If this moves the selection, the spinner fires onItemSelected again, and that
                // call takes the else branch and reports the change.
                adapterView.setSelection(adapter.initialSelectedPostion)
                isInitialSelection = false
            } else {
                if (inverseBindingListener != null) {
                    // Tells data binding the attribute changed so it reads the selected value
                    // back.
                    inverseBindingListener.onChange()
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    companion object {
        private const val DEFAULT_SPINNER_SELECTION = -1

        fun bindIssueSelected(
            spinner: AppCompatSpinner,
            selectedDescription: String?,
            inverseBindingListener: InverseBindingListener?
        ) {
            // Initial-selection mode applies only when no adapter is attached yet and a
            // description is supplied; otherwise even the first callback is reported. Each call
            // replaces the spinner's previous listener.
            val isInitialSelection = spinner.adapter == null && selectedDescription != null
            spinner.setOnItemSelectedListener(
                SpinnerOnItemSelectedListener(
                    isInitialSelection,
                    inverseBindingListener
                )
            )
        }

        /**
         * Returns the key, not the description. It requires this adapter on the spinner and a
         * valid selected position.
         */
        fun getSelectedIssue(spinner: AppCompatSpinner): String {
            return (spinner.adapter as ReportIssueTypeSpinnerAdapter).getItem(spinner.selectedItemPosition).key
        }
    }
}
