/*
 * Feeds a RecyclerView with one mixed list of rows held in the shared ListingRow: property cards,
 * inline filter widgets, ads, story and off-plan carousels, headings, titles and error rows,
 * followed by one progress footer. getItemViewType picks a row type from each element's class and
 * a few flags (fat-card resource, leads button, remarketing), onCreateViewHolder inflates the
 * layout and holder for that type, and onBindViewHolder casts the element back and passes it to
 * the holder along with the repositories and click listener given to the constructor. Callers
 * change rows through addData, the positional add, update and remove methods and the title
 * helpers, which edit the list and then send the matching notify call. Paging counters and the
 * 1-based positions stamped on properties live in public fields that addData and clearData keep in
 * step. Callbacks handed to holders at creation must be set before those rows first appear.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.RowListingRemarketingBinding;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.listing.enums.ListingItemEnum;
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback;
import com.talrinia.browselisting.listing.model.AdModel;
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel;
import com.talrinia.browselisting.listing.model.InlineAlertButtonModel;
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModel;
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1;
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel;
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModel;
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1;
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel;
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel;
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModel;
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1;
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModel;
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1;
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel;
import com.talrinia.browselisting.listing.model.ListingsErrorModel;
import com.talrinia.browselisting.listing.model.OffPlanListingsModel;
import com.talrinia.browselisting.listing.model.RowListingNoResultModel;
import com.talrinia.browselisting.listing.model.StoryAdsModel;
import com.talrinia.browselisting.listing.model.StringItemModel;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.AlertButtonViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ContinueLastSearchViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineAdvancedFilterViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineAreaViewHolderRevision1;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineBathsViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineBedsViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineBedsViewHolderRevision1;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineCompletionViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineFrequencyViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineFurnishingViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineLocationsViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineLocationsViewHolderRevision1;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlineOffPlanListingsViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlinePriceViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlinePriceViewHolderRevision1;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemAdsViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemCustomAdsRevision1Holder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemListingRemarketingViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemListingViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemListingViewHolderRevision1;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemNativeAdsRevision1Holder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.RecommendedPropertiesErrorViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SimpleTextViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SimpleTextViewHolderRevision1;
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ListingRow;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import stories.StoryAdsContainerViewHolder;

import kotlin.jvm.functions.Function1;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Every row reads its element from listingItems.getListingData() at the same index as its adapter
 * position, and the footer sits at index size, one past the last element. The adapter implements
 * NotifyPropertyInfoUpdate so that it can pass itself to each ItemListingViewHolder it creates.
 */
public class ListingAdapter extends RecyclerView.Adapter implements ItemListingViewHolder.NotifyPropertyInfoUpdate {
  /**
   * Appended to a deal-of-the-week property id before it is turned into a long in getItemId, so
   * that such a row gets an id string that differs from a plain row carrying the same property id.
   */
  private static final String STABLE_ID_INDEX = "99999";

  /**
   * Loaded once in the constructor from R.anim.recycler_slide_in; addData attaches it to the
   * RecyclerView only in fat-card mode.
   */
  LayoutAnimationController animationController;
  /**
   * Read from the is_fat_card_enabled boolean resource; it switches the view type of alerts, price
   * filters, ads and plain property rows, and also the image placeholder and the layout animation.
   */
  boolean isFatCardEnabled = false;
  /**
   * Handed to every FatCardViewHolder each time one is bound, so a new interceptor only reaches
   * cards that are bound after the setter runs.
   */
  LeadClickInterceptor leadClickInterceptor;
  /**
   * Read once from remote config in the constructor; while false, onViewRecycled skips all
   * per-holder cleanup and scroll saving.
   */
  private boolean isBottomNavEnabled;

  /**
   * Every method has an empty default body, so a host implements only the callbacks it handles and
   * the rest do nothing.
   */
  public interface OnClickListener {
    default void onItemClick(int position, PropertyInfo propertyInfo, View itemView, View phoneIcon,
        int actionIconId) {
    }

    default void onAlertClick() {
    }

    default void onAdClick(String url, AdModel adData) {
    }

    default void onFavoriteClick(String propertyId, Boolean isFavorite, int position) {
    }

    default void onViewedContactedBadgeClick(PropertyInfo propertyId, String source, int position) {
    }

    default void onViewStoryBadgeClick(PropertyInfo propertyInfo) {
    }

    /**
     * The default returns null, so hosts that do not override this hook return no value to the
     * badge.
     */
    default String onTruBrokerBadgeClick(PropertyInfo propertyInfo) {
      return null;
    }

    default void onHistoryBadgeClick(PropertyInfo propertyInfo, int position, PageNamesEnum pageName) {
    }

    default void onTruCheckBadgeClick(PropertyInfo propertyInfo, int position) {
    }

    default void onOffPlanBadgeClick(PropertyInfo propertyInfo, int position) {
    }

    default void logMorePhotosEvent(PropertyInfo propertyInfo, int position, int totalPhotos) {
    }

    default void logLastImageSwipeEvent(PropertyInfo propertyInfo, int position, int totalPhotos) {
    }

    default void onImageSwipe(PropertyInfo propertyInfo, int position, String imageAction, int swipedNumber) {
    }

    default void onPaymentInfoIconClicked(PropertyInfo propertyInfo) {
    }

    default void onBookNowClicked(PropertyInfo propertyInfo, int position) {
    }

    default void onStoryAdClick(PropertyInfo propertyInfo, int position) {
    }

    default void onRemarketingItemClick(int position, PropertyInfo remarketingPropertyInfo, View itemView, ImageView phoneIcon) {
    }

    default void onItemWithLeadsButtonClick(int position, PropertyInfo propertyInfo, ListingContactResponseModel listingContactResponseModel, View itemView, ImageView actionIcon) {
    }

    default void onShareTruBrokerClicked(PropertyInfo propertyInfo) {
    }

    default void onEventTriggered(String eventName, String key) {
    }

    default void loadMoreStoryProperties(boolean loadMore) {
    }

    default void onOffPlanListingClick(PropertyInfo propertyInfo, int position) {
    }

    default void onRefreshListing(String triggerType, String source) {
    }

    default void onPaymentBottomSheetDismiss(PropertyInfo propertyId) {
    }

    default void showSnackBarMessage(String message, int indefinite) {
    }

    // Hooks of the fat card; hosts override the ones they track.
    default void onPropertyHistoryClick(PropertyInfo propertyInfo, int position) {
    }

    default void onPaymentBreakdownViewed(PropertyInfo propertyInfo) {
    }

    default void onTruBrokerStoriesClick(PropertyInfo propertyInfo) {
    }

    default void onTruBrokerSheetAction(PropertyInfo propertyInfo) {
    }

    default void onViewAllOffPlanClick(int position, String widgetId, String caseOneDoorId) {
    }
    default void onRefreshListingWithLocations() {
    }

  }

  /**
   * Holds the progress bar of the single footer row; onBindViewHolder keeps a reference to it so
   * setFooterVisibility can toggle it later.
   */
  public class FooterListingHolder extends RecyclerView.ViewHolder {
    ProgressBar progressBar;

    public FooterListingHolder(View view) {
      super(view);
      progressBar = view.findViewById(R.id.progress_small);
    }
  }

  /**
   * Passed into the revision-1 location, price, area and beds holders and into the baths,
   * furnishing, completion, frequency and advanced-filter holders when they are created, so it
   * must be set before those rows are first laid out.
   */
  InlineFiltersCallback inlineFiltersCallback;
  /**
   * Handed to InlineLocationsViewHolderRevision1 at creation time only; replacing it later does
   * not reach holders that already exist.
   */
  private Function1 toggleMaxLocations;

  protected final Activity context;
  protected final CurrencyRepository currencyUtils;
  protected final AreaRepository areaUtils;
  protected final PropertySearchQueryModel propertySearchQueryModel;
  /**
   * The backing list for every row; all reads and edits in this adapter go through
   * getListingData(), and the footer is not stored in it.
   */
  protected final ListingRow listingItems;
  protected final RecentlyViewedHelper recentlyViewedHelper;
  protected LeadsButtonViewMain leadsButtonViewMain;
  private final OnClickListener onClickListener;
  private final MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator;
  private final RequestOptions imageOptions;
  /**
   * When true, addData adds each page size to propertyInfoListCurrentSize; clearData sets it back
   * to false.
   */
  private boolean isSearchResultListings = false;
  RangeGeneratorBase rangeGeneratorBase;
  BaseStringResourceFormatter stringResourceFormatter;
  BaseFilterConstraints areaUnitConstraints;
  boolean isShowLeadsButton;
  boolean isRemarketingCampaign;
  String flowType;

  /**
   * The last bound footer holder, kept so visibility changes apply without a rebind; it stays null
   * until the footer is bound once.
   */
  private FooterListingHolder footerHolder;
  /**
   * Remembered visibility for the footer's progress bar; 0 is View.VISIBLE, so the spinner shows
   * until a caller hides it.
   */
  private int listingFooterVisibility = 0;
  /**
   * The most recently bound inline location holder, used by resetModelVariables; only one holder
   * of each of these three kinds is tracked.
   */
  private InlineLocationsViewHolder inlineLocationsHolder;
  private InlineBedsViewHolder inlineBedsHolder;
  private InlinePriceViewHolder inlinePriceHolder;

  LeadsButtonViewMain.LeadButtonClickEventsListener leadsButtonClickListener;
  boolean isWhatsAppEnable;

  /**
   * Stores the collaborators and then derives the view settings that stay fixed for this adapter:
   * the fat-card flag, the remote bottom-navigation flag, the layout animation and the shared
   * Glide options.
   */
  public ListingAdapter(Activity context,
                        MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator,
                        CurrencyRepository currencyUtils,
                        AreaRepository hiveJsonReader,
                        ListingRow listingItems,
                        OnClickListener onClickListener,
                        PropertySearchQueryModel propertySearchQueryModel,
                        RecentlyViewedHelper recentlyViewedHelper,
                        BaseFilterConstraints areaUnitConstraints,
                        boolean isShowLeadsButton,
                        boolean isWhatsAppEnable,
                        boolean isRemarketingCampaign,
                        RangeGeneratorBase rangeGeneratorBase,
                        BaseStringResourceFormatter baseStringResourceFormatter,
                        String flowType) {
    this.context = context;
    this.listingItems = listingItems;
    this.onClickListener = onClickListener;

    this.currencyUtils = currencyUtils;
    this.areaUtils = hiveJsonReader;
    this.propertySearchQueryModel = propertySearchQueryModel;
    this.recentlyViewedHelper = recentlyViewedHelper;
    this.isWhatsAppEnable = isWhatsAppEnable;
    this.isShowLeadsButton = isShowLeadsButton;
    this.mapBoxStaticImageGenerator = mapBoxStaticImageGenerator;
    this.rangeGeneratorBase = rangeGeneratorBase;
    this.stringResourceFormatter = baseStringResourceFormatter;
    this.areaUnitConstraints = areaUnitConstraints;
    this.isRemarketingCampaign = isRemarketingCampaign;
    this.leadsButtonViewMain = leadsButtonViewMain;
    this.flowType = flowType;

    animationController = AnimationUtils.loadLayoutAnimation(context, R.anim.recycler_slide_in);
    isFatCardEnabled = context.getResources().getBoolean(R.bool.is_fat_card_enabled);
    // Read from FirebaseRemoteConfig once, so a later remote change only takes effect in a new
    // adapter.
    isBottomNavEnabled = FirebaseRemoteConfig
        .getInstance()
        .getBoolean("is_bottom_navigation_enabled");
    // Fat-card mode uses a no-image drawable instead of the loading picture, and the same drawable
    // serves as both the placeholder and the error image.
    int placeHolder = R.drawable.img_loading_pics;
    if (isFatCardEnabled) {
      placeHolder = R.drawable.ic_placholder_no_image;
    }
    RequestOptions requestOptions = new RequestOptions();
    // One options object is built here and shared by every holder bind, caching all image data on
    // disk and loading at high priority.
    imageOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) requestOptions.placeholder(placeHolder))
        .error(placeHolder))
        .diskCacheStrategy(DiskCacheStrategy.ALL))
        .priority(Priority.HIGH);
  }

  /**
   * Derives the row id from the property id string through StringUtils.toLong, giving it the
   * position as its second argument. For a deal-of-the-week property with id "123", the string
   * "12399999" is converted instead.
   */
  @Override
  public long getItemId(int position) {

    // With no ListingRow, or a position outside the list (such as the footer at index size), the
    // position itself is returned as the id.
    if (listingItems == null) {
      return position;
    }
    if (position < 0 || position >= listingItems.getListingData().size()) {
      return position;
    }

    if (listingItems.getListingData().get(position) instanceof PropertyInfo &&
        ((PropertyInfo) listingItems.getListingData().get(position)).getId() != null) {

      if (((PropertyInfo) listingItems.getListingData().get(position)).isDealOfTheWeek()) {
        String uniqueId = ((PropertyInfo) listingItems.getListingData().get(position)).getId() + STABLE_ID_INDEX;
        return StringUtils.toLong(uniqueId, position);
      }

      return StringUtils.toLong(((PropertyInfo) listingItems.getListingData().get(position)).getId(), position);
    } else {
      // Rows that are not properties, or properties without an id, all share the id 0.
      return 0;
    }
  }

  @Override
  public int getItemCount() {
    // The extra slot is the footer, so an empty list still shows one row, the footer at position
    // 0.
    return getListSize() + 1;
  }

  public int getListSize() {
    return listingItems != null ? listingItems.getListingData().size() : 0;
  }

  /**
   * Checks run in a fixed order, so the first matching branch wins; for example a remarketing
   * PropertyInfo is caught before the leads-button branch, and an AdModel with leads enabled
   * before the plain AdModel branch.
   */
  @Override
  public int getItemViewType(int position) {
    // The footer is tested first because position size has no element in the list; every later
    // branch can index the list safely.
    if (isPositionFooter(position)) {
      return ListingItemEnum.TYPE_FOOTER.getType();

    } else if (listingItems.getListingData().get(position) instanceof RowListingNoResultModel) {
      return ListingItemEnum.TYPE_NO_RESULT.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineAlertButtonModel) {
      // The alert row has its own fat-card layout, whose margins onCreateViewHolder adjusts.
      if (isFatCardEnabled) {
        return ListingItemEnum.TYPE_ITEM_ALERT_FAT_CARD.getType();
      }
      return ListingItemEnum.TYPE_ITEM_ALERT.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineLocationsFiltersModel) {
      // Both location models are told apart by class, and the plain one always uses the fat-card
      // location type whatever the fat-card flag.
      return ListingItemEnum.TYPE_ITEM_INLINE_LOCATION_FILTER_FAT_CARD.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineLocationsFiltersModelRevision1) {
      return ListingItemEnum.TYPE_ITEM_INLINE_LOCATION_FILTER_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlinePriceFiltersModel) {
      if (isFatCardEnabled) {
        return ListingItemEnum.TYPE_ITEM_INLINE_PRICE_FILTER_FAT_CARD.getType();
      }
      return ListingItemEnum.TYPE_ITEM_INLINE_PRICE_FILTER.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlinePriceFiltersModelRevision1) {
      return ListingItemEnum.TYPE_ITEM_INLINE_PRICE_FILTER_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineAreaFiltersModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_AREA_FILTER_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineAreaFiltersModelRevision1) {
      return ListingItemEnum.TYPE_ITEM_INLINE_AREA_FILTER_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineBedsFiltersModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_BEDS_FILTER_FAT_CARD.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineBedsFiltersModelRevision1) {
      return ListingItemEnum.TYPE_ITEM_INLINE_BEDS_FILTER_FAT_CARD_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof InlineBathsFiltersModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_BATHS_FILTER.getType();
    } else if (listingItems.getListingData().get(position) instanceof InlineFurnishingStatusFiltersModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_FURNISHING.getType();
    } else if (listingItems.getListingData().get(position) instanceof InlineCompletionStatusFiltersModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_COMPLETION.getType();
    } else if (listingItems.getListingData().get(position) instanceof InlineRentalFrequencyFiltersModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_RENTAL_FREQUENCY.getType();
    } else if (listingItems.getListingData().get(position) instanceof InlineAdvancedFilterModel) {
      return ListingItemEnum.TYPE_ITEM_INLINE_ADVANCED_FILTER.getType();
    } else if (listingItems.getListingData().get(position) instanceof PropertyInfo &&
        ((PropertyInfo) listingItems.getListingData().get(position)).getItemType() == ListingItemEnum.TYPE_ITEM_REMARKETING.getType()) {
      // A PropertyInfo is a remarketing row when its own item type equals the remarketing type,
      // which wins over every later property branch.
      return ListingItemEnum.TYPE_ITEM_REMARKETING.getType();
    } else if (listingItems.getListingData().get(position) instanceof PropertyInfo && isShowLeadsButton &&
        !isFatCardEnabled) {
      // With the leads button shown and fat cards off, every other property row uses the
      // revision-1 card layout.
      return ListingItemEnum.TYPE_ITEM_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof AdManagerAdView) {
      // Ad Manager views already in the list are shown through the native-ad holder, which takes
      // the view itself.
      return ListingItemEnum.TYPE_ITEM_NATIVE_ADS.getType();

    } else if (listingItems.getListingData().get(position) instanceof AdModel && isShowLeadsButton) {
      // With the leads button shown, custom ads use the older ad card unless fat cards are on.
      if (isFatCardEnabled) {
        return ListingItemEnum.TYPE_ITEM_ADS_FAT_CARD.getType();
      } else {

        return ListingItemEnum.TYPE_ITEM_ADS.getType();
      }


    } else if (listingItems.getListingData().get(position) instanceof AdModel) {
      // Without the leads button, custom ads use the revision-1 ad card, again unless fat cards
      // are on.
      if (isFatCardEnabled) {
        return ListingItemEnum.TYPE_ITEM_ADS_FAT_CARD.getType();
      } else {

        return ListingItemEnum.TYPE_ITEM_ADS_REVISION_1.getType();
      }

    } else if (listingItems.getListingData().get(position) instanceof OffPlanListingsModel) {
      return ListingItemEnum.TYPE_OFFPLAN_LISTINGS.getType();
    } else if (listingItems.getListingData().get(position) instanceof StringItemModel &&
        ((StringItemModel) listingItems.getListingData().get(position)).getType() == ListingItemEnum.TYPE_ITEM_CONTINUE_LAST_SEARCH.getType()) {
      // StringItemModel rows carry their own type code, and it picks between the
      // continue-last-search row and the two heading styles.
      return ListingItemEnum.TYPE_ITEM_CONTINUE_LAST_SEARCH.getType();

    } else if (listingItems.getListingData().get(position) instanceof StringItemModel &&
        ((StringItemModel) listingItems.getListingData().get(position)).getType() == ListingItemEnum.TYPE_TEXT_HEADING.getType()) {
      return ListingItemEnum.TYPE_TEXT_HEADING.getType();

    } else if (listingItems.getListingData().get(position) instanceof StringItemModel &&
        ((StringItemModel) listingItems.getListingData().get(position)).getType() == ListingItemEnum.TYPE_TEXT_HEADING_REVISION_1.getType()) {
      return ListingItemEnum.TYPE_TEXT_HEADING_REVISION_1.getType();

    } else if (listingItems.getListingData().get(position) instanceof ListingsErrorModel) {
      return ListingItemEnum.TYPE_RECOMMENDED_PROPERTIES_ERROR.getType();

    } else if (listingItems.getListingData().get(position) instanceof String) {
      // A bare String is the title inserted by addTitle, shown through SimpleTextViewHolder.
      return ListingItemEnum.TYPE_TITLE.getType();
    } else if (listingItems.getListingData().get(position) instanceof StoryAdsModel) {
      return ListingItemEnum.TYPE_STORY_ADS.getType();
    } else if (isFatCardEnabled && !isRemarketingCampaign) {
      // Any element not matched above ends here: properties not caught earlier become fat cards in
      // fat-card mode outside remarketing campaigns, and plain listing rows otherwise.
      return ListingItemEnum.TYPE_FAT_CARD.getType();
    } else {
      return ListingItemEnum.TYPE_ITEM.getType();
    }
  }

  /**
   * @return The model that is at the given position, or {@code null} if the position is negative
   * or the item there is not an instance of the {@code PropertyInfo} class.
   */
  public PropertyInfo getItem(int index) {
    if (index >= 0 && listingItems.getListingData().get(index) instanceof PropertyInfo) {
      return (PropertyInfo) listingItems.getListingData().get(index);
    }
    return null;
  }


  /**
   * Returns the raw element at the index, whatever its class; the footer index and anything past
   * it give null.
   */
  public Object getItemAt(int index) {
    if (index >= listingItems.getListingData().size()) return null;
    return listingItems.getListingData().get(index);
  }

  /**
   * Changes made through the returned list send no notify call from this adapter, so the caller
   * must notify.
   */
  public List<Object> getData() {
    return listingItems.getListingData();
  }

  /**
   * Replaces one element in place; null data or an index outside 0 to size minus 1 is ignored, so
   * the footer slot can never be replaced.
   */
  public void updateDataAtPosition(int index, Object data) {
    if (data == null || index >= listingItems.getListingData().size() || index < 0) return;
    listingItems.getListingData().set(index, data);
    notifyItemChange(index);
  }

  /**
   * Appends one page of properties, or replaces the list when reVal is true, then stamps positions
   * and refreshes the whole list.
   */
  public void addData(List<PropertyInfo> newData, boolean reVal, RecyclerView recyclerView) {

    // Nothing happens once the host activity is finishing or destroyed, or when newData is null.
    if (newData != null && context != null && !context.isFinishing() && !context.isDestroyed()) {
      // A reset clears the list, both position counters and the recycled view pool before new
      // items arrive, so numbering restarts at 1.
      if (reVal) {
        this.listingItems.getListingData().clear();
        propertyInfoListCurrentSize = 0;
        propertyInfoIndexCount = 0;
        recyclerView.getRecycledViewPool().clear();
      }

      // An empty page returns here; after a reset this leaves the list cleared without any notify
      // call from this method.
      if (newData.isEmpty())
        return;
      // Only search-result listings keep a running total; for pages of 20 and 15 the total becomes
      // 35.
      if (isSearchResultListings) {
        propertyInfoListCurrentSize += newData.size();
      }
      this.listingItems.getListingData().addAll(newData);
      // Stamps each new property with the next 1-based position, continuing from the count left by
      // earlier pages.
      setPropertyCountForListings(newData);
      // In fat-card mode the slide-in animation is attached once, and only outside remarketing
      // campaigns.
      if (isFatCardEnabled && recyclerView != null) {
        if (recyclerView.getLayoutAnimation() == null && !isRemarketingCampaign) {
          recyclerView.setLayoutAnimation(animationController);
        }
        this.notifyDataSetChanged();
        // The animation is replayed only while the list holds at most 25 elements, so a first page
        // of 20 animates but a second page reaching 40 does not.
        if (listingItems.getListingData().size() <= 25 && !isRemarketingCampaign) {
          recyclerView.scheduleLayoutAnimation();
        }


      } else {
        this.notifyDataSetChanged();
      }
    }
  }

  /**
   * @param index        marks the index of the list listingItems at which the listingItems should be inserted.
   * @param data         contains the object that needs to be added to the list. If {@code null} is
   *                     passed, then no modification will be done.
   * @param notifyDataSet marks whether the insertion is notified with {@code notifyItemInserted()};
   *                     otherwise the position is notified as changed.
   */
  public void addDataAtPosition(int index, Object data, boolean notifyDataSet) {
    // An index equal to the list size is accepted and appends just before the footer; null data or
    // an index outside 0 to size is ignored.
    if (data == null || index > listingItems.getListingData().size() || index < 0) return;
    listingItems.getListingData().add(index, data);
    if (notifyDataSet)
      notifyItemInserted(index);
    else
      notifyItemChange(index);
  }

  /**
   * Replaces the element when it has exactly the same class as data and returns that class name;
   * otherwise inserts data at the index and returns an empty string. An index equal to size or
   * beyond, or null data, does nothing and also returns an empty string.
   */
  public synchronized String addOrUpdateItemAtPosition(int index, Object data, boolean notifyDataSet) {
    if (data != null && index < listingItems.getListingData().size() && index >= 0) {
      // Class equality, not instanceof, decides, so a subclass instance is inserted rather than
      // replacing its parent class.
      if (listingItems.getListingData().get(index).getClass() == data.getClass()) {
        listingItems.getListingData().set(index, data);
        notifyItemChanged(index);
        return data.getClass().getName();
      } else {
        addDataAtPosition(index, data, notifyDataSet);
      }
    }
    return "";
  }

  /**
   * Maps a count of regular properties to the list index just after the property that reaches that
   * count; deal-of-the-week and prime-slot properties are not counted. For [title, P, deal P, P,
   * ad] and index 2, the count reaches 2 at element 3, so 4 is returned.
   */
  public int getIndexAfterListings(int index) {

    int i, cnt = 0, prevIndex = -1;

    for (i = 0; i < listingItems.getListingData().size(); i++) {
      // String titles are skipped for counting but each one raises the fallback result by one.
      if (listingItems.getListingData().get(i) instanceof String)
        prevIndex += 1;
      else {

        if (listingItems.getListingData().get(i) instanceof PropertyInfo) {
          if (!((PropertyInfo) listingItems.getListingData().get(i)).isDealOfTheWeek() && !((PropertyInfo) listingItems.getListingData().get(i)).isPrimeSlotListing) {
            cnt++;
          }
        }

        // The check runs for every non-String element, including ads and filters, so with index 0
        // the first such element that leaves the count at 0 matches.
        if (cnt == index) {
          return (i + 1);
        }

      }
    }

    // Reached when the list holds fewer counted properties than asked: the result is the number of
    // titles minus one, so -1 with no title, which both insertion methods reject.
    return prevIndex;
  }

  /**
   * Places data after the given number of regular listings. Ads are always inserted and return an
   * empty string; any other item may replace a same-class element already at that index.
   */
  public String addDataAfterListings(int index, Object data) {
    // The range check uses the caller's listing count before it is converted to a list index.
    if (data == null || index > listingItems.getListingData().size() || index < 0) return "";

    index = getIndexAfterListings(index);

    if (data instanceof AdManagerAdView || data instanceof AdModel) {
      addDataAtPosition(index, data, true);
      return "";
    }

    return addOrUpdateItemAtPosition(index, data, true);
  }

  /**
   * Removes the row only if it is still a story-ads element, so an index that has shifted leaves
   * other rows alone.
   */
  public void removeDataAtPositionStoryAds(int index) {
    if (listingItems.getListingData().size() > index && listingItems.getListingData().get(index) instanceof StoryAdsModel) {
      listingItems.getListingData().remove(index);
      notifyItemRemoved(index);
    }

  }

  /**
   * Same type guard as for story ads, here for the off-plan carousel row.
   */
  public void removeOffPlanFilter(int index) {
    if (listingItems.getListingData().size() > index && listingItems.getListingData().get(index) instanceof OffPlanListingsModel) {
      listingItems.getListingData().remove(index);
      notifyItemRemoved(index);
    }
  }

  /**
   * Same type guard, for the inline location filter row.
   */
  public void removeLocationFilters(int pos) {
    if (listingItems.getListingData().size() > pos && listingItems.getListingData().get(pos) instanceof InlineLocationsFiltersModel) {
      listingItems.getListingData().remove(pos);
      notifyItemRemoved(pos);
    }
  }

  /**
   * Despite the name, this only refreshes items inside the story carousel at outer position
   * startIndex: itemCount is the inner start and previousDataSize the number of inner items
   * refreshed.
   */
  public void updateDataAtPosition(int startIndex, int itemCount, int previousDataSize, RecyclerView recyclerView) {
    if (itemCount >= listingItems.getListingData().size() || itemCount < 0) return;
    // When both are 0, one inner item is refreshed instead of none.
    if (previousDataSize == 0 && itemCount == 0) {
      previousDataSize = 1;
    }
    // Only a story holder currently laid out at startIndex is found; otherwise nothing is
    // refreshed.
    if (recyclerView.getAdapter() != null && recyclerView.findViewHolderForAdapterPosition(startIndex) instanceof StoryAdsContainerViewHolder) {
      StoryAdsContainerViewHolder storyAdsContainerViewHolder = (StoryAdsContainerViewHolder) recyclerView.findViewHolderForAdapterPosition(startIndex);
      if (storyAdsContainerViewHolder != null && storyAdsContainerViewHolder.getStoryRecyclerView() != null) {
        storyAdsContainerViewHolder.getStoryRecyclerView().getAdapter().notifyItemRangeChanged(itemCount, previousDataSize);
      }
    }

  }

  /**
   * Appends newList to the story list held by the visible story holder at position and reports the
   * new items to its inner adapter; nothing happens if that row is not currently laid out.
   */
  public void updateStoriesViewHolder(int position, RecyclerView mRecyclerView, ArrayList<PropertyInfo> newList) {
    if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() > position && mRecyclerView.findViewHolderForAdapterPosition(position) instanceof StoryAdsContainerViewHolder) {
      StoryAdsContainerViewHolder storyAdsContainerViewHolder = (StoryAdsContainerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
      if (storyAdsContainerViewHolder != null && storyAdsContainerViewHolder.getStoryRecyclerView() != null) {
        int startIndex = storyAdsContainerViewHolder.getStoryPropertyList().size();
        storyAdsContainerViewHolder.getStoryPropertyList().addAll(newList);
        // The appended stories are reported as inserted, starting at the old inner size. For
        // example, 10 stories plus 5 new ones insert 5 items from index 10.
        storyAdsContainerViewHolder.getStoryRecyclerView().getAdapter().notifyItemRangeInserted(startIndex, newList.size());
      }
    }
  }

  /**
   * Restarts the off-plan carousel of the visible holder at position by flagging its model for the
   * intro animation and scrolling back to its start.
   */
  public void updateOffPlanViewHolder(int position, RecyclerView mRecyclerView) {
    if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() > position && mRecyclerView.findViewHolderForAdapterPosition(position) instanceof InlineOffPlanListingsViewHolder) {
      InlineOffPlanListingsViewHolder inlineOffPlanListingsViewHolder = (InlineOffPlanListingsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
      if (inlineOffPlanListingsViewHolder != null && inlineOffPlanListingsViewHolder.getOffPlanListingsModel() != null) {
        inlineOffPlanListingsViewHolder.getOffPlanListingsModel().setInitAnimation(true);
        inlineOffPlanListingsViewHolder.scrollToInitPosition();
      }
    }
  }

  /**
   * Adapter positions equal list indexes here, so this notifies the same index it receives.
   */
  public void notifyItemChange(int index) {
    notifyItemChanged(getAdapterItemPosition(index));
  }

  /**
   * Empties the list and resets all three counters and the search flag, so the next page starts
   * numbering at 1.
   */
  public void clearData() {
    this.listingItems.getListingData().clear();
    totalPropertyInfoObjCount = 0;
    propertyInfoListCurrentSize = 0;
    propertyInfoIndexCount = 0;
    isSearchResultListings = false;
    notifyDataSetChanged();
  }

  /**
   * Any existing leading title is removed first, so at most one title sits at index 0.
   */
  public void addTitle(String title) {
    removeTitle();
    if (listingItems.getListingData() != null) {
      this.listingItems.getListingData().add(0, title);
      notifyItemInserted(0);
    }
  }

  /**
   * Removes index 0 only when it is a String, so other leading rows stay in place.
   */
  public void removeTitle() {
    if (listingItems.getListingData() != null && !listingItems.getListingData().isEmpty()) {
      if (listingItems.getListingData().get(0) instanceof String) {
        this.listingItems.getListingData().remove(0);
        notifyItemRemoved(0);
      }
    }
  }

  /**
   * Inflates the layout for the given view type without attaching it to parent; a type that
   * matches no branch returns null.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == ListingItemEnum.TYPE_FOOTER.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.progressbar_small, parent, false);
      return new FooterListingHolder(view);

    } else if (viewType == ListingItemEnum.TYPE_ITEM.getType()) {
      return getItemListingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listings, parent, false));
    } else if (viewType == ListingItemEnum.TYPE_STORY_ADS.getType()) {
      return getStoryAdsContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_story_ads_container, parent, false));
    } else if (viewType == ListingItemEnum.TYPE_NO_RESULT.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_listing_empty_result, parent, false);
      return new EmptyResultListingHolder(view);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_REMARKETING.getType()) {
      // The remarketing row is inflated through data binding and its root view is handed to the
      // holder.
      RowListingRemarketingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_listing_remarketing, parent, false);
      return new ItemListingRemarketingViewHolder(binding.getRoot());
    } else if (viewType == ListingItemEnum.TYPE_ITEM_ALERT.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.alert_button_design, parent, false);
      return new AlertButtonViewHolder(view);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_ALERT_FAT_CARD.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.alert_button_design_fat_card, parent, false);
      // Gives the alert card fat-card side margins and top margin with no bottom margin; it
      // assumes parent_layout sits in a FrameLayout.
      if (isFatCardEnabled && view != null) {
        LinearLayout linearLayout = view.getRootView().findViewById(R.id.parent_layout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        params.setMargins((int) context.getResources().getDimension(R.dimen.fat_card_side_margin),
            (int) context.getResources().getDimension(R.dimen.fat_card_top_margin),
            (int) context.getResources().getDimension(R.dimen.fat_card_side_margin),
            0);
        linearLayout.setLayoutParams(params);
      }
      return new AlertButtonViewHolder(view);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_REVISION_1.getType()) {
      return getItemListingViewHolderRevision1(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_listings_revision_1, parent, false));

    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_LOCATION_FILTER_FAT_CARD.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.location_selection_inline_filter_fat_card, parent, false);
      // The location carousel gets a language-aware item spacing of _10sdp.
      return new InlineLocationsViewHolder(view,
          new MultiLangMarginItemDecoration(
              (int) context.getResources().getDimension(R.dimen._10sdp),
              0,
              Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())
          )
      );
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_LOCATION_FILTER_REVISION_1.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.location_selection_inline_filter_fat_card_rev1, parent, false);
      // The callback, query model, language and toggle function are captured here, once per
      // holder.
      return new InlineLocationsViewHolderRevision1(view,
          inlineFiltersCallback,
          propertySearchQueryModel,
          Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler()),
          toggleMaxLocations);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_PRICE_FILTER.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.price_selection_inline_filter, parent, false);
      return createPriceInlineViewHolder(view);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_PRICE_FILTER_FAT_CARD.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.price_selection_inline_filter_fat_card, parent, false);
      // Sets the fat-card top margin and a zero bottom margin on the price filter's root
      // constraint layout.
      if (isFatCardEnabled && view != null) {
        ConstraintLayout constraintLayout = view.getRootView().findViewById(R.id.inlineParentLayout);
        ViewGroup.MarginLayoutParams parentLayouParams = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
        ((FrameLayout.LayoutParams) parentLayouParams).topMargin = (int) context.getResources().getDimension(R.dimen.fat_card_top_margin);
        ((FrameLayout.LayoutParams) parentLayouParams).bottomMargin = 0;
        constraintLayout.setLayoutParams(parentLayouParams);
      }
      return new InlinePriceViewHolder(view);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_PRICE_FILTER_REVISION_1.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.price_selection_inline_filter_revision1, parent, false);

      // Revision-1 price filters read currency data and the current query, and report changes
      // through inlineFiltersCallback.
      return new InlinePriceViewHolderRevision1(
          view,
          currencyUtils,
          propertySearchQueryModel,
          inlineFiltersCallback);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_AREA_FILTER_REVISION_1.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.area_selection_inline_filter_revision1, parent, false);
      return new InlineAreaViewHolderRevision1(
          view,
          areaUtils,
          propertySearchQueryModel,
          inlineFiltersCallback);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_BEDS_FILTER_FAT_CARD.getType()) {
      return createInLineBedsViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.beds_selection_inline_filter_fat_card, parent, false),
          Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())
      );

    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_BEDS_FILTER_FAT_CARD_REVISION_1.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.beds_selection_inline_filter_fat_card_revision1, parent, false);
      return new InlineBedsViewHolderRevision1(
          view,
          inlineFiltersCallback,
          propertySearchQueryModel);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_BATHS_FILTER.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.baths_selection_inline_filter_fat_card, parent, false);
      return new InlineBathsViewHolder(view, inlineFiltersCallback, propertySearchQueryModel);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_FURNISHING.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.furnished_selection_inline_filter, parent, false);
      return new InlineFurnishingViewHolder(view, inlineFiltersCallback, propertySearchQueryModel);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_COMPLETION.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.completion_selection_inline_filter, parent, false);
      return new InlineCompletionViewHolder(view, inlineFiltersCallback, propertySearchQueryModel);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_RENTAL_FREQUENCY.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.rent_freqency_selection_inline_filter, parent, false);
      return new InlineFrequencyViewHolder(view, inlineFiltersCallback, propertySearchQueryModel);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_INLINE_ADVANCED_FILTER.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.viewing_options_selection_inline_filter, parent, false);
      return new InlineAdvancedFilterViewHolder(view, inlineFiltersCallback, propertySearchQueryModel);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_ADS.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_ad_card, parent, false);
      return new ItemAdsViewHolder(view);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_ADS_REVISION_1.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_ad_card_revision_1, parent, false);
      return new ItemCustomAdsRevision1Holder(view);

    } else if (viewType == ListingItemEnum.TYPE_ITEM_ADS_FAT_CARD.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_ad_fat_card, parent, false);
      // Inflating with parent gives the root RecyclerView layout params, whose top margin is set
      // to the fat-card margin and bottom margin to 0.
      if (isFatCardEnabled && view != null) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.topMargin = (int) context.getResources().getDimension(R.dimen.fat_card_top_margin);
        params.bottomMargin = 0;
        view.setLayoutParams(params);
      }
      return getCustomNativeAdsViewHolder(view);
    } else if (viewType == ListingItemEnum.TYPE_ITEM_NATIVE_ADS.getType()) {
      return getNativeAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_ad, parent, false));
    } else if (viewType == ListingItemEnum.TYPE_ITEM_CONTINUE_LAST_SEARCH.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_listings_continue_your_last_search, parent, false);
      return new ContinueLastSearchViewHolder(view);
    } else if (viewType == ListingItemEnum.TYPE_TEXT_HEADING.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_listing_item_header, parent, false);
      return new SimpleTextViewHolder(view);
    } else if (viewType == ListingItemEnum.TYPE_TEXT_HEADING_REVISION_1.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_listing_item_header_revision_1, parent, false);
      return new SimpleTextViewHolderRevision1(view);
    } else if (viewType == ListingItemEnum.TYPE_RECOMMENDED_PROPERTIES_ERROR.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_listing_item_recommended_properties_error, parent, false);
      return new RecommendedPropertiesErrorViewHolder(view);
    } else if (viewType == ListingItemEnum.TYPE_FAT_CARD.getType()) {
      return getFatCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listings_fat_card, parent, false));
    } else if (viewType == ListingItemEnum.TYPE_OFFPLAN_LISTINGS.getType()) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.inline_offplan_viewholder, parent, false);
      return new InlineOffPlanListingsViewHolder(view,
          new MultiLangMarginItemDecoration(
              (int) context.getResources().getDimension(R.dimen._10sdp),
              0,
              Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())
          )
      );
    }
    else if(viewType == ListingItemEnum.TYPE_TITLE.getType()){
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_holder_listing_title, parent, false);
      return new SimpleTextViewHolder(view);
    }

    return null;
  }

  /**
   * Fat-card custom ads reuse the revision-1 ad holder.
   */
  private ItemCustomAdsRevision1Holder getCustomNativeAdsViewHolder(View view) {
    return new ItemCustomAdsRevision1Holder(view);
  }

  /**
   * A subclass can override these factories to supply its own holder for the same layout.
   */
  protected ItemNativeAdsRevision1Holder getNativeAdsViewHolder(View view) {
    return new ItemNativeAdsRevision1Holder(view);
  }

  protected RecyclerView.ViewHolder createInLineBedsViewHolder(View view, LanguageEnum languageEnum) {
    return new InlineBedsViewHolder(view, languageEnum);
  }

  protected InlinePriceViewHolder createPriceInlineViewHolder(View view) {
    return new InlinePriceViewHolder(view);
  }

  /**
   * Running total of property items added across pages while search-result mode is on.
   */
  public int propertyInfoListCurrentSize = 0;
  /**
   * Set from outside through setTotalPropertyInfoObjCount and reset to 0 by clearData.
   */
  public int totalPropertyInfoObjCount = 0;
  /**
   * Last 1-based position stamped on a property; setPropertyCountForListings continues from it.
   */
  public int propertyInfoIndexCount = 0;

  /**
   * Casts the element at position to the model type each holder expects and passes it along with
   * the shared repositories, options and listeners.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // -1 is RecyclerView.NO_POSITION and has no element to bind.
    if (position == -1) {
      return;
    }
    // Any exception during a bind, such as a failed cast, is logged and the holder keeps whatever
    // it showed before.
    try {
      if (holder instanceof FooterListingHolder) {
        // Keeping the holder lets a visibility set before the footer was bound take effect now.
        footerHolder = (FooterListingHolder) holder;
        setFooterVisibility(listingFooterVisibility);

      } else if (holder instanceof ItemListingViewHolder) {
        PropertyInfo propertyInfo = (PropertyInfo) listingItems.getListingData().get(position);
        ((ItemListingViewHolder) holder).bindData(context,
            propertyInfo,
            recentlyViewedHelper,
            currencyUtils,
            areaUtils,
            true,
            areaUnitConstraints,
            propertySearchQueryModel, mapBoxStaticImageGenerator, imageOptions, isWhatsAppEnable, isShowLeadsButton, stringResourceFormatter, onClickListener, leadsButtonClickListener);

      } else if (holder instanceof EmptyResultListingHolder) {
        // Nothing to bind for the empty result row.
      } else if (holder instanceof FatCardViewHolder) {
        // Fat cards are bound with the shared image options and leads listener, and then receive
        // the current lead interceptor.
        PropertyInfo propertyInfo = (PropertyInfo) listingItems.getListingData().get(position);
        ((FatCardViewHolder) holder).bindData(context,
            propertyInfo,
            recentlyViewedHelper,
            currencyUtils,
            areaUtils,
            propertySearchQueryModel,
            imageOptions,
            onClickListener,
            null,
            isShowLeadsButton,
            stringResourceFormatter, leadsButtonClickListener, false);
        ((FatCardViewHolder) holder).setLeadInterceptor(leadClickInterceptor);
      }else if (holder instanceof ItemListingRemarketingViewHolder) {
        PropertyInfo propertyInfo = (PropertyInfo) listingItems.getListingData().get(position);
        ((ItemListingRemarketingViewHolder) holder)
            .bindData(context,
                propertyInfo,
                recentlyViewedHelper,
                propertySearchQueryModel,
                imageOptions,
                onClickListener,
                isWhatsAppEnable,
                mapBoxStaticImageGenerator,
                areaUtils,
                currencyUtils,
                stringResourceFormatter,
                leadsButtonClickListener);
      }else if (holder instanceof StoryAdsContainerViewHolder){
        StoryAdsModel storyAdsModel = (StoryAdsModel) listingItems.getListingData().get(position);
        ((StoryAdsContainerViewHolder) holder).bind(storyAdsModel.getPropertyInfoList(),
            onClickListener,
            currencyUtils,
            propertySearchQueryModel,
            areaUtils,
            recentlyViewedHelper);
      }else if (holder instanceof AlertButtonViewHolder) {
        ((AlertButtonViewHolder) holder).bindData(onClickListener);
      } else if (holder instanceof InlineLocationsViewHolder) {
        // The holder is kept in a field so resetModelVariables can reset it later; a newer bind
        // replaces the reference.
        inlineLocationsHolder = (InlineLocationsViewHolder) holder;
        InlineLocationsFiltersModel data = (InlineLocationsFiltersModel) listingItems.getListingData().get(position);
        inlineLocationsHolder.bindData(data, context,
            currencyUtils.getPreferenceHandler().getLanguage(), propertySearchQueryModel, isFatCardEnabled, onClickListener);
      } else if (holder instanceof InlinePriceViewHolder) {
        inlinePriceHolder = (InlinePriceViewHolder) holder;
        InlinePriceFiltersModel data = (InlinePriceFiltersModel) listingItems.getListingData().get(position);
        // The price filter also takes the right-to-left resource flag and the range generator.
        inlinePriceHolder.bindData(
            context,
            data,
            currencyUtils.getPreferenceHandler().getLanguage(),
            context.getResources().getBoolean(R.bool.is_right_to_left),
            onClickListener,
            rangeGeneratorBase);
      } else if (holder instanceof InlineBedsViewHolder) {
        // Kept for resetModelVariables like the location and price holders.
        inlineBedsHolder = (InlineBedsViewHolder) holder;
        InlineBedsFiltersModel data = (InlineBedsFiltersModel) listingItems.getListingData().get(position);
        inlineBedsHolder.bindData(data, propertySearchQueryModel, onClickListener);
      } else if (holder instanceof InlineBedsViewHolderRevision1) {
        InlineBedsFiltersModelRevision1 data = (InlineBedsFiltersModelRevision1) listingItems.getListingData().get(position);
        ((InlineBedsViewHolderRevision1) holder).bindData(data.getBeds());

      } else if (holder instanceof InlineBathsViewHolder) {
        InlineBathsFiltersModel data = (InlineBathsFiltersModel) listingItems.getListingData().get(position);
        ((InlineBathsViewHolder) holder).bindData(data.getBaths());
      } else if (holder instanceof InlineFurnishingViewHolder) {
        InlineFurnishingStatusFiltersModel data = (InlineFurnishingStatusFiltersModel) listingItems.getListingData().get(position);
        ((InlineFurnishingViewHolder) holder).bindData(data.getData());
      } else if (holder instanceof InlineCompletionViewHolder) {
        InlineCompletionStatusFiltersModel data = (InlineCompletionStatusFiltersModel) listingItems.getListingData().get(position);
        ((InlineCompletionViewHolder) holder).bindData(data.getData());
      } else if (holder instanceof InlineFrequencyViewHolder) {
        InlineRentalFrequencyFiltersModel data = (InlineRentalFrequencyFiltersModel) listingItems.getListingData().get(position);
        ((InlineFrequencyViewHolder) holder).bindData(data.getData());
      } else if (holder instanceof InlineAdvancedFilterViewHolder) {
        InlineAdvancedFilterModel data = (InlineAdvancedFilterModel) listingItems.getListingData().get(position);
        ((InlineAdvancedFilterViewHolder) holder).bindData(data.getData());
      } else if (holder instanceof InlineLocationsViewHolderRevision1) {
        InlineLocationsFiltersModelRevision1 data = (InlineLocationsFiltersModelRevision1) listingItems.getListingData().get(position);
        ((InlineLocationsViewHolderRevision1) holder).bind(data);

      } else if (holder instanceof InlinePriceViewHolderRevision1) {
        InlinePriceFiltersModelRevision1 data = (InlinePriceFiltersModelRevision1) listingItems.getListingData().get(position);
        ((InlinePriceViewHolderRevision1) holder).bindData(data.getPriceMax());
      } else if (holder instanceof InlineAreaViewHolderRevision1) {
        InlineAreaFiltersModelRevision1 data = (InlineAreaFiltersModelRevision1) listingItems.getListingData().get(position);
        ((InlineAreaViewHolderRevision1) holder).bindData(data.getAreaMax());

      } else if (holder instanceof ItemListingViewHolderRevision1) {
        PropertyInfo propertyInfo = (PropertyInfo) listingItems.getListingData().get(position);
        ((ItemListingViewHolderRevision1) holder).bindData(context, propertyInfo, recentlyViewedHelper, propertySearchQueryModel,
            currencyUtils, areaUtils, isWhatsAppEnable, mapBoxStaticImageGenerator, imageOptions, onClickListener, stringResourceFormatter);

      } else if (holder instanceof ItemAdsViewHolder) {
        // Ad holders are bound only when the element really is an AdModel; any other element
        // leaves the holder unbound.
        ItemAdsViewHolder holderView = (ItemAdsViewHolder) holder;
        if (listingItems.getListingData().get(position) instanceof AdModel) {
          holderView.bindData((AdModel) listingItems.getListingData().get(position), onClickListener);
        }
      } else if (holder instanceof ItemCustomAdsRevision1Holder) {
        ItemCustomAdsRevision1Holder holderView = (ItemCustomAdsRevision1Holder) holder;
        if (listingItems.getListingData().get(position) instanceof AdModel) {
          holderView.bindData((AdModel) listingItems.getListingData().get(position), onClickListener);
        }
      } else if (holder instanceof ItemNativeAdsRevision1Holder) {
        ItemNativeAdsRevision1Holder holderView = (ItemNativeAdsRevision1Holder) holder;
        if (listingItems.getListingData().get(position) instanceof AdManagerAdView) {
          holderView.bindData((AdManagerAdView) listingItems.getListingData().get(position));
        }
      } else if (holder instanceof ContinueLastSearchViewHolder) {
        ContinueLastSearchViewHolder continueLastSearchViewHolder = (ContinueLastSearchViewHolder) holder;
        if (listingItems.getListingData().get(position) instanceof StringItemModel) {
          continueLastSearchViewHolder.bindData();
        }
      } else if (holder instanceof SimpleTextViewHolder) {
        // This holder serves both heading rows made from StringItemModel and the bare String
        // title.
        Object object = listingItems.getListingData().get(position);
        if(object instanceof StringItemModel){
          ((SimpleTextViewHolder) holder).bindData(((StringItemModel) object));
        }else if(object instanceof String){
          ((SimpleTextViewHolder) holder).bindData(String.valueOf(object));
        }
      } else if (holder instanceof SimpleTextViewHolderRevision1) {
        if (listingItems.getListingData().get(position) instanceof StringItemModel) {
          ((SimpleTextViewHolderRevision1) holder).bindData(
              ((StringItemModel) listingItems.getListingData().get(position))
          );
        }
      } else if (holder instanceof RecommendedPropertiesErrorViewHolder) {
        if (listingItems.getListingData().get(position) instanceof ListingsErrorModel) {
          ((RecommendedPropertiesErrorViewHolder) holder).bindData(
              ((ListingsErrorModel) listingItems.getListingData().get(position))
          );
        }
      } else if(holder instanceof InlineOffPlanListingsViewHolder){
        // The off-plan row gets its model and listing list plus the flow type passed to the
        // constructor.
        OffPlanListingsModel data = (OffPlanListingsModel) listingItems.getListingData().get(position);
        ((InlineOffPlanListingsViewHolder) holder).bindData(data, data.getOffPlanListingList(),currencyUtils,areaUtils, propertySearchQueryModel,imageOptions,onClickListener,flowType);
      }
    } catch (Exception ex) {
      // Exceptions are sent to Logger.logCrashlyticsException instead of propagating.
      Logger.logCrashlyticsException(ex);
    }
  }

  protected FatCardViewHolder getFatCardViewHolder(View view) {
    return new FatCardViewHolder(view);
  }

  /**
   * Only with bottom navigation enabled, listing holders are cleared and the off-plan carousel's
   * scroll state is saved before the holder is reused.
   */
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    if (isBottomNavEnabled) {
      if (holder instanceof ItemListingViewHolder){
        ((ItemListingViewHolder)holder).clearEverything();
      }else if(holder instanceof InlineOffPlanListingsViewHolder){
        InlineOffPlanListingsViewHolder viewHolder = (InlineOffPlanListingsViewHolder) holder;

        // Saving scroll position in the model.

        if (viewHolder.getOffPlanListingsModel() != null && viewHolder.layoutManager != null) {
          // The inner layout manager's state is stored in the model, so it outlives this holder.
          Parcelable state = viewHolder.layoutManager.onSaveInstanceState();
          viewHolder.getOffPlanListingsModel().setScrollState(state);
        }
      }
    }
    // The framework's recycle handling runs last, after the holder-specific cleanup.
    super.onViewRecycled(holder);
  }

  /**
   * The footer is the slot right after the last element; with an empty list it is position 0.
   */
  protected boolean isPositionFooter(int position) {
    return position == getListSize();
  }

  /**
   * Has nothing to bind; onBindViewHolder skips it.
   */
  class EmptyResultListingHolder extends RecyclerView.ViewHolder {
    public EmptyResultListingHolder(View view) {
      super(view);
    }
  }

  /**
   * Passes this adapter as the property-update listener of each listing holder.
   */
  public ItemListingViewHolder getItemListingViewHolder(View view) {
    return new ItemListingViewHolder(view, true, this);
  }

  public ItemListingViewHolderRevision1 getItemListingViewHolderRevision1(View view) {
    return new ItemListingViewHolderRevision1(view);
  }

  /**
   * Turns on running-total counting in addData until clearData resets it.
   */
  public void setIsSearchResultListing(boolean isSearch) {
    this.isSearchResultListings = isSearch;
  }

  public void setTotalPropertyInfoObjCount(int totalPropertyInfoObjCount) {
    this.totalPropertyInfoObjCount = totalPropertyInfoObjCount;
  }

  /**
   * Call this before inline filter rows are created, since holders copy the callback at creation.
   */
  public void setInlineFiltersCallback(InlineFiltersCallback inlineFiltersCallback) {
    this.inlineFiltersCallback = inlineFiltersCallback;
  }

  /**
   * Hides the update button and resets the event status on the last bound location, price and beds
   * holders; kinds never bound are skipped.
   */
  public void resetModelVariables() {
    if (inlineLocationsHolder != null) {
      inlineLocationsHolder.hideUpdateButton();
      inlineLocationsHolder.resetEventStatus();
    }
    if (inlinePriceHolder != null) {
      inlinePriceHolder.hideUpdateButton();
      inlinePriceHolder.resetEventStatus();
    }

    if (inlineBedsHolder != null) {
      inlineBedsHolder.hideUpdateButton();
      inlineBedsHolder.resetEventStatus();
    }
  }

  /**
   * Returns the index of the first plain inline location row, or -1 if none is present.
   */
  public int getInlineLocationViewHolderPosition() {
    int position = -1;

    for (int i = 0; i < listingItems.getListingData().size(); i++) {
      if (listingItems.getListingData().get(i) instanceof InlineLocationsFiltersModel) {
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * The value goes straight to View.setVisibility and is remembered for later binds of the footer.
   */
  public void setFooterVisibility(int visibility) {
    this.listingFooterVisibility = visibility;
    if (footerHolder != null && footerHolder.progressBar != null) {
      footerHolder.progressBar.setVisibility(visibility);
    }
  }

  /**
   * Takes effect only for revision-1 location holders created after this call.
   */
  public void setToggleMaxLocations(Function1 function) {
    this.toggleMaxLocations = function;
  }

  /**
   * Rows map one to one onto list indexes, so the index is returned unchanged.
   */
  private int getAdapterItemPosition(int index) {
    return index;
  }

  @Override
  public void propertyStatusUpdate(PropertyInfo propertyInfo, int position) {
  }

  /**
   * Passed to listing, fat-card and remarketing holders on each bind.
   */
  public void setLeadsButtonClickListener(LeadsButtonViewMain.LeadButtonClickEventsListener leadsButtonClickListener) {
    this.leadsButtonClickListener = leadsButtonClickListener;
  }

  public void setLeadClickInterceptor(LeadClickInterceptor leadClickInterceptor) {
    this.leadClickInterceptor = leadClickInterceptor;
  }

  public void setInlineTransactionCallback(Object inlineTransactionCallback) {

  }

  /**
   * Numbers each non-null property in order, continuing from propertyInfoIndexCount; with a count
   * of 20 and three new items they get 21, 22 and 23, and null entries are skipped without using a
   * number.
   */
  public void setPropertyCountForListings(List<PropertyInfo> newData) {
    for (PropertyInfo propertyInfo : newData) {
      if (propertyInfo != null) {
        propertyInfoIndexCount = propertyInfoIndexCount + 1;
        propertyInfo.setPropertyPosition(propertyInfoIndexCount);
      }
    }
  }

  /**
   * Public factory for the story carousel holder, so a subclass can substitute its own.
   */
  public StoryAdsContainerViewHolder getStoryAdsContainerViewHolder(View view){
    return new StoryAdsContainerViewHolder(view);
  }

  /**
   * Changes the fallback view type and the fat-card animation choice for later lookups only; rows
   * already created keep their type until rebound.
   */
  public void setRemarketingCampaign(boolean remarketingCampaign) {
    isRemarketingCampaign = remarketingCampaign;
  }
}
