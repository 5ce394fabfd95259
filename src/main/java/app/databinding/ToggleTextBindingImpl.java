/*
 * Binds a LinearLayout row with a radio button and a text view to two variables, checked and text.
 * Each setter stores its value, sets its own dirty bit (1 for checked, 2 for text), notifies
 * observers and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * writes only the parts whose bits are set; bit 4, from invalidateAll, forces both. Views come
 * from layout tags: the root in slot 0, the text view in 1 and the radio button in 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

public class ToggleTextBindingImpl extends ToggleTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id map; every view comes from its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final RadioButton radio;

  /**
   * Every bit is set at the start, so a pass before invalidateAll still writes both views.
   */
  private long mDirtyFlags = -1L;

  public ToggleTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, the text view and the radio button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults to false and is replaced only when a checked bit is dirty.
    boolean androidSafeUnboxChecked0 = false;
    Boolean checked = mChecked;
    String text = mText;

    // Mask 5 is bit 1 from setChecked plus bit 4 from invalidateAll. After only a setText the
    // flags are 2, and 2 & 5 = 0, so the radio button is left alone.
    long dirtyFlags_0 = dirtyFlags & 5L;
    if (dirtyFlags_0 != 0) {
      // safeUnbox turns a null Boolean into false, so a null checked value unchecks the button
      // instead of throwing.
      androidSafeUnboxChecked0 = ViewDataBinding.safeUnbox(checked);
    }
    if ((dirtyFlags_0) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radio, androidSafeUnboxChecked0);
    }
    // Mask 6 is bit 2 from setText plus bit 4. After only a setChecked the flags are 1, and 1 & 6
    // = 0, so the text stays as it is.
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
      // Bit 4 alone is enough because it is in both masks: 4 & 5 and 4 & 6 are both nonzero, so
      // both views are written.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @NonNull Object variable) {
    boolean variableSet = true;
    // A value of the wrong type throws ClassCastException; unknown ids return false.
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

  public void setChecked(@Nullable final Boolean checked) {
    this.mChecked = checked;
    synchronized(this) {
      // OR keeps a bit already set by a pending setText, so a single pass can apply both changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.checked);
    super.requestRebind();
  }

  public void setText(@Nullable final String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

  private ToggleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    // The radio button is kept in a private field because ToggleTextBinding exposes only the text
    // view; its tag is cleared like the others.
    this.radio = (RadioButton) bindings[2];
    this.radio.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
