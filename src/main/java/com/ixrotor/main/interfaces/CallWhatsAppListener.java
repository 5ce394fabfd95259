package com.ixrotor.main.interfaces;

import android.view.View;

/**
 * Two click callbacks, each receiving the View that was tapped.
 */
public interface CallWhatsAppListener {
    void onCallButtonClicked(View view);

    void onWhatsAppButtonClicked(View view);
}
