/*
 * Single callback that receives the int id of a navigation screen being opened.
 */
package com.talrinia.common.interfaces;

public interface OnNavigationScreenAction {
    void onNavigationScreenOpen(int id);
}
