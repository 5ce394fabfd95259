/*
 * Pairs a view with a PendingJob that setJob can replace. The field is volatile, so a replacement
 * is visible to other threads.
 */
package request;

import android.view.View;

import jobs.PendingJob;

// Mutable job.
public final class ViewRequestData implements Disposable {
    private final View view;
    private volatile PendingJob job;

    public ViewRequestData(View view, PendingJob job) {
        this.view = view;
        this.job = job;
    }

    public void setJob(PendingJob job) {
        this.job = job;
    }
}
