/*
 * Single no-argument callback that the implementer uses to handle a back press.
 */
package com.talrinia.common.interfaces;

public interface OnBackPressedListener {

    void onBackPressed();
}
