/*
 * Supplies the section header shown above the upgrade products, as a composable taking a
 * LazyItemScope whose scope it never uses.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talrinia.pm.R
import java.util.ArrayList

@Suppress("FunctionName")
internal class PostAdSuccessUpgradeHeaderItem(
    private val upgradeProducts: ArrayList<UpSellUiModel>,
    private val isAdPublished: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // An empty product list emits nothing, so no header sits above an empty section. Otherwise
        // the title is an upgrade prompt for a published ad and a listing-type choice for an
        // unpublished one.
        if (upgradeProducts.isNotEmpty()) {
            com.talrinia.pm.upsell.compose_views.upsellingviews.SectionHeader(
                sectionTitle = stringResource(
                    if (isAdPublished)
                        R.string.lbl_upgrade_your_listing_to_get_more_leads
                    else
                        R.string.select_the_type_of_listing
                )
            )
        }
    }
}
