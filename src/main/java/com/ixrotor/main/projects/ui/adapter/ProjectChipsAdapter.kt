/*
 * Shows the project detail chips as title-and-icon rows and sends a tap on a chip to the matching
 * ProjectDetailsCallback method. The holder is an inner class, so its click handler reads the
 * adapter's current dataList and callback directly. updateData swaps the list and redraws every
 * row, and because the handler looks up the item at tap time, taps follow the new list.
 */
package com.ixrotor.main.projects.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.util.setSafeClickListener
import projectcallbacks.ProjectDetailsCallback
import projectchips.ProjectChip

class ProjectChipsAdapter(
    var dataList: List<ProjectChip>,
    val callback: ProjectDetailsCallback
) : RecyclerView.Adapter<ProjectChipsAdapter.ChipViewHolder2>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ChipViewHolder2, position: Int) {
        holder.bindData(dataList[position])
    }

    fun updateData(list: List<ProjectChip>) {
        dataList = list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder2 {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_project_details_chips, parent, false)
        return ChipViewHolder2(layout)
    }

    inner class ChipViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once per holder, by ids from com.talrinia.login.R rather than
         * the R used for the layout.
         */
        private val tvTitle: TextView = itemView.findViewById(com.talrinia.login.R.id.tv_title)
        private val ivIcon: ImageView = itemView.findViewById(com.talrinia.login.R.id.iv_icon)

        init {
            // The listener is set once when the holder is made and finds the chip by its position
            // at tap time; NO_POSITION, seen while the row is being removed or laid out, drops the
            // tap.
            itemView.setSafeClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setSafeClickListener
                // A chip name outside these four strings does nothing.
                when (dataList[position].name) {
                    "MASTER_PLANS" -> {
                        callback.openMasterPlans()
                    }

                    "AVAILABLE_UNITS" -> {
                        callback.openAvailableUnits()
                    }

                    "AMENITIES" -> {
                        callback.openAmenitiesBottomSheet()
                    }

                    "PAYMENT_PLANS" -> {
                        callback.openPaymentPlansBottomSheet()
                    }
                }
            }
        }

        fun bindData(item: ProjectChip) {
            tvTitle.text = itemView.context.getString(item.stringRes)
            ivIcon.setImageResource(item.iconRes)
        }

    }

}
