package com.ixrotor.main.ui.customer_feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.FeedbackInitiateDialogBinding;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.util.Utils;

/**
 * Dialog to take feedback from the user
 **/
public class FeedbackDialog extends Dialog implements View.OnClickListener {

    // Feedback initiation dialog view
    private FeedbackInitiateDialogBinding binding;
    // Receives the user actions of this dialog.
    private FeedbackCallback onFeedbackRatingSelectedListener;
    // Used to check internet connectivity
    private BaseViewModel viewModel;
    // Stores rating value when selected by user
    private float ratingValue = 0;

    /**
     * requestWindowFeature must run before any content is set, which happens later in onCreate.
     * viewModel must be non-null because onClick uses it without a check.
     */
    public FeedbackDialog(Context context, BaseViewModel viewModel, FeedbackCallback onFeedbackRatingSelectedListener) {
        // Pins the UserFeedbackDialog style.
        super(context, R.style.UserFeedbackDialog);
        // No title bar for dialog
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.onFeedbackRatingSelectedListener = onFeedbackRatingSelectedListener;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding the dialog layout file.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_feedback_initiate, null, false);
        setContentView(binding.getRoot());
        // Hiding default background
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not closing the dialog on touching outside area.
        setCancelable(false);
        // setCancelable(false) also ignores the back key. Only close, rate, or being offline when
        // a button is pressed ends the dialog.
        binding.ivClose.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnLater.setOnClickListener(this);
        binding.btnRateApp.setOnClickListener(this);
        binding.btnSendFeedback.setOnClickListener(this);
        // Adding animation on rating change.
        binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Shrinks only while no rating is stored, which is the first non-zero rating.
                // Programmatic changes trigger it too, and a rating set back to 0 re-arms it.
                if (ratingValue == 0) {
                    scaleAnimation(ratingBar);
                }
                binding.setRatingValue(rating);
                ratingValue = rating;
                // Hiding keyboard
                Utils.hideSoftKeyboard(ratingBar);
            }
        });
    }

    /**
     * Shrinks the bar to 80% around its centre over 800 ms.
     */
    private void scaleAnimation(final View ratingBar) {
        // Scale down animation.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.80f, 1.0f, 0.80f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

                // A view Animation does not change the view's scale properties. Setting them here
                // keeps the bar at 80% instead of letting it snap back.
                ratingBar.setScaleX(0.8f);
                ratingBar.setScaleY(0.8f);
                ratingBar.requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        ratingBar.setAnimation(scaleAnimation);
    }

    @Override
    public void onClick(View view) {
        // Hide keyboard
        Utils.hideSoftKeyboard(view);
        // With no listener every button does nothing, and even close does not dismiss.
        if (null == onFeedbackRatingSelectedListener) return;

        // Notify the listener about the selected rating.
        if (ratingValue > 0) {
            // Sent on every click and before the connectivity check, so the listener can receive
            // the same rating several times.
            onFeedbackRatingSelectedListener.onFeedbackRatingSelected(ratingValue);
        }

        // Validation for internet connectivity check.
        if (viewModel.isConnectedToInternet()) {

            // User actions on user interaction
            switch (view.getId()) {
                // Only rate, close and the offline branch dismiss. Later, skip and send keep the
                // dialog open and just mark it completed.
                case R.id.btn_rate_app:
                    // User chose to rate the app on the store.
                    onFeedbackRatingSelectedListener.onRateOnPlaystore();
                    dismiss();
                    break;
                case R.id.btn_later:
                    // User interacted and postponed the feedback.
                    onFeedbackRatingSelectedListener.onRateUsLater();
                    binding.setIsFeedbackCompleted(true);
                    break;
                case R.id.iv_close:
                    // User closed the dialog.
                    if (!binding.getIsFeedbackCompleted()) {
                        // User is exiting without any interaction.
                        onFeedbackRatingSelectedListener.onDismiss();
                    }
                    dismiss();
                    break;
                case R.id.btn_skip:
                    // User interacted and skipped the feedback
                    onFeedbackRatingSelectedListener.onFeedbackSkip();
                    binding.setIsFeedbackCompleted(true);
                    break;
                case R.id.btn_send_feedback:
                    // User interacted and submitted the feedback
                    if (null != binding.etFeedbackInput.getText() && binding.etFeedbackInput.getText().length() > 0) {
                        // Empty input is ignored and the completion flag is left unchanged;
                        // whitespace-only text still counts as feedback.
                        onFeedbackRatingSelectedListener.onFeedbackSubmit(binding.etFeedbackInput.getText().toString());
                        binding.setIsFeedbackCompleted(true);
                    }
                    break;
            }
        } else {
            // Device does not have internet connection. Notify the listener about the same.
            binding.setIsFeedbackCompleted(false);
            // Any button pressed while offline ends here; the completion flag is cleared before
            // dismissing.
            onFeedbackRatingSelectedListener.noInternetConnection(viewModel);
            dismiss();
        }
    }
}
