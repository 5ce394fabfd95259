package com.talrinia.common.compose

import android.content.Context
import com.talrinia.common.phonefield.PhoneEditTextRevision1

/**
 * Creates the phone field view for the given context
 */
object PhoneEditTextFactory: (Context)-> PhoneEditTextRevision1 {
    /**
     * Builds a new view on every call. Callers that need one instance must keep it themselves.
     */
    override fun invoke(context: Context): PhoneEditTextRevision1 {
        return PhoneEditTextRevision1(context)
    }
}
