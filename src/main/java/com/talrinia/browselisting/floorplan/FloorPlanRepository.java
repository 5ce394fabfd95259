package com.talrinia.browselisting.floorplan;

import androidx.lifecycle.MutableLiveData;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.base.BaseNetworkCallBack;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.model.FloorPlanTree;
import com.talrinia.common.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches floor plan data; stratService and networkUtils are set by field injection after
 * construction, so neither is usable inside the constructor.
 */
public class FloorPlanRepository {

    /**
     * Holds the last request made by either method, so a new request cancels whichever call is
     * still pending.
     */
    private Call<FloorPlanTree> floorPlanApiCall;

    StratService stratService;

    NetworkUtils networkUtils;

    public FloorPlanRepository() {

    }

    /**
     * This method will trigger web service to fetch in floor plans for a property
     * @param baseViewModel creation reference
     * @param listingID  Property's listingId
     * @param filterName filter passed to the floor plan request
     * @return mutable live data receiving the floor plan tree
     */
    public MutableLiveData getFloorPlans(BaseViewModel baseViewModel,
                                         String listingID, String filterName) {

        // A fresh LiveData is returned per call; it gets a value only on a successful response
        // with a body.
        final MutableLiveData<FloorPlanTree> floorPlanMutableLiveData = new MutableLiveData();

        // Offline, no request is sent; observers get NO_INTERNET_CONNECTION and the returned
        // LiveData stays empty.
        if (networkUtils.isConnectedToInternet()) {
            if (floorPlanApiCall != null) {
                floorPlanApiCall.cancel();
            }

            this.floorPlanApiCall = this.stratService.getFloorPlanTree(listingID, filterName);

            this.floorPlanApiCall.enqueue(new BaseNetworkCallBack<FloorPlanTree>(baseViewModel) {
                @Override
                public void onResponse(Call<FloorPlanTree> call, Response<FloorPlanTree> response) {
                    super.onResponse(call, response);

                    // A call cancelled by a newer request must not publish stale data into its
                    // LiveData.
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {

                            // A successful response with no body is reported as
                            // ON_NO_DATA_RECEIVED instead of setting a null value.
                            if (response.body() == null) {
                                baseViewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null);
                            } else {
                                // Posted, so the value arrives also when Retrofit delivers
                                // the callback off the main thread (off a device it has no
                                // main-thread executor).
                                floorPlanMutableLiveData.postValue(response.body());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FloorPlanTree> call, Throwable t) {
                    super.onFailure(call, t);
                    t.printStackTrace();
                }
            });

        } else {
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null);
        }

        return  floorPlanMutableLiveData;
    }

    /**
     * This method call to get detail of floor plans
     * @param baseViewModel reference
     * @param propertyId id of the floor plan to fetch (the view model hands on the plan's id)
     * @param fLoorPlanId the language, sent as the filter as for the tree
     * @return reference of mutable live data
     */
    public MutableLiveData getFloorPlanDetail(BaseViewModel baseViewModel,
                                         String propertyId, String fLoorPlanId) {

        // Same flow as getFloorPlans; both share floorPlanApiCall, so a detail request cancels a
        // pending tree request and the reverse.
        final MutableLiveData<FloorPlanTree> floorPlanMutableLiveData = new MutableLiveData();

        if (networkUtils.isConnectedToInternet()) {
            if (floorPlanApiCall != null) {
                floorPlanApiCall.cancel();
            }

            this.floorPlanApiCall = this.stratService.getFloorPlanDetail(propertyId, fLoorPlanId);

            this.floorPlanApiCall.enqueue(new BaseNetworkCallBack<FloorPlanTree>(baseViewModel) {
                @Override
                public void onResponse(Call<FloorPlanTree> call, Response<FloorPlanTree> response) {
                    super.onResponse(call, response);

                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            if (response.body() == null)
                                baseViewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED,
                                        null);
                            else floorPlanMutableLiveData.postValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<FloorPlanTree> call, Throwable t) {
                    super.onFailure(call, t);
                    t.printStackTrace();
                }
            });

        } else {
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null);
        }

        return floorPlanMutableLiveData;
    }
}
