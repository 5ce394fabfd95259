/*
 * Maps a language to its lowercase title for the language filter event, and Kotlin's lowercase()
 * ignores the device locale.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.Language

internal object LanguageTitleMapper : (Language) -> CharSequence {
    override fun invoke(language: Language): CharSequence {
        return language.title.lowercase()
    }
}
