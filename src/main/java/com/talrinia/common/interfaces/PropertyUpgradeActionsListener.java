/*
 * Four no-argument click callbacks for property upgrades: info, refresh, hot and super hot.
 */
package com.talrinia.common.interfaces;

public interface PropertyUpgradeActionsListener {
    void onUpgradePropertyInfoClick();

    void onRefreshPropertyClick();

    void onHotPropertyClick();

    void onSuperHotPropertyClick();
}
