/*
 * Fills in the repository and analytics hooks of the inherited city-selection view model. The base
 * class gets the injected Algolia locations repository, and the search, selection and screen-open
 * events go to the injected logger.
 */
package app.locations.di

import analytics.ContentTypeEnum
import android.app.Application
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.viewmodel.AddSelectCityViewModel
import javax.inject.Inject

/**
 *  Select City View Model
 *
 */
open class SelectCityViewModel constructor(application: Application) :
        AddSelectCityViewModel(application) {

    @Inject
    lateinit var locationsRepository11: AlgoliaLocationsRepository

    @Inject
    lateinit var firebaseEventsRepository: AnalyticsEventLogger

    override fun getLocationRepository(): AlgoliaLocationsRepository {
        return locationsRepository11
    }

    override fun logSearchCityEvent() {
       firebaseEventsRepository.logSearchCityEvent()
    }

    override fun logSelectCityEvent(result: LocationInfo?) {
        // Every selection is logged with the select-city content type, even when result is null.
        firebaseEventsRepository.logSelectCityEvent(result, ContentTypeEnum.CONTENT_TYPE_SELECT_CITY)
    }

    override fun publishOnBoardingEvent() {
        // Logs an open-screen event for the select-city page, passing the fixed string
        // "SelectCityBottomSheet".
        firebaseEventsRepository.pushScreenViewEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_SELECT_CITY, "SelectCityBottomSheet")
    }
}
