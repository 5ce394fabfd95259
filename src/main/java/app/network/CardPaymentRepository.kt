/*
 * Sends card charges and card token requests through the injected CheckoutApi and turns the
 * replies into results for a view model. chargeCard builds a JSON body with a card source, the
 * amount and PKR currency, enqueues it, and reports the outcome both through the returned LiveData
 * and through the view model's notifyObserver events. extractErrorMessage turns the error_codes
 * array of a failed reply into localized text. requestCardToken is a suspend call that returns a
 * Resource holding the token or the first error code. Both lateinit fields must be injected before
 * either public method runs.
 */
package app.network

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import org.json.JSONTokener
import okhttp3.ResponseBody
import payments.StringRes
import retrofit2.Response

class CardPaymentRepository {

    @Inject
    lateinit var checkoutService: CheckoutApi

    @Inject
    lateinit var networkUtils: NetworkUtils

    companion object

    /**
     * Reads the error body as JSON and builds one line per entry of its error_codes array, mapping
     * known codes to localized strings. For example, ["cvv_invalid","card_expired"] gives the CVV
     * message and then the card-details message, each padded with spaces and ending in a newline.
     * Returns an empty string when the body is not a JSON object or has no codes, so callers can
     * fall back with ifEmpty.
     */
    private fun extractErrorMessage(
        response: Response<*>,
        model: BaseViewModel
    ): String {
        var errorMessageToBePassedToUser = ""
        try {
            // Retrofit gives a null errorBody for successful responses, so the !! throws there and
            // the catch leaves the result empty.
            val errorBody = response.errorBody()!!.string()

            // nextValue can also return an array or a plain value; those skip the type check and
            // leave the message empty.
            val json = JSONTokener(errorBody).nextValue()
            if (json is JSONObject) {
                val jsonArr = json.optJSONArray("error_codes")

                if (jsonArr != null && jsonArr.length() > 0) {
                    for (i in 0 until jsonArr.length()) {
                        val error: kotlin.String = jsonArr.getString(i)

                        val message = when (error) {
                            "cvv_invalid" ->
                                " ${
                                    model.getApplication<Application>().getString(StringRes.CVV_INVALID)
                                } "
                            "card_number_invalid" ->
                                " ${
                                    model.getApplication<Application>().getString(StringRes.CARD_NUMBER_INVALID)} "
                            "currency_invalid",
                            "card_expired",
                            "card_expiry_month_invalid",
                            "card_expiry_year_invalid" ->
                                " ${
                                    model.getApplication<Application>().getString(StringRes.CARD_DETAILS_INVALID)} "
                            else -> " ${
                                model.getApplication<Application>().getString(StringRes.GENERIC_ERROR, " ")
                            }"
                        }

                        // Every message adds a newline, so a non-empty result always ends with
                        // one.
                        errorMessageToBePassedToUser += message + "\n"
                    }
                }
            }

        } catch (exception: Exception) {
            // A failure part-way through is logged and swallowed, and the method returns the lines
            // built before it.
            exception.printStackTrace()
            Logger.e("STACK TRACE", exception.printStackTrace().toString())
            Logger.e(exception.localizedMessage, exception.message)
        }
        return errorMessageToBePassedToUser
    }

    /**
     * Returns the LiveData at once, and it gets a value only when the call finishes. It gets false
     * on a transport failure, and otherwise whether the status was Authorized. When offline, no
     * request is sent, the LiveData never gets a value, and a NO_INTERNET_CONNECTION event is
     * raised instead. requestCode goes to BaseNetworkCallBack, while every event here uses 224.
     */
    fun chargeCard(
        viewModel: BaseViewModel,
        creditCardNumber: String,
        creditCardCVV: String,
        creditCardExpiryMonth: String,
        creditCardExpiryYear: String,
        amount: Int,
        requestCode: Int
    ): LiveData<Boolean> {
        val isCardPaymentSuccessfully = MutableLiveData<Boolean>()

        if (networkUtils.isConnectedToInternet()) {

            val card = JsonObject()
            val postData = JsonObject()
            card.addProperty("type", "card")
            card.addProperty("number", creditCardNumber)
            card.addProperty("expiry_month", creditCardExpiryMonth)
            card.addProperty("expiry_year", creditCardExpiryYear)
            card.addProperty("cvv", creditCardCVV)
            postData.add("source", card)
            postData.addProperty("amount", amount)
            postData.addProperty("currency", "PKR")

            // Each override calls super first, so BaseNetworkCallBack handles the result before
            // this code posts its own.
            checkoutService.checkoutCartPayment(postData).enqueue(object : BaseNetworkCallBack<Any?>(viewModel, requestCode) {
                    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
                        super.onFailure(call, t)
                        // postValue delivers the value to observers on the main thread, whatever
                        // thread the callback runs on.
                        isCardPaymentSuccessfully.postValue(false)
                        viewModel.notifyObserver(
                            ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                            224,
                            viewModel.getApplication<Application>().getString(StringRes.SERVER_NOT_REACHABLE_ERROR)
                        )
                    }

                    override fun onResponse(call: retrofit2.Call<Any?>, response: Response<Any?>) {
                        super.onResponse(call, response)
                        // Default message, kept when no error codes can be extracted.
                        var errorMessageToBePassedToUser = viewModel.getApplication<Application>().getString(StringRes.SERVER_NOT_REACHABLE_ERROR)

                        var isPaymentSuccess: Boolean = false
                        response?.let { response ->
                            if (response.isSuccessful) {
                                // Only 200, 201 and 202 bodies are parsed. Any other 2xx code goes
                                // to extractErrorMessage, which finds no error body and keeps the
                                // default message.
                                when (response.code()) {
                                    HttpURLConnection.HTTP_OK,
                                    201,
                                    HttpURLConnection.HTTP_ACCEPTED -> {
                                        try {
                                            // If the body is not a ResponseBody, the cast throws,
                                            // the catch logs it, and isPaymentSuccess stays false.
                                            val json = JSONTokener((response.body() as ResponseBody?)?.string()).nextValue()
                                            if (json is JSONObject) {
                                                val approved = json.optBoolean("approved")
                                                val status = json.optString("status")

                                                // Success depends only on the status text, ignoring
                                                // case: "authorized" counts, but "Declined" or a
                                                // missing status (optString gives an empty string)
                                                // does not.
                                                isPaymentSuccess = status.equals("Authorized", true)
                                            }

                                        } catch (exception: Exception) {
                                            exception.printStackTrace()
                                            Logger.e("STACK TRACE", exception.printStackTrace().toString())
                                            Logger.e(
                                                exception.localizedMessage,
                                                exception.message
                                            )
                                        }
                                    }
                                    else -> {
                                        errorMessageToBePassedToUser = extractErrorMessage(response, viewModel).ifEmpty { errorMessageToBePassedToUser }
                                    }
                                }
                            } else {
                                errorMessageToBePassedToUser = extractErrorMessage(response, viewModel).ifEmpty { errorMessageToBePassedToUser }
                            }

                        }
                        // Posted on every response path, so observers always receive a value once
                        // a response arrives.
                        isCardPaymentSuccessfully.postValue(isPaymentSuccess)
                        //Failure case for isPaymentSuccess variable
                        if (isPaymentSuccess.not())
                        // A 200 reply whose status is not Authorized also lands here, and it
                        // carries the default server-not-reachable message.
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 224, errorMessageToBePassedToUser)
                    }
                })
        } else {
            // Offline: the API is never called and the returned LiveData stays empty.
            viewModel.notifyObserver(
                ViewModelEventsEnum.NO_INTERNET_CONNECTION,
                224,
                viewModel.getApplication<Application>().getString(StringRes.NO_INTERNET_CONNECTION)
            )
        }
        return isCardPaymentSuccessfully
    }

    //Checkout generate token
    suspend fun requestCardToken(creditCardNumber: String,
                                 creditCardCVV: String,
                                 creditCardExpiryMonth: String,
                                 creditCardExpiryYear: String
    ): Resource<String> {
        Resource.loading<String>()

        // When offline, returns errorNoInternet without building or sending the request.
        if (networkUtils.isConnectedToInternet().not()) {
            return Resource.errorNoInternet<String>("")
        }

        val card = JsonObject()
        card.addProperty("type", "card")
        card.addProperty("number", creditCardNumber)
        card.addProperty("expiry_month", creditCardExpiryMonth)
        card.addProperty("expiry_year", creditCardExpiryYear)
        card.addProperty("cvv", creditCardCVV)

        // Any exception other than cancellation becomes an error Resource with an empty message
        // and code -1. That includes an empty or malformed body and a missing token or error_codes
        // key, because getString and getJSONArray throw.
        return try {
            var response = checkoutService.checkoutGetRequestToken(card)

            if (response.isSuccessful) {
                val responseBodyString: String = response.body()?.string() ?: ""
                // An empty body string makes JSONObject throw, which leads to the -1 error below.
                val jsonObj = JSONObject(responseBodyString)
                val token: kotlin.String? = jsonObj.getString("token")

                Resource.success(token ?: "", response.code())
            } else {

                val errorResponseBodyString: String = response.errorBody()?.string() ?: ""

                val json = JSONObject(errorResponseBodyString)

                val errorCodeJSONArray = json.getJSONArray("error_codes")

                // Only the first code is returned: ["card_number_invalid","cvv_invalid"] gives
                // "card_number_invalid" along with the HTTP status code.
                val errorCodeString = if (errorCodeJSONArray.length() > 0) {
                     errorCodeJSONArray.getString(0)
                } else ""

                Resource.error<String>(errorCodeString, response.code())
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Resource.error<String>("", -1)
        }
    }
}
