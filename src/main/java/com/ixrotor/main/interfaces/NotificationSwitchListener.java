/*
 * Callbacks for a notification toggle, flagged as user-made or not, and for push topic
 * subscription given a Context.
 */
package com.ixrotor.main.interfaces;

import android.content.Context;

public interface NotificationSwitchListener {
    void onSwitchToggled(String key, boolean isChecked, boolean isFromUser);

    void subscribeMoEngagePushNotifications(String topic, boolean subscribe, Context context);
}
