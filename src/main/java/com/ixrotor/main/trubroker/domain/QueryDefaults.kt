package com.ixrotor.main.trubroker.domain

import com.algolia.search.saas.Query

/**
 * Setting shared by the agent and agency lookups: the hits are read as data only, so no
 * attribute is highlighted.
 */
internal fun Query.applyDefaults(): Query = setAttributesToHighlight()
