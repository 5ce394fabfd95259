package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_static_view layout, whose root is the frame of FrameBinding.
 */
public abstract class ActivityStaticViewBinding extends FrameBinding {
  protected ActivityStaticViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount, (android.widget.FrameLayout) _root);
  }

  @NonNull
  public static ActivityStaticViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaticViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaticViewBinding>inflateInternal(inflater, app.res.LayoutIds.activity_static_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaticViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaticViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaticViewBinding>inflateInternal(inflater, app.res.LayoutIds.activity_static_view, null, false, component);
  }

  public static ActivityStaticViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaticViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStaticViewBinding) bind(component, view, app.res.LayoutIds.activity_static_view);
  }
}
