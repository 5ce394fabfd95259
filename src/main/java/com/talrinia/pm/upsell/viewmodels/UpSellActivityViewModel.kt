/*
 * Holds the state of an upsell screen for one ad: it loads the products that apply to the ad's
 * property, wraps each one in a UI model, and tracks which are selected and what they cost. adInfo
 * must be set and loadListingProducts must succeed first, because every getter that reads
 * listingProducts falls back to an empty list or 0.0 until an ApiSuccess arrives. Selection
 * changes go through unCheckOtherSelectedProduct and updateTotalPrice into totalRequiredStateFlow.
 * Its credit total then sizes the cart built by addProductsToCart and feeds the figures reported
 * by getPurchaseDetails and pushSubmitAdEvent. Network results reach the UI through state flows
 * and, for applyProducts, through a LiveData returned to the caller.
 */
package com.talrinia.pm.upsell.viewmodels

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.cart.Cart
import app.cart.CartResponse
import app.cart.Item
import app.cart.Product
import app.cart.ProductsResponse

import app.payment.CheckoutRepository

import app.product.ProductCreditInfo

import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.legion.DurationOptionEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.common.ui.dialog.SelectionBottomSheet
import com.talrinia.pm.R
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.event_logger.PostAdEventsLogger
import com.talrinia.pm.network.repos.AdManagementRepository
import com.talrinia.pm.purchase.PurchaseEventTrackingDetails
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModel
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModelsHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

class UpSellActivityViewModel(
    application: Application,
    val userManagerContract: UserManagerContract,
    val ipmContract: IPmContract,
    val postAdEventsLogger: PostAdEventsLogger,
    private val purchaseRepository: CheckoutRepository,
    private var adPostingRepository: AdManagementRepository,
) : BaseViewModel(application) {

    /**
     * The ad being upsold; while it or its propertyId is null, loadListingProducts,
     * addProductsToCart and applyProducts launch no request.
     */
    var adInfo : AdInfo? =null

    /**
     * Starts as ApiLoading and is later replaced by ApiSuccess (UI models plus prices and credits)
     * or by ApiError.
     */
    private var _listingProducts = MutableStateFlow<ApiResult<UpSellUiModelsHolder>>(ApiLoading)
    var listingProducts: StateFlow<ApiResult<UpSellUiModelsHolder>> = _listingProducts

    /**
     * Every emission of the cart call is wrapped in a new SingleShotEvent; it starts as a loading
     * event.
     */
    private var _addToCartResponse = MutableStateFlow<SingleShotEvent<ApiResult<CartResponse>>>(SingleShotEvent(ApiLoading))
    var addToCartResponse: StateFlow<SingleShotEvent<ApiResult<CartResponse>>> = _addToCartResponse

    private var _progressOnButton = MutableStateFlow(false)
    var progressOnButton: StateFlow<Boolean> = _progressOnButton

    private val _userProfileFlow = MutableStateFlow<Resource<UserProfile>>(Resource.loading())
    val userProfileFlow: StateFlow<Resource<UserProfile>> = _userProfileFlow


    /**
     * Sums of calculateTotalReqCredits and calculateTotalCost over the selected products.
     */
    data class TotalRequired(
        val totalCreditRequired: Double,
        val totalAmountRequired: Double)


    /**
     * Stays at zero until updateTotalPrice first runs, which loadListingProducts triggers after a
     * successful load.
     */
    val totalRequiredStateFlow = MutableStateFlow(
        TotalRequired(0.0, 0.0)
    )
    /**
     * Returns the products from the latest ApiSuccess, or a new empty list while loading or after
     * an error, so callers never see a null list.
     */
    private fun getAllProductsList(): List<UpSellUiModel> = listingProducts.value.let {
        if (it is ApiSuccess) {
            it.data.upSellUiModel
        } else {
            ArrayList()
        }
    }

    /**
     * Returns the first product in list order whose isSelected is true, or null when none is
     * selected.
     */
    private fun getSelectedProduct(): UpSellUiModel? {
        val productList = getAllProductsList()
        productList.forEach {
            if (it.isSelected.value)
                return it
        }
        return null
    }

    /**
     * adCredits is the credit shortfall, found by subtracting available credits from required
     * credits; for example, 12.0 required and 5.0 available sends 7.0.
     */
    fun addProductsToCart(quantity: Int, productsUiModel: List<UpSellUiModel>) {
        val cartProducts = ArrayList<Product>()
        productsUiModel.forEach {
            cartProducts.add(it.product)
        }

        // The payload is built before the coroutine starts, so it uses the totals and the product
        // list as they are at call time.
        adInfo?.propertyId?.let {
                val cartPayload = Cart.FACTORY.create(
                    adCredits = totalRequiredStateFlow.value.totalCreditRequired - this@UpSellActivityViewModel.getAvailableCredits(),
                    propertyId = it,
                    quantity = quantity,
                    products = cartProducts)

                viewModelScope.launch(Dispatchers.IO) {

                    // The outer let only excludes a null id; this check also stops on an empty
                    // one.
                    if (adInfo?.propertyId.isNullOrEmpty())
                        return@launch
                    // Exceptions from the cart flow become an ApiError whose message is the
                    // exception's message or an empty string; every other emission, loading
                    // included, is forwarded as it comes.
                    purchaseRepository.createNewCart(cartPayload).catch {
                        _addToCartResponse.value = SingleShotEvent(ApiError(message = it.message ?: ""))
                    }.collect {
                        _addToCartResponse.value = SingleShotEvent(it as ApiResult<CartResponse>)
                    }
                }
            }
    }

    /**
     * The returned LiveData is set to loading at once; if propertyId is null, no coroutine runs
     * and it stays loading.
     */
    fun applyProducts(selectedProducts: List<UpSellUiModel>): MutableLiveData<Resource<Any?>> {
        val responseLiveData = MutableLiveData<Resource<Any?>>()

        responseLiveData.value = Resource.loading<Any?>()
        adInfo?.propertyId?.let {

            // Auto-renew is sent as on for the whole request if any one selected product has it
            // on.
            var isAutoRenew = false
            val selectedProductIds = ArrayList<Int>()
            val addOnsProducts = HashMap<String, Any>()


            selectedProducts.forEach {
                // Products with a null productId are left out of the id array.
                it.product.productId?.let { pid ->
                    selectedProductIds.add(pid.toInt())
                }
                if (it.isAutoRenew.value) {
                    isAutoRenew = true
                }
                // Only add-on products with a non-empty slug are sent, keyed by slug, so two
                // products with the same slug keep only the later one.
                if (it.product.isAdOnProduct == true && !it.product.slug.isNullOrEmpty()) {
                    addOnsProducts[it.product.slug ?: ""] = Item.AddOn.create(
                        timestamp = it.product.requestedAt,
                        comment = it.product.comment
                    )
                }
            }

            // viewModelScope runs on the main dispatcher, which lets the result be assigned
            // through LiveData.value.
            viewModelScope.launch {

                // The ad's property id is passed as the cart id.
                val res = purchaseRepository.applyProduct(
                    cartId = it,
                    isAutorenewalOn = isAutoRenew,
                    productIds = selectedProductIds.toTypedArray(),
                    addOn = addOnsProducts
                )
                responseLiveData.value = res
            }
        }

        return responseLiveData
    }

    /**
     * Index 0, 1 and 2 map to 30, 60 and 90 days, the order used by openDurationBottomSheet; any
     * other index, negative ones included, falls back to 30 days.
     */
    fun findDurationOption(selectedDurationIndex: Int): DurationOptionEnum {
        return when (selectedDurationIndex) {
            0 -> DurationOptionEnum.DURATION_OPTION_30_DAYS
            1 -> DurationOptionEnum.DURATION_OPTION_60_DAYS
            2 -> DurationOptionEnum.DURATION_OPTION_90_DAYS
            else -> DurationOptionEnum.DURATION_OPTION_30_DAYS
        }
    }

    /**
     * Reads 0.0 until the product list has loaded.
     */
    fun getAvailableCredits(): Double = listingProducts.value.let {
        if (it is ApiSuccess) {
            it.data.availableCredits
        } else {
            0.0
        }
    }

    fun getCreditUnitPrice(): Double = listingProducts.value.let {
        if (it is ApiSuccess) {
            it.data.creditUnitPrice
        } else {
            0.0
        }
    }


    /**
     * The inverse of findDurationOption; a null or unlisted value gives position 0.
     */
    fun getPositionOf(selectedDuration: MutableStateFlow<DurationOptionEnum?>): Int =
        when (selectedDuration.value) {
            DurationOptionEnum.DURATION_OPTION_30_DAYS -> 0
            DurationOptionEnum.DURATION_OPTION_60_DAYS -> 1
            DurationOptionEnum.DURATION_OPTION_90_DAYS -> 2
            else -> 0
        }

    /**
     * Needs at least one selected product, because the primary product enum is read from index 0
     * of the selection.
     */
    fun getPurchaseDetails(): PurchaseEventTrackingDetails {
        var isPhotoRequired = false
        var isVideoRequired = false
        getSelectedProductsIncludingAdOns().forEach {
            if (it.product.productEnum == ProductCreditInfo.VERIFIED_PHOTOGRAPHY) isPhotoRequired = true
            if (it.product.productEnum == ProductCreditInfo.VERIFIED_VIDEOGRAPHY) isVideoRequired = true
        }


        val purchaseDetails = PurchaseEventTrackingDetails(
            totalRequiredStateFlow.value.totalAmountRequired,
            totalRequiredStateFlow.value.totalCreditRequired,
            getSelectedProductsIncludingAdOns()[0].product.productEnum ,
            photographyService = isPhotoRequired,
            videographyService = isVideoRequired
        )
        return purchaseDetails
    }

    /**
     * Returns null when no product is selected or the selected one has no duration.
     */
    fun getSelectedDurationEnum(): DurationOptionEnum? {
        val selectedProduct = getSelectedProduct()
        return selectedProduct?.selectedDuration?.value

    }

    fun getSelectedProductsIncludingAdOns(): List<UpSellUiModel> {
        val productList = getAllProductsList()
        val selectedProducts = ArrayList<UpSellUiModel>()

        productList.forEach {
            if (it.isSelected.value)
                selectedProducts.add(it)
        }

        // A zero quantity is treated as one
        selectedProducts.forEach {
            // The change is written into the shared product object, so later totals, cart payloads
            // and events see quantity 1.
            if (it.product.quantity == 0) {
                it.product.quantity = 1
            }
        }
        return selectedProducts
    }

    fun getTotalCreditsRequired() : Double{
        return totalRequiredStateFlow.value.totalCreditRequired
    }


    fun getUpSellAnimationResId(): Int {
        return ipmContract.upSellAnimationResId
    }


    /**
     * The result replaces userProfileFlow, which shows loading until then.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            adPostingRepository.getUserDetail().let {
                _userProfileFlow.value = it
            }
        }

    }


    fun isAdPublished(): Boolean {
        // Returns false when adInfo or its status is null.
        return adInfo?.status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)
    }


    fun isDurationSelectionAllowed(): Boolean {
        // Read from a boolean resource, so the value can differ between resource configurations.
        val isEnabled:Boolean = getApplication<Application>().resources.getBoolean(R.bool.is_duration_selection_available_while_upselling)
        return isEnabled
    }


    fun loadListingProducts() {
        viewModelScope.launch(Dispatchers.IO) {

            // Without a property id no request is made and listingProducts keeps its current
            // value.
            if (adInfo?.propertyId.isNullOrEmpty())
                return@launch

            // A missing location id or external id is sent as an empty string.
            purchaseRepository.getApplicableProducts(adInfo?.propertyId!!, adInfo?.location?.locationId ?: "",adInfo?.location?.externalId ?: "").catch {
                _listingProducts.value = ApiError(message = it.message ?: "")
            }.collect {
                when (it) {
                    is ApiLoading -> _listingProducts.value = ApiLoading
                    is ApiSuccess<*> -> {
                        // Each backend product gets its own UpSellUiModel, which holds its
                        // selection, duration and auto-renew state.
                        val productsResponse = it.data as ProductsResponse
                        val upSellUiModelList = ArrayList<UpSellUiModel>()
                        productsResponse.products.forEach { product ->
                            upSellUiModelList.add(UpSellUiModel(product))
                        }
                        _listingProducts.value = ApiSuccess(
                            UpSellUiModelsHolder(
                                creditUnitPrice = productsResponse.creditUnitPrice,
                                availableCredits = productsResponse.availableCredits,
                                upSellUiModel = upSellUiModelList,
                            )
                        )
                        // Totals are recomputed right after the new list is published, so
                        // totalRequiredStateFlow matches any products that start out selected.
                        updateTotalPrice()
                    }
                    is ApiError -> _listingProducts.value = it
                }
            }
        }
    }


    fun openDurationBottomSheet(
        context: Context,
        selectedPos: Int,
        supportFragmentManager: FragmentManager,
        onOptionSelectedListener: SelectionBottomSheet.OnOptionSelectedListener,
    ) {
        // The three titles are added in the same order that findDurationOption and getPositionOf
        // use, so the selected index maps straight back to a DurationOptionEnum.
        val optionsList = ArrayList<String>()
        optionsList.add(context.getString(DurationOptionEnum.DURATION_OPTION_30_DAYS.titleResId))
        optionsList.add(context.getString(DurationOptionEnum.DURATION_OPTION_60_DAYS.titleResId))
        optionsList.add(context.getString(DurationOptionEnum.DURATION_OPTION_90_DAYS.titleResId))
        SelectionBottomSheet.openOptionsBottomSheet(
            context.getString(R.string.select_duration),
            optionsList,
            selectedPos,
            supportFragmentManager,
            onOptionSelectedListener
        )
    }


    fun pushSubmitAdEvent(totalAmountPaid: Int, propertyInfo: AdInfo?, currentPackage: UserPackage?) {
        // The required-credit total is passed twice, once from getTotalCreditsRequired and once
        // from the flow; both read the same value.
        postAdEventsLogger.pushSubmitAdEvent(
            totalAmountPaid,
            propertyInfo,
            currentPackage,
            getSelectedProductsIncludingAdOns(),
            getTotalCreditsRequired(),
            getAvailableCredits(),
            totalRequiredStateFlow.value.totalCreditRequired,
            totalRequiredStateFlow.value.totalAmountRequired
        )
    }


    fun showProgressOnButton(isVisible: Boolean) {
        _progressOnButton.value = isVisible
    }

    /**
     * Selects the non-add-on product with this id and clears every other non-add-on; add-ons and
     * products with a null isAdOnProduct are left as they are. Totals are not recomputed here, so
     * updateTotalPrice must follow.
     */
    fun unCheckOtherSelectedProduct(productId: Int) {
        getAllProductsList().forEach {
            if (it.product.isAdOnProduct == false) {
                it.isSelected.value = it.product.productId?.toInt() == productId
            }
        }
    }

    /**
     * For example, selected items costing 4 credits/200 and 2 credits/100 give TotalRequired(6.0,
     * 300.0); with nothing selected both totals drop to 0.0.
     */
    fun updateTotalPrice() {
        var totalRequiredCredits = 0.0
        var totalRequiredAmount = 0.0
        getSelectedProductsIncludingAdOns().forEach {
            totalRequiredCredits += it.calculateTotalReqCredits()
            totalRequiredAmount += it.calculateTotalCost()
        }
        totalRequiredStateFlow.value = TotalRequired(totalRequiredCredits, totalRequiredAmount)
    }




}
