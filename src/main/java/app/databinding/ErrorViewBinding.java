package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout_error layout.
 */
public abstract class ErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRetry;

  @NonNull
  public final android.widget.TextView searchResultErrorDetail;

  @NonNull
  public final android.widget.TextView searchResultErrorDetail2;

  @NonNull
  public final android.widget.ImageView searchResultErrorIv;

  protected int mErrorViewVisibility;

  protected android.view.View.OnClickListener mRetryListener;

  protected com.talrinia.common.base.BaseViewModel mVm;

  protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRetry,
      android.widget.TextView searchResultErrorDetail,
      android.widget.TextView searchResultErrorDetail2,
      android.widget.ImageView searchResultErrorIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.searchResultErrorDetail = searchResultErrorDetail;
    this.searchResultErrorDetail2 = searchResultErrorDetail2;
    this.searchResultErrorIv = searchResultErrorIv;
  }

  public abstract void setErrorViewVisibility(int errorViewVisibility);

  public abstract void setRetryListener(@Nullable android.view.View.OnClickListener retryListener);

  public abstract void setVm(@Nullable com.talrinia.common.base.BaseViewModel vm);

  public int getErrorViewVisibility() {
    return mErrorViewVisibility;
  }

  @Nullable
  public android.view.View.OnClickListener getRetryListener() {
    return mRetryListener;
  }

  @Nullable
  public com.talrinia.common.base.BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, app.res.LayoutIds.layout_error, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, app.res.LayoutIds.layout_error, null, false, component);
  }

  public static ErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorViewBinding) bind(component, view, app.res.LayoutIds.layout_error);
  }
}
