/*
 * Shows a package's feature options as rows, limited to the first three unless the adapter was
 * built expanded. The expanded flag is fixed for the life of an instance: PackagesAdapter builds a
 * new one on every bind to follow the toggle. Each row shows either an availability icon or the
 * option's value as text.
 */
package com.talrinia.pm.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.pm.R
import com.talrinia.pm.model.PackageResponseModel

class PackageOptionsAdapter(
    private val options: ArrayList<PackageResponseModel.ProductPackageModel.Option>,
    private var isExpanded: Boolean = false
) : RecyclerView.Adapter<PackageOptionsAdapter.OptionsViewHolder>() {

    /**
     * When collapsed, the count is capped at three. For example, five options give 3 rows and two
     * options give 2.
     */
    override fun getItemCount(): Int {
        return if (isExpanded) {
            options.size
        } else {
            minOf(3, options.size)
        }
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        // take(3) keeps the first elements in order, so a collapsed position maps to the same
        // element as options[position].
        val item = if (isExpanded) options[position] else options.take(3)[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.package_item_options_row, parent, false)
        return OptionsViewHolder(view)
    }

    class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val optionTextView: TextView = itemView.findViewById(R.id.tv_option)
        private val valueTextView: TextView = itemView.findViewById(R.id.tv_option_value)
        private val ivAvailable: AppCompatImageView = itemView.findViewById(R.id.iv_available)

        fun bind(option: PackageResponseModel.ProductPackageModel.Option) {
            optionTextView.text = option.name
            // Values equal to the YES or NO title get the enum's icon, and any other value is
            // shown as text. Both branches set the visibility of both views because a recycled
            // holder may still carry the other state.
            when (option.value) {
                PackageOptionAvailabilityEnum.YES.title,
                PackageOptionAvailabilityEnum.NO.title -> {
                    ivAvailable.isVisible = true
                    valueTextView.isGone = true
                    ivAvailable.setBackgroundResource(
                        PackageOptionAvailabilityEnum.getOption(option.value)
                            .icon
                    )
                }

                else -> {
                    ivAvailable.isGone = true
                    valueTextView.isVisible = true
                    valueTextView.text = option.value
                }
            }
        }
    }
}
