/*
 * Binds the row_recent_searches layout. It exposes the root frame and three text views, and
 * carries five bindable inputs: an area repository, a context, a language value, a search query
 * model and a formatter. All five setters are abstract, so a concrete subclass decides when the
 * views refresh. Each getter only returns its field, which stays null until set. The static
 * inflate and bind methods hand the layout id to the data-binding runtime and cast the result back
 * to this type.
 */
package com.ixrotor.main.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrotor.main.utils.RecentSearchFormatter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.repositories.AreaRepository;

public abstract class RecentSearchesBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytRootRecentSearches;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPurpose;

  /**
   * One of five bindable inputs. Like the others it is a plain field, null until its setter runs.
   */
  @Bindable
  protected AreaRepository mAreaUtils;

  @Bindable
  protected Context mContext;

  @Bindable
  protected LanguageEnum mLanguageEnum;

  @Bindable
  protected PropertySearchQueryModel mPropertySearchQueryModel;

  @Bindable
  protected RecentSearchFormatter mRecentSearchesHelper;

  protected RecentSearchesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytRootRecentSearches, TextView tvFilters, TextView tvLocation,
      TextView tvPurpose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytRootRecentSearches = lytRootRecentSearches;
    this.tvFilters = tvFilters;
    this.tvLocation = tvLocation;
    this.tvPurpose = tvPurpose;
  }

  /**
   * Abstract, like every setter here. The getter below never triggers a rebind.
   */
  public abstract void setAreaUtils(@Nullable AreaRepository AreaUtils);

  @Nullable
  public AreaRepository getAreaUtils() {
    return mAreaUtils;
  }

  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setLanguageEnum(@Nullable LanguageEnum LanguageEnum);

  @Nullable
  public LanguageEnum getLanguageEnum() {
    return mLanguageEnum;
  }

  public abstract void setPropertySearchQueryModel(
      @Nullable PropertySearchQueryModel PropertySearchQueryModel);

  @Nullable
  public PropertySearchQueryModel getPropertySearchQueryModel() {
    return mPropertySearchQueryModel;
  }

  public abstract void setRecentSearchesHelper(@Nullable RecentSearchFormatter RecentSearchesHelper);

  @Nullable
  public RecentSearchFormatter getRecentSearchesHelper() {
    return mRecentSearchesHelper;
  }

  @NonNull
  public static RecentSearchesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default-component path. When attachToRoot is false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentSearchesBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSearchesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecentSearchesBinding2) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.row_recent_searches, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecentSearchesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the returned root has no parent layout params yet.
    return (RecentSearchesBinding2) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.row_recent_searches, null, false, component);
  }

  public static RecentSearchesBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentSearchesBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from row_recent_searches instead of inflating. The cast
    // relies on the runtime building the binding registered for that layout.
    return (RecentSearchesBinding2)bind(component, view, com.bayut.bayuteg.R.layout.row_recent_searches);
  }
}
