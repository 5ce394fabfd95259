/*
 * Shows interest schemes as a single-choice list of radio buttons, each labelled with the scheme
 * name and its rate in bold. The only selection state is selectedPosition, which starts at 0. A
 * click moves it, redraws the old and new rows, and reports the chosen rate to the
 * SubItemSelection listener. setData swaps the whole list, and setDefaultPosition returns the
 * choice to the first row.
 */
package com.talrinia.common.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSchemeBinding2
import app.res.LayoutIds
import com.talrinia.common.model.SchemeItemModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils

open class SchemeTypeAdapter(
    var items: List<SchemeItemModel>,
    val listener: SubItemSelection,
    val preferenceHandler: PreferenceHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder

        val item = items[itemHolder.adapterPosition]
        val spannable = SpannableStringBuilder()


        // The percent sign goes before the rate unless the stored preference says right-to-left.
        // For example, name Gold with rate text 5 gives "Gold %5" left-to-right and "Gold 5%"
        // otherwise.
        if (!Configuration.isRTL(preferenceHandler)) {
            spannable.append(item.itemString + " ").apply {
                append("%")
                append(StringUtils.removeTrailingZero(item.interestRate))
            }
        } else {
            spannable.append(item.itemString).apply {
                append(" ",)
                append(StringUtils.removeTrailingZero(item.interestRate))
                append("%")
            }
        }

        // The bold span starts right after the name, so the space, rate and percent sign are bold
        // and the name is not.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            item.itemString.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        itemHolder.binding?.radioButton?.text = spannable

        // The checked state comes only from selectedPosition, not from the radio button's own
        // toggle, so rebinding replaces any stale check.
        itemHolder.binding?.radioButton?.isChecked = selectedPosition == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            DataBindingUtil.inflate<ItemSchemeBinding2>(
                LayoutInflater.from(parent.context), LayoutIds.itemScheme, parent, false
            ).root
        val holder = ItemViewHolder(view)
        holder.binding?.radioButton?.setOnClickListener {
            // The previous row is redrawn first so it loses its check. The listener then receives
            // the rate of the newly chosen item.
            if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
            selectedPosition = holder.adapterPosition

            notifyItemChanged(selectedPosition)
            listener.onItemSelected(items[selectedPosition].interestRate)
        }
        return holder
    }

    fun setData(itemsList: List<SchemeItemModel>) {
        items = itemsList
        notifyDataSetChanged()
    }

    fun setDefaultPosition() {
        selectedPosition = 0
        notifyItemChanged(0)
    }

    fun setItemChecked(l: Long) {

    }

    class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var binding: ItemSchemeBinding2? = DataBindingUtil.getBinding(view)
    }

    interface SubItemSelection {
        fun onItemSelected(schemeRate: Double)
    }
}
