package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.trubroker.domain.GetRecentSearchedLanguages
import com.ixrotor.main.trubroker.domain.SaveRecentSearchedLanguagesUseCase
import com.ixrotor.main.trubroker.presentation.models.Language
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * LanguageSelectionViewModel
 *
 * ViewModel responsible for managing language selection logic.
 *
 * Features:
 * - Load all available languages
 * - Load and filter recently searched languages
 * - Search through languages dynamically
 * - Limit the number of selected languages to getMaxSelectedLanguageCount
 * - Persist recently searched languages
 *
 */
class LanguageSelectionViewModel internal constructor(
    application: Application,
    private val saveRecentlySearchedLanguageUseCase: SaveRecentSearchedLanguagesUseCase,
    private val getRecentlySearchedLanguageUseCase: GetRecentSearchedLanguages
) : BaseViewModel(application) {

    private val languageStore: MutableList<Language> = mutableListOf()

    private val _recentlySearchedLanguages: MutableStateFlow<List<Language>> =
        MutableStateFlow(listOf())
    val recentlySearchedLanguages: StateFlow<List<Language>> = _recentlySearchedLanguages.asStateFlow()

    private val _languages: MutableStateFlow<ApiResult<List<Language>>?> = MutableStateFlow(null)
    val languages: StateFlow<ApiResult<List<Language>>?> = _languages.asStateFlow()

    private val _selectedLanguages: MutableStateFlow<List<Language>> = MutableStateFlow(listOf())
    val selectedLanguages: StateFlow<List<Language>> = _selectedLanguages.asStateFlow()

    /**
     * Load all available languages into memory.
     * Uses a static list of supported languages.
     */
    fun loadLanguages() {
        // Appends without clearing, so calling this more than once duplicates entries and search
        // results repeat them.
        languageStore.addAll(AppConstants.truBrokerLanguages)
    }

    /**
     * Select a language
     */
    fun selectLanguage(language: Language) {
        // Adds with no limit or duplicate check; callers should check canSelectLanguage first, and
        // selecting the same language twice leaves it listed twice.
        _selectedLanguages.update { current -> current + language }
    }

    fun selectLanguages(languages: List<Language>) {
        // Replaces the whole selection as given, so the limit in getMaxSelectedLanguageCount is
        // not applied here.
        _selectedLanguages.update { languages }
    }

    /**
     * Unselect a language
     */
    fun unselectLanguage(language: Language) {
        // List minus removes only the first equal element.
        _selectedLanguages.update { current -> current - language }
    }

    /**
     * Save recently searched languages
     */
    fun saveRecentlySearchedLanguages() {
        viewModelScope.launch {
            // Saves the selection as it stands when called, not the search query.
            saveRecentlySearchedLanguageUseCase(_selectedLanguages.value)
        }
    }

    /**
     * Load recently search languages
     */
    fun loadRecentLanguages() {
        viewModelScope.launch {
            _recentlySearchedLanguages.update { _ ->
                getRecentlySearchedLanguageUseCase()
            }
        }
    }

    /**
     * Check if the max limit for language selection has been reached
     * @return true if you can select more languages, false otherwise
     */
    fun canSelectLanguage(): Boolean {
        // With the limit of 10, nine selected allows one more and ten blocks further selection.
        return _selectedLanguages.value.size < getMaxSelectedLanguageCount()
    }

    fun clearSelectedLanguages() {
        _selectedLanguages.update { _ -> listOf() }
    }

    private var userQuery: String = ""

    private var searchJob: Job? = null

    fun search(query: String) {
        userQuery = query
        // Each call cancels the earlier job, so only the latest search publishes results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A blank query resets results to null, which differs from ApiError meaning nothing
            // matched.
            if (query.isBlank()) {
                _languages.update {
                    null
                }
                return@launch
            }
            // Matching languages that are not selected yet
            val result = withContext(Dispatchers.Default) {
                languageStore.filter { it.title.contains(query, ignoreCase = true) }
                    .filter { it !in _selectedLanguages.value }
            }
            _languages.update { _ ->
                // An empty match is reported as NO_DATA_RECEIVED rather than an empty success
                // list.
                if (result.isEmpty()) {
                    ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {
                    ApiSuccess(result)
                }
            }
        }
    }

    /**
     * Matches on key rather than equality, so a recent entry is hidden when any selected language
     * shares its key.
     */
    fun getFilteredRecentLanguages(): List<Language> {
        return _recentlySearchedLanguages.value
            .filter { recentLang ->
                _selectedLanguages.value.none { it.key == recentLang.key }
            }
    }

    fun getMaxSelectedLanguageCount(): Int {
        return 10
    }
}
