/*
 * Wraps one PendingJob as a Disposable and defines no methods of its own.
 */
package request;

import jobs.PendingJob;

public final class ScopeRequestData implements Disposable {

    private final PendingJob scope;

    public ScopeRequestData(PendingJob scope) {
        this.scope = scope;
    }
}
