/*
 * Maps a lazy-list index to contentType applied to items[index]; an index out of range throws.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
