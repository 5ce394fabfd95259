/*
 * Holds the views of the fragment_story_ad_detail layout as final public fields that the
 * constructor assigns once. It declares no bindable variables, so callers must set any text,
 * images or visibility through these fields. Layout helpers (guidelines and groups) sit beside
 * ordinary widgets and a StoriesProgressView from an external library. The static inflate
 * overloads create a new tree from the layout, and the bind overloads wrap an existing one. All of
 * them reach ViewDataBinding with this layout's id, which picks the concrete subclass.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import jp.shts.android.storiesprogressview.StoriesProgressView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract: a concrete subclass locates the views and supplies them to the constructor in
 * parameter order.
 */
public abstract class FragmentStoryAdDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btnToggleFavourite;

  @NonNull
  public final AppCompatButton btnViewDetails;

  /**
   * Guidelines are invisible positioning aids inside a ConstraintLayout; they hold position
   * settings, not content.
   */
  @NonNull
  public final Guideline clickGuide;

  /**
   * Plain View fields like this one expose only View methods; anything more specific needs a cast.
   */
  @NonNull
  public final View gradientLimitView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides several views together.
   */
  @NonNull
  public final Group groupMyPropertyItems;

  @NonNull
  public final Group groupViews;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottom2;

  @NonNull
  public final Guideline guidelineBottom3;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView icDeleteMenu;

  @NonNull
  public final ShapeableImageView ivAgencyPhoto;

  @NonNull
  public final AppCompatImageView ivCloseStory;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final LinearLayout llLeadButtons;

  @NonNull
  public final View loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View nextPhoto;

  @NonNull
  public final ProgressBar pbImgLoader;

  @NonNull
  public final View prevPhoto;

  /**
   * Widget from the jp.shts storiesprogressview library; this binding sets nothing on it, so its
   * progress and listeners are driven by calling code.
   */
  @NonNull
  public final StoriesProgressView pvStories;

  @NonNull
  public final ImageView stortyLeadsIcon;

  @NonNull
  public final ImageView stortyViewsIcon;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final TextView tvAreaType;

  @NonNull
  public final AppCompatTextView tvBath;

  @NonNull
  public final AppCompatTextView tvBed;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLeadsCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final AppCompatTextView tvViews;

  @NonNull
  public final View vwNoInternetMessage;

  /**
   * Parameters arrive in alphabetical field order and each is stored in the field of the same
   * name; _localFieldCount goes to the base class for observed-field bookkeeping.
   */
  protected FragmentStoryAdDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnToggleFavourite,
      AppCompatButton btnViewDetails, Guideline clickGuide, View gradientLimitView,
      Group groupMyPropertyItems, Group groupViews, Guideline guidelineBottom,
      Guideline guidelineBottom2, Guideline guidelineBottom3, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, AppCompatImageView icDeleteMenu,
      ShapeableImageView ivAgencyPhoto, AppCompatImageView ivCloseStory, ImageView ivStory,
      LinearLayout llLeadButtons, View loader, ConstraintLayout mainLayout, View nextPhoto,
      ProgressBar pbImgLoader, View prevPhoto, StoriesProgressView pvStories,
      ImageView stortyLeadsIcon, ImageView stortyViewsIcon, AppCompatTextView tvArea,
      TextView tvAreaType, AppCompatTextView tvBath, AppCompatTextView tvBed,
      AppCompatTextView tvDescription, AppCompatTextView tvLeadsCount, TextView tvLocation,
      AppCompatTextView tvPrice, TextView tvPurpose, AppCompatTextView tvViews,
      View vwNoInternetMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToggleFavourite = btnToggleFavourite;
    this.btnViewDetails = btnViewDetails;
    this.clickGuide = clickGuide;
    this.gradientLimitView = gradientLimitView;
    this.groupMyPropertyItems = groupMyPropertyItems;
    this.groupViews = groupViews;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottom2 = guidelineBottom2;
    this.guidelineBottom3 = guidelineBottom3;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.icDeleteMenu = icDeleteMenu;
    this.ivAgencyPhoto = ivAgencyPhoto;
    this.ivCloseStory = ivCloseStory;
    this.ivStory = ivStory;
    this.llLeadButtons = llLeadButtons;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.nextPhoto = nextPhoto;
    this.pbImgLoader = pbImgLoader;
    this.prevPhoto = prevPhoto;
    this.pvStories = pvStories;
    this.stortyLeadsIcon = stortyLeadsIcon;
    this.stortyViewsIcon = stortyViewsIcon;
    this.tvArea = tvArea;
    this.tvAreaType = tvAreaType;
    this.tvBath = tvBath;
    this.tvBed = tvBed;
    this.tvDescription = tvDescription;
    this.tvLeadsCount = tvLeadsCount;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvPurpose = tvPurpose;
    this.tvViews = tvViews;
    this.vwNoInternetMessage = vwNoInternetMessage;
  }

  /**
   * Inflates under root, attaching only if attachToRoot is true, and passes on a null component.
   */
  public static FragmentStoryAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentStoryAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id passed here is what ties the resulting binding to this class.
    return ViewDataBinding.<FragmentStoryAdDetailBinding>inflateInternal(inflater, R.layout.fragment_story_ad_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentStoryAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentStoryAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentStoryAdDetailBinding>inflateInternal(inflater, R.layout.fragment_story_ad_detail, null, false, component);
  }

  /**
   * For a view tree that already exists; the view is wrapped, not inflated again.
   */
  public static FragmentStoryAdDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentStoryAdDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding created for this layout id is an instance of this class.
    return (FragmentStoryAdDetailBinding)bind(component, view, R.layout.fragment_story_ad_detail);
  }
}
