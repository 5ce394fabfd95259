/*
 * Declares an empty abstract base type with no state or behavior.
 */
package com.talrinia.pm.smscodereceiver.smsconsent;

public abstract class SmsConsentBase {
}
