/*
 * Single-method callback that passes one boolean flag when staff credits change.
 */
package com.talrinia.pm.agency.adapters;

public interface StaffCreditListener {
    void onStaffCreditsChanged(boolean isSaved);
}
