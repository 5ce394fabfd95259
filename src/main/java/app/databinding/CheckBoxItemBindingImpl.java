/*
 * Binds a check-box row layout whose root is a LinearLayout, looking up its views once and binding
 * no variables. The public constructor maps the inflated views into a slot array and hands it to
 * the private one. That constructor passes the check box and label to the base class, tags the
 * root and marks the binding dirty. executeBindings only clears the dirty flags, so
 * hasPendingBindings is true from construction until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.IdRes;

public class CheckBoxItemBindingImpl extends CheckBoxItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers are positions in the array mapBindings returns: the label goes in slot 1 and
    // the check box in slot 2, while the constructor reads slot 0 as the root container.
    sViewsWithIds.put(IdRes.checkBoxLabel, 1);
    sViewsWithIds.put(IdRes.checkBox, 2);
  }

  @NonNull
  private final LinearLayout container;

  /**
   * Every bit is set at the start, so the binding reports pending work before its first pass.
   */
  private long mDirtyFlags = -1L;

  public CheckBoxItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 sizes the slot array: the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    // Nothing is stored, and every variable id, known or not, is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

  private CheckBoxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCheckBox) bindings[2], (TextView) bindings[1]);
    this.container = (LinearLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag tags the root with this binding;
    // invalidateAll then schedules the first pass.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
