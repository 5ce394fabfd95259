/*
 * Removes one language from the filter through the fragment's view model, and its type fits
 * SelectedLanguageAdapter's per-item remove callback.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.Language

internal class RemoveLanguageAction(private val fragment: TruBrokerFilterFragment) :
    (Language) -> Unit {
    override fun invoke(language: Language) {
        fragment.viewModel.removeLanguage(language)
    }


}
