package com.ixrotor.main.viewmodels

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.pm.extended.viewmodels.StaticInformationPageViewModelRevision2

/**
 * The app's view model of the static information page (StaticInformationPageActivityApp): the pm
 * page's sample listing, plus the analytics of the taps on the page.
 */
class StaticInformationPageViewModel(application: Application) : StaticInformationPageViewModelRevision2(application) {

    /** Logs a tap on the page with the content type tapped and the page it came from, if any. */
    fun logInteractionEvent(event: FirebaseEventsEnums, contentType: String, interactedFrom: PageNamesEnum?) {
        val params = Bundle()
        params.putString("content_type", contentType)
        params.putString(GADataLayerEnums.INTERACTED_FROM.value, interactedFrom?.value)
        FirebaseAnalytics.getInstance(getApplication<Application>()).logEvent(event.value, params)
    }
}
