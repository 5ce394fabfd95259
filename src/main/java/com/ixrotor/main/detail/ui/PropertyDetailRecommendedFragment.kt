/*
 * Adapts the shared recommended-properties list fragment for this app: it supplies the app's view
 * model class, detail activity class and listing adapter, and layers analytics and a saved-tab
 * badge onto the base hooks. All tracking goes through one MainViewModel scoped to the host
 * activity. The favorite and login overrides call the base implementation before adding their own
 * step, while the click override replaces the base behavior outright.
 */
package com.ixrotor.main.detail.ui

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.ixrotor.main.adapters.PropertyListingAdapter
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.AnalyticsBundles
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.SavedIconBadgeState
import com.ixrotor.main.viewmodels.RecommendedPropertiesViewModel
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesFragment
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints

class PropertyDetailRecommendedFragment : RecommendedPropertiesFragment<RecommendedPropertiesViewModel> {
    override fun getViewModel(): Class<RecommendedPropertiesViewModel> {
        return RecommendedPropertiesViewModel::class.java
    }

    override fun getPropertyDetailRevision3ClassName():Class<PropertyDetailActivityRevision3> {
        return PropertyDetailActivityRevision3::class.java
    }

    /**
     * Shared with the host activity and any of its fragments asking for MainViewModel, and created
     * lazily with the inherited viewModelFactory on first access, so it must not be touched before
     * the fragment is attached.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels {
        viewModelFactory
    }

    constructor()

    /**
     * Only the view type is kept, in the inherited listingType; the screen argument is not stored
     * by this constructor.
     */
    constructor(viewTypeVertical: ListingAdapterViewTypeEnum, propertyDetailPage: FirebaseScreensValue) : this() {
        listingType = viewTypeVertical
    }


    override fun getMultiViewListAdapter(    context: Context,     propertyInfos: MutableList<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        searchQueryModel: PropertySearchQueryModel?,
        filterConstraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        isFavoriteEnabled: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        showVisualTourIcon: Boolean, ): MultiViewListingAdapter {
        // Forwards every argument in the same order and appends two fixed trailing values, so any
        // change to the PropertyListingAdapter constructor order must be mirrored here.
        return PropertyListingAdapter(
            context,
            propertyInfos,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            searchQueryModel,
            filterConstraints,
            onClickListener,
            viewType,
            isFavoriteEnabled,
            stringResourceFormatter,
            showVisualTourIcon,
            null,
            false
        )
    }

    override fun onFavoriteActionSuccess(
        info: PropertyInfo?,
        searchQueryModel: PropertySearchQueryModel?,
        isAddedToFavorite: Boolean,
        containerClickPos: Int
    ) {
        super.onFavoriteActionSuccess(info, searchQueryModel, isAddedToFavorite, containerClickPos)

        // The badge is raised only for additions, never removals, and not while the saved tab is
        // showing, since the user already sees the saved list there.
        if (isAddedToFavorite && !HomeActivity2.IS_SAVED_TAB) {
            SavedIconBadgeState.INSTANCE.showSavedIconBadge = true
        }
    }

    override fun onListingItemClicked(
        propertyInfo: PropertyInfo,
        position: Int,
        viewType: ListingAdapterViewTypeEnum?
    ) {
        // Horizontal clicks log a navigation event, vertical clicks log a click event plus the
        // recommended-item log, and a null or any other view type logs only the select-content
        // event below.
        if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_HORIZONTAL) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_RECOMMAENDED_PROPERTY_CLICK,
                PageNamesEnum.PAGE_OFFER_DETAIL,
                GADataLayerEnums.NAVIGATION.value
            )
        } else if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_SIMILAR_RECOMMENDED_PROPERTY_DETAIL,
                PageNamesEnum.PAGE_OFFER_DETAIL,
                GADataLayerEnums.CLICK.value
            )
            val id = propertyInfo.externalID
            appBaseViewModel.logRecommendedPropertiesItemClickEvent(position, "", id)
        }
        // Sent for every click, and the reported position is one-based, so an externalID of A7
        // clicked at position 0 is sent as "A7, 1".
        appBaseViewModel.eventSelectContent(
            FirebaseEventsEnums.RECOMMENDED_PROPERTIES.value,
            propertyInfo.externalID + ", " + (position + 1),
            propertyInfo.purpose,
            AnalyticsBundles.createBundleForSource(sourceScreensValue.value)
        )
    }

    /**
     * The base handling runs first, then the login screen opens for a result carrying the same
     * requestCode and propertyId, reported under the search-results page name.
     */
    override fun startLoginFlow(requestCode: Int, propertyId: Int) {
        super.startLoginFlow(requestCode, propertyId)
        AuthNavigator.openLoginActivityForResult(this, requestCode, PageNamesEnum.PAGE_SEARCH_RESULTS, propertyId)
    }
}
