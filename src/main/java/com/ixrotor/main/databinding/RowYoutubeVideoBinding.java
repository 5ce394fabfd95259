/*
 * Holds references to the four views of the row_youtube_video layout and one bindable
 * YoutubeDataModel variable, with static factories that inflate that layout or attach to a view
 * already inflated from it. setVideoItem is abstract, and getVideoItem reads back the protected
 * field, which stays null until a value is stored.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.YoutubeDataModel;

public abstract class RowYoutubeVideoBinding extends ViewDataBinding {

  public final ImageView ivThumbnail;

  public final FrameLayout thumbContainer;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvViewCount;

  protected YoutubeDataModel mVideoItem;

  /**
   * The two AppCompatTextView parameters share a type, so swapping them still compiles but shows
   * title and view count in each other's places.
   */
  protected RowYoutubeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, FrameLayout thumbContainer, AppCompatTextView tvTitle,
      AppCompatTextView tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.thumbContainer = thumbContainer;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  /**
   * Abstract; nothing in this class stores the value.
   */
  public abstract void setVideoItem(YoutubeDataModel videoItem);

  /**
   * Null until a value is stored in mVideoItem.
   */
  public YoutubeDataModel getVideoItem() {
    return mVideoItem;
  }

  /**
   * Delegates to the four-argument form with a null component.
   */
  public static RowYoutubeVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RowYoutubeVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The attachToRoot flag chooses between adding the new view to root and using root only for
    // layout parameters.
    return ViewDataBinding.<RowYoutubeVideoBinding>inflateInternal(inflater, R.layout.row_youtube_video, root, attachToRoot, component);
  }

  public static RowYoutubeVideoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component; the inflated view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static RowYoutubeVideoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RowYoutubeVideoBinding>inflateInternal(inflater, R.layout.row_youtube_video, null, false, component);
  }

  /**
   * Use for a view already inflated from row_youtube_video; delegates with a null component and
   * casts the result.
   */
  public static RowYoutubeVideoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowYoutubeVideoBinding bind(View view, Object component) {
    return (RowYoutubeVideoBinding)bind(component, view, R.layout.row_youtube_video);
  }
}
