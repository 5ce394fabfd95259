/*
 * Supplies contact-us details and sends the contact form. getContactUsData prefers a JSON string
 * from Firebase Remote Config and falls back to an embedded JSON literal. processServerRequest
 * hands the form fields to the contact-us repository and reports the result through a LiveData
 * created for each call.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.common.model.ApiResult
import com.talrinia.common.util.StringUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import org.json.JSONObject

class ContactUsDataViewModel(application: Application, appUserManager: UserSessionManager, trackingController: TrackingController, userRepository: UserRepository, generalRepository: UserFeedbackRepository, generalRepositoryRevision1: ContactUsRepository, firebaseEventsRepository: AnalyticsEventLogger, favouritesRepository: ConsumerFavouritesRepository) : ContactUsBaseViewModel(application,
        appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository) {
    /**
     * Fallback JSON with the contact number, display string, English and Arabic addresses and
     * coordinates. It is parsed on every call where the remote value is missing or unparsable.
     */
    private var contactusData = "{\"contactNumber\":\"+000 800 00000\",\"contactDisplayString\":\"800 SAMPLE(00000)\", \"addressEn\":\"Office 100, Building - 01\\nSample District\\nPO Box 000000, Sample City\",\"addressAr\":\"مكتب ١٠٠ ، مبنى ١ ، حي نموذجي ، ص. ب. ٠٠٠٠٠٠، مدينة نموذجية\", \"lat\":\"28.9353705\", \"lon\":\"42.6067366\"}"

    override fun getContactUsData(): JSONObject {
        val remoteData = FirebaseRemoteConfig.getInstance().getString("contact_us_details")
        val jObject: JSONObject? = try {
            // A null or empty remote value skips parsing. Malformed remote JSON throws, and the
            // catch also falls back to the literal, so a bad remote value never reaches the
            // caller.
            if (StringUtils.isNotEmptyOrNULL(remoteData)) {
                JSONObject(remoteData)
            } else {
                JSONObject(contactusData)
            }
        } catch (exc: Exception) {
            JSONObject(contactusData)
        }
        return jObject!!
    }

    fun processServerRequest(name: String?, email: String?, phone: String?, subject: String?, messageTxt: String?): MutableLiveData<ApiResult<*>?> {
        // A new LiveData is made for each call and returned before the request finishes. It stays
        // empty until the coroutine sets the result, which never happens if viewModelScope is
        // cancelled first.
        val contactUsMutableLiveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            val result  = generalRepositoryRevision1.sendContactUsEmailApi7(name, email, phone, subject, messageTxt)
            contactUsMutableLiveData.value = result
        }
        return contactUsMutableLiveData
    }
}
