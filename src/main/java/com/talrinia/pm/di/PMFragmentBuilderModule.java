/*
 * Declares, for dagger.android, which fragments and bottom sheets can receive members injection.
 * Each abstract method marked @ContributesAndroidInjector names one type. Its counterpart is the
 * module in this package called PMFragmentBuilderModule_ plus the capitalised method name, which
 * declares a subcomponent for that type and binds the subcomponent's factory into a class-keyed
 * map. At runtime a dispatching injector looks up that map by the object's class and injects
 * through the matching subcomponent, so a type with no entry in the map cannot be injected this
 * way.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.AcceptInviteBottomSheet;
import com.talrinia.pm.agency.AssignStaffCreditsBottomSheet;
import com.talrinia.pm.agency.InviteUserBottomSheet;
import com.talrinia.pm.core.bottomsheet.OTPBottomSheet;
import com.talrinia.pm.core.bottomsheets.ApplyProductBottomSheet;
import com.talrinia.pm.core.bottomsheets.TimeAndCommentInputBottomSheet;
import com.talrinia.pm.dashboard.fragments.AutoRenewIntimationBottomSheet;
import com.talrinia.pm.dashboard.fragments.CameraPermissionBottomSheet;
import com.talrinia.pm.dashboard.fragments.LeadsDetailBottomSheet;
import com.talrinia.pm.extended.ui.fragments.FeatureInputBottomSheet;
import com.talrinia.pm.mylistings.bottomsheets.AdActionsBottomsheetRevision2;
import com.talrinia.pm.mylistings.bottomsheets.DeleteReasonsBottomSheet;
import com.talrinia.pm.mylistings.bottomsheets.ListingHealthBottomSheet;
import com.talrinia.pm.mylistings.bottomsheets.MarkAsBookedBottomSheet;
import com.talrinia.pm.mylistings.bottomsheets.UpgradeAdBottomSheet;
import com.talrinia.pm.mylistings.fragments.MyListingsFragmentApp;
import com.talrinia.pm.trubroker.presentation.fragments.AgentTruPointActivityHistoryFragment;
import com.talrinia.pm.trubroker.presentation.fragments.TruBrokerLeaderboardFragment;
import com.talrinia.pm.ui.bottomsheet.RestrictNonSaudiUserBottomSheet;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract with only abstract methods, so Dagger needs no instance of this module; a component
 * must include it for these registrations to take effect.
 */
@Module
public abstract class PMFragmentBuilderModule {
    /**
     * An empty modules array means each contributed subcomponent adds no bindings of its own, so
     * everything these types inject must already be available from the component that includes
     * this module.
     */
    @ContributesAndroidInjector(modules = {})
    public abstract MyListingsFragmentApp contributeMyListingsFragmentApp();

    @ContributesAndroidInjector(modules = {})
    public abstract FeatureInputBottomSheet contributeFeatureInputBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract CameraPermissionBottomSheet contributeCameraPermissionBottomSheet();

    /**
     * The method name, not the returned type, sets the counterpart module's name, which is why
     * this one ends in Fragment while its subcomponent is named after OTPBottomSheet.
     */
    @ContributesAndroidInjector(modules = {})
    public abstract OTPBottomSheet contributeOTPBottomSheetFragment();

    @ContributesAndroidInjector(modules = {})
    public abstract ListingHealthBottomSheet contributeListingHealthBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract ApplyProductBottomSheet contributeApplyProductBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract UpgradeAdBottomSheet contributeUpgradeAdBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract AutoRenewIntimationBottomSheet contributeAutoRenewIntimationBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract RestrictNonSaudiUserBottomSheet contributeRestrictNonSaudiUserBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract MarkAsBookedBottomSheet contributeMarkAsBookedBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract TimeAndCommentInputBottomSheet contributeTimeAndCommentInputBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract LeadsDetailBottomSheet contributeLeadsDetailBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract TruBrokerLeaderboardFragment contributeTruBrokerLeaderboardFragment();

    @ContributesAndroidInjector(modules = {})
    public abstract AgentTruPointActivityHistoryFragment contributeAgentTruPointActivityHistoryFragment();

    @ContributesAndroidInjector(modules = {})
    public abstract AssignStaffCreditsBottomSheet contributeAssignStaffCreditsBottomSheetFragment();

    @ContributesAndroidInjector(modules = {})
    public abstract InviteUserBottomSheet contributeInviteUserBottomSheetFragment();

    @ContributesAndroidInjector(modules = {})
    public abstract AcceptInviteBottomSheet contributeAcceptInviteBottomSheetFragment();

    @ContributesAndroidInjector(modules = {})
    public abstract DeleteReasonsBottomSheet contributeDeleteReasonsBottomSheet();

    @ContributesAndroidInjector(modules = {})
    public abstract AdActionsBottomsheetRevision2 contributeAdActionsBottomsheetRevision2();
}
