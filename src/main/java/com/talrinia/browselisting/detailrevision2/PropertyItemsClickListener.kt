/*
 * Implements the item-section click interface with empty bodies only. Every click from a section
 * using this listener is dropped without any action.
 */
package com.talrinia.browselisting.detailrevision2

import com.talrinia.browselisting.detailrevision2.listeners.PropertyItemsSectionClickListener
import com.talrinia.common.model.Agency

class PropertyItemsClickListener : PropertyItemsSectionClickListener {

    override fun onConstructionCostViewCLickListener() {

    }

    override fun onSearchTrendsClickListener() {
    }

    /**
     * Position, title and section id are all ignored, and nothing opens.
     */
    override fun onAgencyLogoClickListener(
        position: Int,
        titleTextString: String,
        sectionId: Int
    ) {
    }

    override fun onCopyPropertyIdClick(propertyId: CharSequence) {

    }

    override fun onHomeLoanClickListener() {

    }

    override fun onPlotFinderClickListener() {

    }

    override fun onVerifiedBadgeClickListener() {

    }

    override fun onHeaderClick() {
    }

    override fun onReportPropertyClicked() {
    }

    override fun onViewMoreClicked() {
    }

    override fun onViewLessClicked() {
    }

    override fun onReadFullDescriptionClick() {
    }

    override fun onErrorClick() {
    }

    override fun onNearbyLocationClick() {
    }

    override fun onRetryClick() {
    }

    /**
     * The agency is ignored, and nothing opens.
     */
    override fun onViewMorePropertiesClick(agency: Agency) {
    }

}
