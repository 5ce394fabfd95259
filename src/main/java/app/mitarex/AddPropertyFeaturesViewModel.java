package app.mitarex;

import android.app.Application;

import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel;

import javax.inject.Inject;

/**
 * The app's property features view model; it keeps the base behaviour. Its repositories are set
 * by AddPropertyFeaturesViewModelFactory after construction.
 */
public class AddPropertyFeaturesViewModel extends AddPropertyFeaturesBaseViewModel {

    @Inject
    public AddPropertyFeaturesViewModel(Application application) {
        super(application);
    }
}
