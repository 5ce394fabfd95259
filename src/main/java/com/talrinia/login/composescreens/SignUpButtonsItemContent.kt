/*
 * Renders the sign-up button for one lazy list position by casting the stored item to a sign-up
 * option and passing the shared click callback through.
 */
package com.talrinia.login.composescreens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrinia.login.enums.SignUpOptionsEnum

class SignUpButtonsItemContent(
    private val items: Array<Any?>,
    private val onClick: (SignUpOptionsEnum) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws ClassCastException if the item at this index is not a SignUpOptionsEnum.
        ButtonLayout(items[index] as SignUpOptionsEnum, onClick)
    }
}
