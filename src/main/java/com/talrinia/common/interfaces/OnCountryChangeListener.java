/*
 * Country picker callbacks: one reports the new code and Country, the other a code tap.
 */
package com.talrinia.common.interfaces;

import com.talrinia.common.phonefield.Country;

public interface OnCountryChangeListener {
    void onCountryChanged(String code, Country country);

    void onCountryCodeTap();
}
