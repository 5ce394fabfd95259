/*
 * Forwards each search query model, null included, to the fragment's propertySearchQueryObserver
 * so it can serve as a function value.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.model.PropertySearchQueryModel

internal class PropertySearchQueryHandler(
    private val receiver: SearchResultFragmentRevision1<*>,
) : Function1<PropertySearchQueryModel?, Unit> {
    override fun invoke(model: PropertySearchQueryModel?) {
        receiver.propertySearchQueryObserver(model)
    }
}
