/*
 * Binds one row of the row_zonefactor_item layout, which shows a zone and its used quota. It holds
 * the view references plus two bindable values, an int position and a QuotaBreakdown item. Setters
 * for those values are abstract, while the getters here read the protected fields directly. The
 * static inflate and bind factories follow the same pattern as the other bindings: overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads that call inflateInternal or bind.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.api6.QuotaBreakdown;

public abstract class RowZoneFactorItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout drawerItemParent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtUsedQuota;

  @NonNull
  public final TextView txtZone;

  /**
   * Protected so the concrete setter can store into it; it reads 0 until a value is assigned, so
   * position 0 and "never set" look the same.
   */
  protected int mPosition;

  /**
   * Null until assigned, so callers of getQuotaItem must handle null.
   */
  protected QuotaBreakdown mQuotaItem;

  protected RowZoneFactorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout drawerItemParent, Guideline guideline, TextView txtUsedQuota,
      TextView txtZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerItemParent = drawerItemParent;
    this.guideline = guideline;
    this.txtUsedQuota = txtUsedQuota;
    this.txtZone = txtZone;
  }

  /**
   * Abstract: storing the value and scheduling any rebind is left to the implementing subclass.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setQuotaItem(QuotaBreakdown quotaItem);

  public QuotaBreakdown getQuotaItem() {
    return mQuotaItem;
  }

  @NonNull
  public static RowZoneFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the RecyclerView as root with attachToRoot false resolves the row's layout_
    // attributes without adding the view, which a RecyclerView does itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowZoneFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowZoneFactorItemBinding>inflateInternal(inflater, R.layout.row_zonefactor_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowZoneFactorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowZoneFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<RowZoneFactorItemBinding>inflateInternal(inflater, R.layout.row_zonefactor_item, null, false, component);
  }

  public static RowZoneFactorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowZoneFactorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowZoneFactorItemBinding)bind(component, view, R.layout.row_zonefactor_item);
  }
}
