/*
 * Gives Gson the full generic type List<PropertyInfo?>? so it can deserialize property arrays
 * despite type erasure.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.model.PropertyInfo
import com.google.gson.reflect.TypeToken

internal class PropertyListTypeToken : TypeToken<List<PropertyInfo?>?>()
