/*
 * Callback contract with one parameterless hook for a WhatsApp click.
 */
package com.talrinia.browselisting.communication;

public interface WhatsAppListener {
    void whatsAppClickCallBackListener();
}
