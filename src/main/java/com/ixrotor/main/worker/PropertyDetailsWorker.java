package com.ixrotor.main.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.o_2;

import com.talrinia.common.util.Logger;

public class PropertyDetailsWorker extends Worker {
    public PropertyDetailsWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public o_2.a_2 doWork() {
        // Does no work; the logged exception shows that a queued run of this worker still
        // happened.
        Logger.logCrashlyticsException(new Exception("PropertyDetailsWorker"));
        return o_2.a_2.a();
    }
}
