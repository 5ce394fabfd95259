/*
 * Two listing kinds, each with two accepted input strings.
 */
package com.ixrotor.main.trubroker.presentation.models.enums

enum class ListingType(
    val type: String,
    var typeL1: String
) {
    AGENTS("brokers", "arabic"),
    AGENCIES("companies", "الشركات-العقارية");

    companion object {
        /**
         * Either AGENCIES string yields AGENCIES. Any other input, including AGENTS' own strings,
         * yields AGENTS. typeL1 is a var, so changing it changes what matches.
         */
        fun from(input: String): ListingType {
            return when (input) {
                AGENCIES.type,
                AGENCIES.typeL1 -> AGENCIES

                else -> AGENTS
            }
        }
    }
}
