package com.talrinia.common.model;

/**
 * Singleton result marking a request still in progress; compare against INSTANCE.
 */
public final class ApiLoading implements ApiResult {

    public static final ApiLoading INSTANCE = new ApiLoading();
    public static final int $stable = 0;

    private ApiLoading() {
    }

}
