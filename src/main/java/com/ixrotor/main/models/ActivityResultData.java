/*
 * Mutable holder pairing an activity result Intent, which may be null, with a refresh flag, so
 * both can travel together as one value.
 */
package com.ixrotor.main.models;

import android.content.Intent;

public final class ActivityResultData {
    private Intent data;
    private boolean refresh;

    public ActivityResultData(final Intent data, final boolean refresh) {
        this.data = data;
        this.refresh = refresh;
    }

    public Intent getData() {
        return data;
    }

    public void setData(final Intent data) {
        this.data = data;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
