/*
 * Wraps a view with no binding logic, so the layout alone defines its content.
 */
package com.talrinia.browselisting.smartshare.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PropertySelectionSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)
