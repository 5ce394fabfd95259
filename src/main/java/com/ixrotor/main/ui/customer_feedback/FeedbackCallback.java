/*
 * Callbacks for a feedback dialog's user actions: rating chosen, store rating, text submitted,
 * skip, later, dismiss, and no connection.
 */
package com.ixrotor.main.ui.customer_feedback;

import com.talrinia.common.base.BaseViewModel;

public interface FeedbackCallback {

    void onFeedbackRatingSelected(float ratingValue);

    void onRateOnPlaystore();

    void onFeedbackSubmit(String feedbackText);

    void onFeedbackSkip();

    void onRateUsLater();

    void onDismiss();

    void noInternetConnection(BaseViewModel viewModel);
}
