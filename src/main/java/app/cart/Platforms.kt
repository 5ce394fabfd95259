/*
 * Parcelable per-platform listing data; mainPlatForm is read from either the "bayut" or the "ksa"
 * key, and all three dates stay unparsed strings.
 */
package app.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Platforms(
    @SerializedName("bayut", alternate = ["ksa"])
    val mainPlatForm: PlatformInfo?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("rega_expiry_date")
    val regaExpiryDate: String?
) : Parcelable
