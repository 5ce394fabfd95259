/*
 * Holds the state shared by the onboarding screens for purpose, property type and location. The
 * current step is held in currentFragment, which starts at 1. Choices build up in
 * propertySearchQueryModel, mUserAddedLocations and the saved residential and commercial property
 * types. Open factory methods create each screen's fragment, so subclasses can swap them.
 * Onboarding ends by handing propertySearchQueryModel to HomeNavigator. The log methods forward
 * events to firebaseEventsRepository. The lateinit repositories must be set before any method that
 * uses them runs.
 */
package com.ixrotor.main.viewmodels

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.utils.HomeNavigator
import com.ixrotor.main.views.fragments.LocationOnboardingFragment
import com.ixrotor.main.views.fragments.PropertyTypeOnboardingFragment
import com.ixrotor.main.views.fragments.PurposeOnboardingFragment
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.locations.LocationsRepository

open class OnboardingViewModel(
    application: Application,
    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository
) :
    MainViewModel(
        application,
        appUserManager,
        trackingController,
        userRepository,
        generalRepository,
        generalRepositoryRevision1,
        firebaseEventsRepository,
        favouritesRepository
    ) {

    /**
     * These three are not passed to the constructor and must be assigned after construction;
     * reading one before that throws.
     */
    lateinit var listingRepository: AlgoliaListingRepository
    lateinit var locationsRepository: LocationsRepository
    lateinit var propertyTypesRepository: PropertyTypesRepository
    var isAddLocationObject: Boolean = false
    var savePropertyTypeInfoResidential: PropertyTypeInfo? = null
    var savePropertyTypeInfoCommercial: PropertyTypeInfo? = null

    open fun isDailyRentalPurposeSelected(): Boolean {
        return false
    }

    var noOfProperties = MutableLiveData<String>()
    /**
     * Starts with the value 1.
     */
    var currentFragment = MutableLiveData(1)
    var propertySearchQueryModel = PropertySearchQueryModel()
    var mSelectedPropertyTypeParentId = 1
    var isFromLocationScreen = true
    /**
     * Pruned by parentChildRemovalLogic, so a location and its ancestor or descendant are not both
     * kept.
     */
    var mUserAddedLocations: MutableList<LocationInfo> = ArrayList()
    open var isViewMoreCLicked: Boolean = false
    var isGetPropertyCount = true
    var isFromGPSAccess = true

    open fun getLocationOnboardingFragment (): LocationOnboardingFragment {
        return LocationOnboardingFragment()
    }

    open fun getPropertyTypeOnboardingFragment (): PropertyTypeOnboardingFragment {
        return PropertyTypeOnboardingFragment()
    }

    open fun getPurposeOnboardingFragment (): PurposeOnboardingFragment {
        return PurposeOnboardingFragment()
    }

    /**
     * The default ignores isFromOnboarding and opens home with the view model's own
     * propertySearchQueryModel.
     */
    open fun navigateToNextActivity (activity: Activity?, isFromOnboarding: Boolean? = false) {
        startHomeActivity(activity, propertySearchQueryModel)
    }

    /**
     * Returns a new resolver on each call.
     */
    fun getPropertyTypeDrawableUtils (): PropertyTypeDrawableResolver {
        return PropertyTypeDrawableResolver()
    }

    /**
     * isFromOnboarding is unused here; overrides may read it.
     */
    open fun startHomeActivity (activity: Activity?, propertySearchQueryModel: PropertySearchQueryModel, isFromOnboarding: Boolean? = false) {
        HomeNavigator.open(activity, propertySearchQueryModel)
    }

    /**
     * Needs propertyTypesRepository to be assigned first.
     */
    open fun getPropertyTypesByParentId (id: Int): List<PropertyTypeInfo> {
        return propertyTypesRepository.getPropertyTypeByParentTypeId(id)
    }

    fun getSearchTextString(no: Number?) = ConversionUtils.getCommaFormattedNumber(no)

    // Removes saved locations that are ancestors or descendants of the given location
    fun parentChildRemovalLogic (locationInfo: LocationInfo) {
        if (mUserAddedLocations.size > 0) {
                // An explicit iterator lets entries be removed during the loop without a
                // ConcurrentModificationException.
                val iterator = mUserAddedLocations.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        // Entries where either breadcrumb is null are always kept.
                        if (locationInfo.breadCrumb != null && element?.breadCrumb != null) {
                            // Breadcrumbs are matched as ";id;" tokens. For a new location with
                            // breadcrumb ";1;5;", a saved entry with id 5 is removed as its
                            // ancestor, and a saved entry with id 15 stays because ";15;" does not
                            // contain ";5;". The second test removes saved entries whose own
                            // breadcrumb contains the new location's id, that is, its descendants.
                            if (locationInfo.breadCrumb?.contains(";" + element.locationId + ";") == true || element.breadCrumb.contains(";" + locationInfo.locationId + ";"))
                                iterator.remove()
                        }
                }
            }
    }

    /**
     * Read from a boolean resource, so the answer depends on the build and resource configuration,
     * not on runtime state.
     */
    fun shouldFetchLocationFromGps(): Boolean {
        return getApplication<Application>().resources.getBoolean(R.bool.shouldFetchOnoboardingLocationFromGps)
    }

    /**
     * This and the log methods below pass their arguments unchanged to firebaseEventsRepository.
     */
    fun logOnboardingScreensOpenEvent(pageNo: String, pageType: String, propertySearchQueryModel: PropertySearchQueryModel) {
        firebaseEventsRepository.logOnboardingScreensOpenEvent(pageNo, pageType, propertySearchQueryModel)
    }

    fun logNextClickEvent(pageNo: String, pageType: String, propertySearchQueryModel: PropertySearchQueryModel, value: String) {
        firebaseEventsRepository.logNextClickEvent(pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logBackClickEvent(pageNo: String, pageType: String, propertySearchQueryModel: PropertySearchQueryModel, value: String) {
        firebaseEventsRepository.logBackClickEvent(pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logSelectItemEvent(pageNo: String, pageType: String, propertySearchQueryModel: PropertySearchQueryModel, value: String) {
        firebaseEventsRepository.logSelectItemEvent(pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logSkipClickEvent(pageNo: String, pageType: String, propertySearchQueryModel: PropertySearchQueryModel, value: String) {
        firebaseEventsRepository.logSkipClickEvent(pageNo, pageType, propertySearchQueryModel, value)
    }

    /**
     * Unlike the other log methods, this one carries no page number or page type.
     */
    fun logLocationSharePromptEvent(propertySearchQueryModel: PropertySearchQueryModel, value: String) {
        firebaseEventsRepository.logLocationSharePromptEvent(propertySearchQueryModel, value)
    }

    fun logViewMoreEvent(pageNo: String, pageType: String, propertySearchQueryModel: PropertySearchQueryModel) {
        firebaseEventsRepository.logViewMoreEvent(pageNo, pageType, propertySearchQueryModel)
    }
}
