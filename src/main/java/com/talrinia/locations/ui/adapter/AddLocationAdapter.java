/*
 * Renders one mixed list of objects as RecyclerView rows: String entries become section headers,
 * or the exclude-locations row when they equal Configuration.EXCLUDE_LOCATIONS, and other entries
 * become location rows filled from LocationInfo or CommuteLocationInfo. getItemViewType picks a
 * row type from each item's runtime class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder and item to fill it. setMyLocation, setShowNeighbourhoodInfo
 * and setIsExcludeLocShowingFirstTime only change fields read at the next bind and do not notify
 * the adapter. Clicks on LocationInfo rows go to the listener's onClick, and clicks on the exclude
 * row go to onExcludeLocationClick.
 */
package com.talrinia.locations.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.CommuteLocationInfo;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.Utils;
import com.talrinia.locations.LocationTypeEnum;
import com.talrinia.locations.R;
import com.talrinia.locations.databinding.ItemExcludeLocationBinding;

import java.util.Collections;
import java.util.List;

public class AddLocationAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Stored as given by the constructor, not copied, and may be null; getItemCount and
     * getListItem treat null as an empty list.
     */
    private List<Object> mItemsList;
    private final PreferenceHandler mPreferenceHandler;
    /**
     * Passed to the exclude row's binding as its new-tag flag on each bind of that row.
     */
    private boolean isExcludeLocShowingFirstTime;
    private final boolean isShowPropertyCount;
    private final OnLocationItemClickListener mLocationItemClickListener;
    /**
     * Stays null until setMyLocation is called; while it is null, no row shows a distance.
     */
    private Location myLocation;
    private final boolean showExcludeLocSign;
    private boolean isShowNeighbourhoodInfo = false;
    /**
     * The three type codes must stay distinct, because onCreateViewHolder and onBindViewHolder
     * compare against them in this order.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_EXCLUDE_LOCATION = 2;

    public interface OnLocationItemClickListener {
        void onClick(LocationInfo locationInfo);

        void onExcludeLocationClick();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    public AddLocationAdapter(Context mContext, List<Object> itemsList, PreferenceHandler preferenceHandler, boolean isShowPropertyCount, OnLocationItemClickListener onLocationItemClickListener, boolean showExcludeLocSign, boolean isExcludeLocShowingFirstTime) {
        // The empty list is overwritten a few lines below by itemsList, which may itself be null.
        this.mItemsList = Collections.emptyList();
        this.mContext = mContext;
        this.showExcludeLocSign = showExcludeLocSign;
        this.isExcludeLocShowingFirstTime = isExcludeLocShowingFirstTime;
        this.mItemsList = itemsList;
        this.mPreferenceHandler = preferenceHandler;
        this.isShowPropertyCount = isShowPropertyCount;
        this.mLocationItemClickListener = onLocationItemClickListener;
        // RecyclerView only allows this before any observer is registered, which is why it is done
        // in the constructor.
        setHasStableIds(true);
    }

    public boolean isExcludeLocShowingFirstTime() {
        return this.isExcludeLocShowingFirstTime;
    }

    public void setIsExcludeLocShowingFirstTime(boolean isExcludeLocShowingFirstTime) {
        this.isExcludeLocShowingFirstTime = isExcludeLocShowingFirstTime;
    }

    /**
     * Both Doubles are unboxed, so a null latitude or longitude throws NullPointerException; rows
     * already bound keep their old distance until they are bound again.
     */
    public void setMyLocation(Double latitude, Double longitude) {
        Location location = new Location("SourceLocation");
        this.myLocation = location;
        location.setLatitude(latitude.doubleValue());
        this.myLocation.setLongitude(longitude.doubleValue());
    }

    public void setShowNeighbourhoodInfo(boolean isShowNeighbourhoodInfo) {
        this.isShowNeighbourhoodInfo = isShowNeighbourhoodInfo;
    }

    /**
     * Returns null for a null list or any out-of-range position, including
     * RecyclerView.NO_POSITION (-1), so callers only need instanceof checks.
     */
    private Object getListItem(int position) {
        List<Object> list = this.mItemsList;
        if (list == null || position < 0 || list.size() <= position) {
            return null;
        }
        return this.mItemsList.get(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Object> list = this.mItemsList;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.mItemsList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        Object listItem = getListItem(position);
        if (!(listItem instanceof String)) {
            return this.TYPE_ITEM;
        }
        if (Configuration.EXCLUDE_LOCATIONS.equals(listItem.toString())) {
            return this.TYPE_EXCLUDE_LOCATION;
        }
        return this.TYPE_HEADER;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, not read from the holder, so it matches
        // the cast below as long as the list has not changed since the holder was created.
        int itemViewType = getItemViewType(position);
        Object listItem = getListItem(position);
        if (itemViewType == this.TYPE_HEADER) {
            if (listItem instanceof String) {
                ((HeaderViewHolder) holder).bindData((String) listItem);
                return;
            }
            return;
        }
        // A TYPE_ITEM entry of any class other than the two below is left unbound and keeps the
        // views from the holder's last use.
        if (itemViewType == this.TYPE_ITEM) {
            if (listItem instanceof LocationInfo) {
                ((ItemViewHolder) holder).bindData((LocationInfo) listItem);
                return;
            } else {
                if (listItem instanceof CommuteLocationInfo) {
                    ((ItemViewHolder) holder).bindData((CommuteLocationInfo) listItem);
                    return;
                }
                return;
            }
        }
        if (itemViewType == this.TYPE_EXCLUDE_LOCATION) {
            ((ExcludeLocationSecViewHolder) holder).bindData((String) listItem, isExcludeLocShowingFirstTime());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder headerViewHolder;
        if (viewType == this.TYPE_HEADER) {
            headerViewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item, parent, false));
        } else if (viewType == this.TYPE_ITEM) {
            headerViewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_search, parent, false));
        } else if (viewType == this.TYPE_EXCLUDE_LOCATION) {
            // This row goes through DataBindingUtil because ExcludeLocationSecViewHolder reads its
            // binding back with DataBindingUtil.getBinding, which returns null for a plainly
            // inflated view.
            headerViewHolder = new ExcludeLocationSecViewHolder(((ItemExcludeLocationBinding) DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.item_exclude_location, parent, false)).getRoot());
        } else {
            headerViewHolder = null;
        }
        return headerViewHolder;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        View groupDivider;
        TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.header_text_tv);
            this.groupDivider = itemView.findViewById(R.id.group_divider);
        }

        /**
         * The title is set and shown first; the header-icon block below may hide it again for an
         * empty title.
         */
        void bindData(String title) {
            this.tvTitle.setText(title);
            this.tvTitle.setVisibility(View.VISIBLE);
            // Divider is hidden on the first row, or when exclude locations are enabled in
            // resources but the exclude sign is off; otherwise it is shown.
            this.groupDivider.setVisibility(((AddLocationAdapter.this.mContext.getResources().getBoolean(R.bool.is_exclude_locations_enabled) && !AddLocationAdapter.this.showExcludeLocSign) || getLayoutPosition() == 0) ? View.GONE : View.VISIBLE);
            // Zero means no drawable, so a recycled header whose new title matches none of the
            // known strings loses any icon it had before.
            int resId = 0;
            // When this resource flag is false, no compound drawable or tint is set here at all.
            if (AddLocationAdapter.this.mContext.getResources().getBoolean(R.bool.is_show_header_icon)) {
                if (title.isEmpty()) {
                    // The title is made visible at the start of every bind, so only an empty
                    // title is hidden here.
                    this.tvTitle.setVisibility(View.GONE);
                } else if (title.equals(AddLocationAdapter.this.mContext.getString(R.string.STR_SELECT_RECENT_SEARCH))) {
                    resId = R.drawable.ic_recent_searches;
                } else if (title.equals(AddLocationAdapter.this.mContext.getString(R.string.STR_LOOKUP_NEARBY))) {
                    resId = R.drawable.ic_nearby_location;
                } else if (title.equals(AddLocationAdapter.this.mContext.getString(R.string.lbl_popular_locations))) {
                    resId = R.drawable.ic_location_24;
                }
                this.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                // The tint is applied after the drawable is set, so that it colours the icon just
                // chosen.
                Utils.setTextViewDrawableColor(this.tvTitle, Utils.fetchColorAccordingTheme(AddLocationAdapter.this.mContext, R.attr.textColorItem));
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemDivider;
        ImageView ivExcludeSign;
        ImageView ivLocation;
        TextView tvCompletionStatus;
        TextView tvLocTitle;
        TextView tvNearbyLoc;
        TextView tvNeighbourhoodTitle;
        TextView tvSubtitleLoc;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.tvLocTitle = itemView.findViewById(R.id.title_loc_tv);
            this.tvNearbyLoc = itemView.findViewById(R.id.nearby_loc_tv);
            this.tvSubtitleLoc = itemView.findViewById(R.id.subtitle_loc_tv);
            this.itemDivider = itemView.findViewById(R.id.item_divider);
            this.ivExcludeSign = itemView.findViewById(R.id.ivExcludeSign);
            this.ivLocation = itemView.findViewById(R.id.iv_location);
            this.tvNeighbourhoodTitle = itemView.findViewById(R.id.tv_neighbourhood_title);
            this.tvCompletionStatus = itemView.findViewById(R.id.tv_completion_status);
            // One listener is attached per holder when it is created; it looks up the item from
            // the holder's position at click time, not at bind time.
            itemView.setOnClickListener(new ItemClickListener());
        }

        class ItemClickListener implements View.OnClickListener {
            ItemClickListener() {
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (AddLocationAdapter.this.mLocationItemClickListener != null) {
                    // While a layout is pending, getAdapterPosition can return NO_POSITION;
                    // getListItem then gives null and no callback fires. CommuteLocationInfo rows
                    // are never reported.
                    Object itemOf = AddLocationAdapter.this.getListItem(ItemViewHolder.this.getAdapterPosition());
                    if (itemOf instanceof LocationInfo) {
                        AddLocationAdapter.this.mLocationItemClickListener.onClick((LocationInfo) itemOf);
                    }
                }
            }
        }

        void bindData(LocationInfo data) {
            // Any exception thrown below is only logged, and views set after the throw keep their
            // state from the previous bind; for example, a level of "abc" makes parseInt throw,
            // which skips the completion chip and the subtitle text.
            try {
                this.tvLocTitle.setText(data.getTitle(Configuration.getLanguageEnum(AddLocationAdapter.this.mPreferenceHandler).getValue()));
                // A distance needs both a known user location and the item's own flag; when
                // hidden, the text is also cleared.
                if (AddLocationAdapter.this.myLocation == null || !data.isShowDistance()) {
                    this.tvNearbyLoc.setVisibility(View.GONE);
                    this.tvNearbyLoc.setText("");
                } else {
                    this.tvNearbyLoc.setVisibility(View.VISIBLE);
                    this.tvNearbyLoc.setText(Utils.calculateDistance(AddLocationAdapter.this.mContext, AddLocationAdapter.this.myLocation, data.getLatitude(), data.getLongitude()) + " ");
                }
                ImageView imageView = this.ivExcludeSign;
                // findViewById returns null when the inflated layout has no such id, so this view
                // and the neighbourhood views are checked before use.
                if (imageView != null) {
                    if (AddLocationAdapter.this.showExcludeLocSign) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                Logger.e(AddLocationAdapter.class.getSimpleName(), data.getType() + ": " + data.getLocationKey());
                // The subtitle is made visible here so that only the type branches below can hide
                // it.
                this.tvSubtitleLoc.setVisibility(View.VISIBLE);
                // If this block is skipped, ivLocation and tvNeighbourhoodTitle keep whatever
                // visibility a previous bind gave them.
                if (AddLocationAdapter.this.mContext.getResources().getBoolean(R.bool.is_neighbour_hood_enabled) && this.ivLocation != null && this.tvNeighbourhoodTitle != null) {
                    if (AddLocationAdapter.this.isShowNeighbourhoodInfo) {
                        this.ivLocation.setVisibility(View.VISIBLE);
                        // A type that is empty or the literal text "null" counts as missing, and
                        // only the neighbourhood title is hidden.
                        if (!TextUtils.isEmpty(data.getType()) && !data.getType().equals("null")) {
                            // A title resource of zero or less gives an empty label, not a lookup.
                            int titleResId = LocationTypeEnum.getLocationType(data.getType()).getTitleRes();
                            this.tvNeighbourhoodTitle.setVisibility(View.VISIBLE);
                            this.ivLocation.setImageResource(R.drawable.ic_neighbour_hood);
                            this.tvNeighbourhoodTitle.setText(titleResId > 0 ? AddLocationAdapter.this.mContext.getString(titleResId) : "");
                            // COUNTRY hides both the type label and the subtitle. PROVINCE and
                            // NEIGHBOURHOOD hide only the subtitle. CONDO_BUILDING and
                            // TRANSPORTATION swap the icon, and any other type keeps the
                            // neighbourhood icon with both texts shown.
                            if (data.getType().equals(LocationTypeEnum.COUNTRY.getSlug())) {
                                this.tvNeighbourhoodTitle.setVisibility(View.GONE);
                                this.tvSubtitleLoc.setVisibility(View.GONE);
                            } else if (data.getType().equals(LocationTypeEnum.PROVINCE.getSlug())) {
                                this.tvSubtitleLoc.setVisibility(View.GONE);
                            } else if (data.getType().equals(LocationTypeEnum.NEIGHBOURHOOD.getSlug())) {
                                this.tvSubtitleLoc.setVisibility(View.GONE);
                            } else {
                                if (data.getType().equals(LocationTypeEnum.CONDO_BUILDING.getSlug())) {
                                    this.tvNeighbourhoodTitle.setVisibility(View.GONE);
                                    this.tvSubtitleLoc.setVisibility(View.GONE);
                                    this.ivLocation.setImageResource(R.drawable.ic_condo_building);
                                } else {
                                    if (data.getType().equals(LocationTypeEnum.TRANSPORTATION.getSlug())) {
                                        this.ivLocation.setImageResource(R.drawable.ic_transportation);
                                        this.tvSubtitleLoc.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            this.tvNeighbourhoodTitle.setVisibility(View.GONE);
                        }
                    } else {
                        this.ivLocation.setVisibility(View.GONE);
                        this.tvNeighbourhoodTitle.setVisibility(View.GONE);
                    }
                }
                // The chip needs a status and a level that parses to at least 3: a level of "2"
                // hides it and "3" moves on to the lookup.
                if (data.completionStatus == null || data.getLevel() == null || Integer.parseInt(data.getLevel()) < 3) {
                    this.tvCompletionStatus.setVisibility(View.GONE);
                } else {
                    int statusStringRes = data.getCompletionStatusStringForLocation();
                    // A return of -1 from the lookup means there is no chip text for this status.
                    if (statusStringRes != -1) {
                        this.tvCompletionStatus.setVisibility(View.VISIBLE);
                        this.tvCompletionStatus.setText(AddLocationAdapter.this.mContext.getString(statusStringRes));
                        // Only location_mixed gets the first chip style; every other status string
                        // gets the off-plan style.
                        if (statusStringRes == R.string.location_mixed) {
                            this.tvCompletionStatus.setBackground(AddLocationAdapter.this.mContext.getDrawable(R.drawable.completion_status_location_chip));
                            this.tvCompletionStatus.setTextColor(AddLocationAdapter.this.mContext.getColor(R.color.bg_color_12));
                        } else {
                            this.tvCompletionStatus.setBackground(AddLocationAdapter.this.mContext.getDrawable(R.drawable.completion_status_offplan_location_chip));
                            this.tvCompletionStatus.setTextColor(AddLocationAdapter.this.mContext.getColor(R.color.blue_6));
                        }
                    } else {
                        this.tvCompletionStatus.setVisibility(View.GONE);
                    }
                }
                // A count of 0 or below shows STR_NO_PROPERTIES, 1 shows STR_PROPERTY_NUMBER with
                // "1", and 5 shows STR_PROPERTIES_NUMBER with "5"; the return skips the breadcrumb
                // subtitle.
                if (AddLocationAdapter.this.isShowPropertyCount) {
                    int propertyCount = data.getPropertyCount();
                    String str = AddLocationAdapter.this.mContext.getResources().getString(R.string.STR_NO_PROPERTIES);
                    if (propertyCount == 1) {
                        str = String.format(AddLocationAdapter.this.mContext.getResources().getString(R.string.STR_PROPERTY_NUMBER), String.valueOf(propertyCount));
                    } else if (propertyCount > 1) {
                        str = String.format(AddLocationAdapter.this.mContext.getResources().getString(R.string.STR_PROPERTIES_NUMBER), String.valueOf(propertyCount));
                    }
                    this.tvSubtitleLoc.setText(str);
                    return;
                }
                // Without property counts, the subtitle is the item's breadcrumb in the current
                // language at Configuration.ALGOLIA_CITY_LEVEL.
                this.tvSubtitleLoc.setText(data.getBreadCrumbSubLocation(Configuration.getLanguageEnum(AddLocationAdapter.this.mPreferenceHandler).getValue(), Configuration.ALGOLIA_CITY_LEVEL));
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }

        /**
         * The extra views are hidden here, so a holder recycled from a LocationInfo row does not
         * keep those views' last state.
         */
        void bindData(CommuteLocationInfo data) {
            this.tvLocTitle.setText(data.getName());
            this.tvNearbyLoc.setVisibility(View.GONE);
            this.tvCompletionStatus.setVisibility(View.GONE);
            if (this.ivExcludeSign != null) {
                this.ivExcludeSign.setVisibility(View.GONE);
            }
            if (this.ivLocation != null) {
                this.ivLocation.setVisibility(View.GONE);
            }
            if (this.tvNeighbourhoodTitle != null) {
                this.tvNeighbourhoodTitle.setVisibility(View.GONE);
            }
            // A null or empty address only hides the subtitle; its old text is left in place but
            // not shown.
            if (data.getAddress() == null || data.getAddress().isEmpty()) {
                this.tvSubtitleLoc.setVisibility(View.GONE);
                return;
            }
            this.tvSubtitleLoc.setVisibility(View.VISIBLE);
            this.tvSubtitleLoc.setText(data.getAddress());
        }
    }

    private class ExcludeLocationSecViewHolder extends RecyclerView.ViewHolder {
        ItemExcludeLocationBinding binding;

        ExcludeLocationSecViewHolder(View view) {
            super(view);
            this.binding = (ItemExcludeLocationBinding) DataBindingUtil.getBinding(view);
        }

        /**
         * Each bind sets a new click listener in place of the one from the last bind; the title
         * argument is not shown in this row.
         */
        void bindData(String title, boolean isExcludeLocShowingFirstTime) {
            this.binding.setShowNewTag(isExcludeLocShowingFirstTime);
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    AddLocationAdapter.this.mLocationItemClickListener.onExcludeLocationClick();
                }
            });
        }
    }
}
