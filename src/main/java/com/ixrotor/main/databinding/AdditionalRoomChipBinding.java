/*
 * Gives typed access to the three views of the additional_room_chip layout: a remove button, a
 * linear container and a title text. The static inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists. Every short overload ends in a
 * form that takes a component object, and that form hands the work to ViewDataBinding. The class
 * declares no bindable variables, so its whole job is exposing the views.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AdditionalRoomChipBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final AppCompatTextView tvRoomTitle;

  /**
   * The views arrive already resolved. This constructor only stores them in final fields, so the
   * references stay fixed for the life of the binding.
   */
  protected AdditionalRoomChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibRemove, LinearLayout llMain, AppCompatTextView tvRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibRemove = ibRemove;
    this.llMain = llMain;
    this.tvRoomTitle = tvRoomTitle;
  }

  @NonNull
  public static AdditionalRoomChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This one-argument forms go through DataBindingUtil.getDefaultComponent() before delegating to the
    // component-taking overloads.
    DataBindingUtil.getDefaultComponent();
    // A null component is passed on, so the default component fetched on the line above is not
    // forwarded.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdditionalRoomChipBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AdditionalRoomChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns a plain ViewDataBinding. attachToRoot
    // decides whether the new tree is added to root, or whether root only supplies layout
    // parameters.
    return (AdditionalRoomChipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.additional_room_chip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdditionalRoomChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no parent layout parameters, and the
    // caller must add it to a hierarchy.
    return (AdditionalRoomChipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.additional_room_chip, null, false, component);
  }

  public static AdditionalRoomChipBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AdditionalRoomChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view, so the view should come from
    // additional_room_chip.
    return (AdditionalRoomChipBinding)bind(component, view, R.layout.additional_room_chip);
  }
}
