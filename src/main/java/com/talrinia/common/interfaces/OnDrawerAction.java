/*
 * Single no-argument callback signalling that a drawer has opened.
 */
package com.talrinia.common.interfaces;

public interface OnDrawerAction {

    void onDrawerOpen();
}
