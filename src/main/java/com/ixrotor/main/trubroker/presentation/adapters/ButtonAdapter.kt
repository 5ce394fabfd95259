/*
 * Supplies exactly one row, inflated from the layout resource given to the constructor, and calls
 * onButtonClick when that row is tapped.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.util.setSafeClickListener

class ButtonAdapter(
    private val layoutResId: Int,
    private val onButtonClick: () -> Unit
) : RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder>() {

    inner class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = 1

    /**
     * Nothing is bound here, because the single row carries no per-position data and its whole
     * look comes from layoutResId.
     */
    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        return ButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false)
        ).apply {
            // The click is wired once at creation, which is enough because the only row is never
            // given different data.
            itemView.setSafeClickListener {
                onButtonClick.invoke()
            }
        }
    }
}
