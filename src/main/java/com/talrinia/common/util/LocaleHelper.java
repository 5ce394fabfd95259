package com.talrinia.common.util;

import android.content.Context;
import android.content.res.Configuration;

import com.talrinia.common.preference.PreferenceHandler;

import java.util.Locale;

/**
 * Applies the language the user chose (kept by PreferenceHandler) to a context.
 */
public class LocaleHelper {

    /**
     * The stored language code, or the configured default when none is stored.
     */
    public static String getPersistedLocale(Context context) {
        return new PreferenceHandler(context).getLanguage();
    }

    /**
     * A context whose resources use the stored language; meant for attachBaseContext.
     */
    public static Context onAttach(Context context) {
        String language = getPersistedLocale(context);
        if (language == null || language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
