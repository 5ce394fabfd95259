/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.ixrotor.main.analytics;

public abstract class AnalyticsBase2 {
}
