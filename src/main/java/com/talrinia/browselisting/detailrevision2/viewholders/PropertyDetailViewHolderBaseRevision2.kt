/*
 * Common RecyclerView.ViewHolder supertype for the revision 2 detail page holders, adding nothing
 * of its own.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PropertyDetailViewHolderBaseRevision2(view: View) :
    RecyclerView.ViewHolder(view) {
}
