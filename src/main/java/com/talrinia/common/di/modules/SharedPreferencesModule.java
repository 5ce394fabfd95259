/*
 * Dagger module that supplies a PreferenceHandler built from the Application, once per component
 * under the @Singleton scope.
 */
package com.talrinia.common.di.modules;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SharedPreferencesModule {

    @Provides
    @Singleton
    PreferenceHandler provideSharedPreferences(Application application) {
        return new PreferenceHandler(application);
    }

}
