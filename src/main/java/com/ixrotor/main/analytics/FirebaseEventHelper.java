/*
 * Keeps one FirebaseAnalytics instance in a static field shared by every FirebaseEventHelper and
 * sends events through it. Intialize sets that field, and pushEvent silently drops events until it
 * has run or when the event name is null.
 */
package com.ixrotor.main.analytics;

import android.content.Context;
import android.os.Bundle;

import com.talrinia.common.util.Logger;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsBundleHelper;

class FirebaseEventHelper {

    /**
     * Static, so an Intialize call on any instance affects all of them.
     */
    static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Returns the caller's bundle itself when non-null, so later changes affect the caller's
     * object.
     */
    static Bundle getFreshBundle(Bundle bundle){

        if(bundle!=null){
            return bundle;
        }else{
            return new Bundle();
        }
    }

    static void pushEvent(String eventName,Bundle b,boolean isLoggedIn){
        if(mFirebaseAnalytics!=null){
            if(eventName!= null) {
                // The logged-in flag is added into the caller's bundle before it is sent, so the
                // bundle passed in is changed.
                AnalyticsBundleHelper.addIsUserloggedInParam(b,isLoggedIn);
                Logger.d("Bundle_Count" + eventName + " : ", b.size() + "");



                mFirebaseAnalytics.logEvent(eventName,b);
            }
        }
    }

     void Intialize(Context context){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }
}
