/*
 * Lets the user pick quota products, with quantities prefilled from the launch intent, and push
 * them to the server cart. onCreate reads the prefilled credits and binds the views. It starts
 * collecting cart-update results. Then it either shows a phone-validation sheet or requests the
 * user cart and collects it. The first cart result triggers loadQuotaProducts, which applies the
 * credits and fills the adapter. Tapping the cart bar locks the adapter and sends the items
 * through updateCartCall, whose collector drives the loader. viewModel.cartItems is the shared
 * list read by the adapter, the summary and the sync, and currentSnackbar holds the last alert so
 * the connectivity handlers can dismiss it.
 */
package com.talrinia.purchases.scenes.buyquota.ui.activities

import app.checkout.ui.ProductsAdapter
import app.checkout.ui.StoryAdImageAdapterListener
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bottomsheets.PhoneValidationBottomSheet
import com.androidadvance.topsnackbar.TSnackbar
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Status
import com.talrinia.common.util.AppAlerts
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.cart.CartResponse
import app.cart.Item
import app.cart.Product
import res.ColorRes
import res.DrawableRes
import res.LayoutRes
import res.StringRes
import res.ViewId
import app.cart2.CartViewModel

/**
 * Open, so subclasses can replace the hooks onCartUpdated, onPhoneVerifiedCallback and
 * openStaticInfoPageScreen, and the two snackbar methods.
 */
open class QuotaPurchaseOrderingActivity : BaseActivity<CartViewModel, ViewDataBinding>(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Prefilled credits are read from intent extras in onCreate and default to 0. Through their
     * getters, loadQuotaProducts passes them to updateItemQuantities.
     */
    private var quotaCredit: Int = 0
    private var hotCredit: Int = 0
    private var superHotCredit: Int = 0
    private var refreshCredit: Int = 0
    private var storyAdCredit: Int = 0
    private var photographyCredit: Int = 0
    private var videographyCredit: Int = 0
    /**
     * True from a cart bar tap until an update result arrives, so a second tap cannot start
     * another sync while one is pending.
     */
    private var loaderShown: Boolean = false
    /**
     * Set after the first successful product load, so later cart emissions do not reload and
     * overwrite the product list.
     */
    private var screenReady = false
    private var screenName: String? = ""
    private var loaderView: ProgressBar? = null
    private var appBarLayout: AppBarLayout? = null
    private var adapter: ProductsAdapter? = null
    private var progressBar: ProgressBar? = null
    private var cartBar: View? = null
    private var totalPriceText: TextView? = null
    private var subtitleText: TextView? = null
    private var stepIcon: ImageView? = null
    private var cartCountText: TextView? = null
    private var collapsedTitle: TextView? = null
    private var productList: RecyclerView? = null
    /**
     * Typed Any because AppAlerts may return either a Snackbar or a TSnackbar;
     * hideInternetErrorSnackbarr checks for both.
     */
    private var currentSnackbar: Any? = null
    /**
     * Remembers the last app bar fraction, so repeated offset callbacks with the same value skip
     * the alpha writes.
     */
    private var lastScrollFraction: Float = 0f

    override fun getLayoutRes(): Int = LayoutRes.activity_quota_buy

    override fun getStatusBarBgColor(): Int = ColorRes.blue

    override fun getViewModel(): Class<CartViewModel> = CartViewModel::class.java

    /**
     * localClassName reflects the runtime class, so a subclass reports its own screen name.
     */
    override fun getFirebaseScreenName(): String = localClassName

    /** Binds the views and the cart bar click handler. */
    override fun initViewes() {
        super.initViewes()
        progressBar = findViewById(ViewId.viewQuotaProgress)
        stepIcon = findViewById(ViewId.imageStepIcon)
        appBarLayout = findViewById(ViewId.appbar)
        cartBar = findViewById(ViewId.barCart)
        totalPriceText = cartBar?.findViewById(ViewId.textCartPrice)
        subtitleText = cartBar?.findViewById(ViewId.textCartHint)
        cartCountText = cartBar?.findViewById(ViewId.textCartCount)
        loaderView = cartBar?.findViewById(ViewId.progressBarHeaderCarLoader)
        productList = findViewById(ViewId.recyclerBuyQuota)
        cartBar?.setOnClickListener { onCartBarClick(it) }
        // onCreate sets the credit fields before initScreen runs, so this check sees the prefilled
        // values: the bar starts inactive when the quota, hot, refresh, story-ad and super-hot
        // credits are all 0.
        if (quotaCredit == 0 && hotCredit == 0 && refreshCredit == 0 && storyAdCredit == 0 && superHotCredit == 0)
            applyCartBarTheme(false)

        // STEP_1 shows the ic_step_2 drawable.
        updateStepIcon(QuotaPurchaseStep.STEP_1)
    }

    private fun onCartBarClick(it: View?) {
        // Syncs only when no sync is pending and at least one item has a positive quantity; a null
        // cartItems counts as 0. For example, quantities [0, 2, 0] give a size of 1, so the sync
        // runs.
        if (!loaderShown && (viewModel.cartItems?.filter { it.quantity > 0 }?.size ?: 0) > 0) {
            loaderShown = true
            // Locks the adapter before the items are collected, so quantities cannot change
            // mid-request; showHideLoader(false) unlocks it.
            adapter!!.setInteractionLocked(loaderShown)
            syncCartItems()
        }
    }

    /** Recalculates the totals and shows them on the cart bar. */
    private fun updateCartSummary() {
        // Totals are recomputed from cartItems before mTotalCartPayment and mTotalCartItems are
        // read below.
        viewModel.recalculateTotals()
        totalPriceText?.text = getString(
            StringRes.cart_bar_price_label,
            viewModel.currencyRepository.getPriceFullText(
                this,
                viewModel.mTotalCartPayment,
                viewModel.currencyRepository.selectedCurrencyUnit
            )
        )
        cartCountText?.text = "${viewModel.mTotalCartItems}"
        // The theme follows the item count: 0 items gives the inactive purple style, and 3 items
        // give a white bar with blue text.
        if (viewModel.mTotalCartItems > 0)
            applyCartBarTheme(true)
        else
            applyCartBarTheme(false)
    }

    /**
     * true gives the active white style; false gives the inactive cart_bar_inactive background
     * with purple text.
     */
    private fun applyCartBarTheme(isSelected: Boolean) {
        if (isSelected) {
            cartBar?.setBackgroundColor(ContextCompat.getColor(this, ColorRes.white))
            cartCountText?.setTextColor(ContextCompat.getColor(this, ColorRes.white))
            subtitleText?.setTextColor(ContextCompat.getColor(this, ColorRes.blue))
            totalPriceText?.setTextColor(ContextCompat.getColor(this, ColorRes.blue))
        } else {
            cartBar?.setBackgroundColor(ContextCompat.getColor(this, ColorRes.cart_bar_inactive))
            cartCountText?.setTextColor(ContextCompat.getColor(this, ColorRes.purple))
            subtitleText?.setTextColor(ContextCompat.getColor(this, ColorRes.purple))
            totalPriceText?.setTextColor(ContextCompat.getColor(this, ColorRes.purple))
        }
    }

    private fun updateStepIcon(step: QuotaPurchaseStep) {
        when (step) {
            QuotaPurchaseStep.STEP_1 -> {
                stepIcon?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableRes.ic_step_2,
                    )
                )
            }

            QuotaPurchaseStep.STEP_2 -> {
                // STEP_2 first fills the bar to 100.
                progressBar?.progress = 100
                stepIcon?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableRes.ic_step_3,
                    )
                )
                stepIcon?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableRes.ic_step_2,
                    )
                )
                // Then it animates the bar back to 0 over CartViewModel.DEFAULT_LIMIT
                // milliseconds.
                ObjectAnimator.ofInt(progressBar, "progress", 100, 0).apply {
                    duration = CartViewModel.DEFAULT_LIMIT
                    start()
                }
            }
            // The checkout step has its own screen, which shows its own progress.
            else -> {}
        }
    }

    /**
     * Fetches the quota products, applies the prefilled credits, refreshes the adapter
     * and the cart bar, then marks the screen ready.
     */
    private fun loadQuotaProducts() {
        // The LiveData observer is bound to this activity's lifecycle, and results that arrive
        // while the activity is finishing are ignored.
        viewModel.fetchQuotaProducts().observe(
            this,
            Observer { resource ->
                if (!isFinishing) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val products = (resource.data ?: emptyList<Product>()) as ArrayList<Product>
                            // Applies all seven prefilled credits to the fetched products. The
                            // adapter is then given viewModel.cartItems, not the local products
                            // list.
                            viewModel.updateItemQuantities(
                                products,
                                getQuotaCredit(),
                                getHotCredit(),
                                getSuperHotCredit(),
                                getRefreshCredit(),
                                getStoryAdCredit(),
                                getPhotographyCredit(),
                                getVideographyCredit()
                            )
                            adapter!!.setProducts(viewModel.cartItems)
                            updateCartSummary()
                            // From here on, CartResultCollector no longer calls loadQuotaProducts.
                            screenReady = true
                        }

                        Status.ERROR -> {
                            // steady is true, so the error stays until dismissed. The message
                            // falls back to the server-unreachable text when the resource has
                            // none.
                            showSnackBar(
                                window.decorView,
                                true,
                                Gravity.BOTTOM,
                                cartBar,
                                this,
                                null,
                                this.getString(
                                    StringRes.load_error,
                                    resource.message ?: this.getString(
                                        StringRes.STR_SERVER_NOT_REACHABLE_ERROR
                                    ),
                                ),
                                this.getString(StringRes.btn_dismiss),
                            )
                        }

                        Status.NO_INTERNET -> showInternetErrorSnackBar(
                            true,
                            Gravity.BOTTOM,
                            window.decorView,
                        )

                        else -> {}
                    }
                }
            },
        )
    }

    /**
     * This only starts the request; results arrive on viewModel.userCart, so callers pair it with
     * fetchUserCart.
     */
    protected fun requestUserCart() {
        viewModel.getUserCart()
    }

    /** Binds the views, the collapsing app bar and the product adapter. */
    protected fun initScreen() {
        // The views must be bound first, because setUpAppBar uses appBarLayout and setupAdapter
        // attaches to productList.
        initViewes()
        setUpAppBar()
        setupAdapter()
    }

    /**
     * Routes each userCart emission to handleCartResult; loading emissions are ignored.
     */
    private inner class CartResultCollector(private val activity: QuotaPurchaseOrderingActivity) :
        FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            handleCartResult(value)
        }

        @Suppress("UNCHECKED_CAST")
        private fun handleCartResult(result: ApiResult<*>) {
            when (result) {
                is ApiLoading -> {
                }
                is ApiSuccess -> {
                    // A null response is still passed on to setUserCartModel.
                    val response = result.data as CartResponse?
                    viewModel.setUserCartModel(response)
                    // Products load once after a success or a non-network error. Error code -1 is
                    // handled as no internet, which shows the retry snackbar and does not load
                    // products.
                    if (!activity.screenReady) {
                        loadQuotaProducts()
                    }
                }
                is ApiError -> {
                    if (result.code == -1) {
                        showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
                    } else if (!activity.screenReady) {
                        loadQuotaProducts()
                    }
                }
            }
        }
    }

    private fun fetchUserCart() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.userCart.collect(CartResultCollector(this@QuotaPurchaseOrderingActivity))
        }
    }

    private fun setupAdapter() {
        // The adapter shares the cartItems list. The !! means cartItems must be non-null when
        // initScreen runs; otherwise a NullPointerException is thrown.
        adapter = viewModel.cartItems?.let { products ->
            ProductsAdapter(
                this@QuotaPurchaseOrderingActivity,
                products,
                viewModel.currencyRepository,
                object : StoryAdImageAdapterListener {
                    // Each quantity change in the adapter recomputes and redraws the cart bar
                    // totals.
                    override fun onQuantityChanged() {
                        updateCartSummary()
                    }
                }
            )
        }!!
        productList?.adapter = adapter
    }

    /** Sends the items that have a quantity or are already in the cart to the cart update call. */
    private fun syncCartItems() {
        // Sends items with a positive quantity, plus items already in the cart so removals are
        // recorded. Example: A (qty 2, new) is sent with isRemoved false; B (qty 0, in cart) is
        // sent with isRemoved true; C (qty 0, not in cart) is dropped.
        val itemsToUpdate = viewModel.cartItems
            ?.filter { it.quantity > 0 || it.isAddedToCart }
            ?.map { product ->
                Item(
                    productPriceId = product.productId,
                    productId = product.id,
                    quantity = product.quantity,
                    source = SOURCE,
                    productPrice = product.productPriceOneMonth,
                    isRemoved = product.quantity <= 0
                )
            } ?: emptyList()

        // The result arrives on updateUserCart, which UpdateCartResultCollector handles.
        viewModel.updateCartCall(ArrayList(itemsToUpdate))
    }

    /**
     * Fades both titles out as the app bar collapses, starting after 10% of the scroll range.
     */
    private fun setUpAppBar() {
        collapsedTitle = findViewById(ViewId.textCollapsedTitle)
        val expandedTitle = findViewById<TextView>(ViewId.textExpandedTitle)
        appBarLayout?.addOnOffsetChangedListener { layout, verticalOffset ->
            val scrollFraction = abs(verticalOffset).toFloat() / layout!!.totalScrollRange
            // Alpha stays 1 up to a fraction of 0.1, then falls three times as fast as the scroll.
            // For example, 0.3 gives 1 - 0.2 × 3 = 0.4, and alpha reaches 0 near 0.43.
            val alpha = 1f - (max(0f, scrollFraction - 0.1f) * 3f)
            if (lastScrollFraction != scrollFraction) {
                lastScrollFraction = scrollFraction
                if (scrollFraction <= 0.5f) {
                    collapsedTitle?.alpha = alpha
                } else {
                    // Above half collapsed the title is forced to 0, and the write is skipped when
                    // it is already 0.
                    if (collapsedTitle?.alpha != 0f) {
                        collapsedTitle?.alpha = 0f
                    }
                }
                if (scrollFraction <= 0.5f) {
                    expandedTitle?.alpha = alpha
                } else {
                    if (expandedTitle?.alpha != 0f) {
                        expandedTitle?.alpha = 0f
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the cart bar texts' space while the spinner shows, and the spinner is GONE
     * when hidden.
     */
    private fun showHideLoader(show: Boolean) {
        cartCountText?.visibility = if (show) View.INVISIBLE else View.VISIBLE
        subtitleText?.visibility = if (show) View.INVISIBLE else View.VISIBLE
        totalPriceText?.visibility = if (show) View.INVISIBLE else View.VISIBLE
        loaderView?.visibility = if (show) View.VISIBLE else View.GONE
        loaderShown = show
        // Only unlocks the adapter here; locking happens in onCartBarClick before the sync.
        if (!show)
            adapter!!.setInteractionLocked(show)
    }

    /**
     * Called after a successful cart update has been applied; the default does nothing.
     */
    open fun onCartUpdated() {}

    override fun onClick(v: View?) {
    }

    open fun onPhoneVerifiedCallback() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 333 with RESULT_OK, a payment-success flag finishes the screen at once.
        // Otherwise, returned products replace the list and a clear_cart flag clears and refetches
        // the cart. In every non-returning case the step icon moves to STEP_2.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("CART_PAYMENT_SUCCESS_KEY")) {
                if (data.getBooleanExtra(
                        "CART_PAYMENT_SUCCESS_KEY",
                        false,
                    )
                ) {
                    onPhoneVerified()
                }
                return
            }
            if (data != null && data.hasExtra("PRODUCT_BUNDLE_KEY")) {
                val paidItems = data.getParcelableArrayListExtra<Product>("PRODUCT_BUNDLE_KEY")
                // Replaces the shared list. The summary is recomputed before the adapter is given
                // the new list.
                viewModel.cartItems = paidItems
                updateCartSummary()
                adapter!!.setProducts(viewModel.cartItems)
            }
            if (data != null && data.hasExtra("clear_cart") && data.getBooleanExtra(
                    "clear_cart",
                    false,
                )
            ) {
                showCartClearedSnackBar()

                // screenReady stays true, so the refetched cart updates the cart model without
                // reloading products.
                viewModel.clearCart()
                requestUserCart()
                fetchUserCart()
            }

            updateStepIcon(QuotaPurchaseStep.STEP_2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras leave the credits at 0 and screenName null.
        val intent = intent
        if (intent != null) {
            screenName = intent.getStringExtra("screen-name")
            quotaCredit = intent.getIntExtra("PREFILLED_QUOTA_KEY", 0)
            hotCredit = intent.getIntExtra("PREFILLED_HOT_CREDIT_KEY", 0)
            superHotCredit = intent.getIntExtra("PREFILLED_SUPERHOT_CREDIT_KEY", 0)
            refreshCredit = intent.getIntExtra("PREFILLED_REFRESH_CREDIT_KEY", 0)
            storyAdCredit = intent.getIntExtra("PREFILLED_STORY_AD_CREDIT_KEY", 0)
            photographyCredit = intent.getIntExtra("PREFILLED_PHOTOGRAPHY_KEY", 0)
            videographyCredit = intent.getIntExtra("PREFILLED_VIDEOGRAPHY_KEY", 0)
        }

        // The adapter must exist before update results arrive, because showHideLoader dereferences
        // it with !!.
        initScreen()
        observeUpdateCart()
        // The cart is requested here only when a mobile number exists. Otherwise a non-cancelable
        // sheet appears: success calls onPhoneVerifiedCallback, and failure finishes with
        // RESULT_CANCELED.
        if (viewModel.userManager.phoneNumber?.mobile == null) {
            PhoneValidationBottomSheet({ isSuccess ->
                if (isSuccess) {
                    onPhoneVerifiedCallback()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }).apply {
                isCancelable = false
            }.run { show(supportFragmentManager, "Phone Validation Bottom Sheet") }
        } else {
            requestUserCart()
            fetchUserCart()
        }
    }

    private inner class UpdateCartResultCollector(private val activity: QuotaPurchaseOrderingActivity) :
        FlowCollector<ApiResult<*>?> {
        override suspend fun emit(value: ApiResult<*>?) {
            handleCartUpdateResult(value)
        }

        @Suppress("UNCHECKED_CAST")
        private fun handleCartUpdateResult(result: ApiResult<*>?) {
            when (result) {
                is ApiLoading -> {
                    // A pending update hides the cart bar texts and shows the spinner.
                    showHideLoader(true)
                }
                is ApiSuccess -> {
                    val cartResponse = result.data as CartResponse?
                    viewModel.setUserCartModel(cartResponse)
                    // The response is stored as the cart model and then applied to the local items
                    // before the hook runs.
                    viewModel.applyCart(cartResponse)
                    onCartUpdated()
                    showHideLoader(false)
                }
                is ApiError -> {
                    // Code -1 is handled as no connection and shows the retry snackbar; other
                    // codes show a generic error with an empty detail.
                    if (result.code == -1) {
                        showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
                        showHideLoader(false)
                    } else {
                        showSnackBar(
                            window.decorView,
                            true,
                            Gravity.BOTTOM,
                            cartBar,
                            applicationContext,
                            null,
                            getString(StringRes.load_error, ""),
                            getString(StringRes.btn_dismiss),
                        )
                        showHideLoader(false)
                    }
                }
                // A null emission is ignored, and the loader state stays unchanged.
                null -> {
                }
            }
        }
    }

    private fun showCartClearedSnackBar() {
        // Uses the error style with steady false, so a Snackbar result gets LENGTH_LONG.
        showSnackBarError(
            window.decorView,
            false,
            Gravity.BOTTOM,
            cartBar,
            this,
            null,
            getString(StringRes.clear_cart_error_message, ""),
            getString(StringRes.btn_dismiss),
        )
    }

    private fun onPhoneVerified() {
        // Puts the success flag on this activity's own launch intent and returns that intent as
        // the result data.
        intent.putExtra("CART_PAYMENT_SUCCESS_KEY", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun onFinish(v: View?) {
        // Returns RESULT_OK with no data.
        setResult(RESULT_OK)
        finish()
    }

    private fun observeUpdateCart() {
        lifecycleScope.launch {
            // Started once from onCreate, so update results reach the loader and onCartUpdated.
            viewModel.updateUserCart.collect(UpdateCartResultCollector(this@QuotaPurchaseOrderingActivity))
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            hideInternetErrorSnackbarr()
            // On reconnect the cart is refetched when either the local items or the server cart's
            // items are null or empty.
            if (viewModel.cartItems.isNullOrEmpty() || viewModel.cart?.cart?.items.isNullOrEmpty()) {
                requestUserCart()
                fetchUserCart()
            }
        } else {
            showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, from: Int, data: Any?) {
        super.onObserve(event, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
            }

            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                showSnackBar(
                    window.decorView,
                    true,
                    Gravity.BOTTOM,
                    cartBar,
                    this,
                    null,
                    getString(StringRes.load_error, data.toString()),
                    getString(StringRes.btn_dismiss),
                )
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the connectivity listener on every resume.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
    }

    /**
     * With show false, the current snackbar is dismissed instead.
     */
    open fun showInternetErrorSnackBar(show: Boolean, gravity: Int, parentView: View) {
        if (show) {
            showSnackBar(
                parentView,
                true,
                gravity,
                cartBar,
                this,
                { onRetryInternetClick(gravity, parentView, it) },
                getString(StringRes.no_internet_error_title),
                getString(StringRes.retry),
            )
        } else {
            hideInternetErrorSnackbarr()
        }
    }

    /**
     * Dismisses the alert, then checks connectivity again: if connected it refetches the cart,
     * otherwise it shows the retry snackbar again.
     */
    private fun onRetryInternetClick(gravity: Int, parentView: View, it: View?) {
        hideInternetErrorSnackbarr()
        if (viewModel.isConnectedToInternet()) {
            requestUserCart()
            fetchUserCart()
        } else {
            showInternetErrorSnackBar(true, gravity, parentView)
        }
    }

    /**
     * Dismisses whichever snackbar type is held, and always clears the field.
     */
    private fun hideInternetErrorSnackbarr() {
        currentSnackbar?.let { snackbar ->
            if (snackbar is Snackbar) {
                snackbar.dismiss()
            } else if (snackbar is TSnackbar) {
                snackbar.dismiss()
            }
        }
        currentSnackbar = null
    }

    /**
     * Read by loadQuotaProducts when applying credits.
     */
    fun getQuotaCredit(): Int = quotaCredit

    fun getHotCredit(): Int = hotCredit

    fun getSuperHotCredit(): Int = superHotCredit

    fun getRefreshCredit(): Int = refreshCredit

    fun getStoryAdCredit(): Int = storyAdCredit

    open fun openStaticInfoPageScreen(v: View?) {
    }

    fun getPhotographyCredit(): Int = photographyCredit

    fun getVideographyCredit(): Int = videographyCredit

    open fun showSnackBar(
        view: View?,
        steady: Boolean,
        gravity: Int,
        anchor: View?,
        context: Context?,
        clickListener: View.OnClickListener?,
        description: String?,
        actionLabel: String?
    ) {
        // Stores whatever AppAlerts returns. Duration and show are applied only to a Snackbar:
        // steady gives LENGTH_INDEFINITE, otherwise LENGTH_LONG.
        currentSnackbar = AppAlerts.showBottomSnackBar(
            view,
            context,
            true,
            description,
            actionLabel,
            gravity,
            anchor,
            clickListener,
        )
        if (currentSnackbar is Snackbar) {
            if (steady) {
                (currentSnackbar as Snackbar).setDuration(Snackbar.LENGTH_INDEFINITE)
            } else {
                (currentSnackbar as Snackbar).setDuration(Snackbar.LENGTH_LONG)
            }
            (currentSnackbar as Snackbar).show()
        }
    }

    open fun showSnackBarError(
        view: View?,
        steady: Boolean,
        gravity: Int,
        anchor: View?,
        context: Context?,
        clickListener: View.OnClickListener?,
        description: String?,
        actionLabel: String?
    ) {
        // Newlines are removed from the description before display, and the same Snackbar duration
        // rules apply.
        currentSnackbar = AppAlerts.showErrorBottomSnackBar(
            view,
            context,
            false,
            description?.replace("\n", ""),
            actionLabel,
            gravity,
            anchor,
            DrawableRes.ic_red_alert,
            DrawableRes.btn_red_solid_shape,
            clickListener,
        )
        if (currentSnackbar is Snackbar) {
            if (steady) {
                (currentSnackbar as Snackbar).setDuration(Snackbar.LENGTH_INDEFINITE)
            } else {
                (currentSnackbar as Snackbar).setDuration(Snackbar.LENGTH_LONG)
            }
            (currentSnackbar as Snackbar).show()
        }
    }

    companion object {
        /**
         * Set as the source on every Item sent by syncCartItems.
         */
        private const val SOURCE = "android_app"
    }
}
