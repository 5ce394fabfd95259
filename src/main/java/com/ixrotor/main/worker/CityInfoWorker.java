/*
 * WorkManager worker that runs no task: doWork and onStopped each pass a new Exception to
 * Logger.logCrashlyticsException, and doWork reports success.
 */
package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talrinia.common.util.Logger;

public class CityInfoWorker extends Worker {

    public CityInfoWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger.logCrashlyticsException(new Exception("CityInfoWorker is still doing work!"));
        // Success means WorkManager records this run as finished and does not retry it.
        return ListenableWorker.Result.success();
    }

    @Override
    public void onStopped() {
        Logger.logCrashlyticsException(new Exception("CityInfoWorker is now cancelled"));
    }
}
