/*
 * Shows a list of heading strings in a RecyclerView, one heading row each. Each string serves as
 * both its own identity and its own content for DiffUtil.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.TitleViewHolder as ResultHeadingViewHolder
import com.bayut.bayuteg.R

class ResultHeadingAdapter() : ListAdapter<String, ResultHeadingViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        /**
         * Equal strings count as the same item, so two identical headings cannot be told apart.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    },
) {

    fun addData(items: List<String>) {
        // Copying gives ListAdapter a new list instance, because submitting the same instance
        // again is ignored even if it has been changed.
        submitList(ArrayList(items))
    }

    override fun onBindViewHolder(holder: ResultHeadingViewHolder, position: Int) {
        getItem(position).let { item -> holder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHeadingViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_tru_broker_result_heading, parent, false)

        return ResultHeadingViewHolder(view)
    }
}
