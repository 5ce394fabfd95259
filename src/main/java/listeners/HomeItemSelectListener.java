package listeners;

import com.ixrotor.main.enums.HomeCardType;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.models.PropertyResourceInfo;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.networking.models.api6.SavedSearchInfo;

/**
 * Taps on the home screen's sections and cards, handed to the screen that shows them.
 */
public interface HomeItemSelectListener {

    /** "See all" of a section. */
    void onClick(HomeSectionType homeSectionType);

    /** One item of a section: a nearby location or a blog post, at its adapter position. */
    void onItemSelected(int position, Object item, HomeSectionType homeSectionType);

    void openLastSearch();

    void onAddPropertyCardClick();

    void onCommuteSearchClick();

    void onHomeRailClick(HomeCardType homeCardType);

    void onTruBrokerBannerClicked();

    void onSavedSearchClickListener(SavedSearchInfo savedSearchInfo, PropertySearchQueryModel propertySearchQueryModel);

    void onPopularSearchClickListener(PropertyResourceInfo propertyResourceInfo);

    void openWebView(String url, String title);

    // Favourite listing cards

    void openPropertyDetail(PropertyInfo propertyInfo);

    void onMarkUnFavorite(String externalId, int position);

    void onHistoryBadgeClick(PropertyInfo propertyInfo, int position, PageNamesEnum pageNamesEnum);

    void onOffPlanBadgeClick(PropertyInfo propertyInfo, int position);

    void onPaymentBottomSheetDismiss(PropertyInfo propertyInfo);

    void onPaymentInfoIconClicked(PropertyInfo propertyInfo);

    void onShareTruBrokerClicked(PropertyInfo propertyInfo);

    void onTruBrokerBadgeClick(PropertyInfo propertyInfo);

    void onTruCheckBadgeClick(PropertyInfo propertyInfo, int position);

    void onViewStoryClick(PropertyInfo propertyInfo);

    void onViewedContactedBadgeClick(PropertyInfo propertyInfo, String badgeText, int position);
}
