/*
 * WorkManager worker that is injected when it is built, then on each run passes a new Exception to
 * Logger.logCrashlyticsException and returns success.
 */
package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talrinia.common.di.AndroidWorkerInjection;
import com.talrinia.common.util.Logger;

public class DeletedLocationsWorker extends Worker {

    public DeletedLocationsWorker(Context context, WorkerParameters params) {
        super(context, params);
        // Injection runs in the constructor, so it is done before WorkManager calls doWork.
        AndroidWorkerInjection.inject(this);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger.logCrashlyticsException(new Exception("DeletedLocationsWorker"));
        return ListenableWorker.Result.success();
    }


}
