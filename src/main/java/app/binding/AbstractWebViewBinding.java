/*
 * Typed holder for a data binding over a constraint layout with a toolbar, an image, a progress
 * bar, a title, an AdvancedWebView and an included error layout. For the error layout, its own
 * binding object is kept rather than its root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

import app.databinding.ErrorViewBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Held as a nested binding, so its views and pending bindings are reached through it; the
   * subclass keeps it in step with this binding.
   */
  @NonNull
  public final ErrorViewBinding errorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AdvancedWebView webView;

  protected AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ErrorViewBinding errorLayout, ImageView imageView,
      View headerView, View footerView, ProgressBar progressBar, AppCompatTextView titleView,
      Toolbar toolbar, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.errorLayout = errorLayout;
    this.imageView = imageView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
