/*
 * Declares the typed handle for the credits calculation layout, with two containers, an info image
 * and five text views. It also carries four bound values: credits available, credits consumed, a
 * zone-factor flag and an int property package. Setters are abstract, so a subclass decides how
 * each value is stored and pushed into the views. Getters only read the protected fields back. The
 * static inflate and bind overloads all target layout_item_credits_calculation and return the
 * subclass through this abstract type.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemCreditsCalculationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCredits;

  @NonNull
  public final LinearLayout containerZonefactorApplied;

  @NonNull
  public final ImageView imgZonefactorInfo;

  @NonNull
  public final TextView tvConsumedCredits;

  @NonNull
  public final TextView tvTitleAvailable;

  @NonNull
  public final TextView tvTitleConsumed;

  @NonNull
  public final TextView tvTitleZonefactorApplied;

  @NonNull
  public final TextView txtAvailableCredits;

  /**
   * Read by getCreditsAvailable; only subclasses write it, so it stays 0 until a subclass setter
   * stores a value.
   */
  protected float mCreditsAvailable;

  /**
   * Backs getCreditsConsume; it starts at 0 like the field above.
   */
  protected float mCreditsConsume;

  /**
   * Backs getIsZoneFactorApplied and is false until a subclass assigns it.
   */
  protected boolean mIsZoneFactorApplied;

  /**
   * Backs getPropertyPackage and holds 0 until a subclass writes it.
   */
  protected int mPropertyPackage;

  /**
   * The views arrive already located and cast, and each is assigned once, so these references
   * never change afterwards.
   */
  protected LayoutItemCreditsCalculationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerCredits,
      LinearLayout containerZonefactorApplied, ImageView imgZonefactorInfo,
      TextView tvConsumedCredits, TextView tvTitleAvailable, TextView tvTitleConsumed,
      TextView tvTitleZonefactorApplied, TextView txtAvailableCredits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCredits = containerCredits;
    this.containerZonefactorApplied = containerZonefactorApplied;
    this.imgZonefactorInfo = imgZonefactorInfo;
    this.tvConsumedCredits = tvConsumedCredits;
    this.tvTitleAvailable = tvTitleAvailable;
    this.tvTitleConsumed = tvTitleConsumed;
    this.tvTitleZonefactorApplied = tvTitleZonefactorApplied;
    this.txtAvailableCredits = txtAvailableCredits;
  }

  /**
   * Abstract so the subclass can record the value and schedule the view update it needs.
   */
  public abstract void setCreditsAvailable(float creditsAvailable);

  public float getCreditsAvailable() {
    // Returns the stored field directly, which is 0 before any subclass setter has run.
    return this.mCreditsAvailable;
  }

  public abstract void setCreditsConsume(float creditsConsume);

  public float getCreditsConsume() {
    return this.mCreditsConsume;
  }

  public abstract void setIsZoneFactorApplied(boolean isZoneFactorApplied);

  public boolean getIsZoneFactorApplied() {
    return this.mIsZoneFactorApplied;
  }

  public abstract void setPropertyPackage(int propertyPackage);

  public int getPropertyPackage() {
    // Only reports the last stored value; changing it goes through the abstract setter.
    return this.mPropertyPackage;
  }

  @NonNull
  public static LayoutItemCreditsCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards null as the component even though a default component was just fetched.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutItemCreditsCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only sets layout
    // parameters.
    return ViewDataBinding.<LayoutItemCreditsCalculationBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.layout_item_credits_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCreditsCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The Object cast selects the component overload instead of the ViewGroup one.
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static LayoutItemCreditsCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached until a caller adds it.
    return ViewDataBinding.<LayoutItemCreditsCalculationBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.layout_item_credits_calculation, null, false, component);
  }

  public static LayoutItemCreditsCalculationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Builds the binding around an existing view instead of inflating.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutItemCreditsCalculationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to instantiate for the view.
    return (LayoutItemCreditsCalculationBinding)bind(component, view, com.talrinia.pm.R.layout.layout_item_credits_calculation);
  }
}
