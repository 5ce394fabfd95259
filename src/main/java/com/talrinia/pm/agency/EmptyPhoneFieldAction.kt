/*
 * A no-op action, usable where a phone-field callback is required but nothing should happen.
 */
package com.talrinia.pm.agency

internal object EmptyPhoneFieldAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
