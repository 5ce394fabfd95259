/*
 * Abstract RecyclerView view holder base for property detail rows; adds no members.
 */
package com.talrinia.common.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PropertyDetailViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {


}
