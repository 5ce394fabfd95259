package com.talrinia.common.phonefield;

import android.content.Context;

import java.util.Locale;

/**
 * A country the phone field can be set to: its ISO region code (e.g. "AE"), its English name and
 * its international dialling code (e.g. 971).
 */
public class Country {

    private final String code;
    private final String name;
    private final int dialCode;

    public Country(String code, String name, int dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getDialCode() {
        return dialCode;
    }

    /**
     * The country's name in the device language.
     */
    public String getDisplayName() {
        return new Locale("", code).getDisplayCountry(Locale.getDefault());
    }

    /**
     * The flag drawable "country_flag_" + lower-case code, or 0 when the app has none for it.
     */
    public int getResId(Context context) {
        return context.getResources().getIdentifier("country_flag_" + code.toLowerCase(Locale.ENGLISH),
                "drawable", context.getPackageName());
    }
}
