/*
 * Extends SelectionAdapter so that, while isShowViewMore is true, only three rows exist: the first
 * two rendered by the parent and a third "view more" button. Tapping that button calls
 * viewMoreListener, clears the flag and refreshes everything. After that, getItemCount returns the
 * full list size and the parent binds every row. The view type constants decide which holder
 * onCreateViewHolder builds.
 */
package com.ixrotor.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.util.Logger

class ViewMoreSelectionAdapter<T>(
    type: Class<T>?,
    context: Context?,
    @LayoutRes layoutType: Int,
    var isShowViewMore: Boolean,
    private val viewMoreListener: () -> Unit
) : SelectionAdapter<T>(type, context, layoutType ) {

    companion object {
        const val ITEM_TYPE_VIEW_MORE = 0
        const val ITEM_TYPE_CHIP = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_VIEW_MORE)
            ViewMoreViewHolder2(
                LayoutInflater.from(
                    parent.context
                ).inflate(viewMoreItemLayout, parent, false)
            ) else {
            super.onCreateViewHolder(parent, viewType)
        }

    }

    // While collapsed, the third row is the "view more" button
    override fun getItemViewType(position: Int): Int {
        return if (position == 2 && isShowViewMore) ITEM_TYPE_VIEW_MORE else ITEM_TYPE_CHIP
    }

    override fun getItemCount(): Int {
        // The collapsed count is 3 whatever list holds; expanded, it is list.size.
        return if (isShowViewMore) 3 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Exceptions from binding, including those thrown by the parent, are logged and not
        // rethrown, so the list keeps rendering.
        try {
            if (holder is ViewMoreViewHolder2) {
                holder.itemView.setOnClickListener {
                    viewMoreListener.invoke()
                    // Clearing the flag before notifyDataSetChanged makes the refresh see
                    // list.size rows and the chip view type at position 2.
                    isShowViewMore = false
                    notifyDataSetChanged()
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        } catch (e: Exception) {
            Logger.e("FrequencyHolder", e.toString())
        }
    }

    val itemLayout: Int
        get() = R.layout.row_property_type

    val viewMoreItemLayout: Int
        get() = R.layout.view_more_btn

    class ViewMoreViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        var viewMoreButton: TextView? = view.findViewById(R.id.tv_view_more)
    }
}
