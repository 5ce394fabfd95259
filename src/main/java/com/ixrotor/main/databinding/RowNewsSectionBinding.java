/*
 * Binds the row_news_section layout: a RecyclerView of news items, a heading, a view-all text and
 * a ViewStubProxy for a shimmer placeholder. It declares no variables, so it only exposes these
 * references, which the constructor assigns once. The inflate and bind overloads forward to
 * ViewDataBinding with R.layout.row_news_section.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class RowNewsSectionBinding extends ViewDataBinding {
  /**
   * Holds a RecyclerView with no adapter or layout manager set in this class. The caller has to
   * supply both before items show.
   */
  @NonNull
  public final RecyclerView recyclerLatestNews;

  @NonNull
  public final AppCompatTextView tvLatestNews;

  @NonNull
  public final TextView tvViewAllNews;

  /**
   * Wraps a ViewStub, so the shimmer layout is not built at bind time. getRoot stays null until
   * isInflated returns true, and after inflation getViewStub returns null.
   */
  @NonNull
  public final ViewStubProxy viewStubShimmer;

  protected RowNewsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerLatestNews, AppCompatTextView tvLatestNews, TextView tvViewAllNews,
      ViewStubProxy viewStubShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLatestNews = recyclerLatestNews;
    this.tvLatestNews = tvLatestNews;
    this.tvViewAllNews = tvViewAllNews;
    this.viewStubShimmer = viewStubShimmer;
  }

  @NonNull
  public static RowNewsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Fixes only the component to null, while root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowNewsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With inflater alone this reaches the (LayoutInflater, Object) overload, giving root null and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowNewsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewsSectionBinding>inflateInternal(inflater, R.layout.row_news_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowNewsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root params are not applied, as with LayoutInflater.
    return ViewDataBinding.<RowNewsSectionBinding>inflateInternal(inflater, R.layout.row_news_section, null, false, component);
  }

  public static RowNewsSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowNewsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_news_section hierarchy, and the result is cast to this
    // type.
    return (RowNewsSectionBinding)bind(component, view, R.layout.row_news_section);
  }
}
