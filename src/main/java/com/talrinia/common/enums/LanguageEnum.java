/*
 * Pairs each supported app language code from Configuration with the matching Mapbox language
 * code. fromString turns a code back into a constant and falls back to PRIMARY_LANGUAGE.
 */
package com.talrinia.common.enums;

import com.talrinia.common.util.Configuration;

public enum LanguageEnum {

    PRIMARY_LANGUAGE(Configuration.PRIMARY_LANGUAGE, Configuration.MAPBOX_PRIMARY_LANGUAGE),
    SECONDARY_LANGUAGE(Configuration.SECONDARY_LANGUAGE, Configuration.MAPBOX_SECONDARY_LANGUAGE),
    CHINESE_LANGUAGE(Configuration.CHINESE_LANGUAGE, Configuration.MAPBOX_CHINESE_LANGUAGE),
    RUSSIAN_LANGUAGE(Configuration.RUSSIAN_LANGUAGE, Configuration.MAPBOX_RUSSIAN_LANGUAGE);

    String value;
    String mapBoxLanguage;

    LanguageEnum(String value, String mapbox_language) {
        this.value = value;
        this.mapBoxLanguage = mapbox_language;
    }

    /**
     * Matches ignoring case and returns the first hit in declaration order. A null or unknown code
     * yields PRIMARY_LANGUAGE, because equalsIgnoreCase returns false for null.
     */
    public static LanguageEnum fromString(String language) {
        for (LanguageEnum languageEnum : LanguageEnum.values()) {
            if (languageEnum.getValue().equalsIgnoreCase(language)) {
                return languageEnum;
            }
        }
        return PRIMARY_LANGUAGE;
    }

    public String getMapBoxLanguage() {
        return mapBoxLanguage;
    }

    public String getValue() {
        return value;
    }
}
