/*
 * Three streak popup states: none, the streak popup, or the broken-streak popup.
 */
package com.talrinia.pm.dashboard.viewmodels;

public enum StreakPopupType {
    NONE,
    STREAK_POPUP,
    BROKEN_STREAK_POPUP
}
