/*
 * A stateless factory that builds a new PhoneEditTextRevision1 for each Context it is given.
 */
package com.talrinia.login.composescreens

import android.content.Context
import com.talrinia.common.phonefield.PhoneEditTextRevision1

internal object SignUpPhoneEditTextFactory : Function1<Context, PhoneEditTextRevision1> {
    override fun invoke(context: Context): PhoneEditTextRevision1 = PhoneEditTextRevision1(context)
}
