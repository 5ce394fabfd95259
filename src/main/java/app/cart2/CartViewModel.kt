/*
 * Holds the cart state for a fixed set of ad products and drives the card checkout through two
 * repositories. The product list built at construction is the shared working copy. applyCart and
 * updateItemQuantities copy server cart ids and quantities onto it, and recalculateTotals sums it
 * into the two counters. Loading and updating the cart are published through StateFlows, while
 * card tokenising, payment creation and payment update each return a fresh LiveData.
 * paymentGatewayCall reads the token stored by checkoutTokenCall, so tokenising must finish first,
 * and both lateinit repositories must be assigned before any network call.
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
import app.network.CardPaymentRepository
import app.payment.CheckoutRepository
import app.product.ProductCreditInfo
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.AdProductPropertyEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.Resource
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class CartViewModel(application: Application) : BaseViewModel(application) {

    /*Legion*/

    var mTotalCartItems = 0
    /**
     * Both totals are rebuilt only by recalculateTotals, so any change to cartItems leaves them
     * stale until it is called again.
     */
    var mTotalCartPayment: Int = 0

    /**
     * Used only by checkoutTokenCall; reading it before assignment throws, as with any lateinit
     * property.
     */
    lateinit var checkoutRepository: CardPaymentRepository
    /**
     * Serves quota products, cart reads and writes, and payment creation and update, so it must be
     * set before any of those calls.
     */
    lateinit var legionRepository: CheckoutRepository

    /**
     * Starts at ApiLoading, so collectors see a loading state before the first getUserCart result
     * arrives.
     */
    private val userCartState = MutableStateFlow<ApiResult<*>>(ApiLoading)
    val userCart: StateFlow<ApiResult<*>> = userCartState

    /**
     * Null until the first updateCartCall, which lets observers tell "no update requested yet"
     * apart from loading.
     */
    private val updateCartState = MutableStateFlow<ApiResult<*>?>(null)
    val updateUserCart: StateFlow<ApiResult<*>?> = updateCartState

    /**
     * These three fields are replaced by new instances on each matching request, so observers
     * attached to an earlier instance stop receiving later results.
     */
    var checkoutTokenLiveData = MutableLiveData<Resource<String>>()
    var paymentGatewayLiveData = MutableLiveData<Resource<PaymentCreation>>()
    var paymentUpdateLiveData = MutableLiveData<Resource<Any>>()

    /**
     * Written by setUserCartModel and cleared by clearCart; updateItemQuantities reads its items
     * to restore ids and quantities.
     */
    var cart: CartResponse? = null
        private set

    /**
     * Products are matched to server cart items by productId with find, which takes only the first
     * match.
     */
    var cartItems: ArrayList<Product>? = null

    // Every purchasable product starts in the list with an empty quantity
    init {
        // cartItems is still null at this point of construction, so the seven products below are
        // always added in this order.
        if (cartItems == null) {
            cartItems = ArrayList()
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.PREMIUM_ZAMEEN.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.PREMIUM_ADS,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.SUPERHOT_ZAMEEN.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.SUPER_HOT,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.HOT_ZAMEEN.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.HOT,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.REFRESH_ZAMEEN.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.REFRESH,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.STORY_AD.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.STORY_ADS,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.VERIFIED_PHOTOGRAPHY.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.VERIFIED_PHOTOGRAPHY,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
            cartItems?.add(
                Product(
                    productId = AdProductPropertyEnum.VERIFIED_VIDEOGRAPHY.value.id.toInt(),
                    title = "",
                    description = null,
                    slug = "",
                    isFree = false,
                    creditInfo = ProductCreditInfo.VERIFIED_VIDEOGRAPHY,
                    quantity = 0,
                    validity = 0L,
                    isAddedToCart = false,
                    createdAt = Date().time,
                    remarks = ""
                )
            )
        }
    }

    open fun checkoutTokenCall(
        creditCardNumber: String,
        creditCardCVV: String,
        creditCardExpiryMonth: String,
        creditCardExpiryYear: String
    ): MutableLiveData<Resource<String>> {
        // A new LiveData per call keeps a late result of an earlier request out of this one; the
        // local copy pins the instance the coroutine posts to, even if the field is replaced
        // again.
        this.checkoutTokenLiveData = MutableLiveData()
        val tokenLiveData = checkoutTokenLiveData

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this coroutine runs on the IO dispatcher, off the main
            // thread.
            tokenLiveData.postValue(Resource.loading())

            val nukeMax = checkoutRepository.requestCardToken(
                creditCardNumber = creditCardNumber,
                creditCardCVV = creditCardCVV,
                creditCardExpiryMonth = creditCardExpiryMonth,
                creditCardExpiryYear = creditCardExpiryYear
            )

            // The repository's Resource replaces the loading state, and getCheckoutToken later
            // reads its data.
            tokenLiveData.postValue(nukeMax)
        }
        return tokenLiveData
    }

    /**
     * Resets every product first, then marks as added only those whose productId appears in the
     * given response; a null response or item list leaves all products reset. Example: a restored
     * cart holding one item with the HOT product's id and quantity 3 leaves HOT at 3, added, with
     * that item's id, and every other product at 0, not added, with a null id.
     */
    fun applyCart(resturedCart: CartResponse?) {
        cartItems?.let { items ->
            for (item in items) {
                item.isAddedToCart = false
                item.quantity = 0
                item.id = null
                val resturedCartItem = resturedCart?.cart?.items?.find { it.productId == item.productId }
                if (resturedCartItem != null) {
                    item.id = resturedCartItem.id
                    // A server item without a quantity counts as 0 but is still marked as added.
                    item.quantity = resturedCartItem.quantity ?: 0
                    item.isAddedToCart = true
                }
            }
        }
    }

    /**
     * Each call returns its own LiveData, which receives one value; no dispatcher is given, so the
     * coroutine runs on viewModelScope's main dispatcher.
     */
    fun fetchQuotaProducts(): LiveData<Resource<*>> {
        val quotaProducts = MutableLiveData<Resource<*>>()
        viewModelScope.launch {
            quotaProducts.postValue(legionRepository.getQuotaProducts())
        }
        return quotaProducts
    }

    /**
     * Drops the stored server cart and unlinks every product from it, but leaves quantities as
     * they are.
     */
    fun clearCart() {
        cart = null
        cartItems?.forEach {
            it.isAddedToCart = false
            it.id = null
        }
    }

    /**
     * Returns an empty string when no token request has run or its Resource carries no data yet,
     * for example while it is loading.
     */
    fun getCheckoutToken(): String = checkoutTokenLiveData.value?.data ?: ""

    /**
     * Null until a payment gateway call has posted a Resource with data.
     */
    fun getOTPRedirect(): PaymentCreation? = paymentGatewayLiveData.value?.data

    /**
     * Example: quantities 2 and 1 at monthly prices 500 and 300 give a payment of 2*500 + 1*300 =
     * 1300 and 3 items.
     */
    fun recalculateTotals() {
        mTotalCartPayment = 0
        mTotalCartItems = 0
        // toList iterates over a copy, so changes to cartItems during the loop do not disturb it.
        cartItems?.toList()?.forEach {
            // The running sum is converted to Int after each item, so any non-integer part is
            // dropped at every step rather than once at the end.
            mTotalCartPayment = (mTotalCartPayment + it.quantity * it.productPriceOneMonth).toInt()
            mTotalCartItems += it.quantity
        }
    }

    /**
     * For each product, this first takes the price from the matching quota product, then the id
     * and quantity from the stored server cart, then the caller's quantity only if the quantity is
     * still 0. Example: HOT at 0 with no cart match gets hotZameenQuantity, while HOT restored
     * from the cart with quantity 2 keeps 2 whatever hotZameenQuantity is.
     */
    fun updateItemQuantities(
        quotaProducts: ArrayList<Product>?,
        premiumZameenQuantity: Int,
        hotZameenQuantity: Int,
        superHotZameenQuantity: Int,
        refreshZameenQuantity: Int,
        storyAdQuantity: Int,
        verifiedPhotographyQuantity: Int,
        verifiedVideographyQuantity: Int
    ) {
        cartItems?.forEach {
            quotaProducts?.find { q -> q.productId == it.productId }?.let { q ->
                it.setProductPrice(q.productPriceOneMonth)
            }
            val cartItemResture = cart?.cart?.items?.find { c -> c.productId == it.productId }
            if (cartItemResture != null) {
                it.id = cartItemResture.id
                it.quantity = cartItemResture.quantity ?: 0
                it.isAddedToCart = true
            }
            if (it.quantity == 0) {
                // A product whose id matches none of these cases keeps quantity 0.
                when (it.productId) {
                    AdProductPropertyEnum.PREMIUM_ZAMEEN.value.id.toInt() -> it.quantity = premiumZameenQuantity
                    AdProductPropertyEnum.SUPERHOT_ZAMEEN.value.id.toInt() -> it.quantity = superHotZameenQuantity
                    AdProductPropertyEnum.HOT_ZAMEEN.value.id.toInt() -> it.quantity = hotZameenQuantity
                    AdProductPropertyEnum.REFRESH_ZAMEEN.value.id.toInt() -> it.quantity = refreshZameenQuantity
                    AdProductPropertyEnum.STORY_AD.value.id.toInt() -> it.quantity = storyAdQuantity
                    AdProductPropertyEnum.VERIFIED_PHOTOGRAPHY.value.id.toInt() -> it.quantity = verifiedPhotographyQuantity
                    AdProductPropertyEnum.VERIFIED_VIDEOGRAPHY.value.id.toInt() -> it.quantity = verifiedVideographyQuantity
                }
            }
        }
    }

    open fun paymentGatewayCall(cart: Cart): MutableLiveData<Resource<PaymentCreation>> {
        // The LiveData starts at loading, so an observer attached right after the call sees
        // loading before the coroutine runs.
        this.paymentGatewayLiveData = MutableLiveData(Resource.loading())
        val gatewayLiveData = paymentGatewayLiveData

        viewModelScope.launch(Dispatchers.IO) {

            gatewayLiveData.postValue(Resource.loading())

            // A cart without an id skips the request, and null is posted instead of a Resource.
            val response = cart.id?.let {
                // Needs checkoutTokenCall to have posted its result first; otherwise
                // getCheckoutToken supplies an empty token.
                legionRepository.createPayment(
                    it.toString(),
                    getCheckoutToken()
                )
            }

            gatewayLiveData.postValue(response as Resource<PaymentCreation>?)
        }
        return gatewayLiveData
    }

    /**
     * Returns a fresh LiveData that starts at loading and then receives the Resource from
     * updatePayment.
     */
    open fun paymentUpdateCall(paymentId: Int, sessionId: String): MutableLiveData<Resource<Any>> {
        paymentUpdateLiveData = MutableLiveData(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {

            paymentUpdateLiveData.postValue(Resource.loading())

            val response = legionRepository.updatePayment(paymentId, sessionId)

            paymentUpdateLiveData.postValue(response as Resource<Any>)
        }
        return paymentUpdateLiveData
    }


    /**
     * Stores the server cart that updateItemQuantities later reads; applyCart ignores this field
     * and takes its cart as an argument.
     */
    fun setUserCartModel(cartResponse: CartResponse?) {
        this.cart = cartResponse
    }


    /**
     * Loading is set on the caller's thread before the launch, so observers see it even if the
     * flow emits nothing. A thrown error becomes an ApiError, with an empty message when the
     * exception has none, and each emitted state replaces the value in order.
     */
    open fun updateCartCall(items: ArrayList<Item>) {
        updateCartState.value = ApiLoading

        // The items are wrapped in a Cart built by the factory and sent inside a CartResponse.
        val cart = Cart.FACTORY.fromItems(items)

        viewModelScope.launch(Dispatchers.IO) {

            legionRepository.updateUserCart(CartResponse(cart))
                .catch { error -> updateCartState.value = ApiError(message = error.message ?: "") }
                .collect { state -> updateCartState.value = state as ApiResult<*>? }
        }
    }

    /**
     * Handles the flow the same way as updateCartCall, but into userCartState; loading is set
     * again on every refresh.
     */
    open fun getUserCart() {
        userCartState.value = ApiLoading

        viewModelScope.launch(Dispatchers.IO) {

            legionRepository.getUserCurrentCart()
                .catch { error -> userCartState.value = ApiError(message = error.message ?: "") }
                .collect { state -> userCartState.value = state as ApiResult<*> }
        }
    }

    companion object {
        val REQUEST_CODE = 1200

        /** How long each step of the purchase progress bar animates, in milliseconds. */
        val duration = 1200L

        /** How long the progress bar takes to empty when the order summary comes back, in ms. */
        val DEFAULT_LIMIT = 1200L
    }
}
