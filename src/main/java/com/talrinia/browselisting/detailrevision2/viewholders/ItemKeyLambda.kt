/*
 * Maps a lazy-list index to the key that key computes for items[index].
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
