package com.ixrotor.main.viewmodels;

import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.talrinia.common.preference.PreferenceHandler;

/**
 * Sets the fields of a MapListingViewModel that already exists; several are package-private, so
 * the setting lives in the view model's own package.
 */
public final class MapListingViewModel_MembersInjector {
  private MapListingViewModel_MembersInjector() {
  }

  public static void injectAlgoliaManager(MapListingViewModel instance, AlgoliaSearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }

  public static void injectGeneralRepository(MapListingViewModel instance, UserFeedbackRepository generalRepository) {
    instance.generalRepository = generalRepository;
  }

  public static void injectPreferenceHandler(MapListingViewModel instance, PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }

  public static void injectLocationsRepository(MapListingViewModel instance, AlgoliaLocationsRepository locationsRepository) {
    instance.locationsRepository = locationsRepository;
  }

  public static void injectListingRepository(MapListingViewModel instance, AlgoliaListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectFirebaseEventsRepository(MapListingViewModel instance, AnalyticsEventLogger firebaseEventsRepository) {
    instance.firebaseEventsRepository = firebaseEventsRepository;
  }
}
