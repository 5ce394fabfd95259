/*
 * Single callback that passes a CharSequence title for the implementer's toolbar.
 */
package com.talrinia.common.interfaces;

public interface OnSetToolbarTitle {
    void setToolbarTitle(CharSequence title);
}
