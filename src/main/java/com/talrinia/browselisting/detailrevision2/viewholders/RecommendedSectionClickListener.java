/*
 * One no-argument callback that the recommended section raises as onErrorClick.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface RecommendedSectionClickListener {
    void onErrorClick();
}
