/*
 * Detail-list row that binds nothing; it adds no behaviour to PropertyDetailViewHolderBase.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class PropertyDetailEmptyViewHolder(view: View) : PropertyDetailViewHolderBase(view)
