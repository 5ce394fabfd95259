/*
 * Returns the given slug unchanged as a CharSequence, through a singleton function object.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

object FatCardAgentSlugMapper : (String) -> CharSequence {
    override fun invoke(slug: String): CharSequence {
        return slug
    }
}
