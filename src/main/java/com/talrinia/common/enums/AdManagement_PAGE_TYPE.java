/*
 * Distinguishes the drafts page from the my-properties page in ad management.
 */
package com.talrinia.common.enums;

public enum AdManagement_PAGE_TYPE {
    DRAFT_PROPERTIES,
    MY_PROPERTIES
}
