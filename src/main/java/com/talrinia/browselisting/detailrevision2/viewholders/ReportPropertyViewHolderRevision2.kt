/*
 * Hosts a Compose report-property row inside a view holder: the ComposeView found in the inflated
 * layout gets its content once, at construction, and the supplied ReportPropertyClickListener is
 * handed to that content.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talrinia.browselisting.R

class ReportPropertyViewHolderRevision2(
    view: View,
    private val reportPropertyClickListener: ReportPropertyClickListener
) : PropertyDetailViewHolderBaseRevision2(view) {
    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    init {
        composeView.apply {
            // Keeps the composition alive when the view is detached and reattached, and disposes
            // it only when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent{
                ReportPropertyRevision2ViewCompose(Modifier, reportPropertyClickListener)
            }
        }
    }

    class ReportPropertyDataModel();
    interface ReportPropertyClickListener{
        fun onReportPropertyClicked();
    }
}
