/*
 * Plugs an app-specific view model class into the inherited add-property-features screen and wires
 * it to the shared base view model. getViewModel supplies that class. onCreate reads viewModel
 * only after super.onCreate has returned. It then takes the base view model from the same factory,
 * hands it over, and publishes an onboarding event for the screen name.
 */
package com.ixrotor.main.ui.extended

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ixrotor.main.base.MainViewModel as AppBaseViewModel
import com.ixrotor.main.viewmodels.extended.AddPropertyFeaturesActivityViewmodelApp
import com.ixrotor.main.viewmodels.extended.AddPropertyFeaturesViewModelApp
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision2
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2

class AddPropertyFeaturesActivityApp: AddPropertyFeaturesActivityRevision2() {

    var addFeaturesViewmodelApp: AddPropertyFeaturesActivityViewmodelApp? = null
    var appBaseViewModel: AppBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFeaturesViewmodelApp = viewModel as AddPropertyFeaturesActivityViewmodelApp
        appBaseViewModel = ViewModelProviders.of(this, viewModelFactory).get(AppBaseViewModel::class.java)
        // This hand-over runs before publishOnBoardingEvent, so the view model already holds the
        // base view model when that call is made.
        addFeaturesViewmodelApp?.appBaseViewModel = appBaseViewModel
        addFeaturesViewmodelApp?.publishOnBoardingEvent(firebaseScreenName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<AddPropertyFeaturesViewModelRevision2> {
        // The unchecked cast only retypes the Class object to fit the inherited signature. Because
        // of type erasure, the class actually returned is still AddPropertyFeaturesViewModelApp.
        return AddPropertyFeaturesViewModelApp::class.java as Class<AddPropertyFeaturesViewModelRevision2>
    }

}
