/*
 * Reads Parcelable extras from an Intent with type safety. On API 33 and up it uses the overload
 * that takes the class; on older versions it falls back to the deprecated untyped getter, with T
 * inferred from the expected type.
 */
package com.talrinia.common.extensions

import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Parcelable

/** As with [Intent.getParcelableArrayListExtra] but retrieves a typesafe value. */
inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    // Because T is reified, T::class.java can be handed to the platform getter at runtime.
    SDK_INT >= TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
    else -> {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    SDK_INT >= TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
}
