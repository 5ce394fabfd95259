package app.checkout.ui

import android.os.Parcelable

/**
 * One row of the checkout summary list: either a title/value line or a separator. Rows are
 * parcelable so the list can be passed between screens.
 */
interface SummaryItem : Parcelable
