package com.ixrotor.main

import android.app.Application
import com.ixrotor.main.di.DaggerMainInjector
import com.talrinia.common.repositories.PropertyTypesRepository
import com.ixrotor.main.di.MainInjector
import com.ixrotor.main.utils.RemoteConfigHelper
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The app's Application. Fills the configuration holders from the settings file before anything
 * reads them, builds the dependency graph that injects every activity, fragment, service and
 * worker, and keeps the process-wide language settings in step with the language the user picked.
 */
class AppApplication : Application(), HasAndroidInjector {

    lateinit var mainInjector: MainInjector
        private set

    private lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        // Every client that the graph builds reads its base URL from the holders, so they are
        // filled first.
        AppSettings.apply(this)
        com.ixrotor.main.settings.ConfigurationDefaults.apply()
        setLanguageConfiguration()
        PropertyTypesRepository().populatePropertyTypesFromAssets(this)

        val component = DaggerMainInjector.factory().create(this) as DaggerMainInjector
        mainInjector = component
        androidInjector = component.androidInjector()

        // Fills the search keys and indices of Configuration from the remote values active now,
        // and again whenever an update of them is activated.
        RemoteConfigHelper.setNewUpdateListener()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Reads the stored language and applies it to the shared configuration and to this
     * application's resources, so text loaded afterwards uses that locale.
     */
    fun setLanguageConfiguration() {
        val preferenceHandler = PreferenceHandler(this)
        Configuration.setLanguage(this, preferenceHandler, preferenceHandler.language)
    }
}
