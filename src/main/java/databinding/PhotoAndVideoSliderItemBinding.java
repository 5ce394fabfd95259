package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_item_photos_video_slider layout.
 */
public abstract class PhotoAndVideoSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickOverlay;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.TextView imageTitle;

  @NonNull
  public final android.view.View infoOverlay;

  @NonNull
  public final android.view.View loader;

  @NonNull
  public final app.databinding.ListItemBinding playButtonLayout;

  @NonNull
  public final android.widget.ImageView sliderImageView;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  protected PhotoAndVideoSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickOverlay,
      android.widget.TextView errorMessage,
      android.widget.TextView imageTitle,
      android.view.View infoOverlay,
      android.view.View loader,
      app.databinding.ListItemBinding playButtonLayout,
      android.widget.ImageView sliderImageView,
      android.widget.FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickOverlay = clickOverlay;
    this.errorMessage = errorMessage;
    this.imageTitle = imageTitle;
    this.infoOverlay = infoOverlay;
    this.loader = loader;
    this.playButtonLayout = playButtonLayout;
    this.sliderImageView = sliderImageView;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static PhotoAndVideoSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAndVideoSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoAndVideoSliderItemBinding>inflateInternal(inflater, app.res.LayoutIds.row_item_photos_video_slider, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoAndVideoSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAndVideoSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhotoAndVideoSliderItemBinding>inflateInternal(inflater, app.res.LayoutIds.row_item_photos_video_slider, null, false, component);
  }

  public static PhotoAndVideoSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoAndVideoSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoAndVideoSliderItemBinding) bind(component, view, app.res.LayoutIds.row_item_photos_video_slider);
  }
}
