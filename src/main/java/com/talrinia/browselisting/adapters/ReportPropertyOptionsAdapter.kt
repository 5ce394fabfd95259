/*
 * Shows report reasons as a single-choice list: each text becomes an unchecked option, and a tap
 * checks that option, unchecks the earlier one and notifies the callback. The checked flag lives
 * on the option objects in mValues, which data binding shows through each row's binding, and
 * getCheckedItemText reads the current choice.
 */
package com.talrinia.browselisting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.ItemReportPropertyOptionBinding

class ReportPropertyOptionsAdapter(
        optionsText: List<String>,
        val optionSelectionChangedListener: (ReportPropertyOption) -> Unit
) :
        RecyclerView.Adapter<ReportPropertyOptionsAdapter.ViewHolderReportPropertyOption>() {

    private val mValues  = arrayListOf<ReportPropertyOption>()

    init {
        optionsText.forEach {
            mValues.add(ReportPropertyOption(it, false))
        }
    }

    private fun findCheckItemIndex(): Int{
        // Returns the first checked index, or -1 when nothing is checked yet, as on a freshly
        // built adapter.
        mValues.forEachIndexed { index, reportPropertyOption -> if(reportPropertyOption.checked) return index }
        return -1
    }

    fun getCheckedItemText(): String? = mValues.firstOrNull { it.checked }?.text


    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolderReportPropertyOption, position: Int) {

        holder.binding?.let { mBinding ->
            mBinding.reportPropertyOption = mValues[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderReportPropertyOption {
        val viewHolder = ViewHolderReportPropertyOption(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_report_property_option, parent, false).rootView)

        // The listener is set once per holder and reads adapterPosition on each tap, so a recycled
        // holder acts on the row it currently shows.
        viewHolder.binding?.root?.setOnClickListener {
            val checkIndex = findCheckItemIndex()
            if(checkIndex > -1 && checkIndex < mValues.size){
                mValues[checkIndex].checked = false
                notifyItemChanged(checkIndex)
            }
            // Tapping the row that is already checked unchecks and rechecks it, so the callback
            // still fires with the same option.
            mValues[viewHolder.adapterPosition].checked = true
            notifyItemChanged(viewHolder.adapterPosition)
            optionSelectionChangedListener(mValues[viewHolder.adapterPosition])
        }

        return viewHolder
    }

    class ViewHolderReportPropertyOption(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemReportPropertyOptionBinding? = DataBindingUtil.bind(itemView)
    }

    data class ReportPropertyOption(
            val text: String,
            var checked: Boolean)
}
