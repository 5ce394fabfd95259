/*
 * Lists the entries of a popup option menu in a RecyclerView. Each row shows an icon and a title
 * only when the item provides them. A click first dismisses the PopupWindow and then calls that
 * item's click listener with the shared adInfo, which may be null.
 */
package com.talrinia.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutIds
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.OptionMenu

class OptionMenuAdapter(
    val menuList: List<OptionMenu.MenuItem>, val adInfo: AdInfo?,
    val menu: PopupWindow
) : RecyclerView.Adapter<OptionMenuAdapter.PopupMenuViewHolder>() {
    override fun getItemCount() = menuList.size

    override fun onBindViewHolder(holder: PopupMenuViewHolder, position: Int) {
        holder.bindData(menuList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupMenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.itemPopupMenu, parent, false)
        return PopupMenuViewHolder(view)
    }

    inner class PopupMenuViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(IdRes.tvTitle)
        val ivIcon: ImageView = itemView.findViewById(IdRes.ivIcon)


        init {
            itemView.setOnClickListener {
                menu.dismiss()
                // The item is looked up by the holder's position at click time, because one holder
                // is reused for different rows.
                menuList[adapterPosition].clickListener.invoke(adInfo)
            }
        }

        fun bindData(menuItem: OptionMenu.MenuItem) {
            // Rows are reused, so each bind sets visibility both ways. A null icon or title hides
            // that view rather than leaving the previous row's value showing.
            menuItem.iconRes?.let { ivIcon.setImageResource(it); ivIcon.visibility = View.VISIBLE } ?: run { ivIcon.visibility = View.GONE }
            menuItem.title?.let { tvTitle.text = it; tvTitle.visibility = View.VISIBLE } ?: run { tvTitle.visibility = View.GONE }

        }

    }
}
