/*
 * Single callback whose boolean enables or disables pull-to-refresh.
 */
package com.talrinia.common.interfaces;

public interface PullToRefreshEnableListener {
    void onEnablePullToRefresh(boolean isEnabled);
}
