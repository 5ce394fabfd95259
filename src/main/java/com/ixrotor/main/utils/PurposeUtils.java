/*
 * Maps a listing intent slug to a purpose label: "for-rent" to "Rent", "for-sale" to "Buy", three
 * daily-rental spellings to "daily-rent", and null or anything else to "". Matching is exact and
 * case-sensitive.
 */
package com.ixrotor.main.utils;

public class PurposeUtils {

    public static String PROPERTY = "property";

    public static String getPurpose(String intent) {
        String purpose = "";
        if(intent != null) {

            if (intent.equals("for-rent")) {
                purpose = "Rent";
            } else if (intent.equals("for-sale")) {
                purpose = "Buy";
            }else if (intent.equals("daily-rent")|| intent.equals("daily-rental")|| intent.equals("Daily Rental")) {
                purpose = "daily-rent";
            }else {
                purpose = "";
            }
        }
        return purpose;
    }

}
