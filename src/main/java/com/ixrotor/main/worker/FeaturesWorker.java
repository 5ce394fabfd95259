/*
 * WorkManager worker whose doWork passes a new Exception to Logger.logCrashlyticsException and
 * then reports success.
 */
package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talrinia.common.util.Logger;

public class FeaturesWorker extends Worker {
    public FeaturesWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger.logCrashlyticsException(new Exception("FeaturesWorker"));
        // Success ends this work request without a retry.
        return ListenableWorker.Result.success();
    }
}
