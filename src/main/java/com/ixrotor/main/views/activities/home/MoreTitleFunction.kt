/*
 * Wraps a bound reference to HomeActivity2.setMoreTitleBasedOnSelection as a one-argument
 * function.
 */
package com.ixrotor.main.views.activities.home

import kotlin.jvm.internal.FunctionReferenceImpl

private class MoreTitleFunction(receiver: HomeActivity2) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity2::class.java,
        "setMoreTitleBasedOnSelection",
        "setMoreTitleBasedOnSelection(Z)V",
        0
    ), Function1<Boolean, Any?> {
    /**
     * Forwards the flag to the receiver given at construction.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as HomeActivity2).setMoreTitleBasedOnSelection(p1)
    }
}
