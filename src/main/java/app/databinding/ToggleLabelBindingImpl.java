/*
 * Binds a LinearLayout row whose one text view shows the text variable, built on
 * ToggleTextPresenterBinding. Views are found by their layout tags, since there is no id map.
 * setText stores the value, sets dirty bit 2, notifies observers and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then writes mText to the view.
 * invalidateAll sets bit 4 so the first pass writes the text too; setChecked stores its value, but
 * executeBindings never reads it.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

public class ToggleLabelBindingImpl extends ToggleTextPresenterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings places views only by their binding tags: the root in slot 0 and
   * the text view in slot 1.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout container;

  /**
   * The value -1 sets every bit, so even a pass that runs before invalidateAll writes the text.
   */
  private long mDirtyFlags = -1L;

  public ToggleLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root and the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mText is read after the lock is released; a setText that lands during this pass sets bit 2
    // again and requests its own pass.
    String text = mText;

    // Mask 6 covers bit 2 from setText and bit 4 from invalidateAll. After a setText the flags are
    // 2, and 2 & 6 = 2, so the text is written.
    if ((dirtyFlags & 6L) != 0) {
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
      // Bit 4 is the full-refresh bit; it replaces the flags instead of being ORed into them.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @NonNull Object variable) {
    boolean variableSet = true;
    // Ids other than checked and text return false, so callers learn the variable is not on this
    // layout; a value of the wrong type throws ClassCastException.
    if (BindingIds.checked == variableId) {
      setChecked((Boolean) variable);
    }
    else if (BindingIds.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(@Nullable final Boolean checked) {
    this.mChecked = checked;
  }

  @Override
  public void setText(@Nullable final String text) {
    this.mText = text;
    synchronized(this) {
      // Bit 2 marks the text dirty; the lock pairs with the copy-and-clear in executeBindings so
      // no update is lost.
      mDirtyFlags |= 0x2L;
    }
    // Observers of the text property are notified before the rebind is requested.
    notifyPropertyChanged(BindingIds.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ToggleLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    // The text view's layout tag is cleared too, since the view was found by that tag rather than
    // by id.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
