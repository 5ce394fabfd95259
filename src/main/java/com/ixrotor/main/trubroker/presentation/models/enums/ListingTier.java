/*
 * Three listing tiers as plain constants, carrying no data or behavior.
 */
package com.ixrotor.main.trubroker.presentation.models.enums;

public enum ListingTier {
    SIMPLE,
    HOT,
    SIGNATURE
}
