/*
 * Six plain constants with no fields, so ordinal() and compareTo follow declaration order from AD
 * to NONE.
 */
package com.talrinia.common.enums;

public enum ListingItemPriority {
    AD,
    OFF_PLAN,
    INLINE,
    ALERT,
    TRANSACTIONS,
    NONE
}
