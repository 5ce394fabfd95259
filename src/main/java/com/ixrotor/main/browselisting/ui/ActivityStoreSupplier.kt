/*
 * Returns the host activity's ViewModelStore on each call, so view models obtained through it live
 * at activity scope.
 */
package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreSupplier(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke():ViewModelStore = fragment.requireActivity().viewModelStore

}
