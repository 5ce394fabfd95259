/*
 * Creates a new result heading adapter on each call, with no arguments.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.adapters.ResultHeadingAdapter

object TruBrokerAdapterFactory : () -> ResultHeadingAdapter {
    override fun invoke(): ResultHeadingAdapter {
        return ResultHeadingAdapter()
    }
}
