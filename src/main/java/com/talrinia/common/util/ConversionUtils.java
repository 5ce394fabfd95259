package com.talrinia.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.enums.ImageDeletedStatusEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.NumberConversionTypeEnum;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.repositories.CurrencyRepository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.res.ResourceIds;

public class ConversionUtils {
    /**
     * The fullName for converting the area details.
     *
     * @param areaUnitInfo the area Unit.
     * @param areaInSqft   the area inside the ft.
     * @return the converted area unit.
     */
    public static String convertArea(AreaUnitInfo areaUnitInfo, Double areaInSqft) {
        // A null area is treated as zero, so the result is "0" rather than an exception.
        if (areaInSqft == null) areaInSqft = 0.0;
        BigDecimal decimal = new BigDecimal(areaInSqft);
        try {
            // For the default unit the rate is a divisor, for any other unit a multiplier; a zero
            // rate makes the divide throw, which is caught and leaves the unconverted area.
            if (areaUnitInfo.getShortTitleLang1().equalsIgnoreCase(Configuration.DEFAULT_SELECTED_AREA_UNIT)) {
                decimal = decimal.divide(new BigDecimal(areaUnitInfo.getConversionRate()), 0, RoundingMode.HALF_UP);
            } else {
                decimal = decimal.multiply(new BigDecimal(areaUnitInfo.getConversionRate()));
            }
            decimal = decimal.setScale(0, RoundingMode.HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always a whole number, e.g. 1500.6 with rate 1 becomes "1501".
        return decimal.toString();
    }

    /**
     * The fullName for converting the area details.
     *
     * @param bankCodeId the area value.
     * @param currencyRate   the conversion rate.
     * @param isLang1 divide by the rate instead of multiplying.
     * @param isForProperty keep the unrounded value.
     * @return the converted area unit.
     */
    public static String convertAreaActual(double bankCodeId, double currencyRate, boolean isLang1, boolean isForProperty) {
        // Zero yields null, not "0", so callers must handle a null string.
        if(bankCodeId == 0)
            return null;
        BigDecimal decimal = new BigDecimal(bankCodeId);
        try {
            if (isLang1) {
                // Division keeps two decimals; multiplication keeps full precision until the
                // optional rounding below.
                decimal = decimal.divide(new BigDecimal(currencyRate), 2, RoundingMode.HALF_UP);
            } else {
                decimal = decimal.multiply(new BigDecimal(currencyRate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!isForProperty)
            decimal = decimal.setScale(0, RoundingMode.HALF_UP);

        return decimal+"";
    }


    /**
     * The fullName for converting into sqft area
     *
     * @param price        the price to be converted.
     * @param areaUnitInfo the area unit info.
     * @return the converted price.
     */
    public static double convertAreaFromSqft(double price, AreaUnitInfo areaUnitInfo) {
        double newPrice;
        // Unit titles are matched ignoring case; any other title leaves the value unchanged.
        if (areaUnitInfo.getShortTitleLang1().equalsIgnoreCase("Sq. M.")) {
            //sqm
            newPrice = price * 10.7639;
        } else if (areaUnitInfo.getShortTitleLang1().equalsIgnoreCase("Sq. Yd")) {
            //sqyrd
            newPrice = price * 9.0;
        } else {
            newPrice = price;
        }
        return newPrice;
    }

    /**
     * The fullName to round the long value.
     *
     * @param value the value to be rounded.
     * @return the converted value.
     */
    public static long convertDoubleToLong(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value);
        // HALF_EVEN rounds ties to the even neighbour: 2.5 gives 2, 3.5 gives 4.
        decimal = decimal.setScale(0, RoundingMode.HALF_EVEN);

        return decimal.longValue();
    }

    /**
     * The fullName for converting the price, basic with conversion rate.
     *
     * @param currencyInfo the currency unit.
     * @param price        the price for currency conversion.
     * @return the converted currency unit.
     */
    public static double convertPrice(CurrencyInfo currencyInfo, double price) {
        return convertPrice(currencyInfo, price, true);
    }

    /**
     * The fullName for converting the digits into name
     * Eg: digit : 1000 result : 1k
     */
    public static String convertPriceDigitToName(Context activity, String value) {
        return convertPriceDigitToName(activity, value, 2);
    }

    public static String convertPriceDigitToNameWit(Context activity, String value, int decimal) {

        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(value)) return value;

        BigDecimal bigDecimal = new BigDecimal(value);
        BigInteger bigInteger = bigDecimal.toBigInteger();

        double v = bigInteger.doubleValue();
        // The digit count comes from intValue(), so values beyond the int range wrap and can get a
        // wrong length; the count also includes a minus sign for negatives.
        int valueLength = String.valueOf(bigInteger.intValue()).length();
        String unit = "";
        // Every unit here is empty, so only the scaled number is returned: 250000 (6 digits)
        // becomes 2.5 with the default two decimals.
        if (valueLength == 4 || valueLength == 5) {
            v = v / 1000d;
            unit = "";
        } else if (valueLength == 6 || valueLength == 7) {
            v = v / 100000d;
            unit = "";
        } else if (valueLength == 8 || valueLength == 9) {
            v = v / 10000000d;
            unit = "";
        } else if (valueLength == 10 || valueLength == 11) {
            v = v / 1000000000d;
            unit = "";
        }

        String valueString = Double.toString(v);
        String valueWithUnit = StringUtils.getDecimalString(valueString, decimal) + unit;

        return valueWithUnit;
    }


    /**
     * Copies each field one to one; getDefaultCdnPath feeds the short CDN path and getApiStatus
     * the status.
     */
    private static Image convertToImage(Images img) {
        Image image = new Image();
        image.setImageId(img.getImageId());
        image.setPropertyId(img.getPropertyId());
        image.setPathLocal(img.getPathLocal());
        image.setTitle(img.getTitle());
        image.setImageTitle(img.getImageTitle());
        image.setCdnPath(img.getCdnPath());
        image.setCdnPathHd(img.getCdnPathHd());
        image.setCdnPathLarge(img.getCdnPathLarge());
        image.setCdnPathMedium(img.getCdnPathMedium());
        image.setCdnPathXl(img.getCdnPathXl());
        image.setCdnPathShort(img.getDefaultCdnPath());
        image.setWidth(img.getWidth());
        image.setHeight(img.getHeight());
        image.setUrl(img.getUrl());
        image.setStatus(img.getApiStatus());
        image.setResizePath(img.getResizePath());
        image.setThumbnailUrl(img.getThumbnailUrl());
        return image;
    }


    /**
     * Indian grouping: 4-5 digits in thousands, 6-7 in lakh, 8-9 in crore, 10-11 in arab. For
     * example 2500000 has 7 digits, giving 25 with the lakh label.
     */
    public static String convertToIndianCompactNumber(Context activity, String value, int decimal) {
        if (TextUtils.isEmpty(value)) return value;

        String thousand = " " + activity.getString(ResourceIds.thousand);
        String lakh = " " + activity.getString(ResourceIds.lakh);
        String crore = " " + activity.getString(ResourceIds.crore);
        String arab = " " + activity.getString(ResourceIds.arab);

        BigDecimal bigDecimal = new BigDecimal(value);
        BigInteger bigInteger = bigDecimal.toBigInteger();

        double v = bigInteger.doubleValue();
        String unit = "";
        // Lengths of 12 digits or more, or 1-3 digits, keep the raw value with no unit.
        int valueLength = bigInteger.toString().length();
        if (valueLength == 4 || valueLength == 5) {
            v = v / 1000d;
            unit = thousand;
        } else if (valueLength == 6 || valueLength == 7) {
            v = v / 100000d;
            unit = lakh;
        } else if (valueLength == 8 || valueLength == 9) {
            v = v / 10000000d;
            unit = crore;
        } else if (valueLength == 10 || valueLength == 11) {
            v = v / 1000000000d;
            unit = arab;
        }

        String valueString = Double.toString(v);
        return StringUtils.getDecimalString(valueString, decimal) + unit;


    }

    public static String convertToInternationalCompactNumber(Context context, String numberString, int decimal) {

        // Strings shorter than six characters are returned unchanged, and this check runs before
        // the empty check, so a null string throws here.
        if (numberString.length() < MINIMUM_NUMBER_LENGTH_FOR_INTERNATIONAL_CONVERSION) return numberString;

        // The pattern allows up to `decimal` optional fractional digits: 2 gives "#0.##".
        StringBuilder decimalPart = new StringBuilder(decimal > 0 ? "#0." : "#0");

        for (int i = 0; i < decimal; i++) {
            decimalPart.append("#");
        }

        if(TextUtils.isEmpty(numberString)) return numberString;

        // suffix per group of three digits
        int[] intSuffix = {ResourceIds.suffixOne, ResourceIds.suffixThousand, ResourceIds.suffixMillion,
                ResourceIds.suffixBillion, ResourceIds.suffixTrillion, ResourceIds.suffixQuadrillion,
                ResourceIds.suffixQuintillion};

        // Any fraction is dropped before scaling.
        long number = new BigDecimal(numberString).longValue();
        double d = number;
        // The exponent picks a group of three digits: 2500000 has dec 6 and mag 2, giving 2.5 with
        // the million suffix.
        int dec = (int) Math.floor(Math.log10(d));
        int mag = dec / 3;
        DecimalFormat decimalFormat = new DecimalFormat(decimalPart.toString(), new DecimalFormatSymbols(Locale.US));
        DecimalFormat decimalFormat2 = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
        // Values below 1000, or at 10^21 and above beyond the suffix table, are shown in full with
        // comma grouping. Zero gives log10 of -infinity, which falls into this branch as well.
        if (dec < 3 || mag >= 7) {
            return decimalFormat2.format(number);
        }
        return decimalFormat.format(d / Math.pow(10, mag * 3)) + " " + context.getString(intSuffix[mag]);
    }

    /**
     * The fullName for converting the price based on currency rate.
     *
     * @param areaInSqft   the price in sft.
     * @param currencyInfo the currency unit info.
     * @param isDivide     divide field.
     * @return the converted rate.
     */
    public static String convertToTwoDecimal(double areaInSqft, CurrencyInfo currencyInfo, boolean isDivide) {
        BigDecimal decimal = new BigDecimal(areaInSqft);
        try {
            if (isDivide) {
                // Division and multiplication both round to two decimals.
                decimal = decimal.divide(new BigDecimal(currencyInfo.getRate()), 2, RoundingMode.HALF_UP);
            } else {
                decimal = decimal.multiply(new BigDecimal(currencyInfo.getRate())).setScale(2, RoundingMode.HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decimal + "";
    }

    /**
     * Getting currency formatted string for a number.
     *
     * @param number the number.
     * @return the currency formatted string.
     */

    public static String getCommaFormattedNumber(Number number) {
        // The US locale fixes commas as grouping separators whatever the device locale is.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        return nf.format(number);

    }

    /**
     * The fullName for getting currency converted rate.
     *
     * @param fromCurrencyUnit the existing currency unit.
     * @param toCurrencyUnit   the new currency unit to be converted.
     * @param price            the price for conversion.
     * @param scaleValue       the scale value.
     * @return the converted string currency unit.
     */
    public static String getConvertedArea(AreaUnitInfo fromCurrencyUnit, AreaUnitInfo toCurrencyUnit, Double price, int scaleValue) {
        return String.valueOf(getConvertedAreaDouble(fromCurrencyUnit, toCurrencyUnit, price, scaleValue));
    }

    /**
     * The fullName for getting currency converted rate.
     *
     * @param fromCurrencyUnit the existing currency unit.
     * @param toCurrencyUnit   the new currency unit to be converted.
     * @param price            the price for conversion.
     * @param scaleValue       the scale value.
     * @return the converted double currency unit.
     */
    public static double getConvertedAreaDouble(AreaUnitInfo fromCurrencyUnit, AreaUnitInfo toCurrencyUnit, Double price, int scaleValue) {
        if (price == null) price = 0.0;
        BigDecimal result = new BigDecimal("0.0");
        try {
            result = new BigDecimal(price);
            // The rate ratio is computed in double before it becomes a BigDecimal, so it carries
            // binary rounding error. A zero from-rate gives infinity, whose BigDecimal constructor
            // throws, and the method then returns 0.
            result = result.multiply(new BigDecimal(toCurrencyUnit.getConversionRate() / fromCurrencyUnit.getConversionRate()));
            result = result.setScale(scaleValue, RoundingMode.HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //get converted decimal value
        return result.doubleValue();
    }

    /**
     * The fullName for getting currency converted rate
     * Without rounding off the result area value
     *
     * @param fromCurrencyUnit the existing currency unit.
     * @param toCurrencyUnit   the new currency unit to be converted.
     * @param price            the price for conversion.
     * @return the converted double currency unit.
     */
    public static double getConvertedAreaWithoutRoundingOff(AreaUnitInfo fromCurrencyUnit, AreaUnitInfo toCurrencyUnit, Double price) {
        if (price == null) price = 0.0;
        BigDecimal result = new BigDecimal("0.0");
        try {
            result = new BigDecimal(price);
            result = result.multiply(new BigDecimal(toCurrencyUnit.getConversionRate() / fromCurrencyUnit.getConversionRate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //get converted decimal value
        return result.doubleValue();
    }

    /**
     * The fullName for getting currency converted rate.
     *
     * @param fromCurrencyUnit the existing currency unit.
     * @param toCurrencyUnit   the new currency unit to be converted.
     * @param price            the price for conversion.
     * @return the converted double currency unit.
     */
    public static String getConvertedFormatedPrice(String price, CurrencyInfo fromCurrencyUnit, CurrencyInfo toCurrencyUnit) {
        // An exact "0" skips conversion; other strings must parse as a double or this throws.
        if (!price.equalsIgnoreCase("0")) {
            String cvtedPrice = getConvertedPrice(fromCurrencyUnit, toCurrencyUnit, Double.parseDouble(price), 0);
            String conPrice = StringUtils.getDelimeterString(cvtedPrice, toCurrencyUnit);
            return conPrice;

        } else {
            return price;
        }

    }

    /**
     * The fullName for getting currency converted rate.
     *
     * @param count     the string view count
     * @param activity the activity object.
     * @return the converted double currency unit.
     */
    public static String getConvertedFormatedViewCount(String count, Context activity) {
        // Views: 4-6 digits are shown in thousands, 7-9 in millions, shorter counts with the plain
        // views label. For example "12500" gives 12.5 with the thousand label.
        if (count == null || StringUtils.isEmpty(count)) {
            return "";
        }
        int countlength = count.length();
        String dc = "";
        double newvalue = 0.0f;
        dc = " " + activity.getString(ResourceIds.views);
        newvalue = Double.parseDouble(count);
        if (countlength == 4 || countlength == 5 || countlength == 6) {
            newvalue = newvalue / 1000;
            dc = activity.getString(ResourceIds.viewsThousand);
        } else if (countlength == 7 || countlength == 8 || countlength == 9) {
            newvalue = newvalue / 1000000;
            dc = activity.getString(ResourceIds.viewsMillion);
        }
        DecimalFormat decim = new DecimalFormat("#.##");
        return decim.format(newvalue) + dc;

    }

    /**
     * Converting the List of images into list.
     *
     * @param images the images information.
     * @return the converted list of images.
     */
    public static List<Image> getConvertedImageList(List<Images> images) {
        List<Image> imageList = new ArrayList<>();
        // A null input gives null, not an empty list.
        if (images == null) return null;
        for (int i = 0; i < images.size(); i++) {
            imageList.add(convertToImage(images.get(i)));
        }

        return imageList;
    }


    /**
     * Converting the List of images into list exclude deleted images.
     *
     * @param images the images information.
     * @return the converted list of images.
     */
    public static List<Image> getConvertedImageListExcludeDeleted(List<Images> images) {
        List<Image> imageList = new ArrayList<>();
        if (images == null) return null;
        for (int i = 0; i < images.size(); i++) {
            // Images whose deleted status equals the DELETED value are skipped; a null status is
            // kept.
            if (!ImageDeletedStatusEnum.DELETED.getValue().equals(images.get(i).getDeletedStatus()))
                imageList.add(convertToImage(images.get(i)));
        }

        return imageList;
    }

    /**
     * The fullName for getting currency converted rate.
     *
     * @param fromCurrencyUnit the existing currency unit.
     * @param toCurrencyUnit   the new currency unit to be converted.
     * @param price            the price for conversion.
     * @param scaleValue       the scale value.
     * @return the converted string currency unit.
     */
    public static String getConvertedPrice(CurrencyInfo fromCurrencyUnit, CurrencyInfo toCurrencyUnit, Double price, int scaleValue) {
        // A null price throws here, outside the try block.
        BigDecimal result = new BigDecimal(price);
        try {
            result = result.multiply(new BigDecimal(toCurrencyUnit.getRate() / fromCurrencyUnit.getRate()));
            result = result.setScale(scaleValue, RoundingMode.HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Getting price in converted format or custom price label and returns
     *
     * @param number the number that needs to converted to converted format.
     * @return the converted format number in string.
     */
    public static String getConvertedPriceLabel(Number number, CurrencyRepository currencyRepository) {
        return getConvertedPriceLabel(number, currencyRepository, 1);
    }

    /**
     * Getting the converted stats value.
     *
     * @param stats the stats information.
     * @return the converted stats.
     */
    public static String getConvertedPropertyStats(String stats) {
        // The literal "null" text is also treated as zero.
        if (stats == null || StringUtils.isEmpty(stats) || "null".equals(stats)) {
            return "0";
        }
        try {
            int countlength = stats.length();
            double newvalue = 0.0f;
            String dc = "";
            newvalue = Double.parseDouble(stats);
            // Only 5 or more digits are abbreviated, so 1234 stays as is; 12345 gives 12.3K with
            // one decimal.
            if (countlength == 5 || countlength == 6) {
                newvalue = newvalue / 1000;
                dc = "K";
            } else if (countlength == 7 || countlength == 8 || countlength == 9) {
                newvalue = newvalue / 1000000;
                dc = "M";
            }
            DecimalFormat decim = new DecimalFormat("#.#");
            return decim.format(newvalue) + dc;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return "";

    }

    public static String getConvertedPropertyStatsForcePrimaryLocale(String stats) {
        if (stats == null || StringUtils.isEmpty(stats)) {
            return "";
        }
        try {
            int countlength = stats.length();
            double newvalue = 0.0f;
            String dc = "";
            newvalue = Double.parseDouble(stats);
            if (countlength == 5 || countlength == 6) {
                newvalue = newvalue / 1000;
                dc = "K";
            } else if (countlength == 7 || countlength == 8 || countlength == 9) {
                newvalue = newvalue / 1000000;
                dc = "M";
            }
            // This variant fixes US symbols so the decimal separator is a dot in every locale.
            DecimalFormat decim = (DecimalFormat)
                    NumberFormat.getNumberInstance(Locale.US);
            decim.applyPattern("#.#");
            return decim.format(newvalue) + dc;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return "";

    }

    /**
     * The fullName to get the default area unit.
     *
     * @param languageType the language type.
     * @return the default area unit type.
     */
    public static String getDefaultArea(String languageType) {
        String defaultArea = "";
        if (languageType.equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            defaultArea = Configuration.DEFAULT_SELECTED_AREA_UNIT;
        } else {
            defaultArea = Configuration.DEFAULT_AREA_TITLE2;
        }
        return defaultArea;
    }

    /**
     * The fullName for getting formatted value
     *
     * @param value the value that needs to format number value.
     * @return the formatted string value.
     */
    public static String getFormattedValue(float value) {
        float number = value;
        // Thousnads, millions, billions, trillions
        String[] suffix = new String[]{"", "K", "M", "B", "T"};

        // Which suffix to use
        byte beyondThousand = 0;
        // Divides by 1000 at most four times; 1500000 becomes 1.5 with the M suffix. The cap keeps
        // the index within the five suffixes.
        while (number >= 1000 && beyondThousand < 4) {
            number /= 1000;
            beyondThousand++;
        }
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        String pattern = "";
        // From 100 up the fraction is dropped, so 123.4K is shown as 123K.
        if (number >= 100 && number < 1000) {
            pattern = "#0";
        } else {
            pattern = "#0.#";
        }
        return new DecimalFormat(pattern, decimalFormatSymbols).format(number) + suffix[beyondThousand];
    }

    /**
     * The fullName for getting the price unit information.
     *
     * @param activity       the activity
     * @param value          the value.
     * @param currencySymbol the currency symbol.
     * @return the information.
     */
    public static String getPriceUnit(Context activity, String value, String currencySymbol) {
        if (TextUtils.isEmpty(value)) return value;

        String thousand = activity.getString(ResourceIds.thousand);
        String lakh = activity.getString(ResourceIds.lakh);
        String crore = activity.getString(ResourceIds.crore);
        String arab = activity.getString(ResourceIds.arab);
        String unit = "";

        BigDecimal bigDecimal = new BigDecimal(value);
        BigInteger bigInteger = bigDecimal.toBigInteger();

        double v = bigInteger.doubleValue();
        int valueLength = bigInteger.toString().length();
        // Only the unit label is returned; the scaled value is computed but never returned.
        if (valueLength >= 4) {
            if (valueLength == 4 || valueLength == 5) {
                v = v / 1000d;
                unit = thousand;
            } else if (valueLength == 6 || valueLength == 7) {
                v = v / 100000d;
                unit = lakh;
            } else if (valueLength == 8 || valueLength == 9) {
                v = v / 10000000d;
                unit = crore;
            } else if (valueLength == 10 || valueLength == 11) {
                v = v / 1000000000d;
                unit = arab;
            }
        }

        return unit;
    }

    public static boolean isValueEmptyOrZero(String value) {
        // Returns true when the value is non-zero, although the name suggests the opposite; an
        // unparseable value counts as zero.
        return StringUtils.toDouble(value, 0.0) != 0;
    }

    /**
     * The fullName for getting the price with rounded format.
     *
     * @param price the price that need to convert and round off.
     * @return the price with rounded format price.
     */
    public static String priceRoundOff(Double price) {
        // A null price throws on unboxing.
        return StringUtils.getDelimeterString(Long.valueOf(Math.round(price)).toString());
    }

    /**
     * Rounding the price based on the currency.
     *
     * @param x the number that needs to round based on the currency.
     * @return the rounded price.
     */
    public static Long roundToClosest(float x) {
        // Rounds to a power of ten chosen from the magnitude, capped at 10^3, 10^6, 10^9 or 10^12.
        // For example 1234567 gives dg 6, so the result is 1000000. Numbers below 10 give dg 0 and
        // simply round.
        int dg = (int) Math.log10(x);
        dg = dg > 12 ? 12 : dg > 9 ? 9 : dg > 6 ? 6 : dg > 3 ? 3 : dg;
        return (long) (Math.round(x / Math.pow(10, dg)) * Math.pow(10, dg));
    }

    /**
     * Rounding double value upto 2 deecimals.
     *
     * @param value the double value that need to round to string.
     * @return the rounded value into 2 decimals.
     */
    public static String roundToTwoDecimalString(double value) {
        DecimalFormat df = new DecimalFormat("#.##");
        // CEILING rounds up: 1.231 becomes 1.24 and -1.239 becomes -1.23.
        df.setRoundingMode(RoundingMode.CEILING);
        return df.format(value);
    }

    /**
     * Converting the string into long
     *
     * @param x the number that needs to convert into long.
     * @return the long value.
     */
    public static long stringToLong(String x) {
        long l = 0L;
        try {
            // Any unparseable input, including null, yields 0.
            l = Long.parseLong(x);
        } catch (Exception e) {
        }
        return l;
    }

    /**
     * Converting the beds reset value based on the studio key.
     *
     * @param activity             the activity.
     * @param queryModel           the query model information.
     * @param isForStatusPage      whether the studio key is converted
     * @return the converted information.
     */
    public static PropertySearchQueryModel studioKeyConversionLogic(Context activity, PropertySearchQueryModel queryModel, boolean isForStatusPage) {
        // Only the first bed entry that is "-1" or the localized studio label is replaced with
        // "0", and the list is changed in place.
        if (queryModel.getBeds().size() > 0 && isForStatusPage) {
            for (int i = 0; i < queryModel.getBeds().size(); i++) {
                String value = queryModel.getBeds().get(i);
                if (value.equals("-1") || value.equalsIgnoreCase(activity.getResources().getString(ResourceIds.studio))) {
                    queryModel.getBeds().set(i, "0");
                    break;
                }
            }

        }
        return queryModel;
    }


    private static final int MINIMUM_NUMBER_LENGTH_FOR_INTERNATIONAL_CONVERSION = 6;


    /**
     * The fullName for converting the price, basic with conversion rate.
     *
     * @param currencyInfo the currencyInfo.
     * @param price        the price converted format.
     * @param isDivide     whether the result is rounded to a whole number.
     * @return the converted currency unit.
     */
    public static double convertPrice(CurrencyInfo currencyInfo, double price, boolean isDivide) {
        BigDecimal decimal = new BigDecimal(price);
        try {
            // This compares with ==; for a boxed bank code that is reference equality, unlike the
            // equals in the Double overload.
            if (currencyInfo.getBankCode() == Configuration.DEFAULT_CURRENCY_UNIT) {
                decimal = decimal.divide(new BigDecimal(currencyInfo.getRate()), 0, RoundingMode.HALF_UP);
            } else {
                decimal = decimal.multiply(new BigDecimal(currencyInfo.getRate()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag means rounding to a whole number, whatever its name says.
        if (isDivide) decimal = decimal.setScale(0, RoundingMode.HALF_UP);

        return decimal.doubleValue();
    }

    /**
     * The fullName for converting the digits into name
     * Eg: digit : 1000 result : 1k
     */
    public static String convertPriceDigitToName(Context activity, String value, int decimal) {
        // Any other conversion type returns the text unchanged.
        if (Configuration.numberConversionTypeEnum == NumberConversionTypeEnum.CONVERSION_TYPE_INDIAN) {
            return convertToIndianCompactNumber(activity, value, decimal);
        } else if (Configuration.numberConversionTypeEnum == NumberConversionTypeEnum.CONVERSION_TYPE_INTERNATIONAL) {
            return convertToInternationalCompactNumber(activity, value, decimal);
        } else {
            return value;
        }
    }

    /**
     * The fullName for getting currency converted rate.
     *
     * @param fromCurrencyUnit the existing currency unit.
     * @param toCurrencyUnit   the new currency unit to be converted.
     * @param price            the price for conversion.
     * @return the converted double currency unit.
     */
    public static String getConvertedArea(AreaUnitInfo fromCurrencyUnit, AreaUnitInfo toCurrencyUnit, Double price) {
        return String.valueOf(getConvertedAreaWithoutRoundingOff(fromCurrencyUnit, toCurrencyUnit, price));
    }

    public static String getConvertedPriceLabel(Number number, CurrencyRepository currencyRepository, int decimal) {
        // Index by magnitude: 1 is thousands (K) up to 6 (E); index 0 is never used because dec
        // below 3 returns early.
        char[] c = new char[]{' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number != null ? number.longValue() : 0;
        double d = numValue;
        int dec = (int) Math.floor(Math.log10(d));
        int mag = dec / 3;
        DecimalFormat decimalFormat = (DecimalFormat)
                NumberFormat.getNumberInstance(Locale.US);

        // Null gives 0, whose log10 falls into this branch and prints "0".
        if (dec < 3 || mag >= 7) {
            decimalFormat.applyPattern("#,##0");
            return decimalFormat.format(numValue);
        }
        // The fraction is zero-padded: decimal 1 gives "#0.0", so 1500000 becomes 1.5 plus the
        // symbol for M.
        String pattern = "#0" + ((decimal>0) ? "."+ StringRepeater.repeat("0", decimal) : "");
        decimalFormat.applyPattern(pattern);
        String formattedNumber = decimalFormat.format(d / Math.pow(10, mag * 3));

        String symbol = currencyRepository.getAmountSymbolByLang(String.valueOf(c[mag]));
        return formattedNumber + symbol;
    }

    public static String getConvertedArea(Double fromRate, Double toRate, Double price, int scaleValue) {
        BigDecimal result = new BigDecimal(price);
        try {
            result = result.multiply(new BigDecimal(toRate / fromRate));
            result = result.setScale(scaleValue, RoundingMode.HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static String getConvertedPrice(Double fromRate, Double toRate, Double price, int scaleValue) {
        BigDecimal result = new BigDecimal(price);
        try {
            result = result.multiply(new BigDecimal(toRate / fromRate));
            result = result.setScale(scaleValue, RoundingMode.HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static String convertPrice(CurrencyInfo currencyInfo, Double price) {
        // Null or NaN gives null; the result is always rounded to a whole number.
        if (price != null && !price.isNaN()) {
            BigDecimal decimal = new BigDecimal(price);
            try {
                if (currencyInfo.getBankCode().equals(Configuration.DEFAULT_CURRENCY_UNIT)) {
                    decimal = decimal.divide(new BigDecimal(currencyInfo.getRate()), 0, RoundingMode.HALF_UP);
                } else {
                    decimal = decimal.multiply(new BigDecimal(currencyInfo.getRate()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return decimal.setScale(0, RoundingMode.HALF_UP) + "";
        } else {
            return null;
        }
    }

    /**
     * The fullName for converting the area, basic with conversion rate.
     *
     * @param areaInSqft     the area for conversion.
     * @param conversionRate the conversion rate.
     * @return the converted area.
     */
    public static double getConvertedArea(double areaInSqft, double conversionRate) {
        BigDecimal decimal = new BigDecimal(areaInSqft);
        try {
            decimal = decimal.multiply(new BigDecimal(conversionRate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decimal.doubleValue();
    }

    /**
     * The fullName for converting the area, basic with conversion rate.
     *
     * @param areaInSqft    the area for conversion.
     * @param currencyRate  the conversion rate.
     * @param isLang1       divide by the rate instead of multiplying.
     * @param isForProperty keep the unrounded value.
     * @return the converted area.
     */
    public static String getConvertedArea(double areaInSqft, double currencyRate, boolean isLang1, boolean isForProperty) {
        if(areaInSqft == 0)
            return null;
        BigDecimal decimal = new BigDecimal(areaInSqft);
        try {
            if (isLang1) {
                // Unlike convertAreaActual, division here rounds to whole units.
                decimal = decimal.divide(new BigDecimal(currencyRate), 0, RoundingMode.HALF_UP);
            } else {
                decimal = decimal.multiply(new BigDecimal(currencyRate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!isForProperty)
            decimal = decimal.setScale(0, RoundingMode.HALF_UP);

        return decimal+"";
    }


}
