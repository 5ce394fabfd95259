/*
 * Sends a contact-form email lead for either an agency or an agent to the ovation repository as a
 * Gson JSON tree, and publishes progress through a state flow. Callers first store the target with
 * initAgency or initAgent. The id, position and page properties then read from whichever model is
 * set. Each ingest call builds an OvationEmailMetricInfo from session and user data, tags it with
 * one external id, and moves the flow to loading and then to a result.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.AgencyModel as AgencyModel2
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EmailLeadViewModel(
    application: Application,
    val appUserManager: UserSessionManager,
    private val ovationRepository: OvationRepository,
    val truBrokerLeadEventLogger: LeadEventLogger,
) : BaseViewModel(application) {

    private var agency: AgencyModel2? = null
    private var agent: BrokerModel? = null
    /**
     * Null until the first ingest call, then ApiLoading followed by ApiSuccess, or ApiError in the
     * agency path.
     */
    private val _ingestEmailLead = MutableStateFlow<ApiResult<Unit>?>(null)
    val ingestEmailLead = _ingestEmailLead.asStateFlow()

    /**
     * Prefers the agency's own id, then the agent's agency id, and is an empty string when neither
     * model is set.
     */
    val agencyId: String
        get() = agency?.externalId ?: agent?.agencyExternalId ?: ""

    val agentId: String
        get() = agent?.externalId ?: ""

    /**
     * Agent position wins over agency position, so an agent at 3 and an agency at 7 gives 3; -1
     * means neither is set.
     */
    val listingPosition: Int
        get() = agent?.position ?: agency?.position?.toInt() ?: -1

    val pageNumber: Int
        get() = agent?.pageNumber ?: agency?.pageNumber?.toInt() ?: -1

    fun ingestAgencyEmailLead(name: String, email: String, phone: String, message: String){
        viewModelScope.launch {
            // Fields are positional: the fourth is null, and the last is a fresh random UUID
            // string for each submission.
            val emailInfo = OvationEmailMetricInfo(
                userManager.getUniqueUserId(preferenceHandler),
                Configuration.getClientSessionId(getApplication<Application>().applicationContext),
                userManager.userId,
                null,
                DateUtils.getUTCDate(),
                MetricSourceEnum.DETAIL,
                name,
                email,
                phone,
                message,
                UUID.randomUUID().toString()
            )
            // Requires an earlier initAgency call with a non-null agency, since it is
            // force-unwrapped here.
            emailInfo.agencyExternalId = agency!!.externalId
            val json: JsonElement = Gson().toJsonTree(emailInfo, OvationEmailMetricInfo::class.java)
            _ingestEmailLead.update { ApiLoading }
            try {
                ovationRepository.ingestAgencyEmailLead(json)
                // Success is set only if the repository call returns normally; an exception
                // publishes an error.
                _ingestEmailLead.update { ApiSuccess(Unit) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _ingestEmailLead.update { ApiError() }
            }
        }
    }

    fun ingestAgentEmailLead(name: String, email: String, phone: String, message: String){
        viewModelScope.launch {
            val emailInfo = OvationEmailMetricInfo(
                userManager.getUniqueUserId(preferenceHandler),
                Configuration.getClientSessionId(getApplication<Application>().applicationContext),
                userManager.userId,
                null,
                DateUtils.getUTCDate(),
                MetricSourceEnum.DETAIL,
                name,
                email,
                phone,
                message,
                UUID.randomUUID().toString()
            )
            // Requires an earlier initAgent call with a non-null agent; this payload carries only
            // the agent id.
            emailInfo.agentExternalId = agent!!.externalId
            val json = Gson().toJsonTree(emailInfo, OvationEmailMetricInfo::class.java)
            _ingestEmailLead.update { ApiLoading }
            ovationRepository.ingestAgentEmailLead(json)
            _ingestEmailLead.update { ApiSuccess(Unit) }
        }
    }


    fun initAgency(agency: AgencyModel2?) {
        this.agency = agency
    }

    fun initAgent(agent: BrokerModel?) {
        this.agent = agent
    }

    /**
     * If there is no agent and no logged-in profile, both sides are null and this returns true.
     */
    fun isItMe(): Boolean {
        return agent?.externalId == appUserManager.loginUser?.profile?.externalId
    }

}
