package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.ui.AsyncSelectChipFilter
import com.talrinia.common.filter.enums.ProjectStatusEnum
import com.talrinia.common.model.PropertySearchQueryModel

class ProjectStatusFilter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncSelectChipFilter<ProjectStatusEnum>(
    context, parent, searchQueryModel, onFilterUpdated,
    ProjectStatusEnum::class.java, ProjectStatusEnum.values().toList(), true
) {

    override fun getCheckedIds(): List<Int> {
        // A null model and a null status list both give an empty list, so no chip is checked.
        return searchQueryModel?.let {
            if (it.projectStatuses != null) {
                // Stored statuses are the enum keys (as updateSearchQueryModel writes them), and
                // first throws on a key that no ProjectStatusEnum constant has.
                it.projectStatuses?.map { projectStatusEnum -> ProjectStatusEnum.values().first { status -> status.key == projectStatusEnum }.id }
            } else {
                null
            }
        } ?: listOf()
    }

    override fun getChipText(itemModel: ProjectStatusEnum): String {
        return context.getString(itemModel.nameStrRes)
    }

    override fun updateSearchQueryModel() {
        val selectedItems = selectionAdapter.getSelectedItems()
        // An empty selection stores an empty list. Otherwise the selected entries' keys replace
        // the list in the query.
        if (selectedItems.isEmpty())
            searchQueryModel?.projectStatuses = arrayListOf()
        else
            searchQueryModel?.projectStatuses = ArrayList(
                selectedItems.map { projectStatusEnum ->
                    projectStatusEnum.key
                })
    }

    @get:StringRes
    override val filterNameRes: Int
        get() = R.string.lbl_project_status

    override fun resetFilter() {
        selectionAdapter.deSelectAll()
        searchQueryModel?.projectStatuses = arrayListOf()
    }

}
