// Stands in for com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener (thoughtbot expandablecheckrecyclerview, not served).
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {
    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
