/*
 * Shows a list of properties in a RecyclerView, with one row layout for the whole adapter chosen
 * by the `viewType` given at construction. `onCreateViewHolder` inflates the layout for that type.
 * `onBindViewHolder` then picks the holder class and hands it the current item together with the
 * shared repositories, query model, image options and listeners. The listing can be replaced as a
 * whole or one position at a time. The leads listener, the lead interceptor and the
 * inactive-listing flag can be set after construction; they are read on each bind, so only rows
 * bound afterwards see a new value.
 */
package com.talrinia.browselisting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.HorizontalItemViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InactivePropertiesFatCardViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.MapItemViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SimilarPropertiesCardViewHolder;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.VerticalItemViewHolder;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ActivityLogSearchQueryModel;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

import java.util.List;

public class MultiViewListingAdapter extends RecyclerView.Adapter {
    /**
     * One layout for every row; when it is null, rows fall back to the vertical layout.
     */
    public final ListingAdapterViewTypeEnum viewType;
    private final CurrencyRepository currencyUtils;
    
    private final BaseStringResourceFormatter stringResourceFormatter;
    private final boolean isWhatsappEnabled;
    private final BaseFilterConstraints areaUnitConstraints;
    private final PropertySearchQueryModel mPropertySearchQueryModel;
    private final MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator;
    private List<PropertyInfo> mPropertyList;
    private final OnClickListener onClickListener;
    /**
     * Built once in the constructor and passed to every holder on each bind.
     */
    private final RequestOptions imageOptions;
    private final Context mContext;
    private final AreaRepository areaUtils;
    /**
     * Null until `setLeadsButtonClickListener` is called. Vertical, inactive and fat-card holders
     * receive it at bind time.
     */
    LeadsButtonViewMain.LeadButtonClickEventsListener leadsButtonClickListener;
    private final boolean isShowLeadsButton;
    private final RecentlyViewedHelper recentlyViewedHelper;
    /**
     * Public and mutable, and passed to both fat-card holder kinds on each bind.
     */
    public boolean shouldShowInactiveListings;

    public MultiViewListingAdapter(Context context, List<PropertyInfo> propertyList,
        MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator,
        CurrencyRepository currencyUtils,
        AreaRepository areaUtils,PropertySearchQueryModel mPropertySearchQueryModel,
        BaseFilterConstraints areaUnitConstraints,
        OnClickListener onClickListener, ListingAdapterViewTypeEnum viewType,
        boolean isWhatsappEnabled,
        BaseStringResourceFormatter stringResourceFormatter, boolean isShowLeadsButton, boolean shouldShowInactiveListings) {
        // Passes a null `RecentlyViewedHelper`, so fat-card holders built through this constructor
        // receive null for it.
        this(context,
            propertyList,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils, mPropertySearchQueryModel, areaUnitConstraints,
            onClickListener,
            viewType,
            isWhatsappEnabled,
            stringResourceFormatter, isShowLeadsButton, null, shouldShowInactiveListings);
    }

    public MultiViewListingAdapter(Context context,
        List<PropertyInfo> propertyList,
        MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator,
        CurrencyRepository currencyUtils,
        AreaRepository areaUtils,PropertySearchQueryModel mPropertySearchQueryModel,
        BaseFilterConstraints areaUnitConstraints,
        OnClickListener onClickListener, ListingAdapterViewTypeEnum viewType,
        boolean isWhatsappEnabled,
        BaseStringResourceFormatter stringResourceFormatter, boolean isShowLeadsButton,
        RecentlyViewedHelper recentlyViewedHelper, boolean shouldShowInactiveListings) {

        mContext = context;
        this.viewType = viewType;
        // The caller's list is kept by reference, not copied. Later edits the caller makes to it
        // show up on the next bind, but without any change notification.
        this.mPropertyList = propertyList;
        this.currencyUtils = currencyUtils;
        this.areaUtils = areaUtils;
        this.mPropertySearchQueryModel = mPropertySearchQueryModel;
        this.onClickListener = onClickListener;
        this.areaUnitConstraints = areaUnitConstraints;
        this.mapBoxStaticImageGenerator = mapBoxStaticImageGenerator;
        this.isWhatsappEnabled = isWhatsappEnabled;
        this.stringResourceFormatter = stringResourceFormatter;
        this.isShowLeadsButton = isShowLeadsButton;
        this.recentlyViewedHelper = recentlyViewedHelper;
        this.shouldShowInactiveListings = shouldShowInactiveListings;
        // Uses the same loading image as both placeholder and error image, caches on disk with
        // `DiskCacheStrategy.ALL`, and loads at high priority.
        imageOptions = new RequestOptions()
            .placeholder(R.drawable.img_loading_pics)
            .error(R.drawable.img_loading_pics)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);
    }

    /**
     * Swaps the list reference and redraws every row. There is no diffing, so all visible rows
     * rebind. A null list yields zero items.
     */
    public void updateDataSet(List<PropertyInfo> propertyList) {
        this.mPropertyList = propertyList;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits made through it reach the adapter without a notification.
     */
    public List<PropertyInfo> getPropertyInfoList(){
        return mPropertyList;
    }


    /**
     * A null item or a position outside [0, size) is ignored. For example, with 4 items, position
     * 4 or -1 does nothing. Otherwise the change is notified through `notifyItemChange`.
     */
    public void updateDataAtPosition(final int position, PropertyInfo propertyInfo) {
        if (propertyInfo != null && (position < mPropertyList.size()) && (position >= 0)) {
            mPropertyList.set(position, propertyInfo);
            notifyItemChange(position);
        }
    }

    /**
     * Same bounds rule as the other overload, but it calls `notifyItemChanged` directly and the
     * argument order is swapped.
     */
    public void updateDataAtPosition(PropertyInfo propertyInfo, int position) {
        if (propertyInfo != null && position < mPropertyList.size() && position >= 0 && !mPropertyList.isEmpty()) {
            mPropertyList.set(position, propertyInfo);
            notifyItemChanged(position);
        }
    }

    /**
     * Returns null instead of throwing. For example, with 3 items, `getItem(3)` and `getItem(-1)`
     * both give null, as does any call while the list is null.
     */
    public PropertyInfo getItem(int position) {
        if (mPropertyList != null && mPropertyList.size() > position && position >= 0) {
            return mPropertyList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls `onBindViewHolder`, which reads
        // the list without a null check.
        return (mPropertyList != null) ? mPropertyList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same value, so RecyclerView only ever creates holders of one
        // kind for this adapter.
        if (viewType != null) {
            return viewType.getValue();
        }
        return ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL.getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The int is matched against the enum's values. Any value that matches none of the first
        // five types gets the data-bound horizontal row.
        if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL.getValue()) {
            return getVerticalItemVeiwHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listings, parent, false));
        } else if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_SIMILAR_PROPERTIES_CARD.getValue()) {
            return getSimilarPropertiesItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_properties_card_layout, parent, false));
        } else if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_MAP.getValue()) {
            return getMapItemViewHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_listings_map_search, parent, false));
        } else if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_FAT_CARD.getValue()) {
            return getFatCardViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listings_fat_card, parent, false));
        } else if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_INACTIVE_LISTINGS_FAT_CARD.getValue()){
            View inactiveFatCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listings_inactive_fat_card_layout,parent,false);
            return new InactivePropertiesFatCardViewHolder(inactiveFatCardView);
        } else {
            // Any other view type uses the horizontal row
            ViewDataBinding binding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.row_listing_horizontal,
                    parent,
                    false);
            return getHorizontalItemViewHolder(binding.getRoot());
        }
    }

    /**
     * These factory methods are overridable, so a subclass can return its own holder subclass
     * without changing `onCreateViewHolder`.
     */
    protected MapItemViewHolder getMapItemViewHolder(View view) {
        return new MapItemViewHolder(view);
    }

    protected FatCardViewHolder getFatCardViewHolder(View view) {
        return new FatCardViewHolder(view);
    }

    protected SimilarPropertiesCardViewHolder getSimilarPropertiesItemViewHolder(View view) {
        return new SimilarPropertiesCardViewHolder(view);
    }

    public HorizontalItemViewHolder getHorizontalItemViewHolder(View view) {
        return new HorizontalItemViewHolder(view);
    }

    public VerticalItemViewHolder getVerticalItemVeiwHolder(View view) {
        return new VerticalItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dispatch below depends on the holder's class. The inactive-card branch is tested
        // before the fat-card branch, so a holder that is both types would take the inactive
        // branch.
        PropertyInfo propertyInfo = mPropertyList.get(position);
        if (holder instanceof VerticalItemViewHolder) {
            ((VerticalItemViewHolder) holder)
                .setData(mContext, propertyInfo, currencyUtils, areaUtils,
                    mPropertySearchQueryModel, onClickListener, viewType,
                    areaUnitConstraints, mapBoxStaticImageGenerator, imageOptions,
                    isWhatsappEnabled, stringResourceFormatter, isShowLeadsButton, leadsButtonClickListener);
        } else if (holder instanceof HorizontalItemViewHolder) {
            ((HorizontalItemViewHolder) holder)
                .setData(mContext,propertyInfo, mPropertySearchQueryModel, currencyUtils, areaUtils,
                    areaUnitConstraints, onClickListener, mapBoxStaticImageGenerator, viewType,
                    mPropertyList, imageOptions);
        } else if (holder instanceof InactivePropertiesFatCardViewHolder){
            ((InactivePropertiesFatCardViewHolder)holder).bindData(mContext, propertyInfo, recentlyViewedHelper, currencyUtils, areaUtils,mPropertySearchQueryModel,imageOptions,null,onClickListener,isShowLeadsButton, stringResourceFormatter, leadsButtonClickListener, shouldShowInactiveListings);

            // Show the inactive-listings text on the first item or where active listings give way to inactive ones
            int prevIndex = position - 1;
            // The flag is true at position 0, or where an inactive item directly follows an active
            // one. For example, with [active, active, inactive, inactive], position 2 gives true
            // and position 3 gives false.
            boolean condition = (prevIndex < 0) || (!mPropertyList.get(position).isActiveProperty() && mPropertyList.get(prevIndex).isActiveProperty());
            ((InactivePropertiesFatCardViewHolder)holder).controlInactivePropertiesTextVisibility(condition);

        }
        else if (holder instanceof FatCardViewHolder) {
            imageOptions.placeholder(R.drawable.ic_placholder_no_image);
            imageOptions.error(R.drawable.ic_placholder_no_image);
            ((FatCardViewHolder) holder)
                .bindData(mContext, propertyInfo, recentlyViewedHelper, currencyUtils, areaUtils, mPropertySearchQueryModel,
                    imageOptions, null, onClickListener, isShowLeadsButton, stringResourceFormatter, leadsButtonClickListener, shouldShowInactiveListings);

            ((FatCardViewHolder) holder).setLeadInterceptor(leadClickInterceptor);
        } else if (holder instanceof MapItemViewHolder) {
            // A null entry is not bound. The area info passed is null whenever there is no search
            // query model.
            if (propertyInfo != null) {
                ((MapItemViewHolder) holder).setData(
                    propertyInfo,
                    mPropertySearchQueryModel != null ? mPropertySearchQueryModel.getAreaInfo() : null,
                    currencyUtils,
                    areaUtils,
                    onClickListener, viewType,
                    mPropertyList,
                    mapBoxStaticImageGenerator,
                    imageOptions);
            }
        } else if (holder instanceof SimilarPropertiesCardViewHolder) {
            ((SimilarPropertiesCardViewHolder) holder).setData(propertyInfo, mContext, onClickListener, areaUtils,
                currencyUtils, mPropertySearchQueryModel, imageOptions);
        }
    }

    /**
     * Takes effect only for rows bound after this call; rows already on screen keep the listener
     * they were given.
     */
    public void setLeadsButtonClickListener(LeadsButtonViewMain.LeadButtonClickEventsListener leadsButtonClickListener) {
        this.leadsButtonClickListener = leadsButtonClickListener;
    }

    public LeadsButtonViewMain.LeadButtonClickEventsListener getLeadsButtonClickListener() {
        return leadsButtonClickListener;
    }

    /**
     * Every callback has an empty default, so a host implements only the events it handles. The
     * truBroker badge callback returns null unless overridden.
     */
    public interface OnClickListener {
        default void onViewedContactedBadgeClick(PropertyInfo propertyInfo, String contactedType, int position) {
        }
        default void onTruCheckBadgeClick(PropertyInfo propertyInfo, int position) {
        }
        default void onBookNowClicked(PropertyInfo propertyInfo, int position) {
        }
        default void onShareTruBrokerClicked(PropertyInfo propertyInfo) {
        }
        default void onPaymentBottomSheetDismiss(PropertyInfo propertyInfo) {
        }
        default void onPaymentInfoIconClicked(PropertyInfo propertyInfo) {
        }
        default String onTruBrokerBadgeClick(PropertyInfo propertyInfo) {
          return null;
        }
        default void onItemClick(int itemPosition,
            PropertyInfo propertyInfo, View rowView, ListingAdapterViewTypeEnum viewType, View viewToTransit,
            int filterType) {
        }
        default void onOffPlanBadgeClick(PropertyInfo propertyInfo, int position) {
        }
        default void onHistoryBadgeClick(PropertyInfo propertyInfo, int position, PageNamesEnum pageName) {
        }
        default void onRecentSearchesClick(ActivityLogSearchQueryModel activityLogSearchQueryModel, int position) {
        }
        default void onViewStoryBadgeClick(PropertyInfo propertyInfo) {
        }
        default void onFavoriteClick(PropertyInfo propertyInfo, Boolean isFavorite, int position) {
        }
        default void logMorePhotosEvent(PropertyInfo info, int position, int auth_id) {
        }
        default void logLastImageSwipeEvent(PropertyInfo info, int position, int auth_id) {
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

    }

    public void notifyItemChange(int position) {
        // Goes through `getAdapterItemPosition`, which returns the index unchanged, so list
        // indexes and adapter positions are the same.
        notifyItemChanged(getAdapterItemPosition(position));
    }

    /**
     * Null until `setLeadClickInterceptor` is called; it is handed to fat-card holders on each
     * bind.
     */
    LeadClickInterceptor leadClickInterceptor;
    public void setLeadClickInterceptor(LeadClickInterceptor value){
        leadClickInterceptor=value;
    }

    private int getAdapterItemPosition(int position) {
        return position;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old state until they bind
     * again.
     */
    public void setShouldShowInactiveListings(boolean value){
        this.shouldShowInactiveListings = value;
    }
}
