/*
 * Backs the email alert screens: it lists a user's alert subscriptions, changes an alert's active
 * flag or frequency, creates alerts, and rebuilds a saved alert into a PropertySearchQueryModel
 * for running a search. Updates and creation send a Gson JsonObject body to the email alert
 * repository and hand back its LiveData. The conversion fills purpose, prices in the selected
 * currency, area, beds, baths, keywords and property type synchronously. It fills locations
 * asynchronously by observing a location lookup, so its result arrives only after that lookup
 * emits.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.locations.LocationsRepository
import com.google.gson.JsonObject

class EmailAlertsViewModel(
    application: Application,
    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository,
    val emailAlertRepository: EmailAlertRepository,
    val propertyTypesRepository: PropertyTypesRepository,
    val locationsRepository: LocationsRepository
) : MainViewModel(
    application, appUserManager, trackingController, userRepository,
    generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository
) {
    fun getAllSubscriptions() = emailAlertRepository.getAllSubscriptions(this)
    fun getPropertyTypeInfoSync(categoryId: Int) = propertyTypesRepository.getPropertyTypeByTypeId(categoryId)
    /**
     * The caller chooses which view model the lookup is tied to, and the repository's LiveData is
     * cast to a list of LocationInfo.
     */
    fun getPropertyLocationById(viewModel: MainViewModel, locationIds: List<String>): LiveData<List<LocationInfo>> {
        return locationsRepository.getLocationsByIdsAsync(viewModel,getApplication(), locationIds) as LiveData<List<LocationInfo>>
    }

    /**
     * Sends the alert id, active flag and notification type in one JSON body. updateAlertFrequency
     * uses the same repository call with the frequency key in place of the flag.
     */
    fun updateAlertStatus(alert: Alerts, isActive: Boolean, notificationType: String?): MutableLiveData<Boolean> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(KEY_ALERT_ID, alert.id)
        jsonObject.addProperty(KEY_IS_ACTIVE, isActive)
        jsonObject.addProperty(KEY_NOTIFICATION_TYPE, notificationType)
        return emailAlertRepository.updateManageAlert(jsonObject) as MutableLiveData<Boolean>
    }

    fun updateAlertFrequency(alert: Alerts, frequency: String?, notificationType: String?): MutableLiveData<Boolean> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(KEY_ALERT_ID, alert.id)
        jsonObject.addProperty(KEY_FREQUENCY, frequency)
        jsonObject.addProperty(KEY_NOTIFICATION_TYPE, notificationType)
        return emailAlertRepository.updateManageAlert(jsonObject) as MutableLiveData<Boolean>
    }

    /**
     * Precondition: lifecycleOwner must be non-null whenever the alert has locations, since it is
     * dereferenced with !! at the observe call.
     */
    fun convertEmailAlertsQueryModelList(lifecycleOwner: LifecycleOwner?, alertInfo: Alerts, areaUnit: AreaUnitInfo?): LiveData<PropertySearchQueryModel> {
        val resultLiveData = MutableLiveData<PropertySearchQueryModel>()
        val queryModel = PropertySearchQueryModel()
        val rentFrequency = alertInfo.rentFrequency
        queryModel.frequency = rentFrequency
        // Compares case-insensitively against the for-sale slug, and any other purpose, including
        // null, becomes to-rent.
        if (alertInfo.purpose.equals(
                        PurposeEnum.for_sale.slug, true)) {
            // For Sale
            queryModel.purpose = PurposeEnum.for_sale.value
        } else {
            // To Rent
            queryModel.purpose = PurposeEnum.to_rent.value
        }
        val priceInfo = alertInfo.price
        val priceMinStr = priceInfo?.min
        val priceMaxStr = priceInfo?.max
        // A missing or empty bound stays null. Otherwise the text is parsed as a double and
        // converted from the default to the selected currency, which yields text again.
        val priceMin = if (priceMinStr.isNullOrEmpty()) {
            null
        } else {
            ConversionUtils.getConvertedPrice(currencyRepository.defaultCurrencyUnit,
                    currencyRepository.selectedCurrencyUnit, priceMinStr.toDouble(), 0)
        }
        val priceMax = if (priceMaxStr.isNullOrEmpty()) {
            null
        } else {
            ConversionUtils.getConvertedPrice(currencyRepository.defaultCurrencyUnit,
                    currencyRepository.selectedCurrencyUnit, priceMaxStr.toDouble(), 0)
        }
        // The converted price text is parsed and truncated to a whole number, so "1234.56" becomes
        // 1234. A missing bound is stored as 0.
        queryModel.priceMin = if (priceMin.isNullOrEmpty()) {
            0
        } else {
            priceMin.toDouble().toLong()
        }
        queryModel.priceMax = if (priceMax.isNullOrEmpty()) {
            0
        } else {
            priceMax.toDouble().toLong()
        }
        val areaMin = alertInfo.area?.min
        val areaMax = alertInfo.area?.max
        // A missing area bound is stored as 0.0. No unit conversion happens here; the passed-in
        // unit is only attached.
        queryModel.areaMin = if (areaMin.isNullOrEmpty()) 0.0 else areaMin.toDouble()
        queryModel.areaMax = if (areaMax.isNullOrEmpty()) 0.0 else areaMax.toDouble()
        queryModel.areaInfo = areaUnit
        queryModel.currencyInfo = currencyRepository.selectedCurrencyUnit
        val bedModelsList: MutableList<String> = ArrayList()
        val beds = alertInfo.beds
        // Empty entries are dropped and "8" is stored as "8+", so ["1", "", "8"] becomes ["1",
        // "8+"]. Baths below do the same with "6".
        beds?.forEach {
            if (!it.isNullOrEmpty()) {
                bedModelsList.add(if (it == "8") "8+" else it)
            }
        }
        queryModel.beds = bedModelsList
        val bathsModelsList: MutableList<String> = ArrayList()
        val baths = alertInfo.bathsList
        baths?.forEach {
            if (!it.isNullOrEmpty()) {
                bathsModelsList.add(if (it == "6") "6+" else it)
            }
        }
        queryModel.baths = bathsModelsList
        if (alertInfo.rentFrequency != null && alertInfo.rentFrequency!!.isNotEmpty()) queryModel.frequency = alertInfo.rentFrequency
        if (alertInfo.keywords != null) queryModel.keywords = alertInfo.keywords
        val category = alertInfo.category
        // Without a category, the parent type id defaults to 1 and no property type is set.
        if (category == null) {
            queryModel.typeParentId = 1
        } else {
            val categoryId = category.externalID
            // The external id must parse as an integer, and the lookup runs on the calling thread.
            // If no property type is found, the type and parent id stay unset.
            if (!categoryId.isNullOrEmpty()) {
                val propertyType = getPropertyTypeInfoSync(categoryId.toInt())
                if (propertyType != null) {
                    queryModel.propertyType = propertyType
                    val parentId = propertyType.parentId
                    // A non-zero parent id is used as is, and when the parent id is 0 the type's
                    // own id is used instead.
                    if (parentId == null || parentId != 0) {
                        queryModel.typeParentId = parentId!!
                    } else {
                        queryModel.typeParentId = propertyType.typeId.toInt()
                    }

                }
            }
        }
        val locationInfoList = alertInfo.locations
        // With no locations, the model is posted at once. Otherwise posting waits for the location
        // lookup, and each emission posts the same model again with the new list, where a null
        // list becomes empty.
        if (locationInfoList.isNullOrEmpty()) {
            resultLiveData.postValue(queryModel)
        } else {
            val idList: List<String> = locationInfoList.map { it.externalID }
            val locationLiveData = getPropertyLocationById(this@EmailAlertsViewModel, idList)
            locationLiveData.observe(lifecycleOwner!!) { locationList ->
                queryModel.locationList = locationList ?: ArrayList()
                resultLiveData.postValue(queryModel)
            }
        }
        // Returned before any post has happened, so observers see the model only after postValue
        // runs on the main thread.
        return resultLiveData
    }

    companion object {
        private const val KEY_FREQUENCY = "frequency"
        val KEY_ALERT_ID = "alertID"
        private const val KEY_IS_ACTIVE = "isActive"
        private const val KEY_NOTIFICATION_TYPE = "notificationType"
    }

    /**
     * The request body always carries type "explicit", and return@with makes the repository's
     * result the function's value.
     */
    fun createNewAlert(lang: String, notificationType: String) = with(JsonObject()) {
        addProperty("type", "explicit")
        return@with emailAlertRepository.createNewAlert(lang, notificationType, this)
    }
}
