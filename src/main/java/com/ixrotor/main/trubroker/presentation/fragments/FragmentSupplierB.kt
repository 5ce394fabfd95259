/*
 * Exposes the given fragment through a function type, returning the same instance each time.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.fragment.app.Fragment

class FragmentSupplierB(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
