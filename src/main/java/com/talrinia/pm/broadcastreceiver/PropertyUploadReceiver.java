/*
 * Broadcast receiver that restarts a property upload service. It reads a retry count from the
 * incoming intent, adds one, and passes the new count to the service.
 */
package com.talrinia.pm.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talrinia.common.util.Logger;
import com.talrinia.pm.service.PropertyUploadServiceBase;

public class PropertyUploadReceiver extends BroadcastReceiver {

    public static final int PROPERTY_UPLOAD_REQUEST_CODE = 10;

    public static final String EXTRA_PROPERTY_UPLOAD_RETRY_COUNT = "extra_property_upload_retry_count";

    private static final String TAG = PropertyUploadReceiver.class.getName();


    /**
     * Subclasses override this to start a different service subclass; the base class returns
     * PropertyUploadServiceBase itself.
     */
    public Class<? extends PropertyUploadServiceBase> getPropertyUploadServiceClass() {
        return PropertyUploadServiceBase.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Stays 1 when the intent is null or lacks the extra, so a first broadcast yields a count
        // of 2, and a broadcast carrying 3 yields 4.
        long retryCount = 1;

        if (intent != null) {
            retryCount = intent.getLongExtra(EXTRA_PROPERTY_UPLOAD_RETRY_COUNT, retryCount);
        }

        retryCount = retryCount + 1;
        Logger.e(TAG, String.valueOf(retryCount));


        // From Android 8.0, background callers must use startForegroundService, and the started
        // service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(
                    PropertyUploadServiceBase.newIntent(
                            context,
                            retryCount,
                            getPropertyUploadServiceClass()
                    )
            );
        } else {
            context.startService(
                    PropertyUploadServiceBase.newIntent(
                            context,
                            retryCount,
                            getPropertyUploadServiceClass()
                    )
            );
        }
    }
}
