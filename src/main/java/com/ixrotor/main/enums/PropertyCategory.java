/*
 * Lists four property category filters as bare constants with no data.
 */
package com.ixrotor.main.enums;

public enum PropertyCategory {
    ALL_PROPERTIES,
    READY_PROPERTIES,
    OFF_PLAN_PROPERTIES,
    NEW_PROJECTS
}
