/*
 * Supplies HomeActivity as the home screen for BaseHomeNavigator and adds an entry point that
 * opens it with a property search query, flagged as coming from onboarding.
 */
package com.ixrotor.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixrotor.main.views.activities.home.HomeActivity;
import com.talrinia.common.model.PropertySearchQueryModel;

public class HomeNavigator extends BaseHomeNavigator{

    public static Class getHomeActivityClass(){
        return HomeActivity.class;
    }

    public static void open(Context context, PropertySearchQueryModel propertySearchQueryModel) {
        Intent intent = new Intent(context, getHomeActivityClass());
        intent.putExtra(PROPERTY_SEARCH_QUERY,propertySearchQueryModel);
        intent.putExtra(IS_FROM_ONBOARDING,true);
        context.startActivity(intent);
        // Static methods are not overridden, so this calls the base flag directly; it returns
        // false, so no transition override happens.
        if (BaseHomeNavigator.overridePendingTransactions()) ((Activity)context).overridePendingTransition(0, 0);
    }
}
