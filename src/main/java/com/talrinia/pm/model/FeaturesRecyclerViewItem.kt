/*
 * Row types for a features list: section headings and individual feature entries.
 */
package com.talrinia.pm.model

import com.talrinia.common.model.Features

sealed class FeaturesRecyclerViewItem{
    data class SectionTitle(val title: String):FeaturesRecyclerViewItem()
    data class FeatureItem(val feature: Features): FeaturesRecyclerViewItem()
}
