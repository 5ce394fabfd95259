package com.ixrotor.main.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrinia.common.util.Logger;

import java.net.URLDecoder;

/**
 * Stores the decoded install referrer (or the raw one if it cannot be decoded) in the private
 * "referrer" preferences file, under the key "referrer".
 */
public class ReferrerReceiver extends BroadcastReceiver {

    private static final String REFERER_CONSTANT = "referrer";


    public ReferrerReceiver()
    {
        Logger.e(null,"ReferrerReceiver.ReferrerReceiver()");
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        try {
            // getAction() is dereferenced before equals, so an intent with no action throws here
            // and is only logged by the catch below.
            if (intent != null && intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                TrackingController.InstallationReferer(context, intent);
                String referrer = intent.getStringExtra(REFERER_CONSTANT);
                if (referrer != null) {
                    String referrer_ = referrer;
                    // A malformed percent sequence makes decode throw; the raw value is then
                    // stored instead. The tracking call above has already run by then.
                    try {
                        referrer = URLDecoder.decode(referrer,"UTF-8");
                    } catch (IllegalArgumentException iae) {
                        referrer = referrer_;
                    }
                    Logger.e("ReferrerReceiver.onReceive(Context, Intent)","\nRaw referrer: " + referrer_ + "\nReferrer: " + referrer);
                    // apply() writes asynchronously, so a read straight after onReceive may not
                    // see the value yet.
                    context.getSharedPreferences(REFERER_CONSTANT,Context.MODE_PRIVATE).edit().putString(REFERER_CONSTANT,referrer).apply();
                }
            }
        }catch (Exception e)
        {
            Logger.e("Exception e", e.toString());
        }
    }
}
