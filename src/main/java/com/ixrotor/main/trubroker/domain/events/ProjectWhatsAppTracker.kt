/*
 * Sends a WhatsApp lead on a project to analytics, choosing one of three AnalyticsEventLogger
 * calls from the mutable pageSection. Callers set pageSection, flowType and experimentGroup before
 * calling logProjectWhatsAppLead. Those fields are read when the event is logged and passed into
 * the chosen call, so later changes affect later leads only.
 */
package com.ixrotor.main.trubroker.domain.events

import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.common.enums.analytics.PageNamesEnum

class ProjectWhatsAppTracker(private val firebaseEventsRepository: AnalyticsEventLogger) {
    var pageSection:String?= null
    var flowType: String = ""
    var experimentGroup:String = ""
    private fun logProjectDPVWhatsAppEvent(model: ProjectUiModel) {
        // Only the "new_projects_rail" section gets the home page value as listing section and the
        // rail name as property section; any other section, null included, sends null for both.
        var section2=if (pageSection=="new_projects_rail") PageNamesEnum.PAGE_HOME.value else null
        val sectionValue=if (pageSection=="new_projects_rail") pageSection else null
        firebaseEventsRepository.logProjectDPVWhatsAppEvent(
            model,
            listingSection = section2,
            propertySection = sectionValue,
            flowType = flowType,
            experimentGroup = experimentGroup
        )
    }

    private fun logProjectDPVWhatsAppEventFromStory(model: ProjectUiModel) {
        firebaseEventsRepository.logProjectDPVWhatsAppEventFromStory(
            model, flowType = flowType,
            experimentGroup = experimentGroup
        )
    }

    private fun logProjectInlineWhatsAppEvent(model: ProjectUiModel) {
        firebaseEventsRepository.logProjectInlineWhatsAppEvent(model)
    }

    private fun logProjectLPVWhatsAppEvent(model: ProjectUiModel) {
        // A null pageSection is sent here as an empty string rather than null.
        firebaseEventsRepository.logProjectLPVWhatsAppEvent(
            model,
            pageSection ?: "",
            flowType = flowType,
            experimentGroup = experimentGroup
        )
    }
    fun logProjectWhatsAppLead(projectUiModel: ProjectUiModel) {
        // "search" and "offplan_cpl" go to the LPV call and "trubroker_story_view" to the story
        // call; anything else, null included, falls to the DPV call.
        when (pageSection) {
            "search","offplan_cpl" -> {
                logProjectLPVWhatsAppEvent(projectUiModel)
            }
            "trubroker_story_view" -> logProjectDPVWhatsAppEventFromStory(projectUiModel)
            else -> logProjectDPVWhatsAppEvent(projectUiModel)
        }
    }
}
