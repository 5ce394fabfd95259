/*
 * Wraps a zero-argument producer as a function object. Each invoke calls the producer again, so
 * nothing is cached here.
 */
package com.ixrotor.main.trubroker.presentation.fragments

@Suppress("INVISIBLE_MEMBER")
            internal class OwnerProducerLambda(
            private val ownerProducer: (() -> androidx.lifecycle.ViewModelStoreOwner)
            ) : kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStoreOwner>(0), (() -> androidx.lifecycle.ViewModelStoreOwner) {
            override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
            }
