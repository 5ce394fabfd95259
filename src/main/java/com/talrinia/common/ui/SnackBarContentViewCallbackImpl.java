/*
 * Implements Snackbar's content animation callbacks as no-ops that ignore the given delay and
 * duration.
 */
package com.talrinia.common.ui;

import com.google.android.material.snackbar.ContentViewCallback;

public class SnackBarContentViewCallbackImpl implements ContentViewCallback {
    @Override
    public void animateContentIn(int delay, int duration) {
    }

    @Override
    public void animateContentOut(int delay, int duration) {
    }
}
