/*
 * Runs the card payment step of a checkout. The user types a card number, expiry and CVV, then
 * drags a swipe button past roughly half the screen width. The activity then validates the fields,
 * requests a card token and creates the payment for the cart passed in through the intent. The
 * gateway's status decides what follows: Pending opens an OTP web view, whose result leads to a
 * status update call, while Authorized or Captured logs success and hands off to the subclass's
 * success screen. clearCart, orderId and sessionId carry state between the payment creation, the
 * OTP result and any later swipe. onCreate must read the intent extras before initViewes,
 * setUpAppBar and setupProductList run.
 */
package com.talrinia.purchases.scenes.buyquota.ui.activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.databinding.ViewDataBinding
import app.cart.CartResponse
import app.cart.PaymentCreation
import app.cart2.CartViewModel
import app.cart2.CheckoutViewModel
import app.checkout.ui.CheckOutSummaryAdapter
import app.checkout.ui.SummaryItem

import com.airbnb.lottie.LottieAnimationView
import com.androidadvance.topsnackbar.TSnackbar
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.Status
import com.talrinia.common.ui.InputText
import com.talrinia.common.util.AnimationUtils
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.DisplayUtils
import com.talrinia.common.util.FontUtils
import com.talrinia.common.util.Logger
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import validation.CardField
import validation.CardValidationError

import res.BoolRes
import res.ColorRes
import res.DrawableRes
import res.LayoutRes
import res.StringRes
import res.ViewId

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlin.math.abs

/**
 * Base Activity for the card payment step of the quota purchase flow.
 *
 * **Responsibilities:**
 * - Validates and formats the card details (number, expiry, CVV).
 * - Handles the swipe-to-checkout gesture, mirrored for right-to-left layouts.
 * - Requests a card token and the payment, and opens [OTPWebViewActivity] when the payment is pending.
 * - Reports payment results via [logSubmitPaymentEvent].
 *
 * **Relation to other classes:**
 * - Inherits from [BaseActivity].
 * - Interacts with [CheckoutViewModel] for data and API calls.
 * - Uses [SummaryItem], [CheckOutSummaryAdapter] to display the order review.
 *
 * @see OTPWebViewActivity for 3DS completion handling.
 */
abstract class CardPaymentCheckoutActivity : BaseActivity<CheckoutViewModel, ViewDataBinding>(), View.OnClickListener, View.OnTouchListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Passed unchanged to openSuccessfulPaymentScreen. onCreate overwrites it with the SCREEN_NAME
     * extra, so it becomes null when that extra is absent.
     */
    var screenName: String? = ""

    /**
     * Holds the intent extra keys, the payment status strings compared against the gateway
     * response, and the card field limits used by the validators and the number formatter.
     */
    companion object {
        const val SCREEN_NAME = "screen-name"
        const val CHECKOUT_SUMMARY_ITEMS = "CHECK_OUT_ITEM"
        const val CART_PAYMENT_SUCCESS_KEY = "CART_PAYMENT_SUCCESS_KEY"
        const val CART_BUNDLE_KEY = "CART_BUNDLE_KEY"
        /**
         * Compared exactly, case included, against response.payment.status in requestPayment and
         * updatePaymentStatus. Pending opens the OTP web view, Authorized and Captured count as
         * success, and Declined or any other value goes to onFailure.
         */
        const val STATUS_PENDING = "Pending"
        const val STATUS_AUTHORIZED = "Authorized"
        const val STATUS_CAPTURED = "Captured"
        const val STATUS_DECLINED = "Declined"
        /**
         * Minimum digit count, spaces excluded, that validateCardNumber accepts; longer input is
         * not rejected by that check.
         */
        private const val CREDIT_CARD_NUMBER_TOTAL_DIGITS = 16
        /**
         * Minimum CVV length; validateCvv accepts any length at or above it.
         */
        private const val CARD_CVC_TOTAL_SYMBOLS = 3
        /**
         * Must match the whole string: digits and spaces only. The empty string does not match, so
         * CardNumberFormatWatcher falls into its else branch on an empty field and deletes nothing
         * there.
         */
        private const val CREDIT_CARD_REGEX = "[0-9 ]+"
        const val  CLEAR_CART_KEY = "clear_cart"
    }

    /**
     * Maps an error TextView id to the string resource to show in it. Each validator creates it
     * lazily, adds an entry on failure and removes it on success, and applyErrorStates replays all
     * remaining entries after a failed submit.
     */
    private var errorsMap: HashMap<Int, Int>? = null
    private var lottieAnimationProgress: LottieAnimationView? = null
    private var lottieAnimationArrow: LottieAnimationView? = null
    private var progressStepOrderSummary: ProgressBar? = null
    private var progressStepCheckout: ProgressBar? = null
    private var bottomLayout: View? = null
    private var btnSwipeContainer: RelativeLayout? = null
    /**
     * Typed Any because AppAlerts may hand back either a material Snackbar or a TSnackbar.
     * hideInternetErrorSnackbarr dismisses whichever one it holds and then resets it to null.
     */
    private var snackBar: Any? = null
    private var progressLast: ProgressBar? = null
    /**
     * Last app bar collapse fraction that was handled, so repeated offset callbacks with an
     * unchanged value return early.
     */
    private var previousScroll: Float = 0f
    /**
     * Cart passed in through CART_BUNDLE_KEY; requestPayment only starts a payment when its cart
     * is non-null.
     */
    protected var cartResponse: CartResponse = CartResponse()

    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private var tvOrderSummary: TextView? = null
    private var tvOrderCheckout: TextView? = null
    private var ivOrderSummary: ImageView? = null
    private var ivCheckout: ImageView? = null
    private var btnSwipeToCheckout: ImageView? = null
    private var tvSwipe: TextView? = null
    private var vwProductCard: View? = null
    private var rvProducts: RecyclerView? = null
    private var mainScrollView: NestedScrollView? = null
    private lateinit var mAdapter: CheckOutSummaryAdapter
    private var tvTotalPrice: TextView? = null
    private var appBarLayout: AppBarLayout? = null
    private var mainContent: CoordinatorLayout? = null
    private var etCardNumber: InputText? = null
    private var etCardExpiry: InputText? = null
    private var etCardCvv: InputText? = null

    /**
     * Swipe state. _xDelta is the finger-to-margin offset cached on ACTION_DOWN. deltaX2 is the
     * container's right edge and deltaMove the end position derived from it; both are recomputed
     * on every touch event.
     */
    private var _xDelta = 0.0
    private var deltaX2 = 0
    private var deltaMove = 0f
    /**
     * Start margin the swipe button returns to after a reset or an incomplete swipe. This class
     * never changes it from 0.
     */
    var originalX = 0
    /**
     * Filled from the OTP web view result. updatePaymentStatus only contacts the server when
     * sessionId is non-empty and orderId is not -1.
     */
    private var sessionId = ""
    private var orderId = -1
    /**
     * Set once a payment has been created. A later swipe then checks the status of the stored
     * order instead of requesting a new token and payment.
     */
    private var clearCart = false

    override fun getStatusBarBgColor(): Int {
        return ColorRes.statusBarBg
    }


    override fun getLayoutRes(): Int = LayoutRes.activityCheckoutCard

    /**
     * Returns the runtime class name, so each concrete subclass reports under its own name.
     */
    override fun getFirebaseScreenName(): String {
        return localClassName
    }

    fun onFinish(view: View?) {
        finish()
    }

    /**
     * Binds views, then wires the focus and text listeners. It must run before setUpAppBar and
     * setupProductList, which read appBarLayout and rvProducts set here.
     */
    override fun initViewes() {
        super.initViewes()
        progressStepOrderSummary = findViewById(ViewId.progressStepOrderSummary)
        progressStepCheckout = findViewById(ViewId.progressStepCheckout)
        progressLast = findViewById(ViewId.progressLast)
        tvOrderSummary = findViewById(ViewId.tvOrderSummary)
        tvOrderCheckout = findViewById(ViewId.tvOrderCheckout)
        ivOrderSummary = findViewById(ViewId.ivOrderSummary)
        ivCheckout = findViewById(ViewId.ivCheckout)
        appBarLayout = findViewById(ViewId.appBarLayout)
        mainContent = findViewById(ViewId.mainContent)
        etCardNumber = findViewById(ViewId.etCardNumber)
        etCardExpiry = findViewById(ViewId.etCardExpiry)
        etCardCvv = findViewById(ViewId.etCardCvv)
        vwProductCard = findViewById(ViewId.vwProductCard)
        tvSwipe = findViewById(ViewId.tvSwipe)
        btnSwipeToCheckout = findViewById(ViewId.btnSwipeToCheckout)
        lottieAnimationProgress = findViewById(ViewId.lottieAnimationProgress)
        lottieAnimationArrow = findViewById(ViewId.lottieAnimationArrow)
        // These three views are looked up inside the product card rather than the whole layout, so
        // they stay null when vwProductCard is missing.
        rvProducts = vwProductCard?.findViewById(ViewId.rvProducts)
        mainScrollView = vwProductCard?.findViewById(ViewId.mainScrollView)
        tvTotalPrice = vwProductCard?.findViewById(ViewId.tvTotalPrice)
        bottomLayout = findViewById(ViewId.bottomLayout)
        btnSwipeContainer = findViewById(ViewId.btnSwipeContainer)
        // The activity's own onTouch drives the swipe-to-pay gesture on this button.
        btnSwipeToCheckout?.setOnTouchListener(this)
        // The focus handlers validate in lenient mode on both gaining and losing focus, so an
        // empty field never shows an error before submit.
        etCardExpiry?.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onExpiryFocusChanged(view, hasFocus)
        }
        etCardNumber?.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onCardFocusChanged(view, hasFocus)
        }
        etCardCvv?.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onCvvFocusChanged(view, hasFocus)
        }
        // Only keeps errorsMap current while typing. The visible error text changes only on focus
        // change or submit.
        etCardCvv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, char: Int, char1: Int, char2: Int) {}

            override fun onTextChanged(sequence: CharSequence?, char1: Int, char2: Int, char3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                validateCvv(false)
            }
        })
        etCardExpiry?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, char: Int, char1: Int, char2: Int) {}

            // Inserts and removes the slash automatically. Typing "0" then "8" gives length 2 with
            // before 0, so the text becomes "08/" with the caret at 3. Backspacing "08/" gives
            // start 2, before 1 and no slash, so the text drops to "0", removing the month digit
            // together with the slash. The nested setText re-enters this callback with length 1 or
            // 3, where nothing further happens.
            override fun onTextChanged(sequence: CharSequence?, char: Int, char1: Int, char2: Int) {
                if (sequence != null && sequence.length == 2) {
                    if (char==2 && char1==1 && !sequence.contains("/")) {
                        etCardExpiry?.setText("" + sequence.toString()[0])
                        etCardExpiry?.setSelection(1)
                    } else {
                        etCardExpiry?.setText(sequence.toString() + "/")
                        etCardExpiry?.setSelection(3)
                    }
                }
                // Keeps errorsMap in step with every edit, using lenient mode so an empty field is
                // cleared rather than flagged.
                validateExpiry(false)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        //formatting the card number with space after 4 digits.
        etCardNumber?.addTextChangedListener(CardNumberFormatWatcher())
        // Picks the arrow animation direction from the rtl boolean resource, so it points the way
        // the button is dragged.
        if (resources.getBoolean(BoolRes.rtl)) {
            lottieAnimationArrow?.setAnimation("lottie/left_arrow.json")
        } else {
            lottieAnimationArrow?.setAnimation("lottie/right_arrow.json")
        }


        val llErrorContainer = findViewById<View>(ViewId.llErrorContainer)
        // Shared error bar used by the showSnackbar calls for payment, network and declined
        // messages.
        customErrorSnackHelper = CustomErrorSnackHelper(llErrorContainer, false, 3000, false)


    }

    /**
     * Shows a bottom snackbar and keeps it in snackBar for later dismissal. A material Snackbar
     * gets an indefinite duration when isQuite is true and a long one otherwise, then is shown;
     * other returned types are only stored.
     */
    open fun showSnackBar(view: View?, isQuite: Boolean, length: Int, anchor: View?, context: Context?, onTryAgainClick: View.OnClickListener?, message: String?, txtBtn: String?) {
        snackBar = AppAlerts.showBottomSnackBar(view, context, true, message, txtBtn, length, anchor, onTryAgainClick)
        when (snackBar) {
            is Snackbar -> {
                run {
                    if (isQuite) {
                        (snackBar as Snackbar).setDuration(Snackbar.LENGTH_INDEFINITE)
                    } else {
                        (snackBar as Snackbar).setDuration(Snackbar.LENGTH_LONG)
                    }
                    (snackBar as Snackbar).show()
                }
            }
        }
    }

    /**
     * Request 100 finishes with success on RESULT_OK. Request 220 carries session_id and order_id
     * for the payment status check on RESULT_OK, and a cancel there is treated as a failed
     * payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finishWithPaymentSuccess()
                }
            }

            220 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing session id becomes empty and a missing order id becomes "-1";
                        // either makes updatePaymentStatus go straight to onFailure.
                        sessionId = data?.getStringExtra("session_id") ?: ""
                        val orderId: String = data?.getStringExtra("order_id") ?: "-1"
                        this.orderId = orderId.toInt()
                        // Any exception while starting the status check goes to the generic
                        // payment error path, which also logs a failed payment.
                        try {
                            updatePaymentStatus(this.orderId, sessionId)
                        } catch (e: Exception) {
                            showPaymentError("")
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        onFailure(null, resultCode)
                    }
                }
            }
        }
    }

    /**
     * Returns the successful payment result to the caller and closes this screen.
     */
    private fun finishWithPaymentSuccess() {
        // Writes the success flag onto the activity's own launch intent and returns that intent as
        // the result, so the caller reads CART_PAYMENT_SUCCESS_KEY from it.
        intent.putExtra(CART_PAYMENT_SUCCESS_KEY, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Works like showSnackBar but uses the error icon and background, and strips line breaks from
     * the message.
     */
    open fun showSnackBarError(view: View?, isQuite: Boolean, length: Int, anchor: View?, context: Context?, onTryAgainClick: View.OnClickListener?, message: String?, txtBtn: String?) {
        snackBar = AppAlerts.showErrorBottomSnackBar(view, context, false, message?.replace("\n", ""), txtBtn, length, anchor, DrawableRes.errorIcon, DrawableRes.errorSnackbarBg, onTryAgainClick)

        when (snackBar) {
            is Snackbar -> {
                run {
                    if (isQuite) {
                        (snackBar as Snackbar).setDuration(Snackbar.LENGTH_INDEFINITE)
                    } else {
                        (snackBar as Snackbar).setDuration(Snackbar.LENGTH_LONG)
                    }
                    (snackBar as Snackbar).show()
                }
            }
        }
    }

    /**
     * Only isShow is read. Showing goes through customErrorSnackHelper with the no-connection
     * text; hiding dismisses whatever snackbar is stored in snackBar.
     */
    open fun showInternetErrorSnackBar(isShow: Boolean, gravity: Int, parentView: View) {
        if (isShow) {
            val msg = getString(StringRes.noInternetConnectionFound)
            showSnackbar(customErrorSnackHelper, msg, true)
        } else {
            hideInternetErrorSnackbarr()
        }
    }

    /**
     * Called through ConnectivityReceiver after onResume registers this activity as its listener.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            hideInternetErrorSnackbarr()
        } else {
            showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
        }
    }


    /**
     * Requires viewModel.checkoutSummaryItems to be non-null, as set from the intent in onCreate;
     * the !! throws otherwise. Nested scrolling is off so the list moves with its surrounding
     * scroll view.
     */
    private fun setupProductList() {
        val viewModel = viewModel as CheckoutViewModel
        mAdapter = viewModel.checkoutSummaryItems?.let { CheckOutSummaryAdapter(it) }!!
        rvProducts?.setHasFixedSize(true)
        rvProducts?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvProducts?.adapter = mAdapter
        rvProducts?.let {
            ViewCompat.setNestedScrollingEnabled(it, false)
        }
    }

    /**
     * Ignores hasFocus and validates in lenient mode. An empty expiry hides the error text, and
     * any failing value shows the generic expiry message.
     */
    private fun onExpiryFocusChanged(view: View, hasFocus: Boolean) {
        val isValid = validateExpiry(false)
        setErrorText(!isValid, CardField.EXPIRY.viewId, CardField.EXPIRY.errorRes, )
    }

    /**
     * Shows the generic card error whenever validateCardNumber fails, for example for "1234 5678",
     * which has fewer than 16 digits.
     */
    private fun onCardFocusChanged(view: View, hasFocus: Boolean) {
        val isValid = validateCardNumber(false)
        setErrorText(!isValid, CardField.CARD.viewId, CardField.CARD.errorRes, )
    }

    /**
     * Shows the CVV error for one or two characters; three or more characters, or an empty field,
     * hide it.
     */
    private fun onCvvFocusChanged(view: View, hasFocus: Boolean) {
        val isValid = validateCvv(false)
        setErrorText(!isValid, CardField.CVV.viewId, CardField.CVV.errorRes, )
    }

    /**
     * Logs the successful payment and opens the success screen.
     */
    private fun navigateToCaller(status: String? = null) {
        // Derives the card type from the current digits and reports the gateway status string as
        // the transaction id before the subclass opens its success screen.
        val viewModel = viewModel as CheckoutViewModel
        val cardType = viewModel.getCardType(getCardNumberDigits())
        logSubmitPaymentEvent(
            success = true,
            cardType = cardType,
            transactionId = status
        )
        openSuccessfulPaymentScreen(screenName)
    }

    /**
     * Logs a failed payment event, shows the declined-payment snackbar, resets the swipe button
     * and re-enables the form.
     *
     * @param message The message reported to analytics.
     * @param statusCode The status code reported to analytics.
     */
    private fun onFailure(message: String? = null, statusCode: Int? = null) {

        // Reached from several paths: a declined or unrecognised payment status, a failed gateway
        // or status call, a cancelled OTP step, missing OTP values, or showPaymentError. The
        // snackbar gets a callback that finishes the activity, while the loader, swipe button and
        // form are restored at once.
        val viewModel = viewModel as CheckoutViewModel
        val cardType = viewModel.getCardType(getCardNumberDigits())
        logSubmitPaymentEvent(
            success = false,
            cardType = viewModel.getCardType(cardType),
            transactionId = message,
            errorCode = statusCode
        )

        val errorMessage = getString(StringRes.msgPaymentDeclined)
        showSnackbar(customErrorSnackHelper, errorMessage, true) {
            finish()
        }
        showHideLoader(false)
        resetSwipeButton()
        // Re-enable card fields
        setFormEnabled(true)
    }

    /**
     * Abstract analytics hook for subclasses to log payment events.
     */
    abstract fun logSubmitPaymentEvent(
        success: Boolean,
        cardType: String?,
        transactionId: String? = null,
        errorCode: Int? = null
    )

    /**
     * Abstract hook — called after a payment was authorized or captured.
     * Implement to navigate to the success screen specific to each purchase type.
     */
    abstract fun openSuccessfulPaymentScreen(screenName: String?)

    /**
     * Maps a validation error code from the token response to its message. Any other code,
     * including null and the empty string, yields an empty string, which the caller then formats
     * into the generic payment error text.
     */
    private fun resolveErrorMessage(errorCode: String?): String = when (errorCode) {
        CardValidationError.INVALID_CARD.code ->
            getString(CardValidationError.INVALID_CARD.messageRes)

        CardValidationError.INVALID_CVV.code ->
            getString(CardValidationError.INVALID_CVV.messageRes)

        CardValidationError.CARD_EXPIRED.code ->
            getString(CardValidationError.CARD_EXPIRED.messageRes)

        else -> ""
    }

    /**
     * Card number with separators removed, e.g. "1234 5678 9012 3456" becomes "1234567890123456".
     * Used for the length check, the token call and card type detection.
     */
    private fun getCardNumberDigits(): String = etCardNumber?.text.toString().replace(" ", "")

    /**
     * When isShow is true, swaps the arrow animation for the progress animation and fades the
     * button and hint out over 300 ms. When false, reverses this and also animates the button back
     * to its start margin.
     */
    private fun showHideLoader(isShow: Boolean) {
        lottieAnimationArrow?.visibility = if (isShow) View.GONE else View.VISIBLE
        lottieAnimationProgress?.visibility = if (isShow) View.VISIBLE else View.GONE
        btnSwipeToCheckout?.animate()?.alpha(if (isShow) 0.0f else 1.0f)?.setDuration(300)?.start()
        tvSwipe?.visibility = if (isShow) View.GONE else View.VISIBLE
        tvSwipe?.animate()?.alpha(if (isShow) 0.0f else 1.0f)?.setDuration(300)?.start()
        if (!isShow) {
            resetSwipeButton()
        }
    }

    /**
     * Fades the toolbar image and title as the app bar collapses, using fraction = |offset| /
     * totalScrollRange and alpha = 1 - max(0, fraction - 0.1) * 3. A fraction of 0.1 or less keeps
     * alpha at 1, and 0.3 gives 0.4.
     */
    private fun onAppBarOffsetChanged(ivToolbar: ImageView?, tvToolbar: TextView?, appBarLayout: AppBarLayout, verticalOffset: Int) {
        val appBarFullHeight = Math.abs(verticalOffset)
        val percentage = appBarFullHeight.toFloat() / appBarLayout.totalScrollRange
        val divisor = 0.1f
        val alpha = 1.0f - Math.max(0.0f, percentage - divisor) * 3.0f

        if (previousScroll == percentage) return
        previousScroll = percentage

        // Beyond half collapsed, alpha is forced to 0 once and not written again while it is
        // already 0.
        if (percentage <= 0.5f) {
            ivToolbar?.alpha = alpha
        } else if (ivToolbar != null && ivToolbar.alpha != 0.0f) {
            ivToolbar.alpha = 0.0f
        }

        if (percentage <= 0.5f) {
            tvToolbar?.alpha = alpha
        } else if (tvToolbar != null && tvToolbar.alpha != 0.0f) {
            tvToolbar.alpha = 0.0f
        }
    }

    /**
     * Dismisses the stored snackbar, whichever library created it, and clears the reference so a
     * second call does nothing.
     */
    private fun hideInternetErrorSnackbarr() {
        when (snackBar) {
            is com.google.android.material.snackbar.Snackbar -> {
                (snackBar as com.google.android.material.snackbar.Snackbar).dismiss()
            }
            is TSnackbar -> {
                (snackBar as TSnackbar).dismiss()
            }
        }
        snackBar = null
    }


    /**
     * Looks up the toolbar views once and captures them in the listener; appBarLayout must already
     * be bound by initViewes.
     */
    private fun setUpAppBar() {
        val ivToolbar: ImageView? = findViewById(ViewId.ivToolbarImage)
        val tvToolbar: TextView? = findViewById(ViewId.tvToolbarTitle)

        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(ivToolbar, tvToolbar, appBarLayout, verticalOffset)
        })

    }



    /**
     * Both handled events hide the loader and re-enable the form. An API failure formats data into
     * the payment error text, shows it, and logs a failed payment with that same text as the
     * transaction id. Other events are ignored here.
     */
    override fun onObserve(event: ViewModelEventsEnum, status: Int, data: Any?) {
        // Forwards to the base class's two-argument overload, leaving out status.
        super.onObserve(event, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                showHideLoader(false)
                setFormEnabled(true)
                showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView);
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                showHideLoader(false)
                setFormEnabled(true)
                val errorMessage = getString(StringRes.paymentErrorFormat, data.toString())
                showSnackbar(customErrorSnackHelper, errorMessage, true)
                val viewModel = viewModel as CheckoutViewModel
                val cardType = viewModel.getCardType(getCardNumberDigits())
                logSubmitPaymentEvent(
                    success = false,
                    cardType = cardType,
                    transactionId = getString(StringRes.paymentErrorFormat, data.toString())
                )
            }
            else -> {}
        }
    }

    /**
     * Registers this activity for connectivity callbacks and for the layout changes used to hide
     * the footer while the keyboard is up.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        addLayoutListener()
    }

    /**
     * Enables or disables all card detail input fields.
     */
    private fun setFormEnabled(enabled: Boolean) {
        etCardNumber?.isEnabled = enabled
        etCardExpiry?.isEnabled = enabled
        etCardCvv?.isEnabled = enabled
    }

    /**
     * Forwards each layout change of the root coordinator to onLayoutChanged.
     */
    private fun addLayoutListener() {
        mainContent?.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(
                view,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
    }

    /**
     * Treats a shrinking root height as the keyboard opening and a growing one as it closing, but
     * only while a card field has focus. With no card field focused, or an unchanged height, the
     * footer is left alone.
     */
    private fun onLayoutChanged(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val height: Int = bottom - top
        val oldHeight: Int = oldBottom - oldTop
        if (height < oldHeight) {
            if (noFieldFocused()) return
            // Keypad is shown, hide footer button and other details
            bottomLayout?.visibility = View.GONE
        } else if (height > oldHeight) {
            // Keyboard is hidden.
            if (noFieldFocused()) return
            // shows footer button and other details
            bottomLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * True only when none of the three card fields holds focus; a null field counts as unfocused.
     */
    private fun noFieldFocused(): Boolean = !(etCardNumber?.hasFocus() ?: false || etCardExpiry?.hasFocus() ?: false || etCardCvv?.hasFocus() ?: false)

    /**
     * Moves the swipe button by changing its start margin. ACTION_DOWN caches the touch offset,
     * ACTION_MOVE drags the button inside the container and fades the hint, and ACTION_UP either
     * completes the swipe and submits or springs back. Returning true keeps the whole gesture on
     * this view.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        var x: Float? = event?.rawX
        // Distance the button must be dragged before the swipe counts as confirmed
        val confirmBeforeMove = DisplayUtils.getScreenWidth(this) / 2 - 55

        // extremeRight is the largest start margin that keeps the button inside its container; a
        // 900-pixel container and a 150-pixel button allow 750.
        val parentWidth = btnSwipeContainer!!.width
        val extremeRight = parentWidth - btnSwipeToCheckout!!.width
        deltaX2 = btnSwipeContainer!!.right
        deltaMove = (deltaX2.toFloat() - btnSwipeToCheckout!!.width) - 37
        when (event?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                // Caches the offset between the finger and the current margin. In left-to-right
                // layouts a touch at rawX 100 with margin 20 stores 80; right-to-left layouts
                // measure from the screen's right edge instead.
                val lParams: RelativeLayout.LayoutParams = btnSwipeToCheckout!!.layoutParams as RelativeLayout.LayoutParams
                    /***** Cache initial swipe position on touch *****/
                    if (this.resources.getBoolean(BoolRes.rtl)) {
                        _xDelta = DisplayUtils.getScreenWidth(this) - (x!!.toDouble() - lParams.marginStart)
                    } else {
                        _xDelta = x!!.toDouble() - lParams.marginStart
                    }
            }

            MotionEvent.ACTION_MOVE -> {
                val layoutParams = v!!.layoutParams as RelativeLayout.LayoutParams
                if (x != null) {
                    // In right-to-left layouts the raw x is mirrored to a distance from the
                    // screen's right edge before the margin is computed.
                    if (this.resources.getBoolean(BoolRes.rtl)) {
                        x = DisplayUtils.getScreenWidth(this) - x
                    }
                    // The margin follows the finger and is clamped to 0..extremeRight. Continuing
                    // the example, a move to rawX 300 with an offset of 80 gives 220.
                    var marginL = (x - _xDelta).toInt()
                    if (marginL < 0) {
                        marginL = 0
                    }
                    if (marginL > extremeRight) {
                        marginL = extremeRight
                    }
                   layoutParams.marginStart = marginL
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  X " + x.toInt())
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  _xDelta " + _xDelta)
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  marginstart 1 " + (x - _xDelta).toInt())
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  marginstart 2 " + marginL)
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  parentwidth " + parentWidth)
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  btnSwipeToCheckout?.width " + btnSwipeToCheckout?.width.toString())
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  btnSwipeContainer?.right!! " + btnSwipeContainer!!.right)
                    Logger.e("ACTION_MOVE", "ACTION_MOVE  extermright" + extremeRight)
                    // Once the button has moved past 1% of the container width, the hint fades
                    // linearly with distance and the arrow animation hides. Margin 220 in a
                    // 1000-pixel container gives 0.7 - 0.22 = 0.48.
                    if (marginL > parentWidth / 100) {
                        val textAlpha = 0.7f
                        val alpha = textAlpha - marginL.toFloat() / parentWidth
                        tvSwipe?.animate()?.alpha(alpha)?.setDuration(0)?.start()
                        lottieAnimationArrow?.visibility = View.GONE
                    }
                }
                // The negative end margin is applied on every move event, even when rawX was null.
                layoutParams.marginEnd = -250
                v.layoutParams = layoutParams
            }

            MotionEvent.ACTION_UP -> {
                // marginXTemp is the button's distance from its start edge: measured from the left
                // in left-to-right layouts and from the right in right-to-left ones.
                var marginXTemp = 0
                if (this.resources.getBoolean(BoolRes.rtl)) {
                    marginXTemp =
                        DisplayUtils.getScreenWidth(this) - btnSwipeToCheckout!!.x.toInt() - marginXTemp - btnSwipeToCheckout!!.width
                } else {
                    marginXTemp = btnSwipeToCheckout!!.x.toInt() - marginXTemp
                }
                // Past the threshold, the button moves to the end position over 700 ms and the
                // payment is submitted when that animation ends. Otherwise it returns to originalX
                // and the hint and arrow are restored.
                if (abs(marginXTemp) > confirmBeforeMove) {
                    val animationXPosition = (deltaX2.toFloat() - btnSwipeToCheckout!!.width) - 37
                    val a: Animation = object : Animation() {
                        // Writes the same end margin on every frame, capped at extremeRight.
                        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                            val layoutParams1: RelativeLayout.LayoutParams = btnSwipeToCheckout!!.layoutParams as RelativeLayout.LayoutParams
                            val marginxVal = animationXPosition.toInt()
                            if (marginxVal > extremeRight) {
                                layoutParams1.marginStart = extremeRight
                            } else {
                                layoutParams1.marginStart = marginxVal
                            }
                            btnSwipeToCheckout?.layoutParams = layoutParams1
                        }
                    }
                    a.duration = 700
                    v?.startAnimation(a)
                    // A view Animation only calls the Animation.AnimationListener methods; the
                    // Animator overrides stay empty.
                    a.setAnimationListener(object : Animator.AnimatorListener, Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            submitCardPayment()
                        }

                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                } else {
                    val a: Animation = object : Animation() {
                        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                            val layoutparams = v!!.layoutParams as RelativeLayout.LayoutParams
                            layoutparams.marginStart = originalX
                            v.layoutParams = layoutparams
                        }
                    }
                    a.duration = 700
                    v?.startAnimation(a)
                    tvSwipe?.visibility = View.VISIBLE
                    val alpha = 1.0f
                    tvSwipe?.animate()?.alpha(alpha)?.setDuration(300)?.start()
                    lottieAnimationArrow?.visibility = View.VISIBLE
                }
            }
        }
        /***** Force layout refresh *****/
        bottomLayout?.invalidate()
        // Invalidates the footer and container after every event so the margin changes are
        // redrawn.
        btnSwipeContainer?.invalidate()
        return true
    }

    /**
     * Formats the card number into groups of four while typing, editing the Editable after each
     * change. Its own edits re-enter afterTextChanged, which then sees a length that is not a
     * multiple of five and stops.
     */
    class CardNumberFormatWatcher() : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        private val separator = ' '

        /**
         * Deletes any character other than a digit or a space as soon as it is typed.
         */
        override fun afterTextChanged(s: Editable) {
            // allows entering only numbers and spaces, in case other symbol, it deletes last entered value.
            if (Regex(CREDIT_CARD_REGEX).matches(s)) {
                // Backspacing "1234 5" leaves "1234 " (length 5, ending in a space), so the
                // trailing separator is removed too and the text becomes "1234".
                if (s.isNotEmpty() && s.length % 5 == 0) {
                    val c = s[s.length - 1]
                    // Only if the last char is equal to separator, then delete it
                    if (separator == c) {
                        s.delete(
                            s.length - 1, s.length
                        )
                    }
                }
                // Typing a fifth digit into "1234" gives "12345", and a space is inserted before
                // the last digit to give "1234 5". The split count limit stops insertion once
                // three separators exist: after "1234 5678 9012 3456", another digit splits into
                // four parts and is left unspaced.
                if (s.isNotEmpty() && s.length % 5 == 0) {
                    val c = s[s.length - 1]
                    // If a digit sits at a separator position, insert the separator before it
                    if (Character.isDigit(c) && TextUtils.split(
                            s.toString(),
                            separator.toString()
                        ).size <= 3
                    ) {
                        s.insert(
                            s.length - 1,
                            separator.toString()
                        )
                    }
                }
            } else if (s.toString().lastIndex != -1) {
                s.delete(s.length - 1, s.length)
            }
        }
    }


    /**
     * Validates the card expiry date field.
     *
     * @param onFocusChanged If false, an empty field is accepted and its error cleared; if true, an empty field is an error.
     * @return true if the expiry date is a valid future date (MM/YY format), false otherwise.
     */
    private fun validateExpiry(onFocusChanged: Boolean): Boolean {
        var isExpiryValid = true
        if (errorsMap == null) {
            errorsMap = HashMap()
        }
        if (!onFocusChanged && TextUtils.isEmpty(etCardExpiry?.text.toString())) {
            this.errorsMap?.remove(CardField.EXPIRY.viewId)
            return true
        }
        if (TextUtils.isEmpty(etCardExpiry?.text.toString())) {
            this.errorsMap?.put(CardField.EXPIRY.viewId, CardField.EXPIRY.emptyRes)
            isExpiryValid = false
        } else {
            val s: String = etCardExpiry?.text.toString()
            if (!s.contains("/")) {
                this.errorsMap?.put(CardField.EXPIRY.viewId, CardField.EXPIRY.errorRes)
                isExpiryValid = false
            } else {
                // Builds the century prefix from the current year. For 2025, 2025 / 100 + 1 = 21,
                // minus 1 gives 20, so a two-digit year "27" becomes "2027".
                val calendar = Calendar.getInstance()
                calendar.time = Date(System.currentTimeMillis())
                var year = calendar.get(Calendar.YEAR)
                year = if (year % 100 == 0) {
                    year / 100
                } else {
                    year / 100 + 1
                }
                year -= 1
                // Both halves of MM/YY must be non-empty: "08/" splits into "08" and "" and is
                // rejected.
                val expiry = s.split("/")
                if (!(expiry.get(0).isEmpty() || expiry.get(1).isEmpty())) {
                    val month: Int = expiry.get(0).toInt()
                    var year: String = year.toString() + expiry.get(1)
                    // Month values above 12 are rejected before any date arithmetic.
                    if (month > 12) {
                        this.errorsMap?.put(CardField.EXPIRY.viewId, CardField.EXPIRY.errorRes)
                        isExpiryValid = false
                    } else {
                        // Clears the calendar and sets day 0 of the given month. The default
                        // lenient calendar resolves that to the last day of the previous month, so
                        // "08/27" is compared as 31 July 2027 against the current time.
                        calendar.clear()
                        calendar[Calendar.DAY_OF_MONTH] = 0
                        calendar[Calendar.MONTH] = month - 1
                        calendar[Calendar.YEAR] = year.toInt()
                        if (calendar.time.after(Date(System.currentTimeMillis()))) {
                            this.errorsMap?.remove(CardField.EXPIRY.viewId)
                        } else {
                            this.errorsMap?.put(CardField.EXPIRY.viewId, CardField.EXPIRY.errorRes)
                            isExpiryValid = false
                        }
                    }
                } else {
                    this.errorsMap?.put(CardField.EXPIRY.viewId, CardField.EXPIRY.errorRes)
                    isExpiryValid = false
                }
            }
        }
        return isExpiryValid
    }

    /**
     * Validates the card number field: it must contain spaces, have at least 16 digits and match the regex.
     *
     * @param onFocusChanged If false, an empty field is accepted and its error cleared; if true, an empty field is an error.
     * @return true if the card number is valid, false otherwise.
     */
    private fun validateCardNumber(onFocusChanged: Boolean): Boolean {
        var isCardValid = true
        if (errorsMap == null) {
            errorsMap = HashMap()
        }
        if (!onFocusChanged && TextUtils.isEmpty(etCardNumber?.text.toString())) {
            this.errorsMap?.remove(CardField.CARD.viewId)
            return true
        }
        // In strict mode an empty field records the empty-field message, which applyErrorStates
        // shows after a failed submit.
        if (TextUtils.isEmpty(etCardNumber?.text.toString())) {
            this.errorsMap?.remove(CardField.CARD.viewId)
            this.errorsMap?.put(CardField.CARD.viewId, CardField.CARD.emptyRes)
            isCardValid = false
        } else if (!etCardNumber?.text.toString().contains(" ")) {
            this.errorsMap?.put(CardField.CARD.viewId, CardField.CARD.errorRes)
            isCardValid = false
        } else if (this.getCardNumberDigits().length < CREDIT_CARD_NUMBER_TOTAL_DIGITS) {
            this.errorsMap?.put(CardField.CARD.viewId, CardField.CARD.errorRes)
            isCardValid = false
        } else {
            val number: String = etCardNumber?.text.toString()
            if (Regex(CREDIT_CARD_REGEX).matches(number)) {
                this.errorsMap?.remove(CardField.CARD.viewId)
            } else {
                this.errorsMap?.put(CardField.CARD.viewId, CardField.CARD.errorRes)
                isCardValid = false
            }
        }
        return isCardValid
    }

    /**
     * Validates the card CVV field.
     *
     * @param onFocusChanged If false, an empty field is accepted and its error cleared; if true, an empty field is an error.
     * @return true if the CVV is present and meets the required length, false otherwise.
     */
    private fun validateCvv(onFocusChanged: Boolean): Boolean {
        var isCvvValid = true
        if (errorsMap == null) {
            errorsMap = HashMap()
        }
        if (!onFocusChanged && TextUtils.isEmpty(etCardCvv?.text.toString())) {
            this.errorsMap?.remove(CardField.CVV.viewId)
            return true
        }
        if (TextUtils.isEmpty(etCardCvv?.text.toString())) {
            this.errorsMap?.remove(CardField.CVV.viewId)
            this.errorsMap?.put(CardField.CVV.viewId, CardField.CVV.emptyRes)
            isCvvValid = false
        } else if (etCardCvv?.text.toString().length < CARD_CVC_TOTAL_SYMBOLS) {
            this.errorsMap?.put(CardField.CVV.viewId, CardField.CVV.errorRes)
            isCvvValid = false
        } else {
            this.errorsMap?.remove(CardField.CVV.viewId)
        }
        return isCvvValid
    }

    /**
     * Validates all card fields (number, expiry, CVV) and updates the UI with error states.
     *
     * @return true if all fields are valid, false otherwise.
     */
    private fun validateAllFields(): Boolean {
        // Validates each field in strict mode and sets its error text to the generic message.
        // applyErrorStates later overwrites that text with the map's entry, which for an empty
        // field is the empty-field message.
        val cardValid: Boolean = validateCardNumber(onFocusChanged = true)
        setErrorText(!cardValid , CardField.CARD.viewId, CardField.CARD.errorRes)
        val expiryValid: Boolean = validateExpiry(onFocusChanged = true)
        setErrorText(!expiryValid , CardField.EXPIRY.viewId, CardField.EXPIRY.errorRes)
        val cvvValid: Boolean = validateCvv(onFocusChanged = true)
        setErrorText(!cvvValid , CardField.CVV.viewId, CardField.CVV.errorRes)
        return cardValid && expiryValid && cvvValid
    }



    /**
     * Validates card details, resets UI, and requests a card token.
     *
     * Flow:
     * 1. Validate all card fields (number, expiry, CVV).
     * 2. If invalid: show error states and reset swipe button.
     * 3. If valid and the cart was already paid: update the payment status.
     * 4. Otherwise: show loader, disable form, and call the token API.
     * 5. On token success: request payment via [requestPayment].
     * 6. On failure: show error snackbar and re-enable form.
     *
     * @see CheckoutViewModel.checkoutTokenCall
     * @see requestPayment
     */
    private fun submitCardPayment() {
        if (validateAllFields()) {
            // After a payment has been created, a new swipe checks the stored order's status
            // instead of requesting a new token and payment.
            if (clearCart){
                updatePaymentStatus(orderId, sessionId)
            } else{
                setProcessing(true)
                // validateAllFields has already required a slash with a non-empty month and year,
                // so both split indexes exist.
                val expiry = etCardExpiry?.text.toString()
                val expMonth = expiry.split("/")[0]
                val expYear = expiry.split("/")[1]
                val cardNumber = getCardNumberDigits()
                val viewModel = viewModel as CheckoutViewModel
                viewModel.checkoutTokenCall(cardNumber, etCardCvv?.text.toString(), expMonth, expYear).observe(this) {
                    // Responses that arrive after the activity has started finishing are dropped.
                    if (isFinishing) return@observe
                    when (it.status) {
                        Status.LOADING -> {
                            showHideLoader(true)
                        }
                        Status.SUCCESS -> {
                            // A successful token moves straight on to creating the payment, with
                            // the loader still showing.
                            startPaymentRequest()
                        }
                        Status.NO_INTERNET -> {
                            showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
                            setProcessing(false)
                        }
                        else -> {
                            // Unknown or missing codes give an empty detail inside the error text.
                            val errorMessage =resolveErrorMessage(it.message ?:"")
                            showPaymentError(errorMessage)
                            setProcessing(false)
                        }
                    }
                }
            }

        } else {
            // Shows each stored field error, returns the button to its start, and restores the
            // hint and arrow so the user can swipe again.
            applyErrorStates()
            resetSwipeButton()
            tvSwipe?.visibility = View.VISIBLE
            tvSwipe?.animate()?.alpha(1.0f)?.setDuration(300)?.start()
            lottieAnimationArrow?.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the payment's successURL and falls back to links.redirect.href when it is null.
     */
    private fun openOtpWebView() {
        val viewModel = viewModel as CheckoutViewModel
        val otpRedirect = viewModel.getOTPRedirect()
        val otpLink = otpRedirect?.response?.payment?.successURL ?: otpRedirect?.response?.payment?.links?.redirect?.href
        OTPWebViewActivity.startForResult(
            this,
            getString(StringRes.otpTitle),
            otpLink,
            OTPWebViewActivity::class.java
        )

    }

    private fun startPaymentRequest() {
        requestPayment()
    }

    /**
     * Requests the payment for the current cart and handles the returned payment status.
     */
    private fun requestPayment() {
        // Does nothing when cartResponse has no cart.
        val cart = cartResponse.cart
        if (cart != null) {
            val viewModel = viewModel as CheckoutViewModel
            viewModel.paymentGatewayCall(cart).observe(this) {
                when (it.status) {
                    Status.LOADING -> {
                        showHideLoader(true)
                    }
                    Status.SUCCESS -> {
                        // Set before the status is examined, so after any created payment a later
                        // swipe goes through updatePaymentStatus.
                        clearCart = true
                        // Pending opens the OTP web view, and Authorized or Captured takes the
                        // success path with the status as transaction id. Anything else, including
                        // a null status, goes to onFailure with the status and the response's
                        // statusCode.
                        when ((it.data as PaymentCreation?)?.response?.payment?.status) {
                            STATUS_PENDING -> openOtpWebView()
                            STATUS_AUTHORIZED, STATUS_CAPTURED ->
                                navigateToCaller((it.data as PaymentCreation?)?.response?.payment?.status.toString())
                            else -> onFailure((it.data as PaymentCreation?)?.response?.payment?.status, it.statusCode)
                        }
                    }
                    // Only the no-connection notice is shown here.
                    Status.NO_INTERNET -> {
                        showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
                    }
                    else -> {
                        onFailure(it.message, it.statusCode)
                    }
                }
            }
        }
    }

    /**
     * Checks the payment status after the OTP step for the given order and session.
     */
    private fun updatePaymentStatus(orderId: Int, sessionId: String) {
        // Needs both OTP values; without them it reports a failure and makes no server call.
        // Declined and unrecognised statuses both fail, while Authorized and Captured succeed.
        if (orderId != -1 && sessionId.isNotEmpty()) {
            val viewModel = viewModel as CheckoutViewModel
            viewModel.paymentUpdateCall(orderId, sessionId).observe(this) {
                when (it.status) {
                    Status.LOADING -> {
                        showHideLoader(true)
                    }
                    Status.SUCCESS -> {
                        when ((it.data as PaymentCreation?)?.response?.payment?.status) {
                            STATUS_DECLINED -> onFailure((it.data as PaymentCreation?)?.response?.payment?.status)
                            STATUS_AUTHORIZED, STATUS_CAPTURED ->
                                navigateToCaller((it.data as PaymentCreation?)?.response?.payment?.status.toString())
                            else -> onFailure((it.data as PaymentCreation?)?.response?.payment?.status.toString())
                        }
                    }
                    Status.NO_INTERNET -> {
                        showInternetErrorSnackBar(true, Gravity.BOTTOM, window.decorView)
                        // This branch also hides the loader after showing the notice.
                        showHideLoader(false)
                    }
                    else -> {
                        onFailure(it.message, it.statusCode)
                    }
                }
            }
        } else {
            onFailure()
        }
    }

    /**
     * Animates the start margin back to originalX over 400 ms, applying the final value on every
     * frame.
     */
    private fun resetSwipeButton() {
        val swipeAnimation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                val layoutParams = btnSwipeToCheckout!!.layoutParams as RelativeLayout.LayoutParams
                layoutParams.marginStart=originalX
                btnSwipeToCheckout?.layoutParams = layoutParams
            }
        }
        swipeAnimation.duration = 400
        btnSwipeToCheckout?.startAnimation(swipeAnimation)
    }

    /**
     * Toggles all checkout UI into/out of processing state.
     *
     * @param isProcessing true to show loader and disable form, false to restore normal state.
     */
    private fun setProcessing(isProcessing: Boolean) {
        setFormEnabled(!isProcessing)
        showHideLoader(isProcessing)
        animateProgressBar(isProcessing)
    }

    /**
     * Shows an error snackbar with [errorMessage], re-enables the form and logs the failure.
     *
     * @param errorMessage The message to display in the snackbar.
     */
    private  fun showPaymentError(errorMessage: String) {
        showHideLoader(false)
        setFormEnabled(true)
        val msg = getString(StringRes.paymentErrorFormat, errorMessage)
        showSnackbar(customErrorSnackHelper, msg, true) {
            finish()
        }
        onFailure(getString(StringRes.paymentErrorFormat))
    }

    /**
     * Animates the swipe progress bar forward (0→100) or backward (100→0).
     *
     * @param forward true to animate upward (loading started), false to animate back (reset).
     */
    private fun animateProgressBar(forward: Boolean) {
        // Runs for 1700 ms in either direction. It is called only through setProcessing, so the
        // bar fills when processing starts and empties when it stops.
        val progressAnimator = if (forward) {
            ObjectAnimator.ofInt(progressLast, "progress", 0, 100)
        } else {
            ObjectAnimator.ofInt(progressLast, "progress", 100, 0)
        }
        progressAnimator.duration = 1700
        progressAnimator.start()
    }

    /**
     * Shows error messages for any fields currently in an error state.
     *
     * Iterates through the error map and applies visual error indicators to relevant views.
     * Only called when form validation fails after user submits payment.
     */
    private fun applyErrorStates() {
        // Shows only the entries left by the most recent validation of each field; the text of
        // fields that passed is not reset here.
        if (errorsMap != null) {
            for ((key, value) in errorsMap!!) {
                setErrorText(true, key, value)
            }
        }
    }
    /**
     * Shows or hides error text for a specific card field.
     *
     * Updates the error [TextView] visibility and text based on the [isError] flag.
     * When hiding, sets text to empty string.
     *
     * @param isError If true, shows error text; otherwise hides it.
     * @param viewResId The resource ID of the error [TextView] to update [CardField.viewId].
     * @param errorRes The string resource ID for the error message [CardField.errorRes].
     */
    private fun setErrorText(isError: Boolean, viewResId: Int, errorRes: Int) {
        // Looks up the error TextView by id on every call; a missing view is skipped through the
        // null-checked call.
        if (isError) {
            findViewById<TextView>(viewResId)?.text=getString(errorRes)
            findViewById<TextView>(viewResId)?.visibility = View.VISIBLE
        } else {
             findViewById<TextView>(viewResId)?.text=""
             findViewById<TextView>(viewResId)?.visibility = View.GONE
        }
    }

    /**
     * The intent extras must be read before initViewes and setupProductList, because the adapter
     * is built from the summary items stored on the view model here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val hasVehicleData = intent.hasExtra(CHECKOUT_SUMMARY_ITEMS)
            if (hasVehicleData) {
                val viewModel = viewModel as CheckoutViewModel
                val bundle = intent.extras
                // API 33 and up use the typed getParcelableArrayList overload; older versions use
                // the untyped one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    viewModel.checkoutSummaryItems = bundle?.getParcelableArrayList(CHECKOUT_SUMMARY_ITEMS, SummaryItem::class.java)
                } else {
                    viewModel.checkoutSummaryItems = bundle?.getParcelableArrayList(CHECKOUT_SUMMARY_ITEMS)
                }
            }
            if (intent.hasExtra(CART_BUNDLE_KEY)) {
                val cartResponseData=intent.extras?.getParcelable<CartResponse>(CART_BUNDLE_KEY)
                // Keeps the default empty CartResponse when the extra comes back null.
                cartResponseData?.let {
                    cartResponse=it
                }
            }
            screenName=intent.getStringExtra(SCREEN_NAME)

        }
        initViewes()
        setUpAppBar()
        setupProductList()
        applyStep(QuotaPurchaseStep.STEP_3)
        // Sets the root view's background to color 0, which is fully transparent.
        findViewById<View>(android.R.id.content)?.rootView?.setBackgroundColor(0)
    }

    /**
     * Drives the step progress indicator to reflect the active [step].
     *
     * For the checkout step the order summary is marked done and the checkout segment
     * animates to 100 %, after which its icon and label are marked as reached.
     *
     * @param step The [QuotaPurchaseStep] that identifies which step is currently active.
     */
    private fun applyStep(step: QuotaPurchaseStep) {
        when (step) {
            QuotaPurchaseStep.STEP_3 -> {
                ivOrderSummary?.setImageDrawable(AppCompatResources.getDrawable(this, DrawableRes.stepCheckedIcon))
                ivCheckout?.setImageDrawable(AppCompatResources.getDrawable(this, DrawableRes.stepPendingIcon))
                tvOrderSummary?.setTypeface(FontUtils.getLatoBoldFont(this), Typeface.NORMAL)
                progressStepOrderSummary?.progress = 100
                progressStepCheckout?.progress = 0
                // Animates the checkout segment from 0 to 100 over CartViewModel.duration. When it
                // ends, the listener swaps in the done icon, fades it in over 300 ms and bolds the
                // checkout label.
                val spAnim = ObjectAnimator.ofInt(progressStepCheckout, "progress", 0, 100)
                spAnim.duration = CartViewModel.duration
                spAnim.start()
                spAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        ivCheckout?.setImageDrawable(AppCompatResources.getDrawable(this@CardPaymentCheckoutActivity, DrawableRes.stepDoneIcon))
                        AnimationUtils.fadeinAndUpdateVisibility(ivCheckout, 300, View.VISIBLE)
                        tvOrderCheckout?.setTypeface(FontUtils.getLatoBoldFont(this@CardPaymentCheckoutActivity), Typeface.NORMAL)
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Click events are accepted and ignored.
     */
    override fun onClick(view: View?) {}



}
