/*
 * Shows a city picker list from a MutableLiveData holding a GroupSelectCityInfo, whose mixed entry
 * list sets each row's kind by the entry's runtime class: LocationInfo rows, String headers or the
 * "divider" marker, StringBuffer headings, and an ArrayList shown in a nested PopularCityAdapter.
 * getItemViewType maps entries to view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder reads the entry again at the holder's adapter position. Selection is kept in
 * selectedCity and in each LocationInfo's selected flag, and toggleSelection updates it either in
 * the nested adapter or across the main list. The nested adapter and the binding field exist only
 * after a popular-cities row has been created, so scroll and popular toggle calls do nothing
 * before then.
 */
package com.talrinia.locations.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.GroupSelectCityInfo;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.PopularCitiesDrawableUtilsBase;
import com.talrinia.locations.R;
import com.talrinia.locations.databinding.RowCitySelectionV2Binding;
import com.talrinia.locations.databinding.RvPopularCitiesBinding;
import com.talrinia.locations.databinding.SectionCityItemHeadingBinding;

import java.util.ArrayList;

public class SelectCityAdapter extends RecyclerView.Adapter {

    /**
     * Its value is cast to GroupSelectCityInfo on every access, and its list is read again on each
     * call, so a new value takes effect at the next count or bind.
     */
    private final MutableLiveData items;

    private final OnClickListener onClickListener;

    /**
     * Compared by location id while binding item rows; toggleSelection replaces it when a
     * main-list city matches.
     */
    LocationInfo selectedCity;

    /**
     * Assigned in the popular-cities holder's constructor, so it stays null until that row is
     * first created, and each new holder replaces it.
     */
    PopularCityAdapter popularCityAdapter;

    private final PopularCityAdapter.OnClickListener popularOnClickListener;

    private final PreferenceHandler preferenceHandler;

    private final Context context;

    /**
     * Set by the popular-cities holder together with popularCityAdapter; scrollToInitialPosition
     * scrolls the inner list it holds.
     */
    RvPopularCitiesBinding binding;

    /**
     * getItemViewType returns these codes, and both switches dispatch on the same values, so all
     * three places must agree.
     */
    final private int TYPE_HEADER = 0;
    final private int TYPE_ITEM = 1;
    final private int TYPE_HEADER_DETAIL = 2;
    final private int TYPE_DIVIDER = 3;
    private final int TYPE_RECYCLER_VIEW = 4;

    public PopularCitiesDrawableUtilsBase popularCitiesDrawableBaseUtils;

    public SelectCityAdapter(Context context, LocationInfo selectedCity, MutableLiveData items,
                             PreferenceHandler preferenceHandler, OnClickListener onClickListener,
                             PopularCityAdapter.OnClickListener popularOnClickListener, PopularCitiesDrawableUtilsBase popularCitiesDrawableBaseUtils) {
        this.items = items;
        this.onClickListener = onClickListener;
        this.selectedCity = selectedCity;
        this.popularOnClickListener = popularOnClickListener;
        this.preferenceHandler = preferenceHandler;
        this.context = context;
        this.popularCitiesDrawableBaseUtils = popularCitiesDrawableBaseUtils;

        // Ids are the positions themselves (see getItemId), so an id follows the slot rather than
        // the entry in it.
        setHasStableIds(true);
    }

    /**
     * Returns null instead of throwing for a missing value, an absent or empty list, a negative
     * position or one past the end; for example position 5 in a three-entry list gives null.
     */
    private Object getItem(int position) {
        if (items == null || items.getValue() == null || position < 0) {
            return null;
        }
        if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() == 0) {

            return null;

        } else {
            if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > position) {
                return ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(position);
            } else {
                return null;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Reports zero rows while the LiveData has no value or the group has no list.
        if (items.getValue() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null) {
            return 0;
        }
        return ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.getValue() != null && ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() != null) {
            // Checks run in a fixed order on the entry's class; for example the String "divider"
            // gives 3, any other String gives 0, and a StringBuffer gives 2.
            Object item = ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(position);

            if (item instanceof LocationInfo) {
                return TYPE_ITEM;
            } else if (item instanceof String) {

                if ("divider".equals(item)) {
                    return TYPE_DIVIDER;
                }
                return TYPE_HEADER;
            } else if (item instanceof StringBuffer) {
                return TYPE_HEADER_DETAIL;
            } else if (item instanceof ArrayList) {
                return TYPE_RECYCLER_VIEW;
            }
        }
        // Reached when the value or list is null or the entry matches none of the classes above;
        // the position itself is then returned.
        return position;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type fixed when the holder was created picks the branch, and each branch fetches its
        // entry again through getAdapterPosition.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case TYPE_ITEM:
                MyItemViewHolder itemViewHolder = (MyItemViewHolder) holder;
                LocationInfo locationInfo = (LocationInfo) getItem(holder.getAdapterPosition());
                if (locationInfo != null) {
                    itemViewHolder.binding.setLocationInfo(locationInfo);
                    // The title is picked in the language stored in the preferences.
                    String cityTitle = locationInfo.getCityTitle(Configuration.getLanguageEnum(preferenceHandler).getValue());
                    itemViewHolder.binding.titleLocTv.setText(cityTitle);

                    // Allowed cities get the state-dependent colour list, so a selected or pressed
                    // row shows colorPrimary; others get the fixed text_color_16.
                    if (locationInfo.isAllowed()) {
                        itemViewHolder.binding.titleLocTv.setTextColor(getColorStateList(context));
                    } else if (!locationInfo.isAllowed()) {
                        itemViewHolder.binding.titleLocTv.setTextColor(context.getResources().getColor(R.color.text_color_16));
                    }

                    //make items selected
                    if (selectedCity != null) {
                        // The model flag and the view's selected and pressed states come from one
                        // id comparison, so a recycled row drops the highlight when its new city
                        // differs; if selectedCity or its id is null, earlier states are left
                        // unchanged.
                        String mSelectedLocId = selectedCity.getLocationId();
                        if (mSelectedLocId != null) {
                            locationInfo.setSelected(mSelectedLocId.equals(locationInfo.getLocationId()));
                            itemViewHolder.binding.titleLocTv.setSelected(mSelectedLocId.equals(locationInfo.getLocationId()));
                            itemViewHolder.binding.titleLocTv.setPressed(mSelectedLocId.equals(locationInfo.getLocationId()));
                        }
                    }

                    // The position is read at click time, so the listener receives the city now in
                    // that slot, or null if getItem finds no entry there.
                    itemViewHolder.binding.contraint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (items == null || items.getValue() == null) {
                                return;
                            }

                            onClickListener.onClick((LocationInfo) getItem(holder.getAdapterPosition()));

                        }
                    });
                }
                break;

            // Headers and dividers share one layout, so each branch sets both children's
            // visibility to undo whatever the recycled view showed before.
            case TYPE_HEADER:
                MyHeaderViewHolder holder1 = (MyHeaderViewHolder) holder;
                if (items == null || items.getValue() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null) {
                    return;
                }

                //get header text
                if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > holder.getAdapterPosition()) {
                    // This cast holds because only String entries are given the header type.
                    String groupText = (String) ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(holder.getAdapterPosition());
                    holder1.tvHeaderView.setText(groupText);
                    holder1.tvHeaderView.setVisibility(View.VISIBLE);
                    holder1.groupDivider.setVisibility(View.GONE);
                }
                break;

            case TYPE_HEADER_DETAIL:
                MyHeaderDetailViewHolder viewHolder1 = (MyHeaderDetailViewHolder) holder;

                if (items == null || items.getValue() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null) {
                    return;
                }

                if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > holder.getAdapterPosition()) {
                    StringBuffer groupText = (StringBuffer) ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(holder.getAdapterPosition());
                    // The StringBuffer entry is turned into a String for the binding's title.
                    viewHolder1.binding.setTitle(groupText.toString());
                }
                break;

            case TYPE_DIVIDER:
                MyHeaderViewHolder holder2 = (MyHeaderViewHolder) holder;
                if (items == null || items.getValue() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null) {
                    return;
                }

                if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > holder.getAdapterPosition()) {
                    holder2.tvHeaderView.setVisibility(View.GONE);
                    holder2.groupDivider.setVisibility(View.VISIBLE);
                }
                break;

            case TYPE_RECYCLER_VIEW:
                MyPoppularRecyclerViewHolder myPoppularRecyclerViewHolder = (MyPoppularRecyclerViewHolder) holder;
                // This local list shadows the items field and is handed to the nested adapter as
                // its data.
                ArrayList items = (ArrayList) getItem(holder.getAdapterPosition());
                if (items != null && popularCityAdapter != null) {
                    popularCityAdapter.setData(items);
                }
                break;

            default:
                break;

        }
    }

    @Override
    public long getItemId(int position) {
        // Matches the stable ids enabled in the constructor.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null when the view type matches no case, and is returned that way.
        RecyclerView.ViewHolder vh = null;
        RowCitySelectionV2Binding dataBinding;
        switch (viewType) {
            case TYPE_ITEM:
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflating through DataBindingUtil lets the holder recover the binding from its
                // root with getBinding.
                dataBinding = DataBindingUtil.inflate(inflater, R.layout.row_city_selection_v2, parent, false);
                vh = new MyItemViewHolder(dataBinding.getRoot());
                break;

            case TYPE_HEADER:
                // The same section_city_item layout serves headers and dividers; the bind step
                // decides which child is visible.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_city_item, parent, false);
                vh = new MyHeaderViewHolder(view);
                break;

            case TYPE_HEADER_DETAIL:
                SectionCityItemHeadingBinding headingDataBinding;
                LayoutInflater headingInflater = LayoutInflater.from(context);
                headingDataBinding = DataBindingUtil.inflate(headingInflater, R.layout.section_city_item_heading, parent, false);
                vh = new MyHeaderDetailViewHolder(headingDataBinding.getRoot());
                break;

            case TYPE_DIVIDER:
                View viewDivider = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_city_item, parent, false);
                vh = new MyHeaderViewHolder(viewDivider);
                break;

            case TYPE_RECYCLER_VIEW:
                LayoutInflater inflater2 = LayoutInflater.from(context);
                // The nested list's adapter is created in this holder's constructor rather than at
                // bind time.
                RvPopularCitiesBinding dataBinding2 = DataBindingUtil.inflate(inflater2, R.layout.rv_popular_cities, parent, false);
                vh = new MyPoppularRecyclerViewHolder(dataBinding2.getRoot());
                break;
            default:
                break;
        }
        return vh;
    }

    /**
     * Holds the row binding recovered from the inflated root view.
     */
    private static class MyItemViewHolder extends RecyclerView.ViewHolder {

        RowCitySelectionV2Binding binding;

        MyItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }
    }

    private static class MyHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeaderView;
        View groupDivider;

        MyHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both child views are looked up once, and the header and divider branches toggle
            // them.
            groupDivider = itemView.findViewById(R.id.group_divider);
            tvHeaderView = itemView.findViewById(R.id.header_text_tv);
        }
    }

    private static class MyHeaderDetailViewHolder extends RecyclerView.ViewHolder {

        SectionCityItemHeadingBinding binding;

        MyHeaderDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }
    }

    /**
     * Not static because its constructor writes the outer binding and popularCityAdapter fields;
     * each creation builds a new nested adapter seeded with selectedCity as it is at that moment.
     */
    private class MyPoppularRecyclerViewHolder extends RecyclerView.ViewHolder {

        MyPoppularRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            RvPopularCitiesBinding dBinding = DataBindingUtil.getBinding(itemView);
            binding = dBinding;
            if (binding != null) {
                // Nested scrolling is turned off for the inner list, so it takes no part in the
                // outer list's nested scrolling.
                dBinding.recyclerPopularCities.setNestedScrollingEnabled(false);

                popularCityAdapter = new PopularCityAdapter(context, selectedCity, popularCitiesDrawableBaseUtils, null, preferenceHandler, popularOnClickListener);
                binding.recyclerPopularCities.setAdapter(popularCityAdapter);
            }

        }
    }

    /**
     * A ColorStateList uses the first row whose states match, so disabled wins over selected; an
     * enabled selected view gets colorPrimary, and an enabled view in none of the listed states
     * falls through to the wildcard's text_color_6.
     */
    public static ColorStateList getColorStateList(Context context) {

        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, //disabled
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_activated},
                new int[]{android.R.attr.state_pressed},
                StateSet.WILD_CARD           //any other state
        };

        final int[] colors = new int[]{
                context.getResources().getColor(R.color.text_color_6),
                context.getResources().getColor(R.color.colorPrimary),
                context.getResources().getColor(R.color.colorPrimary),
                context.getResources().getColor(R.color.colorPrimary),
                context.getResources().getColor(R.color.text_color_6)
        };
        return new ColorStateList(states, colors);

    }

    protected void scrollToInitialPosition(LocationInfo locationInfo) {
        if (popularCityAdapter != null && locationInfo != null && locationInfo.getLocationId() != null) {
            int position = popularCityAdapter.getSelectedItemPosition(locationInfo);
            // A result of -1 counts as not found and skips scrolling.
            if (position != -1) {
                binding.recyclerPopularCities.smoothScrollToPosition(position);
            }
        }
    }

    /**
     * Checks for the nested adapter and a non-null city, then delegates, and the delegate also
     * requires a location id.
     */
    public void scrolltoSelectedLocation(LocationInfo mLocationInfo) {
        if (popularCityAdapter != null && mLocationInfo != null) {
            scrollToInitialPosition(mLocationInfo);
        }
    }

    /**
     * The empty-list return also blocks the popular path, and a popular request made before the
     * nested adapter exists falls through to the main-list branch.
     */
    public void toggleSelection(LocationInfo locationInfo, boolean inPopularSection) {
        if (items == null || items.getValue() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() == 0) {
            return;
        }
        if (inPopularSection && popularCityAdapter != null) {
            popularCityAdapter.toggleSeeltion(locationInfo);

        } else {
            // Every LocationInfo is cleared and only the one that is the same object as the
            // argument (by reference) is set; if none matches, all are cleared and selectedCity
            // keeps its old value.
            for (Object object : ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos()) {
                if (object instanceof LocationInfo) {
                    LocationInfo locationInfo1 = (LocationInfo) object;
                    locationInfo1.setSelected(false);
                    if (locationInfo == object) {
                        locationInfo1.setSelected(true);
                        selectedCity = locationInfo;
                    }
                }
            }
            // Rebinding every row reapplies the selected and pressed states from the new
            // selectedCity.
            notifyDataSetChanged();
        }
    }

    /**
     * Called with the city of the tapped main-list row.
     */
    public interface OnClickListener {
        void onClick(LocationInfo job);
    }

}
