/*
 * Declares the typed view references for the property detail screen layout and the static entry
 * points that create or attach a binding for it. Each inflate and bind overload without a
 * component argument forwards to its deprecated counterpart with a null component. Those
 * counterparts call ViewDataBinding.inflateInternal or bind with
 * R.layout.property_detail_fragment, which return the concrete subclass that fills these fields.
 * The fields are final and set once in the protected constructor, so a binding refers only to the
 * views of the one tree it was built from.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.ErrorViewBinding;

public abstract class PropertyDetailFragmentBinding extends ViewDataBinding {

  public final View bottomSheetCollapseArea;

  public final ConstraintLayout clContent;

  /**
   * This is the binding of an included error layout rather than a view, and its own views are
   * reached through it.
   */
  public final ErrorViewBinding constraintError;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout flStoryContainer;

  public final ImageView ibBackButton;

  public final ImageView ibFavouriteButton;

  public final ImageView ibShareButton;

  public final View imageSliderLoader;

  public final ImageView ivAddStory;

  public final ShapeableImageView ivAgentImage;

  public final ImageView ivPlayStory;

  public final LinearLayout llBookNow;

  public final LinearLayout llLeadButtons;

  public final View loader;

  public final LinearLayout noRailImage;

  public final LinearLayout propertyAvailabilityLayout;

  public final TextView propertyAvailabilityTitle;

  public final RecyclerView rvMediaRail;

  public final AppCompatTextView tvNotAvailable;

  /**
   * Receives the looked-up views from a subclass in this parameter order and stores each in its
   * field. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected PropertyDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetCollapseArea, ConstraintLayout clContent, ErrorViewBinding constraintError,
      CoordinatorLayout coordinatorLayout, FrameLayout flStoryContainer, ImageView ibBackButton,
      ImageView ibFavouriteButton, ImageView ibShareButton, View imageSliderLoader,
      ImageView ivAddStory, ShapeableImageView ivAgentImage, ImageView ivPlayStory,
      LinearLayout llBookNow, LinearLayout llLeadButtons, View loader, LinearLayout noRailImage,
      LinearLayout propertyAvailabilityLayout, TextView propertyAvailabilityTitle,
      RecyclerView rvMediaRail, AppCompatTextView tvNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCollapseArea = bottomSheetCollapseArea;
    this.clContent = clContent;
    this.constraintError = constraintError;
    this.coordinatorLayout = coordinatorLayout;
    this.flStoryContainer = flStoryContainer;
    this.ibBackButton = ibBackButton;
    this.ibFavouriteButton = ibFavouriteButton;
    this.ibShareButton = ibShareButton;
    this.imageSliderLoader = imageSliderLoader;
    this.ivAddStory = ivAddStory;
    this.ivAgentImage = ivAgentImage;
    this.ivPlayStory = ivPlayStory;
    this.llBookNow = llBookNow;
    this.llLeadButtons = llLeadButtons;
    this.loader = loader;
    this.noRailImage = noRailImage;
    this.propertyAvailabilityLayout = propertyAvailabilityLayout;
    this.propertyAvailabilityTitle = propertyAvailabilityTitle;
    this.rvMediaRail = rvMediaRail;
    this.tvNotAvailable = tvNotAvailable;
  }

  /**
   * The null here selects the two-argument component overload, so the tree is inflated with a null
   * root, is not attached, and uses a null component.
   */
  @NonNull
  public static PropertyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged and adds a null component. When attachToRoot is
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static PropertyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static PropertyDetailFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static PropertyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal picks the binding class by the layout id, so the cast to this type matches
    // what comes back.
    return (PropertyDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PropertyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PropertyDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_fragment, root, attachToRoot, component);
  }

  /**
   * The layout id passed here is what ties the existing view to this binding type.
   */
  @Deprecated
  public static PropertyDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyDetailFragmentBinding) bind(component, view, R.layout.property_detail_fragment);
  }
}
