/*
 * Extends CheckoutViewModel to hold the tracking details of one quota checkout and to forward
 * payment events to PostAdEventsLogger. QuotaPurchaseCheckoutActivity sets the details in onCreate
 * and reads them back for its checkout view event. pushPaymentSubmissionEvent attaches whatever
 * details are held when it is called.
 */
package com.talrinia.pm.purchase

import android.app.Application

import app.cart.Item

import app.cart2.CheckoutViewModel

import com.talrinia.common.UserManagerContract
import com.talrinia.pm.event_logger.PostAdEventsLogger

class QuotaPurchaseOrderingViewModel(
    application: Application,
    val userManagerContract: UserManagerContract,
    val postAdEventsLogger: PostAdEventsLogger
) :
    CheckoutViewModel(application) {


    /**
     * Stays null until setPurchaseEventTrackingDetails is called, and the setter also accepts
     * null, so readers must handle both cases.
     */
    private var _purchaseEventTrackingDetails: PurchaseEventTrackingDetails? = null
    fun setPurchaseEventTrackingDetails(details: PurchaseEventTrackingDetails?) {
        this._purchaseEventTrackingDetails = details
    }

    fun getPurchaseEventTrackingDetails(): PurchaseEventTrackingDetails? {
        return _purchaseEventTrackingDetails
    }


    private fun logSendFeedbackEvent() {
        postAdEventsLogger.logSendFeedbackEvent()

    }

    // Builds the "quantity title" summary of the items; the result is currently not used
    fun logProceedToPaymentEvent(selectedCityName:String, list: ArrayList<Item>?) {

        if (list != null) {
            list.map { "${it.quantity} ${it.productTitle}" }.joinToString(",")
        }
    }




    fun logInteractionEventPurchaseQUpta() {

    }

    /**
     * Logs payment submission event.
     */
   fun pushPaymentSubmissionEvent(
        saveCardSelected: Boolean,
        cardType: String,
        recurringSubscriptionId: String?,
        amountAdded: Int?
    ) {
        // Sends the stored details, so the event carries null if the checkout was opened without
        // them.
        postAdEventsLogger.pushPaymentSubmissionEvent(
            saveCardSelected,
            cardType,
            getPurchaseEventTrackingDetails(),
            recurringSubscriptionId,
            amountAdded
        )
    }

}
