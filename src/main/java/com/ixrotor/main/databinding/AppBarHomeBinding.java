/*
 * Declares the typed view fields and the inflate and bind entry points for the app_bar_home
 * layout, plus one bindable flag for showing the search-by-id control. This class only stores the
 * views given to its constructor and returns the flag's stored value. The setter that changes the
 * flag is left to a concrete subclass. Every inflate overload ends in inflateInternal with the
 * same layout id, and both bind overloads end in ViewDataBinding.bind with that id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AppBarHomeBinding extends ViewDataBinding {
  /**
   * Binding of the nested content layout, so callers reach its views through this object.
   */
  @NonNull
  public final ContentHomeBinding contentHome;

  @NonNull
  public final RelativeLayout homeRelativeBg;

  @NonNull
  public final AppCompatImageView ivSearchById;

  @NonNull
  public final AppCompatTextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected boolean mShouldShowSearchByIdOnCurrentFragment;

  protected AppBarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHomeBinding contentHome, RelativeLayout homeRelativeBg,
      AppCompatImageView ivSearchById, AppCompatTextView tbTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHome = contentHome;
    this.homeRelativeBg = homeRelativeBg;
    this.ivSearchById = ivSearchById;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how the new value is stored and when it reaches the
   * views.
   */
  public abstract void setShouldShowSearchByIdOnCurrentFragment(boolean shouldShowSearchByIdOnCurrentFragment);

  public boolean getShouldShowSearchByIdOnCurrentFragment() {
    return mShouldShowSearchByIdOnCurrentFragment;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With root null, the layout's root
    // LayoutParams are not generated, because LayoutInflater needs a parent for that.
    return ViewDataBinding.<AppBarHomeBinding>inflateInternal(inflater, R.layout.app_bar_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, the same as passing null root and false.
    return ViewDataBinding.<AppBarHomeBinding>inflateInternal(inflater, R.layout.app_bar_home, null, false, component);
  }

  public static AppBarHomeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AppBarHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to build the matching binding for an already inflated view, and the
    // cast narrows the result to this type.
    return (AppBarHomeBinding)bind(component, view, R.layout.app_bar_home);
  }
}
