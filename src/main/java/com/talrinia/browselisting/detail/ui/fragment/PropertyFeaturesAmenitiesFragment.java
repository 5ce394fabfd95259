/*
 * Shows a property's amenities in two forms once an UpdatePropertyAmenitiesEvent arrives on the
 * event bus. The fragment subscribes only between onResume and onPause. loadAmenities builds the
 * full list, with one group layout per amenity group and an icon grid inside each. amenitiesList
 * then builds a short grid of up to five icons plus a "more" cell, but only when
 * is_show_less_features is set. The "more" cell and the show-less text swap the two views by
 * expanding or collapsing the full list. Amenities with no icon found by external id or slug are
 * skipped in both views.
 */
package com.talrinia.browselisting.detail.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.AmenitiesGroupLayoutBinding;
import com.talrinia.browselisting.databinding.AmenityGridItemMoreBinding;
import com.talrinia.browselisting.databinding.AmenityGridItemNewBinding;
import com.talrinia.browselisting.databinding.FragmentPropertyAmenitiesBinding;
import com.talrinia.browselisting.detail.PropertyAmenitiesViewModelBase;
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase;
import com.talrinia.browselisting.detail.events.UpdatePropertyAmenitiesEvent;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.interfaces.ParentScrollListener;
import com.talrinia.common.model.Amenities;
import com.talrinia.common.model.Amenity;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PropertyFeaturesAmenitiesFragment<VM extends PropertyAmenitiesViewModelBase> extends BaseFragment<VM, FragmentPropertyAmenitiesBinding> {

    /**
     * Set from getActivity() in onCreate and used to load icon drawables with ContextCompat.
     */
    private Context context;
    /**
     * Set only when the host is PropertyDetailsActivity, and notified after expand or collapse so
     * the parent can adjust its scroll; it stays null for any other host.
     */
    private ParentScrollListener mParentScrollListener;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_property_amenities;
    }

    @Override
    public Class<VM> getViewModel() {
        // The class literal is raw, so it is cast through Class to satisfy the generic return
        // type.
        return (Class<VM>) (Class) PropertyAmenitiesViewModelBase.class;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        if (c instanceof PropertyDetailsActivity) {
            mParentScrollListener = (PropertyDetailsActivity) c;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        showProgress();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEventsEnum, @Nullable Object data) {
        super.onObserve(viewModelEventsEnum, data);
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEventsEnum, @Nullable int what, @Nullable Object data) {
        super.onObserve(viewModelEventsEnum, what, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so events are received only
        // while the fragment is resumed and a second register is not attempted.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPropertyAmenitiesEvent(UpdatePropertyAmenitiesEvent updatePropertyAmenitiesEvent) {
        // The full list is built first, and any sort it does reorders the same list that
        // amenitiesList reads next, so both views use the same group order.
        loadAmenities(updatePropertyAmenitiesEvent.amenitiesList);
        if (getResources().getBoolean(R.bool.is_show_less_features)) {
            amenitiesList(updatePropertyAmenitiesEvent.amenitiesList);
        }
    }

    /**
     * The short grid fills slot indexes 0 to 4 with icons, and index 5 becomes the "more" cell.
     * For example, with 9 amenities in total the first five shown amenities get cells and the
     * sixth reads "+ 4" followed by the more-amenities string.
     */
    public void amenitiesList(List<Amenities> amenitiesList) {
        List<Amenity> amenitiesData = new ArrayList<>();
        if (amenitiesList != null && amenitiesList.size() > 0) {
            if (getResources().getBoolean(R.bool.sort_amenities_by_external_id)) {
                sortAmenitiesOnExternalId(amenitiesList);
            }
            // This counts every amenity, including any later skipped for a missing icon, and the
            // count feeds the "+ N" label.
            int totalAmenityCount = 0;
            for (Amenities amenities : amenitiesList) {
                for (Amenity amenity : amenities.getAmenity()) {
                    ++totalAmenityCount;
                }
            }
            int count = 0;
            for (Amenities amenities : amenitiesList) {
                for (Amenity amenity : amenities.getAmenity()) {

                    // This break leaves only the inner loop, so each later group stops at its
                    // first amenity once six slots are used.
                    if (count == 6) break;

                    if (count < 5) {// the first five slots show amenities, the sixth shows the "more" badge
                        AmenityDrawableMapBase amenityDrawableMapBase = ((PropertyAmenitiesViewModelBase) viewModel).getAmenityDrawableMap();
                        amenitiesData.add(amenity);
                        AmenityGridItemNewBinding binding2 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.amenity_grid_item_new, binding.gridlayoutMain, false);
                        // Above code will create new View for each Children, but it will not insert in View Hierarchy yet

                        Integer resid = amenityDrawableMapBase.getDrawableByExternalId(amenity.getExternalID());
                        // A lookup result of 0 means no drawable was found; the slug is tried only
                        // when the external id fails.
                        if (resid != 0) {
                            binding2.ivGrid.setImageDrawable(ContextCompat.getDrawable(context, resid));
                        } else {
                            // try with slug
                            resid = amenityDrawableMapBase.getDrawableByExternalSlug(amenity.getSlug());
                            if (resid != 0) {
                                binding2.ivGrid.setImageDrawable(ContextCompat.getDrawable(context, resid));
                            }
                        }
                        if (resid == 0) {
                            com.talrinia.common.util.Logger.d("DEBUG_AMEN", "Amenity icon not found for " + amenity.getSlug() + " " + amenity.getExternalID());
                            // The continue skips count++, so an amenity without an icon does not
                            // use up a slot and the next amenity takes its place.
                            continue;
                        }
                        binding2.setAmenity(amenity);
                        binding.gridlayoutMain.addView(binding2.llGridCell);
                    }

                    // This is reached only for the sixth amenity, because count increments after
                    // both checks. The amenity is bound to the "more" cell rather than shown as an
                    // icon.
                    if (count == 5) {

                        AmenityGridItemMoreBinding binding3 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.amenity_grid_item_more, binding.gridlayoutMain, false);
                        binding3.setAmenity(amenity);
                        binding3.tvAmenity.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding3.tvAmenity.setText("+ " + StringUtils.formatNumberInLocale(totalAmenityCount - 5) + " " + getResources().getString(R.string.STR_MORE_AMENITY));
                        binding3.llGridCell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicking "more" expands the full grouped list, hides the short
                                // grid, shows "show less" and lets the parent scroll.
                                AnimationUtils.expand(binding.llFeatureMain, 500);
                                binding.tvShowLess.setVisibility(View.VISIBLE);
                                binding.llFeature.setVisibility(View.GONE);
                                if (mParentScrollListener != null)
                                    mParentScrollListener.onScroll();
                            }
                        });
                        binding.gridlayoutMain.addView(binding3.llGridCell);
                    }
                    count++;
                }
            }
            // The short grid fades in only when the list had data; otherwise the block below hides
            // it.
            AnimationUtils.fadeInAndShowView(binding.llFeature, 500, 0);
        } else {
            binding.llFeature.setVisibility(View.GONE);
        }

        // The show-less handler is attached even when the list is empty. It reverses the "more"
        // click by collapsing the full list, showing the short grid again and restoring the
        // parent's scroll position.
        binding.tvShowLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationUtils.fadeInAndShowView(binding.llFeature, 500, 0);
                binding.tvShowLess.setVisibility(View.GONE);
                AnimationUtils.collapse(binding.llFeatureMain, 500);
                if (mParentScrollListener != null)
                    mParentScrollListener.setScrollPosition();
            }
        });
    }



    /**
     * Each group's layout is added to llFeatureMain before it is bound, and each icon cell is
     * added to that group's own grid.
     */
    public void loadAmenities(List<Amenities> amenities) {
        if (amenities != null && amenities.size() > 0) {
            if (getResources().getBoolean(R.bool.sort_amenities_by_external_id)) {
                sortAmenitiesOnExternalId(amenities);
            }

            if (getResources().getBoolean(R.bool.sort_amenities_child_by_external_id)) {
                sortAmenitiesChildOnExternalId(amenities);
            }

            for (Amenities amenity : amenities) {
                // The drawable map is read from the view model for each group, and the same map
                // resolves both external ids and slugs.
                AmenityDrawableMapBase amenityDrawableMapBase = ((PropertyAmenitiesViewModelBase) viewModel).getAmenityDrawableMap();
                AmenitiesGroupLayoutBinding binding3 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.amenities_group_layout, binding.llFeatureMain, false);
                binding.llFeatureMain.addView(binding3.getRoot());
                binding3.setAmenities(amenity);
                int count = 0;
                for (Amenity amen : amenity.getAmenity()) {

                    AmenityGridItemNewBinding binding2 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.amenity_grid_item_new, binding3.gridlayoutAmenities, false);
                    Integer resid = amenityDrawableMapBase.getDrawableByExternalId(amen.getExternalID());
                    if (resid != 0) {
                        binding2.ivGrid.setImageDrawable(ContextCompat.getDrawable(context, resid));
                    } else {
                        // try with slug
                        resid = amenityDrawableMapBase.getDrawableByExternalSlug(amen.getSlug());
                        if (resid != 0) {
                            binding2.ivGrid.setImageDrawable(ContextCompat.getDrawable(context, resid));
                        }
                    }
                    // As in the short grid, an amenity with neither lookup matching is logged and
                    // left out, and it is not counted.
                    if (resid == 0) {
                        com.talrinia.common.util.Logger.d("DEBUG_AMEN", "Amenity icon not found for " + amen.getSlug() + " " + amen.getExternalID());
                        continue;
                    }
                    count++;
                    binding2.setAmenity(amen);
                    binding3.gridlayoutAmenities.addView(binding2.llGridCell);
                }

                // A group whose amenities all lack icons is hidden, so no header appears with an
                // empty grid.
                if (count == 0) {
                    binding3.getRoot().setVisibility(View.GONE);
                }
            }
            // With the short-list mode on, the full list is not faded in here; it appears only
            // through the "more" click.
            if(!getResources().getBoolean(R.bool.is_show_less_features)){
                AnimationUtils.fadeInAndShowView(binding.llFeatureMain, 500, 0);
            }
            // The short-grid container is made visible whenever there is data, whatever the
            // short-list flag is.
            binding.llFeature.setVisibility(View.VISIBLE);
        } else {
            // With null or empty input, both the full list and the short grid are hidden.
            binding.llFeatureMain.setVisibility(View.GONE);
            binding.llFeature.setVisibility(View.GONE);
        }
    }

    /**
     * This sorts only the amenities inside each group, ascending by external id, and leaves the
     * group order as it is.
     */
    private void sortAmenitiesChildOnExternalId(List<Amenities> amenitiesList) {
        for (int i = 0; i < amenitiesList.size(); i++) {
            Collections.sort(amenitiesList.get(i).getAmenity(), (lhs, rhs)
                    -> Integer.valueOf(lhs.getExternalID()).compareTo(Integer.valueOf(rhs.getExternalID())));
        }
    }

    private void sortAmenitiesOnExternalId(List<Amenities> amenitiesList) {
        // Groups are sorted ascending by external group id, and then each group's amenities are
        // sorted ascending by external id. The sort is in place, so the caller's list order
        // changes.
        Collections.sort(amenitiesList, (lhs, rhs)
                -> Integer.valueOf(lhs.getExternalGroupID()).compareTo(Integer.valueOf(rhs.getExternalGroupID())));

        for (int i = 0; i < amenitiesList.size(); i++) {
            Collections.sort(amenitiesList.get(i).getAmenity(), (lhs, rhs)
                    -> Integer.valueOf(lhs.getExternalID()).compareTo(Integer.valueOf(rhs.getExternalID())));
        }
    }
}
