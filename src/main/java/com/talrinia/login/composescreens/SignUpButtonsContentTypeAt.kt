/*
 * Maps a list index to the content type computed for the item at that position.
 */
package com.talrinia.login.composescreens

class SignUpButtonsContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
