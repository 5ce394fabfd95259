/*
 * Subclasses InlineBedsViewHolder without adding members, forwarding the view and the LanguageEnum
 * unchanged to the parent constructor.
 */
package com.ixrotor.main.adapter.adapterViewHolder

import android.view.View

import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineBedsViewHolder
import com.talrinia.common.enums.LanguageEnum

class AppInlineBedsViewHolder(view: View, languageEnum: LanguageEnum) : InlineBedsViewHolder(view, languageEnum) {
}
