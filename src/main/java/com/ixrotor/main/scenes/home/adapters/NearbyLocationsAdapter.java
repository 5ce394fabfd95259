/*
 * Lists nearby locations and reports taps to the home listener as the nearby-locations section.
 * Each row shows a localised title and a breadcrumb at the city level. When a source location is
 * known, it also shows the distance from that location. The context used for the distance text is
 * taken in onCreateViewHolder, so binding relies on creation happening first. Both the list and
 * the source location can be replaced later.
 */
package com.ixrotor.main.scenes.home.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.NearbyLocationItemBinding;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.utils.constant.AppConstants;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.util.Utils;
import listeners.HomeItemSelectListener;

import java.util.List;

public class NearbyLocationsAdapter extends RecyclerView.Adapter<NearbyLocationsAdapter.NearbyLocationViewHolder> {
    private List<LocationInfo> nearbyLocationsList;
    private final HomeItemSelectListener onItemSelectListener;
    /**
     * May be null; the distance is bound only when it is set.
     */
    private Location sourceLocation;
    private final LanguageEnum selectedLanguage;
    private Context context;

    public NearbyLocationsAdapter(LanguageEnum selectedLanguage, Location sourceLocation, List<LocationInfo> nearbyLocationsList, HomeItemSelectListener onItemSelectListener) {
        this.selectedLanguage = selectedLanguage;
        this.nearbyLocationsList = nearbyLocationsList;
        this.onItemSelectListener = onItemSelectListener;
        this.sourceLocation = sourceLocation;

    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (nearbyLocationsList != null) {
            size = nearbyLocationsList.size();
        }
        return size;
    }

    public void updateDataSet(List<LocationInfo> nearbyLocationsList) {
        this.nearbyLocationsList = nearbyLocationsList;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows, so the distances shown change only when a row is next bound, for
     * example after updateDataSet.
     */
    public void updateSourceLocation(Location sourceLocation) {
        this.sourceLocation = sourceLocation;
    }

    @Override
    public void onBindViewHolder(@NonNull final NearbyLocationViewHolder viewHolder, final int position) {
        LocationInfo nearbyLocationItem = nearbyLocationsList.get(position);

        // Both strings are looked up by the language value fixed at construction; the adapter
        // offers no way to change it later.
        viewHolder.binding.setLocationTitle(nearbyLocationItem.getTitle(selectedLanguage.getValue()));
        viewHolder.binding.setLocationSlug(nearbyLocationItem.getBreadCrumbSubLocation(selectedLanguage.getValue(), AppConstants.ALGOLIA_CITY_LEVEL));
        // Without a source location the distance binding is not touched, so the row keeps whatever
        // value its binding already holds.
        if (sourceLocation != null)
            viewHolder.binding.setLocationDistance(Utils.calculateDistance(context, sourceLocation, nearbyLocationItem.getLatitude(), nearbyLocationItem.getLongitude()));

        viewHolder.binding.itemNearbySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // Position and item are read at tap time from the current list, so after
                    // updateDataSet a tap reports the row's new item.
                    onItemSelectListener.onItemSelected(viewHolder.getAdapterPosition(), nearbyLocationsList.get(viewHolder.getAdapterPosition()), HomeSectionType.NEARBY_LOCATIONS_SECTION);

                }
            }
        });
    }


    @Override
    public NearbyLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        // The inflated binding is dropped; the view holder binds the root view again to keep its
        // own reference.
        NearbyLocationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_nearby_location_item, parent, false);
        return new NearbyLocationViewHolder(binding.getRoot());
    }

    public class NearbyLocationViewHolder extends RecyclerView.ViewHolder {
        NearbyLocationItemBinding binding;

        public NearbyLocationViewHolder(View itemView) {
            super(itemView);
            binding = (NearbyLocationItemBinding) DataBindingUtil.bind(itemView);

        }
    }


}
