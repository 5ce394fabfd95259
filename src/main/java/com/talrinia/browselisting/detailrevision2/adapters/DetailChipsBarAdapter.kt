/*
 * Keeps the chips list passed in, which it changes in place, and turns it into chip rows for a
 * RecyclerView. Callers add or remove chips by enum, and each change sends a RecyclerView
 * notification so the view redraws. A chip goes to the slot its enum's one-based position names
 * when the list is long enough, and to the end otherwise. Each holder shows the chip's title, a
 * text color based on selection, and the new tag, and passes clicks to the listener.
 */
package com.talrinia.browselisting.detailrevision2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detailrevision2.adapters.model.ChipItemModel
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum

class DetailChipsBarAdapter(private val context: Context,
                             private val chips: ArrayList<ChipItemModel>,
                            val chipsClickListener:ChipClickListener) : RecyclerView.Adapter<DetailChipsBarAdapter.ChipViewHolder>() {

    fun addItemToChipsList(
        chipEnum: PropertyDetailsChipsBarEnum,
        isNew: Boolean
    ) {
        // Adding an enum that is already present leaves the list and its notifications unchanged.
        chips.firstOrNull { it.getEnum() == chipEnum }?.let { return }// the chip is already there, nothing to add
        // With 2 chips and an enum at position 3, 2 < 3, so the chip is appended at index 2. With
        // 4 chips it is inserted at index 2, moving later chips right.
        if (chips.isNullOrEmpty() || chips.size < chipEnum.position) {
            chips.add(ChipItemModel(chipEnum, isNew))
            notifyItemInserted(chips.size - 1)
        } else {
            chips.add(chipEnum.position-1, ChipItemModel(chipEnum, isNew))
            notifyItemInserted(chipEnum.position-1)
        }
    }

    override fun getItemCount(): Int {
        return chips.size
    }

    fun removeItemFromList(
        chipEnum: PropertyDetailsChipsBarEnum
    ) {
        // The chip is looked up by enum, then its index comes from indexOf, which matches by
        // data-class equality.
        chips.firstOrNull { it.getEnum() == chipEnum }?.let {
            val index = chips.indexOf(it)
            if (index >= 0 && index < chips.size) {
                chips.removeAt(index)
                // This makes every visible row rebind, not only the rows around the removed one.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(chips[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        return ChipViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.detail_app_bar_chip_layout,
                parent,
                false
            )
        )
    }

    /**
     * Inner, so bind can use the adapter's context and click listener.
     */
    inner class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The click reports the holder's current adapter position.
         */
        fun bind(chipModel: ChipItemModel) {
            itemView.isSelected = chipModel.isSelected()
            val textId = chipModel.titleResource
            chipTextView.text = context.getString(textId)
            if (chipModel.isSelected()) {
                chipTextView.setTextColor(
                    context.resources.getColor(R.color.text_color_property_activity_light)
                )
            } else {
                chipTextView.setTextColor(
                    context.resources.getColor(R.color.text_color_29)
                )
            }
            // The new tag is shown for a new chip and hidden otherwise, so a recycled holder
            // does not keep it after binding a chip that is not new.
            tvIsNew.visibility = if (chipModel.isNew()) View.VISIBLE else View.GONE
            // The listener gets the enum of the chip bound here, so a rebind replaces it.
            itemView.setOnClickListener { chipsClickListener.onChipClicked(chipModel.getEnum(), adapterPosition) }



        }

        /**
         * Property initializers run during construction, so both views are found before any bind
         * call.
         */
        private val chipTextView: TextView = itemView.findViewById(R.id.tv_title)
        private val tvIsNew: TextView = itemView.findViewById(R.id.newTag)
    }

    interface ChipClickListener{
        fun onChipClicked(chipItemModel:PropertyDetailsChipsBarEnum, position: Int)
    }

}
