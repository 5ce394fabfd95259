/*
 * Returns the recently searched languages exactly as the DAO supplies them, with no filtering,
 * sorting or mapping.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao
import com.ixrotor.main.trubroker.presentation.models.Language

class GetRecentSearchedLanguages(
    private val recentSearchedLanguageDao: RecentlySearchedLanguageDao,
) {

    suspend operator fun invoke(): List<Language> {
        return recentSearchedLanguageDao.getRecentlySearchedLanguages()
    }
}
