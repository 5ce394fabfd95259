package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.o_2;

import com.talrinia.common.util.Logger;

public class UpdateLocationWorker extends Worker {
    public UpdateLocationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public o_2.a_2 doWork() {
        // Logs to Crashlytics and returns at once; no location data is touched here.
        Logger.logCrashlyticsException(new Exception("UpdateLocationWorker"));
        return o_2.a_2.a();
    }
}
