/*
 * A single callback that passes a feedback request, whether it came from a dismiss action, and its
 * feedback status.
 */
package com.ixrotor.main.ui.customer_feedback;

import com.ixrotor.main.models.FeedbackRequest;
import com.talrinia.common.model.FeedbackStatus;

public interface FeedbackCompletedListener {
    void submitFeedbackToServer(FeedbackRequest request, boolean isDismissAction, FeedbackStatus.FEEDBACK_STATUS feedbackStatus);
}
