/*
 * Lists ten card kinds as bare constants with no fields, so only their names and ordinals tell
 * them apart.
 */
package com.ixrotor.main.enums;

public enum HomeCardType {
    BAYUT_GPT,
    DUBAI_TRANSACTIONS,
    COMMUTE,
    TRU_ESTIMATE,
    TRUBROKER,
    DAILY_RENTALS,
    AGENCY,
    MAP_VIEW,
    ACADEMY_BANNER,
    WHATSAPP_BOT_BANNER
}
