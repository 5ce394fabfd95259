/*
 * Adds property-contact behaviour on top of MainViewModel: it marks listings as contacted through
 * listingRepository, sends metric events to ovationRepository and holds state for phone entry.
 * getOvationInfoBuilder assembles a metric event from device, session and user ids plus the
 * listing id. ingestMetrics serialises that event with Gson and passes it to the repository along
 * with whichever ingestMetricsLiveData instance is current at that moment. To watch a result, a
 * caller observes the instance returned by ingestMetricsLiveData() before calling ingestMetrics.
 * The last phone number is kept in preferenceHandler, not in this object.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.PhoneValidationModel
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import com.google.gson.JsonElement

open class PropertyContactViewModel(application: Application,
                                    appUserManager: UserSessionManager,
                                    trackingController: TrackingController,
                                    userRepository: UserRepository,
                                    generalRepository: UserFeedbackRepository,
                                    generalRepositoryRevision1: ContactUsRepository,
                                    firebaseEventsRepository: AnalyticsEventLogger,
                                    favouritesRepository: ConsumerFavouritesRepository,
                                    val listingRepository: AlgoliaListingRepository,
                                    val ovationRepository: OvationRepository) : MainViewModel(application, appUserManager,
        trackingController,
        userRepository,
        generalRepository,
        generalRepositoryRevision1,
        firebaseEventsRepository,
        favouritesRepository) {

    /**
     * Created lazily on first read with the application context. Assigning null makes the next
     * read build a fresh model, so the getter never returns null.
     */
    var sendPhoneFormModel: PhoneValidationModel? = null
        get() {
            if (field == null) {
                field = PhoneValidationModel(getApplication<Application>().applicationContext)
            }
            return field
        }

    fun logPhoneInputScreenViewEvent(pageName: String?, propertyId: String?, isEditEmailFlow: Boolean?, navigationSource: String?) {

    }

    fun logPhoneNumberSubmitEvent(phoneNumber: String?,
                                  isEditEmailFlow: Boolean?,
                                  navigationSource: String?,
                                  countryCode: String?) {

    }

    var stringResourceFormatter: BaseStringResourceFormatter = BaseStringResourceFormatter()

    fun addViewedPropertyInLocalDb(propertyInfo: PropertyInfo) {
        // The entry is keyed by the property's externalID and stamped with its updatedAt and the
        // CONTACTED viewed status.
        val recentlyViewedProperty = RecentlyViewedProperty(propertyId = propertyInfo.externalID, propertyUpdatedTime = propertyInfo.updatedAt, viewedStatus = PropertyViewedStatusEnum.CONTACTED.viewedStatus)
        listingRepository!!.addContactedFromCardProperty(recentlyViewedProperty)
    }

    /**
     * There is no backing field: each read and write goes straight to preferenceHandler, so this
     * ViewModel holds no copy of the number.
     */
    var lastUserPhone: String?
        get() = preferenceHandler.lastUserNumber
        set(lastUserPhone) {
            preferenceHandler.setLastUserNumber(lastUserPhone)
        }

    /**
     * Current target for metric results. ingestMetricsLiveData() replaces it, so a reference taken
     * earlier is not the one passed to later ingestMetrics calls.
     */
    var ingestMetricsLiveData = MutableLiveData<Any>()

    // Replaces the live data with a fresh instance and returns it
    fun ingestMetricsLiveData(): MutableLiveData<Any> {
        // A fresh instance holds no earlier value, so a new observer does not immediately receive
        // the result of a previous call.
        ingestMetricsLiveData = MutableLiveData()
        return ingestMetricsLiveData
    }

    /**
     * Returns the builder unbuilt so a caller can add fields before build(); a null enum leaves
     * its metric field null through the safe call on value.
     */
    protected fun getOvationInfoBuilder(clientId: String,
                                        clientSessionId: String,
                                        adExternalId: String?,
                                        metricEntityEnum: MetricEntityEnum?,
                                        metricSourceEnum: MetricSourceEnum?,
                                        visitTimeStamp: Long,
                                        impressionId: String?,
                                        phone: String?): OvationMetricInfoBuilder {
        return OvationMetricInfoBuilder().setClientDeviceId(clientId).setClientSessionId(clientSessionId).setClientUserExternalId(userManager.userId).setAdExternalId(adExternalId).setTimeStamp(visitTimeStamp).setMetricEntity(metricEntityEnum?.value).setMetricSource(metricSourceEnum?.value).setUniqueEventId(impressionId).setPhone(phone)
    }

    fun ingestMetrics(propertyInfo: PropertyInfo?,
                      metricEntityEnum: MetricEntityEnum?,
                      metricSourceEnum: MetricSourceEnum?,
                      visitTimeStamp: Long,
                      phone: String?) {
        // Without a property there is no ad id to report, so nothing is sent and the live data is
        // not touched.
        if (propertyInfo == null) {
            return
        }
        val clientId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId = Configuration.getClientSessionId(getApplication())
        // impressionId is always null on this path, so no unique event id is set from here.
        val infoBuilder = getOvationInfoBuilder(clientId, clientSessionId, propertyInfo.externalID, metricEntityEnum, metricSourceEnum, visitTimeStamp, null, phone)
        val gson = Gson()
        val json = gson.fromJson(gson.toJsonTree(infoBuilder.build(), OvationMetricInfo::class.java), JsonElement::class.java)
        // The live data reference is read at this moment, so replacing it later through
        // ingestMetricsLiveData() does not redirect this call's result.
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, json)
    }

    fun invalidateIngestMetricsLiveData(lifecycleOwner: LifecycleOwner?) {
        // Removes only this owner's observers, and only from the current instance; observers on a
        // replaced instance stay. A null owner throws at the !!.
        ingestMetricsLiveData!!.removeObservers(lifecycleOwner!!)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun updatePropertyViewedStatusToContacted(propertyId: String) {
        // Unlike addViewedPropertyInLocalDb, this passes only the id and the CONTACTED status,
        // with no updatedAt timestamp.
        listingRepository!!.updateViewedPropertyStatus(propertyId, PropertyViewedStatusEnum.CONTACTED)
    }
}
