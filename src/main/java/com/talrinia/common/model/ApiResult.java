package com.talrinia.common.model;

/**
 * Marker type for the states a call result can take.
 */
public interface ApiResult<T> {
}
