package com.talrinia.locations.interfaces;

/**
 * Receives the user's yes-or-no choice from an exclusion confirmation.
 */
public interface ExcludeCallbackListener {

    public void onConfirm(boolean isExclude);
}
