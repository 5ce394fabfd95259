/*
 * Groups property features for the features adapter; its child-click hook does nothing, since
 * adapter rows update Features values themselves.
 */
package com.talrinia.pm.ui.adapters;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.List;

public class PropertyFeaturesExpandableGroup extends CheckedExpandableGroup {

    public PropertyFeaturesExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {

    }
}
