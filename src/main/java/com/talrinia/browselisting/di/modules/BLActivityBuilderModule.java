/*
 * Registers Dagger Android injectors for nine browse listing activities. For each
 * @ContributesAndroidInjector method Dagger creates a module named from this class and the method,
 * declaring a subcomponent for that activity and binding its factory into a map keyed by the
 * activity's class. The methods are never called; their names only shape those module names.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity;
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsStatsActivity;
import com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity;
import com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity;
import com.talrinia.browselisting.detail.ui.activity.QrCodeWebViewActivity;
import com.talrinia.browselisting.detail.ui.activity.SellerProfileActivity;
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity;
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity;
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BLActivityBuilderModule {

    /**
     * Named like its return type, so its module becomes
     * BLActivityBuilderModule_PropertyHistoryActivity instead of a contribute-prefixed name;
     * renaming the method renames that module.
     */
    @ContributesAndroidInjector
    public abstract PropertyHistoryActivity PropertyHistoryActivity();

    /**
     * No modules are listed in the annotation, so each activity's subcomponent sees only what its
     * parent component provides.
     */
    @ContributesAndroidInjector
    public abstract FloorPlanDetailActivity contributeFloorPlanDetailActivity();

    @ContributesAndroidInjector
    public abstract FloorPlanFullImageActivity contributeFloorPlanFullImageActivity();

    @ContributesAndroidInjector
    public abstract TrendsStatsActivity contributeTrendsStatsActivity();

    @ContributesAndroidInjector
    public abstract AddAgencyActivity contributeAddAgencyActivity();

    @ContributesAndroidInjector
    public abstract SellerProfileActivity contributeSellerProfileActivity();

    @ContributesAndroidInjector
    public abstract AgentReviewsActivity contributeAgentReviewsActivity();

    @ContributesAndroidInjector
    public abstract SendReportAdActivity contributeSendReportAdActivity();

    @ContributesAndroidInjector
    public abstract QrCodeWebViewActivity contributeQrCodeWebViewActivity();


}
