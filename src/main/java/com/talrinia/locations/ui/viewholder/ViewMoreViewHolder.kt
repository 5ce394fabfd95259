/*
 * Shows a view-more button row: bind sets the given label and places a chevron at the end side of
 * the text, clearing the other compound drawables.
 */
package com.talrinia.locations.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.locations.R

class ViewMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvBtn: AppCompatTextView = view.findViewById(R.id.tv_view_more_or_less)
    fun bind(btnText: String) {
        tvBtn.text = btnText
        tvBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_chevron_right,0)
    }
}
