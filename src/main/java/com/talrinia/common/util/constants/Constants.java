/*
 * Holds shared string keys, package names with int codes for three of them, and one helper that
 * picks the sync failure message to show. The helper keeps the caller's message unless it is
 * empty, and otherwise loads a text from resources.
 */
package com.talrinia.common.util.constants;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.util.StringUtils;

import app.res.ResourceIds;

public class Constants {

    public final static String MY_LISTING_SECTION_KEY = "listing_section_key";

    public final static String MY_LISTING_POSITION_KEY = "listing_position_key";

    public final static String PACKAGE_REFRESH = "refresh";

    public final static String PACKAGE_SUPER_HOT = "superhot";

    public final static String PACKAGE_HOT = "hot";
    
    public final static String PACKAGE_PHOTOGRAPHY = "photography_credits";

    public final static String PACKAGE_VIDEOGRAPHY = "videography_credits";

    /**
     * Int codes exist here only for the refresh, super hot and hot packages. The two credit
     * package strings above have no int code in this class.
     */
    public final static int PACKAGE_TYPE_REFRESH = 0;

    public final static int PACKAGE_TYPE_SUPER_HOT = 1;

    public final static int PACKAGE_TYPE_HOT = 2;
    /**
     * visible listing
     */
    public final static int PROPERTY_VISIBILITY_VISIBLE = 1;
    public static final int DEFAULT_CONSUME_PRODUCT_CREDIT = 1;
    public static final String DEV_AGENCY = "dev_agency";
    public static final String AGENCY = "agency";
    public static final String TRU_CHECK = "TRU_CHECK";
    // log type of the blog request failures
    public static final String BLOG_LOGS = "blog";

    public static final String PROPERTY_ID = "propertyId";
    public static final String PROPERTY_DELETED = "deleteProperty";
    public static final String PERFORMED_OPERATION_ON_PROPERTY = "performedOperation";


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the resource
     * string. A message made only of spaces is not empty and is returned as it is.
     */
    public static String syncFailureMessageHandling(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return StringUtils.getStringFromId(context, ResourceIds.syncFailedMessage);
        } else {
            return message;
        }
    }

}
