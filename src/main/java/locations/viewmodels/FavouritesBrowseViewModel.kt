/*
 * Declares a view model that adds nothing to OnboardingViewModel and only forwards its eight
 * constructor arguments to it.
 */
package locations.viewmodels

import android.app.Application
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.viewmodels.OnboardingViewModel

/**
 * Arguments are passed by position, so their order here must match the OnboardingViewModel
 * constructor. generalRepository is a UserFeedbackRepository and generalRepositoryRevision1 is a
 * ContactUsRepository, and each must land in its own slot.
 */
class FavouritesBrowseViewModel(
    application: Application,
    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository
) : OnboardingViewModel(
    application,
    appUserManager,
    trackingController,
    userRepository,
    generalRepository,
    generalRepositoryRevision1,
    firebaseEventsRepository,
    favouritesRepository
)
