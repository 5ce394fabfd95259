/*
 * Handles sending an email lead for a property and the side calls around it: alerts, auto-alerts,
 * recommender tracking and viewed-status updates. sendEmailLeads runs in viewModelScope. It calls
 * sendEmail, then the ingestEmailLeadRev1 hook, and then publishes the event id on
 * emailLeadStateFlow so the screen knows the flow finished. Several ingestion and registration
 * methods are empty or return null here, leaving subclasses to supply behaviour.
 */
package com.talrinia.browselisting.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums.CONTROL
import com.talrinia.common.enums.analytics.GADataLayerEnums.PROPERTY_RECOMMENDER_CONTROL
import com.talrinia.common.enums.analytics.GADataLayerEnums.PROPERTY_RECOMMENDER_VARIANT_1
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_1
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

open class SendEmailViewModelBase(
    application: Application,
    val leadsUseCase: GetLeadsUseCase
) : BaseViewModel(application) {
    /**
     * These three repositories must be assigned before any method that uses them runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listingRepository: ListingRepository
    lateinit var ovationRepository: OvationRepository
    lateinit var recommenderRepository: RecommenderRepository
    /**
     * Exposed as a plain field to Java callers instead of a getter and setter.
     */
    @JvmField
    protected var fetchIngestEmailLeadApiCall: Call<ResponseBody>? = null
    private var sendEmailFormModel: SendEmailFormModel? = null
    open val pageNameEnum = PageNamesEnum.PAGE_EMAIL
    val isShowKeepMeInformedAboutNewProperties = true
    /**
     * Starts as null. StateFlow drops a value equal to the current one, so sending twice with the
     * same event id emits only once.
     */
    private val _emailLeadStateFlow = MutableStateFlow<String?>(null)
    val emailLeadStateFlow: StateFlow<String?> = _emailLeadStateFlow.asStateFlow()
    @JvmField
    var flowType = ""
    var storyId = ""
    var storyExternalId = ""

    /**
     * Maps the remote config value to an analytics label: the variant value gives the variant
     * label, the control value gives the control label, and anything else, including an unset key,
     * gives an empty string.
     */
    fun checkVariantForSimilarAds(): String {
        val isPropertyRecommenderEnabledFromRemote =
            firebaseRemoteConfig().getString("property_recommender_v2")
        return when {
            isPropertyRecommenderEnabledFromRemote == VARIANT_1.value ->
                PROPERTY_RECOMMENDER_VARIANT_1.value

            isPropertyRecommenderEnabledFromRemote == CONTROL.value ->
                PROPERTY_RECOMMENDER_CONTROL.value

            else -> ""
        }
    }

    /**
     * Lazily creates the form model once and returns the same instance afterwards.
     */
    fun getSendEmailFormModel(): SendEmailFormModel? {
        if (sendEmailFormModel == null) sendEmailFormModel =
            SendEmailFormModel(getApplication<Application>())
        return sendEmailFormModel
    }

    /**
     * Null ids and source are passed to the repository as empty strings.
     */
    open suspend fun sendEmail(
        sendEmailFormModel: SendEmailFormModel,
        externalId: String?,
        propertyReferenceID: String?,
        sendEmailFrom: String?
    ): ApiResult<String>? = listingRepository.sendEmailApi7(
        this,
        sendEmailFormModel,
        externalId.orEmpty(),
        sendEmailFrom.orEmpty(),
        propertyReferenceID.orEmpty()
    )

    open fun sendEmailLeads(
        sendEmailFormModel: SendEmailFormModel,
        propRefId: String,
        sendEmailFrom: String?,
        propertyInfo: PropertyInfo?,
        metricSource: MetricSourceEnum?,
        uniqueEventId: String
    ) {
        viewModelScope.launch {
            // The email is sent only when the property has an external id, and the returned result
            // is not inspected.
            if (propertyInfo?.externalID != null) {
                sendEmail(
                    sendEmailFormModel,
                    propertyInfo.externalID,
                    propRefId,
                    sendEmailFrom
                )
            }
            // Runs even when no email was sent. The unique event id fills the propertyReferenceID
            // parameter, and the form model's fields are read after the send completes.
            ingestEmailLeadRev1(
                propertyInfo?.externalID,
                sendEmailFormModel?.name,
                sendEmailFormModel?.email,
                sendEmailFormModel?.phone,
                sendEmailFormModel?.messageTxt,
                DateUtils.getUTCDate(),
                metricSource,
                uniqueEventId,
                propertyInfo
            )
            // Emitted last, after the send and the ingestion hook return.
            _emailLeadStateFlow.value = uniqueEventId
        }
    }

    open fun setupAlertForLoginUsers(propertyInfo: PropertyInfo): MutableLiveData<*>? {
        return listingRepository.createAlert(this, propertyInfo)
    }

    /**
     * The base version returns null, so callers must handle a missing LiveData unless a subclass
     * overrides it.
     */
    open fun implicitRegisterUser(
        alertEmail: String
    ): MutableLiveData<*>? {
        return null
    }

    fun setupAutoAlert(email: String, userId: String, propertyInfo: PropertyInfo) {
        listingRepository.setupAutoAlert(this, email, userId, propertyInfo)
    }

    /**
     * Visibility comes from a boolean resource, so it can differ per build configuration.
     */
    open fun shouldShowAutoALertCheckBox(): Int {
        return if (getApplication<Application>().applicationContext.resources.getBoolean(R.bool.is_managing_user_user))
            View.VISIBLE else View.GONE
    }

    /**
     * A null property does nothing. Otherwise, the interaction body is built from the stored
     * preferences and user, and passed to the recommender.
     */
    fun trackPropertyInteractionForRecommendation(propertyInfo: PropertyInfo?) {
        propertyInfo?.let { info ->
            val propertyInteractionRequestBody =
                info.getPropertyInteractionRequestBody(
                    preferenceHandler,
                    userManager,
                    true
                )
            recommenderRepository.trackPropertyInteractionForRecommendation(
                this,
                propertyInteractionRequestBody
            )
        }
    }

    fun updatePropertyViewedStatusToContacted(propertyId: String) {
        listingRepository.updateViewedPropertyStatus(
            propertyId,
            PropertyViewedStatusEnum.CONTACTED
        )
    }

    /**
     * Empty hook here, left for subclasses to override.
     */
    open fun addPropertyForUniqueLead(
        propertyInfo: PropertyInfo?,
        lbeEnum: LeadButton.LeadButtonsEnum?
    ) {
    }

    /**
     * Empty hook. sendEmailLeads calls ingestEmailLeadRev1 rather than this method.
     */
    open fun ingestEmailLead(
        externalId: String?,
        name: String?,
        email: String?,
        phone: String?,
        message: String?,
        date: Long,
        sourceEnum: MetricSourceEnum?,
        propertyReferenceID: String?,
        propertyInfo: PropertyInfo?,
    ) {
    }

    /**
     * Called by sendEmailLeads for every send attempt. The base version does nothing.
     */
    open fun ingestEmailLeadRev1(
        externalId: String?,
        name: String?,
        email: String?,
        phone: String?,
        message: String?,
        date: Long,
        sourceEnum: MetricSourceEnum?,
        propertyReferenceID: String?,
        propertyInfo: PropertyInfo?,
    ) {
    }

    /**
     * Empty hook for recording a metric against a property, overridable by subclasses.
     */
    open fun ingestMetrics(
        info: PropertyInfo?,
        metricEntity: MetricEntityEnum?,
        metricSource: MetricSourceEnum?,
        date: Long,
        keyword: String?,
        propertyReferenceID: String?
    ) {
    }

}
