/*
 * Gathers the click callbacks of ten detail-screen view holder listeners into one interface, so a
 * single object can be handed to every view holder and answer all of them. Each method is
 * redeclared with @Override, so the compiler rejects this interface if a view holder listener
 * drops or renames that method. It adds no methods of its own and holds no state.
 */
package com.talrinia.browselisting.detailrevision2.listeners;

import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.AgencyInfoViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.LocationNearbyViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.PriceTrendsViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailFeaturesAmenitiesViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailHeaderViewHolderRevison2;
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailRecommendedPropertiesViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailsViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.QuickQueryWhatsappCTAViewHolder;
import com.talrinia.browselisting.detailrevision2.viewholders.ReportPropertyViewHolderRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.ZameenToolsViewHolderRevision2;
import com.talrinia.common.model.Agency;

/**
 * Where two of these listeners declare the same signature, Java merges them into one abstract
 * method, so an implementing class writes one body that answers both view holders.
 */
public interface PropertyDetailRevision2ItemClickListener
    extends PropertyDetailHeaderViewHolderRevison2.DetailHeaderClickListenerRevision2,
        QuickQueryWhatsappCTAViewHolder.QuickQueryWhatsappCTAListener,
        PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener,
        PropertyDetailsViewHolderRevision2.PropertyDetailsClickListener,
        LocationNearbyViewHolderRevision2.LocationNearbyClickListener,
        ZameenToolsViewHolderRevision2.ZameenToolsClickListener,
        AgencyInfoViewHolderRevision2.AgencyInfoClickListener,
        PropertyDetailRecommendedPropertiesViewHolderRevision2.DetailRecommendedClickListener,
        PriceTrendsViewHolderRevision2.PriceTrendsListener,
        ReportPropertyViewHolderRevision2.ReportPropertyClickListener{
  @Override
  void onQuickWhatsAppClick(String message);

  @Override
  void onTypeChipClick(PropertyDetailViewEnumRevision2 type);

  @Override
  void onQuickItemSelectedListener(String path, int id);

  @Override
  void onViewMoreClicked();

  @Override
  void onViewLessClicked();

  @Override
  void onNearbyLocationClick();

  @Override
  void onPlotFinderClickListener();

  @Override
  void onAgencyLogoClickListener(int agencyId, String cityName, int propertyId);

  @Override
  void onConstructionCostViewCLickListener();

  @Override
  void onHomeLoanClickListener();

  @Override
  void onVerifiedBadgeClickListener();

  @Override
  void onRetryClick();

  @Override
  void onErrorClick();

  @Override
  void onViewMorePropertiesClick(Agency agency);

  @Override
  void onDisableParentScroll();

  /**
   * Takes a CharSequence rather than a String, so a caller may pass text held by a view without
   * converting it first.
   */
  @Override
  void onCopyPropertyIdClick(CharSequence propertyId);

  @Override
  void onHeaderClick();

  @Override
  void onReadFullDescriptionClick();

  @Override
  void onReportPropertyClicked();

  @Override
  void onSearchTrendsClickListener();

  @Override
  void statsViewListener(int viewType, String label, int count);

}
