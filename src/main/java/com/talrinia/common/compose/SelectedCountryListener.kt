/*
 * Writes each country change reported through OnCountryChangeListener into a Compose state, so
 * anything reading that state recomposes; a tap on the country code changes nothing.
 */
package com.talrinia.common.compose

import androidx.compose.runtime.MutableState
import com.talrinia.common.interfaces.OnCountryChangeListener
import com.talrinia.common.phonefield.Country

class SelectedCountryListener (
    private val selectedCountry: MutableState<Country>
) : OnCountryChangeListener {
    override fun onCountryChanged(countryShortCode:String?, mCountry: Country) {
        selectedCountry.value = mCountry
    }
    override fun onCountryCodeTap() {}
}
