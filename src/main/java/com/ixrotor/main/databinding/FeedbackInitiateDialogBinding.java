/*
 * Binds the dialog_feedback_initiate layout: a rating bar, a feedback text input, action buttons
 * split over two containers, a close icon, a check icon, guide and heading text, and a separator.
 * Besides its 15 view fields it carries two binding variables, a completed flag and a rating
 * value. Their setters are abstract and are left to a concrete subclass, while the getters here
 * read the protected fields. Instances come from the inflate or bind overloads, which resolve the
 * layout id and the default component.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class FeedbackInitiateDialogBinding extends ViewDataBinding {
  public final TextView btnLater;

  public final TextView btnRateApp;

  public final TextView btnSendFeedback;

  public final TextView btnSkip;

  public final ConstraintLayout buttonContainerView1;

  public final ConstraintLayout buttonContainerView2;

  public final AppCompatEditText etFeedbackInput;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final ImageView imgCheckCircle;

  public final ImageView ivClose;

  public final RatingBar ratingBar;

  public final TextView txtFeedbackGuide;

  public final TextView txtHeading;

  public final View viewSeparator1;

  /**
   * Defaults to false. The getter returns it as is, so it shows only what a subclass setter has
   * stored.
   */
  protected boolean mIsFeedbackCompleted;

  /**
   * Defaults to 0.0f before any rating is set. It is a float, like RatingBar's own rating, so
   * half-star values such as 3.5 fit.
   */
  protected float mRatingValue;

  /**
   * Views arrive in alphabetical field order. guideline1 and guideline2, and the two
   * ConstraintLayout containers, share types, so swapping either pair would compile but would wire
   * the wrong view.
   */
  protected FeedbackInitiateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLater, TextView btnRateApp, TextView btnSendFeedback,
      TextView btnSkip, ConstraintLayout buttonContainerView1,
      ConstraintLayout buttonContainerView2, AppCompatEditText etFeedbackInput, Guideline guideline1,
      Guideline guideline2, ImageView imgCheckCircle, ImageView ivClose, RatingBar ratingBar,
      TextView txtFeedbackGuide, TextView txtHeading, View viewSeparator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnRateApp = btnRateApp;
    this.btnSendFeedback = btnSendFeedback;
    this.btnSkip = btnSkip;
    this.buttonContainerView1 = buttonContainerView1;
    this.buttonContainerView2 = buttonContainerView2;
    this.etFeedbackInput = etFeedbackInput;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgCheckCircle = imgCheckCircle;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.txtFeedbackGuide = txtFeedbackGuide;
    this.txtHeading = txtHeading;
    this.viewSeparator1 = viewSeparator1;
  }

  /**
   * Abstract: the concrete binding decides how the flag reaches mIsFeedbackCompleted and which
   * views it refreshes.
   */
  public abstract void setIsFeedbackCompleted(boolean isFeedbackCompleted);

  /**
   * Returns false on a fresh binding, before any setter call.
   */
  public boolean getIsFeedbackCompleted() {
    return mIsFeedbackCompleted;
  }

  /**
   * Abstract, like the completed-flag setter, and no range is enforced here on the float passed
   * in.
   */
  public abstract void setRatingValue(float ratingValue);

  /**
   * Returns 0.0f until a subclass setter has stored a rating.
   */
  public float getRatingValue() {
    return mRatingValue;
  }

  public static FeedbackInitiateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FeedbackInitiateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackInitiateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id selects which concrete binding inflateInternal builds.
    return ViewDataBinding.<FeedbackInitiateDialogBinding>inflateInternal(inflater, R.layout.dialog_feedback_initiate, root, attachToRoot, component);
  }

  @Deprecated
  public static FeedbackInitiateDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return ViewDataBinding.<FeedbackInitiateDialogBinding>inflateInternal(inflater, R.layout.dialog_feedback_initiate, null, false, component);
  }

  public static FeedbackInitiateDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackInitiateDialogBinding bind(View view, Object component) {
    // Wraps a dialog root that already exists, and the cast relies on the binding registered for
    // dialog_feedback_initiate.
    return (FeedbackInitiateDialogBinding)bind(component, view, R.layout.dialog_feedback_initiate);
  }
}
