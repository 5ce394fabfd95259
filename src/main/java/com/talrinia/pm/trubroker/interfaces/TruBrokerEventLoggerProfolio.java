/*
 * Declares six event-logging callbacks for clicks and a home banner. Only the journey-start event
 * takes a parameter, which records where the interaction came from.
 */
package com.talrinia.pm.trubroker.interfaces;

import com.talrinia.common.enums.InteractedFromEnums;

public interface TruBrokerEventLoggerProfolio {
   void logFindMyAgentHomeBannerEvent();

   void logTruPointEarnInfoClickEvent();

   void logViewLeaderBoardClickEvent();

   void logViewTruPointsHistoryClickEvent();

   void logLearnMoreClickEvent();

   void logStartYourJourneyClickEvent(InteractedFromEnums interactedFrom);
}
