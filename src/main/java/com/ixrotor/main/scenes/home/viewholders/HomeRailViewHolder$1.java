/*
 * A horizontal, non-reversed linear layout manager that refuses vertical scrolling, so the list it
 * lays out moves only sideways.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HomeRailViewHolder$1 extends LinearLayoutManager {

    HomeRailViewHolder$1(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
