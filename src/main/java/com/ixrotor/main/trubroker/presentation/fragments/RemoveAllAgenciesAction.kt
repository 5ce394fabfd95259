/*
 * Drops every selected agency at once through the filter fragment's view model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

internal class RemoveAllAgenciesAction(private val fragment: TruBrokerFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeAllAgencies()
    }
}
