/*
 * Shows the purchase success summary: a title chosen by the screen the purchase started from, the
 * list of bought products, the total price in the selected currency and the item count. onCreate
 * loads the cart items from the intent into CartViewModel. Then initViewes finds the views and
 * computes the totals, and after that the product list and the title are filled. Leaving by back,
 * the close button or onFinish always ends with RESULT_OK.
 */
package com.talrinia.purchases.scenes.buyquota.ui.activities

import app.checkout.ui.ProductSummaryAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.util.StringUtils
import navigation.ScreenName
import purchases.ColorRes
import purchases.LayoutRes
import purchases.StringRes
import purchases.ViewId
import app.cart2.CartViewModel

open class QuotaPaymentSuccessfulScreen : BaseActivity<CartViewModel, ViewDataBinding?>(), View.OnClickListener {
    private var containerView: View? = null
    private var titleText: TextView? = null
    private var closeButton: View? = null
    internal lateinit var mAdapter: ProductSummaryAdapter
    private var productsList: RecyclerView? = null
    private var totalPriceText: TextView? = null
    private var itemCountText: TextView? = null
    /**
     * onCreate sets this from the screen-name extra, and it may become null there; updateTitle
     * treats null like any unknown value.
     */
    private var screenName: String? = ""

    override fun getViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }

    override fun getFirebaseScreenName(): String {
        return localClassName
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.activity_quota_payment_successful
    }

    override fun getStatusBarBgColor(): Int {
        return ColorRes.status_bar_color
    }

    // init UI Views
    override fun initViewes() {
        super.initViewes()
        containerView = findViewById(ViewId.summary_container)
        titleText = findViewById(ViewId.title_text)
        closeButton = findViewById(ViewId.close_button)
        // These three views are looked up inside summary_container. If it is absent they stay
        // null, and the later safe calls skip them.
        productsList = containerView?.findViewById(ViewId.products_list)
        totalPriceText = containerView?.findViewById(ViewId.total_price)
        itemCountText = containerView?.findViewById(ViewId.items_count)
        updateTotals()
    }

    private fun updateTitle() {
        // Constants are compared as value == screenName, so a null screenName falls through to the
        // default title.
        if (ScreenName.MY_PROPERTY_DETAIL_ACTIVITY.value == screenName || ScreenName.MY_PROPERTIES.value == screenName) {
            titleText?.text = getString(StringRes.success_title_my_properties)
        } else if (ScreenName.AD_ACTIVITY.value == screenName) {
            titleText?.text = getString(StringRes.success_title_ad)
        } else {
            val text = getString(StringRes.success_title_default)
            titleText?.text = text
        }
    }

    fun onFinish(view: View?) {
        onBackPressed()
    }

    /**
     * RESULT_OK is set before finish, so the caller sees success however the screen is left.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        super.onBackPressed()
    }

    private fun updateTotals() {
        var total = 0
        var totalItems = 0
        val products = viewModel.cartItems
        // Null cart items skip the loop and leave both totals at 0. The sum is converted to Int
        // after every item; for example, 2 × 150 plus 1 × 99 gives a total of 399 and totalItems
        // of 3.
        products?.forEach { items ->
            total = (total + items.quantity * items.productPriceOneMonth).toInt()
            totalItems += items.quantity
        }
        viewModel.mTotalCartItems = totalItems
        viewModel.mTotalCartPayment = total
        val currencyUnit = viewModel.currencyRepository?.getSelectedCurrencyUnit()
        val priceFull = viewModel.currencyRepository?.getPriceFullText(this, total, currencyUnit)
        val priceStart = viewModel.currencyRepository?.getCurrencyTitle(this, total, currencyUnit)
        StringUtils.setSpannableString(
            totalPriceText,
            priceFull,
            priceStart,
            ContextCompat.getColor(this, ColorRes.price_currency_color),
            false,
            null,
            0.7f,
            false,
            "",
            null,
            0,
            0,
        )
        // Only a count above one picks the plural string, so 0 items uses the singular form.
        itemCountText?.text = getString(if (totalItems > 1) StringRes.items_count_plural else StringRes.items_count_single, totalItems.toString())
    }

    private fun setupProductList() {
        val products = viewModel.cartItems
        // cartItems must be non-null here or the !! throws, so either the intent or the view model
        // must have supplied them.
        mAdapter = ProductSummaryAdapter(products!!, viewModel.currencyRepository)
        productsList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        productsList?.adapter = mAdapter
    }

    override fun onClick(view: View?) {
        if (view?.id == ViewId.close_button) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the PRODUCT_BUNDLE_KEY extra, cartItems keeps whatever the view model already
        // held.
        if (intent != null && intent.hasExtra("PRODUCT_BUNDLE_KEY"))
            viewModel.cartItems = (
                intent.extras?.getParcelableArrayList(
                    "PRODUCT_BUNDLE_KEY"
                )
            )
        screenName = intent?.getStringExtra("screen-name")
        // initViewes must run first, since setupProductList and updateTitle write into the views
        // it finds.
        initViewes()
        setupProductList()
        updateTitle()
    }

    companion object QuotaPaymentSuccessfulCompanion
}
