/*
 * Sends one "view" impression metric per story to the ovation repository and keeps a flag
 * recording whether the view-story event has fired. logStoryImpression first drops story ids it
 * has already seen, then launches a coroutine in viewModelScope. That coroutine fills an
 * OvationMetricInfoBuilder with device, session, agent and ad fields, plus any optional logged-in
 * user fields, serializes the result with Gson, tags it with metric_action and ingests it. The
 * seen-story list and the flag live only as long as this ViewModel instance. The onboarding
 * methods delegate to preferenceHandler.
 */
package com.ixrotor.main.trubrokerstories.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.listing.model.AgentUiModel
import app.listing.model.StoryUiModel
import com.ixrotor.main.managers.UserSessionManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.UUID

class TruBrokerStoryViewModel(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val ovationRepository: OvationRepository
) : BaseViewModel(application) {

    /**
     * Starts false and changes only through setViewStoryEventTrigger.
     */
    private var isViewStoryEventTrigger = false
    // External ids of stories whose impression was already sent
    private val loggedImpressions = arrayListOf<String>()

    fun isViewStoryEventTriggered() = isViewStoryEventTrigger

    fun logStoryImpression(agent: AgentUiModel, storyUiModel: StoryUiModel) {
        // The id is recorded synchronously, before the coroutine starts. A repeat call for the
        // same story is therefore ignored even while the first send is pending, and an impression
        // whose ingest fails stays marked as logged.
        if (loggedImpressions.contains(storyUiModel.externalId)) return
        loggedImpressions.add(storyUiModel.externalId)
        viewModelScope.launch {
            val ovationMetricInfoBuilder = OvationMetricInfoBuilder()
            ovationMetricInfoBuilder.setClientDeviceId(userManager.getUniqueUserId(preferenceHandler))
            ovationMetricInfoBuilder.setClientSessionId(Configuration.getClientSessionId(getApplication<Application>()));
            ovationMetricInfoBuilder.setClientUserExternalId(userManager.externalId)
            ovationMetricInfoBuilder.setAdAgentExternalId(agent.externalId)
            ovationMetricInfoBuilder.setAdAgencyExternalId(agent.agencyExternalId)
            ovationMetricInfoBuilder.setAdAgentName(agent.name)
            ovationMetricInfoBuilder.setTimeStamp(DateUtils.getUTCDate())
            ovationMetricInfoBuilder.setMetricEntity("story")
            ovationMetricInfoBuilder.setMetricSource("search")
            ovationMetricInfoBuilder.setUniqueEventId(UUID.randomUUID().toString())
            // Project stories are tagged "project" and every other story "property".
            if (storyUiModel.isProjectStory)
                ovationMetricInfoBuilder.setAdType("project")
            else
                ovationMetricInfoBuilder.setAdType("property")
            ovationMetricInfoBuilder.setStoryExternalId(storyUiModel.externalId)
            // Property details take precedence over project details; if both are null, null is
            // passed.
            ovationMetricInfoBuilder.setAdExternalId(storyUiModel.propertyDetails?.externalId ?: storyUiModel.projectDetails?.externalId)
            // The image id uses the same property-then-project fallback and is requested at the
            // 400x300 size.
            ovationMetricInfoBuilder.setAdImageUrl(ApiUtilsBase.getImageUrl(
                Api7ImageSizeEnums.SIZE_400x300,
                storyUiModel.propertyDetails?.imageId ?: storyUiModel.projectDetails?.imageId
            ))

            // With no logged-in user, the name, email and phone fields are all left unset.
            val user = appUserManager.loginUser

            user?.profile?.name?.let{
                ovationMetricInfoBuilder.setUserName(it)
            }
            user?.profile?.email?.let {
                ovationMetricInfoBuilder.setUserEmail(it)
            }
            // The mobile number is preferred over the landline; if both are null, no phone is set.
            val phone = user?.profile?.let { it.phoneNumber.mobile ?: it.phoneNumber.phone }
            phone?.let{
                ovationMetricInfoBuilder.setUserPhone(it)
            }

            val ovationMetricInfo = ovationMetricInfoBuilder.build()
            val gson = Gson()
            // Serializing against OvationMetricInfo yields a JSON tree that metric_action can then
            // be added to, marking this metric as a view.
            val jsonObject = gson.toJsonTree(ovationMetricInfo, OvationMetricInfo::class.java)
            jsonObject.asJsonObject.addProperty("metric_action", "view");

            ovationRepository.ingestStoryMetrics(jsonObject)
        }
    }

    /**
     * The default of true means a call with no argument marks the event as fired.
     */
    fun setViewStoryEventTrigger(isViewStoryEventTrigger: Boolean = true){
        this.isViewStoryEventTrigger = isViewStoryEventTrigger
    }


    fun shouldShowPlayerOnboarding() = preferenceHandler.shouldShowTruBrokerPlayerOnboarding()
    fun truBrokerPlayerOnboardingShown() =  preferenceHandler.truBrokerPlayerOnboardingShown()
}
