/*
 * Drops every selected language at once through the filter fragment's view model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

internal class RemoveAllLanguagesAction (private val fragment: TruBrokerFilterFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeAllLanguages()
    }
}
