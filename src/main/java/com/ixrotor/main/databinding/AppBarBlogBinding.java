/*
 * Binds the views of the app_bar_blog layout and carries three variables for it: an error view
 * visibility, a retry click listener and a MainViewModel. Callers get an instance from an inflate
 * overload or from bind on an existing view, and every path ends in ViewDataBinding with the
 * layout id R.layout.app_bar_blog. The view fields are filled once by the constructor and never
 * change. The variables are written through abstract setters and read back through plain getters.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.base.MainViewModel;

import im.delight.android.webview.AdvancedWebView;

public abstract class AppBarBlogBinding extends ViewDataBinding {
  /**
   * Holds the int given to setErrorViewVisibility. This class never writes it, so the getter
   * returns 0 until a subclass stores a value.
   */
  protected int mErrorViewVisibility;

  protected View.OnClickListener mRetryListener;

  protected MainViewModel mVm;

  @NonNull
  public final View layoutLoader;

  @NonNull
  public final ToolbarWithTitleBackAndShareButtonBinding layoutToolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AdvancedWebView webview;

  protected AppBarBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutLoader, ToolbarWithTitleBackAndShareButtonBinding layoutToolbar,
      ProgressBar loader, AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoader = layoutLoader;
    this.layoutToolbar = layoutToolbar;
    this.loader = loader;
    this.webview = webview;
  }

  public abstract void setErrorViewVisibility(int errorViewVisibility);

  public abstract void setRetryListener(View.OnClickListener retryListener);

  public abstract void setVm(MainViewModel vm);

  public int getErrorViewVisibility() {
    return mErrorViewVisibility;
  }

  public View.OnClickListener getRetryListener() {
    return mRetryListener;
  }

  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AppBarBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's result is discarded, and the four-argument overload then runs with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AppBarBlogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a single null argument this call resolves to the (LayoutInflater, Object) overload,
    // which passes root null and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AppBarBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarBlogBinding>inflateInternal(inflater, R.layout.app_bar_blog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppBarBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarBlogBinding>inflateInternal(inflater, R.layout.app_bar_blog, null, false, component);
  }

  public static AppBarBlogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AppBarBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an app_bar_blog hierarchy, and the result of
    // ViewDataBinding.bind is cast to this type.
    return (AppBarBlogBinding)bind(component, view, R.layout.app_bar_blog);
  }
}
