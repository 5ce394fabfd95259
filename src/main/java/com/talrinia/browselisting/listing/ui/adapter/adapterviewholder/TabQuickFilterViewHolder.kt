/*
 * Builds a row of radio-button tabs inside a RecyclerView item, one button for each display value
 * of a TabQuickFilterItem, and reports tab switches to its owner. bind removes and rebuilds every
 * button on each call, checks and bolds the button at selectedIndex, then installs a listener that
 * restyles all buttons and calls onTabChanged with the item's type and the new index. The check
 * listener is cleared before the rebuild and attached only after the initial check, so building
 * the row never reports a tab change.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.TabQuickFilterItem
import com.talrinia.browselisting.listing.enums.QuickFilterEnum

class TabQuickFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Receives the item's type and the zero-based index of the newly checked tab; while null, a
     * tab change only restyles the buttons.
     */
    var onTabChanged : ((QuickFilterEnum, Int) -> Unit)? = null

    private val rgQuickFilter: RadioGroup = view.findViewById(R.id.rg_quick_filter)
    init{
        // The holder is marked non-recyclable, so RecyclerView does not put it in its recycled
        // pool for reuse by another position.
        setIsRecyclable(false)
    }

    fun bind(tabQuickFilterItem: TabQuickFilterItem) {
        rgQuickFilter.removeAllViews()
        // The old listener is detached here so that clearing the buttons and the check() call
        // below do not invoke onTabChanged.
        rgQuickFilter.setOnCheckedChangeListener(null)

        val inflater = LayoutInflater.from(itemView.context)
        tabQuickFilterItem.displayValues.forEach {
            // Inflating with the group as root but attachToRoot false returns the button itself,
            // with layout params generated by the RadioGroup; those params extend
            // MarginLayoutParams, which makes the cast on the next line valid.
            val radioBtn = inflater.inflate(R.layout.layout_quick_filter_tab, rgQuickFilter, false) as RadioButton
            radioBtn.layoutParams = (radioBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart =
                    (itemView.context.resources.getDimensionPixelSize(R.dimen._1sdp) * 1.5).toInt()
                marginEnd =
                    (itemView.context.resources.getDimensionPixelSize(R.dimen._1sdp) * 1.5).toInt()
            }
            radioBtn.text = it
            rgQuickFilter.addView(radioBtn)
        }
        // selectedIndex must be a valid index into displayValues: with three values, index 3 gives
        // null from getChildAt and the RadioButton cast fails.
        val initialCheckedId = rgQuickFilter.getChildAt(tabQuickFilterItem.selectedIndex)
        (initialCheckedId as RadioButton).typeface = ResourcesCompat.getFont(
            itemView.context,
            R.font.empg_bold
        )
        rgQuickFilter.check(initialCheckedId.id)
        // On each change every child is set to regular, except the checked one, which is set to
        // bold, so only one tab is bold at any time.
        rgQuickFilter.setOnCheckedChangeListener { group, checkedId ->
            group.children.forEach {
                (it as RadioButton).typeface = ResourcesCompat.getFont(
                    itemView.context,
                    if (it.id == checkedId) {
                        R.font.empg_bold
                    } else {
                        R.font.empg_regular
                    }
                )
            }
            // The index comes from the checked button's position in the group; checking the third
            // button reports 2.
            onTabChanged?.invoke(
                tabQuickFilterItem.type,
                group.indexOfChild(group.findViewById(group.checkedRadioButtonId))
            )
        }
    }
}
