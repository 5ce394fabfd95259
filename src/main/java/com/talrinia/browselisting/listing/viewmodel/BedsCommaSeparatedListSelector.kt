/*
 * Maps a bed value to text, replacing "0" with "-1" and passing others unchanged.
 */
package com.talrinia.browselisting.listing.viewmodel

internal object BedsCommaSeparatedListSelector : Function1<String, CharSequence> {
    override fun invoke(bed: String): CharSequence {
        return if (bed == "0") "-1" else bed
    }
}
