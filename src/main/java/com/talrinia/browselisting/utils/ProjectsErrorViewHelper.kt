package com.talrinia.browselisting.utils

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.common.util.ErrorViewHelper

/**
 * Points the shared error-view logic of ErrorViewHelper at the projects screen's own error layout
 * by overriding each view property with a lookup in rootView. The lookups run at construction, so
 * rootView must contain all five IDs; a missing one returns null and fails Kotlin's non-null
 * check.
 */
class ProjectsErrorViewHelper (rootView: View): ErrorViewHelper(rootView) {
    override val constraintError: View = rootView.findViewById(R.id.projects_constraint_error)
    override val errorViewSearchResults: TextView = rootView.findViewById(R.id.project_search_result_error_detail)
    override val errorViewSearchResults2: TextView = rootView.findViewById(R.id.project_search_result_error_detail_2)
    override val ivSearchResultError: ImageView = rootView.findViewById(R.id.project_search_result_error_iv)
    override val btnRetryErrorView: Button = rootView.findViewById(R.id.project_search_again_btn)
}
