/*
 * Reads the app's own package info to tell whether it has never been updated since install and to
 * get its version name.
 */
package com.ixrotor.main.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talrinia.common.util.Logger;

public class AppInstallInfo {

    public static boolean isFirstInstall(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Equal install and update times mean no update has happened since the first install.
            return (packageInfo.firstInstallTime == packageInfo.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup counts as a first install.
            return true;
        }
    }

    public static String getVersionCode(Context context) {
        String versionCode = "";
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Logger.logCrashlyticsException(e);
        }
        // Returns versionName, or "" if the package lookup failed.
        return versionCode;
    }
}
