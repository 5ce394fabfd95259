/*
 * A one-argument view callback that ignores the clicked view and asks the fragment to open the
 * TruBroker stories.
 */
package com.ixrotor.main.trubroker.presentation.fragments

@Suppress("INVISIBLE_MEMBER")
        internal class OpenStoriesLambda(
        private val fragment: TruBrokerAgentDetailFragment
        ) : kotlin.jvm.internal.Lambda<kotlin.Unit>(1), ((android.view.View) -> kotlin.Unit) {
        override fun invoke(it: android.view.View) {
            fragment.openTruBrokerStories()
        }
        }
