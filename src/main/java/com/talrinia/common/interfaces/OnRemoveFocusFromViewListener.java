/*
 * Single no-argument callback asking the implementer to clear focus from all views.
 */
package com.talrinia.common.interfaces;

public interface OnRemoveFocusFromViewListener {
    void removeFocusFromAllViews();
}
