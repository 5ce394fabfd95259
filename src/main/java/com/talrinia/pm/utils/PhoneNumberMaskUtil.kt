package com.talrinia.pm.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

class PhoneNumberMaskUtil {
    private fun maskDigits(input: String): String {
        // Keeps the last two digits; e.g. 3001234567 becomes ********67.
        val lastTwoDigits = input.substring(maxOf(0, input.length - 2))
        // Under two digits the repeat count is negative and throws, which the caller's catch turns
        // into a fully masked input.
        return "*".repeat(input.length - 2) + lastTwoDigits
    }

    fun maskPhoneNumber(phoneNumber: String):String{
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            // Numbers without a leading + are read using the device locale's country as the
            // region.
            val parsedNumber = phoneNumberUtil.parse(phoneNumber, Locale.getDefault().country)
            val internationalCode = "+${parsedNumber.countryCode}"
            val maskedNumber = parsedNumber.nationalNumber.toString()
            return "$internationalCode ${maskDigits(maskedNumber)}"
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure returns the number with every character masked.
            return "*".repeat(phoneNumber.length)

        }
    }
}
