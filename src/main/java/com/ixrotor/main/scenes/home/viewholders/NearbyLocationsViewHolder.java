/*
 * Hosts the home screen's nearby-locations list, backed by a NearbyLocationsAdapter that also
 * receives the user's current location. Two ViewStubs are inflated lazily: a location-permission
 * prompt and a shimmer placeholder. bindData decides between them. When a location request is
 * needed it shows the prompt, hides the heading and suppresses the shimmer; otherwise it shows the
 * shimmer only for a null or empty list. updateSourceLocation passes a newer location to the
 * adapter.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.location.Location;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.HomescreenNearbyLocationRowBinding;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.scenes.home.adapters.NearbyLocationsAdapter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.facebook.shimmer.ShimmerFrameLayout;
import listeners.HomeItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class NearbyLocationsViewHolder extends RecyclerView.ViewHolder {
    HomescreenNearbyLocationRowBinding binding;
    private List<LocationInfo> nearbyLocationsList = new ArrayList<>();
    private NearbyLocationsAdapter nearbyLocationsAdapter;
    private ShimmerFrameLayout shimmerLayout;
    private View requestLayout;
    private HomeItemSelectListener onItemSelectListener;

    public NearbyLocationsViewHolder(@NonNull View itemView, Location currentLocation, List<LocationInfo> nearbyLocationsList, LanguageEnum languageEnum, HomeItemSelectListener onItemSelectListener) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.nearbyLocationsList = nearbyLocationsList;
        this.onItemSelectListener = onItemSelectListener;

        final MultiLangMarginItemDecoration marginDecoration = new MultiLangMarginItemDecoration(
                (int) itemView.getResources().getDimension(R.dimen._12sdp),
                (int) itemView.getResources().getDimension(R.dimen._3sdp), languageEnum);
        binding.recyclerNearbyLocations.addItemDecoration(marginDecoration);
        binding.recyclerNearbyLocations.setNestedScrollingEnabled(false);
        nearbyLocationsAdapter = new NearbyLocationsAdapter(languageEnum, currentLocation, this.nearbyLocationsList, onItemSelectListener);
        binding.recyclerNearbyLocations.setAdapter(nearbyLocationsAdapter);
        showHideShimmer(nearbyLocationsList == null || nearbyLocationsList.isEmpty());
    }


    /**
     * Inflates the permission prompt once. After inflation the stub is replaced in the hierarchy,
     * so later calls find no stub and leave requestLayout as it is. Any exception is swallowed,
     * which leaves requestLayout null and makes showHideRequestView a no-op.
     */
    private void initRequestViewStub() {
        try {
            ViewStub viewStub = (ViewStub) binding.getRoot().findViewById(R.id.viewStubPermission);

            if (viewStub != null) {
                viewStub.inflate();
                requestLayout = binding.getRoot().findViewById(R.id.layout_settings_container);
            }
        } catch (Exception e) {
        }
    }

    // inflate the shimmer placeholder, or reuse it if already inflated
    private void initShimmerViewStub() {

        // Both lookups happen before inflating, so the method works whether or not the shimmer
        // stub was already inflated, for example by an earlier holder on the same view.
        ViewStub viewStub = (ViewStub) binding.getRoot().findViewById(R.id.viewStubShimmer);
        View shimmerView = binding.getRoot().findViewById(R.id.shimmer_view_container);

        if (viewStub != null) {
            viewStub.inflate();
            shimmerLayout = (ShimmerFrameLayout) binding.getRoot().findViewById(R.id.shimmer_view_container);
        } else if (shimmerView instanceof ShimmerFrameLayout) {
            shimmerLayout = (ShimmerFrameLayout) shimmerView;
        }
    }

    /**
     * The prompt is inflated even when asked to hide it, so the heading is restored on a later
     * bind. Its enable button reports NEARBY_LOCATIONS_SECTION to the listener, and the listener
     * is re-set each time the prompt is shown.
     */
    private void showHideRequestView(boolean show) {

        if (requestLayout == null) {
            initRequestViewStub();
        }
        if (requestLayout != null) {
            if (show) {
                binding.tvHeading.setVisibility(View.GONE);
                requestLayout.setVisibility(View.VISIBLE);
                requestLayout.findViewById(R.id.btn_enable).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemSelectListener != null) {
                            onItemSelectListener.onClick(HomeSectionType.NEARBY_LOCATIONS_SECTION);
                        }
                    }
                });
            } else {
                binding.tvHeading.setVisibility(View.VISIBLE);
                requestLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the prompt, the shimmer stub is inflated only when it first has to be shown.
     */
    private void showHideShimmer(boolean show) {
        if (shimmerLayout == null && show) {
            initShimmerViewStub();
        }

        if (shimmerLayout != null) {
            if (show) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bindData(List<LocationInfo> nearbyLocationsList, boolean isLocationRequestNeeded) {
        this.nearbyLocationsList = nearbyLocationsList;
        nearbyLocationsAdapter.updateDataSet(this.nearbyLocationsList);
        // The prompt is handled first. When it is up, the shimmer is forced off so the two
        // placeholders never overlap.
        showHideRequestView(isLocationRequestNeeded);
        if (isLocationRequestNeeded) {
            showHideShimmer(false);
        } else {
            showHideShimmer(nearbyLocationsList == null || nearbyLocationsList.isEmpty());
        }
    }

    /**
     * Only the adapter's source location changes; the list is left as it is.
     */
    public void updateSourceLocation(Location location) {

        nearbyLocationsAdapter.updateSourceLocation(location);

    }
}
