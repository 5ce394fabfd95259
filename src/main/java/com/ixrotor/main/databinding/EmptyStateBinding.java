/*
 * Binds three values of an empty-state layout onto its views: an illustration drawable, an info
 * text and a button label. Each setter stores its value in a superclass field, raises one bit in
 * mDirtyFlags and requests a rebind. executeBindings later swaps the flags to zero under the lock
 * and updates only the views whose bits are set. invalidateAll raises a separate bit that matches
 * every mask, so the call in the constructor pushes all three values on the first pass.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bayut.bayuteg.R;

public class EmptyStateBinding extends AddPropertyCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no bound expression, keyed to slots 4 to 6 of the array that
   * mapBindings fills; slots 0 to 3 hold the four views that have expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tap_target_view, 4);
    sViewsWithIds.put(R.id.tv_detail, 5);
    sViewsWithIds.put(R.id.addPRopertyShimmer, 6);
  }
  /**
   * Starts with every bit set; the invalidateAll call in the constructor then replaces it with
   * 0x8.
   */
  private long mDirtyFlags = -1L;

  public EmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these four views.
    this.btnAction.setTag(null);
    this.clMain.setTag(null);
    this.icIllustration.setTag(null);
    this.tvInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id selects the setter that later raises the same id through notifyPropertyChanged; any
    // other id leaves state untouched and returns false.
    if (86 == variableId) {
      setIllustrationIcon((Drawable) variable);
    }
    else if (89 == variableId) {
      setInfoText((String) variable);
    }
    else if (22 == variableId) {
      setBtnText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIllustrationIcon(@Nullable Drawable IllustrationIcon) {
    this.mIllustrationIcon = IllustrationIcon;
    synchronized(this) {
      // Bit 0x1 marks the icon, 0x2 the info text, 0x4 the button text and 0x8 invalidateAll, so
      // each pending change stays distinct until executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }
  @Override
  public void setInfoText(@Nullable String InfoText) {
    this.mInfoText = InfoText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }
  @Override
  public void setBtnText(@Nullable String BtnText) {
    this.mBtnText = BtnText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock the setters use means a setter running meanwhile
    // either lands in this pass or leaves its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable illustrationIcon = mIllustrationIcon;
    java.lang.String infoText = mInfoText;
    java.lang.String btnText = mBtnText;
    // Mask 0xc means button text (0x4) or invalidate-all (0x8). For example, after only
    // setInfoText the flags are 0x2, so 0x2 & 0xc and 0x2 & 0x9 are zero and only tvInfo, under
    // 0xa, is updated.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.btnAction, btnText);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icIllustration, illustrationIcon);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.tvInfo, infoText);
    }
  }
}
