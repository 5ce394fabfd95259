/*
 * Single-method callback that receives a string id when focus is pressed.
 */
package com.talrinia.common.interfaces;

public interface FirstRunWizardListener {
    void onFocusPressed(String id);
}
