package app.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of applying products to a listing: the listing as it stands afterwards, or null when absent.
 */
@Parcelize
data class ApplyProductResponse(
    @SerializedName("listing")
    val listing: Listing?
) : Parcelable {
    /** The products were applied when the listing came back in the body. */
    val isSuccessful: Boolean
        get() = listing != null
}
