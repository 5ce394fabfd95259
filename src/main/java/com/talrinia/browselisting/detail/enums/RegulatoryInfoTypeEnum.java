/*
 * Lists the kinds of regulatory and licence detail as plain constants with no attached values.
 */
package com.talrinia.browselisting.detail.enums;

public enum RegulatoryInfoTypeEnum {
    TRAKHEESI_PERMIT,ZONE_NAME,REGISTERED_AGENCY, ADREC, PROJECT_NUMBER, RERA, BRN, DED,
    ADM, ORN, OTHER_LICENSE, BLN, FAL_LICENSE, ADVERTISING_ID, LICENSE_EXPIRY_DATE,
    MOT_PERMIT, LICENSE_ISSUE_DATE
}
