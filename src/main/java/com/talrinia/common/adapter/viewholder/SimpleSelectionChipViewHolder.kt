/*
 * Renders one RecyclerView chip: the text view is found once at creation, and each bind sets its
 * label and picks its color, font and background from the selection and highlight flags.
 */
package com.talrinia.common.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.DrawableRes
import app.res.FontRes
import app.res.IdRes

class SimpleSelectionChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvChip: TextView = view.findViewById(IdRes.tv_chip)

    fun bind(label: String, isSelected: Boolean, isHighlighted: Boolean = false) {
        tvChip.text = label
        // Highlight wins over selection for color and background, but the font follows isSelected
        // alone; for example, highlighted and unselected gives colorSelected, drawableSelected and
        // fontDefault.
        tvChip.setTextColor(ContextCompat.getColor(itemView.context, if (isHighlighted) ColorRes.colorSelected else if (isSelected) ColorRes.colorActive else ColorRes.colorDefault))
        tvChip.typeface = ResourcesCompat.getFont(itemView.context, if (isSelected) FontRes.fontActive else FontRes.fontDefault)
        tvChip.background = ContextCompat.getDrawable(itemView.context, if (isHighlighted) DrawableRes.drawableSelected else if (isSelected) DrawableRes.drawableActive else DrawableRes.drawableDefault)
    }
}
