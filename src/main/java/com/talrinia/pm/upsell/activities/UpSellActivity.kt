/*
 * Hosts the upsell page shown for an ad, which arrives as Gson JSON in an intent extra and is
 * parsed into the view model in onCreate before the Compose UpSellView is built with state flows
 * and callbacks. On Continue the chosen products are applied directly when available credits cover
 * their total. Otherwise they are added to the cart, and the collected cart response opens the
 * quota checkout with a summary list built here. A successful apply, or checkout returning
 * RESULT_OK, goes through onUpSellSuccess, which either shows the identity-verification sheet or
 * finishes with RESULT_OK. Skip returns whether the ad is posted or drafted, and view-all opens
 * the listings screen, both finishing this activity.
 */
package com.talrinia.pm.upsell.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Status
import com.talrinia.common.model.legion.DurationOptionEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.ui.dialog.SelectionBottomSheet
import com.talrinia.pm.R
import com.talrinia.pm.core.bottomsheets.BottomSheetAdSubmitted
import com.talrinia.pm.core.bottomsheets.TimeAndCommentInputBottomSheet
import com.talrinia.pm.network.response.ErrorBody
import com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModel
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellView
import com.talrinia.pm.upsell.viewmodels.UpSellActivityViewModel
import app.cart.CartResponse
import app.checkout.ui.CheckOutSummaryItemInfo
import app.checkout.ui.SeparatorInfo
import app.checkout.ui.SummaryItem
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Ad JSON that the no-argument open passes under EXTRA_AD_INFO_JSON; onCreate parses it into the
 * view model's AdInfo the same way as a serialized ad.
 */
val adInfoJsonTemp = "{\"adAttributes\":{\"condition\":\"new\"},\"adFeaturesCount\":0,\"adImpressionsCount\":0,\"adLatitude\":26.22693,\"adLeadsCount\":0,\"adLocationId\":0.0,\"adLongitude\":50.54455,\"adTypeInfo\":{\"htaccess_lang_2\":\"apartments\",\"htaccess_lang_1\":\"apartments\",\"id\":3,\"type_order\":3,\"type_parent_id\":1,\"title_alt1_lang_1\":\"Apartment\",\"title_alt1_lang_2\":\"شقة\",\"title_lang_1\":\"Apartments\",\"title_lang_2\":\"شقق\",\"type_id\":3},\"adViewsCount\":0,\"show_on_web\":0,\"advanceAmount\":0,\"amenities\":[],\"anyDebt\":false,\"anyRestriction\":false,\"approvedImages\":[],\"area\":500.0,\"areaBuildingGuides\":[],\"baseArea\":0.0,\"baths\":\"2\",\"bathsCount\":0,\"beds\":\"1\",\"bedsCount\":0,\"canBeActivated\":false,\"creationDateLocal\":1745848911055,\"descriptionLang1\":\"Welcome to this lovely 1-bedroom apartment located in the vibrant area of Sanabis. This property is perfect for those seeking a cozy and convenient living space. Key features of this apartment include:\\n\\n- 1 bedroom\\n- 2 bathrooms\\n\\nDon\\u0027t miss the opportunity to own this charming apartment in Sanabis. Contact us now for more information!\\n\",\"email\":\"user+1@mail.example\",\"expiryDays\":0,\"favourite\":false,\"featuresList\":[],\"hidePrice\":false,\"id\":0,\"imagePosition\":-1,\"imagesCount\":\"1\",\"imagesList\":[{\"aspec_ratio\":0.0,\"deletedStatus\":\"default\",\"id\":0,\"isMain\":true,\"isSelectedAsStory\":false,\"job_id\":\"c409e3eae72e9c821745848841736\",\"order\":0,\"pathLocal\":\"/data/user/0/com.bayut.bayutbh.stage/cache/images/1745848841707_temp\",\"progress\":99.0,\"title\":\"1745848841707_temp\",\"url\":\"https://uploads.example/unprocessed/listing_image/d5f97376-253f-4351-9283-29edab134572?x-amz-acl\\u003dprivate\\u0026X-Amz-Algorithm\\u003dAWS4-HMAC-SHA256\\u0026X-Amz-Credential\\u003dYOUR_ACCESS_KEY_ID%2F20250428%2Feu-west-1%2Fs3%2Faws4_request\\u0026X-Amz-Date\\u003d20250428T140042Z\\u0026X-Amz-Expires\\u003d172800\\u0026X-Amz-Security-Token\\u003dYOUR_SECURITY_TOKEN\\u0026X-Amz-SignedHeaders\\u003dhost\\u0026X-Amz-Signature\\u003dYOUR_SIGNATURE\",\"uuid\":\"d5f97376-253f-4351-9283-29edab134572\",\"apiStatus\":\"UPLOADED\",\"apiStatusCode\":0}],\"isAutoRenewalOn\":false,\"isDealOfTheWeek\":false,\"isDetailAvailable\":false,\"isFurnished\":false,\"isInDraft\":false,\"isInstallmentPlan\":false,\"isLocationEditable\":false,\"isPhotoVerified\":false,\"isPossessionAvailable\":false,\"isPostedOnOlx\":\"\",\"isPostedOnZameen\":\"\",\"isSelected\":false,\"isShowAlert\":false,\"isVerified\":false,\"isVideoVerified\":false,\"itemType\":0,\"jobId\":\"c409e3eae72e9c821745848911056\",\"lastViewedTime\":0,\"location\":{\"bread_crumb\":\";2-27;1-1;0-1;\",\"city_id\":\"1-1\",\"city_title_lang_1\":\"Capital Governorate\",\"completionStatus\":\"completed\",\"count_live_listings_last_1_day\":0,\"externalId\":\"2-27\",\"isAllowed\":true,\"isSelected\":false,\"isShowDistance\":false,\"latitude\":\"26.22693\",\"level\":\"2\",\"location_breadcrumb_lang_1\":\"Sanabis,Capital Governorate,Bahrain,\",\"location_breadcrumb_lang_2\":\"\",\"location_id\":\"2-27\",\"location_key\":\"/capital/sanabis\",\"location_slug\":\"/capital/sanabis\",\"longitude\":\"50.54455\",\"original_id\":\"32\",\"property_count\":288,\"radius\":0,\"title_lang_1\":\"Sanabis\"},\"locationBreadCrumbs\":[],\"messageOLX\":\"\",\"messageZameen\":\"\",\"mobile\":\"+97330000000\",\"monthlyAmount\":0,\"myAdLoadingActionEnum\":\"NONE\",\"panoramaCount\":0,\"photoCount\":0,\"platforms\":[],\"plotLength\":0.0,\"plotWidth\":0.0,\"postedIn\":[],\"price\":5000.0,\"propertyAge\":0,\"propertyFeaturesGroup\":[],\"propertyId\":\"500008565\",\"propertyTour\":false,\"propertyVisibility\":0,\"purposeId\":\"1\",\"purposeInfo\":{\"purpose_htaccess\":\"for-sale\",\"purpose_id\":1},\"remainingInstallments\":0,\"reviewListing\":0,\"rooms\":0,\"score\":0,\"selectedCity\":{\"bread_crumb\":\";1-1;0-1;\",\"city_id\":\"1-1\",\"city_title_lang_1\":\"Capital Governorate\",\"count_live_listings_last_1_day\":0,\"externalId\":\"1-1\",\"isAllowed\":true,\"isSelected\":false,\"isShowDistance\":false,\"latitude\":\"26.2217634\",\"level\":\"1\",\"location_breadcrumb_lang_1\":\"Capital Governorate,Bahrain,\",\"location_id\":\"1-1\",\"location_key\":\"/capital\",\"location_slug\":\"/capital\",\"longitude\":\"50.5653294\",\"original_id\":\"2\",\"property_count\":2276,\"radius\":0,\"title_lang_1\":\"Capital Governorate\"},\"selectedLatLongSource\":\"location\",\"selectedRentFrequencyId\":0,\"sourceID\":0,\"statusOlx\":false,\"statusZameen\":false,\"streetWidth\":0.0,\"titleLang1\":\"1 Bedroom Apartment For Sale in Sanabis\",\"typeId\":3,\"uploadFailCount\":0,\"userId\":\"2834\",\"videoCount\":0,\"videos\":[],\"apiName\":\"add_property\",\"apiStatus\":\"STARTED\",\"apiStatusCode\":0,\"responseMessage\":\"\"}"

class UpSellActivity : BaseActivity<UpSellActivityViewModel, ViewDataBinding>() {
    companion object {
        /**
         * The checkout code is the only request matched in onActivityResult; the verification code
         * is passed when starting verification, and its result goes to the base implementation.
         */
        const val REQUEST_CODE_OPEN_QUOTA_PAYMENT_CHECKOUT_SCREEN = 232
        const val REQUEST_CODE_NAFATH_VERIFICATION = 125
        /**
         * Result extra key and its two values, set by onSkip according to whether the ad is
         * published.
         */
        const val NEWLY_POSTED_AD_STATUS = "newlyPostedAdStatus"
        const val AD_STATUS_DRAFTED = "drafted"
        const val AD_STATUS_POSTED = "posted"
        const val RESULT_MESSAGE_STR = "resultMessage"
        const val EXTRA_AD_INFO_JSON = "adInfoJson"
        const val SCREEN_NAME = "screen-name"
        /**
         * Serializes the whole AdInfo with Gson into the extra, and the caller receives this
         * screen's result under its own requestCode.
         */
        fun open(activity: Activity, adInfo: AdInfo, requestCode: Int) {
            val intent = Intent(activity, UpSellActivity::class.java)
            intent.putExtra(EXTRA_AD_INFO_JSON, Gson().toJson(adInfo))
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Launches with the fixed JSON above and request code 300 rather than a caller-supplied
         * ad.
         */
        fun open(activity: Activity) {
            val intent =
                Intent(activity, UpSellActivity::class.java).apply {
                    putExtra(EXTRA_AD_INFO_JSON, adInfoJsonTemp)
                }
            activity.startActivityForResult(intent, 300)
        }
    }

    override fun getViewModel(): Class<out UpSellActivityViewModel> {
        return UpSellActivityViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_post_ad_success
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only a checkout return with RESULT_OK counts as a finished upsell; a cancelled checkout
        // or any other request code is forwarded to the base handler.
        if (requestCode == REQUEST_CODE_OPEN_QUOTA_PAYMENT_CHECKOUT_SCREEN && resultCode == Activity.RESULT_OK) {
            onUpSellSuccess()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty extra skips parsing, so viewModel.adInfo is not set here and the page
        // event below receives whatever the view model holds.
        val adInfoJson = intent.getStringExtra(EXTRA_AD_INFO_JSON)
        if (!adInfoJson.isNullOrEmpty()) {
            viewModel.adInfo = Gson().fromJson(adInfoJson, AdInfo::class.java)
        }
        viewModel.postAdEventsLogger.logUpsellPageEvent(
            adInfo = viewModel?.adInfo,
        )
        findViewById<ComposeView>(R.id.compose_view).apply {
            setContent {
                // Arguments are positional and must follow UpSellView's parameter order: state
                // first, then callbacks for the duration sheet, duration info, close, continue,
                // product selection, date-and-comment selection, reload, skip and view-all.
                UpSellView(
                    viewModel.userProfileFlow,
                    viewModel.isAdPublished(),
                    viewModel.adInfo,
                    viewModel.isDurationSelectionAllowed(),
                    viewModel.preferenceHandler.language,
                    viewModel.listingProducts.collectAsState(),
                    viewModel.totalRequiredStateFlow.collectAsState(),
                    viewModel.progressOnButton,
                    {
                        openDurationBottomSheet(it)
                    },
                    {
                        showDurationInfoDialog()
                    },
                    {
                        finish()
                    },
                    {
                        onContinueClick()
                    },
                    {
                        // Selecting a product first deselects the other selected products in the
                        // view model, then recomputes the total so the shown sum matches the new
                        // selection.
                        viewModel.unCheckOtherSelectedProduct(it)
                        viewModel.updateTotalPrice()
                    },
                    {
                        // A null argument only refreshes the total; a product opens the
                        // date-and-comment sheet, which updates the total itself once it is
                        // confirmed.
                        if (it == null) {
                            viewModel.updateTotalPrice()
                        } else {
                            pickDateAndComment(it)
                        }
                    },
                    {
                        viewModel.loadListingProducts()
                    },
                    {
                        // The skip event is logged with the user's current package before onSkip
                        // sets the result and finishes.
                        viewModel.postAdEventsLogger.logUpSellSkippedEvent(
                            viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                        )
                        onSkip()
                    },
                    {
                        viewAllListings()
                    },
                )
            }
        }
        // These start after setContent, so the composable first renders the flows' initial values
        // and updates as products, cart responses and user info arrive.
        viewModel.loadListingProducts()
        listenAddToCartResponse()
        viewModel.getUserInfo()
    }

    private fun openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from checkout, so the slide transition is
        // applied each time the screen comes back.
        openingTransition()
    }

    /**
     * Verification is needed only when the contract requires identity verification and the user is
     * not yet verified; otherwise the upsell ends with RESULT_OK and no data.
     */
    private fun onUpSellSuccess() {
        val isIdVerificationRequired =
            viewModel.ipmContract.isIdentityVerificationRequired &&
                !viewModel.userManagerContract.isNafathVerified
        if (isIdVerificationRequired) {
            showNafazVerificationScreen()
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showNafazVerificationScreen() {
        val adInfo = viewModel.adInfo
        // Whatever the user chooses, the sheet's callback sets RESULT_OK and finishes this
        // activity; only a true answer also starts the verification activity first, passing the ad
        // status and disposition name.
        BottomSheetAdSubmitted.open(
            activity = this,
            info = adInfo,
            languageEnum = LanguageEnum.fromString(viewModel.preferenceHandler.language),
            currencyRepository = viewModel.currencyRepository,
            onVerifyNafath = { shouldRedirectToVerification ->
                if (shouldRedirectToVerification) {
                    viewModel.ipmContract.startNafazVerificationActivity(
                        this,
                        viewModel.adInfo?.status,
                        viewModel.adInfo?.dispositionModel?.name,
                        REQUEST_CODE_NAFATH_VERIFICATION,
                    )
                }
                setResult(RESULT_OK)
                finish()
            },
        )
    }

    override fun getFirebaseScreenName(): String {
        return "PostAdSuccess"
    }

    private fun listenAddToCartResponse() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled when
            // the activity stops, for example under checkout, and a fresh collect begins when it
            // starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addToCartResponse.collect {
                    val apiResult = it.data
                    // Both branches record the submit event with the response status code before
                    // acting; a success whose cart body is null records the event but does not
                    // navigate.
                    if (apiResult is ApiSuccess<*>) {
                        viewModel.pushSubmitAdEvent(
                            apiResult.statusCode,
                            viewModel.adInfo,
                            viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                        )
                        val cartResponse = apiResult.data as CartResponse?
                        cartResponse?.let { cart ->
                            navigateToCheckoutScreen(
                                viewModel.getSelectedProductsIncludingAdOns(),
                                cart,
                                REQUEST_CODE_OPEN_QUOTA_PAYMENT_CHECKOUT_SCREEN,
                            )
                        }
                    } else if (apiResult is ApiError) {
                        viewModel.pushSubmitAdEvent(
                            apiResult.code,
                            viewModel.adInfo,
                            viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                        )
                        val message =
                            try {
                                // The error message is parsed as an ErrorBody JSON and its first
                                // error string is shown; unparseable text, a null result or an
                                // empty errors list throws, and the exception is logged to
                                // Crashlytics and replaced by the generic server-error text.
                                val errorResponse = Gson().fromJson(apiResult.message, ErrorBody::class.java)
                                errorResponse.errors.first()
                            } catch (e: Exception) {
                                Logger.logCrashlyticsException(e)
                                getString(R.string.STR_SERVER_ERROR)
                            }
                        AppAlerts.showDefaultSnackBar(findViewById(R.id.container), message)
                    }
                }
            }
        }
    }

    /**
     * Builds the checkout summary in display order, with separators between product rows, an
     * optional credit breakdown, the required-credit row and the final money total, and then opens
     * the quota checkout with the cart.
     */
    private fun navigateToCheckoutScreen(
        selectedProducts: List<UpSellUiModel>,
        cartResponse: CartResponse,
        requestCode: Int,
    ) {
        val creditsPlaceHolder = getString(R.string.lbl_credits_placeholder)
        // Available credits decide the layout: any positive amount switches product prices to
        // credits and adds the Total, Available and Required rows.
        val credits = viewModel.getAvailableCredits()
        val items: ArrayList<SummaryItem> =
            ArrayList()
        items.add(SeparatorInfo())
        for (selectedProduct in selectedProducts) {
            val item = selectedProduct.product
            val summaryItemTitle =
                item.getTitle(viewModel.preferenceHandler.language)
                    ?: ""
            // With credits, each product is priced in credits for its selected duration; without,
            // it is priced in currency, with the currency label before the number in right-to-left
            // layouts and after it otherwise.
            val summaryItemPrice: String =
                if (credits > 0) {
                    String.format(
                        creditsPlaceHolder,
                        StringUtils.getFormatedString(
                            true,
                            selectedProduct.product.getCreditsRequired(selectedProduct.selectedDuration.value),
                        ),
                    )
                } else {
                    if (resources.getBoolean(R.bool.is_right_to_left)) {
                        getString(R.string.lbl_default_currency) + " " +
                            StringUtils.getFormatedString(
                                true,
                                selectedProduct.product.getProductPrice(selectedProduct.selectedDuration.value),
                            )
                    } else {
                        StringUtils.getFormatedString(
                            true,
                            selectedProduct.product.getProductPrice(selectedProduct.selectedDuration.value),
                        ) + " " +
                            getString(R.string.lbl_default_currency)
                    }
                }

            items.add(
                CheckOutSummaryItemInfo(
                    summaryItemTitle,
                    summaryItemPrice,
                ),
            )
        }
        if (credits > 0) {
            items.add(SeparatorInfo())
            run {
                val summaryItemTitle = getString(R.string.lbl_total)
                val summaryItemPrice =
                    String.format(
                        creditsPlaceHolder,
                        StringUtils.getFormatedString(
                            true,
                            viewModel.totalRequiredStateFlow.value.totalCreditRequired,
                        ),
                    )
                items.add(
                    CheckOutSummaryItemInfo(
                        summaryItemTitle,
                        summaryItemPrice,
                    ),
                )
            }

            run {
                val summaryItemTitle = getString(R.string.available_str)
                // The available credits are prefixed with a minus sign so they read as a deduction
                // from the total.
                val summaryItemPrice =
                    "-" +
                        String.format(
                            creditsPlaceHolder,
                            StringUtils.getFormatedString(true, credits),
                        )
                items.add(
                    CheckOutSummaryItemInfo(
                        summaryItemTitle,
                        summaryItemPrice,
                    ),
                )
            }
        }

        items.add(SeparatorInfo())
        // needToPay is the credit shortfall, later multiplied by the credit unit price for the
        // money total; with 25 required and 10 available it is 15, and a unit price of 2 gives 30,
        // while with no credits it equals the full requirement.
        val needToPay =
            viewModel.totalRequiredStateFlow.value.totalCreditRequired - credits
        if (credits > 0) {
            val summaryItemTitle = getString(R.string.lbl_required)
            val summaryItemPrice =
                String.format(
                    creditsPlaceHolder,
                    StringUtils.getFormatedString(true, needToPay),
                )
            items.add(
                CheckOutSummaryItemInfo(
                    summaryItemTitle,
                    summaryItemPrice,
                ),
            )
        }
        // Both branches wrap the amount in <b> markup and differ only in which side the currency
        // label sits on.
        val summaryItemTotal: CheckOutSummaryItemInfo =
            if (resources.getBoolean(R.bool.is_right_to_left)) {
                val summaryItemTitle = getString(R.string.lbl_total_amount)
                val summaryItemPrice =
                    getString(R.string.lbl_default_currency) +
                        " <b>" + StringUtils.getFormatedString(true, needToPay * viewModel.getCreditUnitPrice()) +
                        "</b>"
                CheckOutSummaryItemInfo(
                    summaryItemTitle,
                    summaryItemPrice,
                )
            } else {
                val summaryItemTitle = getString(R.string.lbl_total_amount)
                val summaryItemPrice =
                    "<b>" + StringUtils.getFormatedString(true, needToPay * viewModel.getCreditUnitPrice()) +
                        "</b> " + getString(R.string.lbl_default_currency)
                CheckOutSummaryItemInfo(
                    summaryItemTitle,
                    summaryItemPrice,
                )
            }
        items.add(summaryItemTotal)

        val purchaseDetails = viewModel.getPurchaseDetails()
        // The list, cart and purchase details go positionally, with null in the sixth slot and the
        // UPSELL source; the result comes back through onActivityResult under requestCode.
        QuotaPurchaseCheckoutActivity.open(
            this,
            items,
            cartResponse,
            purchaseDetails,
            requestCode,
            null,
            InteractedFromEnums.UPSELL.interactedFrom,
        )
    }

    private fun proceedToPayment(selectedProducts: List<UpSellUiModel>) {
        // Uses 30 days when the view model returns no selected duration enum.
        val durationInDays =
            viewModel?.getSelectedDurationEnum()?.days ?: DurationOptionEnum.DURATION_OPTION_30_DAYS.days

        addProductsToCart(durationInDays, selectedProducts)
    }

    private fun applyProducts(
        selectedProducts: List<UpSellUiModel>,
    ) {
        // Observing with this activity as owner delivers states only while it is started; each
        // Continue tap that reaches this method registers another observer on the LiveData
        // returned by applyProducts.
        viewModel.applyProducts(selectedProducts).observe(this@UpSellActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Success clears the button progress, records the submit and upgrade events,
                    // and then follows the same completion path as a paid checkout.
                    showProgressOnButton(false)
                    viewModel.pushSubmitAdEvent(
                        resource.statusCode,
                        viewModel.adInfo,
                        viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                    )
                    viewModel.postAdEventsLogger.logUpgradeAdEvent(
                        currentPackage = viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                        adInfo = viewModel.adInfo,
                        status = GADataLayerEnums.SUCCESS.value,
                        selectedProducts = selectedProducts,
                    )

                    onUpSellSuccess()
                }

                Status.ERROR -> {
                    showProgressOnButton(false)
                    viewModel.postAdEventsLogger.logUpgradeAdEvent(
                        currentPackage = viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                        adInfo = viewModel.adInfo,
                        status = GADataLayerEnums.ERROR.value,
                        selectedProducts = selectedProducts,
                        error = resource.statusCode.toString(),
                    )
                    viewModel.pushSubmitAdEvent(
                        resource.statusCode,
                        viewModel.adInfo,
                        viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                    )
                    // A 422 status is treated as needing identity verification: the verification
                    // sheet opens and the snackbar is skipped, though the upgrade error event has
                    // already been logged.
                    if (resource.statusCode == 422) {
                        showNafazVerificationScreen()
                        return@observe
                    }
                    // A null message is replaced by the generic server-error text; an empty one is
                    // shown as it is.
                    val message = resource.message ?: getString(R.string.STR_SERVER_ERROR)
                    showSnackbar(message)
                }

                Status.LOADING -> {
                    showProgressOnButton(true)
                }

                Status.NO_INTERNET -> {
                    // An empty message is treated like a missing one and replaced with the
                    // no-internet text. NO_INTERNET also clears the button progress.
                    showProgressOnButton(false)
                    val errorMessage = resource.message.takeIf { it.isNullOrEmpty().not() } ?: getString(R.string.no_internet_connection_found)
                    showSnackbar(errorMessage)
                }

                else -> {
                    // nothing to do
                }
            }
        }
    }

    private fun addProductsToCart(
        days: Int,
        selectedProducts: List<UpSellUiModel>,
    ) {
        // Only starts the request; the outcome arrives through addToCartResponse, which
        // listenAddToCartResponse collects and turns into checkout navigation or an error
        // snackbar.
        viewModel.addProductsToCart(days, selectedProducts)
    }

    private fun showProgressOnButton(enable: Boolean) {
        viewModel.showProgressOnButton(enable)
    }

    private fun showSnackbar(it: String) {
        AppAlerts.showDefaultSnackBar(findViewById(R.id.container), it)
    }

    private fun openDurationBottomSheet(listingProduct: UpSellUiModel) {
        val position = viewModel.getPositionOf(listingProduct.selectedDuration)
        // The sheet opens at the current duration's position; the chosen position is mapped back
        // to a duration option, written into the product's state, and the total is recomputed.
        viewModel.openDurationBottomSheet(this, position, supportFragmentManager, object : SelectionBottomSheet.OnOptionSelectedListener { override fun onOptionSelected(selectedPosition: Int) {
            listingProduct.selectedDuration.value = viewModel.findDurationOption(selectedPosition)
            viewModel.updateTotalPrice()
        } })
    }

    private fun showDurationInfoDialog() {
        AppAlerts.showAlert(
            this,
            getString(R.string.msg_choose_how_long_your_listing_stays_active_on_our_platform),
        ) {
        }
    }

    private fun pickDateAndComment(upSellData: UpSellUiModel) {
        // Confirming with a value selects the product and stores its requested time and comment
        // before recomputing the total; dismissing with null deselects it without recomputing.
        TimeAndCommentInputBottomSheet.open(upSellData.product, this) {
            if (it != null) {
                upSellData.isSelected.value = true
                upSellData.product.requestedAt = it.timeStampInMilli
                upSellData.product.comment = it.comment
                viewModel.updateTotalPrice()
            } else {
                upSellData.isSelected.value = false
            }
        }
    }

    private fun onSkip() {
        val data = Intent()
        // Tells the caller whether the ad was published or is still a draft, since skipping
        // applies no products.
        if (viewModel.isAdPublished()) {
            data.putExtra(NEWLY_POSTED_AD_STATUS, AD_STATUS_POSTED)
        } else {
            data.putExtra(NEWLY_POSTED_AD_STATUS, AD_STATUS_DRAFTED)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onContinueClick() {
        // Add-on products count as selected here, so an add-on alone is enough to proceed.
        val selectedProducts = viewModel.getSelectedProductsIncludingAdOns()
        if (selectedProducts.isNotEmpty()) {
            // Equality counts as covered, so 5 required with 5 available applies directly, while 6
            // required goes to the cart and paid checkout.
            if (viewModel.getTotalCreditsRequired() <= viewModel.getAvailableCredits()) {
                applyProducts(selectedProducts)
            } else {
                proceedToPayment(selectedProducts)
            }
        } else {
            showSnackbar(getString(R.string.please_select_any_product_to_proceed))
        }
    }

    private fun viewAllListings() {
        // Opens the listings screen, then finishes with RESULT_OK and no extra, unlike skip, which
        // reports posted or drafted.
        viewModel.ipmContract.openMyListingActivity(this)
        setResult(RESULT_OK)
        finish()
    }
}
