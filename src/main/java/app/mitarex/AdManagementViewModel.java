package app.mitarex;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase;

import javax.inject.Inject;

/**
 * The app's ad management view model; it keeps the base behaviour and takes the same constructor
 * dependencies. The remaining fields are set by AdManagementViewModelFactory.
 */
public class AdManagementViewModel extends AdManagementViewModelBase {

    @Inject
    public AdManagementViewModel(Application application,
                                 MyPropertiesRepository myPropertiesRepository,
                                 LocationsRepository locationsRepository,
                                 PropertyTypesRepository propertyTypesRepository,
                                 NetworkUtils networkUtils,
                                 UserManager userManager) {
        super(application, myPropertiesRepository, locationsRepository, propertyTypesRepository, networkUtils, userManager);
    }
}
