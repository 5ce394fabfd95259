/*
 * Runs the in-app feedback flow. takeFeedbackFromUser stores the listener, tracker and context and
 * creates a fresh request template. It then posts a FeedbackDialog to show after 350 ms. The
 * dialog reports back through the FeedbackCallback methods, which fill the template, push
 * analytics events and forward the template to the listener. Callbacks that arrive before
 * takeFeedbackFromUser find null fields, so their tracking and submission do nothing.
 */
package com.ixrotor.main.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.models.FeedbackRequest;
import com.ixrotor.main.ui.customer_feedback.FeedbackCallback;
import com.ixrotor.main.ui.customer_feedback.FeedbackCompletedListener;
import com.ixrotor.main.ui.customer_feedback.FeedbackDialog;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.FeedbackStatus;
import com.talrinia.common.util.Utils;

import java.util.Date;

public class FeedbackController implements FeedbackCallback {

    /**
     * Set on each takeFeedbackFromUser call and read by the dialog callbacks; a second call
     * replaces the state of the first.
     */
    private Context context;
    private FeedbackRequest feedbackTemplate;
    private FeedbackCompletedListener onFeedbackCompletedListener;
    private TrackingController trackingController;

    /**
     * The template records the app version, device model, OS release and the moment it was
     * created, not the moment it is submitted.
     */
    public static FeedbackRequest getFeedbackTemplate() {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setAppVersion("4.6.6");
        feedbackRequest.setDeviceModel(Build.MODEL);
        feedbackRequest.setDeviceOs(Build.VERSION.RELEASE);
        feedbackRequest.setFeedbackDate(new Date());
        return feedbackRequest;
    }

    /**
     * Shows the feedback dialog after a short delay.
     *
     * @return the handler the dialog is posted on
     */
    public Handler takeFeedbackFromUser(Context context, BaseViewModel viewModel, TrackingController tracking, FeedbackCompletedListener listener) {
        onFeedbackCompletedListener = listener;
        trackingController = tracking;
        feedbackTemplate = getFeedbackTemplate();
        this.context = context;
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            FeedbackDialog feedbackDialog = new FeedbackDialog(context, viewModel, this);
            feedbackDialog.show();
        }, 350L);
        // Returned so the caller can cancel the pending dialog, for example with
        // removeCallbacksAndMessages(null) when the screen goes away.
        return handler;
    }

    private void pushEvent(FcmEventsEnums event, PageNamesEnum openedFromScreen, String openedFrom) {
        if (trackingController != null)
            trackingController.pushEvent(event, openedFromScreen, openedFrom);
    }

    /**
     * The listener always receives status NONE; isRateDialogClose is true for skip, submit and the
     * store path, and false only for rate-later.
     */
    private void submitFeedback(FeedbackRequest feedbackRequest, boolean isRateDialogClose) {
        if (onFeedbackCompletedListener != null && feedbackRequest != null)
            onFeedbackCompletedListener.submitFeedbackToServer(feedbackRequest, isRateDialogClose, FeedbackStatus.FEEDBACK_STATUS.NONE);
    }

    @Override
    public void onFeedbackRatingSelected(float rating) {
        // The rating is kept as text, so 4.0f becomes "4.0"; the same string is sent as the event
        // value.
        if (feedbackTemplate != null)
            feedbackTemplate.setFeedbackRating(String.valueOf(rating));
        pushEvent(FcmEventsEnums.EVENT_FEEDBACK_RATING, PageNamesEnum.PAGE_FEEDBACK_DIALOG, String.valueOf(rating));
    }

    @Override
    public void noInternetConnection(BaseViewModel viewModel) {
        // Uses the view model passed by the dialog rather than any stored one.
        viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null);
    }

    @Override
    public void onDismiss() {
        // Dismissal is only tracked; nothing is submitted to the listener.
        pushEvent(FcmEventsEnums.EVENT_FEEDBACK_RATING_DISMISS, PageNamesEnum.PAGE_FEEDBACK_DIALOG, AnalyticsEventParam.DISMISS.getValue());
    }

    @Override
    public void onFeedbackSkip() {
        pushEvent(FcmEventsEnums.EVENT_FEEDBACK_RATING_FEEDBACK_LATER, PageNamesEnum.PAGE_FEEDBACK_DIALOG, AnalyticsEventParam.LATER.getValue());
        // Skipping still submits the template, with whatever rating was selected and no comment.
        submitFeedback(feedbackTemplate, true);
    }

    @Override
    public void onFeedbackSubmit(String feedbackComment) {
        if (feedbackTemplate != null)
            feedbackTemplate.setFeedbackComment(feedbackComment);
        pushEvent(FcmEventsEnums.EVENT_FEEDBACK_RATING_FEEDBACK_SUBMIT, PageNamesEnum.PAGE_FEEDBACK_DIALOG, AnalyticsEventParam.SUBMIT.getValue());
        // The comment is stored first so the submitted template carries it.
        submitFeedback(feedbackTemplate, true);
    }

    @Override
    public void onRateOnPlaystore() {
        pushEvent(FcmEventsEnums.EVENT_FEEDBACK_RATING_RATEUS_SURE, PageNamesEnum.PAGE_FEEDBACK_DIALOG, AnalyticsEventParam.SURE.getValue());
        submitFeedback(feedbackTemplate, true);
        // Submission is requested before the store page opens, using the context saved by
        // takeFeedbackFromUser.
        Utils.rateAppOnPlayStore(context);
    }

    @Override
    public void onRateUsLater() {
        pushEvent(FcmEventsEnums.EVENT_FEEDBACK_RATING_RATEUS_LATER, PageNamesEnum.PAGE_FEEDBACK_DIALOG, AnalyticsEventParam.LATER.getValue());
        submitFeedback(feedbackTemplate, false);
    }
}
