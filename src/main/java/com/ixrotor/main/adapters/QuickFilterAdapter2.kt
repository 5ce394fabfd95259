/*
 * Shows a list of filter labels as chips through QuickFilterViewHolder and passes the same
 * leadsCallBack to every row. The holder then decides for each label whether a click calls it.
 */
package com.ixrotor.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R

class QuickFilterAdapter2(
    private var dataList: List<String>,
    private var leadsCallBack: () -> Unit
) : RecyclerView.Adapter<QuickFilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_simple_quick_filter, parent, false)
        return QuickFilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Swaps in the whole list and redraws all rows, so positions in onBindViewHolder always index
     * the latest list.
     */
    fun updateListItems(list: List<String>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuickFilterViewHolder, position: Int) {
        holder.bind(dataList[position], leadsCallBack)
    }
}
