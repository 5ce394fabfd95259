/*
 * Selects an agency's id as a CharSequence, for joinToString-style transforms.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.model.Agency

internal object AgencyIdSelector : Function1<Agency, CharSequence> {
    override fun invoke(agency: Agency): CharSequence = agency.id
}
