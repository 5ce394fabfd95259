/*
 * Callback contract that passes a selected quick message text and its position to the implementer.
 */
package com.talrinia.browselisting.communication;

public interface QuickMessageListener {
    void onQuickItemSelectedListener(String message, int iPosition);
}
