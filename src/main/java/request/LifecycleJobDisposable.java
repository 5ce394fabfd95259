/*
 * Ties a PriceScalingJob to a lifecycle. restart registers this object as an observer, and dispose
 * unregisters it. When the lifecycle reports destroy, the job is cancelled through its
 * default-argument cancel.
 */
package request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import jobs.PriceScalingJob;

public final class LifecycleJobDisposable extends SdkComponents {

    private final Lifecycle lifecycle;

    private final PriceScalingJob job;

    public LifecycleJobDisposable(Lifecycle lifecycle, PriceScalingJob job) {
        super(null);
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void dispose() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void restart() {
        lifecycle.addObserver(this);
    }

    public void cancelJob() {
        PriceScalingJob.DefaultImpls.cancel$default(this.job, null, 1, null);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        cancelJob();
    }
}
