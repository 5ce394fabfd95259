/*
 * Single callback that reports as a boolean whether notifications are enabled.
 */
package com.talrinia.login.interfaces;

public interface EnabledNotificationListener {
    public void isNotificationEnabled(boolean isEnabled);
}
