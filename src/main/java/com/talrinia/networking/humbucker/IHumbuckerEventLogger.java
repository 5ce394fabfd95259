/*
 * Single-method sink taking a Bundle of parameters and an event name.
 */
package com.talrinia.networking.humbucker;

import android.os.Bundle;

public interface IHumbuckerEventLogger {
    void logEvent(Bundle params, String eventName);
}
