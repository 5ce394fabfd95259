/*
 * Event-bus payload for an image upload job, holding the property and job ids, a progress value
 * and a running flag; the public fields and the setters change the same state.
 */
package com.talrinia.pm.event;

import com.talrinia.common.events.BaseNetworkEventBus;

public class AddImageApiEvent extends BaseNetworkEventBus {
    public String propertyId, jobId;
    public int progress;
    /**
     * Starts as false rather than null, although setInProgress accepts null.
     */
    public Boolean inProgress = false;

    public Boolean getInProgress() {
        return inProgress;
    }

    public String getJobId() {
        return jobId;
    }

    public int getProgress() {
        return progress;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }
}
