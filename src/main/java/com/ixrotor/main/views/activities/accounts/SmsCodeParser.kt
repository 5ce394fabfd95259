/*
 * Pulls a numeric verification code out of an SMS body with a static regex helper.
 */
package com.ixrotor.main.views.activities.accounts

import android.text.TextUtils
import java.util.regex.Pattern

abstract class SmsCodeParser {

    companion object {

        // Returns the last standalone six-digit number in the message, or "" if none
        internal fun parseSms(message: String?): String {
            var code = ""
            if (!TextUtils.isEmpty(message)) {

                var six_digit_code = ""
                val p = Pattern.compile("\\b\\d{6}\\b")
                val m = p.matcher(message!!)
                // Each find overwrites the previous match, so "111111 or 222222" yields "222222";
                // a seven-digit run fails the \b boundaries.
                while (m.find()) {
                    six_digit_code = m.group(0)
                }

                code = six_digit_code
            }

            return code
        }
    }
}
