/*
 * Chooses the price-slider scale for a search and hands it back as a PriceRange.
 * getPriceSliderRange reads the search purpose and the currency's bank code, picks one constant of
 * the private enum, and copies that constant's bounds, step, index-to-label map and bank code into
 * a new PriceRange. Callers then use the PriceRange to turn a typed price into a slider index with
 * closeValueInMap, or to list the numeric labels with getValues.
 */
package com.talrinia.common.enums;

import android.content.Context;

import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.util.SliderRanges;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PriceSliderRangeProvider {
    /**
     * One slider scale per currency and purpose, with separate residential and commercial scales
     * for BDT rent. Each slider runs from index 0 in steps of one, and maxRange is the map's size
     * minus one, so a 12-entry map gives maxRange 11.
     */
    private enum PriceSliderRangesEnums {
        PKR_RENT(0, SliderRanges.PRICE_PKR_RENT.size() - 1, 1, SliderRanges.PRICE_PKR_RENT, "PKR"),
        CAD_RENT(0, SliderRanges.PRICE_CAD_RENT.size() - 1, 1, SliderRanges.PRICE_CAD_RENT, "CAD"),
        SAR_RENT(0, SliderRanges.PRICE_SAR_RENT.size() - 1, 1, SliderRanges.PRICE_SAR_RENT, "SAR"),
        AED_RENT(0, SliderRanges.PRICE_AED_RENT.size() - 1, 1, SliderRanges.PRICE_AED_RENT, "AED"),
        GBP_RENT(0, SliderRanges.PRICE_GBP_RENT.size() - 1, 1, SliderRanges.PRICE_GBP_RENT, "GBP"),
        USD_RENT(0, SliderRanges.PRICE_USD_RENT.size() - 1, 1, SliderRanges.PRICE_USD_RENT, "USD"),

        PKR_BUY(0, SliderRanges.PRICE_PKR_BUY.size() - 1, 1, SliderRanges.PRICE_PKR_BUY, "PKR"),
        CAD_BUY(0, SliderRanges.PRICE_CAD_BUY.size() - 1, 1, SliderRanges.PRICE_CAD_BUY, "CAD"),
        SAR_BUY(0, SliderRanges.PRICE_SAR_BUY.size() - 1, 1, SliderRanges.PRICE_SAR_BUY, "SAR"),
        AED_BUY(0, SliderRanges.PRICE_AED_BUY.size() - 1, 1, SliderRanges.PRICE_AED_BUY, "AED"),
        GBP_BUY(0, SliderRanges.PRICE_GBP_BUY.size() - 1, 1, SliderRanges.PRICE_GBP_BUY, "GBP"),
        USD_BUY(0, SliderRanges.PRICE_USD_BUY.size() - 1, 1, SliderRanges.PRICE_USD_BUY, "USD"),

        BDT_BUY(0, SliderRanges.PRICE_BDT_BUY.size() - 1, 1, SliderRanges.PRICE_BDT_BUY, "BDT"),
        PHP_BUY(0, SliderRanges.PRICE_PHP_BUY.size() - 1, 1, SliderRanges.PRICE_PHP_BUY, "PHP"),
        PHP_RENT(0, SliderRanges.PRICE_PHP_RENT.size() - 1, 1, SliderRanges.PRICE_PHP_RENT, "PHP"),

        MXN_BUY(0, SliderRanges.PRICE_MXN_BUY.size() - 1, 1, SliderRanges.PRICE_MXN_BUY, "MXN"),
        MXN_RENT(0, SliderRanges.PRICE_MXN_RENT.size() - 1, 1, SliderRanges.PRICE_MXN_RENT, "MXN"),

        RP_BUY(0, SliderRanges.PRICE_RP_BUY.size() - 1, 1, SliderRanges.PRICE_RP_BUY, "RP"),
        RP_RENT(0, SliderRanges.PRICE_RP_RENT.size() - 1, 1, SliderRanges.PRICE_RP_RENT, "RP"),

        BDT_COMMERCIAL_RENT(0, SliderRanges.PRICE_BDT_COMMERCIAL_RENT.size() - 1, 1, SliderRanges.PRICE_BDT_COMMERCIAL_RENT, "BDT"),
        BDT_RESIDENTIAL_RENT(0, SliderRanges.PRICE_BDT_RESIDENTIAL_RENT.size() - 1, 1, SliderRanges.PRICE_BDT_RESIDENTIAL_RENT, "BDT")
        ;

        String bankCode;
        int minRange;
        int maxRange;
        int step;
        HashMap<Integer, String> map;

        PriceSliderRangesEnums(int minRange, int maxRange, int step, HashMap<Integer, String> map, String bankCode) {
            this.minRange = minRange;
            this.maxRange = maxRange;
            this.step = step;
            this.map = map;
            this.bankCode = bankCode;
        }
    }

    /**
     * The map is stored by reference, so it is the same object the enum constant holds. Changes
     * made through getMap reach every later PriceRange built from that constant, while setMap only
     * repoints this instance.
     */
    public static class PriceRange {
        String bankCode;
        HashMap<Integer, String> map;
        int minRange;
        int maxRange;
        int step;

        public PriceRange(int minRange, int maxRange, int step, HashMap<Integer, String> map, String bankCode) {
            this.minRange = minRange;
            this.maxRange = maxRange;
            this.step = step;
            this.map = map;
            this.bankCode = bankCode;
        }

        /**
         * Returns the index of the last label at or below the price, reading keys 0, 1, 2 and so
         * on. Keys must run from 0 without gaps, because map.get of a missing key gives null and
         * the equals call on it throws. Example: with labels 0, 5000 and 10000 and a price of
         * 7000, index 0 gives diff -7000 and index 1 gives -2000, so both are recorded. Index 2
         * gives 3000 and ends the walk, so 1 is returned.
         */
        public Integer closeValueInMap(String value) {
            String priceVal = StringUtils.getUnDelimeterString(value);
            // Stays 0 when the price is below the first label, so such a price lands on the
            // slider's start.
            Integer correctMapKey = 0;
            for (int i = 0; i < map.size(); i++) {
                // An empty price, or reaching an Any label, ends the walk at the current index.
                if (map.get(i).equals("Any") || priceVal.equals("")) {
                    correctMapKey = i;
                    break;
                } else {
                    // Both sides are parsed as longs with 0 as the fallback, so a label or price
                    // that does not parse is compared as 0.
                    long diff = StringUtils.toLong(map.get(i), 0) - StringUtils.toLong(priceVal, 0);
                    // A label below the price is remembered and the walk goes on. An exact match
                    // stops at once, and the first label above the price ends the walk without
                    // being taken.
                    if (diff < 0) {
                        correctMapKey = i;
                    } else if (diff == 0) {
                        correctMapKey = i;
                        break;
                    } else {
                        break;
                    }
                }
            }
            return correctMapKey;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public HashMap<Integer, String> getMap() {
            return map;
        }

        public void setMap(HashMap<Integer, String> map) {
            this.map = map;
        }

        public int getMaxRange() {
            return maxRange;
        }

        public int getMinRange() {
            return minRange;
        }

        public int getStep() {
            return step;
        }

        /**
         * Keeps only labels that parse to an int above 0, so Any, 0 and any text that fails to
         * parse are dropped. The list follows the HashMap's iteration order, which Java does not
         * tie to key order.
         */
        public List<String> getValues() {
            List<String> list = new ArrayList<>();
            for (String s : map.values()) {
                if (StringUtils.toInt(s, 0) > 0) {
                    list.add(s);
                }
            }
            return list;
        }
    }

    /**
     * Without both a query model and currency info, the PKR buy scale is returned. The for-sale
     * slug selects buy scales, and every other purpose selects rent scales. The bank code is
     * switched on directly, so it must not be null. The context is used only to look up the
     * residential type id for BDT rent.
     */
    public PriceRange getPriceSliderRange(Context context, PropertySearchQueryModel queryModel, CurrencyInfo currencyInfo) {
        // This is the fallback scale, kept whenever no case below replaces it.
        PriceSliderRangesEnums priceSliderRanges = PriceSliderRangesEnums.PKR_BUY;
        if (queryModel != null && currencyInfo != null) {
            if (queryModel.getPurpose().getSlug().equals(PurposeEnum.for_sale.getSlug())) {
                switch (currencyInfo.getBankCode()) {
                    // PKR and any code not listed keep the PKR buy scale.
                    case "PKR":
                    default:
                        break;
                    case "USD":
                        priceSliderRanges = PriceSliderRangesEnums.USD_BUY;
                        break;
                    case "PHP":
                        priceSliderRanges = PriceSliderRangesEnums.PHP_BUY;
                        break;
                    case "BDT":
                        priceSliderRanges = PriceSliderRangesEnums.BDT_BUY;
                        break;
                    case "CAD":
                        priceSliderRanges = PriceSliderRangesEnums.CAD_BUY;
                        break;
                    case "GBP":
                        priceSliderRanges = PriceSliderRangesEnums.GBP_BUY;
                        break;
                    case "SAR":
                        priceSliderRanges = PriceSliderRangesEnums.SAR_BUY;
                        break;
                    case "AED":
                        priceSliderRanges = PriceSliderRangesEnums.AED_BUY;
                        break;
                    case "MXN":
                        priceSliderRanges = PriceSliderRangesEnums.MXN_BUY;
                        break;
                    case "RP":
                        priceSliderRanges = PriceSliderRangesEnums.RP_BUY;
                        break;
                }
            } else {
                // This switch has no default, so a code not listed keeps the PKR buy scale even
                // for a rent search.
                switch (currencyInfo.getBankCode()) {
                    case "PKR":
                        priceSliderRanges = PriceSliderRangesEnums.PKR_RENT;
                        break;
                    case "USD":
                        priceSliderRanges = PriceSliderRangesEnums.USD_RENT;
                        break;
                    case "PHP":
                        priceSliderRanges = PriceSliderRangesEnums.PHP_RENT;
                        break;
                    case "BDT":
                        // A BDT rent search uses the residential scale only when its parent type
                        // id equals the residential type id. Any other parent type uses the
                        // commercial scale.
                        if (queryModel.getTypeParentId() == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                            priceSliderRanges = PriceSliderRangesEnums.BDT_RESIDENTIAL_RENT;
                        } else {
                            priceSliderRanges = PriceSliderRangesEnums.BDT_COMMERCIAL_RENT;
                        }
                        break;
                    case "CAD":
                        priceSliderRanges = PriceSliderRangesEnums.CAD_RENT;
                        break;
                    case "GBP":
                        priceSliderRanges = PriceSliderRangesEnums.GBP_RENT;
                        break;
                    case "SAR":
                        priceSliderRanges = PriceSliderRangesEnums.SAR_RENT;
                        break;
                    case "AED":
                        priceSliderRanges = PriceSliderRangesEnums.AED_RENT;
                        break;
                    case "MXN":
                        priceSliderRanges = PriceSliderRangesEnums.MXN_RENT;
                        break;
                    case "RP":
                        priceSliderRanges = PriceSliderRangesEnums.RP_RENT;
                        break;
                }
            }
        }
        return new PriceRange(priceSliderRanges.minRange, priceSliderRanges.maxRange, priceSliderRanges.step, priceSliderRanges.map, priceSliderRanges.bankCode);
    }
}
