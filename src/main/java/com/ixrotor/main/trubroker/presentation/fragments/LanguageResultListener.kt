/*
 * Handles the language picker's result. It stores the chosen languages in the view model and logs
 * one filter-change event.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import com.ixrotor.main.trubroker.presentation.models.Language

internal class LanguageResultListener(private val fragment: TruBrokerFilterFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (requestKey == "select_language_request_key") {
            // A missing list becomes an empty one, which clears the language filter.
            val selectedLanguage = result.getParcelableArrayList<Language>("selected_languages").orEmpty()
            fragment.viewModel.updateLanguages(languages = selectedLanguage)
            // Titles are lowercased and wrapped in semicolons. For example, English and French
            // give ";english;french;", and no languages give ";;".
            fragment.viewModel.truBrokerEventLogger.logFilterChangeEvent(
                name = "language",
                value = selectedLanguage.joinToString(
                    separator = ";",
                    prefix = ";",
                    postfix = ";", transform = LanguageTitleMapper
                ),
                pageSection = fragment.viewModel.getPageSection()
            )
        }
    }
}
