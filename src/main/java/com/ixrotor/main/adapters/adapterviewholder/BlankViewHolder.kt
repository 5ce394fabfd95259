/*
 * A RecyclerView holder that only wraps its view, with no binding of its own.
 */
package com.ixrotor.main.adapters.adapterviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BlankViewHolder(view: View) : RecyclerView.ViewHolder(view)
