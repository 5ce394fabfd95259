package com.ixrotor.main.utils.constant;

/**
 * Ad Manager ad units of the listing (LPV) and detail (DPV) pages, and the custom targeting keys
 * sent with each ad request.
 */
public class AdManagerConstants {

    public static final String AD_UNIT_FOR_SALE_LPV = "for_sale_lpv";
    public static final String AD_UNIT_FOR_RENT_LPV = "for_rent_lpv";
    public static final String AD_UNIT_FOR_SALE_DPV = "for_sale_dpv";
    public static final String AD_UNIT_FOR_RENT_DPV = "for_rent_dpv";
    public static final String CUSTOM_AD_UNIT_ID_LPV = "custom_lpv";
    public static final String CUSTOM_AD_UNIT_ID_DPV = "custom_dpv";

    public static final String KEY_VALUE_LANGUAGE = "lang";
    public static final String KEY_VALUE_PURPOSE = "purpose";
    public static final String KEY_VALUE_CITY = "city";
    public static final String KEY_VALUE_LOCALITY = "locality";
    public static final String KEY_VALUE_SUBLOCALITY = "sublocality";
    public static final String KEY_VALUE_SUB_SUB_LOCALITY = "subsublocality";
    public static final String KEY_VALUE_TYPE = "type";
    public static final String KEY_VALUE_PARENT_TYPE = "parent_type";
    public static final String KEY_VALUE_PRICE = "price";
    public static final String KEY_VALUE_PRICE_MIN = "price_min";
    public static final String KEY_VALUE_PRICE_MAX = "price_max";
    public static final String KEY_VALUE_COMPLETION_STATUS = "completion_status";
    public static final String KEY_VALUE_DEBUG = "debug";

    /**
     * Prices are sent to ad targeting as whole numbers.
     */
    public static final int ADS_PRICE_CONVERSION_DECIMAL_PLACES = 0;
}
