/*
 * Fills the agent review binding: one mapBindings scan finds nine views, including the included
 * error layout, and only the toolbar title is written from data. Setters and observable callbacks
 * record bits in mDirtyFlags. executeBindings snapshots and clears those bits under the lock, sets
 * tbTitle when the title bit or the full-refresh bit is set, then lets the error layout run its
 * own pending bindings. The included binding is also kept in step for invalidation, pending checks
 * and the lifecycle owner.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

import app.databinding.ErrorViewBinding;
import app.res.LayoutIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentAgentReviewBindingImpl extends FragmentAgentReviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 9 matches the length of the bindings array passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Index 0 is the root container; the layout_error include goes into slot 3, which the
    // constructor casts to ErrorViewBinding.
    sIncludes.setIncludes(0, 
        new String[] {"layout_error"},
        new int[] {3},
        new int[] {LayoutIds.layout_error});
    sViewsWithIds = new SparseIntArray();
    // Views with ids are looked up by id into these slots; slots 0, 1 and 3 come from binding tags
    // and the include.
    sViewsWithIds.put(R.id.loader, 2);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.ivBack, 5);
    sViewsWithIds.put(R.id.empty, 6);
    sViewsWithIds.put(R.id.webview, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }

  public FragmentAgentReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAgentReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 local fields match the three cases in onFieldChange: the error layout, the hamburger
    // flag and the view model.
    super(bindingComponent, root, 3
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (ErrorViewBinding) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[5]
      , (android.view.View) bindings[2]
      , (android.widget.ProgressBar) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      , (im.delight.android.webview.AdvancedWebView) bindings[7]
      );
    this.clMain.setTag(null);
    // Registers the included binding as a child, so its changes come back through onFieldChange
    // with local field 0.
    setContainedBinding(this.constraintError);
    this.tbTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit; the included layout is invalidated too, so both refresh on
        // the next pass.
        mDirtyFlags = 0x10L;
    }
    constraintError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, so flushing this binding also
    // flushes the error view.
    if (constraintError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.toShowHamburgerMenu == variableId) {
      setToShowHamburgerMenu((ObservableBoolean) variable);
    }
    else if (BR.vm == variableId) {
      setVm((BaseWebViewViewModel) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToShowHamburgerMenu(@Nullable ObservableBoolean ToShowHamburgerMenu) {
    // Stores the reference only, without setting a dirty bit or requesting a rebind.
    this.mToShowHamburgerMenu = ToShowHamburgerMenu;
  }

  @Override
  public void setVm(@Nullable BaseWebViewViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeConstraintError((ErrorViewBinding) object, fieldId);
      case 1 :
        return onChangeToShowHamburgerMenu((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeVm((BaseWebViewViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
    // Only BR._all is handled; a change to a single field of the included binding returns false
    // and marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToShowHamburgerMenu(ObservableBoolean ToShowHamburgerMenu, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVm(BaseWebViewViewModel Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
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

    // Mask 0x18 joins the title bit 0x8 and the full-refresh bit 0x10. For example, a hamburger
    // change leaves the flags at 0x2, and 0x2 & 0x18 = 0, so tbTitle is not touched.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.tbTitle, title);
    }
    // Runs after the title so the included error layout applies its own pending values in the same
    // pass.
    executeBindingsOn(constraintError);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): constraintError
      flag 1 (0x2L): toShowHamburgerMenu
      flag 2 (0x4L): vm
      flag 3 (0x8L): title
      flag 4 (0x10L): null
    flag mapping end*/
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so LiveData in the included layout is observed with the same
    // lifecycle.
    constraintError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x8 is the title bit that the 0x18 mask in executeBindings tests.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
}
