package com.talrinia.common.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talrinia.common.extensions.IntKt
import java.text.NumberFormat
import java.util.Locale

/**
 * The number with grouping separators, e.g. 12500 gives "12,500".
 */
fun Int.formatDecimalSeparator(): String = NumberFormat.getNumberInstance(Locale.ENGLISH).format(this)

/**
 * The number in international format for the default region; unchanged when it cannot be parsed.
 */
fun String.formatPhoneNumber(): String =
    Utils.formatPhoneNumber(this, Configuration.DEFAULT_REGION_CODE, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

/**
 * Dark grey or white, whichever reads better on this background colour.
 */
fun Int.getContrastColor(): Int = IntKt.getContrastColor(this)
