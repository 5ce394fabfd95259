package com.ixrotor.main.trubroker.domain.events

import android.os.Bundle

/**
 * Supplies extra parameters that are merged into every TruBroker event bundle.
 */
interface EventBundleProvider {
    val baseBundle: Bundle
}
