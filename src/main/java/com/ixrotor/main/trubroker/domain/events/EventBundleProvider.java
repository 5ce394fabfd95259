package com.ixrotor.main.trubroker.domain.events;

import android.os.Bundle;

/**
 * Supplies the Bundle that analytics events start from.
 */
public interface EventBundleProvider {
    Bundle getBaseBundle();
}
