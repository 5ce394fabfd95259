/*
 * Renders a fixed list of string resource ids as tappable message rows and forwards each tap, with
 * the text and row index, to a QuickMessageListener. The ids are turned into text only when a row
 * is bound, using the context given at construction.
 */
package com.talrinia.browselisting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener

class QuickCTAAdapter(
    mContext: Context,
    items: List<Int>,
    var mOnClickListener: QuickMessageListener,
):
    RecyclerView.Adapter<QuickCTAAdapter.ItemViewHolder>() {
    var itemsList: List<Int> = items
    var context: Context = mContext

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // The position passed here is captured by the click handler, so the listener gets the
        // index the row had at bind time.
        holder.bindData(
            context.getString(itemsList[position]), mOnClickListener, position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_cta_message_item, parent, false
                ).rootView
        )
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = itemView.findViewById(R.id.tv_item_text)
        /**
         * The inflated layout's root must be a RelativeLayout; any other root type makes this cast
         * throw when the holder is created.
         */
        var containerTitle: RelativeLayout = itemView as RelativeLayout
        fun bindData(s: String?, onClickListener: QuickMessageListener, i: Int) {
            tvTitle?.text = s
            containerTitle.setOnClickListener {
                onClickListener.onQuickItemSelectedListener(s, i)
            }
        }
    }

}
