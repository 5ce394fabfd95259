/*
 * Labels category chips for the shared selectable chip adapter, using the string resource held in
 * each item's title.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import com.ixrotor.main.trubroker.presentation.adapters.SelectableChipAdapter
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType

internal class CategoryTypeAdapter(
    private val context: Context,
    items: List<CategoryType.ResidentialCategory>,
    listener: (CategoryType) -> Unit,
) : SelectableChipAdapter<CategoryType>(items, listener) {
    /**
     * title is used as a string resource id and resolved through the context passed in.
     */
    override fun getLabelText(item: CategoryType): String {
        return context.getString(item.title)
    }
}
