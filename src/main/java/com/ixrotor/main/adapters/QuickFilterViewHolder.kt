package com.ixrotor.main.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum

class QuickFilterViewHolder(
    itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

    private var selectedFilterChip: TextView = itemView.findViewById(R.id.tv_quick_filter)


    fun bind(data: String, leadsCallBack: () -> Unit) {
        selectedFilterChip.text = data
        // Assumes the chip's parent gives it margin-capable layout params; other params would make
        // this cast throw.
        val params = selectedFilterChip.layoutParams as ViewGroup.MarginLayoutParams
        val margin = itemView.resources.getDimensionPixelSize(R.dimen._5sdp)
        params.setMargins(margin, 0, margin, 0)
        selectedFilterChip.layoutParams = params
        // Every chip is styled as selected, with no unselected look.
        selectedFilterChip.background = ContextCompat.getDrawable(itemView.context, R.drawable.quick_filter_selected_background)
        selectedFilterChip.typeface = ResourcesCompat.getFont(itemView.context, com.talrinia.pm.R.font.empg_bold)
        selectedFilterChip.setTextColor(ContextCompat.getColor(itemView.context, com.talrinia.pm.R.color.selected_item_text_color))
        // Only chips that name a metric entity react to clicks
        var isExist = false
        for (metricEntity in MetricEntityEnum.values()) {
            if (metricEntity.value == data) {
                isExist = true
                break
            }
        }
        // The listener is cleared on the else path, so a recycled row that once held a metric label
        // does not keep its old click handler.
        if (isExist) {
            itemView.setOnClickListener {
                leadsCallBack.invoke()
            }
        } else {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }


}
