package com.talrinia.locations.interfaces;

import android.content.Intent;

/**
 * Callbacks for a city-picking sheet: dismissal, or a chosen city delivered as an Intent.
 */
public interface OnSelectCityBottomSheetCallback {

    void onDismissDialog();
    void onCitySelected(Intent intent);
}
