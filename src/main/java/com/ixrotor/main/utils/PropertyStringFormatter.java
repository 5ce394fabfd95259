/*
 * Builds the SMS, share-link, share-message and email texts for a property from string resources,
 * filling in its external ID. getTrendsTitleString adds a static helper for the trends heading.
 */
package com.ixrotor.main.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.Logger;
import com.talrinia.pm.R;

public class PropertyStringFormatter extends BaseStringResourceFormatter {

    @Override
    public String getFormattedSMSString(Context context, @Nullable PropertyInfo property, boolean idFirstPart) {
        return String.format(context.getResources().getString(R.string.property_details_msg_sms_inquiry), "https://www.propertyportal.example/", property.getExternalID());
    }

    @Override
    public String getFormattedSharePropertyLink(Context context, @Nullable PropertyInfo property) {
        // A null property yields the base URL plus the link format filled with an empty ID.
        return "https://www.propertyportal.example/" + String.format(context.getString(R.string.STR_PROPERTY_DETAIL_LINK), property != null ? property.getExternalID() : "");
    }

    @Override
    public String getFormattedSharePropertyMessage(Context context, @Nullable String from) {
        // The from argument does not change the message; every caller gets the same resource
        // string.
        return context.getString(R.string.STR_SHARE_MSG_1);
    }

    @Override
    public String getFormattedEmailString(Context context, @Nullable PropertyInfo property) {
        // An empty string is returned for a null property or when formatting throws, and the
        // exception is reported through Logger.
        String msg = "";
        try {
            if(property != null) {
                property.getLocationBreadCrumb();
                msg = String.format(context.getResources().getString(R.string.STR_EMAIL_INQUIRY_MSG), property.getExternalID());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return msg;
    }

    /**
     * Fills the three format arguments of TRENDS_TITLE_FULL in this order: trends text, arrow,
     * percentage.
     */
    public static String getTrendsTitleString(Context context, String getTrendsText,
                                              String arrowText, String percentageText) {
        return context.getString(R.string.TRENDS_TITLE_FULL, getTrendsText,
                arrowText,
                percentageText);
    }
}
