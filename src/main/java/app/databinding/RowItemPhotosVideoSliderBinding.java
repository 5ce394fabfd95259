package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the row_item_photos_video_slider layout: 9 view slots, no bound expressions.
 */
public class RowItemPhotosVideoSliderBinding extends databinding.PhotoAndVideoSliderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"virtual_tour_preview"}, new int[] {8}, new int[] {app.res.LayoutIds.virtual_tour_preview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.slider_image_view, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.video_container, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.click_overlay, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.info_overlay, 5);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.image_title, 6);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.error_message, 7);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowItemPhotosVideoSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RowItemPhotosVideoSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        , (app.databinding.ListItemBinding) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.playButtonLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    playButtonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (playButtonLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    playButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePlayButtonLayout((app.databinding.ListItemBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangePlayButtonLayout(app.databinding.ListItemBinding playButtonLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(playButtonLayout);
  }
}
