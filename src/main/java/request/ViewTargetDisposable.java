/*
 * Binds an image request for a view target to a lifecycle and to the request manager found on the
 * target's view. restart registers this object as an observer, re-adds the target when it is
 * itself an observer, and makes this object the manager's delegate. release cancels the job and
 * removes both observers. When the lifecycle is destroyed, the view's request manager is disposed.
 * enqueue hands the stored request back to the image loader.
 */
package request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import extensions.LifecycleExtensions;
import extensions.ViewExtensions;
import jobs.PriceScalingJob;
import loader.ImageLoader;
import target.ViewTarget;

public final class ViewTargetDisposable extends SdkComponents {

    private final ImageLoader imageLoader;

    private final ImageRequest request;

    private final ViewTarget target;

    private final Lifecycle lifecycle;

    private final PriceScalingJob job;

    public ViewTargetDisposable(ImageLoader imageLoader, ImageRequest request, ViewTarget target, Lifecycle lifecycle, PriceScalingJob job) {
        super(null);
        this.imageLoader = imageLoader;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void assertAttached() {
        // For a detached view, this object is first set as the manager's delegate so the manager
        // still holds the request. The call then aborts with CancellationException.
        if (!target.getView().isAttachedToWindow()) {
            ViewExtensions.getRequestManager(target.getView()).setDelegate(this);
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public void restart() {
        lifecycle.addObserver(this);
        ViewTarget target = this.target;
        if (target instanceof LifecycleObserver) {
            LifecycleExtensions.removeAndAddObserver(lifecycle, (LifecycleObserver) target);
        }
        ViewExtensions.getRequestManager(this.target.getView()).setDelegate(this);
    }

    public void release() {
        PriceScalingJob.DefaultImpls.cancel$default(this.job, null, 1, null);
        ViewTarget target = this.target;
        if (target instanceof LifecycleObserver) {
            lifecycle.removeObserver((LifecycleObserver) target);
        }
        lifecycle.removeObserver(this);
    }

    public final void enqueue() {
        imageLoader.enqueue(request);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ViewExtensions.getRequestManager(target.getView()).dispose();
    }
}
