/*
 * Bare holder for an inflated rail card that keeps no view references.
 */
package com.ixrotor.main.scenes.home.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RailItemViewHolder(view: View): RecyclerView.ViewHolder(view)
