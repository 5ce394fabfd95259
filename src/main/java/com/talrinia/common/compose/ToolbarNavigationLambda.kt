package com.talrinia.common.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Navigation slot of the toolbar: a button that forwards clicks to onNavigationBack
internal fun toolbarNavigationIcon(onNavigationBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = { onNavigationBack() }) {
        // A null content description leaves the icon unannounced to accessibility services; only
        // the surrounding button carries click semantics.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
