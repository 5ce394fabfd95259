package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when it gives any, else the activity's default creation extras.
class FragmentActivityExtrasSupplier(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * A producer that returns null falls back to the activity's defaults; throws if the fragment
     * is detached.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

}
