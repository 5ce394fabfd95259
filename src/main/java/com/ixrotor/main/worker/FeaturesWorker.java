package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.o_2;

import com.talrinia.common.util.Logger;

public class FeaturesWorker extends Worker {
    public FeaturesWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public o_2.a_2 doWork() {
        // Only logs to Crashlytics; any entry means this job was still enqueued and ran.
        Logger.logCrashlyticsException(new Exception("FeaturesWorker"));
        return o_2.a_2.a();
    }
}
