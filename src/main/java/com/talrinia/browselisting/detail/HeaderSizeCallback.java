/*
 * Single-method callback that hands one int size to its implementer.
 */
package com.talrinia.browselisting.detail;

public interface HeaderSizeCallback {
    void onHeaderSizeAcquired(int size);
}
