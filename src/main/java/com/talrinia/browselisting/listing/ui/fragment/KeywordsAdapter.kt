package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.adapter.SelectedItemsAdapter

/**
 * Chips of the selected keywords. Removing a chip reports the keyword to removeCallback, then the
 * number of keywords left in the given list to countCallback.
 */
class KeywordsAdapter(
    keywords: MutableList<String>,
    countCallback: AdapterCallback<Int>,
    removeCallback: AdapterCallback<String>
) : SelectedItemsAdapter<String>(
    keywords,
    { keyword ->
        removeCallback.onItemRemoved(keyword, true)
        countCallback.onItemRemoved(keywords.size, true)
    },
    null,
    false
) {

    override fun getDisplayText(item: String): String {
        return item
    }
}
