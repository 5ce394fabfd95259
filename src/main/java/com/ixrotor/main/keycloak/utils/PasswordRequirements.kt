/*
 * Checks a password against four separate rules and joins them with short-circuit AND, so a
 * password passes only when all four hold and later checks are skipped once one fails.
 */
package com.ixrotor.main.keycloak.utils

object PasswordRequirements {

fun arePasswordRequirementsMet(password: String): Boolean {
    return isPasswordLengthRequirementMet(password)
            && isPasswordLetterRequirementMet(password)
            && isPasswordNumberRequirementMet(password)
            && isPasswordSpecialRequirementMet(password)
}

fun isPasswordLengthRequirementMet(password: String): Boolean {
    return password.length >= 8
}

fun isPasswordLetterRequirementMet(password: String): Boolean {
    // The whole string must match and the dot does not match line breaks, so a password containing
    // a newline fails this check and the number and special checks.
    return Regex(".*[a-zA-Z].*").matches(password)
}

fun isPasswordNumberRequirementMet(password: String): Boolean {
    return Regex(".*[0-9].*").matches(password)
}

fun isPasswordSpecialRequirementMet(password: String): Boolean {
    // Any character outside ASCII letters and digits counts here, including a space or a letter
    // such as é.
    return Regex(".*[^a-zA-Z0-9].*").matches(password)
}
}
