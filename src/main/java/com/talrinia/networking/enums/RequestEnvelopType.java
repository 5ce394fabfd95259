/*
 * Enum of two constants, DEFAULT and STATS, with no fields or behaviour.
 */
package com.talrinia.networking.enums;

public enum RequestEnvelopType {
    DEFAULT,
    STATS;

}
