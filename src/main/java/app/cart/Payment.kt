/*
 * Parcelable payment read by Gson, where successURL takes the JSON "three_ds_url" value and links
 * takes "_links".
 */
package app.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("three_ds_url")
    val successURL: String,
    @SerializedName("_links")
    val links: Links
) : Parcelable
