/*
 * Holds typed references to the views of the activity_add_developer layout: a search field, two
 * RecyclerView lists, an error panel, a loader, and apply, reset and close controls. The static
 * bind and inflate methods resolve the layout through ViewDataBinding and cast the result to this
 * type. The short overloads pass a null component to their deprecated counterparts, which do the
 * real work. Every view field is final and assigned once in the constructor, so each reference
 * stays fixed for the binding's lifetime.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

/**
 * Abstract, so instances come only from bind or inflate, which return a concrete subclass for this
 * layout; the protected constructor keeps callers from building one directly.
 */
public abstract class ActivityAddDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintError;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearchField;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final View loader;

  @NonNull
  public final RecyclerView rvDeveloperList;

  @NonNull
  public final RecyclerView rvSelectedList;

  @NonNull
  public final TextView searchResultErrorDetail;

  @NonNull
  public final TextView searchResultErrorDetail2;

  @NonNull
  public final ImageView searchResultErrorIv;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvDismissError;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Receives each view already located in the inflated hierarchy, together with the component and
   * the root view; the local field count is handed to ViewDataBinding unchanged.
   */
  protected ActivityAddDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout constraintError, View divider, EditText etSearchField,
      Guideline guideline13, ImageView ivClose, LinearLayout llButtonContainer,
      LinearLayout llErrorContainer, LinearLayout llInputContainer, View loader,
      RecyclerView rvDeveloperList, RecyclerView rvSelectedList, TextView searchResultErrorDetail,
      TextView searchResultErrorDetail2, ImageView searchResultErrorIv, AppCompatTextView tvApply,
      AppCompatTextView tvDismissError, AppCompatTextView tvReset) {
    // Lets ViewDataBinding record the root view and component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.constraintError = constraintError;
    this.divider = divider;
    this.etSearchField = etSearchField;
    this.guideline13 = guideline13;
    this.ivClose = ivClose;
    this.llButtonContainer = llButtonContainer;
    this.llErrorContainer = llErrorContainer;
    this.llInputContainer = llInputContainer;
    this.loader = loader;
    this.rvDeveloperList = rvDeveloperList;
    this.rvSelectedList = rvSelectedList;
    this.searchResultErrorDetail = searchResultErrorDetail;
    this.searchResultErrorDetail2 = searchResultErrorDetail2;
    this.searchResultErrorIv = searchResultErrorIv;
    this.tvApply = tvApply;
    this.tvDismissError = tvDismissError;
    this.tvReset = tvReset;
  }

  /**
   * Wraps a hierarchy that was already inflated, which must come from activity_add_developer for
   * the cast in the two-argument bind to hold.
   */
  @NonNull
  public static ActivityAddDeveloperBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates the layout into root; when attachToRoot is false the new view only takes root's
   * layout parameters, and the caller adds it later.
   */
  @NonNull
  public static ActivityAddDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the layout is created detached and no parent layout parameters are
   * applied to its root.
   */
  @NonNull
  public static ActivityAddDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeveloperBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the view against this layout's id and casts it; bindingComponent
    // may be null, as the one-argument bind passes.
    return (ActivityAddDeveloperBinding)bind(bindingComponent, view, R.layout.activity_add_developer);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding tied to the new view hierarchy.
    return (ActivityAddDeveloperBinding)inflateInternal(inflater, R.layout.activity_add_developer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return (ActivityAddDeveloperBinding)inflateInternal(inflater, R.layout.activity_add_developer, null, false, component);
  }
}
