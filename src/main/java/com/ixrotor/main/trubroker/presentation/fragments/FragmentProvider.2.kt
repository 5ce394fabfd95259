package com.ixrotor.main.trubroker.presentation.fragments

import androidx.fragment.app.Fragment

/**
 * Wraps a fixed fragment as a producer lambda. It always returns the same instance.
 */
class FragmentProvider(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
