/*
 * Supplies a ViewModelStore by reading the lazy owner's value on each call. The first call creates
 * the owner through the Lazy, and later calls reuse it.
 */
package com.ixrotor.main.trubroker.presentation.fragments

@Suppress("INVISIBLE_MEMBER")
            internal class ViewModelStoreLambda(
            private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
            ) :
            kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore>(0),
            (() -> androidx.lifecycle.ViewModelStore) {
            override fun invoke(): androidx.lifecycle.ViewModelStore = ownerDelegate.value
            .viewModelStore
            }
