/*
 * Binds the map layout: a ConstraintLayout root holding a toolbar with a back button, title and
 * subtitle, a MapView and an image. The public constructor maps the six views by id into a
 * seven-slot array. The private one passes them to MapBinding, keeps the root privately, tags it
 * and requests the first pass. There are no variables; executeBindings only clears the dirty
 * flags, so this binding never updates the views after looking them up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import app.res.IdRes;

public class MapBindingImpl extends MapBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 6 are filled in this order; slot 0 holds the root.
    sViewsWithIds.put(IdRes.mapToolbar, 1);
    sViewsWithIds.put(IdRes.mapBack, 2);
    sViewsWithIds.put(IdRes.mapSubtitle, 3);
    sViewsWithIds.put(IdRes.mapTitle, 4);
    sViewsWithIds.put(IdRes.mapView, 5);
    sViewsWithIds.put(IdRes.mapImage, 6);
  }

  @NonNull
  private final ConstraintLayout container;

  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public MapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @NonNull Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

  private MapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot order differs from MapBinding's parameter order: title 4, back 2, image 6, map 5,
    // subtitle 3, toolbar 1. Each cast throws ClassCastException if the layout holds another view
    // type under that id.
    super(bindingComponent, root, 0, (TextView) bindings[4], (ImageButton) bindings[2], (ImageView) bindings[6], (MapView) bindings[5], (TextView) bindings[3], (Toolbar) bindings[1]);
    this.container = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag tags the root with this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
