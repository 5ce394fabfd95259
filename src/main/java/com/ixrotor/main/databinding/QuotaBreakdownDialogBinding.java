/*
 * Holds the views of the quota breakdown dialog layout: a list for the breakdown rows, a close
 * image, a guideline and three heading texts. No variable is bound, so callers fill the list and
 * handle btnClose clicks through the fields. Instances are created only by the inflate and bind
 * factories, which pass R.layout.quota_breakdown_dialog to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class QuotaBreakdownDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView breakdownRecycler;

  /**
   * An ImageView rather than a Button, so a click listener has to be set on it by the caller.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txHeadingUsedQuota;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtHeadingZone;

  /**
   * Stores the views as given once the superclass has received the root, component and local field
   * count.
   */
  protected QuotaBreakdownDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView breakdownRecycler, ImageView btnClose,
      Guideline guideline, TextView txHeadingUsedQuota, TextView txtHeading,
      TextView txtHeadingZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakdownRecycler = breakdownRecycler;
    this.btnClose = btnClose;
    this.guideline = guideline;
    this.txHeadingUsedQuota = txHeadingUsedQuota;
    this.txtHeading = txtHeading;
    this.txtHeadingZone = txtHeadingZone;
  }

  /**
   * Supplies the default component from DataBindingUtil and delegates to the four-argument
   * inflate.
   */
  @NonNull
  public static QuotaBreakdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuotaBreakdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from the dialog layout instead of creating new views.
   */
  @NonNull
  public static QuotaBreakdownDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated forms with an explicit component; both inflate routes end in inflateInternal with
   * the quota_breakdown_dialog id.
   */
  @NonNull
  @Deprecated
  public static QuotaBreakdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuotaBreakdownDialogBinding>inflateInternal(inflater, R.layout.quota_breakdown_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuotaBreakdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuotaBreakdownDialogBinding>inflateInternal(inflater, R.layout.quota_breakdown_dialog, null, false, component);
  }

  /**
   * The inherited bind is typed as ViewDataBinding, hence the cast.
   */
  @NonNull
  @Deprecated
  public static QuotaBreakdownDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuotaBreakdownDialogBinding)bind(component, view, R.layout.quota_breakdown_dialog);
  }
}
