/*
 * Action-type constants for the app; no-favourites and no-saved-searches both take the go-back
 * action value.
 */
package com.ixrotor.main.utils;

import com.talrinia.common.util.BaseActionTypeUtils;

public  class AppActionTypeUtils extends BaseActionTypeUtils {

    public static int ACTION_NO_FAVOURITES;
    public static final int ACTION_NO_SAVED_SEARCHES = ACTION_NO_FAVOURITES = ActionValues.ACTION_TYPE_GO_BACK;

}
