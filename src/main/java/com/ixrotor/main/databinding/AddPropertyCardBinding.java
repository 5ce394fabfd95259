/*
 * Gives typed access to the views and variables of the add_property_card_view layout. Every static
 * inflate and bind method ends in ViewDataBinding, which inflates or binds that one layout id and
 * returns an instance of this class. The constructor fills the seven view fields. Three bindable
 * values (a button text, an illustration drawable and an info text) come in through abstract
 * setters that a concrete subclass implements, and plain getters read them back. A caller first
 * creates the binding, then calls the setters; each getter returns null until a value is assigned
 * to its field.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AddPropertyCardBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so a reference taken from
   * here stays the same for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView addPRopertyShimmer;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final FrameLayout clMain;

  @NonNull
  public final ShapeableImageView icIllustration;

  @NonNull
  public final ConstraintLayout tapTargetView;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvInfo;

  @Bindable
  protected String mBtnText;

  @Bindable
  protected Drawable mIllustrationIcon;

  @Bindable
  protected String mInfoText;

  protected AddPropertyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addPRopertyShimmer, AppCompatTextView btnAction, FrameLayout clMain,
      ShapeableImageView icIllustration, ConstraintLayout tapTargetView,
      AppCompatTextView tvDetail, AppCompatTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPRopertyShimmer = addPRopertyShimmer;
    this.btnAction = btnAction;
    this.clMain = clMain;
    this.icIllustration = icIllustration;
    this.tapTargetView = tapTargetView;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
  }

  /**
   * Abstract here, so how the text reaches the views is up to the concrete subclass. getBtnText
   * only returns the field.
   */
  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  public abstract void setIllustrationIcon(@Nullable Drawable illustrationIcon);

  @Nullable
  public Drawable getIllustrationIcon() {
    return mIllustrationIcon;
  }

  public abstract void setInfoText(@Nullable String infoText);

  @Nullable
  public String getInfoText() {
    return mInfoText;
  }

  /**
   * With attachToRoot true, the new view is added to root. With false, root only supplies layout
   * parameters and the caller adds the view later.
   */
  @NonNull
  public static AddPropertyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AddPropertyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload produces add_property_card_view, whatever
    // parent or component is passed.
    return ViewDataBinding.<AddPropertyCardBinding>inflateInternal(inflater, R.layout.add_property_card_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes are not turned into layout parameters,
   * and the view stays detached until a caller adds it.
   */
  @NonNull
  public static AddPropertyCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AddPropertyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPropertyCardBinding>inflateInternal(inflater, R.layout.add_property_card_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The cast
   * matches because this class's own layout id is passed down.
   */
  public static AddPropertyCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AddPropertyCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddPropertyCardBinding)bind(component, view, R.layout.add_property_card_view);
  }
}
