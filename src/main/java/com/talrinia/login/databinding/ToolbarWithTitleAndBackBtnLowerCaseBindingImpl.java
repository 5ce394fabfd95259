package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the toolbar_with_title_and_back_btn_lower_case layout: 3 view slots.
 */
public class ToolbarWithTitleAndBackBtnLowerCaseBindingImpl extends ToolbarWithTitleAndBackBtnLowerCaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.login.R.id.ib_back, 1);
    sViewsWithIds.put(com.talrinia.login.R.id.tvTitle, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ToolbarWithTitleAndBackBtnLowerCaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarWithTitleAndBackBtnLowerCaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.talrinia.login.BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (com.talrinia.login.BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.login.BR.title);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.login.BR.icon);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    android.graphics.drawable.Drawable icon = mIcon;
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibBack, icon);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }
}
