/*
 * Shows the child floor plan locations in a list and opens the search screen, either with the
 * tapped location or with none when the search field is tapped. onCreateView sets up the toolbar,
 * then builds the adapter and click handlers in initUI, and only then calls getFloorPlanData. Each
 * tree observed from the view model replaces the list contents and sets the title. Progress and
 * failures arrive through onObserve. A start event hides both the error panel and the data group,
 * and each failure shows the error panel after storing an ErrorResponse in the view model. The
 * goBack button either reloads or navigates home, depending on its displayed text.
 */
package com.talrinia.browselisting.floorplan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.FragmentFloorPlanParentListBinding;
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity;
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanParentListAdapter;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.interfaces.HomeInterface;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.FloorPlanLocation;
import com.talrinia.common.model.FloorPlanTree;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>FloorPlanFragment</h1>
 * <p>
 * This class is used for displaying the floor plan flow.
 */

public class FloorPlanFragment extends BaseFragment<FloorPlanViewModel, FragmentFloorPlanParentListBinding> implements FloorPlanParentListAdapter.OnFloorPlanLocationListClickListener {

    private HomeInterface homeImpl;
    /**
     * The same instance is handed to the adapter, so updateUIData changes it in place instead of
     * replacing it.
     */
    private List<FloorPlanLocation> mLocationList = new ArrayList<>();
    private FloorPlanParentListAdapter mAdapter;

    private void getFloorPlanData(){
        // Each call, including retries from goBackBtn, attaches another observer to the LiveData
        // that getFloorPlans returns, with the view lifecycle as its owner.
        viewModel.getFloorPlans("").observe(getViewLifecycleOwner(), new Observer<FloorPlanTree>() {
            @Override
            public void onChanged(FloorPlanTree floorPlanTree) {
                // Null values are ignored and leave the current list and title unchanged.
                if(floorPlanTree!=null){
                    updateUIData(floorPlanTree);
                }
            }
        });
    }

    private void initUI() {
        binding.setVm(viewModel);
        // Must exist before getFloorPlanData runs, because updateUIData calls notifyDataSetChanged
        // on it.
        mAdapter = new FloorPlanParentListAdapter(mLocationList,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);
        binding.goBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses by comparing the button's visible text with the retry and search-again
                // strings. Any other label navigates home, or does nothing when the host does not
                // implement HomeInterface.
                if(binding.goBackBtn.getText().toString().equals(getString(R.string.STR_RETRY)) || binding.goBackBtn.getText().toString().equals(getString(R.string.STR_SEARCH_AGAIN))) {
                    getFloorPlanData();
                } else {
                    if(homeImpl!=null) {
                        homeImpl.naviagate(R.string.home);
                    }
                }
            }
        });

        binding.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null location opens the search screen without a starting location.
                startFloorPlanSearchActivity(null);
            }
        });
    }


    /**
     * Attaches an empty Bundle as the arguments.
     */
    public static FloorPlanFragment newInstance() {
        FloorPlanFragment fragment = new FloorPlanFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getScreenResId() {
        return R.string.STR_FLOOR_PLANS;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_floor_plan_parent_list;
    }

    @Override
    public Class<FloorPlanViewModel> getViewModel() {
        return FloorPlanViewModel.class;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // homeImpl stays null otherwise, which turns home navigation into a no-op.
        if (context instanceof HomeInterface) {
            homeImpl = (HomeInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and viewModel fields used below must be ready once this call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpToolbar(binding.layoutToolbar.toolbar, getString(R.string.STR_FLOOR_PLANS), R.color.toolbar_bg_color, false, null);
        initUI();
        getFloorPlanData();
        return view;
    }

    /**
     * Called for each failure event. It also stores the failure enum as the goBack button's tag
     * and hides the progress indicator.
     */
    public void handleErrorView(ErrorResponseEnum requestFailure) {
        binding.clError.setVisibility(View.VISIBLE);
        binding.dataGroup.setVisibility(View.GONE);
        viewModel.setErrorResponse(new ErrorResponse.Builder(requestFailure).build());
        binding.goBackBtn.setTag(requestFailure);
        hideProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onObserve(ViewModelEventsEnum requestFailure, Object data) {
        super.onObserve(requestFailure, data);
        // Receives every view model event, not only failures, including the start and stop of API
        // calls.
        switch (requestFailure) {
            case ON_NO_DATA_RECEIVED:
                handleErrorView(ErrorResponseEnum.NO_DATA_RECEIVED);
                break;
            case NO_INTERNET_CONNECTION:
                handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION);
                break;
            case ON_API_REQUEST_FAILURE:
                handleErrorView(ErrorResponseEnum.API_REQUEST_FAILURE);
                break;
            case ON_API_CALL_START:
                binding.clError.setVisibility(View.GONE);
                // The data group stays hidden until updateUIData shows it for the next non-null
                // tree.
                binding.dataGroup.setVisibility(View.GONE);
                showProgress();
                break;
            case ON_API_CALL_STOP:
                hideProgress();
                break;
            default:
                break;
        }
    }

    private void startFloorPlanSearchActivity(FloorPlanLocation floorPlanLocation) {
        startActivity(FloorPlanSearchActivity.newIntent(getContext(),floorPlanLocation,getFloorPlanSearchClass(),null));
    }

    public Class<? extends FloorPlanSearchActivity> getFloorPlanSearchClass(){
        return FloorPlanSearchActivity.class;
    }

    private void updateUIData(FloorPlanTree floorPlanTree) {
        binding.dataGroup.setVisibility(View.VISIBLE);
        // A null child list leaves the previous entries in place, even though the data group is
        // made visible.
        if(floorPlanTree.getChildLocations()!=null) {
            // Children replace the current entries, so a successful reload shows each location
            // once.
            mLocationList.clear();
            mLocationList.addAll(floorPlanTree.getChildLocations());
            mAdapter.notifyDataSetChanged();
        }
        if(floorPlanTree.getFloorPlanLocations()!=null && floorPlanTree.getFloorPlanLocations().size()>0) {
            // Uses the last entry. For example, with three locations the name at index 2 is
            // formatted into STR_FLOOR_PLAN_TITLE; a null or empty list keeps the previous title.
            binding.tvLocationTitle.setText(String.format(getString(R.string.STR_FLOOR_PLAN_TITLE), floorPlanTree.getFloorPlanLocations().get(floorPlanTree.getFloorPlanLocations().size() - 1).getName()));
        }
    }

    @Override
    public void onFloorPlanLocationListItemClick(FloorPlanLocation item) {
        // Opens the search screen scoped to the tapped location.
        startFloorPlanSearchActivity(item);
    }


}
