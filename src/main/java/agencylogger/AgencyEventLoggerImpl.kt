package agencylogger

import android.os.Bundle
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.AgencyEventLogger
import com.talrinia.common.preference.PreferenceHandler

/**
 * Logs the agency flow events (description generation, image upload and analysis, conversion to
 * an agency) through the app's event logger. Each event carries the package or flow type it
 * belongs to.
 */
class AgencyEventLoggerImpl(
    private val preferenceHandler: PreferenceHandler,
    private val firebaseEventsRepository: AnalyticsEventLogger
) : AgencyEventLogger {

    private fun log(eventName: String, bundle: Bundle) {
        firebaseEventsRepository.logEventToFirebase(bundle, eventName)
    }

    override fun logGenerateDescriptionEvent(packageType: String?) {
        log("generate_description", Bundle().apply { putString("package_type", packageType) })
    }

    override fun logGenerateDescriptionResponseEvent(packageType: String?, responseCode: Int) {
        log("generate_description_response", Bundle().apply {
            putString("package_type", packageType)
            putInt("response_code", responseCode)
        })
    }

    override fun logImageUploadEvent(packageType: String?) {
        log("image_upload", Bundle().apply { putString("package_type", packageType) })
    }

    override fun logStopGenerateDescriptionEvent(packageType: String?) {
        log("stop_generate_description", Bundle().apply { putString("package_type", packageType) })
    }

    override fun addConvertToAgencyEvent(flowType: String?, isResumeFlow: Boolean) {
        log("convert_to_agency", Bundle().apply {
            putString("flow_type", flowType)
            putBoolean("is_resume_flow", isResumeFlow)
        })
    }

    override fun logImageAnalyzeResponse(imageResponse: String?) {
        log("image_analyze_response", Bundle().apply { putString("image_response", imageResponse) })
    }
}
