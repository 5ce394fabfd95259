/*
 * Binds the row_item_agency layout to code by holding typed references to its location text, title
 * text and root card, plus a bindable PreferenceHandler variable. Callers get an instance from
 * inflate, which builds the views from the layout, or from bind, which wraps a view tree that
 * already exists. Both routes end in ViewDataBinding helpers keyed by R.layout.row_item_agency.
 * Storing the handler is left to the abstract setter.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.preference.PreferenceHandler;

public abstract class RowItemAgencyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agencyLoc;

  @NonNull
  public final AppCompatTextView agencyTitle;

  @NonNull
  public final CardView itemCardAgency;

  /**
   * Backing field for the bindable handler. It stays null until setPreferenceHandler runs, and
   * getPreferenceHandler returns it exactly as stored.
   */
  @Bindable
  protected PreferenceHandler mPreferenceHandler;

  protected RowItemAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agencyLoc, AppCompatTextView agencyTitle, CardView itemCardAgency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyLoc = agencyLoc;
    this.agencyTitle = agencyTitle;
    this.itemCardAgency = itemCardAgency;
  }

  public abstract void setPreferenceHandler(@Nullable PreferenceHandler preferenceHandler);

  @Nullable
  public PreferenceHandler getPreferenceHandler() {
    return mPreferenceHandler;
  }

  @NonNull
  public static RowItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the null passed on below is what reaches
    // inflateInternal as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root. When root is given it still
    // supplies layout parameters even if they are not attached.
    return ViewDataBinding.<RowItemAgencyBinding>inflateInternal(inflater, R.layout.row_item_agency, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemAgencyBinding>inflateInternal(inflater, R.layout.row_item_agency, null, false, component);
  }

  public static RowItemAgencyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowItemAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast narrows
    // its general result to this type.
    return (RowItemAgencyBinding)bind(component, view, R.layout.row_item_agency);
  }
}
