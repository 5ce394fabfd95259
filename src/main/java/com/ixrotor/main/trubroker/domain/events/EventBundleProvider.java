package com.ixrotor.main.trubroker.domain.events;

import android.os.Bundle;

/**
 * Supplies the Bundle that analytics events start from.
 * Supplies extra parameters that are merged into every TruBroker event bundle.
 */
public interface EventBundleProvider {
    Bundle getBaseBundle();
}
