package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the virtual_tour_preview layout.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout playButtonContainer;

  @NonNull
  public final android.widget.ImageView virtualTourIcon;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout playButtonContainer,
      android.widget.ImageView virtualTourIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButtonContainer = playButtonContainer;
    this.virtualTourIcon = virtualTourIcon;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, app.res.LayoutIds.virtual_tour_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, app.res.LayoutIds.virtual_tour_preview, null, false, component);
  }

  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBinding) bind(component, view, app.res.LayoutIds.virtual_tour_preview);
  }
}
