/*
 * Shows ad-management pages in a pager and, when the view model enables multi-delete, adds a
 * toolbar toggle for selection mode. The toggle and the selection interface handed to each page
 * both route through changeSelection, which flips the inherited selection state and swaps the
 * toolbar label. The view model builds each page, and the navigation callbacks move the pager to
 * the inherited draft or upload index.
 */
package com.talrinia.pm.extended.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.talrinia.common.enums.AdManagement_PAGE_TYPE;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.pm.R;
import com.talrinia.pm.extended.viewmodels.MyPropertiesHolderViewModelRevision2;
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment;
import com.talrinia.pm.ui.fragment.MyPropertiesHolderFragmentBase;

public class MyPropertiesHolderFragmentRevision2 extends MyPropertiesHolderFragmentBase<MyPropertiesHolderViewModelRevision2> {


    /**
     * The type and query go into the arguments bundle under the keys "argType" and
     * "propertySearchQueryModel", so they survive fragment recreation.
     */
    public static MyPropertiesHolderFragmentRevision2 newInstance(String type, PropertySearchQueryModel searchQueryModel) {
        MyPropertiesHolderFragmentRevision2 fragment = new MyPropertiesHolderFragmentRevision2();
        Bundle args = new Bundle();
        args.putString("argType", type);
        args.putParcelable("propertySearchQueryModel", searchQueryModel);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_properties_holder_revision_2;
    }

    @Override
    public Class<MyPropertiesHolderViewModelRevision2> getViewModel() {
        return MyPropertiesHolderViewModelRevision2.class;
    }

    @Override
    protected void initUI(View view) {

        super.initUI(view);

        // selectActionText is bound only under this flag, and the listener and the selection
        // interface shown here, which call changeSelection, are also wired only under it.
        if(viewModel.isMultiDeleteEnabled())
        {
            selectActionText = view.findViewById(R.id.toolbar_action_btn);
            setSelectTextClickListener();
        }

    }

    /**
     * Maps page callbacks onto changeSelection's inverted flag: endSelection passes true to leave
     * selection mode, and startSelection passes false to enter it.
     */
    final private AdManagementBaseFragment.SelectionInterface selectionInterface = new AdManagementBaseFragment.SelectionInterface() {
        @Override
        public void endSelection() {
            changeSelection(true);
        }

        @Override
        public void startSelection() {
            changeSelection(false);
        }
    };

    protected void setSelectTextClickListener() {
        selectActionText.setOnClickListener(view -> {
            if (!isSelection()){
                changeSelection(false);
            } else {
                changeSelection(true);
            }

        });
    }

    /**
     * true clears selection and shows the Select label; false enters selection and shows Cancel,
     * so the toolbar text names the next action.
     */
    public void changeSelection(Boolean isSelect){
        if(isSelect) {
            removeSelection();
            selectActionText.setText(getString(R.string.select));

        } else {
            setSelection();
            selectActionText.setText(getString(R.string.STR_CANCEL));

        }
    }

    @Override
    public void onLogEvent(int position) {
        viewModel.onPageChanged(position);
    }

    @Override
    protected AdManagementBaseFragment getAdManagementInstance(AdManagement_PAGE_TYPE adManagementPageType) {
        // The first argument is null and this fragment is passed as the page's callback; if the
        // view model returns null, no interface is attached and null is returned.
        AdManagementBaseFragment fragmentRevision2 = viewModel.getAdManagementFragment(null, searchQueryModel, adManagementPageType, this);
        if(viewModel.isMultiDeleteEnabled() && fragmentRevision2 !=null) {
            fragmentRevision2.setSelectionInterface(selectionInterface);
        }
        return fragmentRevision2;
    }

    @Override
    public void onNavigateToDrafts() {
        viewPager.setCurrentItem(mDefaultDraftPosition);
    }

    @Override
    public void onNavigateToMyAds(AdInfo adInfo) {
        viewPager.setCurrentItem(mDefaultUploadPosition);
        // Puts the ad into the existing arguments of the page now at the upload index, but only
        // when that page is an AdManagementBaseFragment.
        if(mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem()) instanceof AdManagementBaseFragment) {
            ((AdManagementBaseFragment)mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem())).getArguments().putParcelable("AdInfo", adInfo);
        }
    }

    /**
     * These overrides leave the callbacks with no effect in this fragment.
     */
    @Override
    public void resetSelection(boolean value) {
    }

    @Override
    public void onClearDeleteSelection(boolean isAnyItemsDeleteSelected, int currentTabPosition) {
    }

    @Override
    public void onClearUploadSelection(boolean isAnyItemsUploadSelected) {
    }

    @Override
    public void onPageSelectedd(int position) {


    }


}
