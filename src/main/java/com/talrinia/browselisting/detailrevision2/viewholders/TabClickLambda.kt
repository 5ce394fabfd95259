/*
 * A click handler bound to one tab. Each time it runs, it passes that tab's stored title to
 * onTabSelected.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda

internal class TabClickLambda(
    private val onTabSelected: (String) -> Unit,
    private val tabTitle: String
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onTabSelected(
            tabTitle
        )
    }
}
