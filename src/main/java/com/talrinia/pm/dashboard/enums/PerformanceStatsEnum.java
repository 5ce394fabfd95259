/*
 * Names the three performance metrics: views, clicks and leads.
 */
package com.talrinia.pm.dashboard.enums;

public enum PerformanceStatsEnum {
    VIEW, CLICKS, LEADS
}
