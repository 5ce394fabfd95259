/*
 * Describes one currency that Gson deserializes and that travels as a Parcelable or Serializable.
 * The getters build display strings for each LanguageEnum. Primary-language text comes straight
 * from the fields. Secondary-language currency titles and bank codes are first looked up in
 * Configuration.currencyLangHashMap, and the stored value is used when no entry exists. The
 * Context overload returns a plural resource string for one currency code. Parcel read and write
 * must keep the same order, with presence bytes for the two boxed fields.
 */
package com.talrinia.common.model.api6;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.util.Configuration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.res.ResourceIds;

public class CurrencyInfo implements Serializable, Parcelable {

    public static final String KEY = "currency_info_key";
    public static final Creator<CurrencyInfo> CREATOR = new Creator<CurrencyInfo>() {
        @Override
        public CurrencyInfo createFromParcel(Parcel in) {
            return new CurrencyInfo(in);
        }

        @Override
        public CurrencyInfo[] newArray(int size) {
            return new CurrencyInfo[size];
        }
    };
    /**
     * Has no annotation, so Gson binds it from a JSON key named id.
     */
    int id;
    /**
     * countryId and rate are boxed so that missing JSON values stay null; both are parcelled
     * behind a flag byte.
     */
    @SerializedName("country_id")
    Integer countryId;
    @SerializedName("paypal_abbreviate")
    String paypalAbbriviate;
    @SerializedName("currency_bank_code")
    String bankCode;
    @SerializedName("currency_rate")
    Float rate;
    @SerializedName("currency_title_lang_1")
    String currencyTitleLang1;
    @SerializedName("currency_title_lang_2")
    String currencyTitleLang2;
    @SerializedName("title_lang_1")
    String titleLang1;
    @SerializedName("title_lang_2")
    String titleLang2;
    @SerializedName("title_lang_3")
    String titleLang3;
    @SerializedName("title_lang_4")
    String titleLang4;

    public CurrencyInfo() {
    }

    /**
     * Builds a populated instance without JSON. paypalAbbriviate is not a parameter and stays
     * null. The int and float arguments are boxed into countryId and rate.
     */
    public CurrencyInfo(String bankCode, int countryId, String currencyTitleLang1, String currencyTitleLang2,
                        int id, float rate, String titleLang1, String titleLang2, String titleLang3, String titleLang4) {
        this.bankCode = bankCode;
        this.countryId = countryId;
        this.currencyTitleLang1 = currencyTitleLang1;
        this.currencyTitleLang2 = currencyTitleLang2;
        this.id = id;
        this.rate = rate;
        this.titleLang1 = titleLang1;
        this.titleLang2 = titleLang2;
        this.titleLang3 = titleLang3;
        this.titleLang4 = titleLang4;
    }

    /**
     * Reads in this order: id, the countryId flag and value, paypalAbbriviate, bankCode, the rate
     * flag and value, then the six title strings. A flag byte of 0 restores null.
     */
    protected CurrencyInfo(Parcel in) {
        id = in.readInt();
        if (in.readByte() == 0) {
            countryId = null;
        } else {
            countryId = in.readInt();
        }
        paypalAbbriviate = in.readString();
        bankCode = in.readString();
        if (in.readByte() == 0) {
            rate = null;
        } else {
            rate = in.readFloat();
        }
        currencyTitleLang1 = in.readString();
        currencyTitleLang2 = in.readString();
        titleLang1 = in.readString();
        titleLang2 = in.readString();
        titleLang3 = in.readString();
        titleLang4 = in.readString();
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }


    public String getCurrencyTitleLang1() {
        return currencyTitleLang1;
    }

    public void setCurrencyTitleLang1(String currencyTitleLang1) {
        this.currencyTitleLang1 = currencyTitleLang1;
    }

    /**
     * Returns the entry stored in currencyLangHashMap under the raw secondary title when one
     * exists; otherwise it returns the raw value.
     */
    public String getCurrencyTitleLang2() {
        if (Configuration.currencyLangHashMap.containsKey(currencyTitleLang2)) {
            return Configuration.currencyLangHashMap.get(currencyTitleLang2);
        } else {
            return currencyTitleLang2;
        }
    }

    public void setCurrencyTitleLang2(String currencyTitleLang2) {
        this.currencyTitleLang2 = currencyTitleLang2;
    }

    /**
     * Looks the bank code up in currencyLangHashMap only when the language value equals
     * Configuration.SECONDARY_LANGUAGE. Any other language, or a code with no entry, returns
     * bankCode unchanged.
     */
    public String getBankCode(LanguageEnum languageEnum) {
        if (languageEnum.getValue().equals(Configuration.SECONDARY_LANGUAGE)) {
            if (Configuration.currencyLangHashMap.containsKey(bankCode)) {
                return Configuration.currencyLangHashMap.get(bankCode);
            }
        }
        return bankCode;
    }

    /**
     * Takes the language as a string and must not be given null. Values other than the primary and
     * secondary language values, Chinese and Russian included, get the primary currency title.
     */
    public String getCurrencyTitle(String language) {
        if (language.equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            return getCurrencyTitleLang1();
        } else if (language.equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getCurrencyTitleLang2();
        } else {
            return getCurrencyTitleLang1();
        }
    }

    /**
     * A null languageEnum falls through to the primary title.
     */
    public String getCurrencyTitle(LanguageEnum languageEnum) {

        if (languageEnum != null && languageEnum.getValue().equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            return getCurrencyTitleLang1();
        } else if (languageEnum != null && languageEnum.getValue().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getCurrencyTitleLang2();
        } else {
            return getCurrencyTitleLang1();
        }
    }

    /**
     * Only the secondary language combined with bank code PKR switches to the plural resource, and
     * only for amounts above 1. An amount of 1 or 0.5 keeps the singular title, while 2 returns
     * the plural string. languageEnum and bankCode must be non-null, since methods are called on
     * them before any check.
     */
    public String getCurrencyTitle(Context mContext, LanguageEnum languageEnum, double inputNumber) {

        if (languageEnum.getValue().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue()) && bankCode.equals("PKR")) {
            if (inputNumber <= 1) {
                return getCurrencyTitle(languageEnum);
            } else {
                return mContext.getString(ResourceIds.currencyTitlePlural);
            }
        } else
            return getCurrencyTitle(languageEnum);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaypalAbbriviate() {
        return paypalAbbriviate;
    }

    public void setPaypalAbbriviate(String paypalAbbriviate) {
        this.paypalAbbriviate = paypalAbbriviate;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    /**
     * Joins the title field for the language with a currency title in parentheses, so titleLang1 X
     * with currencyTitleLang1 Y gives X (Y). The secondary form uses the looked-up secondary
     * currency title. The Chinese and Russian forms pair their own title with the primary currency
     * title. A null field is joined as the text null.
     */
    public String getTitle(LanguageEnum languageEnum) {
        if (languageEnum.getValue().equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            return titleLang1 + " (" + currencyTitleLang1 + ")";
        } else if (languageEnum.getValue().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return titleLang2 + " (" + getCurrencyTitleLang2() + ")";
        } else if (languageEnum.getValue().equals(LanguageEnum.CHINESE_LANGUAGE.getValue())) {
            return titleLang3 + " (" + getCurrencyTitleLang1() + ")";
        } else if (languageEnum.getValue().equals(LanguageEnum.RUSSIAN_LANGUAGE.getValue())) {
            return titleLang4 + " (" + getCurrencyTitleLang1() + ")";
        } else {
            return titleLang1 + " (" + currencyTitleLang1 + ")";
        }
    }

    public String getTitleLang1() {
        return titleLang1;
    }

    public void setTitleLang1(String titleLang1) {
        this.titleLang1 = titleLang1;
    }

    public String getTitleLang2() {
        return titleLang2;
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor: a 0 byte marks a null countryId or rate, and a 1 byte comes
     * before the value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        if (countryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(countryId);
        }
        dest.writeString(paypalAbbriviate);
        dest.writeString(bankCode);
        if (rate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rate);
        }
        dest.writeString(currencyTitleLang1);
        dest.writeString(currencyTitleLang2);
        dest.writeString(titleLang1);
        dest.writeString(titleLang2);
        dest.writeString(titleLang3);
        dest.writeString(titleLang4);
    }
}
