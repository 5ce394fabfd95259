/*
 * Returns display strings for selected bed and bath values, and looks up a string by int id.
 */
package com.talrinia.browselisting.listing.interfaces;

import java.util.List;

public interface UpdateUICallback {
    String onBedsFilterUpdated(List<String> beds);
    String onBathsFilterUpdated(List<String> baths);
    String getStringById(int id);
}
