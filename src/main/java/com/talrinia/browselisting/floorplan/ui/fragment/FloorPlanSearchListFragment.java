/*
 * Lists the floor plans and child locations of one location and lets the user open a plan or drill
 * into a sub-location. The location comes from the arguments, either as a FloorPlanLocation parcel
 * or as a bare slug. onCreateView binds the UI and, if nothing is loaded yet, fetches a
 * FloorPlanTree through the view model's LiveData. updateUIData sorts the plans, puts header
 * strings between groups, and appends child locations into one mixed list that the adapter shares.
 * View-model events passed to onObserve switch between progress, list and error panel, and the
 * error button either retries the fetch or asks mListener to search again.
 */
package com.talrinia.browselisting.floorplan.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.FragmentFloorPlanSearchListBinding;
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanSearchListAdapter;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlanLocation;
import com.talrinia.common.model.FloorPlanTree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FloorPlanSearchListFragment extends BaseFragment<FloorPlanViewModel, FragmentFloorPlanSearchListBinding> {

    /**
     * The two argument keys come from separate newInstance overloads; when a location parcel is
     * present, its slug replaces locationSlug at fetch time.
     */
    private static final String ARG_FLOOR_PLAN_LOCATION = "floor_plan_location_obj";
    private static final String ARG_LOCATION_SLUG = "locationSlug";
    private FloorPlanSearchListAdapter mAdapter;
    private FloorPlanLocation mFloorPlanLocation;
    protected OnFloorPlanListListener mListener;
    /**
     * A mixed list of header Strings, FloorPlan items and child location objects. The adapter
     * holds this same instance, so it is filled in place and then notifyDataSetChanged is called.
     * It lives on the fragment, so it outlives a destroyed view.
     */
    private List<Object> mLocationList = new ArrayList<>();
    /**
     * Stays empty when neither argument was supplied, and that empty slug is what getFloorPlans
     * then receives.
     */
    String locationSlug = "";

    public FloorPlanSearchListFragment()
    {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_floor_plan_search_list;
    }

    @Override
    public Class<FloorPlanViewModel> getViewModel() {
        return FloorPlanViewModel.class;
    }

    /**
     * The adapter is created only once and reattached to each new RecyclerView, so a recreated
     * view shows the list that was already loaded.
     */
    private void initUI() {
        binding.setVm(viewModel);
        binding.tvLocationTitle.setText(String.format(getString(R.string.STR_FLOOR_PLAN_LOCATION_TITLE), mFloorPlanLocation != null ? mFloorPlanLocation.getName() : ""));
        if (mAdapter == null) {
            mAdapter = new FloorPlanSearchListAdapter(mLocationList, mListener);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);
        binding.goBackBtn.setOnClickListener(view -> {
            // The button's action is chosen by comparing its current text with the retry and
            // search-again strings; any other text makes the tap do nothing.
            if (binding.goBackBtn.getText().toString().equals(getString(R.string.STR_RETRY))) {
                getFloorPlanData();
            } else if (binding.goBackBtn.getText().toString().equals(getString(R.string.STR_SEARCH_AGAIN))) {
                if (mListener != null) {
                    mListener.onFloorPlanSearchAgain();
                }
            }
        });
    }

    /**
     * Fills in arguments on a fragment the caller built (for example a subclass) and returns that
     * same instance; any earlier arguments are replaced.
     */
    public static Fragment newInstance(Fragment fragment, FloorPlanLocation location) {
        Bundle args = new Bundle();
        if (location != null) {
            args.putParcelable(ARG_FLOOR_PLAN_LOCATION, location);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ARG_FLOOR_PLAN_LOCATION)) {
            mFloorPlanLocation = getArguments().getParcelable(ARG_FLOOR_PLAN_LOCATION);
        }
        if (getArguments() != null && getArguments().containsKey(ARG_LOCATION_SLUG)) {
            locationSlug = getArguments().getString(ARG_LOCATION_SLUG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initUI();
        // Fetches only when the list is empty, so coming back to a kept fragment doesn't load it
        // again or add the same rows twice.
        if (mLocationList.size() == 0) {
            getFloorPlanData();
        }
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Maps view-model lifecycle events onto the three visible states; other event values fall
     * through with no change here.
     */
    @Override
    public void onObserve(ViewModelEventsEnum vmee, Object o) {
        super.onObserve(vmee, o);
        switch (vmee) {
            case ON_API_CALL_START:
                binding.clError.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                showProgress();
                break;
            // The list is shown again on stop; an error event that follows calls handleErrorView,
            // which hides it again.
            case ON_API_CALL_STOP:
                binding.recyclerView.setVisibility(View.VISIBLE);
                hideProgress();
                break;
            case NO_INTERNET_CONNECTION:
                handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION);
                break;
            case ON_API_REQUEST_FAILURE:
                handleErrorView(ErrorResponseEnum.API_REQUEST_FAILURE);
                break;
            case ON_NO_DATA_RECEIVED:
                handleErrorView(ErrorResponseEnum.NO_DATA_RECEIVED);
                break;
        }
    }

    /**
     * Shows the error panel, hands the view model an ErrorResponse built from the enum, and tags
     * the action button with that enum.
     */
    public void handleErrorView(ErrorResponseEnum errorResponseEnum) {

        binding.clError.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        viewModel.setErrorResponse(new ErrorResponse.Builder(errorResponseEnum).build());
        binding.goBackBtn.setTag(errorResponseEnum);
        hideProgress();
    }

    /**
     * Hook for subclasses, called with true when the tree has plans and false when it only has
     * locations; the base version does nothing.
     */
    protected void onUpdateFloorPlanTree(boolean anyFloorPlan, FloorPlanTree floorPlanTree) {
        // Child fragment implementation
    }

    /**
     * Each call adds a new observer to the LiveData that getFloorPlans returns, tied to the view
     * lifecycle; null trees are ignored.
     */
    private void getFloorPlanData() {
        if (mFloorPlanLocation != null) {
            locationSlug = mFloorPlanLocation.getSlug();
        }

        viewModel.getFloorPlans(locationSlug).observe(getViewLifecycleOwner(), new Observer<FloorPlanTree>() {
            @Override
            public void onChanged(FloorPlanTree floorPlanTree) {
                if (floorPlanTree != null) {
                    updateUIData(floorPlanTree);
                }
            }
        });
    }

    /**
     * Builds a header from the last category's name. A bedroom count of 0 uses the studio format
     * with the name only; otherwise the count is passed as a String, e.g. 2 beds in category "K"
     * gives format(HEADER_TITLE, "2", "K"). Returns null when there are no categories.
     */
    private String getFloorPlanHeaderTitle(FloorPlan fp) {
        String headerTitle = null;
        if (fp.getCategories() != null && fp.getCategories().size() > 0) {
            if (fp.getBedroomCount() == 0) {
                headerTitle = String.format(getString(R.string.STR_FLOOR_PLAN_HEADER_TITLE_WITH_STUDIO), fp.getCategories().get(fp.getCategories().size() - 1).getName());
            } else {
                headerTitle = String.format(getString(R.string.STR_FLOOR_PLAN_HEADER_TITLE), String.valueOf(fp.getBedroomCount()), fp.getCategories().get(fp.getCategories().size() - 1).getName());
            }
        }
        return headerTitle;
    }

    /**
     * The last entry in floorPlanLocations is treated as the current location, both for the title
     * and for the name passed to mListener.
     */
    private void updateUIData(FloorPlanTree floorPlanTree) {
        // Update floor plan locations
        if (floorPlanTree.getFloorPlanLocations() != null && floorPlanTree.getFloorPlanLocations().size() > 0) {
            if (floorPlanTree.getFloorPlans() != null && floorPlanTree.getFloorPlans().size() > 0) {
                binding.tvLocationTitle.setText(String.format(getString(R.string.STR_FLOOR_PLAN_TITLE), floorPlanTree.getFloorPlanLocations().get(floorPlanTree.getFloorPlanLocations().size() - 1).getName()));
                onUpdateFloorPlanTree(true, floorPlanTree);
            } else {
                binding.tvLocationTitle.setText(String.format(getString(R.string.STR_FLOOR_PLAN_LOCATION_TITLE), floorPlanTree.getFloorPlanLocations().get(floorPlanTree.getFloorPlanLocations().size() - 1).getName()));
                onUpdateFloorPlanTree(false, floorPlanTree);
            }
            if (mListener != null) {
                mListener.onFloorPlanLocationAdded(floorPlanTree.getFloorPlanLocations().get(floorPlanTree.getFloorPlanLocations().size() - 1).getName());
            }
        }
        // Sorts the tree's own list in place, so the caller's FloorPlanTree is changed as well.
        if (floorPlanTree.getFloorPlans() != null && floorPlanTree.getFloorPlans().size() > 0) {
            int floorPlanCount = floorPlanTree.getFloorPlans().size();
            mAdapter.setFloorPlanCount(floorPlanCount);

            // Sort FloorPlans
            Collections.sort(floorPlanTree.getFloorPlans(), new Comparator<FloorPlan>() {
                // Orders plans by their last category name, with plans that have no category
                // first, then by bedroom count ascending, then by type identifier, then by type
                // identifier value. Category and bedroom count are exactly what the header is
                // built from, so plans that share a header end up next to each other.
                @Override
                public int compare(FloorPlan fp1, FloorPlan fp2) {
                    // 1. Compare the category names
                    int categoryComparison = 0;
                    boolean hasCategories1 = fp1.getCategories() != null && fp1.getCategories().size() > 0;
                    boolean hasCategories2 = fp2.getCategories() != null && fp2.getCategories().size() > 0;
                    if (hasCategories1 && hasCategories2) {
                        categoryComparison = fp1.getCategories().get(fp1.getCategories().size() - 1).getName()
                                .compareTo(fp2.getCategories().get(fp2.getCategories().size() - 1).getName());
                    } else if (hasCategories1 != hasCategories2) {
                        // Plans without categories come first, before any header.
                        categoryComparison = hasCategories1 ? 1 : -1;
                    }
                    if (categoryComparison == 0) {
                        // 2. Compare bedroom counts

                        int bedroomComparison = Integer.compare(fp1.getBedroomCount(), fp2.getBedroomCount());
                        if (bedroomComparison == 0) {
                            // 3. Compare type identifiers

                            int typeIdentifierComparison = 0;
                            // If either identifier is null the two count as equal at this step,
                            // and the comparison moves on to the identifier values.
                            if (fp1.getTypeIdentifier() != null && fp2.getTypeIdentifier() != null) {
                                typeIdentifierComparison = fp1.getTypeIdentifier().compareTo(fp2.getTypeIdentifier());
                            }
                            if (typeIdentifierComparison == 0) {
                                // 4. Compare type identifier values
                                int typeIdentifierValueComparison = 0;
                                if (fp1.getTypeIdentifierValue() != null && fp2.getTypeIdentifierValue() != null) {
                                    typeIdentifierValueComparison = fp1.getTypeIdentifierValue().compareTo(fp2.getTypeIdentifierValue());
                                }
                                return typeIdentifierValueComparison;
                            }
                            return typeIdentifierComparison;
                        }
                        return bedroomComparison;
                    }
                    return categoryComparison;
                }
            });

            // Seeds the running header from the first sorted plan; it is null when that plan has
            // no categories. For sorted plans P0 (no category), P1 and P2 (category K, 1 bed) and
            // P3 (category K, 2 beds), the loop yields P0, header1, P1, P2, header2, P3.
            String headerTitle = getFloorPlanHeaderTitle(floorPlanTree.getFloorPlans().get(0));
            // sections
            if (headerTitle != null) {
                mLocationList.add(headerTitle);
            }
            for (FloorPlan fp : floorPlanTree.getFloorPlans()) {
                // Plans without categories never start a new header; they stay under whichever
                // header is current.
                if (fp.getCategories() != null && fp.getCategories().size() > 0) {
                    String currentHeaderTitle = getFloorPlanHeaderTitle(fp);
                    if (currentHeaderTitle != null && !currentHeaderTitle.equals(headerTitle)) {
                        headerTitle = currentHeaderTitle;
                        mLocationList.add(headerTitle);
                    }
                }
                mLocationList.add(fp);
            }
        }
        // Child locations always follow the plans, so sub-locations appear below every plan
        // section.
        if (floorPlanTree.getChildLocations() != null) {
            mLocationList.addAll(floorPlanTree.getChildLocations());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the argument location's name on every resume, so the listener can restore it
        // after the user navigates back.
        if (mListener != null && mFloorPlanLocation != null) {
            mListener.onFloorPlanLocationAdded(mFloorPlanLocation.getName());
        }
    }

    /**
     * Slug-only variant; a null slug leaves the key out, and locationSlug then stays empty.
     */
    public static Fragment newInstance(Fragment fragment, String locationSlug) {
        Bundle args = new Bundle();
        if (locationSlug != null) {
            args.putString(ARG_LOCATION_SLUG, locationSlug);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callbacks for plan and location taps (the interface is handed to the adapter), for the
     * search-again button, and for each location name the fragment reports.
     */
    public interface OnFloorPlanListListener {
        void onFloorPlanItemClick(FloorPlan floorPlan, int position, ImageView floorPlanIV);

        void onFloorPlanSearchAgain();

        void onFloorPlanLocationItemClick(FloorPlanLocation floorPlanLocation);

        void onFloorPlanLocationAdded(String name);
    }
}
