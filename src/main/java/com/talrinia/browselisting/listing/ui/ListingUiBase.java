/*
 * Declares an empty abstract base type with no members.
 */
package com.talrinia.browselisting.listing.ui;

public abstract class ListingUiBase
{
}
