/*
 * Two service states, each carrying the lowercase string that getStatus returns; for example,
 * COMPLETED gives "completed".
 */
package com.talrinia.pm.mylistings.adapters;

public enum ServiceStatus {
    REQUESTED("requested"),
    COMPLETED("completed");
    
    private final String status;

    public final String getStatus() {
        return this.status;
    }

    ServiceStatus(String status) {
        this.status = status;
    }
}
