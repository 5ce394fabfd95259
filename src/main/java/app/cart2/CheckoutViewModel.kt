/*
 * Holds the checkout screen's state. Cart loading and cart updates go into StateFlows. Each card
 * payment step goes into LiveData. The token, payment-creation and payment-update calls each
 * create a new backing LiveData, launch an IO coroutine that posts loading and then the repository
 * result, and return that LiveData. Both repositories are lateinit and must be assigned before any
 * network method runs. paymentGatewayCall reads whatever token checkoutTokenCall last stored, so
 * it sends an empty token if no token result has arrived yet.
 */
package app.cart2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.Cart
import app.cart.CartResponse
import app.cart.Item
import app.cart.PaymentCreation
import app.cart.Product
import app.checkout.ui.SummaryItem
import app.network.CardPaymentRepository
import app.payment.CheckoutRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

open class CheckoutViewModel(application: Application): BaseViewModel(application){
    companion object{
        private val ANIMATION_DELAY = 1200
    }

    //region Summary Details
    lateinit var legionRepository: CheckoutRepository
    lateinit var checkoutRepository: CardPaymentRepository
    // Kept only in memory, so getCart returns null until setUserCartModel has been called.
    private var _userCartModel: CartResponse? = null
    fun getCart() = _userCartModel
    fun setUserCartModel(cartResponse: CartResponse){ _userCartModel = cartResponse}

    var checkoutSummaryItems: ArrayList<SummaryItem>? = null

    var mTotalCartItems : Int = 0
    // Passed as the amount to chargeCard by checkoutCartPayment, and stays 0 unless a caller
    // assigns it first.
    var mTotalCartPayment : Int = 0
    //endregion Summary Details

    //region User Cart
    private val _userCurrentCart = MutableStateFlow<Any?>(ApiLoading) // ApiLoading, then the cart result or an ApiError
    var userCart: StateFlow<Any?> = _userCurrentCart

    private val _updateUserCart = MutableStateFlow<Any?>(null)
    var updateUserCart: StateFlow<Any?> = _updateUserCart

    // Resets the update flow to null so collectors stop seeing the previous update result.
    fun clearUpdateCartFlow(){
        _updateUserCart.value = null
    }

    //endregion User Cart

    //region Payment API
     private var _checkoutToken = MutableLiveData<Resource<*>>()
    private var _otpRedirect = MutableLiveData<Resource<*>>()
    private var _updatePaymentCall = MutableLiveData<Resource<*>>()
    //endregion Payment

    //region Extra
     fun getCheckoutToken(): String{
        // Returns an empty string when no token call was made or its result carries no data. The
        // data is cast to String without a check.
        return (_checkoutToken.value?.data as String?) ?: ""
    }
    fun getOTPRedirect() = _otpRedirect.value?.data as PaymentCreation?
//endregion

    fun excludeSelectedItems(products: ArrayList<Product>): ArrayList<Product> {
        // Returns a new list and leaves the input unchanged. For example, quantities 2, 0 and 1
        // give a list of two products, and zero or negative quantities are dropped.
        return ArrayList(products.filter { product ->
            product.quantity>0
        })
    }

    //region Payments API
    fun fetchQuotaProducts(): LiveData<Resource<*>>{
        val response = MutableLiveData<Resource<*>>()

        // The returned LiveData stays empty until this coroutine sets the repository result.
        viewModelScope.launch {
            response.value = legionRepository.getQuotaProducts()
        }

        return response
    }

    open fun checkoutTokenCall(creditCardNumber: String,
                               creditCardCVV: String,
                               creditCardExpiryMonth: String,
                               creditCardExpiryYear: String): MutableLiveData<Resource<*>> {
        // Each call gets a fresh LiveData, so observers of an earlier token request never receive
        // this result, while getCheckoutToken reads the newest one.
        _checkoutToken = MutableLiveData()
        val tokenLiveData = _checkoutToken

        viewModelScope.launch(Dispatchers.IO){
            // postValue is needed off the main thread. Two quick posts may merge, so observers can
            // see only the final result and miss loading.
            tokenLiveData.postValue(Resource.loading<Any?>())
            tokenLiveData.postValue(checkoutRepository.requestCardToken(creditCardNumber,creditCardCVV,creditCardExpiryMonth,creditCardExpiryYear))
        }
        return tokenLiveData
    }

    open fun checkoutCartPayment(creditCardNumber: String,
                                 creditCardCVV: String,
                                 creditCardExpiryMonth: String,
                                 creditCardExpiryYear: String) :LiveData<*>{
      // The repository builds and returns the LiveData itself. This view model and the current
      // mTotalCartPayment are handed to it.
      return checkoutRepository.chargeCard(this,
            creditCardNumber,
            creditCardCVV,
            creditCardExpiryMonth,
            creditCardExpiryYear,
            mTotalCartPayment,224)
    }

    open fun paymentGatewayCall(cart: Cart) : MutableLiveData<Resource<*>>{
       // Starts as loading so an observer attached right after the return sees a loading state at
       // once.
       _otpRedirect = MutableLiveData(Resource.loading<Any?>())

        viewModelScope.launch(Dispatchers.IO) {
            _otpRedirect.postValue(Resource.loading<Any?>())
            // When cart.id is null, null is posted instead of a Resource.
            _otpRedirect.postValue(cart.id?.let { legionRepository.createPayment(it.toString(),getCheckoutToken()) })
        }

        return _otpRedirect
    }

    open fun paymentUpdateCall(paymentId: Int,sessionId: String) : MutableLiveData<Resource<*>>{
        // Follows the same replace, post loading, post result pattern as paymentGatewayCall.
        _updatePaymentCall = MutableLiveData(Resource.loading<Any?>())

        viewModelScope.launch(Dispatchers.IO) {
            _updatePaymentCall.postValue(Resource.loading<Any?>())
            _updatePaymentCall.postValue(legionRepository.updatePayment(paymentId,sessionId))
        }

        return _updatePaymentCall
    }

//region Payment OPS

    fun getCardType(cardNumber: String): String{
        val typePattern = CardType.fromCardNumber(cardNumber).name
        // Turns AMERICAN_EXPRESS into "AMERICAN EXPRESS".
        return typePattern.replace("_"," ")
    }

    enum class CardType(val pattern: Regex) {
        /**
         * Prefix "41" matches VISA, "51" to "55" match MASTERCARD, and "34" or "37" match
         * AMERICAN_EXPRESS. A prefix such as "60" matches none and falls through to UNKNOWN.
         */
        VISA("^4[0-9]$".toRegex()),
        MASTERCARD("^5[1-5]$".toRegex()),
        DISCOVER("^6(?:011|5[0-9]{2})$".toRegex()),
        AMERICAN_EXPRESS("^3[47]$".toRegex()),
        /**
         * The empty regex matches only an empty input, so an empty card number also ends as
         * UNKNOWN.
         */
        UNKNOWN("".toRegex());

        companion object {
            fun fromCardNumber(cardNumber: String): CardType {
                for (cardType in CardType.values()) {
                    // Only the first two characters are tested, so a number shorter than two
                    // characters yields UNKNOWN. The four-digit DISCOVER pattern can never match a
                    // two-character prefix.
                    if (cardType.pattern.matches(cardNumber.take(2))) {
                        return cardType
                    }
                }
                return UNKNOWN
            }
        }
    }
//endregion Payment OPS

//endregion Payments API

    //region Cart API
    open fun fetchUserCart(){
        // Set on the caller's thread before launching, so collectors see loading before the
        // request starts.
        _userCurrentCart.value = ApiLoading

        viewModelScope.launch(Dispatchers.IO) {
            // catch sits before collect, so it turns upstream failures into an ApiError with the
            // exception message, or an empty message.
            legionRepository.getUserCurrentCart()
                .catch { ex->
                   _userCurrentCart.value = ApiError(message = ex.message ?: "")
                }
                .collect { data ->
                    _userCurrentCart.value = data
                }
        }
    }

    /**
     *Summary:
     *Builds a Cart from the given items and sends it as the user's cart;
     *the result or an ApiError is published to updateUserCart
     **/
    open fun updateCartCall(items: ArrayList<Item>){
        _updateUserCart.value = ApiLoading

        // The Cart is built on the caller's thread before the coroutine starts, and is then
        // wrapped in a CartResponse for the request.
        val cartModel = Cart.FACTORY.fromItems(items)
        viewModelScope.launch(Dispatchers.IO) {
             legionRepository.updateUserCart(CartResponse(cartModel))
                 .catch { ex->
                     _updateUserCart.value = ApiError(message = ex.message ?: "")
                 }
                 .collect { data ->
                     _updateUserCart.value = data
                 }
         }
    }
    //endregion Cart API
}
