// Stands in for com.thoughtbot.expandablerecyclerview.listeners.ExpandCollapseListener (thoughtbot expandablerecyclerview, served only for the old support library).
package com.thoughtbot.expandablerecyclerview.listeners;

public interface ExpandCollapseListener {
    void onGroupExpanded(int positionStart, int itemCount);

    void onGroupCollapsed(int positionStart, int itemCount);
}
