/*
 * Fixed bounds and defaults for a custom mortgage calculator, covering interest rate, loan period
 * and down payment, plus English and Arabic apply URLs and a shared query string. All values are
 * compile-time constants.
 */
package com.talrinia.browselisting.detail.constants;

public final class CustomMortgageConstants {

    public static final int $stable = 0;

    /**
     * The constructor is private, so this is the only instance; it carries no state because every
     * field is static.
     */
    public static final CustomMortgageConstants INSTANCE = new CustomMortgageConstants();

    /**
     * The default of 26.0 falls within MIN_INTEREST_RATE 1.0 and MAX_INTEREST_RATE 50.0.
     */
    public static final double DEFAULT_INTEREST_RATE = 26.0;
    public static final double MIN_INTEREST_RATE = 1.0;
    public static final double MAX_INTEREST_RATE = 50.0;

    public static final int DEFAULT_LOAN_PERIOD = 25;
    public static final int MIN_LOAN_PERIOD = 1;
    public static final int MAX_LOAN_PERIOD = 29;

    /**
     * Stored as a double, while its bounds of 15 and 45 are ints.
     */
    public static final double DEFAULT_DOWN_PAYMENT = 25.0;
    public static final int MIN_DOWN_PAYMENT = 15;
    public static final int MAX_DOWN_PAYMENT = 45;


    public static final String APPLY_URL_ENGLISH = "https://campaigns.example/eg/lender/index" +
            ".html";
    public static final String APPLY_URL_ARABIC = "https://campaigns" +
            ".example/eg/lender/index-ar.html";
    /**
     * Begins with '?', so it can be appended directly to either APPLY_URL_ENGLISH or
     * APPLY_URL_ARABIC.
     */
    public static final String QUERY_PARAMS = "?utm_source=3580973277&utm_medium=1&utm_campaign" +
            "=1&utm_term=app-eg_android/property-for-sale_dpv";


    private CustomMortgageConstants() {

    }
}
