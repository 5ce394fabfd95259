/*
 * Shows an error row in the recommended-properties list: bindData copies the model's icon resource
 * into the image view and its message into the text view, and both views are looked up once when
 * the holder is created.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.ListingsErrorModel

class RecommendedPropertiesErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val ivError: ImageView = view.findViewById(R.id.iv_error)
    private val tvError: TextView = view.findViewById(R.id.tv_error)

    fun bindData(listingsErrorModel: ListingsErrorModel) {
        ivError.setImageResource(listingsErrorModel.errorIcon)
        tvError.text = listingsErrorModel.errorMsg
    }
}
