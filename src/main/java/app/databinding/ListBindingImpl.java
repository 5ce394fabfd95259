/*
 * Binds the list layout, whose root ConstraintLayout is reached through ListBinding's public
 * container field. The public constructor maps the label, image, divider and RecyclerView by id
 * into a five-slot array. The private one hands them and the root to the base class, tags the root
 * and marks everything dirty. There are no variables, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;

public class ListBindingImpl extends ListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 hold the label, image, divider and list; slot 0 is the root.
    sViewsWithIds.put(IdRes.listLabel, 1);
    sViewsWithIds.put(IdRes.listImage, 2);
    sViewsWithIds.put(IdRes.listDivider, 3);
    sViewsWithIds.put(IdRes.list, 4);
  }

  /**
   * Every bit is set so the first binding pass is reported as pending.
   */
  private long mDirtyFlags = -1L;

  public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  private ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 0 is passed as the container, and the others follow ListBinding's parameter order:
    // image 2, list 4, label 1, divider 3.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (AppCompatTextView) bindings[1], (View) bindings[3]);
    // The root's layout tag is cleared through the inherited field, since this class keeps no
    // container of its own; setRootTag then tags the root with this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
