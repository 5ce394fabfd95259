package com.ixrotor.main.viewmodels.extended

import android.app.Application

/**
 * The view model class the app's feature selection screen asks for.
 */
class AddPropertyFeaturesViewModelApp(application: Application) :
    AddPropertyFeaturesActivityViewmodelApp(application)
