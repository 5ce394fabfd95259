/*
 * Names the states an operation can report, including loading, success and several specific
 * outcomes.
 */
package com.talrinia.common.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    ACCOUNT_DELETED,
    NO_INTERNET,
    UNAUTHORIZED,
    NO_DATA_FOUND
}
