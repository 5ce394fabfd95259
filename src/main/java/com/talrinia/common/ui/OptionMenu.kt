/*
 * Shows a list of menu entries in a popup window: the inflated layout's recycler view gets a
 * vertical list and an adapter built from the entries, the ad info and this popup, and that layout
 * becomes the popup's content.
 */
package com.talrinia.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.OptionMenuAdapter
import com.talrinia.common.model.ui.AdInfo
import app.res.IdRes
import app.res.LayoutIds

class OptionMenu(
    mContext: Context,
    menuList: List<MenuItem>,
    val adInfo: AdInfo?,
    isFocusable: Boolean
) :
    PopupWindow(mContext) {
    init {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.option_menu, null)
        view.findViewById<RecyclerView>(IdRes.rv_option_menu).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = OptionMenuAdapter(menuList, adInfo, this@OptionMenu)
        }
        contentView = view
        // One flag drives both outside touch and focus, so the two settings always match.
        isOutsideTouchable = isFocusable
        this.isFocusable = isFocusable
        setBackgroundDrawable(null)
    }

    /**
     * Each entry's click handler receives the menu's ad info, which may be null.
     */
    class MenuItem(val title: String?, val iconRes: Int?, val clickListener: (AdInfo?) -> Unit)
}
