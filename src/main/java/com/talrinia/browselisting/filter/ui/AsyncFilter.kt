/*
 * Base for filter panels whose layout is inflated off the main thread. Construction starts the
 * inflation. When it finishes, the view is added to the container and handed to onInflated.
 * Subclasses must not touch the view before onInflated runs.
 */
package com.talrinia.browselisting.filter.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.talrinia.common.model.PropertySearchQueryModel

abstract class AsyncFilter(
    val context: Context,
    @LayoutRes val layoutResId: Int,
    val container: ViewGroup,
    val searchQueryModel: PropertySearchQueryModel?,
    val onFilterUpdated: (filterSearchQueryModel: PropertySearchQueryModel) -> Unit
) {

    init {
        // Layout is inflated asynchronously and attached to the container once ready
        AsyncLayoutInflater(context)
            .inflate(layoutResId, container) { v, _, _ ->
                container.addView(v)
                // This callback arrives after the constructor returns, so subclass fields are
                // already initialized here.
                onInflated(v)
            }
    }

    abstract fun resetFilter()

    protected abstract fun onInflated(view: View)

}
