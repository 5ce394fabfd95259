/*
 * Holds typed references to the seven views of transactions_detail_layout and supplies inflate and
 * bind factories for it. It declares no bindable variables, so the final view fields and the
 * factories make up its whole surface.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class TransactionsDetailLayoutBinding extends ViewDataBinding {

  public final View bottomSheetLeftHandle;

  public final View bottomSheetRightHandle;

  public final TextView claimTransactionBtn;

  /**
   * Typed as a plain View, so its concrete class is not known here and using more than View
   * methods needs a cast.
   */
  public final View claimTransactionRejectedLayout;

  public final FrameLayout handle;

  public final RecyclerView rvTransactionDetail;

  public final TextView tvTitle;

  /**
   * Argument order matters: three parameters are plain View and two are TextView, so swapping a
   * same-typed pair still compiles.
   */
  protected TransactionsDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetLeftHandle, View bottomSheetRightHandle,
      TextView claimTransactionBtn, View claimTransactionRejectedLayout, FrameLayout handle,
      RecyclerView rvTransactionDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLeftHandle = bottomSheetLeftHandle;
    this.bottomSheetRightHandle = bottomSheetRightHandle;
    this.claimTransactionBtn = claimTransactionBtn;
    this.claimTransactionRejectedLayout = claimTransactionRejectedLayout;
    this.handle = handle;
    this.rvTransactionDetail = rvTransactionDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the four-argument form with a null component.
   */
  public static TransactionsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransactionsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The attachToRoot flag decides whether the new view is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<TransactionsDetailLayoutBinding>inflateInternal(inflater, R.layout.transactions_detail_layout, root, attachToRoot, component);
  }

  public static TransactionsDetailLayoutBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component; the inflated view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransactionsDetailLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<TransactionsDetailLayoutBinding>inflateInternal(inflater, R.layout.transactions_detail_layout, null, false, component);
  }

  /**
   * Use for a view already inflated from transactions_detail_layout; delegates with a null
   * component.
   */
  public static TransactionsDetailLayoutBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransactionsDetailLayoutBinding bind(View view, Object component) {
    // The result is cast to this type.
    return (TransactionsDetailLayoutBinding)bind(component, view, R.layout.transactions_detail_layout);
  }
}
