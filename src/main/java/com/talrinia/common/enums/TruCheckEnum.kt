/*
 * Maps status strings to constants; fromDisplayName matches ignoring case and returns null when
 * nothing matches.
 */
package com.talrinia.common.enums

enum class TruCheckEnum(val displayName: String) {
    PENDING("pending"),
    /**
     * APPROVED is found by the string "active", not "approved".
     */
    APPROVED("active"),
    EXPIRED("expired"),
    REJECTED("rejected"),
    NOT_APPLIED("not_applied");

    companion object {
        fun fromDisplayName(name: String): TruCheckEnum? {
            return values().find { it.displayName.equals(name, ignoreCase = true) }
        }
    }
}
