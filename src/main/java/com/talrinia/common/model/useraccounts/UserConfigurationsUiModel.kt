/*
 * Holds display-side copies of the configuration entries without _l1 fields; label and name are
 * non-null, unlike in UserConfigurations.
 */
package com.talrinia.common.model.useraccounts

class UserConfigurationsUiModel {

    data class ServiceArea(
        val id: Long,
        var title: String?,
        )

    data class Experience(
        val value: Int,
        var label: String,
        )

    data class Language(
        val id: Int,
        var name: String,
        )

    var availableLanguages: ArrayList<Language>? = null
    var experiences: ArrayList<Experience>? = null

}
