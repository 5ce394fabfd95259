/*
 * Gives the host activity's ViewModelStore on each call; requireActivity throws if the fragment is
 * not attached.
 */
package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentActivityStoreSupplier(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
