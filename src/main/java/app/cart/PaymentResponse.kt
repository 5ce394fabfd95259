/*
 * Parcelable wrapper that Gson fills from a JSON object holding one "payment" entry.
 */
package app.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentResponse(
    @SerializedName("payment")
    val payment: Payment
) : Parcelable
