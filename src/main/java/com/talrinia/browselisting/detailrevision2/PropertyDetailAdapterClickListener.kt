/*
 * Implements the property-detail item click interface with empty bodies only. Any click, chip,
 * scroll, retry or report callback routed here has no effect, and every argument is ignored.
 * Whatever handles these events must come from another implementation.
 */
package com.talrinia.browselisting.detailrevision2

import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.listeners.PropertyDetailRevision2ItemClickListener
import com.talrinia.common.model.Agency

class PropertyDetailAdapterClickListener : PropertyDetailRevision2ItemClickListener {

    override fun onConstructionCostViewCLickListener() {
    }

    override fun onSearchTrendsClickListener() {

    }

    /**
     * The message is dropped, and no WhatsApp action starts from here.
     */
    override fun onQuickWhatsAppClick(message: String) {

    }

    override fun onAgencyLogoClickListener(
        position: Int,
        titleTextString: String,
        sectionId: Int
    ) {

    }

    /**
     * Ignores the id, so nothing is copied.
     */
    override fun onCopyPropertyIdClick(propertyId: CharSequence) {

    }

    override fun onQuickItemSelectedListener(id: String, position: Int) {

    }

    override fun statsViewListener(position: Int, title: String, sectionId: Int) {

    }

    override fun onHomeLoanClickListener() {

    }

    override fun onPlotFinderClickListener() {

    }

    override fun onVerifiedBadgeClickListener() {

    }

    override fun onTypeChipClick(type: PropertyDetailViewEnumRevision2?) {

    }

    /**
     * Does nothing, so the parent keeps its current scrolling state.
     */
    override fun onDisableParentScroll() {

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

    /**
     * No retry is issued, and any failed load stays as it is.
     */
    override fun onRetryClick() {
    }

    /**
     * The agency is ignored, and no further listing opens.
     */
    override fun onViewMorePropertiesClick(agency: Agency) {
    }

}
