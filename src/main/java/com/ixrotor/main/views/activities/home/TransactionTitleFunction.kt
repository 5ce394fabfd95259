/*
 * Wraps a bound reference to HomeActivity2.setTransactionTitleBasedOnSelection as a one-argument
 * function over a boolean.
 */
package com.ixrotor.main.views.activities.home

import kotlin.jvm.internal.FunctionReferenceImpl

private class TransactionTitleFunction(receiver: HomeActivity2) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity2::class.java,
        "setTransactionTitleBasedOnSelection",
        "setTransactionTitleBasedOnSelection(Z)V",
        0
    ), Function1<Boolean, Any?> {
    /**
     * Forwards the flag to the receiver given at construction.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as HomeActivity2).setTransactionTitleBasedOnSelection(p1)
    }
}
