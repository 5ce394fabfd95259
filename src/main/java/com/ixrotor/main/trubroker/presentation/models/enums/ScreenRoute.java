/*
 * Five screen destinations as plain constants with no attached data.
 */
package com.ixrotor.main.trubroker.presentation.models.enums;

public enum ScreenRoute {
    HOME,
    SEARCH,
    AGENT_DETAIL,
    AGENCY_DETAIL,
    REVIEWS
}
