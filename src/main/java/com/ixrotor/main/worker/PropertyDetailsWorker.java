/*
 * WorkManager worker that, when run, hands a new Exception to Logger.logCrashlyticsException and
 * reports success without doing other work.
 */
package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talrinia.common.util.Logger;

public class PropertyDetailsWorker extends Worker {
    public PropertyDetailsWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger.logCrashlyticsException(new Exception("PropertyDetailsWorker"));
        // A success result keeps WorkManager from rescheduling this run.
        return ListenableWorker.Result.success();
    }
}
