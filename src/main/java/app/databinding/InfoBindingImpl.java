/*
 * Binds an info layout with a ConstraintLayout root, six text views and a Group, and binds no
 * variables. The public constructor maps the views by id into an eight-slot array. The private one
 * passes seven of them to InfoBinding and keeps slot 0 as the root. The dirty flags start with
 * every bit set and executeBindings just clears them, so the only pending work is the first pass
 * that invalidateAll schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class InfoBindingImpl extends InfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 7; slot 0 is left for the root, which the constructor reads as the
    // ConstraintLayout.
    sViewsWithIds.put(IdRes.infoTitle, 1);
    sViewsWithIds.put(IdRes.infoLabel, 2);
    sViewsWithIds.put(IdRes.infoValue, 3);
    sViewsWithIds.put(IdRes.infoDetail, 4);
    sViewsWithIds.put(IdRes.infoSummary, 5);
    sViewsWithIds.put(IdRes.infoNote, 6);
    sViewsWithIds.put(IdRes.infoGroup, 7);
  }

  @NonNull
  private final ConstraintLayout container;

  private long mDirtyFlags = -1L;

  public InfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root in 0 plus the seven id-mapped views in 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

  private InfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments follow InfoBinding's parameter order, not slot order: slots 3, 2 and 4, then the
    // Group from 7, then 6, 1 and 5. Changing one order without the other hands views to the wrong
    // fields, and a wrong cast throws ClassCastException during construction.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (Group) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5]);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
