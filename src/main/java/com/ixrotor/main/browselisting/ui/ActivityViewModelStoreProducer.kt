package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the hosting activity's [ViewModelStore] for activity-scoped view models.
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity when invoked.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
