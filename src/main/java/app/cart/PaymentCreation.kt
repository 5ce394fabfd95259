package app.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Wraps the "response" object; callers reach the payment through paymentResponse.payment.
 */
@Parcelize
data class PaymentCreation(
    @SerializedName("response")
    val paymentResponse: PaymentResponse
) : Parcelable {
    /** The payment response under "response", by the name the checkout screens read it. */
    val response: PaymentResponse
        get() = paymentResponse
}
