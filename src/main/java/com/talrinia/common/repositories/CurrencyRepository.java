/*
 * Looks up currency units through a DAO and turns numeric prices into display strings, made of a
 * currency title with either delimited digits or an amount in words. The constructor looks up one
 * unit by the configured default code and stores it twice: once as the selected unit, which the
 * setter and updateSelectedCurrencyUnit can replace, and once as a default unit that stays fixed.
 * Most formatting paths fall back to the selected unit when no unit is passed. Resource booleans
 * decide whether the title follows or precedes the number, and whether large default-currency
 * amounts are written in words. Static builders return fixed currency and area units without using
 * the DAO.
 */
package com.talrinia.common.repositories;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.BooleanIds;
import app.res.ResourceIds;

public class CurrencyRepository {
    /**
     * Application context taken in the constructor; flag and string resources are read through it
     * unless a caller passes its own context.
     */
    private Context context;
    private CurrencyUnitsDao currencyUnitsDao;
    private PreferenceHandler preferenceHandler;
    /**
     * Unit used for converting and titling by the overloads that take no unit; it starts as the
     * same lookup as defaultCurrencyUnit but can be reassigned.
     */
    private CurrencyInfo selectedCurrencyUnit;
    /**
     * Set once in the constructor and never reassigned, so it keeps the configured default after
     * the selection changes.
     */
    private CurrencyInfo defaultCurrencyUnit;


    public CurrencyRepository(Application application, PreferenceHandler preferenceHandler, CurrencyUnitsDao currencyUnitsDao) {

        this.context = application.getApplicationContext();
        this.currencyUnitsDao = currencyUnitsDao;
        this.preferenceHandler = preferenceHandler;
        // Both fields run the same lookup, giving two references; a later change of selection
        // replaces only selectedCurrencyUnit.
        this.selectedCurrencyUnit = currencyUnitsDao.getCurrencyUnitByBankCode(Configuration.DEFAULT_CURRENCY_UNIT);
        this.defaultCurrencyUnit  = currencyUnitsDao.getCurrencyUnitByBankCode(Configuration.DEFAULT_CURRENCY_UNIT);
    }

    /**
     * Reads the selection at call time, so results follow any later updateSelectedCurrencyUnit
     * call.
     */
    public double convertPrice(double price) {
        return ConversionUtils.convertPrice(selectedCurrencyUnit, price);
    }

    /**
     * Uses the second-language title when the stored language equals the secondary enum value and
     * the first-language title otherwise; returns an empty string when nothing is selected.
     */
    public String getCurrencyUnit() {
        if (getSelectedCurrencyUnit() != null) {
            if (getPreferenceHandler().getLanguage().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
                return getSelectedCurrencyUnit().getCurrencyTitleLang2();
            } else {
                return getSelectedCurrencyUnit().getCurrencyTitleLang1();
            }
        } else {
            return "";
        }
    }

    public CurrencyInfo getCurrencyUnitByBankCode(String bankCode) {
        return currencyUnitsDao.getCurrencyUnitByBankCode(bankCode);
    }

    public List<CurrencyInfo> getCurrencyUnitList() {
        return currencyUnitsDao.getCurrencyUnits();
    }

    /**
     * postValue hands the list to the LiveData for delivery on the main thread, so observers
     * receive it asynchronously; the object passed in is returned as is.
     */
    public LiveData getCurrencyUnitList(MutableLiveData liveData) {
        liveData.postValue(currencyUnitsDao.getCurrencyUnits());
        return liveData;
    }

    public CurrencyInfo getSelectedCurrencyUnit() {
        return selectedCurrencyUnit;
    }

    public void setSelectedCurrencyUnit(CurrencyInfo selectedCurrencyUnit) {
        this.selectedCurrencyUnit = selectedCurrencyUnit;
    }

    public PreferenceHandler getPreferenceHandler() {
        return preferenceHandler;
    }

    public LiveData getCurrencyUnit(int id) {
        return currencyUnitsDao.getCurrencyUnit(id);
    }

    public CurrencyInfo getDefaultCurrencyUnit() {
        return defaultCurrencyUnit;
    }

    public String getDefaultCurrencyUnitTitle() {
        if (getPreferenceHandler().getLanguage().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getDefaultCurrencyUnit().getCurrencyTitleLang2();
        } else {
            return getDefaultCurrencyUnit().getCurrencyTitleLang1();
        }
    }

    /**
     * Builds the title, a space, then the formatted number for the given unit, with the title
     * chosen by the stored language; a null unit takes both the title and the number from the
     * selection.
     */
    public String convertPriceWithAreaUnit(Double price, CurrencyInfo selectedCurrencyUnit) {
        if (selectedCurrencyUnit != null) {
            return selectedCurrencyUnit.getCurrencyTitle(getPreferenceHandler().getLanguage()) + " " + convertPrice(price, selectedCurrencyUnit);
        } else {
            return getCurrencyUnit() + " " + convertPrice(price, null);
        }
    }

    /**
     * Converts through the unit, then inserts digit delimiters and trims; a null unit means the
     * selected unit is used instead.
     */
    public String convertPrice(Double price, CurrencyInfo unitInfo) {
        if (unitInfo != null) {
            return StringUtils.getDelimeterString(ConversionUtils.convertPrice(unitInfo, price)).trim();
        } else {
            return StringUtils.getDelimeterString(ConversionUtils.convertPrice(selectedCurrencyUnit, price)).trim();
        }
    }

    /**
     * Widens the float and uses the selection; through the chain below, canSortToLowest is true
     * and the field context is used, so a zero price yields the unavailable text.
     */
    public String convertPriceDigitToName(float price) {
        return convertPriceDigitToName(Double.valueOf(price), selectedCurrencyUnit);
    }

    public String convertPriceDigitToName(Double price, CurrencyInfo unitInfo) {
        return convertPriceDigitToName(price, unitInfo, true);
    }

    public String convertPriceDigitToName(Double price, CurrencyInfo unitInfo, boolean canSortToLowest) {
        return convertPriceDigitToName(price, unitInfo, context, canSortToLowest);
    }

    /**
     * Swaps the unavailable text for a dash; because canSortToLowest is true on this path, null,
     * NaN and zero prices all become "-".
     */
    public String convertPriceDigitToNameForFilter(Double price, CurrencyInfo unitInfo) {
        if (convertPriceDigitToName(price, unitInfo).equals(context.getResources().getString(ResourceIds.priceUnavailable))) {
            return "-";
        } else {
            return convertPriceDigitToName(price, unitInfo);
        }
    }

    public String convertPriceDigitToNameForSlider(Double price, String bankCode) {
        return convertPriceDigitToNameForSlider(price, getCurrencyByBankCode(bankCode));
    }

    /**
     * A null unit skips both branches below and ends in an empty string, unless the first check
     * has already returned a dash.
     */
    public String convertPriceDigitToNameForSlider(Double price, CurrencyInfo unitInfo) {
        if (convertPriceDigitToName(price, unitInfo).equals(context.getResources().getString(ResourceIds.priceUnavailable))) {
            return "-";
        } else {
            if (unitInfo != null) {
                // Only units whose bank code equals the configured default code get the named
                // form, including words when its thresholds allow.
                if (unitInfo.getBankCode().equals(Configuration.DEFAULT_CURRENCY_CODE)) {
                    return convertPriceDigitToName(price, unitInfo);
                } else {
                    // Other currencies show the raw slider value with the currency title
                    if (context.getResources().getBoolean(BooleanIds.currencyAfterPrice)) {
                        // In both branches the number comes first; the flag only decides whether
                        // the title is requested in the secondary or the primary language.
                        return StringUtils.getDelimeterString(price.toString()).trim().concat(" ").concat(unitInfo.getCurrencyTitle(context, LanguageEnum.SECONDARY_LANGUAGE, price));
                    } else {
                        return StringUtils.getDelimeterString(price.toString()).trim().concat(" ").concat(unitInfo.getCurrencyTitle(context, LanguageEnum.PRIMARY_LANGUAGE, price));
                    }
                }
            }
            return "";
        }
    }


    /**
     * Null or NaN prices, and a zero price when canSortToLowest is true, give the unavailable
     * resource text. Otherwise the unit converts the price, and currencyAfterPrice sets the order:
     * number then secondary-language title, or primary-language title then number. Words replace
     * the digits only when the bank code equals the default unit code, the unconverted price
     * reaches THRESHOLD_PRICE_TO_NUMBER_VALUE, and showPriceInWords is set.
     */
    public String convertPriceDigitToName(Double price, CurrencyInfo unitInfo, Context context, boolean canSortToLowest) {
        if (unitInfo != null) {
            // The null test comes first, so the comparison with 0 never unboxes a null price.
            if (price == null || (price == 0 && canSortToLowest) || price.isNaN()) {
                return StringUtils.getStringFromId(context,ResourceIds.priceUnavailable);
            } else {
                boolean canSortRateToLowest = context.getResources().getBoolean(BooleanIds.showPriceInWords);
                String convertedPrice = ConversionUtils.convertPrice(unitInfo, price);
                if (context.getResources().getBoolean(BooleanIds.currencyAfterPrice)) {
                    // In this worded branch the title comes from the selected unit, not from
                    // unitInfo.
                    if (unitInfo.getBankCode().equals(Configuration.DEFAULT_CURRENCY_UNIT) && price >= Configuration.THRESHOLD_PRICE_TO_NUMBER_VALUE && canSortRateToLowest) {
                        return ConversionUtils.convertPriceDigitToName(context, convertedPrice).concat(" ").concat(getSelectedCurrencyUnit().getCurrencyTitle(context, LanguageEnum.SECONDARY_LANGUAGE, price));
                    } else {
                        return StringUtils.getDelimeterString(convertedPrice).trim().concat(" ").concat(unitInfo.getCurrencyTitle(context, LanguageEnum.SECONDARY_LANGUAGE, price));
                    }
                } else {
                    if (unitInfo.getBankCode().equals(Configuration.DEFAULT_CURRENCY_UNIT) && price >= Configuration.THRESHOLD_PRICE_TO_NUMBER_VALUE && canSortRateToLowest) {
                        // Here the bank code, not a title, is placed before the worded amount.
                        return unitInfo.getBankCode().concat(" ").concat(ConversionUtils.convertPriceDigitToName(context, convertedPrice));
                    } else {
                        return unitInfo.getCurrencyTitle(LanguageEnum.PRIMARY_LANGUAGE).concat(" ").concat(StringUtils.getDelimeterString(convertedPrice).trim());
                    }
                }
            }
        } else {
            // With no unit, the selected unit converts the price and the result is bare delimited
            // digits with no title.
            return StringUtils.getDelimeterString(ConversionUtils.convertPrice(getSelectedCurrencyUnit(), price)).trim();
        }
    }

    /**
     * Returns only the amount in words, converted with the selected unit; unlike the named form it
     * applies no threshold, flag or zero check. The overloads differ only in which context
     * supplies the word resources.
     */
    public String convertPriceDigitToNameWithoutUnit(float price) {
        return ConversionUtils.convertPriceDigitToName(context, ConversionUtils.convertPrice(selectedCurrencyUnit, Double.valueOf(price)));
    }

    public String convertPriceDigitToNameWithoutUnit(Context context, float price) {
        return ConversionUtils.convertPriceDigitToName(context, ConversionUtils.convertPrice(selectedCurrencyUnit, Double.valueOf(price)));
    }

    public String convertPriceDigitToNameWithoutUnit(Context context, double price) {
        return ConversionUtils.convertPriceDigitToName(context, ConversionUtils.convertPrice(selectedCurrencyUnit, Double.valueOf(price)));
    }

    /**
     * Replaces the selection with whatever the DAO returns for the code; defaultCurrencyUnit is
     * left untouched.
     */
    public void updateSelectedCurrencyUnit(String bankCode) {
        selectedCurrencyUnit = currencyUnitsDao.getCurrencyUnitByBankCode(bankCode);
    }

    public CurrencyInfo getCurrencyByBankCode(String bankCode) {
        return currencyUnitsDao.getCurrencyUnitByBankCode(bankCode);
    }

    /**
     * Builds a new fixed currency unit with rate 1 and country id 1 on each call, without using
     * the DAO.
     */
    public static CurrencyInfo getStratToberloneDefaultCurrencyUnit() {
        CurrencyInfo currencyInfo = new CurrencyInfo();

        currencyInfo.setBankCode("THB");
        currencyInfo.setCountryId(1);
        currencyInfo.setRate((float)1);
        currencyInfo.setCurrencyTitleLang2("THB");
        currencyInfo.setCurrencyTitleLang1("บาท");
        currencyInfo.setTitleLang2("Thailand");
        currencyInfo.setTitleLang1("ประเทศไทย");
        return currencyInfo;
    }

    public List<CurrencyInfo> getCurrencyList() {
        return currencyUnitsDao.getCurrencyUnits();
    }

    public String getBankCode(CurrencyInfo currencyInfo) {
        if (currencyInfo != null)
            return currencyInfo.getBankCode();
        else
            return "";
    }

    /**
     * A one-element list holding a freshly built fixed unit, not the DAO's list or the current
     * selection.
     */
    public ArrayList<CurrencyInfo> getCurrencyListForAddProperty(){
        ArrayList<CurrencyInfo> currencies = new ArrayList<>();
        currencies.add(getSelectedCurrencyInfo());
        return currencies;
    }

    /**
     * Same values as getStratToberloneDefaultCurrencyUnit, built as a new object on each call.
     */
    public static CurrencyInfo getSelectedCurrencyInfo(){
        CurrencyInfo currencyInfo = new CurrencyInfo();

        currencyInfo.setBankCode("THB");
        currencyInfo.setCountryId(1);
        currencyInfo.setRate((float)1);
        currencyInfo.setCurrencyTitleLang1("บาท");
        currencyInfo.setCurrencyTitleLang2("THB");
        currencyInfo.setTitleLang2("Thailand");
        currencyInfo.setTitleLang1("ประเทศไทย");
        return currencyInfo;
    }

    /**
     * Fixed area unit with id 1 and conversion rate 1, built new on each call.
     */
    public static AreaUnitInfo getStratToberloneDefaultAreaUnit() {
        AreaUnitInfo areaUnitInfo = new AreaUnitInfo();
        areaUnitInfo.setId(1);
        areaUnitInfo.setConversionRate(1.0f);
        areaUnitInfo.setShortTitleLang1("ตร.ม.");
        areaUnitInfo.setShortTitleLang2("Sq. M.");
        areaUnitInfo.setTitleLang1("ตารางเมตร");
        areaUnitInfo.setTitleLang2("Square Meter");
        return areaUnitInfo;
    }

    /**
     * Empty for a null unit or a negative amount. With currencyAfterPrice set, the
     * secondary-language title is requested together with the amount; otherwise the title follows
     * the language resolved from preferences.
     */
    public String getCurrencyTitle(Context context, int amount, CurrencyInfo objUnit) {
        if (objUnit != null && amount >= 0) {
            if (context.getResources().getBoolean(BooleanIds.currencyAfterPrice)) {
                return objUnit.getCurrencyTitle(context, LanguageEnum.SECONDARY_LANGUAGE, amount);
            } else {
                return objUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler));
            }
        }
        return "";
    }

    /**
     * Same conditions and flag as getCurrencyTitle, with the formatted number added after or
     * before the title; for example, 1500 with the flag set becomes the delimited number, a space,
     * then the title.
     */
    public String getPriceFullText(Context context, int amount, CurrencyInfo objUnit) {
        if (objUnit != null && amount >= 0) {
            if (context.getResources().getBoolean(BooleanIds.currencyAfterPrice)) {
                return convertPrice(Double.valueOf(amount), objUnit)
                        + " " + objUnit.getCurrencyTitle(context, LanguageEnum.SECONDARY_LANGUAGE, amount);
            } else {
                return objUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
                        + " " + convertPrice(Double.valueOf(amount), objUnit);
            }
        }
        return "";
    }

    public String getAmountSymbolByAmount(Long amount) {

        char[] ch = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};

        // The int cast happens before the division, so x counts whole groups of three digits.
        // 2,500,000 gives log10 6.39, floor 6, x 2, so "M"; 999 gives x 0, so null. Zero gives
        // negative infinity and a very negative x; a negative amount gives NaN, which casts to 0;
        // both return null. The largest long reaches only E.
        int x = (int) Math.floor(Math.log10(amount)) / 3;

        if (x >= 1 && x < 7)
            return getAmountSymbolByLang(String.valueOf(ch[x]));
        else
            return null;
    }

    /**
     * Replaces the symbol with its entry in Configuration.amountUnitLangHashMap only when the
     * stored language is the secondary one; unmapped symbols and other languages return it
     * unchanged.
     */
    public String getAmountSymbolByLang(String symbol) {

        if (getPreferenceHandler().getLanguage().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            if (Configuration.amountUnitLangHashMap.containsKey(symbol)) {
                symbol = Configuration.amountUnitLangHashMap.get(symbol);
            }
        }

        return symbol;
    }
}
