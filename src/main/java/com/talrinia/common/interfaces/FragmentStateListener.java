/*
 * Single-method callback that receives a string code when a fragment reports ready.
 */
package com.talrinia.common.interfaces;

public interface FragmentStateListener {
    void onReady(String code);
}
