/*
 * Gives typed access to the row_shimmer_latest_news layout: a LinearLayout named latestNewRoot, a
 * CardView image container and an ImageView, with no bindable variables. Every inflate and bind
 * overload reaches ViewDataBinding with this layout id and returns an instance whose three view
 * fields the constructor fills.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowShimmerLatestNewsBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageContainer;

  /**
   * With no bindable image variable, any drawable shown here must be set on this ImageView by the
   * caller.
   */
  @NonNull
  public final ImageView ivNewImage;

  @NonNull
  public final LinearLayout latestNewRoot;

  /**
   * Each of the three parameters has a distinct type, so a mismatch in argument order fails to
   * compile.
   */
  protected RowShimmerLatestNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageContainer, ImageView ivNewImage, LinearLayout latestNewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.ivNewImage = ivNewImage;
    this.latestNewRoot = latestNewRoot;
  }

  /**
   * With attachToRoot true, the row is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RowShimmerLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowShimmerLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowShimmerLatestNewsBinding>inflateInternal(inflater, R.layout.row_shimmer_latest_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes stay unapplied until the row
   * is placed.
   */
  @NonNull
  public static RowShimmerLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowShimmerLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowShimmerLatestNewsBinding>inflateInternal(inflater, R.layout.row_shimmer_latest_news, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_shimmer_latest_news instead of creating one.
   */
  public static RowShimmerLatestNewsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Marked deprecated; the one-argument bind passes null as the component and then calls this
   * method.
   */
  @Deprecated
  public static RowShimmerLatestNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowShimmerLatestNewsBinding)bind(component, view, R.layout.row_shimmer_latest_news);
  }
}
