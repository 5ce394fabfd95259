/*
 * Holds typed references to the views of the activity_new_add_location layout plus four bindable
 * variables, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. The constructor receives every view once and keeps it in a final
 * field, so callers reach views directly instead of looking them up by id. Each variable has an
 * abstract setter and a concrete getter that only reads back the matching protected field. Obtain
 * an instance through inflate or bind first, then set the variables.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorViewBinding;

import com.talrinia.locations.viewmodel.AddLocationViewModel;
import com.talrinia.pm.R;
import com.nex3z.flowlayout.FlowLayout;

public abstract class ActivityNewAddLocationBinding extends ViewDataBinding {

  public final ImageButton cancelIbTb;

  /**
   * This is the binding of the included error layout, not a view, so its inner views are reached
   * through it.
   */
  public final ErrorViewBinding constraintError;

  public final ConstraintLayout contentView;

  public final ConstraintLayout coordinatorLocation;

  public final TextView doneTv;

  public final FlowLayout flowLayout;

  public final LinearLayout linearLocation;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  public final View loader;

  public final CardView outerLinearLayout;

  public final ProgressBar progressBarTitle;

  public final RecyclerView recyclerLocation;

  public final TextView titleTvTb;

  public final Toolbar toolbar;

  public final EditText typeLocEt;

  /**
   * Reads 0 until a value is stored, and 0 equals View.VISIBLE.
   */
  protected int mErrorViewVisibility;

  /**
   * Boxed, so it is null until a value is stored; unboxing it before then throws
   * NullPointerException.
   */
  protected Boolean mIsSingleSelection;

  protected View.OnClickListener mRetryListener;

  protected AddLocationViewModel mVm;

  /**
   * Argument order matters: two parameters are ConstraintLayout and two are TextView, so swapping
   * a same-typed pair still compiles but wires the wrong views.
   */
  protected ActivityNewAddLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton cancelIbTb, ErrorViewBinding constraintError,
      ConstraintLayout contentView, ConstraintLayout coordinatorLocation, TextView doneTv,
      FlowLayout flowLayout, LinearLayout linearLocation, View loader, CardView outerLinearLayout,
      ProgressBar progressBarTitle, RecyclerView recyclerLocation, TextView titleTvTb,
      Toolbar toolbar, EditText typeLocEt) {
    // Passes the component, root and observed-field count up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIbTb = cancelIbTb;
    this.constraintError = constraintError;
    this.contentView = contentView;
    this.coordinatorLocation = coordinatorLocation;
    this.doneTv = doneTv;
    this.flowLayout = flowLayout;
    this.linearLocation = linearLocation;
    this.loader = loader;
    this.outerLinearLayout = outerLinearLayout;
    this.progressBarTitle = progressBarTitle;
    this.recyclerLocation = recyclerLocation;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.typeLocEt = typeLocEt;
  }

  public abstract void setErrorViewVisibility(int errorViewVisibility);

  public int getErrorViewVisibility() {
    return mErrorViewVisibility;
  }

  public abstract void setIsSingleSelection(Boolean isSingleSelection);

  public Boolean getIsSingleSelection() {
    return mIsSingleSelection;
  }

  public abstract void setRetryListener(View.OnClickListener retryListener);

  public View.OnClickListener getRetryListener() {
    return mRetryListener;
  }

  public abstract void setVm(AddLocationViewModel vm);

  /**
   * Returns whatever view model was last stored in mVm, or null if none was.
   */
  public AddLocationViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument form with a null component.
   */
  public static ActivityNewAddLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityNewAddLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The attachToRoot flag decides whether the new view is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNewAddLocationBinding>inflateInternal(inflater, R.layout.activity_new_add_location, root, attachToRoot, component);
  }

  public static ActivityNewAddLocationBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null root with a null component, so the inflated view has no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityNewAddLocationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityNewAddLocationBinding>inflateInternal(inflater, R.layout.activity_new_add_location, null, false, component);
  }

  /**
   * Use for a view already inflated from activity_new_add_location; delegates with a null
   * component.
   */
  public static ActivityNewAddLocationBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNewAddLocationBinding bind(View view, Object component) {
    // The result is cast to this type.
    return (ActivityNewAddLocationBinding)bind(component, view, R.layout.activity_new_add_location);
  }
}
