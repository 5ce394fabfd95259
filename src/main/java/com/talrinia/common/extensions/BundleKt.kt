/*
 * Reads Parcelable values from a Bundle with type safety. On API 33 and up it calls the overload
 * that takes the class; below that it uses the deprecated untyped call, and T is inferred from the
 * return type.
 */
package com.talrinia.common.extensions

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable

/** As with [Bundle.getParcelableArrayList] but retrieves a typesafe value. */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    // T is reified, which is why these functions are inline: T::class.java is then available at
    // runtime to pass to the typed overload.
    SDK_INT >= TIRAMISU -> getParcelableArrayList(key, T::class.java)
    else -> {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    SDK_INT >= TIRAMISU -> getParcelable(key, T::class.java)
    else -> {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
}
