/*
 * Typed holder for the four views of the tru_check_snackbar layout, with static factories that
 * either inflate that layout or attach to a view already inflated from it. The short inflate and
 * bind overloads forward a null component to the deprecated overloads that take a component. Those
 * call the ViewDataBinding helpers with R.layout.tru_check_snackbar and cast the result to this
 * type. The fields are final and set once by the constructor, which receives views a subclass has
 * already looked up.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class TruCheckSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final CardView layoutSnackBar;

  @NonNull
  public final ImageView snackbarIcon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given; _localFieldCount goes through to ViewDataBinding unchanged.
   */
  protected TruCheckSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView layoutSnackBar, ImageView snackbarIcon, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSnackBar = layoutSnackBar;
    this.snackbarIcon = snackbarIcon;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TruCheckSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component this returns is discarded; the following call passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TruCheckSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TruCheckSnackbarBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells the library which binding class to build for the view. The cast assumes
    // the view is the root of this layout.
    return (TruCheckSnackbarBinding)bind(_bindingComponent, view, R.layout.tru_check_snackbar);
  }

  @Deprecated
  @NonNull
  public static TruCheckSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, root is used only for layout parameters and the new view is not
    // added to it.
    return (TruCheckSnackbarBinding)inflateInternal(inflater, R.layout.tru_check_snackbar, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TruCheckSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the caller must add getRoot() to a parent itself.
    return (TruCheckSnackbarBinding)inflateInternal(inflater, R.layout.tru_check_snackbar, null, false, _bindingComponent);
  }

  public static TruCheckSnackbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
