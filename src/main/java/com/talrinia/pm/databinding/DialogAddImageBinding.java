/*
 * Gives typed access to the title text and to the camera and gallery text views of
 * dialog_add_image. It also provides static methods that inflate that layout or attach the binding
 * to an already inflated root. The layout has no bindable variables, so the class carries only
 * view references, each assigned once in the constructor.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class DialogAddImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView fromCameraTv;

  @NonNull
  public final TextView fromGalleryTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The three views are stored exactly as passed. _localFieldCount goes to the base class, which
   * tracks that many observable fields.
   */
  protected DialogAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fromCameraTv, TextView fromGalleryTv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromCameraTv = fromCameraTv;
    this.fromGalleryTv = fromGalleryTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used, and null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Has no parent, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_add_image under root and returns the binding the library
    // creates for it, cast to this type.
    return ViewDataBinding.<DialogAddImageBinding>inflateInternal(inflater, R.layout.dialog_add_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddImageBinding>inflateInternal(inflater, R.layout.dialog_add_image, null, false, component);
  }

  /**
   * For a view that is already inflated. It must be the root of dialog_add_image.
   */
  public static DialogAddImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogAddImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id and casts it to this type.
    return (DialogAddImageBinding)bind(component, view, R.layout.dialog_add_image);
  }
}
