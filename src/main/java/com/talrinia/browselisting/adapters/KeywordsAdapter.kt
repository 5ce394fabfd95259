/*
 * Lists plain strings as tappable rows and passes the tapped string to the constructor's callback.
 * The ListAdapter diffs each submitted list off the main thread, and rows read their text from
 * currentList.
 */
package com.talrinia.browselisting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R

class KeywordsAdapter(private val onClickListener: (String) -> Unit): ListAdapter<String,KeywordsAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<String>(){
        /**
         * Equal strings count as the same item with the same content, so they are neither moved
         * nor rebound.
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }).build()
){
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = currentList[position]
        holder.itemView.setOnClickListener {
            // Position is read at tap time, so a row shifted by a later diff reports its current
            // string; an unknown position (-1) gives null and the tap is dropped.
            currentList.getOrNull(holder.absoluteAdapterPosition)?.let { onClickListener.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context);

        val itemView = inflater.inflate(R.layout.row_keyword_item,parent,false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView:TextView = itemView.findViewById(R.id.tv_keyword)
    }
}
