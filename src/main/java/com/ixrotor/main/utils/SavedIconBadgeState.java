/*
 * Holds one static flag for whether the saved icon badge is shown, read and written through the
 * shared INSTANCE; the flag starts false and is the same for every caller.
 */
package com.ixrotor.main.utils;

public final class SavedIconBadgeState {

    public static final int $stable;
    public static final SavedIconBadgeState INSTANCE;
    private static boolean showSavedIconBadge;


    private SavedIconBadgeState() {

    }

    public final boolean getShowSavedIconBadge() {
        return SavedIconBadgeState.showSavedIconBadge;
    }

    public final void setShowSavedIconBadge(boolean showSavedIconBadge) {
        SavedIconBadgeState.showSavedIconBadge = showSavedIconBadge;
    }

    static {
        $stable = 8;

        INSTANCE = new SavedIconBadgeState();
    }
}
