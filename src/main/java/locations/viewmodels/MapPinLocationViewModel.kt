/*
 * Supplies content types for confirming a map pin and logs map-pin confirm, set and skip steps
 * through an AnalyticsEventLogger. Each log override ignores its arguments and sends one fixed
 * FirebaseEventsEnums value through logAddPropertyMapEvent.
 */
package locations.viewmodels

import analytics.ContentTypeEnum
import android.app.Application
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.viewmodel.extended.MapLocationViewModelRevision2

open class MapPinLocationViewModel(application: Application) :
    MapLocationViewModelRevision2(application) {
    /**
     * Must be assigned before any log method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseEventsRepository: AnalyticsEventLogger

    override fun getContentTypeForPinConfirm(isEdit: Boolean): String {
        // isEdit true yields the value of EDIT_CONFIRM_MAP_PIN, and false yields the value of
        // CONFIRM_MAP_PIN.
        return if (isEdit) ContentTypeEnum.EDIT_CONFIRM_MAP_PIN.value else ContentTypeEnum.CONFIRM_MAP_PIN.value
    }

    override fun logMapPinConfirmEvent(locationInfo: LocationInfo, contentType: String, isEdit: Boolean) {
        firebaseEventsRepository.logAddPropertyMapEvent(FirebaseEventsEnums.EVENT_MAP_PIN_DONE.value)
    }

    override fun logMapPinSetEvent(locationID: String, locName: String, isEdit: Boolean) {
        firebaseEventsRepository.logAddPropertyMapEvent(FirebaseEventsEnums.EVENT_MAP_PIN_SET.value)
    }

    override fun logMapPinSkipEvent() {
        firebaseEventsRepository.logAddPropertyMapEvent(FirebaseEventsEnums.EVENT_MAP_PIN_SKIP.value)
    }
}
