/*
 * A single shared function that returns null for any argument.
 */
package com.talrinia.login.composescreens

object SignUpButtonsNullKey : Function1<Any?, Nothing?> {
    override fun invoke(type: Any?): Nothing? = null
}
