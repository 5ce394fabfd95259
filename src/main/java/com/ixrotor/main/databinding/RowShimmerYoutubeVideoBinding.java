/*
 * Typed holder for the row_shimmer_youtube_video layout, exposing a CardView thumbnail container
 * and an AppCompatTextView for the view count. It has no bindable variables. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, optionally under a parent, and bind
 * wraps a view already inflated from it; both cast the result to this type. The overloads that
 * take no component forward null.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowShimmerYoutubeVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardView thumbContainer;

  @NonNull
  public final AppCompatTextView tvViewCount;

  /**
   * The two views have different types, so passing them in the wrong order would not compile.
   */
  protected RowShimmerYoutubeVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView thumbContainer, AppCompatTextView tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbContainer = thumbContainer;
    this.tvViewCount = tvViewCount;
  }

  @NonNull
  public static RowShimmerYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the row to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowShimmerYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end here, with null for root when no parent is given.
    return (RowShimmerYoutubeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_shimmer_youtube_video, root, attachToRoot, component);
  }

  @NonNull
  public static RowShimmerYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowShimmerYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowShimmerYoutubeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_shimmer_youtube_video, null, false, component);
  }

  public static RowShimmerYoutubeVideoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowShimmerYoutubeVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a view inflated from row_shimmer_youtube_video.
    return (RowShimmerYoutubeVideoBinding)ViewDataBinding.bind(component, view, R.layout.row_shimmer_youtube_video);
  }
}
