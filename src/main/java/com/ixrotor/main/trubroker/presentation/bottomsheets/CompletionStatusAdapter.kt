/*
 * Labels completion status chips for the shared selectable chip adapter, using the string resource
 * held in each item's displayText.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import com.ixrotor.main.trubroker.presentation.adapters.SelectableChipAdapter
import com.talrinia.common.enums.CompletionStatusEnum

internal class CompletionStatusAdapter(
    private val context: Context,
    items: List<CompletionStatusEnum>,
    listener: (CompletionStatusEnum) -> Unit,
) : SelectableChipAdapter<CompletionStatusEnum>(items, listener) {
    /**
     * displayText is used as a string resource id and resolved through the context passed in.
     */
    override fun getLabelText(item: CompletionStatusEnum): String {
        return context.getString(item.displayText)
    }
}
