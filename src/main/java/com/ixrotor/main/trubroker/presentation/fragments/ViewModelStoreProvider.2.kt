package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // The owner is resolved lazily, only on first store access.
        return owner.value.viewModelStore
    }
}
