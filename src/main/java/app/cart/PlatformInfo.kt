package app.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Holds nullable product details for one platform entry under "platforms".
 */
@Parcelize
data class PlatformInfo(
    @SerializedName("products_information")
    val productsInformation: ProductsInformation?

) : Parcelable {
    companion object {
        /** The platform this app reports as the source of carts and cart items. */
        fun getSource(): String = "android"
    }
}
