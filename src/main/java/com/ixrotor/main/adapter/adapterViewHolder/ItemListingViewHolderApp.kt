package com.ixrotor.main.adapter.adapterViewHolder

import android.view.View
import android.widget.TextView

import com.bayut.bayuteg.R
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemListingViewHolder
import com.talrinia.common.enums.PropertyPackageEnum

/**
 * The app's listing row holder. The static information pages use it to show sample rows marked
 * with a product tier (super hot or hot) beside plain rows.
 */
open class ItemListingViewHolderApp(
    itemView: View,
    listenerEnabled: Boolean,
    notifyListener: ItemListingViewHolder.NotifyPropertyInfoUpdate?
) : ItemListingViewHolder(itemView, listenerEnabled, notifyListener) {

    @JvmField
    var shimmerLastUpdated: View? = itemView.findViewById(R.id.shimmer)
    var tvProduct: TextView? = itemView.findViewById(R.id.tv_product)

    /**
     * Shows the row's product label for a super hot (signature) listing.
     */
    fun enableSuperHotProduct() {
        showProduct(PropertyPackageEnum.SIGNATURE)
    }

    /**
     * Shows the row's product label for a hot listing.
     */
    fun enableHotProduct() {
        showProduct(PropertyPackageEnum.HOT)
    }

    private fun showProduct(productEnum: PropertyPackageEnum) {
        tvProduct?.let {
            it.visibility = View.VISIBLE
            it.text = if (productEnum == PropertyPackageEnum.HOT) {
                it.context.getString(R.string.hot)
            } else {
                it.context.getString(R.string.super_hot)
            }
        }
    }
}
