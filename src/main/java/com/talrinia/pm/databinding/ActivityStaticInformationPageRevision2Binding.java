/*
 * Declares the typed view holder for the layout activity_static_information_page_revision_2, with
 * one public final field per view or included layout the binding exposes. The protected
 * constructor fills every field once, and nothing reassigns them. Callers get an instance through
 * the static inflate or bind methods. These pass the layout id to ViewDataBinding, which builds
 * ActivityStaticInformationPageRevision2BindingImpl, and that subclass's constructor hands every
 * located view up here. The four LayoutItemStaticPageHeadingBinding fields and llErrorContainer
 * are nested bindings, not views, so their views sit one level deeper (for example
 * containerHeading1.getRoot()).
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemRowBinding;

import com.talrinia.pm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract so that an instance only comes from the static methods below. This class holds just the
 * view references; dirty tracking and nested-binding forwarding live in the subclass.
 */
public abstract class ActivityStaticInformationPageRevision2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * The four heading fields are nested bindings of the same layout type. The subclass registers
   * each as a contained binding and forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutItemStaticPageHeadingBinding containerHeading1;

  @NonNull
  public final LayoutItemStaticPageHeadingBinding containerHeading2;

  @NonNull
  public final LayoutItemStaticPageHeadingBinding containerHeading3;

  @NonNull
  public final LayoutItemStaticPageHeadingBinding containerHeading4;

  /**
   * containerLayout1, containerLayout2 and containerLayout3 are the parents that hold
   * containerHeading2, containerHeading3 and containerHeading4 respectively. containerHeading1
   * sits in a ConstraintLayout that only the subclass keeps.
   */
  @NonNull
  public final FrameLayout containerLayout1;

  @NonNull
  public final FrameLayout containerLayout2;

  @NonNull
  public final FrameLayout containerLayout3;

  @NonNull
  public final LinearLayout containerListing1;

  @NonNull
  public final LinearLayout containerListing2;

  @NonNull
  public final LinearLayout containerListing3;

  @NonNull
  public final LinearLayout containerListing4;

  @NonNull
  public final RelativeLayout containerPropertyItem1;

  @NonNull
  public final RelativeLayout containerPropertyItem2;

  @NonNull
  public final FrameLayout containerPropertyItem3;

  @NonNull
  public final FrameLayout containerPropertyItem4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageView imgHover1;

  @NonNull
  public final ImageView imgHover2;

  /**
   * The itemProperty and listing fields are typed only as View, so code that needs a specific
   * widget class must cast them itself.
   */
  @NonNull
  public final View itemProperty1;

  @NonNull
  public final View itemProperty2;

  @NonNull
  public final View itemProperty3;

  @NonNull
  public final View itemProperty4;

  @NonNull
  public final View listing1Item1;

  @NonNull
  public final View listing1Item2;

  @NonNull
  public final View listing1Item3;

  @NonNull
  public final View listing2Item1;

  @NonNull
  public final View listing2Item2;

  @NonNull
  public final View listing3Item1;

  @NonNull
  public final View listing4Item1;

  @NonNull
  public final View listing4Item2;

  @NonNull
  public final View listing4Item3;

  @NonNull
  public final View listing4Item4;

  /**
   * This field is a nested ItemRowBinding, not a ViewGroup, despite its name. Its views are
   * reached through the binding, for example llErrorContainer.getRoot().
   */
  @NonNull
  public final ItemRowBinding llErrorContainer;

  @NonNull
  public final TextView productTvv;

  @NonNull
  public final TextView productTvvvv;

  /**
   * rlMain is the root of the inflated layout (slot 0 in the subclass), the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final TextView titleTvTb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeading1;

  @NonNull
  public final TextView txtHeading2;

  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewSeparator3;

  @NonNull
  public final View viewSeparator4;

  protected ActivityStaticInformationPageRevision2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapseToolbar,
      LayoutItemStaticPageHeadingBinding containerHeading1,
      LayoutItemStaticPageHeadingBinding containerHeading2,
      LayoutItemStaticPageHeadingBinding containerHeading3,
      LayoutItemStaticPageHeadingBinding containerHeading4, FrameLayout containerLayout1,
      FrameLayout containerLayout2, FrameLayout containerLayout3, LinearLayout containerListing1,
      LinearLayout containerListing2, LinearLayout containerListing3, LinearLayout containerListing4,
      RelativeLayout containerPropertyItem1, RelativeLayout containerPropertyItem2,
      FrameLayout containerPropertyItem3, FrameLayout containerPropertyItem4, Guideline guideline,
      ImageButton ibCancel, ImageView imgHover1, ImageView imgHover2, View itemProperty1,
      View itemProperty2, View itemProperty3, View itemProperty4, View listing1Item1,
      View listing1Item2, View listing1Item3, View listing2Item1, View listing2Item2,
      View listing3Item1, View listing4Item1, View listing4Item2, View listing4Item3,
      View listing4Item4, ItemRowBinding llErrorContainer, TextView productTvv,
      TextView productTvvvv, RelativeLayout rlMain, Button sendBtn, View spaceView1,
      View spaceView2, TextView titleTvTb, Toolbar toolbar, TextView txtHeading1,
      TextView txtHeading2, View viewSeparator1, View viewSeparator2, View viewSeparator3,
      View viewSeparator4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.containerHeading1 = containerHeading1;
    this.containerHeading2 = containerHeading2;
    this.containerHeading3 = containerHeading3;
    this.containerHeading4 = containerHeading4;
    this.containerLayout1 = containerLayout1;
    this.containerLayout2 = containerLayout2;
    this.containerLayout3 = containerLayout3;
    this.containerListing1 = containerListing1;
    this.containerListing2 = containerListing2;
    this.containerListing3 = containerListing3;
    this.containerListing4 = containerListing4;
    this.containerPropertyItem1 = containerPropertyItem1;
    this.containerPropertyItem2 = containerPropertyItem2;
    this.containerPropertyItem3 = containerPropertyItem3;
    this.containerPropertyItem4 = containerPropertyItem4;
    this.guideline = guideline;
    this.ibCancel = ibCancel;
    this.imgHover1 = imgHover1;
    this.imgHover2 = imgHover2;
    this.itemProperty1 = itemProperty1;
    this.itemProperty2 = itemProperty2;
    this.itemProperty3 = itemProperty3;
    this.itemProperty4 = itemProperty4;
    this.listing1Item1 = listing1Item1;
    this.listing1Item2 = listing1Item2;
    this.listing1Item3 = listing1Item3;
    this.listing2Item1 = listing2Item1;
    this.listing2Item2 = listing2Item2;
    this.listing3Item1 = listing3Item1;
    this.listing4Item1 = listing4Item1;
    this.listing4Item2 = listing4Item2;
    this.listing4Item3 = listing4Item3;
    this.listing4Item4 = listing4Item4;
    this.llErrorContainer = llErrorContainer;
    this.productTvv = productTvv;
    this.productTvvvv = productTvvvv;
    this.rlMain = rlMain;
    this.sendBtn = sendBtn;
    this.spaceView1 = spaceView1;
    this.spaceView2 = spaceView2;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.txtHeading1 = txtHeading1;
    this.txtHeading2 = txtHeading2;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
    this.viewSeparator4 = viewSeparator4;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityStaticInformationPageRevision2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() runs first in each non-deprecated entry point; the overload it delegates
    // to skips that call, so it has to stay in this method.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root immediately and the binding is
   * still returned. When root is null, LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static ActivityStaticInformationPageRevision2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The non-deprecated overloads reach this method with component set to null.
   */
  @NonNull
  @Deprecated
  public static ActivityStaticInformationPageRevision2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is the only link between this class and its XML. inflateInternal inflates it
    // and casts the resulting binding to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_static_information_page_revision_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStaticInformationPageRevision2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_static_information_page_revision_2, null, false, component);
  }

  /**
   * view is expected to be the root of this same layout. Binding a view from another layout does
   * not yield this type.
   */
  public static ActivityStaticInformationPageRevision2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityStaticInformationPageRevision2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id around the existing view.
    // The cast narrows its ViewDataBinding result to this type.
    return (ActivityStaticInformationPageRevision2Binding)bind(component, view, R.layout.activity_static_information_page_revision_2);
  }
}
