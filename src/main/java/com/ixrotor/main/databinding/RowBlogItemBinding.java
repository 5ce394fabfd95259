/*
 * Binds one blog list row: a card holding a main image, a category label and a title. Category and
 * title are two String variables set through abstract setters that a concrete subclass implements,
 * and their getters return the stored fields. The image is not a variable, so callers load it into
 * imgMain themselves. Instances come from inflate on R.layout.row_blog_item or from bind on a
 * recycled row view.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowBlogItemBinding extends ViewDataBinding {
  public final FrameLayout blogCardItem;

  public final CardView imgContainer;

  public final ImageView imgMain;

  public final AppCompatTextView tvCategory;

  public final AppCompatTextView tvTitle;

  /**
   * Category and title backing fields start as null and change only through the concrete subclass.
   */
  protected String mCategory;

  protected String mTitle;

  protected RowBlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blogCardItem, CardView imgContainer, ImageView imgMain, AppCompatTextView tvCategory,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogCardItem = blogCardItem;
    this.imgContainer = imgContainer;
    this.imgMain = imgMain;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; an empty or null category is handled by whatever the concrete subclass does with it.
   */
  public abstract void setCategory(String category);

  public String getCategory() {
    return mCategory;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public static RowBlogItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RowBlogItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBlogItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a RecyclerView parent and attachToRoot false, the parent only supplies layout params,
    // which a row adapter needs.
    return ViewDataBinding.<RowBlogItemBinding>inflateInternal(inflater, R.layout.row_blog_item, root, attachToRoot, component);
  }

  @Deprecated
  public static RowBlogItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RowBlogItemBinding>inflateInternal(inflater, R.layout.row_blog_item, null, false, component);
  }

  public static RowBlogItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBlogItemBinding bind(View view, Object component) {
    // Wraps an existing row view, which lets a recycled item be rebound without inflating again.
    return (RowBlogItemBinding)bind(component, view, R.layout.row_blog_item);
  }
}
