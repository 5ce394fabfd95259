/*
 * Header section callbacks: a header tap and a verified badge tap.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface HeaderSectionClickListener {
    void onHeaderClick();

    void onVerifiedBadgeClickListener();
}
