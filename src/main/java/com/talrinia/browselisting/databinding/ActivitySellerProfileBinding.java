/*
 * Holds typed references to the views of the activity_seller_profile layout, including its
 * included toolbar as a nested binding. A concrete subclass supplies the views through the
 * protected constructor. Callers get instances through the static inflate and bind methods, which
 * hand the layout id to ViewDataBinding's inflation and lookup.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class ActivitySellerProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility or elevation applies to every
   * view it references.
   */
  @NonNull
  public final Group groupAgentDetail;

  @NonNull
  public final ImageView ivAgentPhoto;

  /**
   * Nested binding of the included toolbar layout; its icon and title are set through that
   * binding's own setters.
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView tvAgentName;

  @NonNull
  public final AppCompatTextView tvAgentPhone;

  @NonNull
  public final AppCompatTextView tvPropertyCount;

  /**
   * Stores the seven views passed in by a subclass. The order must match that subclass's call,
   * since three of them share the AppCompatTextView type.
   */
  protected ActivitySellerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flMain, Group groupAgentDetail, ImageView ivAgentPhoto,
      ToolbarWithTitleAndBackButtonBinding layoutToolbar, AppCompatTextView tvAgentName,
      AppCompatTextView tvAgentPhone, AppCompatTextView tvPropertyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.groupAgentDetail = groupAgentDetail;
    this.ivAgentPhoto = ivAgentPhoto;
    this.layoutToolbar = layoutToolbar;
    this.tvAgentName = tvAgentName;
    this.tvAgentPhone = tvAgentPhone;
    this.tvPropertyCount = tvPropertyCount;
  }

  /**
   * root and attachToRoot follow LayoutInflater: with false, root only provides layout params and
   * the new view is not added to it.
   */
  public static ActivitySellerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySellerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerProfileBinding>inflateInternal(inflater, R.layout.activity_seller_profile, root, attachToRoot, component);
  }

  public static ActivitySellerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySellerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerProfileBinding>inflateInternal(inflater, R.layout.activity_seller_profile, null, false, component);
  }

  /**
   * Binds to an existing root view of activity_seller_profile instead of inflating a new one.
   */
  public static ActivitySellerProfileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySellerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySellerProfileBinding)bind(component, view, R.layout.activity_seller_profile);
  }
}
