/*
 * Contract for reading, validating and setting a phone number.
 */
package com.talrinia.common.phonefield;

public interface PhoneFieldCallbackListener {

    String getText();

    boolean isValid(boolean isNecessary);

    void setText(String phoneNumber);
}
