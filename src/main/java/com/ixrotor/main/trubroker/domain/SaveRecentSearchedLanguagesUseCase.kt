/*
 * Saves the given languages as recent searches, always calling removeOldRecords on the DAO before
 * the new languages are written.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao
import com.ixrotor.main.trubroker.presentation.models.Language

internal class SaveRecentSearchedLanguagesUseCase( private val recentSearchedLanguageDao :RecentlySearchedLanguageDao ) {

    suspend operator fun invoke(languages: List<Language>) {
        recentSearchedLanguageDao.removeOldRecords()
        recentSearchedLanguageDao.saveRecentlySearchedLanguages(languages)
    }

}
