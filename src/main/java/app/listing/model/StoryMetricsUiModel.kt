/*
 * Wraps a mutable HashMap of Metrics keyed by string for UI use.
 */
package app.listing.model

import com.talrinia.browselisting.trubrokerstories.data.model.Metrics

data class StoryMetricsUiModel(val metrics: HashMap<String, Metrics>)
