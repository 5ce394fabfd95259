/*
 * Static launch helpers for the login, signup, forgot-password, phone-verification, profile,
 * activity-log and splash screens. Most entry points first copy two remote-config booleans into
 * ConfigurationLM so the login module sees the current Google and Facebook flags. They then build
 * an Intent whose target class comes from ActivityRoutes and start it, usually for a result under
 * the caller's requestCode. Activity and Fragment overloads mirror each other. The Fragment
 * overloads route the result back through the fragment.
 */
package com.ixrotor.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bayut.bayuteg.R;
import com.ixrotor.main.SplashActivity;
import com.ixrotor.main.views.activities.UserActivityLogActivity;
import com.ixrotor.main.views.activities.auth.LoginActivity;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.FlowTypeEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.login.utils.ConfigurationLM;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AuthNavigator {
    /**
     * Marker strings a caller can pass as openedFrom to tell the login screen where it was opened
     * from.
     */
    public static String OPENED_FROM_PASSWORD_VERIFY = "from_password_verify";
    public static String OPENED_FROM_LOGIN = "from_login";

    public static Intent getSplashScreenIntent(Activity activity) {
        return new Intent(activity, getSplashActivityClass());
    }
    public static Class getSplashActivityClass() {
        return SplashActivity.class;
    }

    /**
     * Base mappings return null; ActivityRoutes hides getPhoneVerificationActivityClass with a
     * real class, and the navigation methods call it through ActivityRoutes.
     */
    public static Class getPhoneVerificationActivityClass() { return null; }
    public static Class getSignupWithEmailActivityClass() { return null; }

    /**
     * Extra key under which the signup flows store the flow type's value.
     */
    public static String FLOW_TYPE = "flow_type";

    /**
     * Refreshes the social-login flags, then opens registration; the flow-type extra is added only
     * when flowType is non-null, so the receiver must handle its absence.
     */
    public static void openSignupActivityForResult(Activity activity, int requestCode, FlowTypeEnum flowType) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = new Intent(activity, ActivityRoutes.getRegisterActivityClass());
        if(flowType != null)
            intent.putExtra(FLOW_TYPE, flowType.getValue());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openSignupActivityForResult(Fragment fragment, int requestCode, FlowTypeEnum flowType) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        // Uses the fragment's context and starts the activity from the fragment, so
        // onActivityResult arrives at that fragment.
        Intent intent = new Intent(fragment.getContext(), ActivityRoutes.getRegisterActivityClass());
        if(flowType != null)
            intent.putExtra(FLOW_TYPE, flowType.getValue());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openSignupWithEmail(Activity activity, int requestCode) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = new Intent(activity, getSignupWithEmailActivityClass());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the login intent through loginNewIntent, which refreshes the remote-config flags
     * again before the screen opens.
     */
    public static void openLoginActivityForResult(Activity activity, int requestCode, PageNamesEnum openedFromScreen, String openedFrom, boolean clearTasks) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = loginNewIntent(activity, openedFromScreen, openedFrom);
        // setFlags replaces any flags already on the intent; NEW_TASK with CLEAR_TASK removes the
        // existing task, so login becomes its root.
        if(clearTasks)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, requestCode);
        // Called right after starting so the transition applies to this launch: login slides up
        // while the current screen stays still.
        activity.overridePendingTransition(R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change);
    }

    /**
     * Convenience overload that keeps the current task.
     */
    public static void openLoginActivityForResult(Activity activity, int requestCode, PageNamesEnum openedFromScreen, String openedFrom) {
        openLoginActivityForResult(activity, requestCode, openedFromScreen, openedFrom, false);
    }

    public static void openLoginActivityForResult(Fragment fragment, int requestCode, PageNamesEnum openedFromScreen, String openedFrom) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        // A detached fragment or a null fragment opens nothing, and no transition is applied; the
        // flags are still refreshed above.
        if(fragment != null && fragment.getActivity() != null) {
            Intent intent = loginNewIntent(fragment.getActivity(), openedFromScreen, openedFrom);
            fragment.startActivityForResult(intent, requestCode);
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change);
        }
    }

    /**
     * Listing-position variant: it passes the tapped list position so the caller can resume that
     * item after login.
     */
    public static void openLoginActivityForResult(Fragment fragment, int listingPosition, PageNamesEnum screenName, int requestCode) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        // The null check comes after the flag refresh, so a null fragment still updates
        // ConfigurationLM.
        if(fragment == null)
            return;
        Intent intent = new Intent(fragment.getContext(), ActivityRoutes.getLoginActivityClass());
        intent.putExtra("listing_position", listingPosition);
        // The enum itself is put, so it travels as a Serializable extra. The Bundle overload below
        // puts screenName.getValue() instead, and receivers must read the matching type.
        intent.putExtra("screen_name", screenName);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openLoginActivityForResult(Activity activity, int listingPosition, PageNamesEnum screenName, int requestCode) {
        // Unlike the Fragment variant, this returns before touching remote config when activity is
        // null.
        if(activity == null)
            return;
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = new Intent(activity, ActivityRoutes.getLoginActivityClass());
        intent.putExtra("listing_position", listingPosition);
        intent.putExtra("screen_name", screenName);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Same as the previous overload but forwards an extra Bundle under "extra_data". screenName
     * must be non-null because getValue() is called on it.
     */
    public static void openLoginActivityForResult(Activity activity, int listingPosition, PageNamesEnum screenName, int requestCode, Bundle data) {
        if(activity == null)
            return;
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = new Intent(activity, ActivityRoutes.getLoginActivityClass());
        intent.putExtra("listing_position", listingPosition);
        intent.putExtra("screen_name", screenName.getValue());
        intent.putExtra("extra_data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared intent builder for the openedFromScreen overloads.
     */
    private static Intent loginNewIntent(Activity activity, PageNamesEnum screenName, String openedFrom) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = new Intent(activity, ActivityRoutes.getLoginActivityClass());
        // The openedFrom argument is stored under the "email" key, so the login screen reads it
        // from there.
        intent.putExtra("email", openedFrom);
        intent.putExtra("screen_name", screenName);
        return intent;
    }

    /**
     * Passes openedFrom under BaseActivity.KEY_OPENED_FROM so the forgot-password screen knows its
     * origin.
     */
    public static void openForgotPasswordActivity(Activity activity, int requestCode, String openedFrom) {
        ConfigurationLM.Companion companion = ConfigurationLM.Companion;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        companion.setIS_GOOGLE_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_google_login_enable"));
        companion.setIS_FACEBOOK_LOGIN_ENABLED(firebaseRemoteConfig.getBoolean("is_facebook_login_enable"));
        Intent intent = new Intent(activity, ActivityRoutes.getForgotPasswordActivityClass());
        intent.putExtra(BaseActivity.KEY_OPENED_FROM, openedFrom);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void openPostLandingScreen(Activity activity, int requestCode) {
        // The null guard lets a route mapping return null to turn this step off without crashing
        // on Intent construction.
        if(ActivityRoutes.getPostLandingActivityClass() != null) {
            Intent intent = new Intent(activity, ActivityRoutes.getPostLandingActivityClass());
            activity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * No remote-config refresh here; phone verification does not read the social-login flags
     * through this path.
     */
    private static Intent loginPhoneVerificationNewIntent(Activity activity, PageNamesEnum screenName) {
        Intent intent = new Intent(activity, ActivityRoutes.getPhoneVerificationActivityClass());
        intent.putExtra("screen_name", screenName);
        return intent;
    }

    /**
     * Mirrors the login launch: it uses the same optional task clearing and the same slide-up
     * transition.
     */
    public static void openPhoneVerificationActivityForResult(Activity activity, int requestCode, PageNamesEnum openedFromScreen, boolean clearTasks) {
        Intent intent = loginPhoneVerificationNewIntent(activity, openedFromScreen);
        if(clearTasks)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change);
    }

    public static void openProfileSettingActivity(Activity activity, int requestCode) {
        Intent profileIntent = new Intent(activity, ActivityRoutes.getProfileSettingsActivityClass());
        activity.startActivityForResult(profileIntent,requestCode);
    }

    /**
     * The intent is built from the fragment's activity, so a detached fragment produces a null
     * context.
     */
    public static void openProfileSettingActivity(Fragment fragment, int requestCode) {
        Intent profileIntent = new Intent(fragment.getActivity(), ActivityRoutes.getProfileSettingsActivityClass());
        fragment.startActivityForResult(profileIntent,requestCode);
    }

    public static void openPhoneVerificationActivityForResult(Activity activity, int requestCode, PageNamesEnum openedFromScreen) {
        openPhoneVerificationActivityForResult(activity, requestCode, openedFromScreen, false);
    }

    /**
     * Plain start with no request code, so no result comes back.
     */
    public static void openUserActivityLogScreen(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), UserActivityLogActivity.class);
        fragment.startActivity(intent);
    }


    /**
     * Only activity and bundle are used: the bundle is the start options argument of
     * startActivity, and the flag and openFrom parameters do not affect the launch.
     */
    public static void openSplashActivity(Activity activity, int FLAG_CLEAR_TASK_NEW_TASK, int openFrom, Bundle bundle) {
        activity.startActivity(getSplashScreenIntent(activity), bundle);
    }


    /**
     * Opens the email login screen directly, skipping the route table and the remote-config
     * refresh; screenName must be non-null because getValue() is called on it.
     */
    public static void openEmailLoginActivityForResult(Fragment fragment, int listingPosition, PageNamesEnum screenName, int requestCode) {
        if(fragment == null)
            return;
        Intent intent = new Intent(fragment.getContext(), getEmailLoginActivityClass());
        intent.putExtra("listing_position", listingPosition);
        intent.putExtra("screen_name", screenName.getValue());
        fragment.startActivityForResult(intent, requestCode);
    }

    static Class getEmailLoginActivityClass() {
        return LoginActivity.class;
    }

}
