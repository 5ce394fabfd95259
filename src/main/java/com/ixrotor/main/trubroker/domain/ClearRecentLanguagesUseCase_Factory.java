/*
 * Builds GetRecentSearchedLanguages objects for Dagger: each get() takes a
 * RecentlySearchedLanguageDao from the stored provider and passes it to newInstance, which
 * constructs a new use case around that DAO.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearRecentLanguagesUseCase_Factory implements Factory<GetRecentSearchedLanguages> {
  /**
   * Which DAO implementation this yields is decided by the Dagger binding, not by this factory.
   */
  private final Provider<RecentlySearchedLanguageDao> recentSearchedLanguageDaoProvider;

  public ClearRecentLanguagesUseCase_Factory(
      Provider<RecentlySearchedLanguageDao> recentSearchedLanguageDaoProvider) {
    this.recentSearchedLanguageDaoProvider = recentSearchedLanguageDaoProvider;
  }

  @Override
  public GetRecentSearchedLanguages get() {
    return newInstance(recentSearchedLanguageDaoProvider.get());
  }

  public static ClearRecentLanguagesUseCase_Factory create(
      Provider<RecentlySearchedLanguageDao> recentSearchedLanguageDaoProvider) {
    return new ClearRecentLanguagesUseCase_Factory(recentSearchedLanguageDaoProvider);
  }

  /**
   * Constructs the use case directly from a DAO already in hand.
   */
  public static GetRecentSearchedLanguages newInstance(
      RecentlySearchedLanguageDao recentlySearchedLanguageDao) {
    return new GetRecentSearchedLanguages(recentlySearchedLanguageDao);
  }
}
