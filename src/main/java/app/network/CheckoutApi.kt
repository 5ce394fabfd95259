package app.network

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Card payment gateway calls. The base URL is Configuration.CHECKOUT_API_BASE_URL and the auth
 * headers come from AuthHeaderInterceptor.
 */
interface CheckoutApi {

    /** Charges a card: the body holds the card under "source", plus "amount" and "currency". */
    @POST("payments")
    fun checkoutCartPayment(@Body postData: JsonObject): Call<Any?>

    /** Exchanges the card details for a one-time token; the JSON body carries "token" or "error_codes". */
    @POST("tokens")
    suspend fun checkoutGetRequestToken(@Body card: JsonObject): Response<ResponseBody>
}
