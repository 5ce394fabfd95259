/*
 * Holds direct references to the views of the add-agency screen so an activity can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: it inflates the layout
 * through one of the inflate overloads, or it wraps an already inflated view with bind. Every path
 * ends in a ViewDataBinding helper keyed on R.layout.activity_add_agency. The fields are final and
 * assigned once in the constructor, so the set of views is fixed for the binding's life.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Abstract, so instances come from a subclass such as ActivityAddAgencyBindingImpl, which casts
 * each mapped view and passes it to the protected constructor.
 */
public abstract class ActivityAddAgencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelIbTb;

  @NonNull
  public final CoordinatorLayout clSnackbar;

  @NonNull
  public final Group contentError;

  @NonNull
  public final View dividerSearch;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout linearAgecny;

  @NonNull
  public final View loader;

  @NonNull
  public final ProgressBar progressBarTitle;

  @NonNull
  public final RecyclerView recyclerAgency;

  @NonNull
  public final Button searchAgainBtn;

  @NonNull
  public final TextView searchResultErrorDetail;

  @NonNull
  public final TextView searchResultErrorDetail2;

  @NonNull
  public final ImageView searchResultErrorIv;

  @NonNull
  public final TextView titleTvTb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText typeAgencyEt;

  @NonNull
  public final View viewError;

  /**
   * Each view argument is stored in the matching public field. _localFieldCount tells the base
   * class how many observable fields it must track for change notifications.
   */
  protected ActivityAddAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelIbTb, CoordinatorLayout clSnackbar, Group contentError, View dividerSearch,
      TextView doneTv, FlowLayout flowLayout, LinearLayout linearAgecny, View loader,
      ProgressBar progressBarTitle, RecyclerView recyclerAgency, Button searchAgainBtn,
      TextView searchResultErrorDetail, TextView searchResultErrorDetail2,
      ImageView searchResultErrorIv, TextView titleTvTb, Toolbar toolbar,
      AppCompatEditText typeAgencyEt, View viewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIbTb = cancelIbTb;
    this.clSnackbar = clSnackbar;
    this.contentError = contentError;
    this.dividerSearch = dividerSearch;
    this.doneTv = doneTv;
    this.flowLayout = flowLayout;
    this.linearAgecny = linearAgecny;
    this.loader = loader;
    this.progressBarTitle = progressBarTitle;
    this.recyclerAgency = recyclerAgency;
    this.searchAgainBtn = searchAgainBtn;
    this.searchResultErrorDetail = searchResultErrorDetail;
    this.searchResultErrorDetail2 = searchResultErrorDetail2;
    this.searchResultErrorIv = searchResultErrorIv;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.typeAgencyEt = typeAgencyEt;
    this.viewError = viewError;
  }

  @NonNull
  public static ActivityAddAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAddAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters for the layout's top view.
    return ViewDataBinding.<ActivityAddAgencyBinding>inflateInternal(inflater, R.layout.activity_add_agency, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters until the caller attaches the view.
    return ViewDataBinding.<ActivityAddAgencyBinding>inflateInternal(inflater, R.layout.activity_add_agency, null, false, component);
  }

  public static ActivityAddAgencyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAddAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this view and layout id, and the cast narrows it to
    // this type.
    return (ActivityAddAgencyBinding)bind(component, view, R.layout.activity_add_agency);
  }
}
