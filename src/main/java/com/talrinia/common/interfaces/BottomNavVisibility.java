/*
 * Single-method callback that receives an int visibility value for the bottom navigation.
 */
package com.talrinia.common.interfaces;

public interface BottomNavVisibility {
    void showHideBottomNav(int visiblity);
}
