/*
 * A view click callback that ignores the view and hands the fragment's context to
 * ProfolioAppNavigator, passing false as the second argument.
 */
package com.ixrotor.main.trubroker.presentation.fragments

@Suppress("INVISIBLE_MEMBER")
        internal class ProfolioAppLaunchLambda(
        private val fragment: TruBrokerAgentDetailFragment
        ) : kotlin.jvm.internal.Lambda<kotlin.Unit>(1), ((android.view.View) -> kotlin.Unit) {
        override fun invoke(it: android.view.View) {
            com.ixrotor.main.trubrokerstories.utils.ProfolioAppNavigator
            .handleProfolioAppNavigation(fragment.requireContext(), false)
        }
        }
