/*
 * Holds the defaults and limits for a loan calculator, covering period, interest rate and down
 * payment, along with location ids and slugs, a pre-approval web view URL and two lists of
 * property type ids. Every scalar field is a non-final public static, so any class can reassign it
 * at runtime.
 */
package com.talrinia.browselisting.detail.constants;

import java.util.ArrayList;
import java.util.List;

public class ADCBConstants {

    /**
     * The default of 24 sits inside the range that MIN_LOAN_PERIOD (1) and LOAN_PEROID_MAX (29)
     * allow.
     */
    public static int DEFAULT_LOAD_PERIOD = 24;
    public static double DEFAULT_INTEREST_RATE = 2.93;
    /**
     * The default down payment of 20 lies between MIN_DOWN_PAYMENT (10) and DOWNPAYMENT_MAX (70).
     */
    public static int DEFAULT_DOWN_PAYMENT = 20;
    public static int LOAN_PEROID_MAX = 29;
    public static int MIN_LOAN_PERIOD = 1;
    public static int MIN_DOWN_PAYMENT = 10;
    public static int DOWNPAYMENT_MAX = 70;
    public static String DUBAI_LOC_ID = "5002";
    public static String ABU_DHABI_LOC_ID = "6020";
    public static String DUBAI_READY_LOCATION = "dubai-ready";
    public static String DUBAI_OFF_PLAN_LOCATION = "dubai-off-plan-location";
    public static String ABU_DHABI_LOCATION = "abu-dhabi";
    public static String LOC_3 = "loc3";
    public static String LOC_4 = "loc4";
    public static String LOC_5 = "loc5";
    public static String LOC_6 = "loc6";
    public static String NORTHERN_EMIRATES_LOCATION = "northern-emirates";

    /**
     * Built by concatenating literals, so the query string is fixed when the class loads.
     */
    public static String WEB_VIEW_URL = "https://partner-portal.example/partner/pre-approval/step1?utm_source=" +
            "app" + "&utm_medium=property_detail&utm_campaign=" + "PARTNER";


    /**
     * Double-brace initialisation makes an anonymous ArrayList subclass. Only the reference is
     * final, so the contents can still be added to or removed from.
     */
    public static final List<Integer> DUBAI_PROPERTY_TYPE = new ArrayList<Integer>() {{
        add(4);
        add(3);
        add(19);
        add(14);
        add(18);
        add(16);
    }};

    /**
     * Holds the same ids as DUBAI_PROPERTY_TYPE except 19.
     */
    public static final List<Integer> OTHER_PROPERTY_TYPE = new ArrayList<Integer>() {{
        add(4);
        add(3);
        add(14);
        add(18);
        add(16);
    }};


}
