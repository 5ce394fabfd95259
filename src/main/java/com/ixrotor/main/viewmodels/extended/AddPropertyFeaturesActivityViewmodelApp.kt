package com.ixrotor.main.viewmodels.extended

import android.app.Application
import com.ixrotor.main.base.MainViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2

/**
 * The app's feature selection view model: the Revision2 one, with the app's shared view model
 * handed over by the screen for the screen events.
 */
open class AddPropertyFeaturesActivityViewmodelApp(application: Application) :
    AddPropertyFeaturesViewModelRevision2(application) {

    var appBaseViewModel: MainViewModel? = null

    /**
     * Logs the opening of the feature selection screen under the given screen name; nothing is
     * logged before the shared view model is handed over.
     */
    override fun publishOnBoardingEvent(screenName: String?) {
        appBaseViewModel?.firebaseEventsRepository?.pushScreenViewEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_FEATURE_SELECTION,
            screenName
        )
    }
}
