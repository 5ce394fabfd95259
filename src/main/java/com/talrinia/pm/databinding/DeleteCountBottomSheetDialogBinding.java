/*
 * Declares the views and five bindable values of the delete_count_bottom_sheet_dialog layout: an
 * error flag, a flag for showing the negative button, a message, a positive button title and a
 * title. The getters return the backing fields directly. The setters are abstract, so the subclass
 * decides whether setting a value leads to a rebind. Instances come from the static inflate and
 * bind methods, which resolve the layout by its resource id and let the library choose the
 * subclass.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrinia.pm.R;

public abstract class DeleteCountBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final LinearLayoutCompat llPositiveButton;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final AppCompatTextView tvBtnPositive;

  @NonNull
  public final AppCompatTextView txtHeading;

  /**
   * Until a setter runs, the boolean values read false and the String values read null. The
   * getters return those defaults as they are.
   */
  @Bindable
  protected boolean mIsError;

  @Bindable
  protected boolean mIsShowNegativeButton;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mPositiveButtonTitle;

  @Bindable
  protected String mTitle;

  /**
   * Only the view fields are set here. The bindable values keep their defaults until a setter is
   * called.
   */
  protected DeleteCountBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNegative, LinearLayoutCompat llPositiveButton,
      LottieAnimationView progressAnimation, AppCompatTextView tvBtnPositive,
      AppCompatTextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.llPositiveButton = llPositiveButton;
    this.progressAnimation = progressAnimation;
    this.tvBtnPositive = tvBtnPositive;
    this.txtHeading = txtHeading;
  }

  /**
   * The subclass implements this, and setVariable routes BR.isError here as well.
   */
  public abstract void setIsError(boolean isError);

  public boolean getIsError() {
    return this.mIsError;
  }

  /**
   * The subclass implements this, and setVariable routes BR.isShowNegativeButton here as well.
   */
  public abstract void setIsShowNegativeButton(boolean isShowNegativeButton);

  public boolean getIsShowNegativeButton() {
    return this.mIsShowNegativeButton;
  }

  /**
   * May be set to null. The getter then returns null.
   */
  public abstract void setMessage(String message);

  public String getMessage() {
    return this.mMessage;
  }

  public abstract void setPositiveButtonTitle(String positiveButtonTitle);

  public String getPositiveButtonTitle() {
    return this.mPositiveButtonTitle;
  }

  /**
   * May be set to null, like message and positiveButtonTitle.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return this.mTitle;
  }

  @NonNull
  public static DeleteCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and dropped, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    // Passing a parent lets the root's layout params be resolved against it. attachToRoot then
    // decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DeleteCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload with a null component, which inflates with no parent
    // and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DeleteCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates delete_count_bottom_sheet_dialog and returns the binding the
    // library creates for it, typed as this class.
    return ViewDataBinding.<DeleteCountBottomSheetDialogBinding>inflateInternal(inflater, R.layout.delete_count_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeleteCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteCountBottomSheetDialogBinding>inflateInternal(inflater, R.layout.delete_count_bottom_sheet_dialog, null, false, component);
  }

  /**
   * For a view that is already inflated. The view must be the root of
   * delete_count_bottom_sheet_dialog.
   */
  public static DeleteCountBottomSheetDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DeleteCountBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts the result to this type.
    return (DeleteCountBottomSheetDialogBinding)bind(component, view, R.layout.delete_count_bottom_sheet_dialog);
  }
}
