/*
 * Runs the card checkout for a quota purchase on top of CardPaymentCheckoutActivity, with
 * QuotaPurchaseOrderingViewModel as its view model. Callers start it through an open helper that
 * packs the summary items, cart and interaction source into the intent. In onCreate, any tracking
 * details from the intent are stored in the view model, and later payment events read them back
 * from there. A successful payment ends the screen with RESULT_OK.
 */
package com.talrinia.pm.purchase

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.pm.R
import com.talrinia.purchases.scenes.buyquota.ui.activities.CardPaymentCheckoutActivity

import app.cart.CartResponse
import app.cart2.CheckoutViewModel
import app.checkout.ui.SummaryItem

import androidx.activity.result.ActivityResultLauncher

class QuotaPurchaseCheckoutActivity : CardPaymentCheckoutActivity() {
    companion object {
        const val PURCHASE_EVENT_TRACKING_DETAILS_KEY =
            "PURCHASE_EVENT_TRACKING_DETAILS_BUNDLE_KEY"
        const val INTERACTED_FROM = "interacted_from"

        /**
         * Adds no tracking details, so onCreate skips its tracking branch and logs no checkout
         * view event; the result comes back to onActivityResult under requestCode.
         */
        fun open(
            activity: Activity,
            checkoutSummaryItems: ArrayList<SummaryItem>,
            cartResponse: CartResponse,
            requestCode: Int,
            interactedFrom: String
        ) {
            val intent = Intent(activity, QuotaPurchaseCheckoutActivity::class.java).apply {
                this.putExtra("screen-name", "screen-name")
                this.putExtra(INTERACTED_FROM, interactedFrom)
                this.putParcelableArrayListExtra("CHECK_OUT_ITEM", checkoutSummaryItems)
                this.putExtra("CART_BUNDLE_KEY", cartResponse)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        fun open(
            activity: Activity,
            checkoutSummaryItems: ArrayList<SummaryItem>,
            cartResponse: CartResponse,
            purchaseEventTrackingDetails: PurchaseEventTrackingDetails?,
            requestCode: Int,
            intentHandler: ActivityResultLauncher<Intent>? = null,
            interactedFrom:String,
        ) {
            val intent = Intent(activity, QuotaPurchaseCheckoutActivity::class.java).apply {
                this.putExtra(INTERACTED_FROM, interactedFrom)
                this.putExtra("screen-name", "screen-name")
                this.putParcelableArrayListExtra("CHECK_OUT_ITEM", checkoutSummaryItems)
                this.putExtra("CART_BUNDLE_KEY", cartResponse)
                // The details may be null; the key is still present, so onCreate takes its
                // tracking branch and stores null.
                this.putExtra(PURCHASE_EVENT_TRACKING_DETAILS_KEY, purchaseEventTrackingDetails)
                // If a checkout instance is already in the task, the activities above it are
                // cleared and that instance gets the new intent instead of a second one being
                // created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            // A launcher takes precedence; requestCode is then ignored and the result goes to the
            // launcher's callback.
            if (intentHandler != null) {
                intentHandler.launch(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * The cast changes only the generic type; the casts of viewModel in this activity rely on the
     * view model being built from this class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<CheckoutViewModel> {
         return QuotaPurchaseOrderingViewModel::class.java as Class<CheckoutViewModel>
    }

    /**
     * A null cardType is sent as an empty string, and the view model adds the tracking details
     * stored in onCreate.
     */
    override fun logSubmitPaymentEvent(
        saveCardSelected: Boolean,
        cardType: String?,
        recurringSubscriptionId: String?,
        amountAdded: Int?
    ) {

        Bundle().putLong(GADataLayerEnums.TOTAL_AMOUNT.value,viewModel.mTotalCartPayment.toLong())


         (viewModel as QuotaPurchaseOrderingViewModel)
             .pushPaymentSubmissionEvent(
            saveCardSelected,
            cardType.orEmpty(),
            recurringSubscriptionId,
            amountAdded,
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if(bundle !=null) {
            bundle.getString(INTERACTED_FROM)
        }
        // The details are stored before logging, so the checkout view event and later payment
        // events read the same object; the logged total payable is null when the details are null.
        if(intent.hasExtra(PURCHASE_EVENT_TRACKING_DETAILS_KEY)) {
            val purchaseEventTrackingDetails: PurchaseEventTrackingDetails? =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        PURCHASE_EVENT_TRACKING_DETAILS_KEY,
                        PurchaseEventTrackingDetails::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(PURCHASE_EVENT_TRACKING_DETAILS_KEY) as? PurchaseEventTrackingDetails
                }
            (viewModel as QuotaPurchaseOrderingViewModel).setPurchaseEventTrackingDetails(
                purchaseEventTrackingDetails
            )
           ( viewModel as QuotaPurchaseOrderingViewModel).postAdEventsLogger
                .logCheckoutViewEvent(intent.extras?.getString(INTERACTED_FROM),
                    (viewModel as? QuotaPurchaseOrderingViewModel)?.getPurchaseEventTrackingDetails()?.totalPayable
                )
        }

    }

    fun exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Leaving the screen slides it out to the right.
     */
    override fun onPause() {
        super.onPause()
        exitTransition()
    }

    /**
     * Each resume, including a return from another screen, slides this screen in from the right.
     */
    override fun onResume() {
        super.onResume()
        openingTransition()
    }

    fun openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * The order id is ignored; the caller learns of success only from RESULT_OK.
     */
    override fun openSuccessfulPaymentScreen(orderId: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
