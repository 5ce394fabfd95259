/*
 * Decides when to ask for an app review by counting sessions and remembering the session count at
 * the latest critical action or session start. increaseSessionCount and increaseLeadCount both
 * move that snapshot. isShowFeedbackDialog compares the snapshot with the live session count,
 * together with the inherited critical-action check and the stored feedback status.
 */
package com.ixrotor.main.models;

import com.talrinia.common.model.FeedbackStatus;
import com.talrinia.common.util.Logger;

public final class AppReviewStatus extends FeedbackStatus {
    public static final int $stable = 8;

    /**
     * Snapshot of the session count; isNextSession is true only once the live count has moved past
     * it.
     */
    private int sessionCountOnCriticalAction;

    private int adUpgradeCount;

    public final int getSessionCountOnCriticalAction() {
        return sessionCountOnCriticalAction;
    }

    public final void increaseAdUpgradeCount() {
        this.adUpgradeCount++;
    }

    @Override
    public void increaseLeadCount() {
        setLeadCount(getLeadCount() + 1);
        // Taken after the lead count rises, so isNextSession stays false until the next
        // increaseSessionCount.
        this.sessionCountOnCriticalAction = getSessionCount();
    }

    @Override
    public void increaseSessionCount() {

        // The snapshot is taken before incrementing, so right after this call the count is one
        // above it and isNextSession is true.
        this.sessionCountOnCriticalAction = getSessionCount();
        setSessionCount(getSessionCount() + 1);
    }

    private final boolean isNextSession() {
        return getSessionCount() > sessionCountOnCriticalAction;
    }

    @Override
    public boolean isShowFeedbackDialog(int maxSessionCount) {
        FeedbackStatus.FEEDBACK_STATUS feedback_status = getFeedback_Status();
        boolean criticalActionPerformed = isCriticalActionPerformed();
        boolean nextSession = isNextSession();
        int sessionCount = getSessionCount();
        Logger.d("AppReviewInfo", "FeedbackStatus: " + feedback_status + "\n"
                + "isCriticalActionPerformed: " + criticalActionPerformed + "\n"
                + "isNextSession: " + nextSession + "\n"
                + "SessionCount: " + sessionCount
        );
        FEEDBACK_STATUS feedbackStatus = getFeedback_Status();
        // With no status yet, the dialog needs a critical action and a new session since it. For
        // example, a lead at session 3 gives snapshot 3 and count 3, which is false; the next
        // session start makes the count 4, which is true.
        if (feedbackStatus == null) {
            return isCriticalActionPerformed() && isNextSession();
        }
        switch (feedbackStatus) {
            case DISMISSED:
                return isCriticalActionPerformed() && getSessionCount() > 0;
            default:
                return getSessionCount() > 4 && getFeedback_Status() == FEEDBACK_STATUS.SUBMITTED_REVIEW;
        }
    }

    @Override
    public void resetAllCriticalActionCounts() {
        super.resetAllCriticalActionCounts();
        this.sessionCountOnCriticalAction = 0;
    }

    @Override
    public void resetSessionCount() {
        this.sessionCountOnCriticalAction = 0;
        setSessionCount(0);
    }

    public final void setSessionCountOnCriticalAction(int sessionCountOnCriticalAction) {
        this.sessionCountOnCriticalAction = sessionCountOnCriticalAction;
    }
}
