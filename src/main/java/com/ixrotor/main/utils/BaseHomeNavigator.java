/*
 * Starts the activity returned by HomeNavigator.getHomeActivityClass, with different back-stack
 * flags and extras for each entry point. Static calls resolve at compile time, so every method
 * here targets HomeActivity. The string constants are extra keys that HomeNavigator also uses.
 */
package com.ixrotor.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrinia.common.base.BaseActivity;
import com.talrinia.pm.R;

public class BaseHomeNavigator {
    public static final String PROPERTY_SEARCH_QUERY = "property_search_query";
    public static final String IS_FROM_ONBOARDING = "is_from_onboarding";
    public static final String EXTRA_SCREEN_NAME = "screen_name";
    public static final String EXTRA_SNACKBAR_MESSAGE = "snackbar_message";
    /**
     * NEW_TASK with CLEAR_TOP clears the activities above an existing home instance; the intent is
     * returned unstarted, for callers such as openWithClearStack.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HomeNavigator.getHomeActivityClass());
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void open(Context context) {
        open(context, new Bundle());
    }

    public static void open(Context context, Bundle extras) {
        Intent intent = new Intent(context, HomeNavigator.getHomeActivityClass());
        // The extras are nested as one bundle under RESTART_INTENT_EXTRAS, not merged into the
        // intent's own extras.
        intent.putExtra(BaseActivity.RESTART_INTENT_EXTRAS,extras);
        context.startActivity(intent);
        // overridePendingTransactions returns false, so the animation override is skipped;
        // enabling it would also require context to be an Activity, or the cast throws.
        if (overridePendingTransactions()) ((Activity)context).overridePendingTransition(0, 0);
    }

    public static void openWithClearStack(Context context) {
        context.startActivity(newIntent(context));
    }
    public static void openWithClearStackTOP(Context context,boolean isAccountDeleted) {

        Intent intent = new Intent(context, HomeNavigator.getHomeActivityClass());
        // CLEAR_TASK empties the whole task before home starts, so no earlier screen remains to go
        // back to; is_account_deleted travels as a boolean extra.
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_account_deleted",isAccountDeleted);
        context.startActivity(intent);

    }

    public static void openSingleTop(Context context) {
        Intent intent = new Intent(context, HomeNavigator.getHomeActivityClass());
        // Without NEW_TASK this needs an Activity context; SINGLE_TOP reuses home only when it is
        // already at the top of the stack.
        intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context,String screenName) {
        Intent intent = new Intent(context, HomeNavigator.getHomeActivityClass());
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SCREEN_NAME,screenName);
        intent.putExtras(bundle);
        return intent;
    }

    public static void restartApp(Context context) {
        Intent intent = new Intent(context, HomeNavigator.getHomeActivityClass());
        // setFlags replaces any existing flags; NEW_TASK lets CLEAR_TASK take effect and lets a
        // non-Activity context start the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("language_action", true);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    public static boolean overridePendingTransactions() {
        return false;
    }
}
