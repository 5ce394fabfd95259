/*
 * Binds one latest-news row: an image inside a card container, a root ConstraintLayout, and date
 * and title text views. It carries a NewsInfoModel as its one bindable variable. The subclass
 * stores the model through the abstract setNewsInfoModel, and getNewsInfoModel reads it back. Rows
 * come from the inflate overloads or from bind on an existing view. The non-deprecated overloads
 * fetch the default component and pass null to the deprecated ones, which use
 * R.layout.row_latest_news.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.api6.NewsInfoModel;

/**
 * The view fields are final, so a row binding keeps the same views when it is reused with a
 * different model.
 */
public abstract class LatestNewsRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView ivNewImage;

  @NonNull
  public final ConstraintLayout latestNewRoot;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This is null until setNewsInfoModel stores a model, so the getter can return null for a fresh
   * row.
   */
  @Bindable
  protected NewsInfoModel mNewsInfoModel;

  /**
   * The five views are stored in parameter order. tvDate and tvTitle share a type, so swapping
   * them would still compile.
   */
  protected LatestNewsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageContainer, ImageView ivNewImage, ConstraintLayout latestNewRoot,
      AppCompatTextView tvDate, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.ivNewImage = ivNewImage;
    this.latestNewRoot = latestNewRoot;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * This is abstract. Storing the model and refreshing the row are left to the subclass.
   */
  public abstract void setNewsInfoModel(@Nullable NewsInfoModel newsInfoModel);

  @Nullable
  public NewsInfoModel getNewsInfoModel() {
    return mNewsInfoModel;
  }

  @NonNull
  public static LatestNewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs first, and then the call delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LatestNewsRowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LatestNewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When inflating a list row, pass the parent with attachToRoot false. The row then gets layout
    // parameters but is not added, and adding it is the list's job.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_latest_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LatestNewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached row without parent-generated layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_latest_news, null, false, component);
  }

  /**
   * Use this to wrap a row view that has already been inflated, without inflating it again.
   */
  public static LatestNewsRowBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LatestNewsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.row_latest_news.
    return (LatestNewsRowBinding)bind(component, view, R.layout.row_latest_news);
  }
}
