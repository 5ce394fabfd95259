/*
 * Details section callbacks: retry, copying a property id, and opening the full description.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface DetailsSectionClickListener {
    void onRetryClick();

    void onCopyPropertyIdClick(CharSequence propertyId);

    void onReadFullDescriptionClick();
}
