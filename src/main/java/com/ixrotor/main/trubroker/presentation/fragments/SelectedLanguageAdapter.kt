/*
 * Adapts SelectedItemsAdapter to languages, with the callbacks passed through and showRemoveAll
 * set to true.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.Language
import com.talrinia.common.adapter.SelectedItemsAdapter

class SelectedLanguageAdapter internal constructor(
    list: MutableList<Language>,
    removeAction: (Language) -> Unit,
    removeAllAction: () -> Unit,
) : SelectedItemsAdapter<Language>(
    list, removeAction, removeAllAction, showRemoveAll = true
) {
    /**
     * The title is shown as given, not lowercased like the event text.
     */
    override fun getDisplayText(item: Language): String {
        return item.title
    }


}
