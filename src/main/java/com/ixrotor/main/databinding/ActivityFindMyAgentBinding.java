/*
 * Gives typed access to the activity_find_my_agent layout, whose one exposed view is the
 * ComposeView content, with no data variables. Static factories either inflate the layout or bind
 * an already inflated view. The non-deprecated ones fetch the default component, discard the
 * result, and pass a null component to the deprecated overloads, which call the ViewDataBinding
 * helpers with R.layout.activity_find_my_agent.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ActivityFindMyAgentBinding extends ViewDataBinding {
  /**
   * Annotated non-null and assigned once in the constructor, so it keeps the same ComposeView
   * instance for the life of the binding.
   */
  @NonNull
  public final ComposeView content;

  /**
   * Protected, so callers get instances from the static factories. _localFieldCount goes unchanged
   * to ViewDataBinding, and content is stored as given.
   */
  protected ActivityFindMyAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityFindMyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityFindMyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The call (inflater, null) can only match the two-argument overload that takes an Object
    // component, so this inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFindMyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindMyAgentBinding>inflateInternal(inflater, R.layout.activity_find_my_agent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFindMyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindMyAgentBinding>inflateInternal(inflater, R.layout.activity_find_my_agent, null, false, component);
  }

  public static ActivityFindMyAgentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFindMyAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this class.
    return (ActivityFindMyAgentBinding)bind(component, view, R.layout.activity_find_my_agent);
  }
}
