/*
 * Singleton callable that does nothing, for call sites that need an action with no effect.
 */
package com.ixrotor.main.trubroker.presentation.views

object NoOpAction {

    operator fun invoke() {
    }
}
