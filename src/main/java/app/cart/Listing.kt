/*
 * Parcelable listing filled by Gson from the "health" and "platforms" keys; either field is null
 * when its key is missing.
 */
package app.cart

import android.os.Parcelable
import com.talrinia.common.model.ui.ListingHealthModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Listing(
    @SerializedName("health")
    val health: ListingHealthModel?,
    @SerializedName("platforms")
    val platforms: Platforms?
) : Parcelable
