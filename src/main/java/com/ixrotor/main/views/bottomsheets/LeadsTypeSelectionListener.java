/*
 * Single callback that hands a selected leads type string to whoever implements it.
 */
package com.ixrotor.main.views.bottomsheets;

public interface LeadsTypeSelectionListener {
    void selectedLeadsType(String leadsType);
}
