/*
 * Holds the application, its context and the preference handler for app-wide use. Construction
 * applies the stored language to the context and records an app launch. Callers then read these
 * values through getters, and setContext replaces the context that later resource lookups use.
 */
package com.ixrotor.main.managers;

import android.app.Application;
import android.content.Context;

import com.ixrotor.main.utils.constant.SyncConstants;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;

import androidx.work.Constraints;

public class AppInitializer {

    public static final String TAG = "b";

    private Constraints constraints;

    private Application application;
    private Context appContext;

    /**
     * Sync interval converted from hours to milliseconds: 2 hours gives 2 * 60 * 60 * 1000 =
     * 7,200,000, and the L suffix makes the last multiplication a long one.
     */
    public static final long timeConstant = SyncConstants.PRE_SHIP_DB_SYNC_TIME_IN_HOURS * 60 * 60 * 1000L;
    private PreferenceHandler preferenceHandler;


    public AppInitializer(Application application, PreferenceHandler preferenceHandler) {
        appContext = application.getApplicationContext();
        this.application = application;
        this.preferenceHandler= preferenceHandler;
        Context context=appContext;
        Configuration.setCurrentLocaleInContext(context,preferenceHandler.getLanguage());

        preferenceHandler.saveAppLaunched();

        Logger.e("SyncWoAppManagerrker", " AppManager in ");
    }

    public Application getApplication() {
        return application;
    }


    public boolean getBooleanByResource(int id) {
        return getContext().getResources().getBoolean(id);
    }

    public Context getContext() {
        return appContext;
    }

    public String getLanguage(){
        return getPreferenceHandler().getLanguage();
    }

    public PreferenceHandler getPreferenceHandler() {
        return preferenceHandler;
    }
    /**
     * Both getContext and getBooleanByResource use the replaced context, but the locale set in the
     * constructor is not applied to it.
     */
    public void setContext(Context context) {
        this.appContext = context;
    }
}
