/*
 * Gives typed access to the fifteen views of the bottom_sheet_app_review layout. There are no
 * bindable variables, so callers read and drive the view fields directly. Every inflate and bind
 * overload funnels into ViewDataBinding with that one layout id, and the constructor stores each
 * view it receives in a final field. The fields include separate content containers named for the
 * default review and for three, four and five stars, alongside a rating bar container, a button
 * bar, a handle image and a nested scroll view.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class BottomSheetAppReviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appReviewContent;

  @NonNull
  public final LinearLayout bottomSheetContent;

  @NonNull
  public final AppCompatImageView bottomSheetHandle;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final LinearLayout defaultReviewContent;

  @NonNull
  public final LinearLayout fiveStarContent;

  @NonNull
  public final LinearLayout fourStarContent;

  /**
   * This is the only editable view in this binding. No bindable variable carries its text, so
   * typed feedback has to be read from this field.
   */
  @NonNull
  public final EditText fourStarFeedbackField;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView positiveButton;

  /**
   * This is a LinearLayout, not the platform RatingBar widget. It holds no rating value of its
   * own, so any rating state lives outside this view.
   */
  @NonNull
  public final LinearLayout ratingBar;

  /**
   * Typed as a FrameLayout, while the other star-named containers are LinearLayouts. Code that
   * handles these containers as one type must treat this one separately.
   */
  @NonNull
  public final FrameLayout threeStarContent;

  @NonNull
  public final TextView threeStarIssueTitle;

  @NonNull
  public final LinearLayout threeStarOptions;

  /**
   * The views arrive in the same alphabetical order as the fields. Many of them share the
   * LinearLayout or TextView type, so a caller that passed them in another order would put views
   * in the wrong fields with no type error.
   */
  protected BottomSheetAppReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appReviewContent, LinearLayout bottomSheetContent,
      AppCompatImageView bottomSheetHandle, LinearLayout buttonBar,
      LinearLayout defaultReviewContent, LinearLayout fiveStarContent,
      LinearLayout fourStarContent, EditText fourStarFeedbackField, TextView negativeButton,
      NestedScrollView nestedScrollView, TextView positiveButton, LinearLayout ratingBar,
      FrameLayout threeStarContent, TextView threeStarIssueTitle, LinearLayout threeStarOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appReviewContent = appReviewContent;
    this.bottomSheetContent = bottomSheetContent;
    this.bottomSheetHandle = bottomSheetHandle;
    this.buttonBar = buttonBar;
    this.defaultReviewContent = defaultReviewContent;
    this.fiveStarContent = fiveStarContent;
    this.fourStarContent = fourStarContent;
    this.fourStarFeedbackField = fourStarFeedbackField;
    this.negativeButton = negativeButton;
    this.nestedScrollView = nestedScrollView;
    this.positiveButton = positiveButton;
    this.ratingBar = ratingBar;
    this.threeStarContent = threeStarContent;
    this.threeStarIssueTitle = threeStarIssueTitle;
    this.threeStarOptions = threeStarOptions;
  }

  /**
   * With attachToRoot true, the sheet's view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BottomSheetAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAppReviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_app_review, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root element's layout_ attributes are not applied as layout
   * parameters until the view is added somewhere.
   */
  @NonNull
  public static BottomSheetAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAppReviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_app_review, null, false, component);
  }

  /**
   * Wraps a view already inflated from bottom_sheet_app_review. The cast relies on the layout id
   * passed down being this class's own.
   */
  public static BottomSheetAppReviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetAppReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAppReviewBinding)bind(component, view, R.layout.bottom_sheet_app_review);
  }
}
