/*
 * WorkManager worker whose only action on each run is to pass a new Exception to
 * Logger.logCrashlyticsException before returning success.
 */
package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talrinia.common.util.Logger;

public class UpdateLocationWorker extends Worker {
    public UpdateLocationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger.logCrashlyticsException(new Exception("UpdateLocationWorker"));
        // Returning success, rather than retry or failure, closes the run as done.
        return ListenableWorker.Result.success();
    }
}
