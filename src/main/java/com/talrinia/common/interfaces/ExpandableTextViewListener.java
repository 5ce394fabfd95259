/*
 * Callback that reports, as a boolean, whether a detail text view was expanded.
 */
package com.talrinia.common.interfaces;

public interface ExpandableTextViewListener {
    void onDetailTextViewExpand(boolean isExpand);
}
