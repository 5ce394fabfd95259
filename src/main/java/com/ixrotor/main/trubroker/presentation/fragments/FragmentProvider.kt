/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
