/*
 * Splits network failures into a no-connection case and a catch-all OTHER.
 */
package com.ixrotor.main.enums;

public enum NetworkErrorType {
    NO_INTERNET,
    OTHER
}
