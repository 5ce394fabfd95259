/*
 * Shows popular cities as pressable thumbnails with titles and marks the one whose location id
 * matches selectedCity. Each bind builds a StateListDrawable from a checked and an unchecked
 * drawable resource that PopularCitiesDrawableUtilsBase supplies for the city's id, then sets
 * pressed and selected state on the title and thumbnail. Taps go to the OnClickListener.
 * Afterwards the caller can call toggleSeeltion to move the selection or setData to replace the
 * list, and both redraw every row.
 */
package com.talrinia.locations.ui.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.PopularCitiesDrawableUtilsBase;
import com.talrinia.locations.R;
import com.talrinia.locations.databinding.RowPopularCitySelectionBinding;

import java.util.ArrayList;

public class PopularCityAdapter extends RecyclerView.Adapter {
    /**
     * Used as given, not copied; setData swaps in another list.
     */
    private ArrayList<LocationInfo> items;
    private final OnClickListener onClickListener;
    private final PreferenceHandler preferenceHandler;
    /**
     * The current choice; binding compares it by location id, while toggleSeeltion matches by
     * object reference.
     */
    LocationInfo selectedCity;

    private final int TYPE_ITEM = 1;

    private final Context context;

    PopularCitiesDrawableUtilsBase popularCitiesDrawableBaseUtils;


    public PopularCityAdapter(Context context, LocationInfo selectedCity, PopularCitiesDrawableUtilsBase popularCitiesDrawableBaseUtils, ArrayList<LocationInfo> items, PreferenceHandler preferenceHandler, OnClickListener onClickListener) {
        this.items = items;
        this.onClickListener = onClickListener;
        this.selectedCity = selectedCity;
        this.preferenceHandler = preferenceHandler;
        this.popularCitiesDrawableBaseUtils = popularCitiesDrawableBaseUtils;
        this.context = context;
        setHasStableIds(true);
    }


    /**
     * Bounds-checked lookup that returns null for a missing or empty list or an out-of-range
     * position.
     */
    private LocationInfo getItem(int position) {
        if (items == null) {
            return null;
        }
        if (items.size() == 0) {
            return null;
        }
        if (position < 0 || items.size() <= position) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-null entry is TYPE_ITEM; a null entry gets its position as type, which the
        // default branch of onCreateViewHolder still serves with the same row layout.
        Object object = items.get(position);
        if (object != null) {
            return TYPE_ITEM;
        } else {
            return position;
        }

    }

    /**
     * indexOf relies on LocationInfo.equals and returns -1 when the city is absent.
     */
    public int getSelectedItemPosition(LocationInfo locationInfo) {
        return items.indexOf(locationInfo);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                MyItemViewHolder itemViewHolder = (MyItemViewHolder) holder;

                // Uses the holder's current adapter position rather than the position argument.
                final LocationInfo locationInfo = getItem(holder.getAdapterPosition());
                if (locationInfo != null) {
                    itemViewHolder.binding.setLocationInfo(locationInfo);
                    final String cityTitle = locationInfo.getCityTitle(Configuration.getLanguageEnum(preferenceHandler).getValue());
                    itemViewHolder.binding.titleLocTv.setText(cityTitle);
                    // Allowed cities get a color state list from SelectCityAdapter, so their text
                    // can follow the pressed and selected states set below; the others get one
                    // fixed color.
                    if (locationInfo.isAllowed()) {
                        itemViewHolder.binding.titleLocTv.setTextColor(SelectCityAdapter.getColorStateList(context));
                    } else {
                        if (!locationInfo.isAllowed())
                            itemViewHolder.binding.titleLocTv.setTextColor(context.getResources().getColor(R.color.text_color_16));
                    }

                    // With no selected city, id stays empty; the null checks below cover a null id
                    // from getLocationId.
                    String id = "";
                    if (selectedCity != null) {
                        id = selectedCity.getLocationId();
                    }
                    try {
                        // Pressed and focused states show the checked drawable; the default state
                        // shows it only for the selected city. For example, with selectedCity id
                        // X, X's row is checked at rest and every other row is unchecked.
                        int checkedResourceId = popularCitiesDrawableBaseUtils.getCheckedDrawableResource(locationInfo.getLocationId());
                        int unCheckedResourceId = popularCitiesDrawableBaseUtils.getDrawableResource(locationInfo.getLocationId());
                        StateListDrawable drawable = new StateListDrawable();
                        drawable.addState(new int[]{android.R.attr.state_pressed}, ResourcesCompat.getDrawable(context.getResources(), checkedResourceId, null));
                        drawable.addState(new int[]{android.R.attr.state_focused}, ResourcesCompat.getDrawable(context.getResources(), checkedResourceId, null));
                        drawable.addState(new int[]{}, ResourcesCompat.getDrawable(context.getResources(), id != null && id.equals(locationInfo.getLocationId()) ? checkedResourceId : unCheckedResourceId, null)); // default
                        itemViewHolder.binding.ivThumb.setImageDrawable(drawable);


                    } catch (Exception e) {
                        // A failed resource lookup is only logged, so the thumbnail is not set on
                        // this bind.
                        e.printStackTrace();
                    }

                    // Pressed and selected are set to true or false on every bind, which keeps the
                    // chosen look on the right row when holders are reused.
                    if (id != null) {
                        itemViewHolder.binding.titleLocTv.setPressed(id.equals(locationInfo.getLocationId()));
                        itemViewHolder.binding.titleLocTv.setSelected(id.equals(locationInfo.getLocationId()));
                        itemViewHolder.binding.ivThumb.setPressed(id.equals(locationInfo.getLocationId()));
                        itemViewHolder.binding.ivThumb.setSelected(id.equals(locationInfo.getLocationId()));
                    }
                    itemViewHolder.binding.contraint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (items != null) {
                                // The city is looked up again by adapter position when tapped, so
                                // the listener may receive null if that position is no longer
                                // valid.
                                onClickListener.onClick(getItem(holder.getAdapterPosition()));
                            }
                        }
                    });
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                // Both branches inflate the same row layout, so any view type yields a city row.
                RowPopularCitySelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_popular_city_selection, parent, false);
                viewHolder = new MyItemViewHolder(binding.getRoot());
                break;
            default:
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_popular_city_selection, parent, false);
                viewHolder = new MyItemViewHolder(binding.getRoot());
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces the list and redraws every row; selectedCity is kept as it was.
     */
    public void setData(ArrayList<LocationInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears the selected flag on every entry and sets it on the one that is the same object as
     * newCity, so equal but distinct objects do not match. For example, with three cities and
     * newCity the second, entries 0 and 2 end false, entry 1 ends true, and selectedCity becomes
     * that entry. If newCity is not in the list, every flag is cleared but selectedCity stays
     * unchanged.
     */
    public void toggleSeeltion(LocationInfo newCity) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof LocationInfo) {
                LocationInfo locationInfo = (LocationInfo) object;
                locationInfo.setSelected(false);
                if (newCity == object) {
                    locationInfo.setSelected(true);
                    selectedCity = newCity;
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so with stable ids a row keeps its id even when the city in
        // it changes.
        return position;
    }

    /**
     * Receives the tapped city, which may be null.
     */
    public interface OnClickListener {
        void onClick(LocationInfo locationInfo);
    }

    private static class MyItemViewHolder extends RecyclerView.ViewHolder {
        RowPopularCitySelectionBinding binding;

        MyItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }
    }

}
