/*
 * Four closed-deal filter states, each fixed at construction to an Android string resource id that
 * getTitleResId returns as its title.
 */
package com.ixrotor.main.trubroker.presentation.models.enums;

import com.bayut.bayuteg.R;

public enum ClosedDealsStatus {
    APPROVED(R.string.approved_closed_deals),
    PENDING(R.string.pending_closed_deals),
    REJECTED(R.string.rejected_closed_deals),
    ALL(R.string.all_closed_deals);

    private final int titleResId;

    ClosedDealsStatus(int titleResId) {
        this.titleResId = titleResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
