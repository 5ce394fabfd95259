// Stands in for com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener (thoughtbot expandablerecyclerview, served only for the old support library).
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
