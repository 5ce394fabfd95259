/*
 * Lists three contact channels; the constructor ignores its int, so no value is stored.
 */
package com.talrinia.browselisting.communication;

public enum  CommunicationEnums {
    SMS(1),
    CALL(2),
    WHATSAPP(3);

    CommunicationEnums(int value) {}
}
