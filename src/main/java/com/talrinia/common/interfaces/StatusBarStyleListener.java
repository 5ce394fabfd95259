/*
 * Supplies a status bar background color and decides, for a given color, whether the status bar
 * content is light.
 */
package com.talrinia.common.interfaces;

public interface StatusBarStyleListener {

    int getStatusBarBgColor();
    boolean isStatusBarContentLight(int color);
}
