package com.talrinia.common.adapter

/**
 * Chips of the locations picked on the filter screen. Removing a chip or the remove-all chip is
 * reported through the callbacks; the chips themselves behave as in SelectedItemsAdapter.
 */
open class SelectedFilterLocationAdapter<T>(
    items: List<T>,
    onItemRemoved: ((T) -> Unit)?,
    onClearAllClicked: (() -> Unit)?,
    showRemoveAll: Boolean = true
) : SelectedItemsAdapter<T>(items, onItemRemoved, onClearAllClicked, showRemoveAll)
