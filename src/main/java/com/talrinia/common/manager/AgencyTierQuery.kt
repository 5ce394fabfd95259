/*
 * Builds an agency.tier filter and trims surrounding whitespace from the tier first.
 */
package com.talrinia.common.manager

internal object AgencyTierQuery : (String) -> CharSequence {
    override fun invoke(it: String) = "agency.tier:${it.trim()}"
}
