@file:JvmName("EmptyTextFieldValue")

package com.talrinia.login.utils

import androidx.compose.ui.text.input.TextFieldValue

/**
 * An empty TextFieldValue with the cursor at offset 0, for Java callers: TextFieldValue's
 * constructors take the inline class TextRange, so Java cannot call them.
 */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("")
