/*
 * Binds the home screen layout and exposes its views, two included layouts as nested bindings, and
 * three bindable variables: an IntroMessage, an ObservableField holding the last search text, and
 * a HomeViewModel. Each variable has an abstract setter that a subclass implements and a getter
 * that reads the protected field. The static inflate overloads build the tree from
 * R.layout.fragment_home, and bind wraps an existing tree. The non-deprecated forms fetch the
 * default component and pass null to the deprecated ones.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.networking.models.api6.IntroMessage;

/**
 * The fields are final and set only in the constructor. The three m-prefixed variables are the
 * only mutable state, and they are written through the abstract setters.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addPropertyBtn;

  @NonNull
  public final ImageView button1;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final CoordinatorLayout clSnackbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final LinearLayout lastSearchLinear;

  @NonNull
  public final TextView lastSearchTextTv;

  @NonNull
  public final TextView lastSearchTv;

  /**
   * The included toolbar layout comes as its own binding, so its views are reached through
   * layoutToolbar rather than through fields on this class.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout letssearchBtn;

  /**
   * This is another included layout exposed as a nested binding. Its root and views belong to
   * LayoutSearchPropertyByIdBinding.
   */
  @NonNull
  public final LayoutSearchPropertyByIdBinding lytSearchPropertyById;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txt1;

  /**
   * This is null until setIntroMessage stores a value.
   */
  @Bindable
  protected IntroMessage mIntroMessage;

  /**
   * The type ObservableField is used as it stands. The subclass decides how it is observed.
   */
  @Bindable
  protected androidx.databinding.ObservableField<String> mLastSearch;

  /**
   * The view model is null until setVm is called. Layout expressions that read it have nothing to
   * use before then.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * There are fourteen constructor arguments, two of them nested bindings. Several share the
   * TextView, ImageView or LinearLayout types, so a wrong order still compiles.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addPropertyBtn, ImageView button1, ConstraintLayout cLayout,
      CoordinatorLayout clSnackbar, Guideline guideline, ImageView homeLogo,
      LinearLayout lastSearchLinear, TextView lastSearchTextTv, TextView lastSearchTv,
      ToolbarBinding layoutToolbar, LinearLayout letssearchBtn,
      LayoutSearchPropertyByIdBinding lytSearchPropertyById, TextView textView, TextView txt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPropertyBtn = addPropertyBtn;
    this.button1 = button1;
    this.cLayout = cLayout;
    this.clSnackbar = clSnackbar;
    this.guideline = guideline;
    this.homeLogo = homeLogo;
    this.lastSearchLinear = lastSearchLinear;
    this.lastSearchTextTv = lastSearchTextTv;
    this.lastSearchTv = lastSearchTv;
    this.layoutToolbar = layoutToolbar;
    this.letssearchBtn = letssearchBtn;
    this.lytSearchPropertyById = lytSearchPropertyById;
    this.textView = textView;
    this.txt1 = txt1;
  }

  /**
   * The setter is abstract, so storing the message is up to the subclass. getIntroMessage only
   * reads the field back.
   */
  public abstract void setIntroMessage(@Nullable IntroMessage introMessage);

  @Nullable
  public IntroMessage getIntroMessage() {
    return mIntroMessage;
  }

  /**
   * The setter takes the ObservableField object, not its current String. getLastSearch returns
   * whichever object was stored last.
   */
  public abstract void setLastSearch(@Nullable androidx.databinding.ObservableField<String> lastSearch);

  @Nullable
  public androidx.databinding.ObservableField<String> getLastSearch() {
    return mLastSearch;
  }

  /**
   * This is abstract like the other setters. The subclass decides how the view model is stored.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this layout id, directly or through the overload below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * This wraps an already inflated fragment view. Nothing new is inflated.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from R.layout.fragment_home.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}
