/*
 * Declares one abstract method per view model class, each accepting that concrete class and
 * returning it typed as ViewModel, with a ViewModelKey naming the same class. Checked method by
 * method, every key equals its parameter type and no two methods share a key, so each class
 * appears once. The class has no instance fields and no method bodies; only the annotations and
 * signatures carry meaning. Adding a view model means adding one more method whose key and
 * parameter type are the same class.
 */
package com.talrinia.pm.di;

import androidx.lifecycle.ViewModel;

import com.talrinia.common.di.ViewModelKey;
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2;
import com.talrinia.pm.adstories.viewmodel.PostStoryAdViewModel;
import com.talrinia.pm.core.viewmodels.ApplyProductBottomSheetViewModel;
import com.talrinia.pm.core.viewmodels.UpgradeAdBottomSheetViewModel;
import com.talrinia.pm.dashboard.viewmodels.DashboardViewModel;
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2;
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2;
import com.talrinia.pm.extended.viewmodels.MyPropertiesHolderViewModelRevision2;
import com.talrinia.pm.extended.viewmodels.StaticInformationPageViewModelRevision2;
import com.talrinia.pm.graphs.viewmodels.PerformanceGraphViewModel;
import com.talrinia.pm.mylistings.viewmodels.DeleteReasonsViewModel;
import com.talrinia.pm.mylistings.viewmodels.ListingHealthViewModel;
import com.talrinia.pm.mylistings.viewmodels.MarkedAsBookedViewModel;
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModel;
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModelApp;
import com.talrinia.pm.purchase.QuotaPurchaseOrderingViewModel;
import com.talrinia.pm.trubroker.presentation.viewmodels.AgentTruPointHistoryViewModel;
import com.talrinia.pm.trubroker.presentation.viewmodels.TruBrokerLeaderboardViewModel;
import com.talrinia.pm.trubroker.presentation.viewmodels.TruPointsHistoryViewModel;
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel;
import com.talrinia.pm.upsell.viewmodels.UpSellActivityViewModel;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase;
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel;
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase;
import com.talrinia.pm.viewmodel.QuotaViewModelRevision2;

public abstract class PMViewModelModule {
    public static final int $stable = 0;

    /**
     * The Base and Revision2 variants of the add-property flow are keyed separately here and at
     * the end of the class, so each keeps its own entry and neither replaces the other.
     */
    @ViewModelKey(AddPropertyViewModelBase.class)
    public abstract ViewModel bindsAddPropertyViewModelBase(AddPropertyViewModelBase model);

    @ViewModelKey(AdManagementViewModelBase.class)
    public abstract ViewModel bindsAdManagementViewModelBase(AdManagementViewModelBase model);

    @ViewModelKey(AddPropertyFeaturesBaseViewModel.class)
    public abstract ViewModel bindsAddPropertyFeaturesBaseViewModel(AddPropertyFeaturesBaseViewModel model);

    /**
     * The fully qualified name refers to the same class as the import above, so the key and the
     * parameter type still match.
     */
    @ViewModelKey(com.talrinia.pm.trubroker.presentation.viewmodels.TruBrokerLeaderboardViewModel.class)
    public abstract ViewModel bindsTruBrokerLeaderboardViewModel(
            com.talrinia.pm.trubroker.presentation.viewmodels.TruBrokerLeaderboardViewModel model);


    @ViewModelKey(com.talrinia.pm.trubroker.presentation.viewmodels.TruPointsHistoryViewModel.class)
    public abstract ViewModel bindsTruPointsHistoryViewModel(
            com.talrinia.pm.trubroker.presentation.viewmodels.TruPointsHistoryViewModel model);

    @ViewModelKey(com.talrinia.pm.trubroker.presentation.viewmodels.AgentTruPointHistoryViewModel.class)
    public abstract ViewModel bindsAgentTruPointHistoryViewModel(
            com.talrinia.pm.trubroker.presentation.viewmodels.AgentTruPointHistoryViewModel model);

    /**
     * This view model comes from the locations package rather than pm, yet is keyed the same way
     * as the rest.
     */
    @ViewModelKey(AddLocationViewModelRevision2.class)
    public abstract ViewModel bindsAddLocationViewModel(AddLocationViewModelRevision2 model);

    /**
     * MyListingsViewModelApp and MyListingsViewModel are two separate classes with separate keys;
     * neither entry stands in for the other.
     */
    @ViewModelKey(MyListingsViewModelApp.class)
    public abstract ViewModel bindsMyListingsViewModelApp(MyListingsViewModelApp model);

    @ViewModelKey(MyListingsViewModel.class)
    public abstract ViewModel bindsMyListingsViewModel(MyListingsViewModel model);


    @ViewModelKey(ListingHealthViewModel.class)
    public abstract ViewModel bindsListingHealthViewModelViewModel(ListingHealthViewModel model);


    @ViewModelKey(DeleteReasonsViewModel.class)
    public abstract ViewModel bindsDeleteReasonsViewModel(DeleteReasonsViewModel model);


    @ViewModelKey(MarkedAsBookedViewModel.class)
    public abstract ViewModel bindsMarkAsBookedViewModel(MarkedAsBookedViewModel model);

    /**
     * The parameter name, viewModel here versus model elsewhere, has no effect; only its type and
     * the key count.
     */
    @ViewModelKey(TruCheckViewModel.class)
    public abstract ViewModel bindsTruCheckViewModelViewModel(TruCheckViewModel viewModel);

    /**
     * The two bottom-sheet view models from pm.core.viewmodels each get their own key, following
     * the same one-class-per-key rule.
     */
    @ViewModelKey(ApplyProductBottomSheetViewModel.class)
    public abstract ViewModel bindsApplyProductBottomSheetViewModel(
            ApplyProductBottomSheetViewModel viewModel);

    @ViewModelKey(UpgradeAdBottomSheetViewModel.class)
    public abstract ViewModel bindsUpgradeAdBottomSheetViewModel(
            UpgradeAdBottomSheetViewModel viewModel);


    @ViewModelKey(PostStoryAdViewModel.class)
    public abstract ViewModel bindsPostStoryAdViewModel(PostStoryAdViewModel viewModel);

    @ViewModelKey(DashboardViewModel.class)
    public abstract ViewModel bindsDashboardViewModel(DashboardViewModel model);

    @ViewModelKey(PerformanceGraphViewModel.class)
    public abstract ViewModel bindsPerformanceGraphViewModel(PerformanceGraphViewModel model);

    @ViewModelKey(QuotaPurchaseOrderingViewModel.class)
    public abstract ViewModel bindQuotaPurchaseOrderingViewModel(QuotaPurchaseOrderingViewModel model);

    /**
     * The method name mentions a post-ad success view model, but the key and parameter are
     * UpSellActivityViewModel, and the key is what identifies the entry.
     */
    @ViewModelKey(UpSellActivityViewModel.class)
    public abstract ViewModel bindPostAdSuccessViewModel(UpSellActivityViewModel model);

    @ViewModelKey(StaticInformationPageViewModelRevision2.class)
    public abstract ViewModel bindStaticInformationPageViewModelRevision2(StaticInformationPageViewModelRevision2 viewModel);

    /**
     * Paired with the AddPropertyFeaturesBaseViewModel entry near the top; both keys exist side by
     * side.
     */
    @ViewModelKey(AddPropertyFeaturesViewModelRevision2.class)
    public abstract ViewModel bindsAddPropertyFeaturesViewModel(AddPropertyFeaturesViewModelRevision2 model);

    @ViewModelKey(MyPropertiesHolderViewModelRevision2.class)
    public abstract ViewModel bindMyPropertiesHolderViewModelRevision2(MyPropertiesHolderViewModelRevision2 viewModel);

    /**
     * QuotaViewModelRevision2 and QuotaPurchaseOrderingViewModel are distinct keys, each bound to
     * its own class.
     */
    @ViewModelKey(QuotaViewModelRevision2.class)
    public abstract ViewModel bindQuotaViewModelRevision2(QuotaViewModelRevision2 model);

    /**
     * Keyed by the Revision2 class, distinct from the AddPropertyViewModelBase entry at the top.
     */
    @ViewModelKey(AddPropertyViewModelRevision2.class)
    public abstract ViewModel bindsAddPropertyViewModelRevision2(AddPropertyViewModelRevision2 model);

}
