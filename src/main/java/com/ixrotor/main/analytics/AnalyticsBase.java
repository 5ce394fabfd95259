/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.ixrotor.main.analytics;

public abstract class AnalyticsBase
{
}
