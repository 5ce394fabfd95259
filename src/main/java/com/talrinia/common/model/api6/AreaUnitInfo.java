/*
 * Describes one land-area unit received as JSON through Gson and passed between Android components
 * as a Parcelable, with full and short titles in four language slots plus a conversion rate.
 * Static helpers convert a unit string between three spellings: short codes such as SQFT, display
 * titles such as Square Feet, and lowercase slugs. Localized lookups read the instance fields
 * first. A null field falls back to the entry in Configuration.areaUnitsList with the same id.
 * Some secondary-language getters let Configuration.areaUnitWrapper, keyed by the primary title,
 * replace the stored value. Parcel writes and reads must keep the same field order.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.io.Serializable;

public class AreaUnitInfo implements Serializable, Parcelable {

    public static final String LIST_KEY = "area_info_list_key";
    public static final String KEY = "area_info_key";
    /**
     * Each unit has three spellings: short code, display title and slug. The display title is the
     * value getAreaUnit returns, and it is the text the getCode methods compare against.
     */
    public static final String SQFT = "SQFT";
    public static final String SQYD = "SQYD";
    public static final String SQM = "SQM";
    public static final String MARLA_SHORT = "MARLA";
    public static final String KANAL_SHORT = "KANAL";
    public static final String SQUARE_FEET = "Square Feet";
    public static final String SQUARE_YARDS = "Square Yards";
    public static final String SQUARE_METERS = "Square Meters";
    public static final String MARLA = "Marla";
    public static final String KANAL = "Kanal";

    public static final String SQUARE_FEET_SLUG = "square_feet";
    public static final String SQUARE_YARDS_SLUG = "square_yards";
    public static final String SQUARE_METERS_SLUG = "square_meters";
    public static final String MARLA_SLUG = "marla";
    public static final String KANAL_SLUG = "kanal";

    /**
     * Scans the shared unit list and compares each primary title exactly, case included. It
     * returns the first match, or null when nothing matches or the list is empty.
     */
    public static AreaUnitInfo getAreaUnitByTitle1(String areaTitle) {
        for (AreaUnitInfo unit : Configuration.areaUnitsList) {
            if (unit.getTitleLang1().equals(areaTitle))
                return unit;
        }
        return null;
    }

    /**
     * Maps any of the three spellings to the display title, so SQYD, Square Yards and square_yards
     * all give Square Yards. Null, empty or unrecognized input gives Square Feet. Matching is
     * case-sensitive, so sqft only reaches Square Feet through the default.
     */
    public static String getAreaUnit(String areaUnit) {
        if (TextUtils.isEmpty(areaUnit))
            return SQUARE_FEET;

        switch (areaUnit) {
            case SQFT:
            case SQUARE_FEET:
            case SQUARE_FEET_SLUG:
                return SQUARE_FEET;
            case SQYD:
            case SQUARE_YARDS:
            case SQUARE_YARDS_SLUG:
                return SQUARE_YARDS;
            case SQM:
            case SQUARE_METERS:
            case SQUARE_METERS_SLUG:
                return SQUARE_METERS;
            case MARLA_SHORT:
            case MARLA:
            case MARLA_SLUG:
                return MARLA;
            case KANAL_SHORT:
            case KANAL:
            case KANAL_SLUG:
                return KANAL;
            default:
                return SQUARE_FEET;
        }
    }

    /**
     * Converts a short code or display title to its slug, so KANAL or Kanal gives kanal. Slugs are
     * not among the cases, so square_yards reaches the default and returns square_feet. SQFT,
     * Square Feet, null, empty and unknown values also return square_feet.
     */
    public static String getAreaUnitSlug(String areaUnit) {
        if (TextUtils.isEmpty(areaUnit))
            return SQUARE_FEET_SLUG;

        switch (areaUnit) {
            case SQYD:
            case SQUARE_YARDS:
                return SQUARE_YARDS_SLUG;
            case SQM:
            case SQUARE_METERS:
                return SQUARE_METERS_SLUG;
            case MARLA_SHORT:
            case MARLA:
                return MARLA_SLUG;
            case KANAL_SHORT:
            case KANAL:
                return KANAL_SLUG;
            default:
                return SQUARE_FEET_SLUG;
        }
    }

    /**
     * Reverses getAreaUnit for display titles only: Marla gives MARLA, and any unmatched title
     * gives SQFT. The argument must be non-null because equals is called on it.
     */
    public static String getCode(String areaTitle) {
        if (areaTitle.equals(SQUARE_FEET))
            return SQFT;
        if (areaTitle.equals(SQUARE_YARDS))
            return SQYD;
        if (areaTitle.equals(SQUARE_METERS))
            return "SQM";
        if (areaTitle.equals(MARLA))
            return MARLA_SHORT;
        if (areaTitle.equals(KANAL))
            return KANAL_SHORT;
        else
            return SQFT;
    }

    /**
     * Rebuilds an instance through the Parcel constructor, so the read order there must mirror
     * writeToParcel.
     */
    public static final Creator<AreaUnitInfo> CREATOR = new Creator<AreaUnitInfo>() {
        @Override
        public AreaUnitInfo createFromParcel(Parcel in) {
            return new AreaUnitInfo(in);
        }

        @Override
        public AreaUnitInfo[] newArray(int size) {
            return new AreaUnitInfo[size];
        }
    };
    /**
     * Full titles by language slot: 1 is the primary language, 2 the secondary, 3 Chinese and 4
     * Russian, matching the LanguageEnum branches in getTitle.
     */
    @SerializedName("title_lang_1")
    String titleLang1;
    @SerializedName("title_lang_2")
    String titleLang2;
    @SerializedName("title_lang_3")
    String titleLang3;
    @SerializedName("title_lang_4")
    String titleLang4;
    /**
     * Abbreviated labels in the same four slots, selected by getShortTitle and getAreaUnitTitle.
     */
    @SerializedName("short_title_lang_1")
    String shortTitleLang1;
    @SerializedName("short_title_lang_2")
    String shortTitleLang2;
    @SerializedName("short_title_lang_3")
    String shortTitleLang3;
    @SerializedName("short_title_lang_4")
    String shortTitleLang4;
    /**
     * Boxed so that an absent JSON value stays null; the parcel code writes a presence byte to
     * keep that null.
     */
    @SerializedName("conversion_rate")
    Float conversionRate;
    /**
     * Has no annotation, so Gson binds it from a JSON key named id. equals, hashCode and both id
     * lookups rely on it alone.
     */
    private int id;

    public AreaUnitInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: id, the four titles, the four short titles, then a
     * flag byte. A flag of 0 restores a null rate; any other value means a float follows.
     */
    protected AreaUnitInfo(Parcel in) {
        id = in.readInt();
        titleLang1 = in.readString();
        titleLang2 = in.readString();
        titleLang3 = in.readString();
        titleLang4 = in.readString();
        shortTitleLang1 = in.readString();
        shortTitleLang2 = in.readString();
        shortTitleLang3 = in.readString();
        shortTitleLang4 = in.readString();
        if (in.readByte() == 0) {
            conversionRate = null;
        } else {
            conversionRate = in.readFloat();
        }
    }

    /**
     * Derives the short code from the stored primary title, using the same literal text as the
     * constants. A null or unrecognized title yields SQFT.
     */
    public String getCode() {
        if (titleLang1 != null && titleLang1.equals("Square Feet")) {
            return SQFT;
        }
        if (titleLang1 != null && titleLang1.equals("Square Yards")) {
            return SQYD;
        }
        if (titleLang1 != null && titleLang1.equals("Square Meters")) {
            return "SQM";
        }
        if (titleLang1 != null && titleLang1.equals("Marla")) {
            return MARLA_SHORT;
        }
        if (titleLang1 != null && titleLang1.equals("Kanal")) {
            return KANAL_SHORT;
        }
        return SQFT;
    }

    /**
     * The secondary branch returns the raw stored short title, with neither the areaUnitWrapper
     * override nor the id fallback. Every other language returns the primary short title passed
     * through StringUtils.areaUnitFormatting.
     */
    public String getCode(LanguageEnum language) {
        if (language.getValue().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return shortTitleLang2;
        }
        return StringUtils.areaUnitFormatting(shortTitleLang1);
    }

    /**
     * Picks the short title by comparing enum values as strings. The secondary, Chinese and
     * Russian branches fall back to the matching unit in the shared list when their value is null.
     * The default branch returns the primary short title as stored, which may be null.
     */
    public String getShortTitle(LanguageEnum language) {
        if (language.getValue().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getShortTitleLang(getShortTitleLang2(), LanguageEnum.SECONDARY_LANGUAGE);
        } else if (language.getValue().equals(LanguageEnum.CHINESE_LANGUAGE.getValue())) {
            return getShortTitleLang(getShortTitleLang3(), LanguageEnum.CHINESE_LANGUAGE);
        } else if (language.getValue().equals(LanguageEnum.RUSSIAN_LANGUAGE.getValue())) {
            return getShortTitleLang(getShortTitleLang4(), LanguageEnum.RUSSIAN_LANGUAGE);
        } else {
            return getShortTitleLang1();
        }
    }

    public String getShortTitleLang1() {
        return shortTitleLang1;
    }

    public void setShortTitleLang1(String shortTitleLang1) {
        this.shortTitleLang1 = shortTitleLang1;
    }

    /**
     * If areaUnitWrapper has an entry for this unit's primary title, that entry replaces the
     * stored secondary short title. getTitleLang2 looks in the same map, so both getters can
     * return the same replacement string.
     */
    public String getShortTitleLang2() {
        if (Configuration.areaUnitWrapper.containsKey(titleLang1)) {
            return Configuration.areaUnitWrapper.get(titleLang1);
        } else {
            return shortTitleLang2;
        }
    }

    public void setShortTitleLang2(String shortTitleLang2) {
        this.shortTitleLang2 = shortTitleLang2;
    }

    public String getShortTitleLang3() {
        return shortTitleLang3;
    }

    public void setShortTitleLang3(String shortTitleLang3) {
        this.shortTitleLang3 = shortTitleLang3;
    }

    public String getShortTitleLang4() {
        return shortTitleLang4;
    }

    public void setShortTitleLang4(String shortTitleLang4) {
        this.shortTitleLang4 = shortTitleLang4;
    }

    public Float getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(Float conversionRate) {
        this.conversionRate = conversionRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Mirrors getShortTitle for full titles, with two differences. The secondary branch passes the
     * raw field instead of calling getTitleLang2, so the wrapper replacement does not apply here.
     * The primary branch also gets the id fallback.
     */
    public String getTitle(LanguageEnum language) {
        if (language.getValue().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getTitleLang(titleLang2, LanguageEnum.SECONDARY_LANGUAGE);
        } else if (language.getValue().equals(LanguageEnum.CHINESE_LANGUAGE.getValue())) {
            return getTitleLang(getTitleLang3(), LanguageEnum.CHINESE_LANGUAGE);
        } else if (language.getValue().equals(LanguageEnum.RUSSIAN_LANGUAGE.getValue())) {
            return getTitleLang(getTitleLang4(), LanguageEnum.RUSSIAN_LANGUAGE);
        } else {
            return getTitleLang(titleLang1, LanguageEnum.PRIMARY_LANGUAGE);
        }
    }

    public String getTitleLang1() {
        return titleLang1;
    }

    public void setTitleLang1(String titleLang1) {
        this.titleLang1 = titleLang1;
    }

    /**
     * Same replacement rule as getShortTitleLang2, looked up in the same map under the primary
     * title.
     */
    public String getTitleLang2() {
        if (Configuration.areaUnitWrapper.containsKey(titleLang1)) {
            return Configuration.areaUnitWrapper.get(titleLang1);
        } else {
            return titleLang2;
        }
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    public String getTitleLang3() {
        return titleLang3;
    }

    public void setTitleLang3(String titleLang3) {
        this.titleLang3 = titleLang3;
    }

    public String getTitleLang4() {
        return titleLang4;
    }

    public void setTitleLang4(String titleLang4) {
        this.titleLang4 = titleLang4;
    }

    /**
     * Finds the shared-list entry whose id equals this one and returns its title for the language.
     * The secondary case reads the field directly, so the wrapper map is not consulted. When no id
     * matches, the result is an empty string.
     */
    private String getAreaTitleById(LanguageEnum languageEnum) {
        for (AreaUnitInfo unit : Configuration.areaUnitsList) {
            if (unit.getId() == getId()) {
                switch (languageEnum) {
                    case PRIMARY_LANGUAGE:
                    default:
                        return unit.getTitleLang1();
                    case SECONDARY_LANGUAGE:
                        return unit.titleLang2;
                    case CHINESE_LANGUAGE:
                        return unit.getTitleLang3();
                    case RUSSIAN_LANGUAGE:
                        return unit.getTitleLang4();
                }
            }
        }
        return "";
    }

    /**
     * Replaces only null: an empty string stored in the field is returned as is.
     */
    private String getTitleLang(String titleLang, LanguageEnum languageEnum) {
        return titleLang == null ? getAreaTitleById(languageEnum) : titleLang;
    }

    /**
     * Short-title version of getAreaTitleById. Here the secondary case calls getShortTitleLang2,
     * so the wrapper replacement applies. No match gives an empty string.
     */
    private String getAreaUnitById(LanguageEnum languageEnum) {
        for (AreaUnitInfo unit : Configuration.areaUnitsList) {
            if (unit.getId() == getId()) {
                switch (languageEnum) {
                    case PRIMARY_LANGUAGE:
                    default:
                        return unit.getShortTitleLang1();
                    case SECONDARY_LANGUAGE:
                        return unit.getShortTitleLang2();
                    case CHINESE_LANGUAGE:
                        return unit.getShortTitleLang3();
                    case RUSSIAN_LANGUAGE:
                        return unit.getShortTitleLang4();
                }
            }
        }
        return "";
    }

    private String getShortTitleLang(String shortTitle, LanguageEnum languageEnum) {
        return shortTitle == null ? getAreaUnitById(languageEnum) : shortTitle;

    }

    /**
     * Selects like getShortTitle, but compares enum constants by identity and also applies the id
     * fallback to the primary slot. A null languageEnum matches no branch and takes the primary
     * path. When isRaw is false, the chosen label goes through StringUtils.areaUnitFormatting.
     */
    public String getAreaUnitTitle(boolean isRaw, LanguageEnum languageEnum) {
        String updatedShortTitle = "";

        if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE) {
            updatedShortTitle = getShortTitleLang(getShortTitleLang2(), LanguageEnum.SECONDARY_LANGUAGE);
        } else if (languageEnum == LanguageEnum.CHINESE_LANGUAGE) {
            updatedShortTitle = getShortTitleLang(getShortTitleLang3(), LanguageEnum.CHINESE_LANGUAGE);
        } else if (languageEnum == LanguageEnum.RUSSIAN_LANGUAGE) {
            updatedShortTitle = getShortTitleLang(getShortTitleLang4(), LanguageEnum.RUSSIAN_LANGUAGE);
        } else {
            updatedShortTitle = getShortTitleLang(getShortTitleLang1(), LanguageEnum.PRIMARY_LANGUAGE);
        }

        return isRaw ? updatedShortTitle : StringUtils.areaUnitFormatting(updatedShortTitle);
    }

    /**
     * Hashing and equality use only id. Two instances with the same id but different titles or
     * rates therefore count as one unit in sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AreaUnitInfo that = (AreaUnitInfo) o;
        return id == that.id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels carry no field names, so any field added here must be read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(titleLang1);
        dest.writeString(titleLang2);
        dest.writeString(titleLang3);
        dest.writeString(titleLang4);
        dest.writeString(shortTitleLang1);
        dest.writeString(shortTitleLang2);
        dest.writeString(shortTitleLang3);
        dest.writeString(shortTitleLang4);
        if (conversionRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(conversionRate);
        }
    }
}
