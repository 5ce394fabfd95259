/*
 * Wraps the cart returned under the "cart" JSON key and parcels it as a presence flag followed by
 * Cart's own layout, which is read back through Cart.CREATOR.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CartResponse(
    @SerializedName("cart")
    var cart: Cart? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field the platform
     * requires of a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CartResponse> {
        override fun createFromParcel(parcel: Parcel): CartResponse {
            return CartResponse(parcel)
        }

        override fun newArray(size: Int): Array<CartResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Cart.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        cart.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartResponse) return false

        return cart == other.cart
    }

    override fun hashCode(): Int {
        return cart?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CartResponse(cart=$cart)"
    }
}
