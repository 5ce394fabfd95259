package com.talrinia.common.phonefield;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Every country the phone number library knows, with its dialling code, sorted by name.
 */
public class Countries {

    public static final List<Country> COUNTRIES = createCountries();

    private static List<Country> createCountries() {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            countries.add(new Country(region, new Locale("", region).getDisplayCountry(Locale.ENGLISH),
                    phoneNumberUtil.getCountryCodeForRegion(region)));
        }
        Collections.sort(countries, (first, second) -> first.getName().compareTo(second.getName()));
        return Collections.unmodifiableList(countries);
    }
}
