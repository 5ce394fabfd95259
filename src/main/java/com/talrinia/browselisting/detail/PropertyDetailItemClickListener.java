/*
 * Merges twenty-one click-listener interfaces from the detail-screen view holders into one type,
 * so one object can serve as the listener for each of those view holders. Each view holder sees
 * only its own parent interface, while a concrete implementer has to provide every abstract method
 * from all of them. The body re-declares callbacks with @Override and adds none of its own, so it
 * changes no behaviour; it lists handlers in one place and ties them to the parents at compile
 * time.
 */
package com.talrinia.browselisting.detail;

import android.widget.ImageView;

import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum;
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum;
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum;
import com.talrinia.browselisting.detail.model.LegacyAgencyUiModel;
import com.talrinia.browselisting.detail.ui.viewholders.AgentV2ViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertySectionActionButtons;
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertySectionPropertyPerformance;
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertyUpgradePropertyViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailAmenitiesViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailBarChartViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailBuildingViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailChipsViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailDescriptionViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailGuidesViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHeaderViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHistoryViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailInformationViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLegacyAgencyViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLineChartViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLinkedFloorPlanViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailRecommendedPropertiesViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailSectionsViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsDpvViewHolder;
import com.talrinia.browselisting.detail.ui.viewholders.ValidatedClickListener;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;

import java.util.List;

/**
 * Adding a view holder listener means extending it here; its abstract methods then become required
 * in every implementing class.
 */
public interface PropertyDetailItemClickListener extends
        PropertyDetailHeaderViewHolder.DetailHeaderClickListener,
        PropertyDetailChipsViewHolder.DetailChipsClickListener,
        PropertyDetailDescriptionViewHolder.DetailDescriptionClickListener,
        PropertyDetailLinkedFloorPlanViewHolder.DetailLinkedFloorPlanListener,
        PropertyDetailHistoryViewHolder.PropertyHistoryClickListener,
        PropertyDetailAmenitiesViewHolder.DetailAmenitiesClickListener,
        PropertyDetailSectionsViewHolder.DetailSectionsClickListener,
        RegulatoryInfoAndReportViewHolder.RegulatoryInfoAndReportClickListener,
        PropertyDetailGuidesViewHolder.DetailGuidesClickListener,
        PropertyDetailRecommendedPropertiesViewHolder.DetailRecommendedClickListener,
        PropertyDetailLineChartViewHolder.LineChartClickListener,
        PropertyDetailBarChartViewHolder.BarChartClickListener,
        PropertyDetailBuildingViewHolder.DetailBuildingClickListener,
        ValidatedClickListener,
        SimilarTransactionsDpvViewHolder.SimilarTransactionDPVClickListener ,
        PropertyDetailInformationViewHolder.InformationClickListener,
        MyPropertyUpgradePropertyViewHolder.UpgradePropertyClickListener,
        MyPropertySectionPropertyPerformance.OnLeadStatsClickListener,
        MyPropertySectionActionButtons.MyPropertySectionActionButtonClickListener,
        PropertyDetailLegacyAgencyViewHolder.LegacyAgencyClickListener,
        AgentV2ViewHolder.AgentSectionClickListener {

    // @Override on an interface re-declaration makes compilation fail once no extended interface
    // declares that method, so a callback removed from a parent has to be removed here as well.
    @Override
    void onHotPropertyClick();

    @Override
    void showPropertyStats();

    @Override
    void onSectionTitleClicked();

    @Override
    void onActivateItemClick();

    @Override
    void onAddStoryClicked();

    @Override
    void onAgencyDetailClick();

    @Override
    void onAgentImageClick();

    @Override
    void onAgentInfoClick();

    // Bar and line chart callbacks take only the chart's name as a String, so implementers tell
    // charts apart by that value.
    @Override
    void onBarChartClicked(String chartName);

    @Override
    void onBuildingCheckedIconClick();

    // The chip arrives as a PropertyDetailChipEnum constant, letting implementers switch over a
    // closed set of values.
    @Override
    void onChipClicked(PropertyDetailChipEnum chip);

    @Override
    void onCommuteSectionClick();

    @Override
    void onDeActivateItemClick();

    @Override
    void onDeleteItemClick();

    @Override
    void onDescriptionClick(String description);

    // Declared as Object, so implementers get no compile-time type for contactDetail and must test
    // or cast it before use.
    @Override
    void onDescriptionContactDetailClick(Object contactDetail);

    @Override
    void onDescriptionEmailClick(PropertyInfo propertyInfo);

    @Override
    void onEditItemClick();

    @Override
    void onErrorClick();

    // Receives both an int position and the ImageView itself, so implementers get the index and a
    // view reference in one call.
    @Override
    void onFloorPlanClick(int position, ImageView imageView);

    @Override
    void onFloorPlanSectionClick();

    @Override
    void onGuidesClick(String title, String link);

    @Override
    void onHeaderClick();

    @Override
    void onHighlyResponsiveBadgeClicked();

    @Override
    void onHistoryCheckedIconClick();

    // Pairs an int position with the info text, as onSeeMoreClick pairs a position with the
    // expanded flag.
    @Override
    void onInfoIconClick(int position, String info);

    @Override
    void onLeaveReviewClick();

    @Override
    void onLineChartClicked(String chartName);

    // onLocationTabClick and onPurposeTabClick both take a LocationInfo plus a String; since the
    // signatures match, only the method name separates the two clicks.
    @Override
    void onLocationTabClick(LocationInfo locationInfo, String tab);

    @Override
    void onMapSectionClick();

    @Override
    void onMortgageEstimatedPayClick();

    @Override
    void onMortgagePreApprovedClick();

    @Override
    void onMortgageSectionClick();

    @Override
    void onNearbySectionClick();

    @Override
    void onPlayStoryClicked();

    // The transaction type is passed as a TransactionTypeEnum value rather than a String.
    @Override
    void onPurposeChangeClick(TransactionTypeEnum transactionType);

    @Override
    void onPurposeTabClick(LocationInfo locationInfo, String purpose);

    @Override
    void onQrCodeClick(String qrCode);

    @Override
    void onQualityListerBadgeClicked();

    @Override
    void onRegulatoryInfoIconClick(String info);

    @Override
    void onReportAdClick();

    @Override
    void onSeeMoreClick(int position, boolean expanded);

    // Two overloads of onSeeMoreDetailsActionRequested differ only in parameter type; a call with
    // a bare null literal is ambiguous and will not compile without a cast.
    @Override
    void onSeeMoreDetailsActionRequested(LegacyAgencyUiModel model);

    @Override
    void onSeeMoreDetailsActionRequested(RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel model);

    @Override
    void onShareItemClick();

    @Override
    void onShowLessBuildingsClick();

    @Override
    void onShowMoreAmenitiesClick();

    @Override
    void onShowMoreBuildingsClick();

    @Override
    void onSimilarCheckBadgeClick();

    @Override
    void onTrendsIndicesSectionClick();

    @Override
    void onTruBrokerBannerClicked();

    @Override
    void onTruCheckClick();

    @Override
    void onUpgradePropertyInfoClick();

    // The PropertyDetailViewEnum argument is the only input, so one handler serves every view type
    // that raises this callback.
    @Override
    void onValidatedCheckedIconClick(PropertyDetailViewEnum viewType);

    // The wildcard accepts a List of any LocationInfo subtype; implementers can read elements as
    // LocationInfo but cannot add to the list, except null.
    @Override
    void onViewAll(boolean showAll, List<? extends LocationInfo> items);

    @Override
    void onViewStoryClicked();

    @Override
    void openV2AgencyProperties();

    @Override
    void openV2AgentProfile();

    @Override
    void openV2AgentReviewPage();

    // Takes no arguments, so the implementer alone decides what to scroll and by how much.
    @Override
    void scrollUp();

}
