/*
 * Maps a list index to the key computed for the item at that position.
 */
package com.talrinia.login.composescreens

class SignUpButtonsKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
