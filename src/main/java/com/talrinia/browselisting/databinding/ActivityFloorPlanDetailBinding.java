/*
 * Abstract data-binding base for the activity_floor_plan_detail layout. It exposes the layout's
 * views as public final fields set once in the constructor. It also holds three bindable values, a
 * FloorPlan and two nullable Boolean flags, whose setters are left abstract. All inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind, so callers get instances from the data-binding library rather than from
 * the protected constructor.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.FloorPlan;

public abstract class ActivityFloorPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ViewPager imageViewPager;

  /**
   * Holds the binding of the included toolbar layout, not a plain view, so its own fields and
   * setters are reached through it.
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  @NonNull
  public final View pagerDivider;

  @NonNull
  public final View radioGroupDivider;

  @NonNull
  public final RadioButton rb2d;

  @NonNull
  public final RadioButton rb3d;

  @NonNull
  public final RadioButton rb3dLive;

  @NonNull
  public final RadioGroup rgPlanDimension;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBathCount;

  @NonNull
  public final TextView tvBedCount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvLblAbout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for a bindable variable; the getter returns it as stored, so it stays null until
   * the setter assigns it.
   */
  @Bindable
  protected FloorPlan mFloorPlan;

  /**
   * Boxed Boolean, so the flag can be null; a caller that unboxes getIsRTL or getShow3dLive must
   * handle null first.
   */
  @Bindable
  protected Boolean mIsRTL;

  @Bindable
  protected Boolean mShow3dLive;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields; each
   * view argument is stored once in its matching field.
   */
  protected ActivityFloorPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ViewPager imageViewPager,
      ToolbarWithTitleAndBackButtonBinding layoutToolbar, View pagerDivider,
      View radioGroupDivider, RadioButton rb2d, RadioButton rb3d, RadioButton rb3dLive,
      RadioGroup rgPlanDimension, TextView tvAbout, TextView tvBathCount, TextView tvBedCount,
      TextView tvCategory, TextView tvImageCount, TextView tvLblAbout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imageViewPager = imageViewPager;
    this.layoutToolbar = layoutToolbar;
    this.pagerDivider = pagerDivider;
    this.radioGroupDivider = radioGroupDivider;
    this.rb2d = rb2d;
    this.rb3d = rb3d;
    this.rb3dLive = rb3dLive;
    this.rgPlanDimension = rgPlanDimension;
    this.tvAbout = tvAbout;
    this.tvBathCount = tvBathCount;
    this.tvBedCount = tvBedCount;
    this.tvCategory = tvCategory;
    this.tvImageCount = tvImageCount;
    this.tvLblAbout = tvLblAbout;
    this.tvTitle = tvTitle;
  }

  public abstract void setFloorPlan(@Nullable FloorPlan floorPlan);

  @Nullable
  public FloorPlan getFloorPlan() {
    return mFloorPlan;
  }

  public abstract void setIsRTL(@Nullable Boolean isRTL);

  @Nullable
  public Boolean getIsRTL() {
    return mIsRTL;
  }

  public abstract void setShow3dLive(@Nullable Boolean show3dLive);

  @Nullable
  public Boolean getShow3dLive() {
    return mShow3dLive;
  }

  @NonNull
  public static ActivityFloorPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityFloorPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument call resolves to inflate(LayoutInflater, Object), so the layout is inflated
    // with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with root null it is inflated
    // on its own.
    return ViewDataBinding.<ActivityFloorPlanDetailBinding>inflateInternal(inflater, R.layout.activity_floor_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFloorPlanDetailBinding>inflateInternal(inflater, R.layout.activity_floor_plan_detail, null, false, component);
  }

  public static ActivityFloorPlanDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFloorPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_floor_plan_detail; the layout id is what
    // bind uses to pick the binding class.
    return (ActivityFloorPlanDetailBinding)bind(component, view, R.layout.activity_floor_plan_detail);
  }
}
