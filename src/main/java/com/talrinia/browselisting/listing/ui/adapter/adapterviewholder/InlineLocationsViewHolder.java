/*
 * Binds an inline locations filter row: a heading, a list of nearby locations with check boxes,
 * and an update button. Checked locations collect in a list local to each bind, capped by the
 * filter model's limit, and the button's label and visibility follow that list. Tapping update
 * hides the button, reports the chosen names, merges the selection into the search query's
 * locations and asks the listener to reload. A "location" event goes to the listener on the first
 * bind only, until resetEventStatus clears the flag.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModel;
import com.talrinia.browselisting.listing.ui.adapter.InlineLocationsAdapter;
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class InlineLocationsViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerLocations;
    public TextView btnUpdate;
    public TextView tvLocationHeading;

    /**
     * Set after the first bind reports the "location" event; only resetEventStatus clears it, so
     * rebinding the same holder does not report the event again.
     */
    private boolean isEventConsumed;

    public InlineLocationsViewHolder(@NonNull View itemView, RecyclerView.ItemDecoration decor) {
        super(itemView);
        tvLocationHeading = itemView.findViewById(R.id.tv_heading_locations);
        btnUpdate = itemView.findViewById(R.id.btn_update);
        recyclerLocations = itemView.findViewById(R.id.recycler_locations);
        // The decoration is optional and added here because the constructor runs once per holder,
        // while bindData runs on every rebind.
        if(decor != null){
            recyclerLocations.addItemDecoration(decor);
        }
    }

    /**
     * Merges the selected locations into the query model's location list. When the first selected
     * location lies under the first location of the query (its bread crumb contains the query's),
     * it replaces that entry; the remaining selections are added if not already present.
     */
    private void overrideChildLocation(PropertySearchQueryModel queryModel, List<LocationInfo> selectedLocations) {
        if(queryModel.getLocationList() == null){
            queryModel.setLocationList(new ArrayList<LocationInfo>());
        }
        // An empty query list takes every selection as is, with no duplicate check.
        if(queryModel.getLocationList().size() == 0){
            queryModel.getLocationList().addAll(selectedLocations);
        }else if(selectedLocations.size() > 0){
            // The match is a substring test of the query's first crumb inside the selection's
            // crumb. When it holds, the selection takes slot 0 and is removed from
            // selectedLocations, which is the same list bindData keeps, so the loop below does not
            // add it again.
            if(selectedLocations.get(0).getBreadCrumb().contains(queryModel.getLocationList().get(0).getBreadCrumb())){
                queryModel.getLocationList().set(0, selectedLocations.get(0));
                selectedLocations.remove(0);
            }
            addLocationIfNotExist(queryModel.getLocationList(), selectedLocations);
        }
    }

    private void addLocationIfNotExist(List<LocationInfo> destination, List<LocationInfo> source){
        for (LocationInfo locationInfo : source) {
            // Duplicates are judged by location id through Utils.hasElement, not by object
            // equality, and the source order is kept.
            if(!Utils.hasElement(destination, locationInfo.getLocationId())){
                destination.add(locationInfo);
            }
        }
    }

    public void bindData(final InlineLocationsFiltersModel inlineLocationsFiltersModel, final Context context,
                         final String key, final PropertySearchQueryModel searchQueryModel,
                         final boolean singleSelection, final ListingAdapter.OnClickListener onClickListener){

        // Created on each bind and captured by the listeners below, so selections never carry over
        // from an earlier binding of this holder.
        final List<LocationInfo> selectedLocations = new ArrayList<>();

        final List<LocationInfo> nearbyLocations = inlineLocationsFiltersModel.getNearbyLocations();

        InlineLocationsAdapter inlineLocationsAdapter = new InlineLocationsAdapter(context,
                nearbyLocations, key, singleSelection);

        inlineLocationsAdapter.setOnAdapterCallBack(new InlineLocationsAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(@NonNull InlineLocationsAdapter.ItemViewHolder itemViewHolder, final int position) {

                itemViewHolder.tvCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The limit check runs before the add; at the limit the box is
                            // unchecked again and a red snack bar message is shown instead.
                            if (inlineLocationsFiltersModel.isLocationsMaxLimitReached(selectedLocations)) {
                                itemViewHolder.setChecked(false);
                                onClickListener.showSnackBarMessage(String.format(context.getResources().getString(R.string.STR_SELECTION_LIMIT, 5), 5), R.color.red);
                                return;
                            }
                            // Items are taken from nearbyLocations by bound position, and removal
                            // relies on list equality finding that same object.
                            selectedLocations.add(nearbyLocations.get(position));
                            itemViewHolder.setChecked(true);
                        } else {
                            selectedLocations.remove(nearbyLocations.get(position));
                            itemViewHolder.setChecked(false);
                        }

                        // The label switches to the plural form once more than one location is
                        // selected.
                        btnUpdate.setText(selectedLocations.size()>1?R.string.lbl_btn_update_locations:R.string.lbl_btn_update_location);

                        // The button expands while anything is selected or while it is hidden; it
                        // collapses only when the last selection is cleared and the button is
                        // showing.
                        if (selectedLocations.size()>0 || btnUpdate.getVisibility() == View.GONE) {
                            AnimationUtils.expand(btnUpdate);
                        }else {
                            AnimationUtils.collapse(btnUpdate);
                        }
                    }
                });
            }
      });

        // heading text depends on the selected location level
        String selectedLocationTitle = inlineLocationsFiltersModel.getSelectedLocationLevel() == 0 ?
                context.getString(R.string.lbl_inline_filter_location_heading):
                inlineLocationsFiltersModel.getSelectedLocationLevel() < inlineLocationsFiltersModel.getNearbyLocationLevel() ?
                        String.format(context.getString(R.string.lbl_inline_filter_location_heading1),inlineLocationsFiltersModel.getSelectedLocationTitle(key)):
                        String.format(context.getString(R.string.lbl_inline_filter_location_heading2),inlineLocationsFiltersModel.getSelectedLocationTitle(key));

        // Level 0 uses the plain heading. A selected level below the nearby level uses the first
        // format with the selected title, and any other level uses the second.
        tvLocationHeading.setText(selectedLocationTitle);
        // Computed at bind time while the selection is still empty, so this always picks the
        // singular label; the check listener above updates it as items are picked.
        int btnText=selectedLocations.size()>1?R.string.lbl_btn_update_locations:R.string.lbl_btn_update_location;
        btnUpdate.setText(btnText);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the refresh callback gets the names before
                // overrideChildLocation, which may remove the first entry from selectedLocations.
                // After that, the listener reloads with the merged query.
                hideUpdateButton();
                onClickListener.onRefreshListing("location", inlineLocationsFiltersModel.getLocName(selectedLocations));
                overrideChildLocation(searchQueryModel, selectedLocations);
                onClickListener.onRefreshListingWithLocations();

            }
        });
        recyclerLocations.setAdapter(inlineLocationsAdapter);
        // Resets to the first item 300 ms after binding; the runnable is posted on the view, so it
        // runs on the UI thread.
        recyclerLocations.postDelayed(new Runnable() {
            @Override
            public void run() {
               recyclerLocations.scrollToPosition(0);
            }
        },300);


        if(!isEventConsumed){
            Logger.d("Event", "location");
            onClickListener.onEventTriggered("location"," ");
            isEventConsumed = true;
        }
    }

    /**
     * Hides the button at once without animation; the update tap calls it before the listing
     * reloads.
     */
    public void hideUpdateButton(){

        btnUpdate.setVisibility(View.GONE);
    }

    /**
     * Lets the next bindData report the "location" event again.
     */
    public void resetEventStatus() {
        isEventConsumed = false;
    }

}
