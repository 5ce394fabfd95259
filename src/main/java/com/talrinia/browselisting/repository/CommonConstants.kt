package com.talrinia.browselisting.repository

import com.talrinia.common.util.Configuration

/**
 * Index names used by the direct index look-ups of the listing repository. They are read when
 * asked for, because the configuration is filled in at start-up.
 */
object CommonConstants {

    // listings index of the primary language
    val PROPERTIES_INDEX: String
        get() = Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE

    // variant listings index of the primary language, used for the id look-ups of recommendations
    val DEBUG_INDEX: String
        get() = Configuration.ALGOLIA_INDEX_VARIANT.ifEmpty { Configuration.ALGOLIA_INDEX } + Configuration.PRIMARY_LANGUAGE
}
