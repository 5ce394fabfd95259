/*
 * Maps a yes/no package option to its display title and icon drawable.
 */
package com.talrinia.pm.ui.adapters

import com.talrinia.pm.R

enum class PackageOptionAvailabilityEnum(val title: String, val icon: Int) {
    YES(title = "yes", icon = R.drawable.ic_pkg_option_tick),
    NO(title = "no", icon = R.drawable.ic_cross_red);

    companion object {
        /**
         * Matches title exactly and case-sensitively. Anything else, such as "No" or "maybe",
         * falls back to YES.
         */
        fun getOption(title: String): PackageOptionAvailabilityEnum {
            for (p in PackageOptionAvailabilityEnum.values()) {
                if (p.title == title)
                    return p
            }
            return PackageOptionAvailabilityEnum.YES
        }
    }
}
