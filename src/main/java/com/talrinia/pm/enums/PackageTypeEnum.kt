/*
 * Maps package plans to display resources and to a slug used to look them up. Each entry pairs a
 * color resource, a drawable resource, a slug and a hex color string. The yearly and half-yearly
 * variants of a tier share color and icon and differ only in slug. getPackageType turns a slug
 * into an entry and never returns null.
 */
package com.talrinia.pm.enums

import com.talrinia.pm.R

/**
 * titleColor and icon hold R resource IDs, while colorCode is a literal color string; only the two
 * platinum-plus entries have a colorCode that differs from the rest.
 */
enum class PackageTypeEnum(val titleColor: Int, val icon: Int, val slug: String, val colorCode: String) {
    PLATINUM_PLUS_YEARLY(
        R.color.pkg_platinum_plus_color,
        R.drawable.ic_platinum_plus,
        "platinum-plus-yearly",
        "#AD8E00"
    ),
    PLATINUM_PLUS_HALF_YEARLY(
        R.color.pkg_platinum_plus_color,
        R.drawable.ic_platinum_plus,
        "platinum-plus-half-yearly",
        "#AD8E00"
    ),

    PLATINUM_YEARLY(
        R.color.pkg_platinum_color,
        R.drawable.ic_platinum,
        "platinum-yearly",
        "#006169"
    ),
    PLATINUM_HALF_YEARLY(
        R.color.pkg_platinum_color,
        R.drawable.ic_platinum,
        "platinum-half-yearly",
        "#006169"
    ),
    GOLD_YEARLY(
        R.color.pkg_gold_color,
        R.drawable.ic_gold,
        "gold-yearly",
        "#006169"
    ),
    GOLD_HALF_YEARLY(
        R.color.pkg_gold_color,
        R.drawable.ic_gold,
        "gold-half-yearly",
        "#006169"
    ),
    SILVER_YEARLY(
        R.color.pkg_silver_color,
        R.drawable.ic_silver,
        "silver-yearly",
        "#006169"
    ),
    SILVER_HALF_YEARLY(
        R.color.pkg_silver_color,
        R.drawable.ic_silver,
        "silver-half-yearly",
        "#006169"
    ),
    BRONZE_YEARLY(
        R.color.pkg_bronze_color,
        R.drawable.ic_bronze,
        "bronze-yearly",
        "#006169"
    ),
    BRONZE_HALF_YEARLY(
        R.color.pkg_bronze_color,
        R.drawable.ic_bronze,
        "bronze-half-yearly",
        "#006169"
    ),
    STARTER_PRO_YEARLY(
        R.color.pkg_starter_pro_color,
        R.drawable.ic_starter_pro,
        "starter-pro-yearly",
        "#006169"
    ),
    STARTER_PRO_HALF_YEARLY(
        R.color.pkg_starter_pro_color,
        R.drawable.ic_starter_pro,
        "starter-pro-half-yearly",
        "#006169"
    ),
    STARTER_YEARLY(
        R.color.pkg_starter_color,
        R.drawable.ic_starter,
        "starter-yearly",
        "#006169"
    ),
    STARTER_HALF_YEARLY(
        R.color.pkg_starter_color,
        R.drawable.ic_starter,
        "starter-half-yearly",
        "#006169"
    ),
    TITANIUM(
        R.color.pkg_titanium_color,
        R.drawable.ic_pkg_titanium,
        "titanium",
        "#006169"
    );

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive slug match. Any other
         * input, including an empty or differently cased slug, falls back to STARTER_YEARLY, so
         * "gold-yearly" gives GOLD_YEARLY but "Gold-Yearly" gives STARTER_YEARLY.
         */
        fun getPackageType(slug: String): PackageTypeEnum {
            return values().find { it.slug == slug } ?: STARTER_YEARLY
        }
    }
}
