/*
 * Names three list kinds as bare constants that carry no data.
 */
package com.ixrotor.main.enums;

public enum ListType {
    VIEWED_LIST,
    CONTACTED_LIST,
    RECENT_SEARCHES_LIST
}
