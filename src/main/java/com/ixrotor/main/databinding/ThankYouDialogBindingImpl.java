/*
 * Binds a thank-you sheet layout with no data variables. The constructor maps four view slots: it
 * passes the handle frame, the message text and the positive button to the parent binding and
 * keeps the root LinearLayout here. executeBindings only clears the dirty flag, so the class just
 * tracks whether a rebind is pending.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public class ThankYouDialogBindingImpl extends AppReviewSuccessSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public ThankYouDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: the root at 0 plus the three views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // Reports any id as set, but stores and binds nothing.
    return true;
  }

  static {
    // Slot indexes must match the casts in the private constructor.
    sViewsWithIds.put(R.id.handle, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.thank_you_message, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.positive_button, 3);
  }

  private ThankYouDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the button (slot 3) before the message (slot 2), so the indexes are not in
    // ascending order.
    super(bindingComponent, root, 0, (FrameLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
    this.mboundView0 = (LinearLayout)bindings[0];
    // The root is held here because the parent exposes no field for it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
