/*
 * Declares reading the newest settings row and writing one back.
 */
package com.ixrotor.main.settings;

public interface AppSettingsDao {
    AppSettings fetchAppSettings();

    void updateAppSettings(AppSettings appSettings);
}
