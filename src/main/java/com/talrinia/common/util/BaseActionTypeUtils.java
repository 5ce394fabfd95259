/*
 * Holds integer action-type codes, with 0 as the default; the fields are mutable statics.
 */
package com.talrinia.common.util;

public class BaseActionTypeUtils {

    public static  class ActionValues {

        public static int DEFAULT_ACTION=0;
        public static int ACTION_TYPE_SEARCH_PROPERTIES=2;
        public static int ACTION_TYPE_GO_BACK = 3;
        public static int HOW_TO_EARN_TRU_POINTS = 4;

    }
}
