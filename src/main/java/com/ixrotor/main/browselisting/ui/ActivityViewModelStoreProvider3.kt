/*
 * Lets a fragment reach ViewModels kept in its activity's store, shared across that activity.
 */
package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider3(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Fails with an exception while the fragment has no activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
