/*
 * Wraps a list of Product so it can travel as one Parcelable. It writes a count followed by each
 * product, and reads them back in the same order through Product.CREATOR.
 */
package com.talrinia.purchases.scenes.buyquota.ui.activities

import android.os.Parcel
import android.os.Parcelable
import app.cart.Product

data class ProductsHolder(
    val product: ArrayList<Product>,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsHolder> = ProductsHolderCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product.size)
        for (item in product) {
            item.writeToParcel(parcel, flags)
        }
    }

    class ProductsHolderCreator : Parcelable.Creator<ProductsHolder> {
        override fun createFromParcel(parcel: Parcel): ProductsHolder {
            // The count must be read first, since writeToParcel puts it before the products.
            val size = parcel.readInt()
            val t = ArrayList<Product>(size)
            for (i in 0 until size) {
                t.add(Product.CREATOR.createFromParcel(parcel))
            }
            return ProductsHolder(
                product = t,
            )
        }

        override fun newArray(size: Int): Array<ProductsHolder?> = arrayOfNulls(size)
    }
}
