/*
 * Declares an analytics sink that logs named events with a Bundle payload.
 */
package com.talrinia.common.analytics;

import android.os.Bundle;

public interface IEventLogger {
    void logEvent(String eventName, Bundle bundle);

    void logEventWithBaseAttributes(String eventName, Bundle bundle);

}
