package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the info_display_dialog layout: 3 view slots; the message text goes into tv_message and
 * isShowCloseButton shows or hides btn_close.
 */
public class InfoDisplayDialogBindingImpl extends InfoDisplayDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.btn_close, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_message, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public InfoDisplayDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private InfoDisplayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    if (com.talrinia.browselisting.BR.isShowCloseButton == variableId) {
      setIsShowCloseButton((java.lang.Boolean) variable);
    }
    else if (com.talrinia.browselisting.BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsShowCloseButton(@Nullable java.lang.Boolean isShowCloseButton) {
    this.mIsShowCloseButton = isShowCloseButton;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.isShowCloseButton);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.text);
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
    java.lang.Boolean isShowCloseButton = mIsShowCloseButton;
    java.lang.String text = mText;
    int isShowCloseButtonViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsShowCloseButton = false;

    if ((dirtyFlags & 0x5L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCloseButton)
        androidxDatabindingViewDataBindingSafeUnboxIsShowCloseButton = androidx.databinding.ViewDataBinding.safeUnbox(isShowCloseButton);
        // read safeUnbox(isShowCloseButton) ? View.VISIBLE : View.GONE
        isShowCloseButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The close button shows only when the caller asks for it; null counts as false.
      this.btnClose.setVisibility(isShowCloseButtonViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Through the text adapter, which leaves the view alone when its text already has the same
      // characters, so the dialog's linked (spanned) copy of the message set in onCreate is kept.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, text);
    }
  }
}
