/*
 * Bridges the phone field's country picker into Compose state by writing each newly chosen Country
 * into the shared MutableState, so composables that read it recompose.
 */
package com.talrinia.login.composescreens

import androidx.compose.runtime.MutableState
import com.talrinia.common.interfaces.OnCountryChangeListener
import com.talrinia.common.phonefield.Country

class SignUpCountryChangeListener internal constructor(
    private val selectedCountry: MutableState<Country?>,
) : OnCountryChangeListener {
    /**
     * Taps on the country code do nothing here.
     */
    override fun onCountryCodeTap() {}

    override fun onCountryChanged(countryName: String?, mCountry: Country) {
        selectedCountry.value = mCountry
    }
}
