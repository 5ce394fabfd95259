/*
 * Callbacks for an alert item: a click, a frequency change and an on/off change, the last two
 * passing a label.
 */
package com.ixrotor.main.interfaces;

import com.talrinia.common.model.api7.Alerts;

public interface AlertListener {
    void onAlertClick(Alerts alerts);

    void onAlertFrequencyChange(Alerts alerts, String frequency, String label);

    void onAlertStatusChange(Alerts alerts, boolean isActive, String label);
}
