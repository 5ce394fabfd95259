/*
 * Gives typed access to the toolbar_with_title_and_back_button_lower_case layout: an ImageButton
 * ibBack, a Toolbar and an AppCompatTextView, plus two bindable inputs, a Drawable icon and a
 * String title. The getters read the protected fields, the setters are abstract, and static
 * factories inflate or bind the layout. The non-deprecated factories delegate with a null
 * component.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ToolbarWithTitleAndBackButtonLowerCaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both inputs may be null. The getters return them unchanged, and only subclass code assigns
   * them.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  /**
   * The parameters ibBack, toolbar and tvTitle are stored in the same-named fields as given. Their
   * types all differ, so a wrong order would not compile.
   */
  protected ToolbarWithTitleAndBackButtonLowerCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, Toolbar toolbar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * A binding setter for mTitle, not a method of the Toolbar view. It takes a String, not a
   * resource id.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ToolbarWithTitleAndBackButtonLowerCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ToolbarWithTitleAndBackButtonLowerCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The call (inflater, null) resolves to the two-argument Object overload, so there is no
    // parent and attachToRoot is false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleAndBackButtonLowerCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by its id from com.bayut.bayuteg.R, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ToolbarWithTitleAndBackButtonLowerCaseBinding>inflateInternal(inflater, R.layout.toolbar_with_title_and_back_button_lower_case, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleAndBackButtonLowerCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithTitleAndBackButtonLowerCaseBinding>inflateInternal(inflater, R.layout.toolbar_with_title_and_back_button_lower_case, null, false, component);
  }

  public static ToolbarWithTitleAndBackButtonLowerCaseBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ToolbarWithTitleAndBackButtonLowerCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this class.
    return (ToolbarWithTitleAndBackButtonLowerCaseBinding)bind(component, view, R.layout.toolbar_with_title_and_back_button_lower_case);
  }
}
