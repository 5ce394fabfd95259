/*
 * A my-ads list screen built on AdManagementBaseFragment. newInstance packs the query model and
 * page type into the argument bundle and sets the tab-selector callback directly on the instance.
 * The base class drives the list, and this subclass supplies the adapter, the analytics page name,
 * the add or edit launch, snackbar and removal on deletion, and the result key. Several lifecycle
 * overrides only delegate to the base class.
 */
package com.ixrotor.main.modules.propertymanagement.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioGroup;

import app.mitarex.AdManagementViewModel;

import com.bayut.bayuteg.R;
import com.ixrotor.main.base.MainViewModel;
import com.ixrotor.main.modules.propertymanagement.ui.activity.PropertyManagementAddActivity;
import com.ixrotor.main.modules.propertymanagement.ui.adapter.MyAdsAdapter2;
import com.talrinia.common.enums.AdManagement_PAGE_TYPE;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.pm.interfaces.OnMyAdsTabSelector;
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter;
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment;

public class AdManagementFragment extends AdManagementBaseFragment<AdManagementViewModel> {

    private RadioGroup rgAdStates;
    private MainViewModel appBaseViewModel;


    /**
     * isDrafts comes from the base fragment: drafts report PAGE_VIEW_DRAFTS, every other page
     * PAGE_VIEW_MY_PROPERTIES.
     */
    public String getFirebaseScreenName() {
        PageNamesEnum pageName = PageNamesEnum.PAGE_VIEW_MY_PROPERTIES;
        if (isDrafts) {
            pageName = PageNamesEnum.PAGE_VIEW_DRAFTS;
        }

        return pageName.getValue();
    }

    @Override
    public Class<AdManagementViewModel> getViewModel() {
        return AdManagementViewModel.class;
    }


    public static AdManagementFragment newInstance(PropertySearchQueryModel propertySearchQueryModel, AdManagement_PAGE_TYPE pageType
            ,OnMyAdsTabSelector onMyAdsTabSelector) {

        AdManagementFragment adManagementFragment = new AdManagementFragment();
        Bundle args = new Bundle();
        args.putParcelable("propertySearchQueryModel", propertySearchQueryModel);
        // The page type is stored as its toString text under the base fragment's PAGE_TYPE_KEY.
        args.putString(PAGE_TYPE_KEY, pageType.toString());
        // Assigned to the field directly, not placed in the argument bundle.
        adManagementFragment.onMyAdsTabSelector = onMyAdsTabSelector;
        adManagementFragment.setArguments(args);

        return adManagementFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        super.initUI();

    }


    @Override
    protected void openAddProperty(AdInfo adInfo, boolean isEditPermit) {
        // Base handling runs first; then an editable ad opens with request 11 and logs an EDIT_AD
        // event, while a non-editable one opens with request 1222 and logs nothing.
        super.openAddProperty(adInfo, isEditPermit);


        if (isEditPermit) {
            PropertyManagementAddActivity.Companion.open(this, adInfo, 11);
            viewModel.publishPropertyOperationsEvent(FirebaseEventsEnums.EDIT_AD, "property", adInfo, null);
        } else {
            PropertyManagementAddActivity.Companion.open(this, adInfo, 1222);
        }
    }

    @Override
    protected AdManagementBaseAdapter getAdManagementAdapter() {
        // Built over the inherited entry list, with this fragment passed to the adapter.
        return new MyAdsAdapter2(viewModel, getActivity(), mPropertyInfoEntryArrayList, this);
    }

    @Override
    protected void onPropertyDeleted(final String message, final int page, final int identifier, int requestCode) {
        // The snackbar always shows; the item is removed from the list only when requestCode is
        // not 334.
        showSnackBar(message, R.color.colorPrimary, Gravity.BOTTOM);
        if (requestCode != 334) {
            removePropertyFromList(page, identifier);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resCode, final Intent data) {
        // Set before super so the base result handling reads the "propertyInfo" key.
        PROPERTY_INFO_KEY = "propertyInfo";
        super.onActivityResult(requestCode, resCode, data);
    }
}
