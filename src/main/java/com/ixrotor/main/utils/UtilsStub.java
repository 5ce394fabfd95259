/*
 * Final subclass of RecentSearchFormatter whose only addition is a constant.
 */
package com.ixrotor.main.utils;

public final class UtilsStub extends RecentSearchFormatter {
    public static final int $stable = 0;

}
