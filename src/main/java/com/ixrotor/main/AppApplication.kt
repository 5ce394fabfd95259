package com.ixrotor.main

import android.app.Application
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration

/**
 * The app's Application. Fills the configuration holders from the settings file before anything
 * reads them, and keeps the process-wide language settings in step with the language the user
 * picked.
 */
class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Every client that the graph builds reads its base URL from the holders, so they are
        // filled first.
        AppSettings.apply(this)
        setLanguageConfiguration()

        // DI root, to come: this class implements HasAndroidInjector, builds the graph here with
        // DaggerMainInjector (the hand-written component implementing di.MainInjector), injects
        // itself, and returns the injected DispatchingAndroidInjector from androidInjector().
        // After it: RemoteConfigHelper.setNewUpdateListener, the Firebase, MoEngage and Realm
        // start-up, and registerActivityLifecycleCallbacks(GlobalLifecycleObserver).
    }

    /**
     * Reads the stored language and applies it to the shared configuration and to this
     * application's resources, so text loaded afterwards uses that locale.
     */
    fun setLanguageConfiguration() {
        val preferenceHandler = PreferenceHandler(this)
        Configuration.setLanguage(this, preferenceHandler, preferenceHandler.language)
    }
}
