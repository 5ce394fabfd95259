/*
 * Asks the implementer to scroll so that the given View is shown.
 */
package com.talrinia.browselisting.listing.interfaces;

import android.view.View;

public interface ScrollToViewListener {
    void ScrollToView(View view);
}
