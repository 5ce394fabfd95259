package com.talrinia.pm.model

import com.talrinia.pm.custom_package.domain.Month

/**
 * @property credits Value of credits input by the user.
 * @property selectedDuration Month value selected by the user.
 *
 *  This data class represents the user input for custom package creation.
 */
data class CustomPackageUserInput(
    val credits: Long,
    val selectedDuration: Month?
)
