/*
 * Builds SaveRecentSearchedLanguagesUseCase objects for Dagger: each get() takes a
 * RecentlySearchedLanguageDao from the stored provider and passes it to newInstance, which
 * constructs a new use case around it.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentLanguagesUseCase_Factory implements Factory<SaveRecentSearchedLanguagesUseCase> {
  private final Provider<RecentlySearchedLanguageDao> recentSearchedLanguageDaoProvider;

  public RecentLanguagesUseCase_Factory(
      Provider<RecentlySearchedLanguageDao> recentSearchedLanguageDaoProvider) {
    this.recentSearchedLanguageDaoProvider = recentSearchedLanguageDaoProvider;
  }

  /**
   * Resolves the DAO on every call, so each use case gets whatever the provider currently returns.
   */
  @Override
  public SaveRecentSearchedLanguagesUseCase get() {
    return newInstance(recentSearchedLanguageDaoProvider.get());
  }

  public static RecentLanguagesUseCase_Factory create(
      Provider<RecentlySearchedLanguageDao> recentSearchedLanguageDaoProvider) {
    return new RecentLanguagesUseCase_Factory(recentSearchedLanguageDaoProvider);
  }

  /**
   * Direct construction from a DAO already in hand.
   */
  public static SaveRecentSearchedLanguagesUseCase newInstance(
      RecentlySearchedLanguageDao recentlySearchedLanguageDao) {
    return new SaveRecentSearchedLanguagesUseCase(recentlySearchedLanguageDao);
  }
}
