/*
 * Binds a layout whose root is a TextView, showing the value variable and aligning the text by the
 * isRtl boolean resource. setValue stores the text, sets dirty bit 1, notifies observers and
 * requests a rebind. invalidateAll sets bit 2, which writes both gravity and text, while bit 1
 * alone writes only the text. Gravity is therefore set on the first pass and on each
 * invalidateAll, and a setValue leaves the current gravity in place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;
import app.res.BooleanIds;

public class ValueLabelBindingImpl2 extends ValueLabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Every bit is set at the start, so even a pass before invalidateAll sets both gravity and text.
   */
  private long mDirtyFlags = -1L;

  public ValueLabelBindingImpl2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: the root text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = mText;

    long dirtyFlags_0 = dirtyFlags & 2L;
    if (dirtyFlags_0 != 0) {
      boolean BooleanRtl1 = this.textView.getResources().getBoolean(BooleanIds.isRtl);
      if (dirtyFlags_0 != 0) {
        dirtyFlags |= BooleanRtl1 ? 8L : 4L;
      }
    }
    // Only bit 2 applies gravity. For example, flags of 1 after a setValue give 1 & 2 = 0, so the
    // resource is not read again.
    if ((dirtyFlags & 2L) != 0) {
      // Right gravity (5) for RTL, left gravity (3) otherwise.
      this.textView.setGravity(this.textView.getResources().getBoolean(BooleanIds.isRtl) ? Gravity.RIGHT : Gravity.LEFT);
    }
    // Mask 3: either setValue (bit 1) or invalidateAll (bit 2) writes the text.
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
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
      // Replaces the flags with bit 2, the bit that triggers the gravity update.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @NonNull Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a non-String value throws ClassCastException.
    if (BindingIds.value == variableId) {
      setValue((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValue(@Nullable final String text) {
    this.mText = text;
    synchronized(this) {
      // OR keeps a pending bit 2, so a queued gravity update is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.value);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

  private ValueLabelBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The root and the text view are the same view, in slot 0.
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
