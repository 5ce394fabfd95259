/*
 * Callback that receives each FeaturesGroup removed, so listeners can react.
 */
package com.talrinia.pm.ui.adapters;

import com.talrinia.common.model.FeaturesGroup;

public interface OnFeaturesGroupsActionListeners {
    void onGroupRemoved(FeaturesGroup group);
}
