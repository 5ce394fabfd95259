/*
 * For each abstract method here Dagger creates a module holding a subcomponent for one
 * fragment-like type and binds its factory into a map keyed by that class, which Dagger Android
 * reads when the instance asks to be injected. Lookup uses the exact runtime class, so a subclass
 * of a listed type gets no injector unless it is listed too.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.reportproperty.ui.fragment.ReportAdSuccessFragment;
import com.ixrotor.main.detail.ui.fragments.SendReportAdsFragmentApp;
import com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1;
import com.talrinia.browselisting.detail.ui.fragment.AgentReviewFragment;
import com.talrinia.browselisting.detail.ui.fragment.QrCodeWebViewFragment;
import com.talrinia.browselisting.detail.ui.fragment.SellerProfileFragment;
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment;
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet;
import com.talrinia.browselisting.listing.ui.dialog.SaveSearchDialog;
import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet;
import com.talrinia.browselisting.ui.SaveSearchBottomSheet;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Registers Dagger Android injectors for the browse listing fragments, dialogs and bottom sheets.
 */

@Module
public abstract class BLFragmentBuilderModule {

    @ContributesAndroidInjector
    public abstract QrCodeWebViewFragment contributeQrCodeWebViewFragment();

    @ContributesAndroidInjector
    public abstract PropertyTypeBottomSheet contributePropertyTypeBottomSheet();

    @ContributesAndroidInjector
    public abstract FloorPlanImageFragment contributeFloorPlanImageFragment();

    @ContributesAndroidInjector
    public abstract SaveSearchDialog contributeSaveSearchDialog();

    @ContributesAndroidInjector
    public abstract SaveSearchBottomSheet contributeSaveSearchBottomSheet();

    /**
     * The module Dagger creates takes its name from this method,
     * BLFragmentBuilderModule_ContributeAppliedFiltersBottomSheet, while its subcomponent is named
     * after the returned PreviousAppliedFiltersBottomSheet type.
     */
    @ContributesAndroidInjector
    public abstract PreviousAppliedFiltersBottomSheet contributeAppliedFiltersBottomSheet();

    @ContributesAndroidInjector
    public abstract AgentReviewFragment agentReviewFragment();

    @ContributesAndroidInjector
    public abstract SellerProfileFragment contributeSellerProfileFragment();

    /**
     * The two report forms are separate classes, so each needs its own entry; registering one
     * gives the other no injector.
     */
    @ContributesAndroidInjector
    public abstract SendReportAdsFragmentApp contributeSendReportAdsFragment();

    @ContributesAndroidInjector
    public abstract SendReportAdsFragmentV1 contributeSendReportAdsFragmentV1();

    @ContributesAndroidInjector
    public abstract ReportAdSuccessFragment contributeReportAdSuccessFragment();


}
