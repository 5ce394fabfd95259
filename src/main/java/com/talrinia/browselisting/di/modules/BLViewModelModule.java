/*
 * Lists the view models of this feature as abstract methods, each tagged with ViewModelKey. Each
 * method takes a concrete view model and returns it as a plain ViewModel, with its own class as
 * the key, so a lookup by class can reach the matching instance. The last method binds
 * ViewModelFactory to the ViewModelProvider.Factory type instead of adding a keyed entry. Adding a
 * view model means adding one more method whose key class matches its parameter type. A second
 * method reusing an existing key would give two entries for one class.
 */
package com.talrinia.browselisting.di.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.detail.PropertyAmenitiesViewModelBase;
import com.talrinia.browselisting.detail.gallery.ImageSliderViewModelBase;
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase;
import com.talrinia.browselisting.detail.reportproperty.viewmodel.SendReportAdViewModel;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsStatsViewModel;
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel;
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel;
import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase;
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.browselisting.listing.ui.viewmodel.AddAgencyViewModel;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel;
import com.talrinia.browselisting.listing.viewmodel.PropertyTypeBottomSheetViewModel;
import com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.browselisting.viewmodel.AddKeywordsViewModelBase;
import com.talrinia.browselisting.viewmodel.FavouritesAndSavedSearchViewModelBase;
import com.talrinia.browselisting.viewmodel.FavouritesViewModelBase;
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase;
import com.talrinia.common.di.ViewModelFactory;
import com.talrinia.common.di.ViewModelKey;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

public abstract class BLViewModelModule {
    public static final int $stable = 0;

    /**
     * In every keyed method here the class given to ViewModelKey is the same as the parameter
     * type, and that pairing lets a request by class resolve to the right instance.
     */
    @ViewModelKey(BaseWebViewViewModel.class)
    public abstract ViewModel bindsBaseWebViewViewModel(BaseWebViewViewModel baseWebViewViewModel);

    /**
     * The method name uses DLDModel, but the key and the parameter are DLDViewModelBase, and only
     * the key and the parameter decide the entry.
     */
    @ViewModelKey(DLDViewModelBase.class)
    public abstract ViewModel bindsDLDModel(DLDViewModelBase dldViewModelBase);

    @ViewModelKey(DetailActivityViewModelBase.class)
    public abstract ViewModel bindsDetailActivityViewModelBase(DetailActivityViewModelBase detailActivityViewModelBase);

    @ViewModelKey(NearbyLocationViewModelBase.class)
    public abstract ViewModel bindsNearbyLocationViewModelBase(NearbyLocationViewModelBase nearbyLocationViewModelBase);

    @ViewModelKey(PropertyAmenitiesViewModelBase.class)
    public abstract ViewModel bindsPropertyAmenitiesViewModel(PropertyAmenitiesViewModelBase propertyAmenitiesViewModelBase);

    @ViewModelKey(RecommendedPropertiesViewModelBase.class)
    public abstract ViewModel bindsRecommendedPropertiesViewModelBase(RecommendedPropertiesViewModelBase recommendedPropertiesViewModelBase);

    /**
     * The method name is singular, while the key and the parameter are the plural
     * SearchResultsViewModelBase.
     */
    @ViewModelKey(SearchResultsViewModelBase.class)
    public abstract ViewModel bindsSearchResultViewModelBase(SearchResultsViewModelBase searchResultsViewModelBase);

    /**
     * TrendsIndexesViewModelBase and TrendsStatsViewModel, bound further down, are different
     * classes, so each has its own key and entry.
     */
    @ViewModelKey(TrendsIndexesViewModelBase.class)
    public abstract ViewModel bindsTrendsIndexesViewModelBase(TrendsIndexesViewModelBase trendsIndexesViewModelBase);

    @ViewModelKey(PropertyTypeBottomSheetViewModel.class)
    public abstract ViewModel bindPropertyTypeBottomSheetViewModel(PropertyTypeBottomSheetViewModel propertyTypeBottomSheetViewModel);

    /**
     * This method lacks the bind or binds prefix of its neighbours, but it follows the same
     * key-and-parameter pattern, so it adds an entry in the same way.
     */
    @ViewModelKey(ApplyForLoanViewModel.class)
    public abstract ViewModel applyForLoanViewModel(ApplyForLoanViewModel applyForLoanViewModel);

    @ViewModelKey(MortgageViewModel.class)
    public abstract ViewModel bindsMortgageViewModel(MortgageViewModel mortgageViewModel);

    @ViewModelKey(TrendsStatsViewModel.class)
    public abstract ViewModel bindTrendsStatsViewModel(TrendsStatsViewModel trendsStatsViewModel);

    @ViewModelKey(SellerProfileViewModel.class)
    public abstract ViewModel bindSellerProfileViewModel(SellerProfileViewModel sellerProfileViewModel);

    /**
     * The key is SaveSearchesViewModelRevision1 itself, so a request for any other save-searches
     * class does not reach this entry.
     */
    @ViewModelKey(SaveSearchesViewModelRevision1.class)
    public abstract ViewModel bindSaveSearchesViewModel(SaveSearchesViewModelRevision1 saveSearchesViewModelRevision1);

    @ViewModelKey(ImageSliderViewModelBase.class)
    public abstract ViewModel bindImageSliderViewModel(ImageSliderViewModelBase imageSliderViewModelBase);

    /**
     * FavouritesAndSavedSearchViewModelBase and FavouritesViewModelBase, bound below, are distinct
     * keys, and each resolves only to its own class.
     */
    @ViewModelKey(FavouritesAndSavedSearchViewModelBase.class)
    public abstract ViewModel bindFavouritesAndSavedSearchViewModelBase(FavouritesAndSavedSearchViewModelBase favouritesAndSavedSearchViewModelBase);

    @ViewModelKey(EmailAlertViewModel.class)
    public abstract ViewModel bindsEmailAlertViewModel(EmailAlertViewModel emailAlertViewModel);

    @ViewModelKey(AddAgencyViewModel.class)
    public abstract ViewModel bindsAddAgencyViewModel(AddAgencyViewModel addAgencyViewModel);

    @ViewModelKey(FavouritesViewModelBase.class)
    public abstract ViewModel bindFavouritesViewModelBase(FavouritesViewModelBase favouritesViewModelBase);

    @ViewModelKey(AddKeywordsViewModelBase.class)
    public abstract ViewModel bindAddKeywordsViewModelBase(AddKeywordsViewModelBase addKeywordsViewModelBase);

    @ViewModelKey(FloorPlanViewModel.class)
    public abstract ViewModel bindFloorPlanViewModel(FloorPlanViewModel floorPlanViewModel);

    @ViewModelKey(SendReportAdViewModel.class)
    public abstract ViewModel bindSendReportAdViewModel(SendReportAdViewModel sendReportAdViewModel);

    /**
     * This is the last keyed entry; a new view model should follow this pattern, with the key
     * class equal to the parameter type.
     */
    @ViewModelKey(SendEmailViewModelBase.class)
    public abstract ViewModel bindSendEmailViewModelBase(SendEmailViewModelBase sendEmailViewModelBase);

    /**
     * This is the only method without ViewModelKey; it exposes ViewModelFactory wherever a
     * ViewModelProvider.Factory is requested, instead of adding a keyed entry.
     */
    public abstract ViewModelProvider.Factory bindsViewModelFactory(ViewModelFactory viewModelFactory);
}
