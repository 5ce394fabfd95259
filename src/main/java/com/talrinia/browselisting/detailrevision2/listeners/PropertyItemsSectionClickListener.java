/*
 * Joins the nine per-section click listener interfaces into one type, so a single implementer can
 * be handed to every detail section. Its sixteen redeclared methods, listed alphabetically, cover
 * every method those sections declare, and @Override makes the compiler reject any that no section
 * still declares. The same sixteen signatures also appear in
 * PropertyDetailRevision2ItemClickListener, though neither interface extends the other.
 */
package com.talrinia.browselisting.detailrevision2.listeners;

import com.talrinia.browselisting.detailrevision2.viewholders.AgencySectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.AmenitiesSectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.DetailsSectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.HeaderSectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.MapSectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.PriceTrendsSectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.RecommendedSectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.ReportPropertySectionClickListener;
import com.talrinia.browselisting.detailrevision2.viewholders.ZameenToolsSectionClickListener;
import com.talrinia.common.model.Agency;

public interface PropertyItemsSectionClickListener extends
        HeaderSectionClickListener,
        AmenitiesSectionClickListener,
        AgencySectionClickListener,
        ZameenToolsSectionClickListener,
        ReportPropertySectionClickListener,
        PriceTrendsSectionClickListener,
        MapSectionClickListener,
        DetailsSectionClickListener,
        RecommendedSectionClickListener {

    @Override
    void onAgencyLogoClickListener(int agencyId, String cityName, int propertyId);

    @Override
    void onConstructionCostViewCLickListener();

    @Override
    void onCopyPropertyIdClick(CharSequence propertyId);

    @Override
    void onErrorClick();

    @Override
    void onHeaderClick();

    @Override
    void onHomeLoanClickListener();

    @Override
    void onNearbyLocationClick();

    @Override
    void onPlotFinderClickListener();

    @Override
    void onReadFullDescriptionClick();

    @Override
    void onReportPropertyClicked();

    /**
     * Declared by both the details and price trends sections; the two merge into this one method,
     * so a retry tap from either section reaches the same handler and cannot tell which section
     * sent it.
     */
    @Override
    void onRetryClick();

    @Override
    void onSearchTrendsClickListener();

    @Override
    void onVerifiedBadgeClickListener();

    @Override
    void onViewLessClicked();

    @Override
    void onViewMoreClicked();

    @Override
    void onViewMorePropertiesClick(Agency agency);

}
