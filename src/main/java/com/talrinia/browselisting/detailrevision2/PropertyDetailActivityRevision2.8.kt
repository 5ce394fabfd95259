package com.talrinia.browselisting.detailrevision2

import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.communication.SMSListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.ui.LeadButton.LeadButtonsEnum
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase?> : BaseActivity<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    private var clErrorLayout: ConstraintLayout? = null
    protected var mSearchQueryModel: PropertySearchQueryModel? = null
    @JvmField
    var communicationManager: CommunicationManager? = null
    @JvmField
    var listingContactManager: ListingContactManager? = null
    var initialViewRendering = false
    var strTextBody: String? = null

    protected open fun onPropertyFavoriteClicked(addToFavorites: Boolean) {
        // Anonymous users are sent to login with request code 101 unless the build allows
        // favourites without an account.
        if (viewModel?.userManager?.userId == null && !resources.getBoolean(R.bool.is_show_favourites_without_login))
            startLoginFlow(101)
        else
            performPropertyFavoriteAction(addToFavorites)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Work is scheduled when the connection returns, or when the error layout is still showing
        // so the screen can refresh its state.
        if (isConnected || (clErrorLayout != null && clErrorLayout!!.visibility == View.VISIBLE)) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Waits a second on the IO dispatcher so the connection can settle, then switches
                // to Main before touching views.
                delay(1000)
                withContext(Dispatchers.Main) {
                    onNetworkConnectionChangedWork(this@PropertyDetailActivityRevision2)
                }
            }
            // Details are refetched only when they were never loaded for someone else's listing
            // and the first render has not happened; otherwise only missing sections are reloaded.
            if (viewModel!!.adInfo?.isDetailAvailable == false && !viewModel!!.isMyProperty && !initialViewRendering) {
                retryPropertyDetails()
                this.getTrendsAndIndexes(viewModel!!.adInfo!!)
                this.getPlotFinderMap(viewModel!!.adInfo!!)
                initRecommendedProperties()
                rvContent!!.scrollToPosition(0)
            } else {
                // The plot finder map is requested again only if a previous request completed with
                // an empty URL.
                if (viewModel!!.getPlotFinderUrl()!!.isEmpty() && viewModel!!.getPlotFinderUrlReceived()!!.getValue() == true && viewModel!!.adInfo != null) getPlotFinderMap(
                    viewModel!!.adInfo!!
                )
                if (viewModel!!.indexesReceived!!.value == true && viewModel!!.adInfo != null) this.getTrendsAndIndexes(viewModel!!.adInfo!!)
            }
            // Quota and story details belong to the owner's view, so they are fetched only for the
            // user's own listing when no quota is cached.
            if (viewModel!!.getQuotaInfo() === null && viewModel!!.isMyProperty) {
                this.getProductsQuotaAndCredits()
                this.getStoryAdDetail()
            }
        } else {
            // On disconnect the handling is deferred by 800 ms on the main looper.
            Handler().postDelayed({ onNetworkConnectionChangedAfterDelay(this@PropertyDetailActivityRevision2) }, 800)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, context: Any?) {
        super.onObserve(event, context)
    }

    override fun onResume() {
        super.onResume()
        closingTransitionFromFilter()
    }


    override fun onStop() {
        // On Android 10+ the instance state is saved explicitly while the activity is not finishing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
            Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
        }
        super.onStop()
    }

    override fun onPhoneClick(propertyInfo: AdInfo) {
        val pne = PageNamesEnum.PAGE_OFFER_DETAIL
        // Marks the listing as contacted before the lead is recorded and the dialer flow starts.
        viewModel!!.updatePropertyViewedStatusToContacted(viewModel!!.adInfo!!.externalID)
        viewModel!!.addPropertyForUniqueLead(viewModel!!.adInfo, LeadButtonsEnum.CALL, pne)
        onPhoneClicked(propertyInfo, mSearchQueryModel, pne)
    }

    override fun onPhoneView(propertyInfo: AdInfo) {
        // When the resource flag is on, phone, SMS and WhatsApp all go to the phone screen
        // instead, and none of the metrics or lead tracking below run here.
        if (resources.getBoolean(R.bool.is_angi_api_enabled)) {
            if (viewModel?.adInfo != null)
                openPhoneScreen(MetricEntityEnum.PHONE)
        } else {
            val pne = PageNamesEnum.PAGE_OFFER_DETAIL
            onPhoneViewed(propertyInfo, mSearchQueryModel, pne)
            viewModel?.ingestMetrics(viewModel?.adInfo!!, MetricEntityEnum.PHONE, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
            viewModel?.trackPropertyInteractionForRecommendation()
        }
    }

    protected fun onReadFullDescriptionClicked() {
        viewModel?.logReadFullDescriptionClickEvent(viewModel?.adInfo, viewModel!!.isMyProperty)
    }

    override fun onSMSClick(propertyInfo: AdInfo) {
        if (resources.getBoolean(R.bool.is_angi_api_enabled)) {
            if (viewModel?.adInfo != null)
                openPhoneScreen(MetricEntityEnum.SMS)
        } else {
            val numbersForSMS = listingContactManager!!.getNumbersForSMS(this, viewModel?.adInfo?.listingContactResponseModel)
            val metaDataText = viewModel?.adInfo?.getSMSText(this, false, viewModel!!.baseStringResourceFormatter)
            val title = getString(R.string.STR_SMS_OPTIONS)
            val dialogTitleModel = CommunicationHelper.getDialogTitleModel(title, viewModel!!.adInfo, viewModel!!.baseStringResourceFormatter)
            // The two callbacks catch and print any exception so a failure in analytics does not
            // break the SMS flow.
            communicationManager!!.processSMS(this, numbersForSMS, metaDataText, dialogTitleModel, object : SMSListener {
                override fun smsClickCallBackListener() {
                    try {
                        onSmsClicked(propertyInfo, mSearchQueryModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun smsViewCallBackListener() {
                    try {
                        viewModel!!.updatePropertyViewedStatusToContacted(viewModel!!.adInfo!!.externalID)
                        onSmsViewed(propertyInfo, mSearchQueryModel)
                        viewModel?.trackPropertyInteractionForRecommendation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // Metrics and the unique lead are recorded as soon as the dialog is requested, not
            // when the user picks an option.
            viewModel?.ingestMetrics(viewModel?.adInfo!!, MetricEntityEnum.SMS, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
            viewModel!!.addPropertyForUniqueLead(viewModel!!.adInfo, LeadButtonsEnum.SMS, PageNamesEnum.PAGE_OFFER_DETAIL)
        }
    }

    //     Whatsapp button on click
    override fun onWhatsappButtonClick(propertyInfo: AdInfo) {
        if (resources.getBoolean(R.bool.is_angi_api_enabled)) {
            if (viewModel?.adInfo != null)
                openPhoneScreen(MetricEntityEnum.WHATSAPP)
        } else {
            viewModel!!.updatePropertyViewedStatusToContacted(viewModel!!.adInfo!!.externalID)

            if (resources.getBoolean(R.bool.whatsapp_lead_confirmation)
                && viewModel?.firebaseRemoteConfig()?.getBoolean("enable_whatsapp_lead") == true
            ) {
                if (resources.getBoolean(R.bool.is_consistent_loader_enabled)) showProgress()

                // The observer is registered before ingestMetrics is called below, so the response
                // emitted by that call is what supplies the trace id for the message body.
                viewModel?.ingestMetricsLiveData?.observe(this@PropertyDetailActivityRevision2, Observer { json ->
                    viewModel!!.invalidateIngestMetricsLiveData(this)
                    hideProgress()
                    // Only the first element of a non-empty array is read; a missing or empty
                    // response leaves strTraceID as it was.
                    if (json is JsonArray && !json.isEmpty) {
                        val jsonObject = json.get(0).asJsonObject
                        if (jsonObject != null && jsonObject.has("trace_id"))
                            strTraceID = jsonObject["trace_id"].asString
                    }

                    // With no trace id, strTextBody keeps its previous value, which may be null on
                    // the first click or text from an earlier click.
                    if (!TextUtils.isEmpty(strTraceID))
                        strTextBody = String.format(
                            getString(R.string.whatsapp_lead_inquiry_msg),
                            Configuration.PROPERTY_SHARE_BASE_URL,
                            viewModel?.adInfo?.externalID,
                            strTraceID
                        )
                    communicationManager?.initiateWhatsApp(applicationContext, listingContactManager?.getWhatsAppNumber(viewModel?.adInfo?.listingContactResponseModel), strTextBody) {
                        try {
                            viewModel?.adInfo?.traceId = strTraceID
                            val pne = PageNamesEnum.PAGE_OFFER_DETAIL
                            onWhatsAppClick(propertyInfo, mSearchQueryModel, pne)
                            viewModel?.trackPropertyInteractionForRecommendation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } else {
                // The same remote-config flag passed here also gates the trace-id path above, so
                // this branch always passes false when reached through that check failing with the
                // flag on only if the resource flag is off.
                strTextBody = viewModel?.adInfo?.getSMSText(this@PropertyDetailActivityRevision2, viewModel?.firebaseRemoteConfig()?.getBoolean("enable_whatsapp_lead") == true, viewModel!!.baseStringResourceFormatter)
                communicationManager?.initiateWhatsApp(applicationContext, listingContactManager?.getWhatsAppNumber(viewModel?.adInfo?.listingContactResponseModel), strTextBody) {
                    onWhatsappButtonClickAfterInit(this, propertyInfo)
                }
            }

            // Runs after the observer is attached, so its response reaches the trace-id path
            // above.
            viewModel?.ingestMetrics(viewModel?.adInfo!!, MetricEntityEnum.WHATSAPP, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
            viewModel!!.addPropertyForUniqueLead(viewModel!!.adInfo, LeadButtonsEnum.WHATS_APP, PageNamesEnum.PAGE_OFFER_DETAIL)
        }
    }

}
