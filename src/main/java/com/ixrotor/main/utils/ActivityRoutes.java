/*
 * Maps each navigation target to the concrete activity class that AuthNavigator launches.
 * AuthNavigator calls these static methods through ActivityRoutes, so changing a return value here
 * reroutes that flow for every caller.
 */
package com.ixrotor.main.utils;

import com.ixrotor.main.views.activities.accounts.ForgotPasswordActivityApp;
import com.ixrotor.main.views.activities.accounts.PhoneVerificationActivity;
import com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityApp;
import com.ixrotor.main.views.activities.accounts.RegisterActivityApp;
import com.ixrotor.main.views.activities.auth.AuthActivity;

public class ActivityRoutes extends AuthNavigator {
    static Class getLoginActivityClass(){
        return AuthActivity.class;
    }

    static Class getForgotPasswordActivityClass() {
        return ForgotPasswordActivityApp.class;
    }

    /**
     * Post-landing and profile settings both resolve to the same activity.
     */
    static Class getPostLandingActivityClass() {
        return ProfileSettingsActivityApp.class;
    }

    /**
     * Public because it hides the public static method of the same name in AuthNavigator, and a
     * hiding method may not narrow its access.
     */
    public static Class getPhoneVerificationActivityClass() {
        return PhoneVerificationActivity.class;
    }

    static Class getProfileSettingsActivityClass() {
        return ProfileSettingsActivityApp.class;
    }

     static Class getRegisterActivityClass() {
        return RegisterActivityApp.class;
    }

}
