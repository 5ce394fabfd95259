package com.ixrotor.main.ui.customer_feedback;

import android.app.Dialog;
import android.content.Context;

import com.bayut.bayuteg.R;

/**
 * Pins the UserFeedbackDialog style; subclasses cannot choose another theme through this
 * constructor.
 */
public class FeedbackDialog2 extends Dialog {
    public FeedbackDialog2(Context context) {
        super(context, R.style.UserFeedbackDialog);
    }
}
