package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the action_dialog layout.
 */
public abstract class InfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView infoValue;

  @NonNull
  public final android.widget.TextView infoLabel;

  @NonNull
  public final android.widget.TextView infoDetail;

  @NonNull
  public final androidx.constraintlayout.widget.Group infoGroup;

  @NonNull
  public final android.widget.TextView infoNote;

  @NonNull
  public final android.widget.TextView infoTitle;

  @NonNull
  public final android.widget.TextView infoSummary;

  protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView infoValue,
      android.widget.TextView infoLabel,
      android.widget.TextView infoDetail,
      androidx.constraintlayout.widget.Group infoGroup,
      android.widget.TextView infoNote,
      android.widget.TextView infoTitle,
      android.widget.TextView infoSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoValue = infoValue;
    this.infoLabel = infoLabel;
    this.infoDetail = infoDetail;
    this.infoGroup = infoGroup;
    this.infoNote = infoNote;
    this.infoTitle = infoTitle;
    this.infoSummary = infoSummary;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoBinding>inflateInternal(inflater, app.res.LayoutIds.action_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InfoBinding>inflateInternal(inflater, app.res.LayoutIds.action_dialog, null, false, component);
  }

  public static InfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoBinding) bind(component, view, app.res.LayoutIds.action_dialog);
  }
}
