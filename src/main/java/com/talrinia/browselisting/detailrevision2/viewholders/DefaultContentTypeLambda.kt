package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda

// Lazy items get no content type by default.
object DefaultContentTypeLambda : Lambda<Nothing?>(1), (Any?) -> Nothing? {

    /**
     * Returning null leaves items untyped, so any item may reuse any slot.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
