/*
 * Wraps the cart service's checkout calls: each checks connectivity first and turns the HTTP reply
 * into a result the UI layer can read. The cart product, quota and payment calls are suspend
 * functions that return one Resource, built from loading, success, error or errorNoInternet. Cart
 * creation, update, lookup and applicable products return a cold Flow that emits ApiLoading and
 * then one ApiSuccess or ApiError. The injected fields are lateinit, so an injector must fill them
 * before any method runs, or the first access throws.
 */
package app.payment

import app.cart.Cart
import app.cart.CartResponse
import app.cart.ProductsResponse
import app.cart.TextState
import com.talrinia.common.UserManager
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Resource.Companion.error
import com.talrinia.common.model.Resource.Companion.errorNoInternet
import com.talrinia.common.model.Resource.Companion.loading
import com.talrinia.common.model.Resource.Companion.success
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.NetworkUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Response

class CheckoutRepository {
    @Inject lateinit var legionService: CartService
    @Inject lateinit var preferenceHandler: PreferenceHandler
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var networkUtils: NetworkUtils

    /**
     * Sends the product selection for one cart and returns one Resource; the add-on map goes into
     * the request under add_on only when it is non-null.
     */
    suspend fun applyProduct(cartId: String, productIds: Array<Int>, isAutorenewalOn: Boolean, addOn: HashMap<String, Any>?) : Resource<Any?> {
        return if (networkUtils.isConnectedToInternet()) {

            // Starts as loading, but every branch of the inner try replaces it, so the value
            // returned is always success or error.
            var resource = loading<Any?>()

            try {
                val params = hashMapOf<String, Any?>("product_ids" to productIds, "is_autorenewal_on" to isAutorenewalOn)
                addOn?.run { params["add_on"] = this }

                // Exceptions from the request itself, such as an I/O failure, skip the inner try
                // and reach the outer catch, which returns code -1.
                val response = legionService.applyProduct(cartId, params)
                try {
                    // Success needs both a 2xx status and a non-null body; a 2xx reply with no
                    // body has a null error body in Retrofit, so it ends in the last else with the
                    // HTTP message and status code.
                    if (response.isSuccessful && response.body() != null) resource = success(response.body(), response.code())
                    else if(response.errorBody()!=null){
                        // Use the first server-side error when the error body is a JSON object
                        val jsonValue = JSONTokener(response.errorBody()!!.string()).nextValue();
                        // The error body's string() consumes it, so it is read once. For example,
                        // a 422 reply with {"errors":["Card expired"]} gives error("Card expired",
                        // 422), and one without an errors array gives the HTTP message with 422.
                        if (jsonValue is JSONObject) {
                            // When "errors" is present but empty, get(0) throws and the inner
                            // catch returns code -1; an error body that is not a JSON object
                            // uses the HTTP message instead.
                            resource = error(jsonValue.optJSONArray("errors")?.get(0)?.toString()?: response.message(),response.code())
                        } else resource = error(response.message(),response.code())
                    }
                    else resource = error(response.message(),response.code())
                } catch (e: Exception) {
                    // Malformed JSON in the error body also lands here, reporting the parser's
                    // message with code -1.
                    resource = error(e.localizedMessage ?: "", -1)
                }
                resource
            } catch (e: Exception) {
                // Falls back to an empty message when the exception carries none.
                e.localizedMessage?.run {
                    error(this, -1)
                } ?: run {
                    error("", -1)
                }
            }
        } else {
            // Without a connection no request is made.
            errorNoInternet("")
        }
    }

    /**
     * Fetches quota products and returns only the products list from the body, not the whole
     * response.
     */
    suspend fun getQuotaProducts(): Resource<Any?> {
        return if (networkUtils.isConnectedToInternet()) {
            try {
                val response = legionService.getQuotaProducts()
                try {
                    // A 2xx reply with a null body yields success(null); a non-null body of
                    // another type makes the cast throw, which the inner catch turns into
                    // error(""). Failures carry the raw error body text, or an empty string, with
                    // the status code.
                    if (response.isSuccessful) success((response.body() as ProductsResponse?)?.products)
                    else error(response.errorBody()?.string()?:"",response.code())
                } catch (e: Exception) {
                    // Unlike applyProduct, neither catch passes the exception message on.
                    error("")
                }
            } catch (e: Exception) {
                error("")
            }
        } else {
            errorNoInternet("")
        }
    }

    /**
     * The flow is cold: the connectivity check and the request run only when a collector starts,
     * and again on each new collection.
     */
    suspend fun getApplicableProducts(
        listingType: String,
        location: String,
        token: String,
    ): Flow<Any?> {
        return   flow {
            // With no connection the flow emits one NO_INTERNET_CONNECTION error with code -1 and
            // stops at return@flow, so ApiLoading is never emitted.
            if (!networkUtils.isConnectedToInternet()) {
                emit(
                        ApiError(
                                errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                                code = -1
                        )
                )
                return@flow
            }

            // Collectors see ApiLoading first, then one ApiSuccess or ApiError.
            emit(ApiLoading)

            val response = legionService.getApplicableProducts(
                listingType,
                location,
                token)
            // A 2xx reply with a null body is reported as an ApiError whose message falls back to
            // the HTTP message, since its error body is null.
            if (response.isSuccessful && response.body() != null) {
                emit(ApiSuccess(data = response.body()!!, statusCode =  response.code()))
            } else {
                emit(
                        ApiError(
                                code = response.code(),
                                message = response.errorBody()?.string() ?: response.message()
                        )
                )
            }
        }.flowOn(Dispatchers.IO).catch {
            // flowOn moves the flow body, including the network call and the error-body read, onto
            // the IO dispatcher. Because catch comes after it, catch handles exceptions thrown
            // upstream and emits API_REQUEST_FAILURE, but not exceptions thrown by the collector.
            emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
        }
    }

    /**
     * Posts a new cart; emissions follow getApplicableProducts: NO_INTERNET_CONNECTION alone, or
     * ApiLoading followed by one success or error.
     */
    suspend fun createNewCart(cart: Cart) : Flow<Any?> =  flow {
        if (!networkUtils.isConnectedToInternet()) {
            emit(
                    ApiError(
                            errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                            code = -1
                    )
            )
            return@flow
        }

        emit(ApiLoading)

        val response = legionService.createNewCart(cart)
        if (response.isSuccessful && response.body() != null) {
            emit(ApiSuccess(data = response.body()!!, statusCode =  response.code()))
        } else {
            emit(
                    ApiError(
                            code = response.code(),
                            message = response.errorBody()?.string() ?: response.message()
                    )
            )
        }
    }.flowOn(Dispatchers.IO).catch {
        // An exception from the request or from reading the error body ends in this single
        // emission, with no code or message passed.
        emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
    }



    /**
     * Sends the whole CartResponse to update the user's cart, with the same emission steps as
     * createNewCart.
     */
    suspend fun updateUserCart(cart: CartResponse): Flow<Any?> =  flow {
        if (!networkUtils.isConnectedToInternet()) {
            emit(
                    ApiError(
                            errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                            code = -1
                    )
            )
            return@flow
        }

        emit(ApiLoading)

        val response = legionService.updateUserCart(cart)
        if (response.isSuccessful && response.body() != null) {
            emit(ApiSuccess(data = response.body()!!, statusCode =  response.code()))
        } else {
            emit(
                    ApiError(
                            code = response.code(),
                            message = response.errorBody()?.string() ?: response.message()
                    )
            )
        }
    }.flowOn(Dispatchers.IO).catch {
        emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
    }

    /**
     * Nothing is cached, so each collection makes a fresh request for the current cart.
     */
    suspend fun getUserCurrentCart(): Flow<Any?> {
        return   flow {
            if (!networkUtils.isConnectedToInternet()) {
                emit(
                        ApiError(
                                errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                                code = -1
                        )
                )
                return@flow
            }

            emit(ApiLoading)

            val response = legionService.getUserCurrentCart()
            if (response.isSuccessful && response.body() != null) {
                emit(ApiSuccess(data = response.body()!!, statusCode =  response.code()))
            } else {
                emit(
                        ApiError(
                                code = response.code(),
                                message = response.errorBody()?.string() ?: response.message()
                        )
                )
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
        }
    }



    /**
     * Creates a payment for the cart with the given token and returns one Resource. Failures carry
     * only the HTTP message, and exceptions give an empty message with code -1.
     */
    suspend fun createPayment(cartId: String, token: String) : Resource<Any?> {
        var resource = loading<Any?>()
        if (networkUtils.isConnectedToInternet()) {
            try {

                val payment = TextState()
                // The service receives these map keys as the field names, so renaming them changes
                // the request.
                val params = hashMapOf<String, Any?>("cart_id" to cartId,"token" to token)

                val response = legionService.createPayment(params)
                try {
                    if (response.isSuccessful) {
                        if ( response.body() != null) resource = success(response.body(), response.code())
                    } else {
                        payment.value = response.message()
                        resource = error(response.message(),response.code())
                    }
                } catch (e: Exception) {
                    resource = error("", -1)
                }
            } catch (e: Exception) {
                resource = error("", -1)
            }
        } else {
            resource = errorNoInternet("")
        }
        return resource
    }

    /**
     * Sends the session value and order id to update a payment; results are handled as in
     * createPayment.
     */
    suspend fun updatePayment(orderId: Int, session: String) : Resource<Any?> {
        var resource = loading<Any?>()

        if (networkUtils.isConnectedToInternet()) {
            try {

                val params = hashMapOf<String, Any?>("cko-session-id" to session,"order_id" to orderId)

                val response = legionService.updatePayment(params)
                try {
                    if (response.isSuccessful) {
                        if ( response.body() != null) resource = success(response.body(), response.code())
                    } else {
                        resource = error(response.message(), response.code())
                    }
                } catch (e: Exception) {
                    resource = error("", -1)
                }
            } catch (e: Exception) {
                resource = error("", -1)
            }
        } else {
            resource = errorNoInternet("")
        }
        return resource
    }

}
