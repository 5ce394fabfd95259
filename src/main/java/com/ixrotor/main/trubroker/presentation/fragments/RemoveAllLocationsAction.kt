/*
 * Drops every selected location at once through the filter fragment's view model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

internal class RemoveAllLocationsAction (private val fragment: TruBrokerFilterFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeAllLocations()
    }
}
