/*
 * Maps the language setting in Configuration.LANGUAGE_CONFIGURATION to URL prefixes, codes, an
 * enum and a fallback language. Every method reads that setting on each call, so results follow
 * any change to it. Any value other than "l1", "l3" or "l2" takes the English or primary branch.
 */
package com.talrinia.common.util

import com.talrinia.common.enums.LanguageEnum

class LanguageConfigurationUtils {
    fun getLanguageCodeForDeepLink(): String {
        val currentLanguage = Configuration.LANGUAGE_CONFIGURATION
        // With Arabic-first URLs, "l1" gets no prefix and every other setting gets "en/".
        // Otherwise only "l1", "l3" and "l2" get a prefix and the rest get none.
        return if (Configuration.SUPPORT_ARABIC_FIRST_URLS) {
            if (currentLanguage == "l1") "" else "en/"
        } else {
            when (currentLanguage) {
                "l1" -> "ar/"
                "l3" -> "ru/"
                "l2" -> "zh/"
                else -> ""
            }
        }
    }

    fun getLanguageCode(): String {
        return when (Configuration.LANGUAGE_CONFIGURATION) {
            "l1" -> "ar"
            "l3" -> "ru"
            "l2" -> "zh"
            else -> "en" // else en
        }
    }

    fun getMapLocale(): String {
        // Taken from the enum, so it follows getLanguageEnum's mapping.
        return getLanguageEnum().mapBoxLanguage
    }

    fun getLanguageEnum(): LanguageEnum {
        return when (Configuration.LANGUAGE_CONFIGURATION) {
            "l1" -> LanguageEnum.SECONDARY_LANGUAGE
            "l3" -> LanguageEnum.RUSSIAN_LANGUAGE
            "l2" -> LanguageEnum.CHINESE_LANGUAGE
            else -> LanguageEnum.PRIMARY_LANGUAGE
        }
    }

    fun fallBackLanguage(): String {
        // Only "l1" falls back to SECONDARY_LANGUAGE. Every other setting falls back to
        // PRIMARY_LANGUAGE.
        return if (Configuration.LANGUAGE_CONFIGURATION == "l1") {
            Configuration.SECONDARY_LANGUAGE
        } else Configuration.PRIMARY_LANGUAGE
    }

    fun withSuffixTitleOfLanguage(attribute: String): String {
        var attribute = attribute
        // Example: with "l2", "title" becomes "title_l2". For any other setting the attribute
        // comes back unchanged.
        when (Configuration.LANGUAGE_CONFIGURATION) {
            "l1", "l3", "l2" -> attribute += "_" + Configuration.LANGUAGE_CONFIGURATION
        }
        return attribute
    }
}
