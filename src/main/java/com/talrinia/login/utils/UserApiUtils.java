/*
 * Extends the shared API constants with a user-details action and a user controller name. The
 * request-type subclass adds no constants of its own.
 */
package com.talrinia.login.utils;

import com.talrinia.common.util.ApiUtilsBase;

public class UserApiUtils extends ApiUtilsBase {

    public static class ApiRequestTypes extends ApiUtilsBase.ApiRequestTypes {
    }

    public static class ApiActions extends ApiUtilsBase.ApiActions {
        public static final String GET_USER_DETAILS = "get_user_details";
    }

    public static class ApiController {
        public static final String USER = "user";
    }
}
