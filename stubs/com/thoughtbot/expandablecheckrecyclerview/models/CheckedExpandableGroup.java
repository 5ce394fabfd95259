// Stands in for com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup (thoughtbot expandablecheckrecyclerview, not served): a group that remembers which children are checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {
    public boolean[] selectedChildren;

    @SuppressWarnings("unchecked")
    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items == null ? 0 : items.size()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        if (selectedChildren != null) {
            for (int i = 0; i < selectedChildren.length; i++) {
                selectedChildren[i] = false;
            }
        }
    }

    public abstract void onChildClicked(int childIndex, boolean checked);
}
