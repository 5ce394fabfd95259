/*
 * Shows a bottom sheet that applies a product to a listing, either by spending the user's credits
 * or, when credits fall short, by adding the product to a cart and opening a checkout screen. The
 * companion opener packs the product, listing and credit data into the fragment arguments. When
 * the view is created, getArgumentsData reads them, stores the required and available credits and
 * the unit price on the view model, and wires the confirm button, which must come after that data
 * is set. The direct-apply path and the checkout result both end in onSuccessfullyProductApplied,
 * which reports back through onApplied and dismisses the sheet.
 */
package com.talrinia.pm.core.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.cart.ApplyProductResponse
import app.cart.CartResponse
import app.cart.Product
import app.checkout.ui.CheckOutSummaryItemInfo
import app.checkout.ui.SeparatorInfo
import app.checkout.ui.SummaryItem
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Status
import com.talrinia.common.model.legion.DurationOptionEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.orZero
import com.talrinia.pm.R
import com.talrinia.pm.core.viewholders.TimeAndCommentViewHolder
import com.talrinia.pm.core.viewmodels.ApplyProductBottomSheetViewModel
import com.talrinia.pm.databinding.ApplyProductBtmSheetLayoutBinding
import com.talrinia.pm.purchase.PurchaseEventTrackingDetails
import com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiErrorResponse

class ApplyProductBottomSheet : BaseBottomSheetFragment<ApplyProductBottomSheetViewModel, ApplyProductBtmSheetLayoutBinding>() {

    /**
     * Read from the arguments and sent unchanged with the apply request.
     */
    private var autoRenewal: Boolean = false
    /**
     * Chooses the credit tier and the cart duration; 0 when the caller passed no expiry, which
     * leads to the one-month tier and the 30-day duration.
     */
    private var expiryDays: Int = 0
    /**
     * Set in getArgumentsData before the confirm listener exists, so both request paths see it;
     * empty when the argument is missing.
     */
    lateinit var listingId: String
    private var timeAndCommentViewHolder: TimeAndCommentViewHolder? = null
    private var addToCartJob: Job? = null
    /**
     * Receives the localized "applied" text plus the server response, or null when the success
     * came from checkout.
     */
    var onApplied: ((String, ApplyProductResponse?) -> Unit)? = null

    companion object {
        const val TAG = "ApplyProductBottomSheet"
        const val PRODUCT_MODEL = "product"
        const val LISTING_ID = "listing_id"
        const val CREDITS_AVAILABLE = "credits_available"
        const val CREDIT_UNIT_PRICE = "credit_unit_price"
        const val AUTO_RENEWAL = "auto_renewal"
        const val EXPIRY_DAYS = "expiry_days"
        /**
         * Passed to the checkout activity together with the launcher below.
         */
        const val REQUEST_CODE_OPEN_QUOTA_PAYMENT_CHECKOUT_SCREEN = 232

        private var interactedFrom: String? = null

        fun openApplyProductBottomSheet(
            fragmentManager: FragmentManager,
            product: Product,
            creditsAvailable: Double,
            listingId: String,
            autoRenewal: Boolean,
            expiryDays: Int?,
            creditUnitPrice: Double,
            fromScreen: String?,
            function: (String, ApplyProductResponse?) -> Unit
        ) {
            val frag = ApplyProductBottomSheet()
            // The callback lives on this instance only, so it is not restored when the sheet is
            // recreated from saved state.
            frag.onApplied = function
            val args = Bundle()
            args.putParcelable(PRODUCT_MODEL, product)
            args.putString(LISTING_ID, listingId)
            args.putDouble(CREDITS_AVAILABLE, creditsAvailable)
            args.putDouble(CREDIT_UNIT_PRICE, creditUnitPrice)
            args.putBoolean(AUTO_RENEWAL, autoRenewal)
            // A null expiry is stored as 0, which neither tier match recognises.
            args.putInt(EXPIRY_DAYS, expiryDays ?: 0)
            frag.arguments = args
            frag.show(fragmentManager, TAG)
            // interactedFrom lives in the companion, not in the arguments. It is shared by every
            // instance, the most recently opened sheet overwrites it, and it is not restored from
            // the Bundle.
            this.interactedFrom = fromScreen
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. Only RESULT_OK counts as a purchase, and it finishes with no
     * ApplyProductResponse.
     */
    private val checkoutActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onSuccessfullyProductApplied()
            }
        }

    override fun getLayoutRes(): Int {
        return R.layout.apply_product_btm_sheet_layout
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expands the sheet once the dialog is actually shown, when its bottom-sheet container
            // exists.
            setOnShowListener {
                setBottomSheetExpanded(it as BottomSheetDialog)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && onApplied == null) dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is kept while the activity changes configuration and cleared on any other
        // destroy.
        if (activity?.isChangingConfigurations != true) {
            onApplied = null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsData()
    }

    override fun getFirebaseScreenName() = TAG

    override fun getViewModel() = ApplyProductBottomSheetViewModel::class.java

    /**
     * Unpacks the arguments the companion opener stored. Bundle getters return 0.0, false or 0 for
     * absent keys, so the elvis defaults apply only when there are no arguments at all.
     */
    private fun getArgumentsData() {
        val args = this.arguments
        var product: Product? = null
        // From API 33 the typed getParcelable overload is used; older releases use the untyped
        // one.
        product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable(PRODUCT_MODEL, Product::class.java)
        } else {
            args?.getParcelable(PRODUCT_MODEL)
        }
        val availCredits = args?.getDouble(CREDITS_AVAILABLE) ?: 0.0
        viewModel?.creditUnitPrice = args?.getDouble(CREDIT_UNIT_PRICE) ?: 0.0
        listingId = args?.getString(LISTING_ID) ?: ""
        autoRenewal = args?.getBoolean(AUTO_RENEWAL) ?: false
        expiryDays = args?.getInt(EXPIRY_DAYS) ?: 0
        if (product != null) {
            populateUIWithProductInfo(product, availCredits)
        } else {
            binding.btnApplyConfirm.isEnabled = false
        }
        // Only add-on products show the time-and-comment form, seeded with the product's
        // requestedAt (0 when null) and comment.
        if (product?.isAdOnProduct == true) {
            timeAndCommentViewHolder = TimeAndCommentViewHolder(
                binding.lytTimeAndCommentInputForm,
                requireContext(),
                product?.requestedAt.orZero(),
                product?.comment
            )
        } else {
            binding.lytTimeAndCommentInputForm.visibility = View.GONE
        }
        setupCartListeners(product)
    }

    /**
     * Collects the cart response for the life of the fragment. The isActive check keeps repeated
     * confirm taps from starting a second collector, so each emission opens checkout only once.
     */
    private fun listenAddToCartResponse(productViewModel: Product) {
        if (addToCartJob?.isActive == true) return
        addToCartJob = lifecycleScope.launch {
            viewModel.addToCartResponse.collect{
                when(it){
                    is ApiSuccess -> {
                        // The sheet's single product becomes the only checkout line, and the cart
                        // response supplies the payment data.
                        navigateToCheckoutScreen(
                            listOf(UpSellUiModel(productViewModel)),
                            it.data,
                            REQUEST_CODE_OPEN_QUOTA_PAYMENT_CHECKOUT_SCREEN
                        )
                    }

                    is ApiError -> {
                        // Any cart error, whatever its body, ends in the generic server-error
                        // snackbar.
                        try {
                            Gson().fromJson(
                                it.message,
                                ApiErrorResponse::class.java
                            )
                            // The parsed body is not used; the generic server error is always shown
                            throw NullPointerException()
                        } catch (e: Exception) {
                            showSnackbar(
                                getString(R.string.STR_SERVER_ERROR) ?: getString(R.string.something_went_wrong_try_again)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Called with no argument, it disables the button and greys it out; with false, it re-enables
     * it with the filled background and white text.
     */
    private fun makeButtonDisable(isDisabled: Boolean = true) {
        binding.btnApplyConfirm.isEnabled = !isDisabled
        if (!isDisabled) {
            binding.btnApplyConfirm.setBackgroundResource(R.drawable.bg_rounded_button_filled)
            binding.btnApplyConfirm.setTextColor(requireContext().getColor(R.color.white))
        } else {
            binding.btnApplyConfirm.setBackgroundColor(requireContext().getColor(R.color.color_cta_applied))
            binding.btnApplyConfirm.setTextColor(requireContext().getColor(R.color.no_listings_gray_text_color))
        }
    }

    /**
     * Each call observes a new request tied to the view lifecycle. A SUCCESS status counts only
     * when the body reports isSuccessful; otherwise the server message, or a generic fallback, is
     * shown. Other statuses, such as loading, are ignored.
     */
    private fun applyProducts(product: Product) {
        viewModel.applyProducts(
            listingId,
            product,
            autoRenewal,
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.isSuccessful == true) {
                        // The success analytics event is logged before the callback runs and the
                        // sheet closes.
                        viewModel.listingProductsEventLogger.logUpgradeAdEvent(
                            GADataLayerEnums.SUCCESS.value, product, interactedFrom.toString()
                        )
                        onSuccessfullyProductApplied(it.data)
                    } else {
                        showSnackbar(
                            it.message
                                ?: getString(R.string.something_went_wrong_try_again)
                        )
                    }
                }

                Status.NO_INTERNET -> {
                    showSnackbar(getString(R.string.no_internet_connection_found))
                }

                Status.ERROR -> {
                    // Errors are logged with the HTTP status code so they can be told apart in
                    // analytics.
                    viewModel.listingProductsEventLogger.logUpgradeAdEvent(
                        GADataLayerEnums.ERROR.value,
                        product,
                        interactedFrom.toString(),
                        it.statusCode.toString()
                    )
                    showSnackbar(
                        it.message
                            ?: getString(R.string.something_went_wrong_try_again)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the checkout summary rows. For example, with 10 required credits, 4 available and a
     * unit price of 2.5, it lists the product in credits, Total 10, Available 4, Required 6, and a
     * total amount of 6 × 2.5 = 15.
     */
    fun navigateToCheckoutScreen(
        productsList: List<UpSellUiModel>,
        response: CartResponse,
        requestCode: Int
    ) {
        val credits = getString(R.string.lbl_credits_placeholder)
        val totalAvailCredits = viewModel.availableCredits
        var purchaseEventTrackingDetails: PurchaseEventTrackingDetails? = null

        val summaryList = arrayListOf<SummaryItem>()
        summaryList.add(SeparatorInfo())

        productsList.forEach {
            val key = it.product.getTitle(viewModel.preferenceHandler.language) ?: ""
            var value = 0.0
            // With a positive balance each line shows credits for the chosen duration. Otherwise
            // it shows the product price in the default currency.
            val secondaryValue = if (totalAvailCredits > 0) {
                value = it.product.getCreditsRequired(it.selectedDuration.value)
                String.format(credits, StringUtils.getFormatedString(true, value))
            } else {
                value = it.product.getProductPrice(it.selectedDuration.value)
                "${getString(R.string.lbl_default_currency)} ${StringUtils.getFormatedString(true, value)}"
            }
            summaryList.add(CheckOutSummaryItemInfo(key, secondaryValue))
        }

        // The Total and Available rows appear only when the user has some credits.
        if (totalAvailCredits > 0) {
            summaryList.add(SeparatorInfo())
            summaryList.add(
                CheckOutSummaryItemInfo(
                    getString(R.string.lbl_total),
                    String.format(credits, StringUtils.getFormatedString(true, viewModel.requiredCredits))
                )
            )
            summaryList.add(
                CheckOutSummaryItemInfo(
                    getString(R.string.available_str),
                    String.format(credits, StringUtils.getFormatedString(true, totalAvailCredits))
                )
            )
        }
        summaryList.add(SeparatorInfo())
        // With no credits, the deficit equals the full required amount, so the total amount
        // becomes required credits times the unit price.
        val deficitCredit = viewModel.requiredCredits - totalAvailCredits
        if (totalAvailCredits > 0) {
            summaryList.add(
                CheckOutSummaryItemInfo(
                    getString(R.string.lbl_required),
                    String.format(credits, StringUtils.getFormatedString(true, deficitCredit))
                )
            )
        }
        val deficitCreditPrice = viewModel.creditUnitPrice
        summaryList.add(
            CheckOutSummaryItemInfo(
                getString(R.string.lbl_total_amount),
                getString(R.string.lbl_default_currency) + " <b>${StringUtils.getFormatedString(true, (deficitCredit * deficitCreditPrice))}</b>"
            )
        )
        // Tracking details exist only when the cart has both an amount and totalCredits; otherwise
        // null is passed.
        purchaseEventTrackingDetails = response.cart?.amount?.let { amount ->
            response.cart?.totalCredits?.let { credit ->
                PurchaseEventTrackingDetails(
                    totalPayable = amount.toDouble(),
                    credits = credit.toDouble(),
                    photographyService = null,
                    videographyService = null
                )
            }
        }
        // Nothing opens if the fragment is no longer attached to an activity.
        activity?.let {
            QuotaPurchaseCheckoutActivity.open(
                it,
                summaryList,
                response,
                purchaseEventTrackingDetails,
                requestCode,
                checkoutActivityLauncher,
                InteractedFromEnums.MANAGE_LISTINGS.interactedFrom
            )
        }
    }

    /**
     * Runs the callback before dismissing, so the host receives the result while the sheet still
     * exists.
     */
    private fun onSuccessfullyProductApplied(response: ApplyProductResponse? = null) {
        onApplied?.invoke(getString(R.string.str_applied), response)
        viewModel.updateAdUpgradeCountForFeedback()
        dismiss()
    }

    /**
     * Sets the title, works out required credits and shows both balances. Credit users pay by
     * tier: an expiryDays equal to the 60-day option's days picks twoMonths, and any unmatched
     * value falls back to oneMonth. Other users use quantityRequired, and a missing value becomes
     * 0.0.
     */
    private fun populateUIWithProductInfo(product: Product, availCredits: Double) {
        val language =
            Configuration.getLanguageEnum(viewModel.preferenceHandler)
        val localeTitle = product.getLocalizedTitle(language)
        binding.tvApplyProduct.text =
            "${getString(R.string.STR_APPLY)} ${localeTitle ?: ""}"

        var requiredCredits = 0.0
        if (viewModel.isCreditUser())
            requiredCredits = when (this.expiryDays) {
                DurationOptionEnum.DURATION_OPTION_30_DAYS.days -> {
                    product.creditsRequiredTiers?.oneMonth
                }

                DurationOptionEnum.DURATION_OPTION_60_DAYS.days -> {
                    product.creditsRequiredTiers?.twoMonths
                }

                DurationOptionEnum.DURATION_OPTION_90_DAYS.days -> {
                    product.creditsRequiredTiers?.threeMonths
                }

                else -> {
                    product.creditsRequiredTiers?.oneMonth
                }
            } ?: 0.0
        else requiredCredits = product.quantityRequired ?: 0.0
        // These view-model values are what the confirm listener and the checkout summary compare
        // and format later.
        viewModel?.availableCredits = availCredits
        viewModel?.requiredCredits = requiredCredits
        binding.tvAmount.text = Utils.formatDouble(requiredCredits)
        binding.tvAvailable.text = Utils.formatDouble(availCredits)
        // When credits fall short, the shortfall banner appears; the button stays enabled because
        // confirming then leads to payment.
        if (requiredCredits > availCredits) {
            showInsufficientCreditsInfo()
        }
    }

    /**
     * Only the 60- and 90-day options pass through unchanged; every other expiryDays, including 0,
     * is sent as the 30-day duration.
     */
    private fun proceedToPayment(products: List<UpSellUiModel>) {
        viewModel.addProductsToCart(
            when (expiryDays) {
                DurationOptionEnum.DURATION_OPTION_60_DAYS.days,
                DurationOptionEnum.DURATION_OPTION_90_DAYS.days -> expiryDays
                else -> DurationOptionEnum.DURATION_OPTION_30_DAYS.days
            },
            products,
            listingId
        )
    }

    /**
     * Copies the entered time and comment onto the product before validating, so the apply request
     * carries them. Without a form holder it returns false.
     */
    private fun readAndValidateDetails(product: Product): Boolean {
        val details = timeAndCommentViewHolder?.getTimeAndComment()
        details?.let {
            product.requestedAt = it.timeStampInMilli
            product.comment = it.comment
        }
        return timeAndCommentViewHolder?.validateInput() ?: false
    }

    /**
     * Makes the dialog fit its content and open fully expanded instead of stopping at a peek
     * height.
     */
    private fun setBottomSheetExpanded(sheet: BottomSheetDialog?) {
        val bottomSheet =
            sheet?.findViewById<View>(com.talrinia.pm.R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        behaviour.isFitToContents = true
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupCartListeners(product: Product?) {
        binding.btnApplyConfirm.setOnClickListener {
            product?.let {
                // Non-add-on products skip validation; add-on products proceed only when the form
                // is valid.
                if (product.isAdOnProduct == false || readAndValidateDetails(product)) {
                    // Enough credits apply the product directly; a shortfall sends it through the
                    // cart and checkout.
                    if (viewModel.requiredCredits <= viewModel.availableCredits)
                        applyProducts(product)
                    else
                        proceedToPayment(listOf(UpSellUiModel(product)))

                    // The cart collector starts on either path, but it only acts when a cart
                    // response arrives.
                    listenAddToCartResponse(product)
                }
            }
        }
    }

    /**
     * Shows the shortfall and its price. For example, 10 required, 4 available and a unit price of
     * 2.5 give 6 credits and a payable amount of 15, formatted by StringUtils.
     */
    private fun showInsufficientCreditsInfo() {
        binding?.llErrorView?.beVisible()
        val telephoneTag =
            binding?.llErrorView?.findViewById<TextView>(R.id.tv_insuff_credits)
        try {
            val requiredCredits = viewModel.requiredCredits - viewModel.availableCredits
            val payableAmount =
                StringUtils.getFormatedString(true, requiredCredits * viewModel.creditUnitPrice)
            val creditRequired = StringUtils.getFormatedString(true, requiredCredits)
            val formattedInfo = String.format(
                getString(
                    R.string.insufficient_credits_message,
                    payableAmount, creditRequired
                )
            )
            // The secondary language puts the amount before the currency unit; other languages put
            // the unit first. The result must match the text inside the formatted message.
            val boldText =
                if (viewModel.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value) {
                    "$payableAmount ${viewModel.currencyRepository.currencyUnit}"
                } else {
                    "${viewModel.currencyRepository.currencyUnit} $payableAmount"
                }
            // Create a SpannableStringBuilder with the formatted info
            val spannableStringBuilder = SpannableStringBuilder(formattedInfo)
            // Find the start and end indexes of the bold text
            val startIndex = formattedInfo.indexOf(boldText)
            // If the message does not contain boldText, indexOf returns -1, setSpan throws, and
            // the catch shows the plain fallback text.
            val endIndex = startIndex + boldText.length
            // Set the bold style for the substring
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Set the primary color for the substring
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            telephoneTag?.text = spannableStringBuilder
        } catch (e: Exception) {
            // Any failure while formatting or styling falls back to a static "buy more credits"
            // message.
            telephoneTag?.text = getString(R.string.more_buy_credits)
        }
    }

    /**
     * Shows the message at the top of the sheet's root view, in red text unless another colour is
     * given.
     */
    private fun showSnackbar(message: String, textColorRes: Int = R.color.red) {
        AppAlerts.showSnackBarWithoutAction(
            binding.root,
            requireContext(),
            message,
            textColorRes,
            Gravity.TOP
        )
    }
}
