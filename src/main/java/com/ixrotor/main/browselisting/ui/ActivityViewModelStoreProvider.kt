/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it belong to the
 * activity.
 */
package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
