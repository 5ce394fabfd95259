/*
 * Collects dldViewModel.matchedPropertyState, handing every emission to a new
 * MatchedPropertyCollector.
 */
package com.talrinia.browselisting.detail.ui.fragment

internal suspend fun PropertyDetailFragment<*>.collectMatchedProperty() {
    dldViewModel.matchedPropertyState.collect(MatchedPropertyCollector(this))
}
